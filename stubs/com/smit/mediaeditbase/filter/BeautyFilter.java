// Stand-in for the media library's skin-smoothing filter: a slight brightening matrix for the
// preview, and an edge-preserving blur plus that matrix when composing.
package com.smit.mediaeditbase.filter;

import com.smit.mediaeditbase.RenderFilter;

public class BeautyFilter extends RenderFilter {

    public BeautyFilter() {
        mColorMatrix.setSaturation(1.05f);
        mColorMatrix.postConcat(new android.graphics.ColorMatrix(new float[]{
                1, 0, 0, 0, 8, 0, 1, 0, 0, 8, 0, 0, 1, 0, 8, 0, 0, 0, 1, 0}));
    }

    @Override
    public String getFFmpegFilter() {
        return "bilateral=sigmaS=4:sigmaR=0.08," + super.getFFmpegFilter();
    }
}

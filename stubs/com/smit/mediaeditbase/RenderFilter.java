// Stand-in for the media library's GPU render filter base class: instead of a shader it carries an
// Android ColorMatrix (used by the previews) and the same matrix as an ffmpeg filter (used to compose).
package com.smit.mediaeditbase;

import android.graphics.ColorMatrix;

import java.util.Locale;

public abstract class RenderFilter {

    protected final ColorMatrix mColorMatrix = new ColorMatrix();

    public ColorMatrix getColorMatrix() {
        return mColorMatrix;
    }

    /**
     * The ffmpeg video filter doing what the matrix does: rgba colour mixing, with the matrix's
     * offset column brought in through the opaque alpha channel.
     */
    public String getFFmpegFilter() {
        float[] m = mColorMatrix.getArray();
        return String.format(Locale.US, "format=rgba,colorchannelmixer="
                        + "rr=%.4f:rg=%.4f:rb=%.4f:ra=%.4f:gr=%.4f:gg=%.4f:gb=%.4f:ga=%.4f:br=%.4f:bg=%.4f:bb=%.4f:ba=%.4f:aa=1",
                m[0], m[1], m[2], m[4] / 255f, m[5], m[6], m[7], m[9] / 255f, m[10], m[11], m[12], m[14] / 255f);
    }

    /** Frees the GL resources of the real filter; the matrix stays usable. */
    public void release() {
    }
}

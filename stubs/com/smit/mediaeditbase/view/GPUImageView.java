// Stand-in for the media library's GL image view: an ImageView showing the source bitmap through
// the filter's colour matrix.
package com.smit.mediaeditbase.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.smit.mediaeditbase.RenderFilter;

public class GPUImageView extends AppCompatImageView {

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setSourceBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setFilter(RenderFilter filter) {
        setColorFilter(filter == null ? null : new ColorMatrixColorFilter(filter.getColorMatrix()));
    }

    public void destroy() {
        setImageBitmap(null);
    }
}

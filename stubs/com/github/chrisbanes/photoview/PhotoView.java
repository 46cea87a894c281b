// Stand-in for the PhotoView library: a plain image view that keeps the zoomable flag.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private boolean zoomable = true;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }
}

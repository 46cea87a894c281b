/*
 * Shows one image full-screen in a zoomable PhotoView; tapping it goes back. The image URL arrives
 * through onEnter and is loaded by initData, which uses the view found in initializeView.
 */
package com.cynera.record.activity.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.cynera.record.R;
import com.thl.framework.base.Sum.SumFragmentActivity;
import com.thl.waterframe.base.BaseAppFragment;

public class ImageBigShowFragment extends BaseAppFragment {

    private String mImageUrl;

    private PhotoView mScaleView;

    @Override
    public void onEnter(Object param1, int launchMode) {
        super.onEnter(param1, launchMode);
        // Only a String parameter is kept; any other type leaves mImageUrl unchanged.
        if (param1 != null && param1 instanceof String) {
            mImageUrl = (String) param1;
        }
    }

    @Override
    public void initializeView() {
        mScaleView = rootView.findViewById(R.id.iv_pic_show);

        mScaleView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mScaleView.setBackgroundColor(Color.TRANSPARENT);
        mScaleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through the hosting activity, and only when one is still attached.
                SumFragmentActivity activity = getSumContext();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        mScaleView.setZoomable(true);
    }

    @Override
    public void initData() {
        // Needs initializeView to have set mScaleView first, because the view is used both as the
        // Glide context and as the target.
        Glide.with(mScaleView).load(mImageUrl).into(mScaleView);
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_image_show;
    }
}

package com.thl.thl_advertlibrary.helper;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;

/**
 * Stand-in for the advert library's banner helper: shows an advert's image (advert_param_0) in
 * the given banner item.
 */
public class BannerAdvertHelper {
    public void showAdvertModelItem(AppCompatActivity activity, ViewGroup container, AdvertModel model) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(image, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(activity).load(model.getAdvert_param_0()).into(image);
    }
}

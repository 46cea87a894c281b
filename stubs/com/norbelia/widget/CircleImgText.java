package com.norbelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the circle menu's item view: an icon above a label.
 */
public class CircleImgText extends LinearLayout {
    private final ImageView mImageView;
    private final TextView mTextView;

    public CircleImgText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mImageView = new ImageView(context);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        addView(mImageView);
        addView(mTextView);
    }

    public void setImageResource(int resId) {
        mImageView.setImageResource(resId);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public String getText() {
        return mTextView.getText().toString();
    }
}

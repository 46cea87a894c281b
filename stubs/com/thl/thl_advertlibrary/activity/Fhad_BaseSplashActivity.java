// Stand-in for the advert library's splash screen base: shows the privacy agreement with its two links
// (agree and decline) while the subclass asks for it, shows no splash ad, and ends in skip().
package com.thl.thl_advertlibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public abstract class Fhad_BaseSplashActivity extends AppCompatActivity {
    private static final String AGREEMENT = "欢迎使用！请您在使用前仔细阅读《用户协议》和《隐私政策》，同意后开始使用。";

    public View rl_content;
    public View bt_confirm;
    public boolean isOpenWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        if (showAgreement()) {
            TextView text = new TextView(this);
            initSpannableString(text, AGREEMENT);
            Button decline = new Button(this);
            decline.setText("不同意");
            decline.setOnClickListener(v -> negative());
            ((ViewGroup) rl_content).addView(text, 0);
            ((ViewGroup) rl_content).addView(decline);
            rl_content.setVisibility(View.VISIBLE);
            bt_confirm.setOnClickListener(v -> confirm());
        } else {
            rl_content.setVisibility(View.GONE);
            skip();
        }
    }

    public abstract void initView();

    public abstract boolean isvip();

    public abstract boolean showAgreement();

    public abstract void skip();

    public abstract void initSpannableString(TextView tv, String privacyStr);

    /** Agreement accepted: no splash ad is ever filled, so the splash goes straight on. */
    public void confirm() {
        rl_content.setVisibility(View.GONE);
        skip();
    }

    /** Agreement declined: the app is left. */
    public void negative() {
        finish();
    }

    protected void requestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }
}

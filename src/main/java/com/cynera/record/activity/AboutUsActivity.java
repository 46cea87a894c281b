/*
 * Shows the About screen: the app version, links that open the privacy policy and the user
 * agreement in the advert library's web page, and an ICP filing row. The filing row and its link
 * both come from AdvertConfig.freeTimeModel, a shared model that is read when the view is built
 * and again when the row is clicked.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.BuildConfig;
import com.cynera.record.R;
import com.cynera.record.constants.URLConfig;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.tino.tino_statusbar.StatusBarUtils;

public class AboutUsActivity extends BaseActivity {
    private FrameLayout titleBackFrameLayout;
    private TextView versionTextView, privacyTextView, userAgreementTextView, beian;

    /**
     * 打开AboutUsActivity
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        titleBackFrameLayout = findViewById(R.id.fl_title_back);
        versionTextView = findViewById(R.id.tv_version);
        privacyTextView = findViewById(R.id.tv_privacy);
        beian = findViewById(R.id.beian);
        userAgreementTextView = findViewById(R.id.tv_user_agreement);

        titleBackFrameLayout.setOnClickListener(view -> finish());
        // Shows the version name with a "V" in front, for example "V10.0.1003".
        versionTextView.setText("V" + BuildConfig.VERSION_NAME);

        privacyTextView.setOnClickListener(view -> {
            Fhad_WebPageActivity.openActivity(this, URLConfig.PRIVACY_POLICY, "隐私政策");
        });

        userAgreementTextView.setOnClickListener(view -> {
            Fhad_WebPageActivity.openActivity(this, URLConfig.USER_AGREEMENT, "用户协议");
        });
        // The filing row is hidden when the model or its code is null, or when the code is empty;
        // otherwise it shows the code after a fixed label.
        if (AdvertConfig.freeTimeModel != null && AdvertConfig.freeTimeModel.getF_BeianCode() != null) {
            if (AdvertConfig.freeTimeModel.getF_BeianCode().equals("")) {
                beian.setVisibility(View.GONE);
            } else {
                beian.setText("ICP备案号：" + AdvertConfig.freeTimeModel.getF_BeianCode());
            }
        } else {
            beian.setVisibility(View.GONE);
        }
        // The listener is set in every case, but a row set to GONE cannot be tapped, so it only
        // fires when the filing code is shown. At that point it reads the filing URL from the same
        // model.
        beian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fhad_WebPageActivity.openActivity(mContext, AdvertConfig.freeTimeModel.getF_BeianUrl().toString(), "应用备案");
            }
        });
    }

    @Override
    protected void initData() {
        // The status bar here uses light text, unlike the splash screen, which turns its text
        // black.
        StatusBarUtils.setFullView(this).setTextBlack(false);
    }

    @Override
    protected void initEvent() {
    }
}

/*
 * Shows a customer-service QQ number and opens a QQ chat with it. initData first shows the field,
 * which holds nothing until the server replies, then initOptions fetches the number, stores it
 * with SPUtils and updates the label. The contact button launches QQ through a deep link built
 * from that field, or shows a toast if QQ is not installed. getContactUrl builds a chat-page
 * address from AdvertConfig values and a device id and user id kept in default shared preferences.
 */
package com.cynera.record.activity;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import apache.rio.kluas_base.utils.SPUtils;

import com.green.mainlibrary.app.BaseActivity;
import com.green.mainlibrary.utils.CheckAppInstall;
import com.cynera.record.R;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.response.ConfigCsdSerVo;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.utils.MyUtils;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.tino.tino_statusbar.StatusBarUtils;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class ConsumerActivity extends BaseActivity{
    private FrameLayout titleBackFrameLayout;
    private TextView serviceQQTextView;
    private Button contactServiceButton;
    private String cosumer_QQ;

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(this).setTextBlack(false);
        titleBackFrameLayout=findViewById(R.id.fl_title_back);
        serviceQQTextView=findViewById(R.id.tv_qq);
        contactServiceButton=findViewById(R.id.ac_btn_submit);
    }

    @Override
    protected void initData() {
        // cosumer_QQ is assigned only in the initOptions callback, so the label starts empty and
        // is filled once the server replies.
        serviceQQTextView.setText(cosumer_QQ);
        initOptions();
    }

    @Override
    protected void initEvent() {
        titleBackFrameLayout.setOnClickListener(view -> finish());
        contactServiceButton.setOnClickListener(v->{
            // requireNonNull throws if mContext is null, rather than passing null to the install
            // check.
            if (CheckAppInstall.isQQClientAvailable(Objects.requireNonNull(mContext))) {
                // The uin comes from cosumer_QQ, which holds the server value only after
                // initOptions has succeeded.
                String url="mqqwpa://im/chat?chat_type=wpa&uin="+cosumer_QQ;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                Toast.makeText(mContext, "请先安装QQ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumer;
    }
    //拼接客服聊天页面地址
    private String getContactUrl() {
        // A random UUID is created and saved on first use, then reused by every later call.
        String deviceId = PreferenceManager.getDefaultSharedPreferences(this).getString("my_device_id", null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("my_device_id", deviceId).apply();
        }

        String userId = null;
        boolean isLogin = MyUtils.isLogin();
        // Logged-in users keep their stored newUserId; if none is stored, the current time in
        // milliseconds is used and saved. Logged-out users get "0", which overwrites the stored
        // id, so the next logged-in call creates a new timestamp id.
        if (isLogin) {
            userId = PreferenceManager.getDefaultSharedPreferences(this).getString("newUserId", null);
            if (TextUtils.isEmpty(userId)) {
                userId = System.currentTimeMillis() + "";
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("newUserId", userId).apply();
        } else {
            userId = "0";
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("newUserId", userId).apply();
        }
        // Query values are appended as plain strings, and getCustom_nickname() is called with
        // toString(), so a null nickname throws here.
        return AdvertConfig.freeTimeModel.getCustom_url() +
                "?user_id=" + userId +
                "&device_id=" + deviceId +
                "&avatar=" +"https://resource.chat.example/chat/imgs/ic_yonghu.png" +
                "&nickname=游客" +
                "&package_name=" + getPackageName() +
                "&custom_id=" + AdvertConfig.freeTimeModel.getCustom_id() +
                "&custom_nickname= " + AdvertConfig.freeTimeModel.getCustom_nickname().toString() +
                "&custom_avatar=" + "https://resource.chat.example/chat/imgs/ic_kefu.png" +
                "&app_name=" + getString(R.string.app_name) +
                "&app_version=" + "10.0.1003" +
                "&custom_img=" + AdvertConfig.freeTimeModel.getCustom_img() +
                "&android_req_permission=1";
    }
    //获取客服QQ
    private void initOptions(){
        // Only the first entry of a successful, non-null reply is used, and an empty list leaves
        // the label and stored value unchanged.
        MethodsRequest.getServerQQ(new BaseObserver<BaseEntity<List<ConfigCsdSerVo>>>(){
            @Override
            public void onNext(BaseEntity<List<ConfigCsdSerVo>> response) {
                if (MyUtils.isResponseSuccess(response) && response.getData() != null) {
                    List<ConfigCsdSerVo> serviceData = response.getData();
                    if (serviceData.size()>0){
                        cosumer_QQ=serviceData.get(0).getQq();
                        // Saved under SPUtils.CONSUMER_QQ so the number persists beyond this
                        // screen.
                        SPUtils.put(ConsumerActivity.this.mContext,SPUtils.CONSUMER_QQ,cosumer_QQ);
                        serviceQQTextView.setText(cosumer_QQ);
                    }
                }
            }
        });
    }
}

/*
 * Runs the launch screen on top of the inherited splash base class. On the first start the base
 * shows an agreement dialog; accepting it calls confirm(), which marks the app as used, loads any
 * saved user and starts analytics. A later start loads the user in onCreate instead. Leaving the
 * splash (skip) waits one second, then asks the server for start data, opens MainActivity and
 * closes itself. The user object lives in the shared static MainApplication.userInfo, which the
 * local cache, the user-info refresh and the start request all read or replace.
 */
package com.cynera.record;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import apache.rio.kluas_base.utils.NetworkUtil;
import apache.rio.kluas_base.utils.SPUtils;

import com.google.gson.GsonBuilder;
import com.cynera.record.activity.MainActivity;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.constants.URLConfig;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.utils.MyUtils;
import com.thl.thl_advertlibrary.ComplexClickText;
import com.thl.thl_advertlibrary.activity.Fhad_BaseSplashActivity;
import com.tino.tino_statusbar.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动画面
 */
public class SplashActivity extends Fhad_BaseSplashActivity {


    /**
     * Sent with the permission request and checked again in requestPermissionResult, so that
     * results of other requests are ignored.
     */
    private static final int REQUEST_CODE_PERMISSION = 1001;
    private Activity mContext;
    /**
     * True until confirm() stores "is_first" as false. A missing key counts as a first start
     * because the read defaults to true.
     */
    private boolean mIsAppFirstUse;

    /**
     * 动态权限申请列表
     */
    protected String[] initPermissionList() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that the branch below can run before the base class
        // starts.
        mIsAppFirstUse = (Boolean) SPUtils.get(this, "is_first", true);
        // A later start shows no agreement, so confirm() does not run: the saved user is loaded
        // here, before isvip() is asked.
        if (!mIsAppFirstUse) getUserInfoFromLocal();

        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_splash);
        // Kept as an Activity reference for code that needs one; it is only set once initView has
        // run.
        mContext = this;
        StatusBarUtils.setFullView(this).setTextBlack(true);
        rl_content = findViewById(R.id.rl_content);
        bt_confirm = findViewById(R.id.bt_confirm);
    }

    @Override
    public boolean isvip() {
        // Any other vip value, and a user that is not yet loaded, both count as not VIP.
        if (MainApplication.userInfo != null && MainApplication.userInfo.getVip()==1){
            return true;
        }else{
            return false;
        }

    }

    @Override
    public boolean showAgreement() {
        // 隐私协议
        mIsAppFirstUse = (Boolean) SPUtils.get(this, "is_first", true);
        return mIsAppFirstUse;
    }

    @Override
    public void confirm() {
        // Order matters: the base confirm runs after app data is set up, and "is_first" is written
        // only after the user has been loaded. Analytics are initialised here with null keys and
        // nowhere else in this file, so they start only once the agreement is accepted.
        MainApplication.getInstance().initData();
        super.confirm();
        getUserInfoFromLocal();
        SPUtils.put(this, "is_first", false);
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        // Pairs with the MobclickAgent.onPause call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void negative() {
        super.negative();
    }

    @Override
    public void skip() {
        startBoot();
    }

    private void startBoot() {
        // The Handler is bound to the calling thread's looper, so the body runs on that thread
        // about 1000 ms later. The request is sent before MainActivity opens and this activity
        // finishes.
        new Handler().postDelayed(() -> {
            appStartRequest();
            MainActivity.actionStart(this);
            finish();
        }, 1000);
    }



    @Override
    public void initSpannableString(TextView mtextView, String privacyStr) {
        SpannableString spannableString = new SpannableString(privacyStr);
        // privacyStr must contain both bracketed titles, and each span starts at the first match.
        // For example, if "《用户协议》" starts at index 5, the clickable span covers indices 5 to 11,
        // because the title is 6 characters long.
        spannableString.setSpan(new ComplexClickText(this, URLConfig.USER_AGREEMENT, "用户协议", onOpenWeb), privacyStr.indexOf("《用户协议》"), privacyStr.indexOf("《用户协议》") + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ComplexClickText(this, URLConfig.PRIVACY_POLICY, "隐私政策", onOpenWeb), privacyStr.indexOf("《隐私政策》"), privacyStr.indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mtextView.setText(spannableString);
        mtextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private ComplexClickText.OnOpenWeb onOpenWeb = new ComplexClickText.OnOpenWeb() {
        @Override
        public void onClick() {
            // Records in the inherited isOpenWeb flag that a policy link was tapped.
            isOpenWeb = true;
        }
    };


    /**
     * 取SP中的Key为"login_info"的用户信息
     * 需要解密内部加密的部分
     */
    private void getUserInfoFromLocal() {
        // An empty result means no user is saved, and in that case userInfo is left as it was.
        String userVoStr = (String) SPUtils.get(this, "login_info", "");
        if (!TextUtils.isEmpty(userVoStr)) {
            userVoStr = MyUtils.decryptString(userVoStr);
            // The stored value is encrypted JSON. It is decrypted first, then parsed with HTML
            // escaping turned off, and this local copy is used at once even when offline.
            MainApplication.userInfo = new GsonBuilder().disableHtmlEscaping().create().fromJson(userVoStr, UserVo.class);
            if (NetworkUtil.isNetworkAvailable(this)) {
                // When online, the local copy is refreshed from the server in the background. On
                // success the new user replaces it, is saved back, and is posted on EventBus so
                // that open screens can update.
                MethodsRequest.getUserInfo(new BaseObserver<BaseEntity<UserVo>>() {
                    @Override
                    public void onNext(BaseEntity<UserVo> entity) {
                        if (MyUtils.isResponseSuccess(entity)) {
                            MainApplication.userInfo = entity.getData();
                            if (MainApplication.userInfo != null) {
                                MyUtils.saveUserToLocal();
                                EventBus.getDefault().post(MainApplication.userInfo);
                            }
                        }
                    }
                });
            }
        }
    }

    private void appStartRequest() {
        // With no network the start request is skipped and nothing is stored.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            return;
        }
        MethodsRequest.appStart(new BaseObserver<BaseEntity<UserVo>>() {
            @Override
            public void onNext(BaseEntity<UserVo> entity) {
                if (MyUtils.isResponseSuccess(entity)) {
                    // A user already loaded from local storage is kept. The server reply is only
                    // used to fill an empty slot and to seed the stored values.
                    if (MainApplication.userInfo == null) {
                        MainApplication.userInfo = entity.getData();
                        if (MainApplication.userInfo != null) {
                            SPUtils.put(MainApplication.getInstance(), "login_info", MyUtils.encryptString(MainApplication.userInfo.toString()));
                            // Both counters start at the same free save count that the server
                            // returned.
                            SPUtils.put(MainApplication.getInstance(), "video_server_times", MainApplication.userInfo.getVideoFreeSaveTimes());
                            SPUtils.put(MainApplication.getInstance(), "video_server_times_use", MainApplication.userInfo.getVideoFreeSaveTimes());
                        }
                    }
                }
            }

            // Failures are ignored, so a failed request leaves userInfo unchanged.
            @Override
            public void onError(Throwable e) {

            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //===================================启动项权限申请等======================================================================================

    protected void requestRuntimePermission() {
        String[] permissions = initPermissionList();
        // A null or empty list counts as all granted, and no dialog is shown.
        if (permissions == null || permissions.length == 0) {
            onGranted();
            return;
        }
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet held are asked for. For example, if write access is granted
            // but read access is not, only read access is requested; if both are held, onGranted
            // runs at once.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), REQUEST_CODE_PERMISSION);
        } else {
            onGranted();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to the shared handler so that subclasses can override
        // requestPermissionResult alone.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        requestPermissionResult(requestCode, permissions, grantResults);
    }
    @Override
    protected void requestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A cancelled dialog can return an empty grantResults array, and then neither callback
        // runs.
        if (REQUEST_CODE_PERMISSION == requestCode && grantResults.length > 0) {
            List<String> deniePermissions = new ArrayList<>();
            // permissions[i] and grantResults[i] describe the same permission, so one index walks
            // both arrays.
            for (int i = 0; i < grantResults.length; i++) {
                int grantPermit = grantResults[i];
                String permisson = permissions[i];
                if (grantPermit != PackageManager.PERMISSION_GRANTED) {
                    deniePermissions.add(permisson);
                }
            }
            if (deniePermissions.isEmpty()) {
                onGranted();
            } else {
                onDenied(deniePermissions);
            }
        }
    }

    /**
     * 用户拒绝授权列表
     * @param deniePermissions
     */
    protected void onDenied(List<String> deniePermissions){

    }

    /**
     * 运行时授权完毕
     */
    protected void onGranted(){

    }

}

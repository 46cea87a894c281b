/*
 * Builds the settings screen: it links to the about and privacy pages, hides account actions for
 * guests, and handles account deregistration, logout and a two-step consent withdrawal.
 * Deregistration and logout each send a request through MethodsRequest. On a successful response,
 * each replaces MainApplication.userInfo, persists it, clears the login flag and reruns initData
 * so the account rows disappear. Withdrawal chains two confirmation dialogs into a timed loading
 * dialog, after which mhandler erases the application's own data.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import apache.rio.kluas_base.utils.SPUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.constants.URLConfig;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.utils.MyUtils;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.thl_advertlibrary.dialog.DialogManager;
import com.tino.tino_statusbar.StatusBarUtils;

public class SettingActivity extends BaseActivity {

    private FrameLayout titleBackFrameLayout;
    private LinearLayout aboutLinearLayout;//关于软件
    private LinearLayout cancelUserLinearLayout;//清理账户数据
    private LinearLayout unregisterLinearLayout;//注销账户
    private TextView logoutTextView;//登出账户
    private LinearLayout ll_list;//收集清单
    private LinearLayout ll_third;//第三方共享

    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(SettingActivity.this).setTextBlack(false);

        titleBackFrameLayout = findViewById(R.id.fl_title_back);
        aboutLinearLayout = findViewById(R.id.ll_about);
        cancelUserLinearLayout = findViewById(R.id.ll_cancel_user_data);
        unregisterLinearLayout = findViewById(R.id.ll_unregister);
        logoutTextView = findViewById(R.id.tv_logout);
        ll_list = findViewById(R.id.ll_list);
        ll_third = findViewById(R.id.ll_third);
        // Both privacy rows open the in-app web page with a fixed URL constant and page title, and
        // they respond whether or not the user is logged in.
        ll_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fhad_WebPageActivity.openActivity(mContext, URLConfig.PRIVACY_LIST, "隐私-收集清单");
            }
        });
        ll_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fhad_WebPageActivity.openActivity(mContext, URLConfig.PRIVACY_THIRD, "隐私-三方共享");
            }
        });

    }


    @Override
    protected void initData() {
        // Uses INVISIBLE rather than GONE, so the hidden rows keep their layout space. This method
        // only hides the rows and never shows them again. It needs the views assigned in initView
        // and is rerun after logout or deregistration to apply the new login state.
        if (!MyUtils.isLogin()) {
            unregisterLinearLayout.setVisibility(View.INVISIBLE);
            logoutTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initEvent() {

        titleBackFrameLayout.setOnClickListener(v -> finish());

        aboutLinearLayout.setOnClickListener(v -> {
            AboutUsActivity.actionStart(SettingActivity.this);
        });

        // Starts the consent-withdrawal chain of recall, then show, then initiateClearUserData,
        // where each step runs only after the user confirms the previous dialog.
        cancelUserLinearLayout.setOnClickListener(view -> {
            recall();
        });
        unregisterLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 注销账户
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setMessage("是否确认注销？（注销账户后所有数据都将删除）");

                // 是
                builder.setPositiveButton("是", (dialog, which) -> {
                    // 清除本地登录信息
                    SPUtils.remove(SettingActivity.this, "login_info");
                    //注销操作
                    MethodsRequest.cancelAccount(new BaseObserver<BaseEntity<UserVo>>() {
                        @Override
                        public void onNext(BaseEntity<UserVo> userVoBaseEntity) {
                            // The login_info entry is removed before this request is sent, so it
                            // stays removed whatever the server answers. On success the returned
                            // user replaces the cached one and initData hides the account rows.
                            if (MyUtils.isResponseSuccess(userVoBaseEntity)) {
                                MainApplication.userInfo = userVoBaseEntity.getData();
                                MyUtils.saveUserToLocal();
                                MyUtils.setLoginFlag(false);
                                initData();
                                //重置视频保存权限次数
                                SPUtils.put(MainApplication.getInstance(), "video_server_times", MainApplication.userInfo.getVideoFreeSaveTimes());
                                // Paired with the line above, this sets the used counter to the
                                // same free-save count as the total. For a count of 3, both keys
                                // hold 3.
                                SPUtils.put(MainApplication.getInstance(), "video_server_times_use", MainApplication.userInfo.getVideoFreeSaveTimes());
                                Toast.makeText(SettingActivity.this, "已注销账户", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SettingActivity.this, "注销失败！", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                });

                // A null listener makes "否" just close the dialog. setCancelable(false) stops back
                // presses and outside taps from dismissing it, so the user must pick one of the
                // two buttons.
                builder.setNegativeButton("否", null);
                builder.setCancelable(false);
                builder.show();
            }
        });
        logoutTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //退出账户
                MethodsRequest.quitLogin(new BaseObserver<BaseEntity<UserVo>>() {
                    @Override
                    public void onNext(BaseEntity<UserVo> userVoBaseEntity) {
                        // Unlike deregistration, logout leaves the login_info entry and the video
                        // counters untouched. Only the user object, the saveUserToLocal copy and
                        // the login flag change.
                        if (MyUtils.isResponseSuccess(userVoBaseEntity)) {
                            MainApplication.userInfo = userVoBaseEntity.getData();
                            MyUtils.saveUserToLocal();
                            MyUtils.setLoginFlag(false);
                            initData();
                            Toast.makeText(SettingActivity.this, "已退出登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SettingActivity.this, "退出失败！", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });
    }


    private void recall() {
        // This is the first confirmation. Only confirm moves on to show(), while cancel does
        // nothing and leaves all data as it is.
        DialogManager.showXm(this, "撤回同意", "若您撤回对内容中心隐私政策的同意，我们将会停止收集您的个人信息，并按照适用法律法规的期限内删除该应用所收集的个人信息，若您撤回同意，则视为您不同意我们继续向您提供基于收集数据的基础服务，是否撤回同意？", new DialogManager.OnConfirmListener() {
            @Override
            public void confirm() {
                show();

            }

            @Override
            public void cancel() {

            }
        });


    }

    private void show() {
        // This is the second confirmation. Confirming starts the data wipe, and cancelling ends
        // the chain with no side effects.
        DialogManager.showXmTrue(this, "无法继续使用应用", "由于您不同意我们继续向您提供基于收集数据的基础服务，您将无法使用内容中心，是否确认撤回对内容中心隐私政策的同意？", new DialogManager.OnConfirmListener() {
            @Override
            public void confirm() {
                initiateClearUserData();

            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 发起用户清理数据操作
     */
    private void initiateClearUserData() {

        // The loading dialog shows at once and is dismissed with a toast 1000 ms later. Message
        // 101 is then sent with another 1000 ms delay, so the wipe starts about 2 seconds after
        // the final confirmation.
        final ProgressDialog mLoadingDialog = new ProgressDialog(SettingActivity.this);//实例化Dialog
        mLoadingDialog.setMessage("清除中，请稍后。。。");

        mLoadingDialog.show();//显示
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //取消dialog显示
                mLoadingDialog.dismiss();
                ToastUtils.showShort("已清除用户数据");
                mhandler.sendEmptyMessageDelayed(101, 1000);
            }
        }, 1000);

    }


    /**
     * Created during field initialisation, so it is bound to the looper of the thread that
     * constructs the activity, which is the main thread. Only message 101 triggers work, yet every
     * message is reported as handled.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 101) {
                // clearApplicationUserData erases this app's own data, like clearing it from
                // system settings, and the system then kills the app process.
                ActivityManager am = (ActivityManager) MainApplication.getContext().getSystemService(ACTIVITY_SERVICE);
                am.clearApplicationUserData();
            }
            return true;
        }
    });

}

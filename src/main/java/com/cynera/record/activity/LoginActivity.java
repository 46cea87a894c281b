/*
 * Presents the sign-in screen where a user logs in, or links an account, through WeChat or QQ once
 * the agreement box is ticked, then either reports the outcome to the caller or opens
 * MainActivity. actionStart passes two flags that initData reads back into mIsBindLogin and
 * mIsShouldReturn, and those flags steer every later exit path. A tap on a login button hands off
 * to the third-party SDK; its success callback builds a LoginRequestBean and sends it to the
 * server, either as a bind request tied to the current user id or as a plain login. A successful
 * reply updates MainApplication.userInfo through saveLoginState, after which the activity sets its
 * result or starts the main screen, and then finishes. WeChat replies reach the listener as WxMsg
 * events on the EventBus, so the activity stays registered from initView until onDestroy.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import apache.rio.kluas_third.qq.TencentHelper;
import apache.rio.kluas_third.qq.TencentListener;
import apache.rio.kluas_third.qq.bean.QQUserInfo;
import apache.rio.kluas_third.wx.WXchatListener;
import apache.rio.kluas_third.wx.bean.WXUserInfo;
import apache.rio.kluas_third.wx.event.WxMsg;
import apache.rio.kluas_third.wx.net.WxMgr;
import apache.rio.kluas_third.wx.net.WxRequest;

import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.request.LoginRequestBean;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.constants.URLConfig;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.utils.MyUtils;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.tino.tino_statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 登录Activity
 */
public class LoginActivity extends BaseActivity {

    /**
     * Intent extra keys, shared by actionStart (the writer) and initData (the reader); both sides
     * must use the same key.
     */
    private static final String KIsShouldReturn = "is_should_return";
    private static final String KIsBindLogin = "is_bind_login";

    /**
     * Boolean extra in the result Intent: true after a successful login or bind, false when the
     * user backs out or skips.
     */
    public static final String KLoginResult = "login_result";
    /**
     * Used both as the request code for startActivityForResult and as the result code passed to
     * setResult, so a caller that checks the result code should compare it against this value, not
     * RESULT_OK.
     */
    public static final int KLoginResultRequestCode = 0x50;

    private static final String TAG = "LoginActivity";

    /**
     * 控件
     */
    private FrameLayout titleBackFrameLayout;
    private ImageView titleBackImageView;
    private LinearLayout weixinLoginLinearLayout;
    private LinearLayout qqLoginLinearLayout;
    private ImageView agreeCheckImageView;
    private TextView privacyTextView;
    private TextView userAgreementTextView;
    private TextView skipTextView;

    /**
     * 状态
     */
    private boolean mIsShouldReturn;
    /**
     * Becomes true on the first tap of the agreement icon and is never reset, so both login
     * buttons stay enabled for the rest of this screen's life.
     */
    private boolean mIsChecked;
    private boolean mIsPrivacyOpen;
    private boolean mIsUserAgreementOpen;
    private boolean mIsBindLogin;


    /**
     * 启动登录页，需要返回结果时以 KLoginResultRequestCode 启动
     */
    public static void actionStart(Activity activity, boolean isBindLogin, boolean isShouldReturn) {
        // The bind flag is always written. The return flag is written only when it is true, so
        // initData leaves mIsShouldReturn at its default false when the extra is absent.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(KIsBindLogin, isBindLogin);

        // Only the result-returning path uses startActivityForResult; otherwise no result is
        // delivered, and the success handlers start MainActivity themselves.
        if (isShouldReturn) {
            intent.putExtra(KIsShouldReturn, isShouldReturn);
            activity.startActivityForResult(intent, KLoginResultRequestCode);
        } else {
            activity.startActivity(intent);
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void initView() {
        titleBackFrameLayout = (FrameLayout) findViewById(R.id.fl_title_back);
        titleBackImageView = (ImageView) findViewById(R.id.iv_title_back);
        weixinLoginLinearLayout = (LinearLayout) findViewById(R.id.ll_login_weixin);
        qqLoginLinearLayout = (LinearLayout) findViewById(R.id.ll_login_qq);
        agreeCheckImageView = (ImageView) findViewById(R.id.iv_check);
        privacyTextView = (TextView) findViewById(R.id.tv_privacy);
        userAgreementTextView = (TextView) findViewById(R.id.tv_user_agreement);
        skipTextView = (TextView) findViewById(R.id.tv_skip);

        // Tints the back arrow and underlines the two agreement links so they read as tappable
        // text.
        titleBackImageView.setColorFilter(Color.parseColor("#222222"));
        privacyTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyTextView.getPaint().setAntiAlias(true);
        userAgreementTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        userAgreementTextView.getPaint().setAntiAlias(true);

        // Registration must happen before a WeChat login can complete, because the SDK's reply
        // comes back as a WxMsg event that onReceiveWxEvent picks up; onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

        StatusBarUtils.setFullView(mContext).setTextBlack(false);


        Intent intent = getIntent();
        if (intent != null) {
            // hasExtra guards keep the field defaults (false) when the activity is launched
            // without actionStart, for example with a bare Intent.
            if (intent.hasExtra(KIsBindLogin)) {
                mIsBindLogin = intent.getBooleanExtra(KIsBindLogin, false);
            }
            if (intent.hasExtra(KIsShouldReturn)) {
                mIsShouldReturn = intent.getBooleanExtra(KIsShouldReturn, false);
            }
        }
    }

    @Override
    protected void initEvent() {

        //返回键
        titleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Skip();
            }
        });

        //跳过登录
        skipTextView.setOnClickListener(v -> Skip());

        weixinLoginLinearLayout.setOnClickListener(v -> {
            // Both login buttons share this gate: nothing reaches the SDK until the agreement icon
            // has been tapped.
            if (!mIsChecked) {
                Toast.makeText(LoginActivity.this, "请先阅读并同意用户协议与隐私政策！", Toast.LENGTH_SHORT).show();
                return;
            }

            // The SDK call only starts authorisation; the result reaches wXchatListener later,
            // through the EventBus path in onReceiveWxEvent.
            WxRequest.goLogin(mContext, wXchatListener);
        });

        qqLoginLinearLayout.setOnClickListener(v -> {
            if (!mIsChecked) {
                Toast.makeText(LoginActivity.this, "请先阅读并同意用户协议与隐私政策！", Toast.LENGTH_SHORT).show();
                return;
            }

            // QQ results are delivered to tencentListener directly by the helper, with no EventBus
            // step.
            TencentHelper.toTencentlogin(mContext, tencentListener);
        });

        agreeCheckImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a one-way switch: a second tap returns early, so the checked image is
                // never swapped back.
                if (mIsChecked) {
                    return;
                }
                mIsChecked = true;
                agreeCheckImageView.setImageResource(R.mipmap.icon_xiaoguoxuanzhong);
            }
        });

        privacyTextView.setOnClickListener(v -> {
            Fhad_WebPageActivity.openActivity(this, URLConfig.PRIVACY_POLICY, "隐私政策");
            // These flags are only written here when the user opens the web pages; ticking the box
            // does not depend on them.
            mIsPrivacyOpen = true;
        });

        userAgreementTextView.setOnClickListener(v -> {
            Fhad_WebPageActivity.openActivity(this, URLConfig.USER_AGREEMENT, "用户协议");
            mIsUserAgreementOpen = true;
        });
    }

    @Override
    public void onBackPressed() {
        // A caller waiting for a result is told that no login happened (set before the screen closes).
        if (mIsShouldReturn) {
            Intent intent = new Intent();
            intent.putExtra(KLoginResult, false);
            // setResult runs before super.onBackPressed finishes the activity, because a result
            // set after finishing would not reach the caller.
            setResult(KLoginResultRequestCode, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the EventBus does not keep a reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 微信
     */
    private WXchatListener wXchatListener = new WXchatListener() {
        // Shows the exception message so the user can see why the SDK call failed; no server
        // request is made on this path.
        @Override
        public void onFailed(Exception ex) {
            Toast.makeText(LoginActivity.this, "微信登录异常，请换其他方式登录:" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoginSuccess(final WXUserInfo user) {
            super.onLoginSuccess(user);
            boolean isBindLogin = false;

            final LoginRequestBean bean = new LoginRequestBean();

            // Binding needs all three conditions. Example: the screen is opened with
            // isBindLogin=true while MainApplication.userInfo is null or has id 0, so the else
            // branch runs and a plain login is sent instead. userType 2 marks WeChat on both
            // paths.
            if (mIsBindLogin && MainApplication.userInfo != null && MainApplication.userInfo.getId() != 0) {
                isBindLogin = true;
                bean.setUserType(2);
                bean.setOpenid(user.getOpenid());
                bean.setNickname(user.getNickname());
                bean.setAvatar(user.getHeadimgurl());
                bean.setUserId(MainApplication.userInfo.getId());

            } else {
                bean.setUserType(2);
                bean.setOpenid(user.getOpenid());
                bean.setNickname(user.getNickname());
                bean.setAvatar(user.getHeadimgurl());
            }


            // The bind and login endpoints return different payloads (Object vs UserVo), so each
            // path has its own observer and updates user state in its own way.
            if (isBindLogin) {
                MethodsRequest.bandLogin(bean, new BaseObserver<BaseEntity<Object>>() {
                    @Override
                    public void onNext(BaseEntity<Object> response) {
                        // A bind reply carries no user object, so the existing global userInfo is
                        // patched with the WeChat nickname, avatar and type 2 instead of being
                        // replaced.
                        if (MyUtils.isResponseSuccess(response)) {
                            MainApplication.userInfo.setNickname(user.getNickname());
                            MainApplication.userInfo.setAvatar(user.getHeadimgurl());
                            MainApplication.userInfo.setUserType(2);
                            Toast.makeText(LoginActivity.this, "微信登录成功", Toast.LENGTH_SHORT).show();
                            // Saving happens before finish so that the persisted user and login
                            // flag are already in place when MainActivity or the caller resumes.
                            saveLoginState(MainApplication.userInfo, null);

                            if (mIsShouldReturn) {
                                Intent intent = new Intent();
                                intent.putExtra(KLoginResult, true);
                                setResult(KLoginResultRequestCode, intent);
                            } else {
                                MainActivity.actionStart(LoginActivity.this);
                            }
                            // finish runs on both branches, after setResult or after starting
                            // MainActivity, so the login screen never remains on the back stack
                            // after a success.
                            finish();


                        } else {
                            Toast.makeText(LoginActivity.this, "微信登录异常，请换其他方式登录", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(LoginActivity.this, "微信服务器异常，请换其他方式登录", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                MethodsRequest.login(bean, new BaseObserver<BaseEntity<UserVo>>() {
                    @Override
                    public void onNext(BaseEntity<UserVo> response) {
                        if (MyUtils.isResponseSuccess(response)) {
                            UserVo vo = response.getData();

                            // A successful status with null data falls through silently: no toast,
                            // no save, and the screen stays open.
                            if (vo != null) {
                                // The server's UserVo is overwritten with the nickname and avatar
                                // from WeChat before it becomes the global user; userType is left
                                // as the server returned it.
                                vo.setNickname(user.getNickname());
                                vo.setAvatar(user.getHeadimgurl());
                                Toast.makeText(LoginActivity.this, "微信登录成功", Toast.LENGTH_SHORT).show();
                                saveLoginState(vo, null);

                                if (mIsShouldReturn) {
                                    Intent intent = new Intent();
                                    intent.putExtra(KLoginResult, true);
                                    setResult(KLoginResultRequestCode, intent);
                                } else {
                                    MainActivity.actionStart(LoginActivity.this);
                                }
                                finish();
                            }
                        } else {
                            Toast.makeText(LoginActivity.this, "微信登录异常，请换其他方式登录", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(LoginActivity.this, "微信服务器异常，请换其他方式登录", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(WxMsg wxMsg) {
        // WxMgr decodes the SDK response and calls back into wXchatListener, which joins the same
        // success and failure handling as a direct callback; ThreadMode.MAIN keeps the toasts and
        // activity calls on the UI thread.
        WxMgr.handlerResp(wxMsg.getResp(), wXchatListener);
    }

    /**
     * QQ
     */
    private TencentListener tencentListener = new TencentListener() {

        @Override
        public void onFailed(Exception ex) {
            // Unlike the WeChat handler, the exception text is not shown here.
            Toast.makeText(LoginActivity.this, "QQ登录异常,请换其他方式登录", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoginSuccess(final QQUserInfo userInfo, final String openid) {
            super.onLoginSuccess(userInfo, openid);
            boolean isBindLogin = false;

            final LoginRequestBean bean = new LoginRequestBean();
            // Same bind decision as the WeChat path, with userType 3 marking QQ and the openid
            // taken from the callback argument rather than from the user info object.
            if (mIsBindLogin && MainApplication.userInfo != null && MainApplication.userInfo.getId() != 0) {
                isBindLogin = true;
                bean.setUserType(3);
                bean.setOpenid(openid);
                bean.setNickname(userInfo.getNickname());
                bean.setAvatar(userInfo.getFigureurl_qq_2());
                bean.setUserId(MainApplication.userInfo.getId());

            } else {
                bean.setUserType(3);
                bean.setOpenid(openid);
                bean.setNickname(userInfo.getNickname());
                bean.setAvatar(userInfo.getFigureurl_qq_2());
            }

            if (isBindLogin) {
                MethodsRequest.bandLogin(bean, new BaseObserver<BaseEntity<Object>>() {
                    @Override
                    public void onNext(BaseEntity<Object> response) {
                        if (MyUtils.isResponseSuccess(response)) {
                            // As with WeChat binding, the current global user is patched in place
                            // with the QQ profile fields instead of being replaced by a server
                            // object.
                            MainApplication.userInfo.setNickname(userInfo.getNickname());
                            MainApplication.userInfo.setAvatar(userInfo.getFigureurl_qq_2());
                            MainApplication.userInfo.setUserType(3);
                            Toast.makeText(LoginActivity.this, "QQ登录成功", Toast.LENGTH_SHORT).show();
                            saveLoginState(MainApplication.userInfo, null);

                            if (mIsShouldReturn) {
                                Intent intent = new Intent();
                                intent.putExtra(KLoginResult, true);
                                setResult(KLoginResultRequestCode, intent);
                            } else {
                                MainActivity.actionStart(LoginActivity.this);
                            }
                            finish();


                        } else if (MyUtils.isResponseInvalid(response)) {
                            // The QQ handlers separately recognise a response that MyUtils reports
                            // as invalid and show a token-expired message instead of the generic
                            // failure toast.
                            Toast.makeText(LoginActivity.this, "Token 过期", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(LoginActivity.this, "QQ登录异常,请换其他方式登录", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(LoginActivity.this, "QQ服务器异常，请换其他方式登录", Toast.LENGTH_SHORT).show();
                        Exception exception = new Exception("LoginActivity: qq onError ");
                        exception.printStackTrace();

                    }
                });
            } else {
                MethodsRequest.login(bean, new BaseObserver<BaseEntity<UserVo>>() {
                    @Override
                    public void onNext(BaseEntity<UserVo> response) {
                        if (MyUtils.isResponseSuccess(response)) {
                            UserVo vo = response.getData();

                            if (vo != null) {
                                vo.setNickname(userInfo.getNickname());
                                vo.setAvatar(userInfo.getFigureurl_qq_2());
                                // Unlike the WeChat login path, the QQ path sets userType to 3 on
                                // the returned user before saving it.
                                vo.setUserType(3);
                                Toast.makeText(LoginActivity.this, "QQ登录成功", Toast.LENGTH_SHORT).show();
                                saveLoginState(vo, null);

                                if (mIsShouldReturn) {
                                    Intent intent = new Intent();
                                    intent.putExtra(KLoginResult, true);
                                    setResult(KLoginResultRequestCode, intent);
                                } else {
                                    MainActivity.actionStart(LoginActivity.this);
                                }
                                finish();
                            }
                        } else if (MyUtils.isResponseInvalid(response)) {
                            Toast.makeText(LoginActivity.this, "Token 过期", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(LoginActivity.this, "QQ登录异常,请换其他方式登录", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(LoginActivity.this, "QQ服务器异常，请换其他方式登录", Toast.LENGTH_SHORT).show();
                        Exception exception = new Exception("LoginActivity: qq onError ");
                        exception.printStackTrace();

                    }
                });
            }
        }
    };


    /**
     * Single point where a logged-in user becomes global state: it sets MainApplication.userInfo,
     * persists it, raises the login flag and broadcasts the user on the EventBus for other
     * screens.
     */
    private void saveLoginState(UserVo userInfo, String mobile) {
        // Every caller in this class passes null, so the mobile number on the user is left as it
        // was.
        if (!TextUtils.isEmpty(mobile)) {
            userInfo.setMobile(mobile);
        }

        // The global must be assigned before saveUserToLocal, because that call takes no argument
        // and reads the user from shared state.
        MainApplication.userInfo = userInfo;

        MyUtils.saveUserToLocal();
        MyUtils.setLoginFlag(true);

        // Posted last so that subscribers see the user already stored and the login flag already
        // set.
        EventBus.getDefault().post(userInfo);
    }

    /**
     * Shared by the back arrow and the skip link. A result-awaiting caller gets false and this
     * screen closes; otherwise the user is sent on to MainActivity without logging in.
     */
    private void Skip(){
        if(mIsShouldReturn){
            // Inside the outer check this condition is always true, so only the setResult branch
            // can run here.
            if (mIsShouldReturn) {
                Intent intent = new Intent();
                intent.putExtra(LoginActivity.KLoginResult,false);
                setResult(LoginActivity.KLoginResultRequestCode, intent);
            }else
            {
                MainActivity.actionStart(LoginActivity.this);
            }
            finish();
        }else{

            // Uses the base-class helper to move to MainActivity instead of returning a result,
            // because no caller is waiting for one.
            readyGoThenKill(MainActivity.class);
        }
    }


}

/*
 * Implements a membership purchase screen: it loads purchasable plans from the server, shows them
 * as a horizontal list of cards and lets the user pick a plan and one of two pay channels (WX or
 * Ali). The pay button requires a ticked agreement box and a logged-in user, then doPay asks the
 * server for an order and hands it to the matching pay SDK. Outcomes come back through the shared
 * WX listener or EventBus events and meet in paySuccess, which refreshes, saves and broadcasts the
 * cached user before showing a success dialog. When launched with the return flag, the screen
 * finishes with a boolean KPayResult extra instead of just closing. mIsPayInProgress and
 * mChosenTypeIndex are shared between the click handlers, the adapter and the network callbacks.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_base.utils.NetworkUtil;
import apache.rio.kluas_third.alipay.AlipayUtils;
import apache.rio.kluas_third.alipay.PayResult;
import apache.rio.kluas_third.alipay.event.AliPayEvent;
import apache.rio.kluas_third.wx.WXchatListener;
import apache.rio.kluas_third.wx.bean.WxPayBean;
import apache.rio.kluas_third.wx.event.WxPayMsg;
import apache.rio.kluas_third.wx.net.WxMgr;
import apache.rio.kluas_third.wx.net.WxRequest;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.green.mainlibrary.app.BaseActivity;
import com.green.mainlibrary.utils.DisplayUtil;
import com.cynera.record.R;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.request.PayRequestBean;
import com.cynera.record.bean.response.GoodsInfoCliVo;
import com.cynera.record.bean.response.OrderVo;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.constants.URLConfig;
import com.cynera.record.dialog.PaySuccessDialog;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.utils.MyUtils;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.tino.tino_statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VIPCenterActivity extends BaseActivity {

    /**
     * Pay-type codes sent to the server in PayRequestBean; they are the same digits as the "1"/"2"
     * channel strings checked in onResume.
     */
    public static final int WEIXIN_PAY = 1;
    public static final int ALI_PAY = 2;
    /**
     * Raw pixel offset used by SpacesItemDecoration on both the left and right of every card, so
     * two adjacent cards end up 20 px apart.
     */
    private static final int KItemSpace = 10;

    public static final String KIsPayShouldReturn = "is_pay_should_return"; //是否需要获取实际支付结果并要返回
    /**
     * Used both as the request code when this screen is started for a result and as the result
     * code passed to every setResult call here.
     */
    public static final int KPayForReturnCode = 0x90;
    /**
     * Boolean extra in the returned Intent; it is true once any payment success path has run.
     */
    public static final String KPayResult = "is_pay_success";

    /**
     * Set just before an order request and cleared in both onNext and onError, so a second tap
     * while the order request is pending is rejected with a toast.
     */
    private boolean mIsPayInProgress;
    private boolean mIsPayShouldReturn;
    /**
     * Only paySuccess sets this; onBackPressed reads it to report the outcome to the caller.
     */
    private boolean mIsPaySuccess;

    private FrameLayout titleBackFrameLayout; //标题栏返回图标
    private ImageView accountAvatarImageView; //账号头像
    private TextView accountNameTextView; //账号名字
    private TextView vipInfoTextView; //vip信息

    private ArrayList<GoodsInfoCliVo> mVipTypeList = new ArrayList<>();
    private RecyclerView vipTypeRecyclerView; //会员类型选择
    private LinearLayoutManager vipTypeLinearLayoutManager;
    private VipTypeAdapter vipTypeAdapter;
    /**
     * Index into mVipTypeList; it is -1 until plans arrive, reset to 0 on every non-empty load,
     * and changed by card clicks.
     */
    private int mChosenTypeIndex = -1;

    private LinearLayout aliPayLinearLayout; //支付宝 item
    private ImageView aliPayCheckImageView; //支付宝 check
    private LinearLayout weixinPayLinearLayout;
    private ImageView weixinPayCheckImageView;
    private TextView doPayTextView;

    /**
     * Defaults to the WX channel; the two pay rows and onResume change it, and doPay branches on
     * it.
     */
    private boolean isWeixinPayChosen = true;
    private TextView vip_price;
    private CheckBox isAgreement;

    /**
     * Shared WX callback: goPay receives it directly and onReceiveWxEvent hands it to
     * WxMgr.handlerResp, so both routes end in paySuccess or a toast with the exception text.
     */
    private WXchatListener wXchatListener = new WXchatListener() {
        @Override
        public void onFailed(Exception e) {
            ToastUtils.showShort(e.getLocalizedMessage());
        }

        @Override
        public void onSuccess(String s) {
            super.onSuccess(s);
            paySuccess();
        }
    };

    /**
     * With isPayShouldReturn true the caller receives a result under KPayForReturnCode carrying
     * KPayResult; otherwise the screen is started plainly and no result reaches the caller.
     */
    public static void actionStart(Activity activity, boolean isPayShouldReturn) {
        Intent intent = new Intent(activity, VIPCenterActivity.class);
        intent.putExtra(KIsPayShouldReturn, isPayShouldReturn);
        if (isPayShouldReturn) {
            activity.startActivityForResult(intent, KPayForReturnCode); //需要返回支付结果
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_center;
    }


    @Override
    protected void initView() {

        StatusBarUtils.setFullView(VIPCenterActivity.this).setTextBlack(true);

        titleBackFrameLayout = (FrameLayout)findViewById(R.id.fl_title_back);
        vipTypeRecyclerView = (RecyclerView) findViewById(R.id.rcv_vip_type);
        accountAvatarImageView = (ImageView)findViewById(R.id.iv_avatar);
        accountNameTextView = (TextView)findViewById(R.id.tv_name);
        vipInfoTextView = (TextView)findViewById(R.id.tv_vip_info);
        aliPayLinearLayout = (LinearLayout) findViewById(R.id.ll_ali_pay);
        aliPayCheckImageView = (ImageView) findViewById(R.id.iv_alipay_check);
        weixinPayLinearLayout = (LinearLayout) findViewById(R.id.ll_weixin_pay);
        weixinPayCheckImageView = (ImageView) findViewById(R.id.iv_weixinpay_check);
        doPayTextView = (TextView) findViewById(R.id.tv_do_pay);
        isAgreement = findViewById(R.id.isAgreement);
        vip_price = findViewById(R.id.vip_price);
        // Tapping this view opens the membership service agreement as a web page.
        vip_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fhad_WebPageActivity.openActivity(mContext, URLConfig.PRIVACY_VIP,"会员服务协议 ");
            }
        });
        // The layout manager is kept in a field because card clicks ask it for the first visible
        // position.
        vipTypeLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        vipTypeRecyclerView.setLayoutManager(vipTypeLinearLayoutManager);
        vipTypeRecyclerView.addItemDecoration(new SpacesItemDecoration(KItemSpace));
        vipTypeAdapter = new VipTypeAdapter();
        vipTypeRecyclerView.setAdapter(vipTypeAdapter);

        // Initial check icons match the default isWeixinPayChosen value of true.
        weixinPayCheckImageView.setImageResource(R.mipmap.icon_xiaoguoxuanzhong);
        aliPayCheckImageView.setImageResource(R.mipmap.icon_zhifu_weixuan);



        // Needed for onReceiveWxEvent and onReceiveAliPayEvent to be called; onDestroy undoes it.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        // initData is also called again after a login result and after a user refresh, so it
        // re-reads the intent flag, redraws the header and reloads the plans each time.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(KIsPayShouldReturn)) {
            mIsPayShouldReturn = intent.getBooleanExtra(KIsPayShouldReturn, false);
        }

        initUserData();

        //请求vip 数据
        MethodsRequest.getVipInfo(new BaseObserver<BaseEntity<List<GoodsInfoCliVo>>>() {
            @Override
            public void onNext(BaseEntity<List<GoodsInfoCliVo>> listBaseEntity) {
                // On a failed response the previous plan list and selection are left as they were.
                if(!MyUtils.isResponseSuccess(listBaseEntity)) {
                    ToastUtils.showShort("获取会员信息失败！");
                    return;
                }
                List<GoodsInfoCliVo> goodsInfoCliVos = listBaseEntity.getData();
                if (goodsInfoCliVos != null && goodsInfoCliVos.size() > 0) {
                    mVipTypeList.clear();
                    // Selection resets to the first card on every reload. Goods with type 6 are
                    // skipped, so the list can be shorter than the response; if all three of three
                    // goods were type 6, the list stays empty while the index is 0, and doPay's
                    // bounds check then refuses to pay.
                    mChosenTypeIndex = 0;
                    for(GoodsInfoCliVo vo : goodsInfoCliVos) {
                        if(vo.getGoodsType() != 6) {
                            mVipTypeList.add(vo);
                        }
                    }

                    // A full rebind is needed because the backing list was replaced in place.
                    vipTypeAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort("获取会员信息失败！");
                }
            }
        });


    }

    @Override
    protected void initEvent() {

        titleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        weixinPayLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isWeixinPayChosen = true;
                weixinPayCheckImageView.setImageResource(R.mipmap.icon_xiaoguoxuanzhong);
                aliPayCheckImageView.setImageResource(R.mipmap.icon_zhifu_weixuan);
            }
        });
        aliPayLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isWeixinPayChosen = false;
                weixinPayCheckImageView.setImageResource(R.mipmap.icon_zhifu_weixuan);
                aliPayCheckImageView.setImageResource(R.mipmap.icon_xiaoguoxuanzhong);
            }
        });
        doPayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The agreement box gates the whole payment flow; unticked, only a toast is shown.
                if(isAgreement.isChecked()) {
                    doPay();
                }else{
                    ToastUtils.showShort("请阅读并同意会员服务协议");
                }
            }
        });
    }

    /**
     * Checks run in order: login, valid plan index, non-null plan, then the in-progress guard, so
     * a rejected tap never sets the flag.
     */
    private void doPay() {
        if (!MyUtils.isLogin()) { //目前未登录
            ToastUtils.showShort("为了保障你的vip权益，支付前需要先登录");
            // The first flag passed on is true only when cached user info exists and its vip value
            // is above 0.
            LoginActivity.actionStart(this, (MainApplication.userInfo != null && MainApplication.userInfo.getVip() > 0),true);
            return;
        }

        // For example, with three plans, an index of -1 (no plans loaded yet) or 3 is rejected.
        if(mChosenTypeIndex < 0 || mChosenTypeIndex >= mVipTypeList.size()) {
            ToastUtils.showShort("尚未选择会员类型");
            return;
        }

        final GoodsInfoCliVo goodsInfoCliVo = mVipTypeList.get(mChosenTypeIndex);
        if (goodsInfoCliVo == null) return;

        if (mIsPayInProgress){
            ToastUtils.showShort("操作过于频繁");
            return;
        }

        // Set before the asynchronous request; onNext and onError both clear it so a failed
        // request does not lock the button.
        mIsPayInProgress = true;

        //微信支付
        if(isWeixinPayChosen) {
            PayRequestBean payBean = new PayRequestBean();
            payBean.setPayType((long)WEIXIN_PAY);
            payBean.setGoodsId(goodsInfoCliVo.getId());

            MethodsRequest.payForVipWithWX(payBean, new BaseObserver<BaseEntity<OrderVo>>(this) {
                @Override
                public void onNext(BaseEntity<OrderVo> orderVoBaseEntity) {
                    // Cleared as soon as the server answers, before the SDK payment finishes, so
                    // another order can be requested while the pay app is still open.
                    mIsPayInProgress = false;
                    if (MyUtils.isResponseSuccess(orderVoBaseEntity)) {

                        OrderVo orderVo = orderVoBaseEntity.getData();
                        // Maps the server order fields onto the SDK request; see
                        // convertOrderVoToWxPayBean.
                        WxPayBean wxPayBean = convertOrderVoToWxPayBean(orderVo);
                        LogUtils.d("aaa wxpay request"+ wxPayBean.toString());
                        // The SDK outcome arrives through wXchatListener, either directly or via a
                        // WxPayMsg event handled in onReceiveWxEvent.
                        WxRequest.goPay(VIPCenterActivity.this, wxPayBean,wXchatListener);
                    } else {
                        ToastUtils.showShort("支付数据获取失败！");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mIsPayInProgress = false;
                    LogUtils.d("aaa link" + e.getMessage());
                    ToastUtils.showShort("支付数据获取失败！");
                }
            });
        } else { //支付宝支付
            PayRequestBean payBean = new PayRequestBean();
            payBean.setPayType((long)ALI_PAY);
            payBean.setGoodsId(goodsInfoCliVo.getId());

            MethodsRequest.payForVipWithAli(payBean, new BaseObserver<BaseEntity<Object>>(this) {
                @Override
                public void onNext(BaseEntity<Object> orderVoBaseEntity) {
                    mIsPayInProgress = false;
                    if (MyUtils.isResponseSuccess(orderVoBaseEntity)) {

                        // The order payload is cast to String and passed unchanged to the Ali
                        // helper; its outcome returns later as an AliPayEvent.
                        String orderInfo = (String)orderVoBaseEntity.getData();
                        AlipayUtils.ailiPay(orderInfo, VIPCenterActivity.this);
                    } else {
                        ToastUtils.showShort("支付数据获取失败！");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mIsPayInProgress = false;
                    ToastUtils.showShort("支付数据获取失败！");
                }
            });
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so a channel forced by the free-time config overrides the user's
        // choice even after coming back from a pay app. "2" hides the WX row and picks Ali, "1"
        // hides the Ali row and picks WX, and any other value leaves both rows and the current
        // choice alone.
        super.onResume();

        //根据免费规则的支付方式初始化当前选中支付方式，并隐藏另一种支付方式
        if (AdvertConfig.freeTimeModel != null && AdvertConfig.freeTimeModel.getF_PayChannel() != null) {
            String f_PayChannel = AdvertConfig.freeTimeModel.getF_PayChannel();

            if (f_PayChannel.equals("2")) { //支付宝
                isWeixinPayChosen = false;
                weixinPayLinearLayout.setVisibility(View.GONE);
            } else if (f_PayChannel.equals("1")) { //微信
                isWeixinPayChosen = true;
                aliPayLinearLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        //结果需在关闭页面之前设置
        if(mIsPayShouldReturn){
            Intent intent = new Intent();
            // Reports false if no success path ran while this screen was open.
            intent.putExtra(KPayResult, mIsPaySuccess);
            setResult(KPayForReturnCode,intent);
        }
        super.onBackPressed();
        if(mIsPayShouldReturn){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so any returned Intent carrying a true "login_result" extra
        // triggers the reload below.
        if(data == null) return;

        boolean isLoginSuccess = data.getBooleanExtra("login_result", false);

        if (isLoginSuccess) { //登录成功
            //更新用户信息数据
            initData();
            if (mIsPayShouldReturn) {
                Intent intent = new Intent();
                // With the return flag, the caller gets whether the now logged-in user already has
                // a vip value above 0, and the screen closes without any payment.
                intent.putExtra(KPayResult, MainApplication.userInfo.getVip() > 0);
                setResult(KPayForReturnCode,intent);
                finish();
            }
        }
    }

    /**
     * 订单实体转换成微信订单实体
     */
    public WxPayBean convertOrderVoToWxPayBean(OrderVo orderVo) {
        // Field-by-field copy: mch_id becomes partnerid, nonce_str becomes noncestr and prepay_id
        // becomes prepayid; the other fields keep their names.
        WxPayBean wxPayBean = new WxPayBean();

        wxPayBean.setAppid(orderVo.getAppid());
        wxPayBean.setNoncestr(orderVo.getNonce_str());
        wxPayBean.setPackage(orderVo.getPackage());
        wxPayBean.setPartnerid(orderVo.getMch_id());
        wxPayBean.setSign(orderVo.getSign());
        wxPayBean.setTimestamp(orderVo.getTimeStamp());
        wxPayBean.setPrepayid(orderVo.getPrepay_id());

        return wxPayBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(WxPayMsg wxPayMsg) {
        // The SDK response arrives through EventBus on the main thread; WxMgr decides success or
        // failure and calls the shared listener.
        WxMgr.handlerResp(wxPayMsg.getResp(),wXchatListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveAliPayEvent(AliPayEvent event) {

        Map<String, String> result = event.getResult();

        // Wraps the raw result map so its status code can be read.
        PayResult payResult = new PayResult(result);
        payResult.getResult();

        String resultStatus = payResult.getResultStatus();

        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            paySuccess();
        } else {
            // Every status other than "9000" is shown as a failed payment.
            ToastUtils.showShort("付款失败");
        }
    }

    /**
     * 支付成功
     */
    public void paySuccess() {

        // Set first so the early return below and a later back press both report success.
        mIsPaySuccess = true;


        //1. 无网络时直接返回支付结果
        if (!NetworkUtil.isNetworkAvailable(VIPCenterActivity.this)) {
            // Without the return flag, the screen stays open with no dialog and no user refresh
            // when the network is down.
            if(mIsPayShouldReturn){
                Intent intent = new Intent();
                intent.putExtra(KPayResult, true);
                setResult(KPayForReturnCode,intent);
                finish();
            }
            return;
        }

        //2. 请求更新用户信息并弹框
        requestUserPaysuccess();

    }

    /**
     * Fetches the user from the server, merges its vip state into MainApplication.userInfo, saves
     * it locally, posts it on EventBus, redraws via initData, and then shows the success dialog.
     */
    private void requestUserPaysuccess() {
        MethodsRequest.getUserInfo(new BaseObserver<BaseEntity<UserVo>>() {
            @Override
            public void onNext(BaseEntity<UserVo> userVoBaseEntity) {
                if(MyUtils.isResponseSuccess(userVoBaseEntity)){
                    UserVo userVo = userVoBaseEntity.getData();
                    if(userVo != null){
                        // When not logged in, the fetched user replaces the cached one, and vip is
                        // raised to at least 1 so the paid state shows even when the server still
                        // reports 0.
                        if (!MyUtils.isLogin()) { //目前未登录
                            MainApplication.userInfo = userVo;
                            if(MainApplication.userInfo.getVip() <= 0) {
                                MainApplication.userInfo.setVip(1);
                            }
                        } else {
                            // When logged in, only vip and expiry are copied onto the existing
                            // object; a server vip of 0 or below becomes 1 with an empty expiry
                            // string.
                            if (userVo.getVip() <= 0) {
                                MainApplication.userInfo.setVip(1);
                                MainApplication.userInfo.setVipExpireDate("");
                            } else {

                                MainApplication.userInfo.setVip(userVo.getVip());
                                // Concatenating with "" turns a null expiry into the text "null".
                                MainApplication.userInfo.setVipExpireDate(userVo.getVipExpireDate()+"");
                            }
                        }
                    }

                    // Null here only when nothing was cached before and no user came back from the
                    // server.
                    if(MainApplication.userInfo != null){
                        MyUtils.saveUserToLocal();

                        //3. 更新bus事件
                        EventBus.getDefault().post(MainApplication.userInfo);

                        //4. 更新状态
                        initData();

                    } else {
                        ToastUtils.showShort("没有更新到用户信息");
                    }
                } else {
                    // On a failed user response with the return flag, success is reported at once
                    // and no dialog appears; without the flag, the code falls through to the
                    // dialog below.
                    if(mIsPayShouldReturn){
                        Intent intent = new Intent();
                        intent.putExtra(KPayResult, true);
                        setResult(KPayForReturnCode,intent);
                        finish();
                        ToastUtils.showShort("支付成功！");
                        return;
                    }
                }

                //5. 支付成功弹框
                if(mIsPayShouldReturn) {
                    PaySuccessDialog dialog = new PaySuccessDialog(VIPCenterActivity.this);
                    dialog.setIsGoHomeVisible(false);
                    dialog.setOnStateListener(new PaySuccessDialog.OnStateListener() {
                        @Override
                        public void onPaySuccess() {
                            Intent intent = new Intent();
                            intent.putExtra(KPayResult,true);
                            setResult(KPayForReturnCode,intent);
                            finish();
                        }

                        @Override
                        public void onYes() {
                            Intent intent = new Intent();
                            intent.putExtra(KPayResult,true);
                            setResult(KPayForReturnCode,intent);
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    PaySuccessDialog dialog = new PaySuccessDialog(VIPCenterActivity.this);
                    dialog.setOnStateListener(new PaySuccessDialog.OnStateListener() {
                        @Override
                        public void onPaySuccess() {
                            VIPCenterActivity.this.finish();
                        }
                        @Override
                        public void onYes() {
                            VIPCenterActivity.this.finish();
                        }
                    });
                    dialog.show();                }
            }
        });
    }

    protected void initUserData() {
        // Returns early if the views are not yet bound.
        if(accountAvatarImageView == null || accountNameTextView == null){
            return;
        }

        if (!MyUtils.isLogin()) { //目前未登录

            // Logged-out users with a cached vip still see their name and expiry; all other
            // logged-out users see the default avatar and label with the vip line hidden.
            if (MainApplication.userInfo != null && MainApplication.userInfo.getVip() > 0) { //未登录但有vip

                accountAvatarImageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_touxiang));

                //显示用户名
                if (MainApplication.userInfo.getNickname() != null && MainApplication.userInfo.getNickname().length() > 0) {
                    accountNameTextView.setText(MainApplication.userInfo.getNickname());
                } else if (MainApplication.userInfo.getMobile() != null && MainApplication.userInfo.getMobile().length() > 0) {
                    accountNameTextView.setText(MainApplication.userInfo.getMobile());
                } else {
                    accountNameTextView.setText("" + MainApplication.userInfo.getId()); //默认显示用户id
                }
                //显示vip信息
                String expireStr = MainApplication.userInfo.getVipExpireDate();
                // An expiry that starts with "203" or "204" is shown as the permanent-member text;
                // any other value is prefixed, so a null expiry shows as the prefix followed by
                // "null".
                if(expireStr != null && (expireStr.startsWith("203") || expireStr.startsWith("204"))) { //永久vip
                    expireStr = "永久会员";
                } else {
                    expireStr = "会员到期：" + expireStr;

                }
                vipInfoTextView.setText(expireStr);
                vipInfoTextView.setVisibility(View.VISIBLE);
            } else {

                //默认头像
                accountAvatarImageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_touxiang));
                accountNameTextView.setText("未登录用户");
                vipInfoTextView.setVisibility(View.GONE);
            }

        } else { //正常用户

            //加载头像
            if (MainApplication.userInfo.getAvatar() != null && MainApplication.userInfo.getAvatar().length() > 0)
                Glide.with(mContext)
                        .load(MainApplication.userInfo.getAvatar())
                        .circleCrop()
                        .into(accountAvatarImageView);

            //显示用户名
            if (MainApplication.userInfo.getNickname() != null && MainApplication.userInfo.getNickname().length() > 0) {
                accountNameTextView.setText(MainApplication.userInfo.getNickname());
            } else if (MainApplication.userInfo.getMobile() != null && MainApplication.userInfo.getMobile().length() > 0) {
                accountNameTextView.setText(MainApplication.userInfo.getMobile());
            } else {
                accountNameTextView.setText("" + MainApplication.userInfo.getId()); //默认显示用户id
            }

            //显示vip信息
            if (MainApplication.userInfo.getVip() == 1) {
                vipInfoTextView.setVisibility(View.VISIBLE);
                String expireStr = MainApplication.userInfo.getVipExpireDate();
                if(expireStr != null && (expireStr.startsWith("203") || expireStr.startsWith("204"))) { //永久vip
                    expireStr = "永久会员";
                } else {
                    expireStr = "会员到期：" + expireStr;

                }
                vipInfoTextView.setText(expireStr);
            } else {
                vipInfoTextView.setVisibility(View.VISIBLE);
                vipInfoTextView.setText("您还不是VIP会员");
            }
        }
    }


    /**
     * Reads mVipTypeList directly and uses mChosenTypeIndex to decide which card is highlighted,
     * both at bind time and on click.
     */
    private class VipTypeAdapter extends RecyclerView.Adapter{

        @Override
        public VipTypeItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflating with a null parent drops the XML root's layout params, which is why
            // onBindViewHolder sets the 100 by 130 dp card size itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_type, null, false);
            return new VipTypeItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VipTypeItemViewHolder itemHolder = (VipTypeItemViewHolder) holder;
            GoodsInfoCliVo itemViewModel = mVipTypeList.get(position);
            // Stores the bound position for the click listener created in the holder's
            // constructor.
            itemHolder.position = position;

            //设置 item 宽度、高度
            ViewGroup.LayoutParams params = itemHolder.itemView.getLayoutParams();
            int width = DisplayUtil.dp2px(mContext, 100);
            int height = DisplayUtil.dp2px(mContext, 130);
            if (params == null) {
                params = new ViewGroup.LayoutParams(width, height);
                itemHolder.itemView.setLayoutParams(params);
            } else {
                params.width = width;
                params.height = height;
            }

            // The chosen card gets the focus background and a red price; every other card is
            // reset, since holders can be rebound.
            if (position == mChosenTypeIndex) {
                //设置背景、文字颜色
                itemHolder.typeContentLinearLayout.setBackgroundResource(R.drawable.shape_vip_tye_focus);
                itemHolder.priceCurrentTextView.setTextColor(Color.parseColor("#BD2727"));
            } else {
                itemHolder.typeContentLinearLayout.setBackgroundResource(R.drawable.shape_vip_tye);
                itemHolder.priceCurrentTextView.setTextColor(Color.parseColor("#333333"));
            }

            if(itemViewModel.getRecommend() > 0) {
                itemHolder.timeLimitTextView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so all cards keep the same
                // layout.
                itemHolder.timeLimitTextView.setVisibility(View.INVISIBLE);
            }

            //设置价格、标题、原价
            if(itemViewModel.getDisPrice() != itemViewModel.getOrgPrice()) {
                itemHolder.priceOriginalTextView.setPaintFlags (itemHolder.priceOriginalTextView.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                itemHolder.priceOriginalTextView.setPaintFlags(itemHolder.priceOriginalTextView.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
            }
            itemHolder.priceCurrentTextView.setText("" + itemViewModel.getDisPrice());
            itemHolder.typeNameTextView.setText(itemViewModel.getTitle());
            itemHolder.priceOriginalTextView.setText(""+itemViewModel.getOrgPrice());
        }

        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type gives each position its own type, so holders are
            // not shared between positions.
            return position;
        }

        @Override
        public int getItemCount() {
            return mVipTypeList.size();
        }


        class VipTypeItemViewHolder extends RecyclerView.ViewHolder {

            int position;
            LinearLayout typeContentLinearLayout;
            TextView timeLimitTextView;
            TextView priceCurrentTextView;
            TextView typeNameTextView;
            TextView priceOriginalTextView;

            public VipTypeItemViewHolder(@NonNull View itemView) {
                super(itemView);

                typeContentLinearLayout = (LinearLayout)itemView.findViewById(R.id.ll_type_content);
                timeLimitTextView = (TextView)itemView.findViewById(R.id.tv_time_limit);
                priceCurrentTextView = (TextView)itemView.findViewById(R.id.tv_price_current);
                typeNameTextView = (TextView)itemView.findViewById(R.id.tv_type_name);
                priceOriginalTextView = (TextView)itemView.findViewById(R.id.tv_price_original);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the old card's highlight by mapping the adapter index to a child
                        // index: with chosen 3 and first visible 1, the old card is child 2. When
                        // the old card is scrolled off screen, getChildAt returns null and nothing
                        // is changed.
                        if (mChosenTypeIndex >= 0) {


                            int firstVisible = vipTypeLinearLayoutManager.findFirstVisibleItemPosition();

                            if (mChosenTypeIndex - firstVisible >= 0) {
                                View oldBindView = vipTypeRecyclerView.getChildAt(mChosenTypeIndex - firstVisible);
                                if (oldBindView != null) {
                                    VipTypeItemViewHolder oldBindViewHolder = (VipTypeItemViewHolder)vipTypeRecyclerView.getChildViewHolder(oldBindView);
                                    oldBindViewHolder.typeContentLinearLayout.setBackgroundResource(R.drawable.shape_vip_tye);
                                    //不用设置 priceCurrentTextView 颜色
                                }
                            }
                        }
                        // Only this card's background is updated; the list is not rebound, so the
                        // price colors set in onBindViewHolder stay until the next bind.
                        mChosenTypeIndex = position;
                        typeContentLinearLayout.setBackgroundResource(R.drawable.shape_vip_tye_focus);
                    }
                });
            }
        }

    }


    /**
     * Adds the same horizontal gap on both sides of every item and no vertical gap.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.top = 0;
            outRect.right = space;
            outRect.bottom = 0;

        }
    }
}

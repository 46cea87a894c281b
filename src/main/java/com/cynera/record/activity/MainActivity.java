/*
 * Hosts the app's four main tabs in a ViewPager and keeps a custom tab bar in step with it, using
 * each fragment's hashCode as the key that links a tab to its page. On every resume it loads the
 * user record, first from encrypted local preferences and then from the server, and it fires an
 * app-start request that fills the record when none exists yet. Interstitial ads from the lanvilor
 * loader appear at two points: after the permission callback for non-VIP users, and on back press
 * before the app exits. An EventBus subscriber switches to the works tab once a screen recording
 * stops.
 */
package com.cynera.record.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import apache.rio.kluas_base.base.App;
import apache.rio.kluas_base.base.BaseActivity;
import apache.rio.kluas_base.utils.NetworkUtil;
import apache.rio.kluas_base.utils.PathUtils;
import apache.rio.kluas_base.utils.SPUtils;
import apache.rio.kluas_update.utils.Lg;

import cn.julia.superpermission.SuperPermission;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.GsonBuilder;
import com.cynera.record.R;
import com.cynera.record.activity.fragment.LpHomeFragment;
import com.cynera.record.activity.fragment.MyMadesFragment;
import com.cynera.record.activity.fragment.PersonalFragment;
import com.cynera.record.activity.fragment.ToolsFragment;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.dialog.VipDialog;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.utils.MyUtils;
import com.cynera.record.view.CommonTabLayout;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.huawei.hms.videoeditor.ui.api.MediaExportCallBack;
import com.huawei.hms.videoeditor.ui.api.MediaInfo;
import com.lanvilor.ks.Configs;
import com.lanvilor.ks.KsAdLoadMgr;
import com.lanvilor.ks.callbacks.KsInterstitialAdCallback;
import com.lanvilor.ks.factory.KsAdConfig;
import com.thl.thl_advertlibrary.network.Fhad_HttpMethodUtils;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;
import com.norbelia.screenrec.evt.EvtScreenStop;
import com.norbelia.screenrec.evt.EvtVideoEdit;
import com.tino.tino_statusbar.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity {

    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
     * press always show the toast, since the current time minus 0 exceeds 2000.
     */
    private long exitTime = 0;

    private ViewPager mMainViewPager;
    private CommonTabLayout mMainTabLayout;

    private MainFragmentStatePagerAdapter mMainFragmentStatePagerAdapter;

    /**
     * -1 means no page is selected yet, so the first switchFragment call, even for index 0, passes
     * its inequality check and moves the pager.
     */
    private int mCurrentFragmentIndex = -1;
    /**
     * Order is fixed in initData as 0 home, 1 tools, 2 works, 3 personal; onResume and
     * onEvtScreenStop cast by these indices, so reordering breaks those casts.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public static void actionStart(Activity ac) {
        ac.startActivity(new Intent(ac, MainActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setFullView(this).setTextBlack(true);
        EventBus.getDefault().register(this);
        mMainViewPager = findViewById(R.id.vp_main);
        mMainTabLayout = findViewById(R.id.ctl_main);

        // The API key comes from the AGConnect config, and the licence id is the per-install id
        // from getCustomDeviceID.
        AGConnectServicesConfig ascc = AGConnectServicesConfig.fromContext(this);

        MediaApplication.getInstance().setApiKey(ascc.getString("client/api_key"));
        MediaApplication.getInstance().setLicenseId(getCustomDeviceID());
        MediaApplication.getInstance().setOnMediaExportCallBack(mediaCallBack);

    }

    /**
     * Returns a random UUID created on the first call, or whenever the stored value is empty, and
     * saved with apply(); later calls return the same string until the app's preferences are
     * cleared. It reads through App.getContext(), so it needs no activity instance.
     */
    public static String getCustomDeviceID() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        String deviceId = preferences.getString("my_device_id", null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("my_device_id", deviceId).apply();
        }
        return deviceId;
    }
    @Override
    protected void initData() {
        Fhad_HttpMethodUtils.setAdvertFreeTime(mContext);
        LpHomeFragment lpHomeFragment = new LpHomeFragment();
        ToolsFragment toolsFragment = new ToolsFragment();
        MyMadesFragment myMadesFragment = new MyMadesFragment();

        myMadesFragment.setIsVideo(true);

        PersonalFragment personalFragment = new PersonalFragment();
        fragments.add(lpHomeFragment);
        fragments.add(toolsFragment);
        fragments.add(myMadesFragment);
        fragments.add(personalFragment);

        mMainFragmentStatePagerAdapter = new MainFragmentStatePagerAdapter(getSupportFragmentManager());

        mMainViewPager.setAdapter(mMainFragmentStatePagerAdapter);
        mMainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Swipes do not go through switchFragment, so this keeps the stored index and the tab
            // highlight in step when the user drags the pager.
            @Override
            public void onPageSelected(int i) {
                mCurrentFragmentIndex = i;
                mMainTabLayout.setItemSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With four pages, a limit of 4 keeps every page alive rather than letting the adapter
        // destroy off-screen ones.
        mMainViewPager.setOffscreenPageLimit(4);
        View tab1 = LayoutInflater.from(this).inflate(R.layout.layout_item_main_tab, null);
        ImageView iv_tab1 = tab1.findViewById(R.id.iv_icon);
        TextView tv_tab1 = tab1.findViewById(R.id.tv_title);
        iv_tab1.setImageResource(R.drawable.tab_home);
        tv_tab1.setText("录屏");
        // The fragment's hashCode serves as this item's key; switchFragment looks up the same
        // value in the fragments list to find the page index.
        mMainTabLayout.addItem(lpHomeFragment.hashCode(), tab1, null);

        View tab2 = LayoutInflater.from(this).inflate(R.layout.layout_item_main_tab, null);
        ImageView iv_tab2 = tab2.findViewById(R.id.iv_icon);
        TextView tv_tab2 = tab2.findViewById(R.id.tv_title);
        iv_tab2.setImageResource(R.drawable.tab_tools);
        tv_tab2.setText("工具");
        mMainTabLayout.addItem(toolsFragment.hashCode(), tab2, null);

        View tab3 = LayoutInflater.from(this).inflate(R.layout.layout_item_main_tab, null);
        ImageView iv_tab3 = tab3.findViewById(R.id.iv_icon);
        TextView tv_tab3 = tab3.findViewById(R.id.tv_title);
        iv_tab3.setImageResource(R.drawable.tab_template);
        tv_tab3.setText("作品");
        mMainTabLayout.addItem(myMadesFragment.hashCode(), tab3, null);



        View tab4 = LayoutInflater.from(this).inflate(R.layout.layout_item_main_tab, null);
        ImageView iv_tab4 = tab4.findViewById(R.id.iv_icon);
        TextView tv_tab4 = tab4.findViewById(R.id.tv_title);
        iv_tab4.setImageResource(R.drawable.tab_user);
        tv_tab4.setText("我的");
        mMainTabLayout.addItem(personalFragment.hashCode(), tab4, null);


        mMainTabLayout.setTabItemClickListener(new CommonTabLayout.OnTabItemClickListener() {
            @Override
            public void onClick(int position, Object data) {
                switchFragment(position);
            }
        });

        mMainTabLayout.setTabItemSelectListener(new CommonTabLayout.OnTabItemSelectListener() {
            @Override
            public void onSelect(View view, boolean selected, int position, Object data) {
                // The select callback may pass no view, so the icon update is skipped in that
                // case.
                if (view == null) {
                    return;
                }
                ImageView iv_icon = view.findViewById(R.id.iv_icon);
                iv_icon.setSelected(selected);
            }
        });
        // Opens on the home page; because mCurrentFragmentIndex is still -1, this switch always
        // takes effect.
        switchFragment(lpHomeFragment.hashCode());

        SuperPermission.init(getApplication(), "com.cynera.record");
        // The dialog shows when there is no user yet or vip is 0 or less, while onGranted shows
        // the main ad whenever vip is not exactly 1; for example, vip 2 skips the dialog but still
        // gets the ad.
        if(MainApplication.userInfo == null || MainApplication.userInfo.getVip() <= 0)
            new VipDialog(this, "", new VipDialog.CommonListener() {
                @Override
                public void doSure() {
                    VIPCenterActivity.actionStart(MainActivity.this,true);
                }
            }).show();
    }

    @Override
    protected void bindButterKnife() {

    }

    @Override
    protected String[] initPermissionList() {
        return null;
    }

    @Override
    protected void onDenied(List<String> deniedPermission) {
        // A denial still runs onGranted, so the storage check there decides whether folders get
        // created, and the main ad can still load.
        super.onDenied(deniedPermission);
        this.onGranted();
    }

    @Override
    protected void onGranted() {
        super.onGranted();
        // Folders are created only when write access to external storage is actually held.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 请求成功, 创建所需文件夹
            initSaveDir();
        }


        if(MainApplication.userInfo == null || MainApplication.userInfo.getVip() != 1)
        this.showMainadAdv();
    }

    private final MediaExportCallBack mediaCallBack = new MediaExportCallBack() {
        @Override
        public void onMediaExportSuccess(MediaInfo mediaInfo) {
            LogUtils.dTag("HomeActivity","视频导出成功：" + GsonUtils.toJson(mediaInfo));
        }

        @Override
        public void onMediaExportFailed(int code) {
            LogUtils.dTag("HomeActivity","视频导出失败："+code);
        }
    };
    @Override
    protected void initListener() {
    }

    /**
     * Creates the root folder first, then the video folder below it; mkdirs also builds any
     * missing parents.
     */
    private void initSaveDir() {
        // 一级目录
        File dirRoot = new File(PathUtils.PATH_RECORD_ROOT);
        if (!dirRoot.exists()) {
            dirRoot.mkdirs();
        }
        // 二级目录
        File dirVideo = new File(PathUtils.PATH_RECORD_VIDEO);
        if (!dirVideo.exists()) {
            dirVideo.mkdirs();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取用户信息, 从网络或本地
        this.getUserInfoFromLocal();
        this.appStartRequest();
        // The list is empty until initData fills it, which this guard checks before the casts
        // below.
        if(fragments.size() > 0)
        {
            LpHomeFragment lpHomeFragment = (LpHomeFragment) fragments.get(0);
            lpHomeFragment.setUserVisibleHint(true);
            PersonalFragment personalFragment = (PersonalFragment) fragments.get(3);
            personalFragment.setUserVisibleHint(true);
            // The home flag wins over the personal one, and each flag is cleared before its switch
            // so it acts only once; if both are set, the personal flag waits for the next resume.
            if(MainApplication.isShouldSwitchHomeTab)
            {
                MainApplication.isShouldSwitchHomeTab = false;
                switchFragment(lpHomeFragment.hashCode());
            }else if(MainApplication.isShouldSwitchPersonalTab)
            {
                MainApplication.isShouldSwitchPersonalTab = false;
                switchFragment(personalFragment.hashCode());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down so nothing acts there; the matching key-up then calls
        // onBackPressed once per press.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * After a 600 ms delay this posts EvtVideoEdit with the stopped recording's path and moves to
     * the works page at index 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvtScreenStop(final EvtScreenStop evt) {
        // 延迟后刷新并切换到 MyMadesFragment
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EvtVideoEdit(evt.getFilePath(), true));
                MyMadesFragment myMadesFragment = (MyMadesFragment) fragments.get(2);
                myMadesFragment.setUserVisibleHint(true);
                switchFragment(myMadesFragment.hashCode());
            }
        }, 600);
    }

    /**
     * Pages come straight from the shared fragments list; returning null from saveState means the
     * adapter puts no fragment state into the saved instance state.
     */
    class MainFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Skips all work when a user is in memory. Otherwise it decrypts and parses the JSON stored
     * under login_info, and only when that string is non-empty and the network is up does it
     * refresh from the server, save the result and post the UserVo on EventBus.
     */
    private void getUserInfoFromLocal() {
        if (MainApplication.userInfo != null) {
            return;
        }
        String json = (String) SPUtils.get(this, "login_info", "");
        if (!TextUtils.isEmpty(json)) {
            json = MyUtils.decryptString(json);

            MainApplication.userInfo = new GsonBuilder().disableHtmlEscaping().create()
                    .fromJson(json, UserVo.class);

            if (NetworkUtil.isNetworkAvailable(this)) {
                // 已联网
                // 获取用户信息
                MethodsRequest.getUserInfo(new BaseObserver<BaseEntity<UserVo>>() {
                    @Override
                    public void onNext(BaseEntity<UserVo> baseEntity) {
                        if (MyUtils.isResponseSuccess(baseEntity)) {

                            MainApplication.userInfo = baseEntity.getData();
                            if(MainApplication.userInfo != null)
                            {
                                MyUtils.saveUserToLocal();

                                EventBus.getDefault().post(MainApplication.userInfo);
                            }

                        }
                    }
                });
            }
        }

    }

    /**
     * Offline it does nothing. On a successful reply it sets the user only if local loading left
     * it null, then stores the encrypted record and writes the free-save count into both video
     * counters; errors are swallowed by the empty onError.
     */
    private void appStartRequest()
    {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            return;
        }
        MethodsRequest.appStart(new BaseObserver<BaseEntity<UserVo>>() {
            @Override
            public void onNext(BaseEntity<UserVo> baseEntity) {
                if (MyUtils.isResponseSuccess(baseEntity)) {

                    if(MainApplication.userInfo == null)
                    {
                        MainApplication.userInfo = baseEntity.getData();
                        if(MainApplication.userInfo != null)
                        {
                            SPUtils.put(MainApplication.getInstance(), "login_info", MyUtils.encryptString(MainApplication.userInfo.toString()));
                            // 存储视频服务的剩余次数
                            SPUtils.put(MainApplication.getInstance(), "video_server_times", MainApplication.userInfo.getVideoFreeSaveTimes());
                            SPUtils.put(MainApplication.getInstance(), "video_server_times_use", MainApplication.userInfo.getVideoFreeSaveTimes());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * A second press within 2000 ms exits. Example: press at 10000 with exitTime 0 shows the toast
     * and sets exitTime to 10000; press at 11500 gives 1500, so it finishes and calls
     * System.exit(0); a press at 12500 instead gives 2500, so the toast shows again and the timer
     * resets.
     */
    private void exitHint() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
            exitTime = System.currentTimeMillis();
        } else {//直接退出
            supportFinishAfterTransition();
            System.exit(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press goes through the quit-ad path, which ends either in the two-press exit
        // or in the ad's close callback.
        showQuitAdv();
    }


    /**
     * Finds the page whose fragment hashCode matches by a linear scan; when that page is already
     * current, nothing moves or re-highlights.
     */
    private void switchFragment(int fragmentHashCode) {
        int targetIndex = -1;
        for(int i = 0;  i < fragments.size(); i ++)
        {
            if(fragments.get(i).hashCode() == fragmentHashCode)
            {
                targetIndex = i;
                break;
            }
        }

        if (mCurrentFragmentIndex != targetIndex) {
            mCurrentFragmentIndex = targetIndex;
            mMainViewPager.setCurrentItem(mCurrentFragmentIndex, true);
            mMainTabLayout.setItemSelected(targetIndex);
        }
    }
    /**
     * Set by any ad click; once true, manually closing the quit ad no longer exits the app.
     */
    boolean isAdClicked = false;

    private  void showQuitAdv()
    {
        // With no quit ad configured, back falls through to the two-press exit. Only advert type
        // 14 shows an ad, other types also use the two-press exit; any exception while showing it
        // finishes the activity.
        AdvertModel advertModel = AdvertUtils.searchFirstAdvertByLocation("quit");

        if(advertModel == null)
        {
            exitHint();
            return;
        }

        try
        {
            if (advertModel.getAdvert_type() == 14)
            {
                Log.d("MainActivity", "onBackPressed2: ");
                // A finishing activity gets no ad and falls back to the two-press exit.
                if(!MainActivity.this.isFinishing())
                {
                    showKsIntersitialAd(advertModel);
                }else
                {
                    exitHint();
                }

            }else
            {
                exitHint();
            }
        }catch (Exception e)
        {
            supportFinishAfterTransition();
        }
    }

    /**
     * Looks up the ad for the "mainad" location and shows it only for type 14; any other type does
     * nothing, and an exception finishes the activity.
     */
    private void showMainadAdv()
    {
        AdvertModel advertModel = AdvertUtils.searchFirstAdvertByLocation("mainad");

        if(advertModel == null )
        {
            return;
        }
        try
        {
            if (advertModel.getAdvert_type() == 14)
            {
                showKsIntersitialAd(advertModel);
            }
        }catch (Exception e)
        {
            supportFinishAfterTransition();
        }
    }


    private void showKsIntersitialAd(AdvertModel advertModel )
    {
        if(advertModel == null)
            return;
        // The location decides the mode: "quit", compared case-insensitively, makes manual close
        // exit the app and makes a load error fall back to the two-press exit; for any other
        // location, close and error only log.
        boolean isClose = true;
        if( advertModel.getAdvert_location().equalsIgnoreCase("quit"))
        {
            isClose = true;
        }else
        {
            isClose = false;
        }
        final boolean finalIsClose = isClose;
        KsAdConfig itAdConfig = new KsAdConfig.Builder()
                .setType(Configs.type_interstitial_ad_int)
                .setActivity(this)
                .setCallback(new KsInterstitialAdCallback() {

                    @Override
                    public void onAdManualClosed() {
                        Lg.d("onAdManualClosed()");
                        if(isAdClicked)
                            return;
                        if( finalIsClose)
                        {
                            kissAppAndExit();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        Lg.d("onAdShow()");
                    }

                    @Override
                    public void onAdPlayStart() {
                        Lg.d("onAdPlayStart()");
                    }

                    @Override
                    public void onAdPlayEnd() {
                        Lg.d("onAdPlayEnd()");
                    }

                    @Override
                    public void onSkip() {
                        Lg.d("onSkip()");
                    }

                    @Override
                    public void onAdClick() {
                        Lg.d("onAdClick()");
                        isAdClicked = true;
                    }

                    @Override
                    public void onError(int i, String s) {
                        Lg.d("onError(),code :"+ i  +" ; msg :" + s);
                        // No quit ad to show: back falls through to the two-press exit.
                        if (finalIsClose)
                            exitHint();
                    }


                })
                .build();
        // Fallback id used when the model's first param is not a valid number; Long.valueOf throws
        // NumberFormatException for null or non-numeric text, which is caught below.
        long advertId = 6056000015L;
        try
        {
            advertId = Long.valueOf(advertModel.getAdvert_param_1());
        }catch (NumberFormatException e)
        {
            e.printStackTrace();
        }

        KsAdLoadMgr.get().loadAdv(itAdConfig,advertId);
    }

    /**
     * Calls the superclass back handling directly, because this class's onBackPressed would route
     * back into showQuitAdv and show the ad again.
     */
    private void kissAppAndExit()
    {
        super.onBackPressed();
    }
}

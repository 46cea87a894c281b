/*
 * Drives a home screen for screen recording: it binds the recording, float-window, settings and
 * help controls, fills a banner from adverts or a local image, and shows the current recording
 * settings. The start buttons pass through a microphone permission request, the float-window
 * preference and overlay state, and a free-use or VIP check before opening ScreenShotActivity with
 * an orientation saved in RecordSPUtils. Overlay permission requests and the settings screen both
 * report back through onActivityResult, keyed by request codes 11111 and RECORD_SETTING_BACK.
 * EventBus events switch the start label between recording and idle, and a banner tap can route to
 * the VIP page. The fragment registers with EventBus in initView and unregisters in onDestroyView.
 */
package com.cynera.record.activity.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_base.base.BaseFragment;
import apache.rio.kluas_base.utils.PathUtils;
import apache.rio.kluas_base.utils.SPUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.feichongtech.permissions.manager.PermissionsManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.common.widget.recyclerview.adpter.AbsRecycleAdapter;
import com.cynera.record.R;
import com.cynera.record.activity.VIPCenterActivity;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.VipMsg;
import com.cynera.record.utils.FreeFeatureUtil;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.BannerImageInfo;
import com.stx.xhb.xbanner.entity.LocalImageInfo;
import com.thl.thl_advertlibrary.helper.BannerAdvertHelper;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;
import com.norbelia.floatwindow.FloatWindowInstance;
import com.norbelia.floatwindow.interfaces.ViewStateListener;
import com.norbelia.floatwindow.permission.PermissionUtil;
import com.norbelia.screenrec.HelpGuideUserActivity;
import com.norbelia.screenrec.ScreenSettingActivity;
import com.norbelia.screenrec.ScreenShotActivity;
import com.norbelia.screenrec.evt.EvtScreenStart;
import com.norbelia.screenrec.evt.EvtScreenStop;
import com.norbelia.screenrec.utils.RecordSPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LpHomeFragment extends BaseFragment implements AbsRecycleAdapter.OnItemClickListener {
    @BindView(R.id.xhu_banner)
    XBanner mXBanner;

    @BindView(R.id.ll_home_recyclerView_home)
    RecyclerView recyclerViewHome;

    @BindView(R.id.start_record_heng)
    ImageView startRecordHeng;

    @BindView(R.id.start_record_shu)
    ImageView startRecordShu;

    @BindView(R.id.ll_home_setting)
    LinearLayout llHomeSetting;

    @BindView(R.id.ll_home_help)
    LinearLayout llHomeHelp;

    @BindView(R.id.cb_changer_float_window_open_hint)
    CheckBox cbChangerFloatWindowOpenHint;

    @BindView(R.id.record_setting_1)
    TextView recordSetting1;

    @BindView(R.id.record_setting_2)
    TextView recordSetting2;

    @BindView(R.id.record_setting_3)
    TextView recordSetting3;

    @BindView(R.id.record_setting_4)
    TextView recordSetting4;

    @BindView(R.id.start_record_tv)
    TextView startRecordTv;

    @BindView(R.id.cb_float_tv)
    TextView cbFloatTv;

    /**
     * Request code for ScreenSettingActivity; onActivityResult matches it to refresh the settings
     * labels. It must stay distinct from the overlay permission code 11111 used in this class.
     */
    private final int RECORD_SETTING_BACK = 2222;

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.cb_changer_float_window_open_hint, R.id.start_record_heng,
            R.id.start_record_shu, R.id.ll_home_setting, R.id.ll_home_help})
    public void onViewClicked(View view) {
        // Routes every id listed in the OnClick annotation; help_as_text is not listed there, so
        // it only lands here if some other path calls this method with that view.
        switch (view.getId()) {
            // This case has no break, so the checkbox id falls into the help branch and opens
            // HelpGuideUserActivity the same way.
            case R.id.cb_changer_float_window_open_hint:
                // 帮助页面
            case R.id.help_as_text:
                readyGo(HelpGuideUserActivity.class);
                break;
            // Horizontal start: it requests RECORD_AUDIO first, and all of the work below runs
            // only inside the permission callback when the grant result is true; a denial does
            // nothing.
            case R.id.start_record_heng:
                ArrayList<String> permissionsList = new ArrayList<>();
                permissionsList.add(Manifest.permission.RECORD_AUDIO);
                PermissionsManager.INSTANCE.init().setPermissionsSdList(true).setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。", permissionsList)
                        .request(getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean) {
                                    // The float-window preference is checked before anything else;
                                    // if it is off, the user is sent to the overlay settings, and
                                    // the result returns through onActivityResult with code 11111.
                                    boolean hasFloatState = SPUtils.getShowFloatSate(mContext);
                                    if (hasFloatState) {
                                        // The same button stops an ongoing recording, so a second
                                        // tap while recording ends it instead of starting another.
                                        if (FloatWindowInstance.getInstance().isRecording()) {
                                            FloatWindowInstance.getInstance().stopScreenRecorder();
                                        } else if (FloatWindowInstance.getInstance().isShowFloat()) {
                                            // A free use is tried first; only when none is left
                                            // does the VIP level decide. For example, with no free
                                            // use left and userInfo.getVip() equal to 0, or
                                            // userInfo null, the user goes to VIPCenterActivity.
                                            if (FreeFeatureUtil.canUseFreeFeature(requireContext())) {
                                                // Orientation "0" is written before the activity
                                                // starts, so ScreenShotActivity can read it from
                                                // RecordSPUtils; the vertical button writes "1".
                                                RecordSPUtils.setOrientation(getActivity(), "0");
                                                startActivity(new Intent(getActivity(), ScreenShotActivity.class));
                                                // The use is recorded after startActivity, and on
                                                // the VIP path as well, so every launch is counted.
                                                FreeFeatureUtil.markFeatureUsed(requireContext());
                                            } else {
                                                if (MainApplication.userInfo != null && MainApplication.userInfo.getVip() > 0) {
                                                    RecordSPUtils.setOrientation(getActivity(), "0");
                                                    startActivity(new Intent(getActivity(), ScreenShotActivity.class));
                                                    FreeFeatureUtil.markFeatureUsed(requireContext());
                                                } else {
                                                    Intent intent = new Intent(getContext(), VIPCenterActivity.class);
                                                    startActivity(intent);
                                                }
                                            }

                                        } else {
                                            // This is reached when the preference is on but the
                                            // float window is not showing.
                                            showOpenFloatDialog();
                                        }
                                    } else {
                                        PermissionUtil.requestSettingCanDrawOverlays(LpHomeFragment.this, 11111);
                                    }
                                }
                                return null;
                            }
                        });
                break;
            // Vertical start repeats the horizontal flow step by step, with a wider permission
            // explanation and orientation "1". Changes to one branch must be copied to the other.
            case R.id.start_record_shu: {
                ArrayList<String> permissionsList1 = new ArrayList<>();
                permissionsList1.add(Manifest.permission.RECORD_AUDIO);
                PermissionsManager.INSTANCE.init().setPermissionsSdList(true).setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。\n麦克风权限：用于本机录屏功能时录制音频", permissionsList1)
                        .request(getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean) {
                                    boolean hasFloatState = SPUtils.getShowFloatSate(mContext);
                                    if (hasFloatState) {
                                        if (FloatWindowInstance.getInstance().isRecording()) {
                                            FloatWindowInstance.getInstance().stopScreenRecorder();
                                        } else if (FloatWindowInstance.getInstance().isShowFloat()) {
                                            if (FreeFeatureUtil.canUseFreeFeature(requireContext())) {
                                                RecordSPUtils.setOrientation(getActivity(), "1");
                                                startActivity(new Intent(getActivity(), ScreenShotActivity.class));
                                                FreeFeatureUtil.markFeatureUsed(requireContext());
                                            } else {
                                                if (MainApplication.userInfo != null && MainApplication.userInfo.getVip() > 0) {
                                                    RecordSPUtils.setOrientation(getActivity(), "1");
                                                    startActivity(new Intent(getActivity(), ScreenShotActivity.class));
                                                    FreeFeatureUtil.markFeatureUsed(requireContext());
                                                } else {
                                                    Intent intent = new Intent(getContext(), VIPCenterActivity.class);
                                                    startActivity(intent);
                                                }
                                            }
                                        } else {
                                            showOpenFloatDialog();
                                        }
                                    } else {
                                        PermissionUtil.requestSettingCanDrawOverlays(LpHomeFragment.this, 11111);
                                    }
                                }
                                return null;
                            }
                        });
            }
            break;
            case R.id.ll_home_setting:
                // Started for a result so that onActivityResult refreshes the labels on return. It
                // does this for any resultCode, including a cancelled settings screen.
                startActivityForResult(new Intent(getActivity(), ScreenSettingActivity.class), RECORD_SETTING_BACK);
                break;
            case R.id.ll_home_help:
                ToastUtils.showShort("帮助功能抓紧开发中");
                break;
        }
    }

    /**
     * The directory is created with mkdirs only when it is absent, and the File is returned
     * whether or not mkdirs succeeded. The context argument is not read.
     */
    private static File getSavingDir(Context context) {
        File dir = new File(PathUtils.PATH_RECORD_VIDEO);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_lp;
    }

    @Override
    protected void initView(View view) {
        // The returned instance is discarded. It is fetched here before initialHintSwitch, which
        // can open the float window through that same instance.
        FloatWindowInstance.getInstance();
        initialHintSwitch();
        createFloatWindowManager();
        // Registration is paired with the unregister in onDestroyView. EventBus rejects a second
        // registration of the same subscriber, so initView must not run again without
        // onDestroyView in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // 获取广告
        showBannerAdvert();
        // RecordSPUtils is initialised before setScreenSetting reads the resolution, bitrate,
        // frame rate and audio flag from it; this order must be kept.
        RecordSPUtils.initRecordSPUtils(getActivity());
        setScreenSetting();
    }


    /**
     * 初始化开关
     **/
    private void initialHintSwitch() {
        cbChangerFloatWindowOpenHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle is computed from the persisted preference rather than the checkbox's
                // own checked state, so the stored value is the source of truth.
                boolean hasFloatState = SPUtils.getShowFloatSate(mContext);
                updateFloatWindow(!hasFloatState);
            }
        });
        // Applies the stored state at startup. If the preference is on but overlay permission has
        // been revoked, this immediately sends the user to the overlay settings.
        initFloatWindow();
    }

    // 初始化悬浮状态
    private void initFloatWindow() {
        updateFloatWindow(SPUtils.getShowFloatSate(mContext));
    }

    // 修改悬浮框
    private void updateFloatWindow(boolean floatState) {
        // Turning on only persists and opens the window once overlay permission exists; otherwise
        // the request goes out and permissionResultOnFloatWindow finishes the job. Turning off
        // always persists false and hides a visible window.
        if (floatState) {
            if (PermissionUtil.hasPermission(mContext)) {
                cbChangerFloatWindowOpenHint.setChecked(floatState);
                SPUtils.setShowFloatState(mContext, floatState);
                cbFloatTv.setText("悬浮框已开启");
                openFloatWindow();
            } else {
                PermissionUtil.requestSettingCanDrawOverlays(this, 11111);
            }
        } else {
            cbChangerFloatWindowOpenHint.setChecked(floatState);
            SPUtils.setShowFloatState(mContext, floatState);
            cbFloatTv.setText("悬浮框关闭");
            if (FloatWindowInstance.getInstance().isShowFloat()) {
                FloatWindowInstance.getInstance().hideFloat();
            }
        }
    }

    // 悬浮框操作
    private void permissionResultOnFloatWindow() {
        // Runs after the overlay settings screen returns, with code 11111. A grant turns
        // everything on and opens the window; a refusal shows a toast and forces the preference
        // and checkbox off, so the stored state never claims a window that cannot be drawn.
        if (PermissionUtil.hasPermissionOnActivityResult(mContext)) {
            cbChangerFloatWindowOpenHint.setChecked(true);
            SPUtils.setShowFloatState(mContext, true);
            cbFloatTv.setText("悬浮框已开启");
            openFloatWindow();
        } else {
            ToastUtils.showShort("未授权开启悬浮框");
            cbChangerFloatWindowOpenHint.setChecked(false);
            SPUtils.setShowFloatState(mContext, false);
            cbFloatTv.setText("悬浮框关闭");
            if (FloatWindowInstance.getInstance().isShowFloat()) {
                FloatWindowInstance.getInstance().hideFloat();
            }
        }
    }


    // 获取广告
    public void showBannerAdvert() {
        //获取广告数据
        List<AdvertModel> advertModelList = AdvertUtils.searchAdvertByLocation("banner");
        //创建数据源
        List bannerItems = new ArrayList<>();
        // A null or empty advert list falls back to a single local banner image, so the banner
        // always has at least one item.
        if (advertModelList != null && advertModelList.size() > 0) {
            //有数据，则显示广告列表
            for (AdvertModel model : advertModelList) {
                bannerItems.add(new BannerImageInfo(model));
                // showAdvertRecord is called once for each advert as it is added, before the
                // banner shows anything.
                AdvertUtils.showAdvertRecord(getActivity(), model);
            }
        } else {
            //无数据，则展示本地默认图
            bannerItems.add(new LocalImageInfo(R.mipmap.image_home_banner));
        }
        // The layout given here supplies each page's root view, which loadImage below casts to
        // RelativeLayout; the layout must keep a RelativeLayout root or the cast fails.
        mXBanner.setBannerData(R.layout.fhad_item_banner, bannerItems);
        //开始广告相关展示
        mXBanner.loadImage((banner, model, view, position) -> {
            //处理广告，并展示
            RelativeLayout container = (RelativeLayout) view;
            // Page views can be reused between positions, so old children are cleared before the
            // new content is added.
            container.removeAllViews();
            if (model instanceof BannerImageInfo) {
                AdvertModel advertModel = (AdvertModel) ((BannerImageInfo) model).getXBannerUrl();
                // The helper field is created when the fragment is constructed, so it is set by
                // the time this callback runs, and the host must be an AppCompatActivity.
                helper.showAdvertModelItem((AppCompatActivity) getActivity(), container, advertModel);
            } else if (model instanceof LocalImageInfo) {
                ImageView imgLocal = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                // Index 0 places the image below any other child. MATCH_PARENT width with
                // WRAP_CONTENT height, centred in the parent, lets Glide size the drawable to the
                // page width.
                container.addView(imgLocal, 0, params);

                int drawableId = ((LocalImageInfo) model).getXBannerUrl();
                //do fill banner with LoacalImageInfo
                Glide.with(view.getContext()).load(drawableId).into(imgLocal);
            }

        });
        //点击事件时，发送点击统计，并跳转
        mXBanner.setOnItemClickListener((banner, model, view, position) -> {
            if (model instanceof BannerImageInfo) {
                AdvertModel advertModel = (AdvertModel) ((BannerImageInfo) model).getXBannerUrl();
                // Adverts of type 4 get no click handling here; every other type is passed to
                // AdvertUtils.clickAdvert.
                if (advertModel.getAdvert_type() != 4) {
                    //除app类型，其他类型进行统计上报/跳转操作
                    AdvertUtils.clickAdvert((AppCompatActivity) getActivity(), advertModel);
                }
            } else if (model instanceof LocalImageInfo) {
                //本地VIP图片跳转至Vip页面
                EventBus.getDefault().post(new VipMsg());
            }
        });
        // Autoplay starts only after the data, loader and click listener are all set.
        mXBanner.startAutoPlay();//开始滚动
    }

    // 广告帮助类
    BannerAdvertHelper helper = new BannerAdvertHelper();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled regardless of resultCode. Codes 11111 come from the
        // float-window toggle and from the start buttons, and RECORD_SETTING_BACK comes from the
        // settings screen.
        switch (requestCode) {
            case 11111:
                permissionResultOnFloatWindow();
                break;
            case RECORD_SETTING_BACK:
                setScreenSetting();
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes the four settings labels from RecordSPUtils. It runs from initData and again after
     * the settings screen returns.
     */
    private void setScreenSetting() {
        LogUtils.d("setScreenSetting bit " + RecordSPUtils.getVideoBitrate(getActivity())
                + ",frame = " + RecordSPUtils.getVideoFramerate(getActivity()));
        recordSetting1.setText(getResolutionHeight(RecordSPUtils.getVideoResolution(getActivity())) + "p");
        // setFlags replaces every paint flag with the underline flag alone, which clears
        // anti-aliasing; the setAntiAlias(true) after it turns that back on. Each label repeats
        // this pair.
        recordSetting1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        recordSetting1.getPaint().setAntiAlias(true);//抗锯齿

        recordSetting2.setText(RecordSPUtils.getVideoBitrate(getActivity()) + "(kps)");
        recordSetting2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        recordSetting2.getPaint().setAntiAlias(true);//抗锯齿

        recordSetting3.setText(RecordSPUtils.getVideoFramerate(getActivity()) + "(fps)");
        recordSetting3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        recordSetting3.getPaint().setAntiAlias(true);//抗锯齿

        // Shows the open-audio wording when audio recording is enabled and the mute wording
        // otherwise.
        recordSetting4.setText(RecordSPUtils.isOpenAudioRecord(getActivity()) ? "开启" : "静音");
        recordSetting4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        recordSetting4.getPaint().setAntiAlias(true);//抗锯齿

    }

    // 获取分辨率数据
    private int getResolutionHeight(String videoResolution) {
        // An empty or null value throws IllegalStateException and a value without exactly two
        // parts throws IllegalArgumentException. A non-numeric height makes parseInt throw
        // NumberFormatException, and none of these is caught in setScreenSetting.
        if (TextUtils.isEmpty(videoResolution)) {
            throw new IllegalStateException();
        }
        String[] split = videoResolution.split("x");
        if (split.length != 2) {
            throw new IllegalArgumentException();
        }
        // The second part is taken as the height, for example "1280x720" splits into ["1280",
        // "720"] and returns 720, which setScreenSetting shows as "720p".
        return Integer.parseInt(split[1]);
    }

    private void pickVideoResultCut(String pickVideoResult, boolean isOrient) {

    }

    private void pickVideoResultWater(String pickVideoResult) {
        try {
            // isEmpty is tested first so that no File is built from an empty or null path. A toast
            // appears for a missing file, and any exception is only printed.
            if (TextUtils.isEmpty(pickVideoResult) || !new File(pickVideoResult).exists()) {
                ToastUtils.showShort("视频文件不存在,请重新选择");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pickVideoResultEdit(Intent data) {

    }

    @Override
    public void onItemClick(int position, View view) {

    }

    private void pickVideo(int REQUEST_CODE) {
    }

    private void startPreviewLpVideo(String path, boolean isOrient) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvtScreenStart(EvtScreenStart evtScreenStart) {
        // Sends the whole task to the background once recording starts, so the recording shows
        // what lies behind the app. This needs the fragment to be attached, because getActivity()
        // is dereferenced directly.
        getActivity().moveTaskToBack(true);
        startRecordTv.setText("停止录屏");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvtScreenStop(EvtScreenStop evtScreenStop) {
        // Restores the idle label; the start buttons themselves check
        // FloatWindowInstance.isRecording rather than this text.
        startRecordTv.setText("开始录屏");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipMsg(VipMsg vipMsg) {
        startActivity(new Intent(getContext(), VIPCenterActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops the EventBus handlers above from touching views after they are
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void createFloatWindowManager() {
        // Registers this fragment's listener with the shared instance, which keeps its own
        // reference to it.
        FloatWindowInstance.getInstance().setViewStateListener(mViewStateListener);
    }

    /**
     * The listener is a field initialiser, so it exists before initView calls
     * createFloatWindowManager. Each callback only writes a debug log.
     */
    private ViewStateListener mViewStateListener = new ViewStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {
            LogUtils.d("onPositionUpdate: x=" + x + " y=" + y);
        }

        @Override
        public void onShow() {
            LogUtils.d("ViewStateListener onShow");
        }

        @Override
        public void onHide() {
            LogUtils.d("ViewStateListener onHide");
        }

        @Override
        public void onDismiss() {
            LogUtils.d("ViewStateListener onDismiss");
        }

        @Override
        public void onMoveAnimStart() {
            LogUtils.d("ViewStateListener onMoveAnimStart");
        }

        @Override
        public void onMoveAnimEnd() {
            LogUtils.d("ViewStateListener onMoveAnimEnd");
        }

        @Override
        public void onBackToDesktop() {
            LogUtils.d("ViewStateListener onBackToDesktop");
        }
    };

    private void openFloatWindow() {
        // Called only after overlay permission is confirmed, from updateFloatWindow or
        // permissionResultOnFloatWindow.
        FloatWindowInstance.getInstance().openFloat();
    }

    private void showOpenFloatDialog() {
    }
}

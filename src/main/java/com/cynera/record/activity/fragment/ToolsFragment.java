/*
 * Hosts the tools tab: a banner of server-supplied or local images on top and a set of tool
 * entries below, each opening a video screen. initView binds the views, and initEvent attaches
 * click handlers to those fields, so it has to run after initView. initData fetches advert
 * records, caches them with LitePal and passes them to showAdvertModel, which rebuilds the banner.
 * Most tool rows go through a storage permission request and then checkAndUseButton, which keeps a
 * per-key date in SharedPreferences: the first use each day goes through, and a later same-day use
 * by a non-VIP user goes to the VIP center. The camera-puzzle row checks camera and microphone
 * permissions itself and continues in onRequestPermissionsResult.
 */
package com.cynera.record.activity.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.feichongtech.permissions.manager.PermissionsManager;

import com.bumptech.glide.Glide;
import com.green.mainlibrary.app.BaseFragment;
import com.green.mainlibrary.info.PackageUtilLib;
import com.cynera.record.R;
import com.cynera.record.activity.EditVedioActivity;
import com.cynera.record.activity.VIPCenterActivity;
import com.cynera.record.activity.VideoChooseActivity;
import com.cynera.record.activity.VideoLinkMarkEraseActivity;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.huawei.hms.videoeditor.ui.api.VideoEditorLaunchOption;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.BannerImageInfo;
import com.stx.xhb.xbanner.entity.LocalImageInfo;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;
import com.norbelia.screenrec.HelpEditVideoActivity;
import com.norbelia.screenrec.HelpGuideUserActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.litepal.LitePal;

/**
 * Every view field below stays null until initView runs, so any handler or helper that touches
 * them depends on initView having run first.
 */
public class ToolsFragment extends BaseFragment {

    /**
     * Rebuilt by every showAdvertModel call, which replaces its click listener, its image loader
     * and its data each time.
     */
    private XBanner homeBanner;

    private ImageView lupingHelp;
    private ImageView editHelp;

    /**
     * Each of these rows except videoCameraPuzzleLinearLayout gets a storage request followed by
     * checkAndUseButton with its own key, button1 through button10 in the order they are bound in
     * initEvent.
     */
    private LinearLayout videoAddmarkLinearLayout;
    private LinearLayout videoDurationClipLinearLayout;
    private LinearLayout videoChangeAudioLinearLayout;
    private LinearLayout videoRectClipLinearLayout;
    private LinearLayout videoPuzzleLinearLayout;
    private LinearLayout videoCameraPuzzleLinearLayout;
    private LinearLayout videoFilterLinearLayout;
    private LinearLayout videoConcatLinearLayout;
    private LinearLayout videoReverseLinearLayout;
    private LinearLayout videoSpeedLinearLayout;
    private LinearLayout videoMarkAddLinearLayout;
    /**
     * Both erase images open their screens directly, with no permission step and no daily-use
     * check.
     */
    private ImageView videoLinkEraseImageView;
    private ImageView videoMarkEraseImageView;
    /**
     * Opens the editor through recorderDeal, which needs only the storage permission and skips the
     * daily limit.
     */
    private TextView rl_work;

    private int num = 0;

    @Override
    protected void initView(View view) {
        // Every id must exist in the layout from getLayoutId. A missing id leaves its field null,
        // and the matching setOnClickListener call in initEvent would then throw.
        homeBanner = view.findViewById(R.id.home_banner);

        lupingHelp = view.findViewById(R.id.luping_help);
        editHelp = view.findViewById(R.id.video_edit_help);

        // Only these lookups decide which view each field holds. The daily key in initEvent
        // follows the field, so pointing a field at another id moves that view to another key.
        videoAddmarkLinearLayout = view.findViewById(R.id.ll_video_mark_add);
        videoDurationClipLinearLayout = view.findViewById(R.id.ll_shichangjiancai);
        videoChangeAudioLinearLayout = view.findViewById(R.id.ll_hot_peiyue);
        videoRectClipLinearLayout = view.findViewById(R.id.ll_quyujiancai);
        videoPuzzleLinearLayout = view.findViewById(R.id.ll_sucaipinjie);
        videoCameraPuzzleLinearLayout = view.findViewById(R.id.ll_hepai);
        videoFilterLinearLayout = view.findViewById(R.id.ll_lvjing);
        videoConcatLinearLayout = view.findViewById(R.id.ll_hot_pinjie);
        videoReverseLinearLayout = view.findViewById(R.id.ll_daofang);
        videoSpeedLinearLayout = view.findViewById(R.id.ll_biansu);
        videoMarkAddLinearLayout = view.findViewById(R.id.ll_shipshuiyin);

        videoLinkEraseImageView = view.findViewById(R.id.link_qushuiyin);
        videoMarkEraseImageView = view.findViewById(R.id.wuhen_qushuiyin);
        rl_work = view.findViewById(R.id.rl_work);
    }

    @Override
    protected void initData() {
        // Requests the advert list for this package name. Only a non-null response with a
        // non-empty data list touches the cache and the banner, so an empty response leaves
        // whatever the banner already shows.
        MethodsRequest.updateAdvert(PackageUtilLib.getInstance().getPackageName(), new BaseObserver<BaseEntity<List<AdvertModel>>>() {
            @Override
            public void onNext(BaseEntity<List<AdvertModel>> listBaseEntity) {
                if (listBaseEntity != null) {
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        try {
                            // Old rows are deleted before the new list is saved, so the local
                            // table holds only the latest list. An exception from either step is
                            // caught, and the banner is still rebuilt from the in-memory list.
                            LitePal.deleteAll(AdvertModel.class);
                        } catch (Exception e) {
                        }

                        try {
                            LitePal.saveAll(listBaseEntity.getData());
                        } catch (Exception e) {
                        }
                        showAdvertModel(listBaseEntity.getData());
                    }
                }

            }
        });

        // Shows the banner with no remote list, which takes the branch that displays the single
        // local image. This call does not wait for the request above.
        showAdvertModel(null);
    }

    @Override
    protected void initEvent() {
        // Both help icons open their guide screens without any permission request.
        lupingHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGo(HelpGuideUserActivity.class);
            }
        });

        editHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGo(HelpEditVideoActivity.class);
            }
        });

        videoAddmarkLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each click builds a new storage request. Only a true result reaches
                // checkAndUseButton, and a false one does nothing. The key must match a case in
                // performButtonAction: an unknown key would still update the preferences and might
                // open the VIP center, but it would launch no editor.
                PermissionsManager.INSTANCE.init().setPermissionsSdList(true)
                        .setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。", new ArrayList<>())
                        .request(getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean) {
                                    checkAndUseButton("button1");
                                }
                                return null;
                            }
                        });
            }
        });

        videoDurationClipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works like the row above but uses key button2. Each key keeps its own date, so
                // using one tool does not use up another tool's first use of the day.
                PermissionsManager.INSTANCE.init().setPermissionsSdList(true)
                        .setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。", new ArrayList<>())
                        .request(getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean) {
                                    checkAndUseButton("button2");
                                }
                                return null;
                            }
                        });

            }
        });

        videoChangeAudioLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionsManager.INSTANCE.init().setPermissionsSdList(true)
                        .setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。", new ArrayList<>())
                        .request(getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean) {
                                    checkAndUseButton("button3");
                                }
                                return null;
                            }
                        });

            }
        });

        videoRectClipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionsManager.INSTANCE.init().setPermissionsSdList(true)
                        .setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。", new ArrayList<>())
                        .request(getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean) {
                                    checkAndUseButton("button4");
                                }
                                return null;
                            }
                        });

            }
        });

        videoPuzzleLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionsManager.INSTANCE.init().setPermissionsSdList(true)
                        .setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。", new ArrayList<>())
                        .request(getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean) {
                                    checkAndUseButton("button5");
                                }
                                return null;
                            }
                        });

            }
        });

        videoCameraPuzzleLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips the storage request and the daily check. Camera and microphone access are
                // checked instead.
                checkPermissionAndJumpToCameraPuzzleActivity();
            }
        });

        videoFilterLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionsManager.INSTANCE.init().setPermissionsSdList(true)
                        .setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。", new ArrayList<>())
                        .request(getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean) {
                                    checkAndUseButton("button6");
                                }
                                return null;
                            }
                        });
            }
        });

        videoConcatLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionsManager.INSTANCE.init().setPermissionsSdList(true)
                        .setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。", new ArrayList<>())
                        .request(getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean) {
                                    checkAndUseButton("button7");
                                }
                                return null;
                            }
                        });

            }
        });

        videoReverseLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionsManager.INSTANCE.init().setPermissionsSdList(true)
                        .setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。", new ArrayList<>())
                        .request(getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean) {
                                    checkAndUseButton("button8");
                                }
                                return null;
                            }
                        });

            }
        });

        videoSpeedLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionsManager.INSTANCE.init().setPermissionsSdList(true)
                        .setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。", new ArrayList<>())
                        .request(getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean) {
                                    checkAndUseButton("button9");
                                }
                                return null;
                            }
                        });

            }
        });

        videoMarkAddLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionsManager.INSTANCE.init().setPermissionsSdList(true)
                        .setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。", new ArrayList<>())
                        .request(getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                if (aBoolean) {
                                    checkAndUseButton("button10");
                                }
                                return null;
                            }
                        });

            }
        });

        videoLinkEraseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the host activity to the link-erase screen's own start helper.
                VideoLinkMarkEraseActivity.actionStart(getActivity());
            }
        });

        videoMarkEraseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP makes Android reuse a VideoChooseActivity already in the task and
                // close the activities above it. The operation_type extra carries the
                // watermark-erase constant to that screen.
                Intent intent = new Intent(getContext(), VideoChooseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoWaterMarkErase);
                startActivity(intent);
            }
        });

        rl_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same editor target whether or not another tool was used today.
                recorderDeal();
            }
        });
    }

    /**
     * The callback opens EditVedioActivity only when the request reports true. Denial leaves the
     * user on this tab with no message.
     */
    private void recorderDeal() {
        PermissionsManager.INSTANCE.init().setPermissionsSdList(true)
                .setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。", new ArrayList<>())
                .request(getContext(), new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        if (aBoolean) {
                            readyGo(EditVedioActivity.class);
                        }
                        return null;
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Null or empty input, or a list with no banner-located adverts, all end in one local image
     * that leads to the VIP center when tapped.
     */
    private void showAdvertModel(List<AdvertModel> advertModels) {
        // Remote entries report the click through AdvertUtils with their AdvertModel. Local
        // entries open the VIP center instead.
        homeBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (model instanceof BannerImageInfo) {
                    BannerImageInfo imageInfo = (BannerImageInfo) model;
                    // The BannerImageInfo objects built below wrap an AdvertModel, so the payload
                    // is cast back to that type here and in the loader.
                    AdvertModel advertModel = (AdvertModel) imageInfo.getXBannerUrl();
                    AdvertUtils.clickAdvert(mContext, advertModel);
                } else if (model instanceof LocalImageInfo) {
                    startActivity(new Intent(getContext(), VIPCenterActivity.class));
                }
            }
        });
        // Local to this call, so a second showAdvertModel call starts empty and reports each
        // advert again.
        List<AdvertModel> showAds = new ArrayList<>();
        homeBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                // FIT_CENTER scales the whole picture into the view without cropping, so images
                // with a different aspect ratio leave empty margins.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (model instanceof BannerImageInfo) {
                    BannerImageInfo imageInfo = (BannerImageInfo) model;
                    AdvertModel advertModel = (AdvertModel) imageInfo.getXBannerUrl();
                    // advert_param_0 is used as the image source handed to Glide.
                    Glide.with(view.getContext())
                            .load(advertModel.getAdvert_param_0())
                            .into(imageView);
                    // The banner calls this loader again as it cycles through pages, so showAdvert
                    // is reported only the first time each advert is seen in this list.
                    if (!showAds.contains(advertModel)) {
                        showAds.add(advertModel);
                        AdvertUtils.showAdvert(mContext, advertModel, imageView);
                    }
                } else if (model instanceof LocalImageInfo) {
                    LocalImageInfo imageInfo = (LocalImageInfo) model;
                    // For local entries the payload is a drawable resource id, which Glide loads
                    // directly.
                    int imageResId = imageInfo.getXBannerUrl();
                    Glide.with(view.getContext())
                            .load(imageResId)
                            .into(imageView);
                }
            }
        });
        // Example: three adverts, one with location "banner" and two with another or null
        // location, give a one-item banner. Only exact, case-sensitive matches with "banner" are
        // kept.
        if (advertModels != null && advertModels.size() > 0) {
            List<BannerImageInfo> models = new ArrayList<>();
            for (AdvertModel model : advertModels) {
                if (model.getAdvert_location() != null && model.getAdvert_location().equals("banner")) {
                    models.add(new BannerImageInfo(model));
                }
            }
            // If filtering leaves nothing, the same single local image as the null case is used.
            if (models.size() > 0) {
                homeBanner.setBannerData(models);
            } else {
                List<LocalImageInfo> list = new ArrayList<>();
                list.add(new LocalImageInfo(R.mipmap.image_jiagongchang_banner));
                homeBanner.setBannerData(list);
            }
        } else {
            List<LocalImageInfo> list = new ArrayList<>();
            list.add(new LocalImageInfo(R.mipmap.image_jiagongchang_banner));
            homeBanner.setBannerData(list);
        }
        // Called at the end of every rebuild, so the carousel keeps cycling after new data
        // arrives.
        homeBanner.startAutoPlay();
    }

    /**
     * Collects only the permissions not yet granted, so the request dialog asks just for what is
     * missing.
     */
    private void checkPermissionAndJumpToCameraPuzzleActivity() {
        String[] permissionItems = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        List<String> permissionList = new ArrayList<>();
        for (String it : permissionItems) {
            // getActivity() must be non-null here, so this runs only while the fragment is
            // attached.
            if (ContextCompat.checkSelfPermission(getActivity(), it) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(it);
            }
        }
        if (!permissionList.isEmpty()) {//存在未授予的权限，发起请求
            // Requesting through the fragment sends the answer to this fragment's
            // onRequestPermissionsResult with the same code.
            requestPermissions(permissionList.toArray(new String[permissionList.size()]), REQUEST_CODE_PERMISSION);
        } else {//请求的权限全部授予了
            // Same intent as the one built after a successful request, so both routes open the
            // chooser in camera-puzzle mode.
            Intent intent = new Intent(getContext(), VideoChooseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoCameraPuzzle);
            startActivity(intent);
        }
    }


    /**
     * Ties the request above to requestPermissionResult. Results with any other code are ignored
     * by this class.
     */
    private static final int REQUEST_CODE_PERMISSION = 4900;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Kept protected and separate so a subclass can change how results are handled without
        // overriding the framework callback.
        requestPermissionResult(requestCode, permissions, grantResults);
    }

    protected void requestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array means the request was interrupted, so nothing happens and
        // the user stays on this tab.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            List<String> permissionDeniedList = new ArrayList<>();
            // Example: if only RECORD_AUDIO was requested because CAMERA was already granted, both
            // arrays have one entry. A denial puts RECORD_AUDIO in the list and the dialog is
            // shown.
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    permissionDeniedList.add(permission);
                }
            }
            if (permissionDeniedList.isEmpty()) {
                Intent intent = new Intent(getContext(), VideoChooseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoCameraPuzzle);
                startActivity(intent);
            } else {
                // Offers a jump to system settings. Declining closes the dialog without opening
                // the chooser.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("请授予媒体库读取权限，否则功能将无法正常使用！\n是否前往授予应用授予权限？");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // On API 9 and above it opens this app's details page in system settings.
                        // The other branch targets the settings app's InstalledAppDetails screen
                        // by class name.
                        if (Build.VERSION.SDK_INT >= 9) {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getContext().getPackageName());
                        }
                        // NEW_TASK, added above, starts the settings screen in its own task.
                        getActivity().startActivity(intent);
                    }

                });
                // A null listener just dismisses the dialog. Because setCancelable(false) blocks
                // back and outside taps, the user must press one of the two buttons.
                builder.setNegativeButton("否", null);
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    /**
     * Launches the video editor screen from MediaApplication, passing start mode 1 through the
     * launch option unchanged.
     */
    private void EditVedio() {

        VideoEditorLaunchOption option = new VideoEditorLaunchOption.Builder().setStartMode(1).build();
        MediaApplication.getInstance().launchEditorActivity(getContext(), option);

    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so state must not be
     * passed in here.
     */
    public ToolsFragment() {
    }

    @Override
    protected int getLayoutId() {
        // The layout that initView's id lookups run against.
        return R.layout.fragment_tools;
    }


    // 每日首次使用直接执行，当日再次使用时非VIP跳转会员中心
    private void checkAndUseButton(String buttonKey) {
        // Each key uses two private entries in "button_prefs": a boolean under the key itself and
        // the last-use date under key + "_date".
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("button_prefs", Context.MODE_PRIVATE);
        // The empty default never equals a formatted date, so a key that was never used takes the
        // first-use branch.
        String date = sharedPreferences.getString(buttonKey + "_date", "");
        sharedPreferences.getBoolean(buttonKey, false);

        // 检查日期是否变化，如果变化则重置 SharedPreferences
        String currentDate = getCurrentDate();
        // Example: a key last used on an earlier day, or never, takes this branch, stores today's
        // date and opens the editor for everyone. A second tap that same day finds the matching
        // date and goes through the VIP check.
        if (!date.equals(currentDate)) {
            // 重置 SharedPreferences
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(buttonKey, false);
            editor.putString(buttonKey + "_date", currentDate);
            // apply() writes to disk in the background. The in-memory values change at once, so a
            // quick second tap already sees today's date.
            editor.apply();
            // 日期变化，重置成功，执行按钮操作
            performButtonAction(buttonKey);
        } else {
            // 日期未变化，记录使用状态
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The boolean is set to true on every same-day use, whether or not the user turns out
            // to be VIP.
            editor.putBoolean(buttonKey, true);
            editor.apply();
            // 检查是否是 VIP
            if (MainApplication.userInfo != null && MainApplication.userInfo.getVip() > 0) {
                // 是 VIP，直接执行按钮操作
                performButtonAction(buttonKey);
            } else {

                // Reached when userInfo is null or getVip() is zero or below. The tool does not
                // open, and the date stays, so later taps that day also land here.
                startActivity(new Intent(getContext(), VIPCenterActivity.class));
            }
        }
    }

    // 获取当前日期
    private String getCurrentDate() {
        // Formats the device's current local date, so the daily reset follows the device clock and
        // time zone. A new formatter is made on each call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date());
    }

    // 执行按钮操作
    private void performButtonAction(String buttonKey) {
        // Every one of the ten keys opens the same editor. A key that matches no case runs
        // nothing, because there is no default branch.
        switch (buttonKey) {
            case "button1":
                EditVedio();
                // 执行按钮1的操作
                break;
            case "button2":
                EditVedio();
                // 执行按钮2的操作
                break;
            case "button3":
                EditVedio();
                // 执行按钮3的操作
                break;

            case "button4":
                EditVedio();
                break;
            case "button5":
                EditVedio();
                // 执行按钮5的操作
                break;
            case "button6":
                EditVedio();
                // 执行按钮6的操作
                break;
            case "button7":
                EditVedio();
                // 执行按钮7的操作
                break;
            case "button8":
                EditVedio();
                // 执行按钮8的操作
                break;
            case "button9":
                EditVedio();
                // 执行按钮9的操作
                break;
            case "button10":
                EditVedio();
                // 执行按钮10的操作
                break;

        }
    }
}

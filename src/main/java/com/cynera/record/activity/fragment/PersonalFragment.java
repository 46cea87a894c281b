/*
 * Drives the personal-profile tab. It binds the account header and menu rows, then refills the
 * header from the shared application user info whenever the fragment resumes, becomes visible, or
 * receives an EventBus user-update event. Each refresh also requests share configuration, which is
 * kept in a field and in preferences, while a background thread turns its icon URL into a bitmap
 * for the first share channel. The update row checks the server version against the installed one,
 * then either opens a market or downloads the APK and checks its MD5 before installing. EventBus
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.cynera.record.activity.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import apache.rio.kluas_base.utils.PackageUtil;
import apache.rio.kluas_base.utils.SPUtils;
import apache.rio.kluas_third.qq.TencentHelper;
import apache.rio.kluas_third.qq.TencentListener;
import apache.rio.kluas_third.wx.WXchatListener;
import apache.rio.kluas_third.wx.net.WxRequest;
import apache.rio.kluas_update.listener.UpdateListener;
import apache.rio.kluas_update.net.AppHttpReq;
import apache.rio.kluas_update.utils.ApplicationUtil;

import com.bumptech.glide.Glide;
import com.green.mainlibrary.app.BaseFragment;
import com.green.mainlibrary.utils.BitmapUtils;
import com.cynera.record.R;
import com.cynera.record.activity.ConsumerActivity;
import com.cynera.record.activity.LoginActivity;
import com.cynera.record.activity.MyMadesActivity;
import com.cynera.record.activity.MyTemplateCollectionActivity;
import com.cynera.record.activity.SettingActivity;
import com.cynera.record.activity.SuggestionActivity;
import com.cynera.record.activity.VIPCenterActivity;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.response.ConfigPackageUpdateVo;
import com.cynera.record.bean.response.ConfigShareVo;
import com.cynera.record.bean.response.UserVo;
import com.cynera.record.dialog.ShareDialog;
import com.cynera.record.dialog.UpdateDialog;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.utils.MyUtils;
import com.cynera.record.view.CustomProgressDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields are assigned in initView; initData tolerates them being null, but initEvent
 * dereferences them directly and so depends on initView having run first.
 */
public class PersonalFragment extends BaseFragment {
    private ImageView vipFlagImageView, accountAvatarImageView, payToVipImageView;
    private TextView accountNameTextView, vipInfoTextView;
    private LinearLayout shareToFriendLinearLayout;
    private LinearLayout myMadesLinearLayout;
    private LinearLayout collectionLinearLayout;
    private LinearLayout feedbackLinearLayout, upgradeLinearLayout, contactUsLinearLayout, settingLinearLayout;
    /**
     * Guards against overlapping share requests: set before the request and cleared on the
     * success, failure and error paths of the observer.
     */
    private boolean isShareInfoFetching;
    /**
     * Volatile because the background thread in initShare writes it and the main thread reads it
     * in doSharedToWX; it stays null until that download finishes.
     */
    private volatile Bitmap wechatShareImage;
    /**
     * Null until the first successful share response; each share method uses null as the signal
     * that no config is available yet.
     */
    private ConfigShareVo configShareVo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initView(View view) {
        vipFlagImageView = view.findViewById(R.id.iv_vip_flag);
        accountAvatarImageView = view.findViewById(R.id.iv_avatar);
        accountNameTextView = view.findViewById(R.id.tv_name);
        vipInfoTextView = view.findViewById(R.id.tv_vip_info);
        payToVipImageView = view.findViewById(R.id.iv_pay_to_vip);

        shareToFriendLinearLayout = view.findViewById(R.id.ll_share);
        myMadesLinearLayout = view.findViewById(R.id.ll_mades);
        collectionLinearLayout = view.findViewById(R.id.ll_collection);

        feedbackLinearLayout = view.findViewById(R.id.ll_feedback);
        upgradeLinearLayout = view.findViewById(R.id.ll_upgrade);
        contactUsLinearLayout = view.findViewById(R.id.ll_contact_us);
        settingLinearLayout = view.findViewById(R.id.ll_setting);

        // The subscriber method onUpdateUserEvent receives events only between this call and the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initData() {
        // setUserVisibleHint can be called before the view exists, so initData may run with these
        // fields still null and must return early.
        if (accountAvatarImageView == null || accountNameTextView == null || payToVipImageView == null) return;
        // Also skips the refresh while the header is not attached to a window, so a hint change on
        // a detached view does not touch it.
        if (!accountAvatarImageView.isAttachedToWindow()) return;
        // The not-logged-in branch can still show VIP details if the cached userInfo carries vip >
        // 0.
        if (!MyUtils.isLogin()) {
            //未登录用户
            if (MainApplication.userInfo != null && MainApplication.userInfo.getVip() > 0) {
                //未登录用户但是会员标识为会员
                accountAvatarImageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_touxiang));
                // Display name falls back from nickname to mobile to the numeric id; an empty
                // nickname and a null mobile with id 42 show "42".
                if (MainApplication.userInfo.getNickname() != null && MainApplication.userInfo.getNickname().length() > 0) {
                    accountNameTextView.setText(MainApplication.userInfo.getNickname());
                } else if (MainApplication.userInfo.getMobile() != null && MainApplication.userInfo.getMobile().length() > 0) {
                    accountNameTextView.setText(MainApplication.userInfo.getMobile());
                } else {
                    accountNameTextView.setText(MainApplication.userInfo.getId() + "");
                }
                String vipExpireDate = MainApplication.userInfo.getVipExpireDate();
                // A date beginning with "9999" shows the permanent-member label. Any other value,
                // including null, is appended to the expiry label, and Java string concatenation
                // renders null as "null".
                if (vipExpireDate != null && vipExpireDate.startsWith("9999")) {
                    vipExpireDate = "永久会员";
                } else {
                    vipExpireDate = "会员到期日：" + vipExpireDate;
                }
                vipInfoTextView.setText(vipExpireDate);
                vipFlagImageView.setVisibility(View.VISIBLE);
                vipInfoTextView.setVisibility(View.VISIBLE);
            } else {
                accountAvatarImageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_touxiang));
                accountNameTextView.setText("未登录用户");
                vipFlagImageView.setVisibility(View.INVISIBLE);
                vipInfoTextView.setVisibility(View.GONE);
            }
        } else {
            //已登录用户信息
            if (MainApplication.userInfo.getAvatar() != null && MainApplication.userInfo.getAvatar().length() > 0) {
                // The avatar is loaded only for a non-empty URL; otherwise the view keeps whatever
                // drawable it already holds. circleCrop gives the round image.
                Glide.with(mContext).load(MainApplication.userInfo.getAvatar()).circleCrop().into(accountAvatarImageView);
            }
            if (MainApplication.userInfo.getNickname() != null && MainApplication.userInfo.getNickname().length() > 0) {
                accountNameTextView.setText(MainApplication.userInfo.getNickname());
            } else if (MainApplication.userInfo.getMobile() != null && MainApplication.userInfo.getMobile().length() > 0) {
                accountNameTextView.setText(MainApplication.userInfo.getMobile());
            } else {
                accountNameTextView.setText(MainApplication.userInfo.getId() + "");
            }
            // This branch tests vip == 1 exactly, while the logged-out branch tests vip > 0, so a
            // vip value of 2 shows the non-VIP text here.
            if (MainApplication.userInfo.getVip() == 1) {
                String vipExpireDate = MainApplication.userInfo.getVipExpireDate();
                // Here the permanent label is chosen for dates starting "203" or "204", a
                // different rule from the "9999" prefix used for logged-out users.
                if (vipExpireDate != null && (vipExpireDate.startsWith("203") || vipExpireDate.startsWith("204"))) {
                    vipExpireDate = "永久会员";
                } else {
                    vipExpireDate = "会员到期日：" + vipExpireDate;
                }
                vipInfoTextView.setText(vipExpireDate);
                vipFlagImageView.setVisibility(View.VISIBLE);
                vipInfoTextView.setVisibility(View.VISIBLE);
            } else {
                vipFlagImageView.setVisibility(View.INVISIBLE);
                vipInfoTextView.setVisibility(View.VISIBLE);
                vipInfoTextView.setText("您还不是VIP会员");
            }
        }
        // Every refresh starts a silent share fetch. The isShareInfoFetching flag drops the
        // duplicate when onResume and setUserVisibleHint both fire close together.
        initShare(false);
    }


    @Override
    protected void initEvent() {
        // Tapping the avatar or the name opens login only when not logged in, and passes whether
        // the cached user has vip > 0.
        accountAvatarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyUtils.isLogin()) {
                    boolean vip = MainApplication.userInfo != null && MainApplication.userInfo.getVip() > 0;
                    LoginActivity.actionStart(getActivity(), vip, false);
                }
            }
        });

        accountNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyUtils.isLogin()) {
                    boolean vip = MainApplication.userInfo != null && MainApplication.userInfo.getVip() > 0;
                    LoginActivity.actionStart(getActivity(), vip, false);
                }
            }
        });

        payToVipImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VIPCenterActivity.class);
                startActivity(intent);
            }
        });

        // The share dialog routes its three choices to doSharedToWX, doSharedToQQ and
        // doSharedToWeibo.
        shareToFriendLinearLayout.setOnClickListener((v) -> {
            new ShareDialog(mContext, new ShareDialog.SharedListener() {
                @Override
                public void sharedToWXFriend() {
                    doSharedToWX();
                }

                @Override
                public void sharedToQQFriend() {
                    doSharedToQQ();
                }

                @Override
                public void sharedToSina() {
                    doSharedToWeibo();
                }
            }).show();
        });

        myMadesLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MyMadesActivity.class);
                startActivity(intent);
            }
        });
        collectionLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MyTemplateCollectionActivity.class);
                startActivity(intent);
            }
        });

        feedbackLinearLayout.setOnClickListener((v) -> {
            readyGo(SuggestionActivity.class);
        });
        // Only exceptions thrown while starting the request are caught here; the observer
        // callbacks run later, outside this try.
        upgradeLinearLayout.setOnClickListener((v) -> {
            try {
                checkUpdate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        contactUsLinearLayout.setOnClickListener((v) -> {
            readyGo(ConsumerActivity.class);
        });
        settingLinearLayout.setOnClickListener((v) -> {
            readyGo(SettingActivity.class);
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Both lifecycle hooks re-run initData so the header reflects any change to
        // MainApplication.userInfo made elsewhere.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so initData can touch views. The event payload
     * is ignored, and data is read from MainApplication.userInfo instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(UserVo userInfo) {
        initData();
    }


    /**
     * 检查更新 .
     */
    private void checkUpdate() {
        MethodsRequest.getPackageUpdateStatus(new BaseObserver<BaseEntity<ConfigPackageUpdateVo>>() {
            @Override
            public void onNext(BaseEntity<ConfigPackageUpdateVo> baseEntity) {
                // Every path except an actual update shows the same no-update toast: a failed
                // response, null data, isOut == 1, a channel list lacking the fixed channel
                // string, or a server version not above the installed one.
                if (MyUtils.isResponseSuccess(baseEntity)) {
                    ConfigPackageUpdateVo configPackageUpdateVo = baseEntity.getData();
                    if (configPackageUpdateVo == null) {
                        Toast.makeText(getContext(), "暂无新版本更新！", Toast.LENGTH_SHORT).show();
                    } else {
                        // isOut == 1 suppresses the update before the channel or version is
                        // examined.
                        if (configPackageUpdateVo.getIsOut() == 1) {
                            Toast.makeText(getContext(), "暂无新版本更新！", Toast.LENGTH_SHORT).show();
                        } else {
                            //判断渠道是否包含oppo
                            if (!configPackageUpdateVo.getChannels().contains("oppo")) {
                                Toast.makeText(getContext(), "暂无新版本更新！", Toast.LENGTH_SHORT).show();
                            } else {
                                // With a server versionSn of 12 and an installed code of 11, the
                                // update dialog opens; with 11 against 11, the toast is shown.
                                if (configPackageUpdateVo.getVersionSn() > PackageUtil.getInstance().getVersionCode()) {
                                    //需要升级
                                    updateApp(configPackageUpdateVo);
                                } else {
                                    //服务器版本号小于等于客户端
                                    Toast.makeText(getContext(), "暂无新版本更新！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(getContext(), "暂无新版本更新！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Toast.makeText(getContext(), "暂无新版本更新！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateApp(ConfigPackageUpdateVo configPackageUpdateVo) {
        // The app URL is required because requestDownload derives the local file name from it.
        if (configPackageUpdateVo == null || configPackageUpdateVo.getAppUrl() == null) return;
        UpdateDialog dialog =
                new UpdateDialog(getContext(), configPackageUpdateVo, new UpdateDialog.OnUpdateChooseListener() {
                    @Override
                    public void onIgnore() {

                    }

                    @Override
                    public void onUpdate() {
                        // Update mode 3 hands the listed market names to the market launcher; any
                        // other mode downloads the APK directly.
                        if (configPackageUpdateVo.getUpdateMode() == 3) {
                            //应用市场升级
                            ApplicationUtil.downloadFromMarket(getContext(), configPackageUpdateVo.getMarketNames());
                        } else {
                            //普通下载
                            requestDownload(configPackageUpdateVo);
                        }
                    }
                });
        dialog.show();
    }

    private void requestDownload(ConfigPackageUpdateVo configPackageUpdateVo) {
        if (configPackageUpdateVo == null) return;
        String savePath;
        // Prefers the external cache directory and falls back to internal cache when
        // getExternalCacheDir returns null, as it does when external storage is unavailable.
        if (mContext.getExternalCacheDir() == null) {
            savePath = mContext.getCacheDir().getPath();
        } else {
            savePath = mContext.getExternalCacheDir().getPath();
        }
        // lastIndexOf keeps the leading slash, so concatenation forms a path: "/x/cache" and
        // ".../app-v2.apk" give "/x/cache/app-v2.apk". A URL without any "/" makes substring(-1)
        // throw StringIndexOutOfBoundsException.
        String apkName = configPackageUpdateVo.getAppUrl().substring(configPackageUpdateVo.getAppUrl().lastIndexOf("/"));
        String savedName = savePath + apkName;
        File downloadFile = new File(savedName);


        //文件存在再判断md5,md5合格，直接安装
        if (downloadFile.exists() && downloadFile.isFile() && ApplicationUtil.checkFileMd5(downloadFile, configPackageUpdateVo.getMd5())) {
            // A file already on disk whose MD5 matches is installed directly, with no download.
            ApplicationUtil.installApk(mContext, savedName);
            return;
        } else {
            //文件存在，删除文件
            if (downloadFile.exists()) {
                // A file that exists but failed the check, or is not a regular file, is deleted
                // before downloading starts.
                downloadFile.delete();
            }
            CustomProgressDialog downloadDialog = new CustomProgressDialog(getContext());
            downloadDialog.setContent("正在下载，请稍后。。。");
            downloadDialog.show();

            // Downloads into the directory savePath. onSuccess receives the resulting path, and
            // installation runs only if that file's MD5 matches the server value.
            AppHttpReq.doDownload(configPackageUpdateVo.getAppUrl(), savePath, new UpdateListener() {

                @Override
                public void inProgress(int progress) {
                    // The listener's integer progress is shown as a percentage in the same dialog.
                    downloadDialog.setContent("正在下载:" + progress + "%。。。");
                }

                @Override
                public void onSuccess(String path) {
                    downloadDialog.dismiss();
                    if (ApplicationUtil.checkFileMd5(path, configPackageUpdateVo.getMd5())) {
                        ApplicationUtil.installApk(mContext, path);
                    }
                }

                @Override
                public void onFailed(String err) {
                    downloadDialog.dismiss();
                    Toast.makeText(getContext(), "下载失败" + err, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onGoMain() {

                }
            });
        }
    }

    private void initShare(boolean canTips) {
        // Returns at once while a request is in flight, so a tap during a silent fetch shows no
        // toast.
        if (isShareInfoFetching) {
            return;
        }
        isShareInfoFetching = true;
        if (canTips) {
            Toast.makeText(getContext(), "获取分享数据中...", Toast.LENGTH_SHORT).show();
        }
        MethodsRequest.getShare(new BaseObserver<BaseEntity<ConfigShareVo>>() {
            @Override
            public void onNext(BaseEntity<ConfigShareVo> baseEntity) {
                if (MyUtils.isResponseSuccess(baseEntity) && baseEntity.getData() != null) {
                    configShareVo = baseEntity.getData();
                    // Stores the result of ConfigShareVo.toString under the "share_info" key; the
                    // stored format depends entirely on that method.
                    SPUtils.put(mContext, "share_info", configShareVo.toString());
                    // The share row is made visible after a successful fetch and is never hidden
                    // in this class.
                    shareToFriendLinearLayout.setVisibility(View.VISIBLE);

                    // The icon is fetched off the main thread because url2Bitmap takes a network
                    // URL; the result lands in the volatile field.
                    new Thread(() -> {
                        // 微信分享 wechatShareImage
                        wechatShareImage = BitmapUtils.url2Bitmap(configShareVo.getIcon());
                    }).start();
                    isShareInfoFetching = false;
                } else {
                    if (canTips) {
                        Toast.makeText(getContext(), "分享数据获取失败！\n", Toast.LENGTH_SHORT).show();
                    }
                    isShareInfoFetching = false;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (canTips) {
                    Toast.makeText(getContext(), "分享数据获取失败！\n" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                isShareInfoFetching = false;
            }
        });
    }

    /**
     * Without config this starts a fetch that shows toasts and then returns, so the user must tap
     * again once the data arrives. The bitmap passed below may still be null if the icon thread
     * has not finished.
     */
    final void doSharedToWX() {
        if (configShareVo == null) {
            initShare(true);
            return;
        }
        WxRequest.goShare(mContext, 0, configShareVo.getTitle(),
                configShareVo.getUrl(), configShareVo.getDescription(),
                wechatShareImage, new WXchatListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    final void doSharedToQQ() {
        if (configShareVo == null) {
            initShare(true);
            return;
        }
        // The bundle keys and the numeric req_type and cflag values go to TencentHelper unchanged.
        // imageUrl takes the icon URL itself, so this channel does not wait for the bitmap thread.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", configShareVo.getTitle());
        params.putString("summary", configShareVo.getDescription());
        params.putString("targetUrl", configShareVo.getUrl());
        params.putString("imageUrl", configShareVo.getIcon());
        params.putString("appName", getString(R.string.app_name));
        params.putInt("cflag", 2);
        TencentHelper.toTencentShare(mContext, new TencentListener() {
            @Override
            public void onSuccess(String result) {
                Log.d("===========", "onSuccess:" + result);
            }

            @Override
            public void onFailed(Exception e) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("============", "onFailed:" + e.getMessage());
            }
        }, params);
    }

    final void doSharedToWeibo() {
        // Unlike the other two channels, missing config only returns here and does not start a
        // fetch.
        if (configShareVo == null) {
            return;
        }

        // Builds the text from the app name, then title, description and URL, each on its own line
        // when non-null; a title "T", a URL "U" and no description give "name\nT\nU".
        String content = getString(R.string.app_name);
        if (configShareVo.getTitle() != null) {
            content += "\n" + configShareVo.getTitle();
        }
        if (configShareVo.getDescription() != null) {
            content += "\n" + configShareVo.getDescription();
        }
        if (configShareVo.getUrl() != null) {
            content += "\n" + configShareVo.getUrl();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // FLAG_ACTIVITY_NEW_TASK starts the target app in its own task rather than this
        // activity's.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Restricting the intent to one package makes resolveActivity return null when that app is
        // absent, which avoids the ActivityNotFoundException startActivity would throw.
        intent.setPackage("com.sina.weibo");
        if (intent.resolveActivity(getContext().getPackageManager()) == null) {
            Toast.makeText(getContext(), "尚未安装新浪微博！", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(intent);
        }
    }

}

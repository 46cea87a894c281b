/*
 * Previews an edited video or image at a source path and lets the user copy it to a target path
 * (save), send the copy to another app (share), or go back to editing. Launch extras written by
 * actionStart or actionStartForResult are read and checked in initData, which also chooses which
 * views to show; initEvent wires the buttons. Each save or share first calls checkShouldPay, which
 * may open a VIP page or a reward ad and defer the save to onActivityResult or the ad listener.
 * doSave copies the file, records it, asks the media scanner to index it and updates the stored
 * save counts. The flags mIsSourceShouldSave and mIsPreviewSaved decide, on back press, whether
 * the source file is deleted and which result is returned.
 */
package com.cynera.record.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import apache.rio.kluas_base.utils.SPUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.MediaData;
import com.cynera.record.dialog.ShareDialog;
import com.thl.thl_advertlibrary.helper.TTAdRewardVideoHelper;
import com.norbelia.screenrec.evt.EvtVideoEdit;
import com.tino.tino_statusbar.StatusBarUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * 类描述: 编辑结果预览
 */
public class EditResultPreviewActivity extends BaseActivity {
    /**
     * Request code for the storage permission prompt opened by isPermissionsGranted;
     * onRequestPermissionsResult only forwards to super, so a grant takes effect when the user
     * taps a button again and doSave checks again.
     */
    private static final int REQUEST_CODE_PERMISSION = 1001;
    /**
     * isPermissionsGranted requests only those entries in this array that are not yet granted.
     */
    private static String[] KPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Result extra key; its value is KPreViewResultSaveClick, KPreViewResultEditClick or an empty
     * string.
     */
    public static final String KPreViewResult = "preview_result";
    public static final String KPreViewResultSaveClick = "preview_result_save_click";
    public static final String KPreViewResultEditClick = "preview_result_edit_click";
    /**
     * Every setResult in this activity passes this value as the result code, so callers compare
     * resultCode, not requestCode, against it.
     */
    public static final int KPreviewResultRequestCode = 0x38;
    public static final String KPreviewSourcePath = "source_path";
    public static final String KPreviewTargetPath = "target_path";
    public static final String KIsNeedPay = "need_pay";
    public static final String KPreviewType = "preview_type";
    public static final String KPreviewTitle = "preview_title";
    public static final String KPreviewShareButtonName = "preview_button_share_name";
    /**
     * True only through actionStartForResult; when true, back press and save set a result
     * describing whether a save happened.
     */
    public static final String KPreviewAsResult = "preview_as_result";

    /**
     * Valid preview types are 0 to 3 and initData rejects any other value; types 0 to 2 preview a
     * video and type 3 previews an image.
     */
    public static final int KPreViewTypeVideoOnlySave = 0x00;
    public static final int KPreViewTypeVideoSaveShare = 0x01;
    public static final int KPreViewTypeVideoSaveEditShare = 0x02;
    public static final int KPreViewTypeImageSaveEditShare = 0x03;

    /**
     * 启动方法
     *
     * @param ctx
     */
    public static void actionStart(Activity ctx, String sourcePath, String targetPath, int previewType, String title, String shareButtonName) {
        // KIsNeedPay is not put here, so initData reads false and checkShouldPay lets every save
        // through.
        Intent intent = new Intent(ctx, EditResultPreviewActivity.class);
        intent.putExtra(KPreviewSourcePath, sourcePath);
        intent.putExtra(KPreviewTargetPath, targetPath);
        intent.putExtra(KPreviewType, previewType);
        intent.putExtra(KPreviewTitle, title);
        intent.putExtra(KPreviewShareButtonName, shareButtonName);
        intent.putExtra(KPreviewAsResult, false);
        ctx.startActivity(intent);
    }

    /**
     * 启动方法
     *
     * @param ctx
     */
    public static void actionStartForResult(Activity ctx, String sourcePath, String targetPath, int previewType, boolean isNeedPay, String title, String shareButtonName, int requestCode) {
        // Same extras as actionStart, plus the pay flag, and the preview-as-result flag set to
        // true.
        Intent intent = new Intent(ctx, EditResultPreviewActivity.class);
        intent.putExtra(KPreviewSourcePath, sourcePath);
        intent.putExtra(KPreviewTargetPath, targetPath);
        intent.putExtra(KPreviewType, previewType);
        intent.putExtra(KIsNeedPay, isNeedPay);
        intent.putExtra(KPreviewTitle, title);
        intent.putExtra(KPreviewShareButtonName, shareButtonName);
        intent.putExtra(KPreviewAsResult, true);
        ctx.startActivityForResult(intent, requestCode);
    }

    /**
     * File being previewed; back press may delete it if no copy was made.
     */
    private String mPreviewSourcePath;
    /**
     * Copy destination written by doSave; all three share methods send this file, not the source.
     */
    private String mPreviewTargetPath;
    /**
     * Stays -1 when the extra is missing, which fails the 0 to 3 range check in initData.
     */
    private int mPreviewType = -1;
    private String mPreviewTitle;
    private boolean mIsNeedPay;
    private String mPreviewShareButtonName;
    private boolean mIsPreviewAsResult;
    /**
     * Set only by the save paths, not by a save that leads to sharing; read on back press for both
     * source deletion and the result value.
     */
    private boolean mIsPreviewSaved;
    /**
     * Set by doSave after a complete copy; once true, back press keeps the source file.
     */
    private boolean mIsSourceShouldSave;
    /**
     * Reset when an ad is shown and set when the ad plays to completion.
     */
    private boolean mIsWatchVideoFinished;
    /**
     * Records whether the pending save came from a share button, so a save finished later after
     * payment or an ad opens the share dialog instead of finishing.
     */
    private boolean mIsCurrentPayForShare;

    private FrameLayout mTitleBackFrameLayout;
    private TextView mTitleTextView;
    private TextView mTitleShareTextView;
    private ImageView mPreViewBitmapImageView;
    private FrameLayout mPreviewVideoFrameLayout;
    private VideoView mPreviewVideoView;
    private ImageView mPreviewVideoFirstFrameImageView;
    private ImageView mPreviewVideoPlayImageView;
    private TextView mSaveTextView;
    private TextView mFreeSaveTextView;
    private TextView mShareTextView;

    /**
     * Deletes the source file and its MediaData row when no copy was made and no save was clicked.
     * Example: the user opens the preview and presses back at once, both flags are false, and the
     * source file is removed. It then sets the result when launched for result.
     */
    @Override
    public void onBackPressed() {
        // 还原文件
        if (!mIsSourceShouldSave && mPreviewSourcePath != null) {
            File forgetSourceFile = new File(mPreviewSourcePath);
            if (!mIsPreviewSaved && forgetSourceFile.exists() && forgetSourceFile.isFile()) {
                forgetSourceFile.delete();
                try {
                    // Any exception from the lookup or delete is printed and ignored, so the file
                    // deletion above still stands.
                    MediaData mediaData = LitePal.where("filePath =?", mPreviewSourcePath + "").findFirst(MediaData.class);
                    mediaData.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (mIsPreviewAsResult) {
            Intent result = new Intent();
            if (mIsPreviewSaved) {
                result.putExtra(KPreViewResult, KPreViewResultSaveClick);
            } else {
                // An empty value tells the caller that nothing was saved.
                result.putExtra(KPreViewResult, "");
            }
            setResult(KPreviewResultRequestCode, result);
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_result_preview;
    }

    @Override
    protected void initView() {
        mTitleBackFrameLayout = findViewById(R.id.fl_title_back);
        mTitleTextView = findViewById(R.id.tv_title);
        mTitleShareTextView = findViewById(R.id.fl_title_share);
        mPreViewBitmapImageView = findViewById(R.id.iv_review_bitmap);
        mPreviewVideoFrameLayout = findViewById(R.id.fl_preview_video);
        mPreviewVideoView = findViewById(R.id.vv_preview_video);
        mPreviewVideoFirstFrameImageView = findViewById(R.id.iv_video_first_frame);
        mPreviewVideoPlayImageView = findViewById(R.id.iv_video_play_status);
        mSaveTextView = findViewById(R.id.tv_action_save);
        mFreeSaveTextView = findViewById(R.id.tv_action_save_free);
        mShareTextView = findViewById(R.id.tv_action_share);
    }

    @Override
    protected void initData() {
        StatusBarUtils.setFullView(mContext).setTextBlack(false);
        Intent intent = getIntent();
        mPreviewSourcePath = intent.getStringExtra(KPreviewSourcePath);
        mPreviewTargetPath = intent.getStringExtra(KPreviewTargetPath);
        mPreviewType = intent.getIntExtra(KPreviewType, -1);
        mPreviewTitle = intent.getStringExtra(KPreviewTitle);
        mIsNeedPay = intent.getBooleanExtra(KIsNeedPay, false);
        mPreviewShareButtonName = intent.getStringExtra(KPreviewShareButtonName);
        mIsPreviewAsResult = intent.getBooleanExtra(KPreviewAsResult, false);
        // Check
        if (mPreviewSourcePath == null) {
            // With a null path the cleanup in onBackPressed is skipped by its own null check, and
            // the return stops the rest of setup.
            onBackPressed();
            ToastUtils.showShort("路径不能为空！");
            return;
        }
        if (mPreviewType < 0 || mPreviewType > 3) {
            // Here the path is set, so onBackPressed treats the source as an unsaved preview and
            // deletes it.
            onBackPressed();
            ToastUtils.showShort("类型参数不合法！");
            return;
        }
        // Type 0 hides the image view and both share controls, type 1 hides the image view and the
        // title share, type 2 hides only the image view, and type 3 hides the video frame.
        if (mPreviewType == KPreViewTypeVideoOnlySave) {
            mPreViewBitmapImageView.setVisibility(View.INVISIBLE);
            mTitleShareTextView.setVisibility(View.INVISIBLE);
            mShareTextView.setVisibility(View.INVISIBLE);
        } else if (mPreviewType == KPreViewTypeVideoSaveShare) {
            mPreViewBitmapImageView.setVisibility(View.INVISIBLE);
            mTitleShareTextView.setVisibility(View.INVISIBLE);
        } else if (mPreviewType == KPreViewTypeVideoSaveEditShare) {
            mPreViewBitmapImageView.setVisibility(View.INVISIBLE);
        } else if (mPreviewType == KPreViewTypeImageSaveEditShare) {
            mPreviewVideoFrameLayout.setVisibility(View.INVISIBLE);
        }
        mTitleTextView.setText(mPreviewTitle);
        // 根据会员状态和剩余次数设置保存按钮
        if (MainApplication.userInfo == null || MainApplication.userInfo.getVip() <= 0) {
            mSaveTextView.setText("开通VIP保存");
            // The default 0 is cast to int, so the stored value must be an Integer.
            int todaySaveCount = (int) SPUtils.get(MainApplication.getInstance(), "video_local_times_remain", 0);
            if (todaySaveCount > 0) {
                // 存在视频保存次数
                mSaveTextView.setText("保存");
                mFreeSaveTextView.setVisibility(View.GONE);
            } else {
                int todayWatch = (int) SPUtils.get(MainApplication.getInstance(), "video_server_times_use", 0);
                if (todayWatch > 0) {
                    // 存在免费视频
                    mFreeSaveTextView.setVisibility(View.VISIBLE);
                } else {
                    mFreeSaveTextView.setVisibility(View.GONE);
                }
            }
        } else {
            mSaveTextView.setText("保存");
            mFreeSaveTextView.setVisibility(View.GONE);
        }
        mShareTextView.setText(mPreviewShareButtonName);
        // 初始化预览视图
        if (mPreviewType == KPreViewTypeVideoOnlySave
                || mPreviewType == KPreViewTypeVideoSaveShare
                || mPreviewType == KPreViewTypeVideoSaveEditShare) {
            // 显示播放按钮、播放缩略图、视频
            Glide.with(mContext).load(mPreviewSourcePath).into(mPreviewVideoFirstFrameImageView);
            // The path is only set here; playback starts when the play icon is tapped.
            mPreviewVideoView.setVideoPath(mPreviewSourcePath);
        } else if (mPreviewType == KPreViewTypeImageSaveEditShare) {
            // 显示预览图
            Glide.with(this).load(mPreviewSourcePath).into(mPreViewBitmapImageView);
        }
    }

    @Override
    protected void initEvent() {
        mTitleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleShareTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share flag is set before checkShouldPay so that a save completed later after
                // payment or an ad opens the share dialog.
                mIsCurrentPayForShare = true;
                // canFreeSave is false, so a required payment opens the VIP page rather than an
                // ad.
                boolean shouldPay = checkShouldPay(mIsNeedPay, false);
                if (!shouldPay) {
                    // The copy must exist before sharing because the share intents send the target
                    // path; mIsPreviewSaved stays false here.
                    String errMsg = doSave();
                    if (errMsg == null) {
                        // 保存成功
                        onShareClick();
                    } else {
                        ToastUtils.showShort("生成目标文件失败：" + errMsg);
                    }
                }
            }
        });
        // 播放准备完毕
        mPreviewVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
        // 播放结束
        mPreviewVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 显示第一帧和播放按钮
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                // Restores the first frame and play icon so a finished video can be started again.
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
            }
        });
        // 点击播放按钮
        mPreviewVideoPlayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 影藏第一帧和播放按钮
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
                // Both overlays are hidden before start so the playing VideoView is visible
                // underneath.
                mPreviewVideoFirstFrameImageView.setVisibility(View.GONE);
                // 播放视频
                mPreviewVideoView.start();
            }
        });
        // 保存按钮
        mSaveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared so a deferred save after payment finishes with a save result
                // instead of sharing.
                mIsCurrentPayForShare = false;
                if (!checkShouldPay(mIsNeedPay, false)) {
                    String errMsg = doSave();
                    if (errMsg == null) {
                        // Marked before finish so that the save result is the one returned.
                        mIsPreviewSaved = true;
                        // 保存成功
                        ToastUtils.showShort("保存成功");
                        if (mIsPreviewAsResult) {
                            Intent result = new Intent();
                            result.putExtra(KPreViewResult, KPreViewResultSaveClick);
                            setResult(KPreviewResultRequestCode, result);
                        }
                        // finish does not call onBackPressed, so its source cleanup and result
                        // overwrite do not run here.
                        finish();
                    } else {
                        ToastUtils.showShort("生成目标文件失败：" + errMsg);
                    }
                }
            }
        });
        // Same as save, but canFreeSave is true, so a required payment shows a reward ad instead
        // of the VIP page.
        mFreeSaveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsCurrentPayForShare = false;
                if (!checkShouldPay(mIsNeedPay, true)) {
                    String errMsg = doSave();
                    if (errMsg == null) {
                        mIsPreviewSaved = true;
                        // 保存成功
                        ToastUtils.showShort("保存成功");
                        if (mIsPreviewAsResult) {
                            Intent result = new Intent();
                            result.putExtra(KPreViewResult, KPreViewResultSaveClick);
                            setResult(KPreviewResultRequestCode, result);
                        }
                        finish();
                    } else {
                        ToastUtils.showShort("生成目标文件失败：" + errMsg);
                    }
                }
            }
        });
        // 分享按钮
        mShareTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For types 2 and 3 this button means edit: it returns the edit result even when
                // not launched for result, and it finishes without deleting the source.
                if (mPreviewType == KPreViewTypeVideoSaveEditShare || mPreviewType == KPreViewTypeImageSaveEditShare) {
                    mIsCurrentPayForShare = false;
                    // 点击编辑，返回上一页继续编辑
                    Intent result = new Intent();
                    result.putExtra(KPreViewResult, KPreViewResultEditClick);
                    setResult(KPreviewResultRequestCode, result);
                    finish();
                } else {
                    // For types 0 and 1 this button follows the same flow as the title share.
                    mIsCurrentPayForShare = true;
                    boolean shouldPay = checkShouldPay(mIsNeedPay, false);
                    if (!shouldPay) {
                        String errMsg = doSave();
                        if (errMsg == null) {
                            // 保存成功
                            onShareClick();
                        } else {
                            ToastUtils.showShort("生成目标文件失败：" + errMsg);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPreviewVideoPlayImageView != null) {
            mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
        }
        if (mPreviewVideoFirstFrameImageView != null) {
            mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // A missing extra counts as unpaid and shows the retry toast.
        boolean isPaySuccess = data.getBooleanExtra("is_pay_success", false);
        if (isPaySuccess) {
            // 支付成功
            // 执行保存
            String errMsg = doSave();
            if (errMsg == null) {
                if (mIsCurrentPayForShare) {
                    // 保存成功
                    onShareClick();
                } else {
                    mIsPreviewSaved = true;
                    // 保存成功
                    ToastUtils.showShort("保存成功");
                    if (mIsPreviewAsResult) {
                        Intent result = new Intent();
                        result.putExtra(KPreViewResult, KPreViewResultSaveClick);
                        setResult(KPreviewResultRequestCode, result);
                    }
                    finish();
                }
            } else {
                ToastUtils.showShort("生成目标文件失败：" + errMsg);
            }
        } else {
            ToastUtils.showShort("您尚未支付，请重新支付！");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 方法描述：是否已经具有相关权限
     */
    private boolean isPermissionsGranted() {
        List<String> requestPermissions = new ArrayList<>();
        for (String permission : KPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permission);
            }
        }
        if (!requestPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, requestPermissions.toArray(new String[requestPermissions.size()]), REQUEST_CODE_PERMISSION);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true when the caller must stop because a VIP page or ad was opened. Checks run in
     * order: pay not required, then VIP level above 0, then a stored local save above 0. Example:
     * pay required, non-VIP, remain 0 and canFreeSave true shows the ad and returns true, and the
     * save then happens in the ad listener.
     */
    private boolean checkShouldPay(boolean isNeedPay, boolean canFreeSave) {
        // 设置为不需要支付
        if (!isNeedPay) {
            return false;
        }
        // 直接开通VIP
        if (MainApplication.userInfo != null && MainApplication.userInfo.getVip() > 0) {
            return false;
        }
        // 本地还存在保存权限
        int saveTime = (int) SPUtils.get(MainApplication.getInstance(), "video_local_times_remain", 0);
        if (saveTime > 0) {
            return false;
        }
        if (canFreeSave) {
            showWatchVideo();
        } else {
            VIPCenterActivity.actionStart(this, true);
        }
        return true;
    }

    /**
     * For the video types it reads the target's duration metadata, and any failure such as a
     * missing key is printed and ignored. It then posts EvtVideoEdit with the target path on the
     * default EventBus for any subscriber.
     */
    private void saveMediaToDB(String targetPath) {
        if (mPreviewType == KPreViewTypeVideoOnlySave || mPreviewType == KPreViewTypeVideoSaveShare || mPreviewType == KPreViewTypeVideoSaveEditShare) {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
                retr.setDataSource(targetPath);
                long duration = Long.parseLong(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Released in finally so the retriever is freed even when setDataSource or
                    // parsing throws.
                    retr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            EventBus.getDefault().post(new EvtVideoEdit(targetPath, true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the reward-ad listener and shows the ad. The listener either grants one local save
     * when playback completes, or performs the save itself when the ad is skipped.
     */
    private void showWatchVideo() {
        mIsWatchVideoFinished = false;
        // 观看视频免费保存
        TTAdRewardVideoHelper.TTAdVideoListener adListener = new TTAdRewardVideoHelper.TTAdVideoListener() {
            @Override
            public void onPlayComplete() {
                mIsWatchVideoFinished = true;
                // Storing 1 makes the next checkShouldPay pass; this callback does not save, so
                // the user taps a button again.
                SPUtils.put(EditResultPreviewActivity.this, "video_local_times_remain", 1);
            }

            @Override
            public void onSkip() {
                // 生成目标文件
                String errMsg = doSave();
                if (errMsg == null) {
                    // 保存成功
                    if (mIsCurrentPayForShare) {
                        onShareClick();
                    } else {
                        mIsPreviewSaved = true;
                        // 保存成功
                        ToastUtils.showShort("保存成功");
                        if (mIsPreviewAsResult) {
                            Intent result = new Intent();
                            result.putExtra(KPreViewResult, KPreViewResultSaveClick);
                            setResult(KPreviewResultRequestCode, result);
                        }
                        finish();
                    }
                } else {
                    ToastUtils.showShort("生成目标文件失败：" + errMsg);
                }
            }
        };
        // 观看广告生成无水印视频
        if (MainApplication.userInfo == null || MainApplication.userInfo.getVip() != 1) {
            new TTAdRewardVideoHelper(this).showWaterModel(adListener);
        }
    }

    /**
     * Returns null on success or an error message for the caller's toast. It checks permissions
     * first, which may open the system prompt, then copies source to target, records the media,
     * triggers a scan and updates the save counts.
     */
    private String doSave() {
        if (!isPermissionsGranted()) {
            return "存储权限未授予！";
        }
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(mPreviewSourcePath);
            File targetFile = new File(mPreviewTargetPath);
            // 创建目标目录
            if ((!targetFile.getParentFile().exists()) || (!targetFile.getParentFile().isDirectory())) {
                // The mkdirs result is not checked; if the directory is still missing, the
                // FileOutputStream constructor throws and its message is returned.
                targetFile.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(mPreviewTargetPath);
            // 1024 << 2 gives a 4096-byte copy buffer.
            byte[] buf = new byte[1024 << 2];
            while (true) {
                // read returns -1 at end of file, and the loop stops on any count of 0 or below.
                int remain = fis.read(buf, 0, buf.length);
                if (remain > 0) {
                    fos.write(buf, 0, remain);
                } else {
                    break;
                }
            }
            // Set only after the whole copy, so a failed copy leaves back press free to delete the
            // source.
            mIsSourceShouldSave = true;
            // 保存媒体记录
            saveMediaToDB(mPreviewTargetPath);
            // 通知图库更新
            try {
                // Null MIME types and a null callback let the scanner infer the type; any
                // exception is printed and does not fail the save.
                MediaScannerConnection.scanFile(this.getApplicationContext(), new String[]{mPreviewTargetPath}, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 修改保存次数
            if (MainApplication.userInfo == null || MainApplication.userInfo.getVip() <= 0) {
                // Every non-VIP save, including one allowed because pay is not required, spends
                // one server use and clears the local grant. Example: use 1 and remain 1 become 0
                // and 0, and the free save button is hidden.
                int saveTime = (int) SPUtils.get(MainApplication.getInstance(), "video_server_times_use", 0) - 1;
                SPUtils.put(MainApplication.getInstance(), "video_server_times_use", saveTime);
                SPUtils.put(MainApplication.getInstance(), "video_local_times_remain", 0);
                if (saveTime <= 0) {
                    mFreeSaveTextView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in the copy, such as a missing source, becomes the returned message,
            // and the streams are still closed below.
            return e.getLocalizedMessage();
        } finally {
            // Each stream is closed separately so a failure closing one does not skip the other.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Shows ShareDialog, and each of its three callbacks calls one of the three send methods
     * below.
     */
    private void onShareClick() {
        // 分享弹窗展示
        ShareDialog shareDialog = new ShareDialog(mContext, new ShareDialog.SharedListener() {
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
        });
        shareDialog.show();
    }

    private void doSharedToWX() {
        // 分享到微信好友
        String mediaType;
        if (mPreviewType == KPreViewTypeVideoOnlySave || mPreviewType == KPreViewTypeVideoSaveShare || mPreviewType == KPreViewTypeVideoSaveEditShare) {
            mediaType = "video/*";
        } else if (mPreviewType == KPreViewTypeImageSaveEditShare) {
            mediaType = "image/*";
        } else {
            mediaType = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        File mfile = new File(mPreviewTargetPath);
        Uri mVideoUri;
        // Below API 24 a file Uri is used. From 24 on, FileProvider gives a content Uri under the
        // authority package name plus ".provider", which must match a provider declared for this
        // app.
        if (Build.VERSION.SDK_INT < 24) {
            mVideoUri = Uri.fromFile(mfile);
        } else {
            mVideoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", mfile);
        }
        intent.putExtra(Intent.EXTRA_STREAM, mVideoUri);
        intent.setType(mediaType); //此处可发送多种文件
        // NEW_TASK starts the target app in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setPackage("com.tencent.mm");
        // resolveActivity returns null when no activity in that package handles the intent, so
        // startActivity is skipped and the toast is shown instead.
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        if (componentName != null) {
            startActivity(intent);
        } else {
            ToastUtils.showShort("尚未安装微信！");
        }
    }

    /**
     * Same steps as doSharedToWX, differing only in the target package and the not-installed
     * toast.
     */
    private void doSharedToQQ() {
        String mediaType;
        if (mPreviewType == KPreViewTypeVideoOnlySave || mPreviewType == KPreViewTypeVideoSaveShare || mPreviewType == KPreViewTypeVideoSaveEditShare) {
            mediaType = "video/*";
        } else if (mPreviewType == KPreViewTypeImageSaveEditShare) {
            mediaType = "image/*";
        } else {
            mediaType = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        File mfile = new File(mPreviewTargetPath);
        Uri mVideoUri;
        if (Build.VERSION.SDK_INT < 24) {
            mVideoUri = Uri.fromFile(mfile);
        } else {
            mVideoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", mfile);
        }
        intent.putExtra(Intent.EXTRA_STREAM, mVideoUri);
        intent.setType(mediaType); //此处可发送多种文件
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setPackage("com.tencent.mobileqq");
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        if (componentName != null) {
            startActivity(intent);
        } else {
            ToastUtils.showShort("尚未安装QQ！");
        }
    }

    /**
     * Same steps as doSharedToWX, differing only in the target package and the not-installed
     * toast.
     */
    private void doSharedToWeibo() {
        String mediaType;
        if (mPreviewType == KPreViewTypeVideoOnlySave || mPreviewType == KPreViewTypeVideoSaveShare || mPreviewType == KPreViewTypeVideoSaveEditShare) {
            mediaType = "video/*";
        } else if (mPreviewType == KPreViewTypeImageSaveEditShare) {
            mediaType = "image/*";
        } else {
            mediaType = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        File mfile = new File(mPreviewTargetPath);
        Uri mVideoUri;
        if (Build.VERSION.SDK_INT < 24) {
            mVideoUri = Uri.fromFile(mfile);
        } else {
            mVideoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", mfile);
        }
        intent.putExtra(Intent.EXTRA_STREAM, mVideoUri);
        intent.setType(mediaType); //此处可发送多种文件
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setPackage("com.sina.weibo");
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        if (componentName != null) {
            startActivity(intent);
        } else {
            ToastUtils.showShort("尚未安装新浪微博！");
        }
    }

}

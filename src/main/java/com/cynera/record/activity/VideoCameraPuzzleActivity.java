/*
 * Lets the user record the camera beside a chosen source video in one puzzle view, then compose
 * both into a single square file and open it for preview. actionStart passes the source path,
 * initData reads it, and the view's ready callback adds a camera track and a media-file track with
 * mirrored offsets. The record button runs a one-second Handler tick that fills the seek bar and
 * stops recording once the source video's duration is reached. The action button composes to a
 * temp file behind a progress dialog, opens EditResultPreviewActivity on finish, and closes this
 * screen when that preview reports a save click. A horizontal strip of filter thumbnails, rendered
 * from one demo bitmap, sets the camera track's filter.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.utils.Utils;
import com.cynera.record.view.CustomProgressDialog;
import com.smit.mediaeditbase.MediaComposer;
import com.smit.mediaeditbase.RenderFilter;
import com.smit.mediaeditbase.filter.BeautyFilter;
import com.smit.mediaeditbase.filter.ColorMatrixFilter;
import com.smit.mediaeditbase.filter.ColorMatrixFilter.EColorStyle;
import com.smit.mediaeditbase.mediaplayer.MISOMediaPlayer;
import com.smit.mediaeditbase.tool.ImageFilterTool;
import com.smit.mediaeditbase.view.MISOVideoView;
import com.smit.mediaeditbase.view.VideoPuzzleView;
import com.tino.tino_statusbar.StatusBarUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import static com.smit.mediaeditbase.MediaComposer.EComposeMode.EComposeDefault;
import static com.smit.mediaeditbase.filter.ColorMatrixFilter.EColorStyle.*;
import static com.smit.mediaeditbase.mediaplayer.MISOMediaPlayer.EPlayMode.EPlayDefault;

public class VideoCameraPuzzleActivity extends BaseActivity {
    /**
     * Intent extra key: actionStart writes the source video path under it and initData reads it
     * back.
     */
    public static final String KSourceFilePath = "source_file_Path";
    private FrameLayout mTitleBackFrameLayout;
    private FrameLayout mCameraFlashFrameLayout;
    private ImageView mCameraFlashImageView;
    private FrameLayout mCameraSwitchFrameLayout;
    private TextView mDoActionTextView;
    private VideoPuzzleView mPreviewVideoView;
    private ImageView mPreviewVideoPlayImageView;
    private SeekBar mRecordProgressSeekBar;
    private LinearLayout mBeautyFilterLinearLayout;
    private ImageView mRecordImageView;
    private LinearLayout mFilterLinearLayout;
    private LinearLayout mCameraFilterContainerLinearLayout;
    private FrameLayout mCameraFilterCloseFrameLayout;
    private ImageView mCameraFilterCloseImageView;
    private FrameLayout mCameraFilterConfirmFrameLayout;
    private ImageView mCameraFilterConfirmImageView;
    private RecyclerView mCameraFilterRecyclerView;
    private LinearLayoutManager mCameraFilterLinearLayoutManager;
    /**
     * Created only once, in initView, so a repeated initView keeps the same adapter and its
     * selection state.
     */
    private FilterAdapter mCameraFilterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_camera_puzzle;
    }

    /**
     * Entry point for callers; sourceFilePath becomes mVideoSourceFilePath, which onReady needs
     * before it adds the source track.
     */
    public static void actionStart(Activity activity, String sourceFilePath) {
        Intent intent = new Intent(activity, VideoCameraPuzzleActivity.class);
        intent.putExtra(KSourceFilePath, sourceFilePath);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(mContext).setTextBlack(false);
        mTitleBackFrameLayout = findViewById(R.id.fl_title_back);
        mCameraFlashFrameLayout = findViewById(R.id.fl_title_camera_flash);
        mCameraFlashImageView = findViewById(R.id.iv_title_camera_flash);
        mCameraSwitchFrameLayout = findViewById(R.id.fl_title_camera_switch);
        mDoActionTextView = findViewById(R.id.tv_title_action);
        mPreviewVideoView = findViewById(R.id.vv_preview_video);
        mPreviewVideoPlayImageView = findViewById(R.id.iv_preview_video_play);
        mRecordProgressSeekBar = findViewById(R.id.sb_progress);
        mBeautyFilterLinearLayout = findViewById(R.id.ll_filter_beauty);
        mRecordImageView = findViewById(R.id.iv_record);
        mFilterLinearLayout = findViewById(R.id.ll_filter);
        mCameraFilterContainerLinearLayout = findViewById(R.id.ll_filter_container);
        mCameraFilterCloseFrameLayout = findViewById(R.id.fl_close_text);
        mCameraFilterCloseImageView = findViewById(R.id.iv_close_text);
        mCameraFilterConfirmFrameLayout = findViewById(R.id.fl_confirm_text);
        mCameraFilterConfirmImageView = findViewById(R.id.iv_confirm_text);
        mCameraFilterRecyclerView = findViewById(R.id.rcv_filter);
        mPreviewVideoView.setIsDrawBackgroundColor(false);
        mPreviewVideoView.setIsClearScreenAfterPlayEnd(false);
        mCameraFilterCloseImageView.setColorFilter(Color.parseColor("#666666"));
        mCameraFilterConfirmImageView.setColorFilter(Color.parseColor("#666666"));
        // The null check keeps the existing adapter and its highlighted filter index if initView
        // runs again.
        if (mCameraFilterAdapter == null) {
            mCameraFilterAdapter = new FilterAdapter();
        }
        // Layout exceptions are printed instead of thrown, and no saved state is returned, so the
        // strip's scroll position is not restored after recreation.
        mCameraFilterLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Parcelable onSaveInstanceState() {
                return null;
            }
        };
        // Prefetch is off and the view cache size is 0, so an item is bound only when it comes on
        // screen; each bind renders its thumbnail again through the shared ImageFilterTool.
        mCameraFilterLinearLayoutManager.setInitialPrefetchItemCount(0);
        mCameraFilterLinearLayoutManager.setItemPrefetchEnabled(false);
        mCameraFilterRecyclerView.setLayoutManager(mCameraFilterLinearLayoutManager);
        mCameraFilterRecyclerView.setAdapter(mCameraFilterAdapter);
        mCameraFilterRecyclerView.setItemViewCacheSize(0);
    }

    @Override
    protected void initData() {
        // Single source image for every thumbnail in the filter strip; each bind filters this same
        // bitmap.
        mFilterDemoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_filter);
        Intent intent = getIntent();
        // Without the extra the path stays null: onReady then adds no source track, and the record
        // button refuses because mVideoTrackMediaInfo is never set.
        if (intent != null && intent.hasExtra(KSourceFilePath)) {
            mVideoSourceFilePath = intent.getStringExtra(KSourceFilePath);
        }
    }

    @Override
    protected void initEvent() {
        mTitleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCameraFlashFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and icon change only when setFlashLightMode reports success, so a
                // failed switch leaves both showing the old state.
                boolean isPrepareOpen = !mIsCameraFlashLightOn;
                if (isPrepareOpen) {
                    if (mPreviewVideoView.setFlashLightMode(VideoPuzzleView.ECameraFlashLightMode.ETorch)) {
                        mIsCameraFlashLightOn = isPrepareOpen;
                        mCameraFlashImageView.setImageResource(R.mipmap.icon_gongju_shanguang_on);
                    }
                } else {
                    if (mPreviewVideoView.setFlashLightMode(VideoPuzzleView.ECameraFlashLightMode.EOff)) {
                        mIsCameraFlashLightOn = isPrepareOpen;
                        mCameraFlashImageView.setImageResource(R.mipmap.icon_gongju_shanguang_off);
                    }
                }
            }
        });
        mCameraSwitchFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching is blocked only while a compose runs; otherwise the flag, the torch
                // and the icon are all reset to off together, so they still agree after the camera
                // changes.
                if (mIsComposing) {
                    Toast.makeText(VideoCameraPuzzleActivity.this, "正在录制中，请完成后再切换！", Toast.LENGTH_SHORT).show();
                    return;
                }
                mIsCameraFlashLightOn = false;
                mPreviewVideoView.setFlashLightMode(VideoPuzzleView.ECameraFlashLightMode.EOff);
                mCameraFlashImageView.setImageResource(R.mipmap.icon_gongju_shanguang_off);
                mPreviewVideoView.switchCamera();
            }
        });
        mDoActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Composing needs no compose already running and at least one successful
                // recording, since mRecordFilePath is null until startCameraRecord succeeds.
                if (mIsComposing) {
                    return;
                }
                if (mRecordFilePath == null) {
                    Toast.makeText(VideoCameraPuzzleActivity.this, "尚未录制视频！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The temp name uses the current millis. Before composing, every file already in
                // the temp directory is deleted, which clears earlier compose outputs; the
                // directory itself is not created here.
                mTempFilePath = getFilesDir().getPath() + "/temp/" + System.currentTimeMillis() + ".mp4";
                File tempFile = new File(mTempFilePath);
                File tempDir = tempFile.getParentFile();
                if (tempDir.exists() && tempDir.isDirectory()) {
                    File[] files = tempDir.listFiles();
                    if (files != null) {
                        for (File tempFileItem : files) {
                            tempFileItem.delete();
                        }
                    }
                }
                // The compose writes to mTempFilePath; puzzleFilePath is only handed to the
                // preview screen in onFinish as the place to save to.
                String puzzleDir = getExternalCacheDir().getPath() + "/puzzle";
                String puzzleFilePath = puzzleDir + "/" + Utils.formatDateTime(System.currentTimeMillis()) + ".mp4";
                mPreviewVideoView.createComposer(EComposeDefault);
                // Output is a 1080 by 1080 square at 30 fps with high quality.
                mPreviewVideoView.setVideoOutputParams(1080, 1080, 30, MediaComposer.EComposeQualityType.EQualityHigh);
                // startProcess reports whether the compose began; only then are mIsComposing and
                // the dialog set. mComposeInterruptAtomicFlag is the same flag onDestroy sets to
                // stop it.
                if (mPreviewVideoView.startProcess(mTempFilePath, mComposeInterruptAtomicFlag,
                        new VideoPuzzleView.OnComposerStateListener() {
                            @Override
                            public void onStart(int result) {
                            }

                            @Override
                            public void onStart(String outputFilePath) {
                            }

                            @Override
                            public void onProgress(String outputFilePath, long progressTimeMs, int progressPercent) {
                                // The null check covers progress arriving before the dialog has
                                // been created after startProcess returns.
                                if (mComposeProcessingDialog != null) {
                                    // %2d pads to two characters, so progressPercent 7 reads "
                                    // 7/100" and 45 reads "45/100".
                                    String content = String.format("正在处理\n进度：%2d/100\n请耐心等待~", progressPercent);
                                    mComposeProcessingDialog.setContent(content);
                                }
                            }

                            @Override
                            public void onInterrupt(String outputFilePath) {
                                // Clearing the flag allows a new compose; the dialog stays open to
                                // show the composer's error text with a close button that hides
                                // it.
                                mIsComposing = false;
                                if (mComposeProcessingDialog != null) {
                                    mComposeProcessingDialog.setContent(mPreviewVideoView.getComposerError());
                                    mComposeProcessingDialog.setActionName("关闭");
                                    mComposeProcessingDialog.setActionVisible(true);
                                    mComposeProcessingDialog.setActionClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mComposeProcessingDialog.setActionVisible(false);
                                            mComposeProcessingDialog.dismiss();
                                        }
                                    });
                                }
                                Toast.makeText(VideoCameraPuzzleActivity.this, "合成失败！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onStop(int result) {
                            }

                            @Override
                            public void onFinish(String outputFilePath, long totalTimeMs) {
                                // Clears the flag and closes the dialog, then opens the preview
                                // for a result that onActivityResult reads.
                                mIsComposing = false;
                                if (mComposeProcessingDialog != null) {
                                    mComposeProcessingDialog.dismiss();
                                }
                                EditResultPreviewActivity.actionStartForResult(VideoCameraPuzzleActivity.this, outputFilePath, puzzleFilePath, EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare,
                                        true, "预览效果", "重新制作", EditResultPreviewActivity.KPreviewResultRequestCode);
                            }
                        })) {
                    mIsComposing = true;
                    // The dialog is reused across composes; an old one is dismissed before show so
                    // it is never shown twice.
                    if (mComposeProcessingDialog == null) {
                        mComposeProcessingDialog = new CustomProgressDialog(VideoCameraPuzzleActivity.this);
                    } else {
                        mComposeProcessingDialog.dismiss();
                    }
                    mComposeProcessingDialog.show();
                    mComposeProcessingDialog.setContent("正在处理\n请耐心等待~");
                } else {
                    Toast.makeText(VideoCameraPuzzleActivity.this, "合成失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mPreviewVideoView.setOnVideoViewReadyListener(new MISOVideoView.OnVideoViewReadyListener() {
            @Override
            public void onReady() {
                // The camera track is created and started at once; the source track is only added
                // here and starts on the next play() call.
                mCameraTrackID = mPreviewVideoView.addCameraTrack(false, true, VideoPuzzleView.ECameraRecordQuality.EQualityNormal);
                // The offsets are mirrored: 0.5 sits in the third slot for the camera track and in
                // the first slot for the source track, so the two tracks are placed apart in the
                // puzzle view.
                mPreviewVideoView.setCameraTrackOffset(0f, 0f, 0.5f, 0f);
                mPreviewVideoView.setVideoTrackScaleType(mCameraTrackID, MISOMediaPlayer.EVideoScaleType.EFillCrop);
                mPreviewVideoView.play(mCameraTrackID);
                if (mVideoSourceFilePath != null) {
                    // The source's media info is read once; its duration later sets the recording
                    // limit and the progress scale.
                    mVideoTrackMediaInfo = MediaComposer.getMediaInfo(mVideoSourceFilePath);
                    mVideoTrackID = mPreviewVideoView.addMediaFileTrack(mVideoSourceFilePath, EPlayDefault);
                    mPreviewVideoView.setVideoTrackOffset(mVideoTrackID, 0.5f, 0f, 0f, 0f);
                    mPreviewVideoView.setVideoTrackScaleType(mVideoTrackID, MISOMediaPlayer.EVideoScaleType.EFillCrop);
                }
            }
        });
        mPreviewVideoView.setPlayStateListener(new MISOMediaPlayer.OnPlayStateListener() {
            @Override
            public void onPlayStart() {
                // The play button is hidden only when playback starts during a recording.
                if (mIsCameraRecording.get()) {
                    mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPlaying(long currentTimeMs, long totalTimeMs) {

            }

            @Override
            public void onPlayFinished() {

            }

            @Override
            public void onPlayFinished(int error) {

            }

            @Override
            public void onInterrupt(Exception e) {
                // An interrupted playback always shows the play button again. If recording was
                // running it is stopped the same way as at the time limit, but the camera track is
                // not restarted.
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                if (mIsCameraRecording.get()) {
                    mPreviewVideoView.finishCameraRecord();
                    mPreviewVideoView.finishMicRecord();
                    mIsCameraRecording.getAndSet(false);
                    mRecordImageView.setColorFilter(null);
                    mIsCameraFlashLightOn = false;
                    mPreviewVideoView.setFlashLightMode(VideoPuzzleView.ECameraFlashLightMode.EOff);
                    mCameraFlashImageView.setImageResource(R.mipmap.icon_gongju_shanguang_off);
                }
            }

            @Override
            public void onPlayPaused() {

            }

            @Override
            public void onPlayResumed() {

            }
        });
        mPreviewVideoPlayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored during a compose or a recording; stop then play restarts playback from
                // the start.
                if (mIsComposing) {
                    return;
                }
                if (mIsCameraRecording.get()) {
                    return;
                }

                mPreviewVideoView.stop();
                mPreviewVideoView.play();
            }
        });
        mBeautyFilterLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exact class is compared, so a colour filter chosen from the strip is
                // replaced by beauty instead of being cleared. Preview and compose each get their
                // own filter instance. mCurrentCameraFilterIndex is not changed, so the strip's
                // highlight stays where it was.
                if (mCameraPreviewFilterCurrent != null && mCameraPreviewFilterCurrent.getClass() == BeautyFilter.class) {
                    mCameraPreviewFilterCurrent = null;
                    mCameraComposeFilterCurrent = null;
                    mPreviewVideoView.setVideoTrackFilter(mCameraTrackID, mCameraPreviewFilterCurrent, mCameraComposeFilterCurrent);
                } else {
                    mCameraPreviewFilterCurrent = new BeautyFilter();
                    mCameraComposeFilterCurrent = new BeautyFilter();
                    mPreviewVideoView.setVideoTrackFilter(mCameraTrackID, mCameraPreviewFilterCurrent, mCameraComposeFilterCurrent);
                }
            }
        });
        mRecordImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source duration must be positive, because it is both the recording limit and
                // the divisor of the progress value.
                if (mVideoTrackMediaInfo == null || mVideoTrackMediaInfo.duration <= 0) {
                    Toast.makeText(VideoCameraPuzzleActivity.this, "合拍视频无效，请返回重新选择视频！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mIsCameraRecording.get()) {
                    Toast.makeText(VideoCameraPuzzleActivity.this, "正在录制中！", Toast.LENGTH_SHORT).show();
                } else {
                    // remove last temp file
                    if (mRecordFilePath != null) {
                        File file = new File(mRecordFilePath);
                        file.delete();
                    }
                    // One recording file at a time: the last one was deleted just above, and the
                    // new name is made from the current time.
                    String recordDir = getExternalCacheDir().getPath() + "/record";
                    mRecordFilePath = recordDir + "/" + Utils.formatDateTime(System.currentTimeMillis()) + ".mp4";
                    // On failure the path is set back to null, so the action button again reports
                    // that nothing has been recorded.
                    if (mPreviewVideoView.startCameraRecord(mRecordFilePath, true, true)) {
                        mIsCameraRecording.getAndSet(true);
                        mCameraRecordedDuration.getAndSet(0);
                        mRecordImageView.setColorFilter(Color.RED);
                        // Pending ticks of an earlier handler are removed before it is replaced,
                        // so only one tick chain runs.
                        if (mCameraRecordingHandler != null) {
                            mCameraRecordingHandler.removeCallbacksAndMessages(null);
                        }
                        mCameraRecordingHandler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                // Message 100 is the one-second tick. It runs only while
                                // recording, so once onInterrupt clears the flag any tick still
                                // queued does nothing and the chain ends.
                                if (msg != null && msg.what == 100 && mIsCameraRecording.get()) {
                                    // Each tick adds 1000 to the counter, and duration is the
                                    // counter times 1000; after 3 ticks the counter is 3000 and
                                    // duration is 3,000,000, in the same units as the source's
                                    // media duration.
                                    mCameraRecordedDuration.getAndSet(mCameraRecordedDuration.get() + 1000);
                                    long duration = mCameraRecordedDuration.get() * 1000L;
                                    // With a source duration of 10,000,000, three ticks give
                                    // 3,000,000 / 10,000,000 × 100 = 30 percent.
                                    int progress = (int) ((float) duration / mVideoTrackMediaInfo.duration * 100);
                                    mRecordProgressSeekBar.setProgress(progress);
                                    // Reaching the source's length stops camera and mic recording,
                                    // resets the record icon and the flash, and restarts the
                                    // camera preview with the play button shown.
                                    if (duration >= mVideoTrackMediaInfo.duration) {
                                        mPreviewVideoView.finishCameraRecord();
                                        mPreviewVideoView.finishMicRecord();
                                        mIsCameraRecording.getAndSet(false);
                                        mRecordImageView.setColorFilter(null);
                                        mIsCameraFlashLightOn = false;
                                        mPreviewVideoView.setFlashLightMode(VideoPuzzleView.ECameraFlashLightMode.EOff);
                                        mCameraFlashImageView.setImageResource(R.mipmap.icon_gongju_shanguang_off);
                                        mPreviewVideoView.play(mCameraTrackID);
                                        mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        // Otherwise the next tick is posted, one second later.
                                        mCameraRecordingHandler.sendEmptyMessageDelayed(100, 1000);
                                    }
                                }
                            }
                        };
                        mCameraRecordingHandler.sendEmptyMessageDelayed(100, 1000);
                    } else {
                        mRecordFilePath = null;
                        Toast.makeText(VideoCameraPuzzleActivity.this, "启动录制失败！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        mFilterLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter strip only opens and closes; a filter takes effect as soon as an item
                // is clicked.
                mCameraFilterContainerLinearLayout.setVisibility(View.VISIBLE);
            }
        });
        mCameraFilterCloseFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraFilterContainerLinearLayout.setVisibility(View.INVISIBLE);
            }
        });
        mCameraFilterConfirmFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only hides the strip, just like close; the chosen filter was already
                // applied on item click.
                mCameraFilterContainerLinearLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Preview playback follows the activity lifecycle: paused here, resumed in onResume.
        mPreviewVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPreviewVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        // Ticks are removed first, so no queued tick can touch the view while the recording is
        // finished.
        if (mCameraRecordingHandler != null) {
            mCameraRecordingHandler.removeCallbacksAndMessages(null);
        }
        // getAndSet returns the old value, so camera and mic recording are finished only if a
        // recording was running.
        if (mIsCameraRecording.getAndSet(false)) {
            mPreviewVideoView.finishCameraRecord();
            mPreviewVideoView.finishMicRecord();
        }
        super.onDestroy();
        if (mComposeProcessingDialog != null) {
            mComposeProcessingDialog.dismiss();
        }
        // The flag stops a running compose. A running recording is finished above.
        mComposeInterruptAtomicFlag.getAndSet(true);
        // remove last temp files
        if (mRecordFilePath != null) {
            File file = new File(mRecordFilePath);
            file.delete();
        }
        if (mTempFilePath != null) {
            File file = new File(mTempFilePath);
            file.delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the "preview_result_save_click" value closes this screen; requestCode and
        // resultCode are not checked, and any other result keeps the user here.
        if (data == null) {
            return;
        }
        String result = data.getStringExtra("preview_result");
        if (result != null && result.equals("preview_result_save_click")) {
            finish();
        }
    }

    /**
     * Returns a new filter on each call, so preview, compose and thumbnail never share an
     * instance; positions 0 to 18 map to the styles in the order of the switch.
     */
    private ColorMatrixFilter getFilter(int position) {
        ColorMatrixFilter filter = new ColorMatrixFilter();
        switch (position) {
            case 0: {
                filter.setColorStyle(EStyleNone);
            }
            break;
            case 1: {
                filter.setColorStyle(EStyleHeibai);
            }
            break;
            case 2: {
                filter.setColorStyle(EStyleHuaijiu);
            }
            break;
            case 3: {
                filter.setColorStyle(EStyleGete);
            }
            break;
            case 4: {
                filter.setColorStyle(EStyleDanya);
            }
            break;
            case 5: {
                filter.setColorStyle(EStyleLandiao);
            }
            break;
            case 6: {
                filter.setColorStyle(EStyleGuangyun);
            }
            break;
            case 7: {
                filter.setColorStyle(EStyleMenghuan);
            }
            break;
            case 8: {
                filter.setColorStyle(EStyleJiuhong);
            }
            break;
            case 9: {
                filter.setColorStyle(EStyleFanhuang);
            }
            break;
            case 10: {
                filter.setColorStyle(EStyleHuguang);
            }
            break;
            case 11: {
                filter.setColorStyle(EStyleHepian);
            }
            break;
            case 12: {
                filter.setColorStyle(EStyleFugu);
            }
            break;
            case 13: {
                filter.setColorStyle(EStyleChuantong);
            }
            break;
            case 14: {
                filter.setColorStyle(EStyleJiaopian);
            }
            break;
            case 15: {
                filter.setColorStyle(EStyleRuise);
            }
            break;
            case 16: {
                filter.setColorStyle(EStyleQingxin);
            }
            break;
            case 17: {
                filter.setColorStyle(EStyleLangman);
            }
            break;
            case 18: {
                filter.setColorStyle(EStyleYese);
            }
            break;
        }
        return filter;
    }

    /**
     * Uses the same position order as getFilter, so each label matches the thumbnail drawn with
     * that style.
     */
    private String getTitle(int position) {
        String title = "";
        switch (position) {
            case 0: {
                title = "原图";
            }
            break;
            case 1: {
                title = "黑白";
            }
            break;
            case 2: {
                title = "怀旧";
            }
            break;
            case 3: {
                title = "哥特";
            }
            break;
            case 4: {
                title = "淡雅";
            }
            break;
            case 5: {
                title = "蓝调";
            }
            break;
            case 6: {
                title = "光晕";
            }
            break;
            case 7: {
                title = "梦幻";
            }
            break;
            case 8: {
                title = "酒红";
            }
            break;
            case 9: {
                title = "泛黄";
            }
            break;
            case 10: {
                title = "湖光";
            }
            break;
            case 11: {
                title = "褐片";
            }
            break;
            case 12: {
                title = "复古";
            }
            break;
            case 13: {
                title = "传统";
            }
            break;
            case 14: {
                title = "胶片";
            }
            break;
            case 15: {
                title = "锐色";
            }
            break;
            case 16: {
                title = "清新";
            }
            break;
            case 17: {
                title = "浪漫";
            }
            break;
            case 18: {
                title = "夜色";
            }
            break;
        }
        return title;
    }

    /**
     * A null filter returns the source bitmap unchanged. The tool is created once, sized from the
     * first bitmap it receives, then reused; drawing happens between lockCurrentContext and
     * unlockCurrentContext, and invalidate runs before getImage.
     */
    private Bitmap getFilterBitmap(Bitmap sourceBitmap, RenderFilter renderFilter) {
        if (renderFilter == null) {
            return sourceBitmap;
        }
        if (mImageFilterTool == null) {
            mImageFilterTool = new ImageFilterTool(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        }
        mImageFilterTool.setOnDrawListener(new ImageFilterTool.OnDrawListener() {
            @Override
            public boolean onDraw(Canvas canvas) {
                canvas.drawBitmap(sourceBitmap, 0, 0, null);
                return true;
            }
        });
        mImageFilterTool.setFilter(renderFilter);
        mImageFilterTool.lockCurrentContext();
        mImageFilterTool.invalidate();
        Bitmap filterBitmap = mImageFilterTool.getImage(null);
        mImageFilterTool.unlockCurrentContext();
        return filterBitmap;
    }

    /**
     * Null until a recording starts successfully; the action button needs it, and onDestroy
     * deletes its file.
     */
    private String mRecordFilePath;
    private Bitmap mFilterDemoBitmap;
    /**
     * Preview and compose filters are kept as separate instances; the beauty toggle and the strip
     * click always replace both together.
     */
    private RenderFilter mCameraPreviewFilterCurrent;
    private RenderFilter mCameraComposeFilterCurrent;
    private String mVideoSourceFilePath;
    /**
     * Null until onReady finds a source path; the record button refuses while it is null.
     */
    private MediaComposer.MediaInfo mVideoTrackMediaInfo;
    /**
     * Track ids come from onReady; filters and scale types are applied to the camera track only
     * through mCameraTrackID.
     */
    private int mCameraTrackID;
    private int mVideoTrackID;
    private String mTempFilePath;
    private CustomProgressDialog mComposeProcessingDialog;
    /**
     * True from a successful startProcess until onFinish or onInterrupt; while true it blocks
     * camera switching, replay and a new compose.
     */
    private boolean mIsComposing;
    private boolean mIsCameraFlashLightOn;
    /**
     * Counts 1000 per one-second tick and is reset to 0 when each recording starts.
     */
    private AtomicInteger mCameraRecordedDuration = new AtomicInteger(0);
    private AtomicBoolean mIsCameraRecording = new AtomicBoolean(false);
    private Handler mCameraRecordingHandler;
    /**
     * Passed to startProcess; onDestroy sets it to true to stop a compose that is still running.
     */
    private AtomicBoolean mComposeInterruptAtomicFlag = new AtomicBoolean(false);
    /**
     * Starts at 0, the first style in getFilter, so the first thumbnail is highlighted when the
     * strip is first shown.
     */
    private int mCurrentCameraFilterIndex;
    /**
     * Created lazily on the first thumbnail that has a filter, and shared by every bind after
     * that.
     */
    private ImageFilterTool mImageFilterTool;

    /**
     * Each item shows the demo bitmap with one colour style and its label; clicking an item moves
     * the highlight and applies that style to the camera track.
     */
    private class FilterAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_thumb, parent, false);
            return new PreviewThumbItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PreviewThumbItemViewHolder itemViewHolder = (PreviewThumbItemViewHolder) holder;
            // Only the item at mCurrentCameraFilterIndex shows its background as the selection
            // mark.
            if (mCurrentCameraFilterIndex == position) {
                itemViewHolder.backgroundView.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.backgroundView.setVisibility(View.INVISIBLE);
            }
            // The position is stored for the click listener, which reads it when the item is
            // tapped.
            itemViewHolder.position = position;
            ColorMatrixFilter previewEffect = getFilter(position);
            Bitmap bitmap = getFilterBitmap(mFilterDemoBitmap, previewEffect);
            // The thumbnail is set only when rendering returns a bitmap; otherwise the image view
            // keeps whatever it showed before.
            if (bitmap != null) {
                itemViewHolder.contentImageView.setImageBitmap(bitmap);
            }
            String title = getTitle(position);
            itemViewHolder.titleTextView.setText(title);
        }

        @Override
        public int getItemCount() {
            // The item count follows the number of EColorStyle values.
            return EColorStyle.values().length;
        }

        private class PreviewThumbItemViewHolder extends RecyclerView.ViewHolder {

            private View backgroundView;
            private ImageView contentImageView;
            private TextView titleTextView;
            private int position;

            public PreviewThumbItemViewHolder(@NonNull View itemView) {
                super(itemView);
                backgroundView = itemView.findViewById(R.id.v_background);
                contentImageView = itemView.findViewById(R.id.iv_content);
                titleTextView = itemView.findViewById(R.id.tv_title);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the item that is already selected does nothing. Otherwise the
                        // old and the new positions are both rebound to move the highlight, and
                        // new preview and compose filters are set on the camera track.
                        if (mCurrentCameraFilterIndex == position) {
                            return;
                        }
                        notifyItemChanged(mCurrentCameraFilterIndex);
                        mCurrentCameraFilterIndex = position;
                        notifyItemChanged(position);
                        // use new effect
                        mCameraPreviewFilterCurrent = getFilter(position);
                        mCameraComposeFilterCurrent = getFilter(position);
                        mPreviewVideoView.setVideoTrackFilter(mCameraTrackID, mCameraPreviewFilterCurrent, mCameraComposeFilterCurrent);
                    }
                });
            }
        }
    }
}

/*
 * Tiles one to four source videos into a single square composition held by a VideoPuzzleView, lets
 * the user change each tile's volume and trimmed range, previews the result, and composes it into
 * a file. Source paths arrive in the intent and are read in initData. When the view reports ready,
 * onReady adds one track per path, records its ID and duration, and sets offsets and a scale type
 * chosen by the path count. The per-row play buttons and seek bars then act on those stored track
 * IDs, so they depend on onReady having run. The action button composes to a temporary file behind
 * a progress dialog, hands the output to EditResultPreviewActivity, and onActivityResult ends this
 * screen when that preview reports a save; onDestroy raises the shared interrupt flag and deletes
 * the temporary file.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.utils.Utils;
import com.cynera.record.view.CustomProgressDialog;
import com.smit.mediaeditbase.MediaComposer;
import com.smit.mediaeditbase.mediaplayer.MISOMediaPlayer;
import com.smit.mediaeditbase.util.DisplayUtil;
import com.smit.mediaeditbase.view.MISOVideoView;
import com.smit.mediaeditbase.view.VideoPuzzleView;
import com.tino.tino_statusbar.StatusBarUtils;
import com.xteam.mediaedit.view.RangeSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lets the user tile one to four videos into one composed clip, set each clip's volume and trimmed
 * range, preview the result and compose it to a file. A caller started through actionStart gets
 * result code RESULT_CLOSE only after the result preview reports a save click.
 */
public class VideosPuzzleActivity extends BaseActivity {

    /**
     * intent parameter names constant, source files path
     */
    public static final String KSourceFilePaths = "source_file_Paths";

    /**
     * start the activity, can get the execute result of the operation from the callback
     * @param activity the activity that starts this one and receives the result
     * @param videoSourceFilePaths ArrayList of video files path
     */
    public static void actionStart(Activity activity, ArrayList<CharSequence> videoSourceFilePaths) {
        Intent intent = new Intent(activity, VideosPuzzleActivity.class);
        // The list is stored under KSourceFilePaths, the same key initData reads back, and onReady
        // later casts each entry to String.
        intent.putCharSequenceArrayListExtra(KSourceFilePaths, videoSourceFilePaths);
        // Request code RESULT_CODE is the one the caller must match in its onActivityResult. This activity
        // answers it with result code RESULT_CLOSE when the user saves.
        activity.startActivityForResult(intent, VideoChooseActivity.RESULT_CODE);
    }

    /**
     * The back button finishes without calling setResult, so the caller receives the platform
     * default of RESULT_CANCELED; the action text view starts composing.
     */
    private FrameLayout mTitleBackFrameLayout;
    private TextView mDoActionTextView;

    /**
     * Holds every track, plays the preview and also owns the composer used by the action button.
     */
    private VideoPuzzleView mPreviewVideoView;
    private ImageView mPreviewVideoPlayImageView;

    /**
     * Rows 1 to 4 mirror each other: a play button, a volume label and bar, start and end time
     * labels and a range bar. Rows 3 and 4 also have a container that onReady makes visible once
     * that video's media info loads.
     */
    private TextView mVideo1PlayTextView;
    private TextView mVideo1VolumeTextView;
    private SeekBar mVideo1VolumeSeekBar;
    private TextView mVideo1StartTimeTextView;
    private TextView mVideo1EndTimeTextView;
    private RangeSeekBar mVideo1DurationSeekBar;

    private TextView mVideo2PlayTextView;
    private TextView mVideo2VolumeTextView;
    private SeekBar mVideo2VolumeSeekBar;
    private TextView mVideo2StartTimeTextView;
    private TextView mVideo2EndTimeTextView;
    private RangeSeekBar mVideo2DurationSeekBar;

    private LinearLayout mVideo3LinearLayout;
    private TextView mVideo3PlayTextView;
    private TextView mVideo3VolumeTextView;
    private SeekBar mVideo3VolumeSeekBar;
    private TextView mVideo3StartTimeTextView;
    private TextView mVideo3EndTimeTextView;
    private RangeSeekBar mVideo3DurationSeekBar;

    private LinearLayout mVideo4LinearLayout;
    private TextView mVideo4PlayTextView;
    private TextView mVideo4VolumeTextView;
    private SeekBar mVideo4VolumeSeekBar;
    private TextView mVideo4StartTimeTextView;
    private TextView mVideo4EndTimeTextView;
    private RangeSeekBar mVideo4DurationSeekBar;

    /**
     * Per-slot state, repeated for all four slots. The volume ratio comes from the volume bar, and
     * the track ID is returned by addMediaFileTrack in onReady and stays 0 until then.
     */
    private float mVideo1VolumeRatio = 1.0f;
    /**
     * Set only when getMediaInfo returns a value; with a null result the duration below stays 0
     * and the range bar for this row then computes 0 for both ends.
     */
    MISOMediaPlayer.MediaInfo mVideo1MediaInfo;
    /**
     * Microseconds, since every label divides it by 1,000,000 before formatting.
     */
    private long mVideo1Duration;
    private int mVideo1TrackID;
    /**
     * Stays -1 until the range bar first moves, while the end value is set to the full duration in
     * onReady.
     */
    private long mVideo1StartPresentationUS = -1; // 单位：微秒
    private long mVideo1EndPresentationUS = -1; // 单位：微秒

    private float mVideo2VolumeRatio = 1.0f;
    MISOMediaPlayer.MediaInfo mVideo2MediaInfo;
    private long mVideo2Duration;
    private int mVideo2TrackID;
    private long mVideo2StartPresentationUS = -1; // 单位：微秒
    private long mVideo2EndPresentationUS = -1; // 单位：微秒

    private float mVideo3VolumeRatio = 1.0f;
    MISOMediaPlayer.MediaInfo mVideo3MediaInfo;
    private long mVideo3Duration;
    private int mVideo3TrackID;
    private long mVideo3StartPresentationUS = -1; // 单位：微秒
    private long mVideo3EndPresentationUS = -1; // 单位：微秒

    private float mVideo4VolumeRatio = 1.0f;
    MISOMediaPlayer.MediaInfo mVideo4MediaInfo;
    private long mVideo4Duration;
    private int mVideo4TrackID;
    private long mVideo4StartPresentationUS = -1; // 单位：微秒
    private long mVideo4EndPresentationUS = -1; // 单位：微秒

    /** temp file path */
    private String mTempFilePath;

    /**
     * Stays null when the intent lacks KSourceFilePaths, and onReady then adds no tracks at all.
     */
    private ArrayList<CharSequence> mVideoSourceFilePaths;
    /**
     * Set true only after startProcess reports a start, and cleared in onFinish or onInterrupt;
     * while it is true, further action clicks return at once.
     */
    private boolean mIsComposing;
    /**
     * The same instance is passed to every startProcess call; onDestroy sets it to true and
     * nothing sets it back, so it is raised at most once per activity instance.
     */
    private AtomicBoolean mComposeInterruptAtomicFlag = new AtomicBoolean(false);
    /**
     * Created on the first successful compose and reused afterwards; the progress, interrupt and
     * finish callbacks each check it for null before touching it.
     */
    private CustomProgressDialog mComposeProcessingDialog; // 合成处理的弹出对话框


    @Override
    protected void initView() {
        // Only finds and styles views here; initEvent attaches listeners to these same fields, so
        // each one assigned below must exist in the layout.
        StatusBarUtils.setFullView(mContext).setTextBlack(false);
        mTitleBackFrameLayout = findViewById(R.id.fl_title_back);
        mDoActionTextView = findViewById(R.id.tv_title_action);

        mPreviewVideoView = findViewById(R.id.vv_preview_video);
        mPreviewVideoPlayImageView = findViewById(R.id.iv_preview_video_play);

        mVideo1PlayTextView = findViewById(R.id.tv_video_play_1);
        mVideo1VolumeTextView = findViewById(R.id.tv_volume_current_1);
        mVideo1VolumeSeekBar = findViewById(R.id.sb_volume_video_1);
        mVideo1StartTimeTextView = findViewById(R.id.tv_time_start_1);
        mVideo1EndTimeTextView = findViewById(R.id.tv_time_end_1);
        mVideo1DurationSeekBar = findViewById(R.id.rsb_duration_video_1);
        // 四个进度条共用同一组背景与滑块图
        ColorDrawable trackDrawable = new ColorDrawable(Color.parseColor("#D8D8D8"));
        ColorDrawable progressDrawable = new ColorDrawable(Color.parseColor("#8801FB"));
        // The same drawable serves as both thumbs of every range bar, and the track and progress
        // color drawables are likewise the same instances in all four rows.
        Drawable thumbDrawable = getDrawable(R.drawable.rectangle_btn_background);
        mVideo1DurationSeekBar.setDrawable(trackDrawable, progressDrawable, thumbDrawable, thumbDrawable);
        // Sizes are given in dp and converted to pixels: a 2 dp track and a 10 by 20 dp thumb.
        mVideo1DurationSeekBar.setTrackThickness(DisplayUtil.dp2px(this, 2));
        mVideo1DurationSeekBar.setThumbSize(DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 20));
        // Every row repeats these four styling calls, so a styling change must be made in all four
        // blocks.
        mVideo1DurationSeekBar.setProgressHigh(100);

        mVideo2PlayTextView = findViewById(R.id.tv_video_play_2);
        mVideo2VolumeTextView = findViewById(R.id.tv_volume_current_2);
        mVideo2VolumeSeekBar = findViewById(R.id.sb_volume_video_2);
        mVideo2StartTimeTextView = findViewById(R.id.tv_time_start_2);
        mVideo2EndTimeTextView = findViewById(R.id.tv_time_end_2);
        mVideo2DurationSeekBar = findViewById(R.id.rsb_duration_video_2);
        mVideo2DurationSeekBar.setDrawable(trackDrawable, progressDrawable, thumbDrawable, thumbDrawable);
        mVideo2DurationSeekBar.setTrackThickness(DisplayUtil.dp2px(this, 2));
        mVideo2DurationSeekBar.setThumbSize(DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 20));
        mVideo2DurationSeekBar.setProgressHigh(100);

        mVideo3LinearLayout = findViewById(R.id.ll_video_3);
        mVideo3PlayTextView = findViewById(R.id.tv_video_play_3);
        mVideo3VolumeTextView = findViewById(R.id.tv_volume_current_3);
        mVideo3VolumeSeekBar = findViewById(R.id.sb_volume_video_3);
        mVideo3StartTimeTextView = findViewById(R.id.tv_time_start_3);
        mVideo3EndTimeTextView = findViewById(R.id.tv_time_end_3);
        mVideo3DurationSeekBar = findViewById(R.id.rsb_duration_video_3);
        mVideo3DurationSeekBar.setDrawable(trackDrawable, progressDrawable, thumbDrawable, thumbDrawable);
        mVideo3DurationSeekBar.setTrackThickness(DisplayUtil.dp2px(this, 2));
        mVideo3DurationSeekBar.setThumbSize(DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 20));
        mVideo3DurationSeekBar.setProgressHigh(100);

        mVideo4LinearLayout = findViewById(R.id.ll_video_4);
        mVideo4PlayTextView = findViewById(R.id.tv_video_play_4);
        mVideo4VolumeTextView = findViewById(R.id.tv_volume_current_4);
        mVideo4VolumeSeekBar = findViewById(R.id.sb_volume_video_4);
        mVideo4StartTimeTextView = findViewById(R.id.tv_time_start_4);
        mVideo4EndTimeTextView = findViewById(R.id.tv_time_end_4);
        mVideo4DurationSeekBar = findViewById(R.id.rsb_duration_video_4);
        mVideo4DurationSeekBar.setDrawable(trackDrawable, progressDrawable, thumbDrawable, thumbDrawable);
        mVideo4DurationSeekBar.setTrackThickness(DisplayUtil.dp2px(this, 2));
        mVideo4DurationSeekBar.setThumbSize(DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 20));
        mVideo4DurationSeekBar.setProgressHigh(100);

        // The preview draws no background color and is told not to clear the screen after playback
        // ends.
        mPreviewVideoView.setIsDrawBackgroundColor(false);
        mPreviewVideoView.setIsClearScreenAfterPlayEnd(false);
    }

    @Override
    protected void initData() {
        // Reads the list that actionStart stored; if the intent or the extra is missing, the field
        // keeps its null value.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(KSourceFilePaths)) {
            mVideoSourceFilePaths = intent.getCharSequenceArrayListExtra(KSourceFilePaths);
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

        mDoActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second compose while one is running, which would otherwise replace the
                // composer and temp path mid-run.
                if (mIsComposing) {
                    return;
                }
                // 首先获取一个缓存的临时路径
                mTempFilePath = getFilesDir().getPath() + "/temp/" + System.currentTimeMillis() + ".mp4";
                // The parent is the temp directory; every file already in it is deleted before
                // composing, which also removes earlier composed outputs kept there. If the
                // directory does not exist yet, nothing is deleted.
                File file = new File(mTempFilePath).getParentFile();
                if (file.exists() && file.isDirectory()) {
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            f.delete();
                        }
                    }
                }

                // The save path sits under puzzle in the external cache and is named from the
                // formatted current time. Nothing is written to it here; it is only handed to the
                // preview screen in onFinish.
                String saveDirPath = getExternalCacheDir().getPath() + "/puzzle";
                final String saveFilePath = saveDirPath + "/" + Utils.formatDateTime(System.currentTimeMillis()) + ".mp4";

                // A fresh composer is created on every click, ahead of setVideoOutputParams and
                // startProcess, which set up and run it; the output frame is 1080 by 1080.
                mPreviewVideoView.createComposer(MediaComposer.EComposeMode.EComposeDefault);
                mPreviewVideoView.setVideoOutputParams(1080, 1080, 30, MediaComposer.EComposeQualityType.EQualityHigh);
                // startProcess writes to mTempFilePath and watches the shared interrupt flag. Its
                // boolean only says whether composing began; the outcome arrives later through
                // onFinish or onInterrupt.
                boolean result = mPreviewVideoView.startProcess(mTempFilePath, mComposeInterruptAtomicFlag, new VideoPuzzleView.OnComposerStateListener() {
                    @Override
                    public void onStart(int status) {

                    }

                    @Override
                    public void onStart(String outputFile) {

                    }

                    @Override
                    public void onStop(int status) {

                    }

                    @Override
                    public void onProgress(final String outputFile, long duration, final int progressValue) {
                        // The outer null check avoids posting at all when no dialog exists, and
                        // the inner one repeats it on the UI thread. Example: progressValue 7
                        // shows as " 7/100" because %2d pads to two characters.
                        if (mComposeProcessingDialog == null) {
                            return;
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mComposeProcessingDialog == null) {
                                    return;
                                }
                                String content = String.format("正在处理\n进度：%2d/100\n请耐心等待~", progressValue);
                                mComposeProcessingDialog.setContent(content);
                            }
                        });
                    }

                    @Override
                    public void onInterrupt(String outputFile) {
                        // Cleared first so a new compose click is accepted again. The dialog then
                        // stays open, showing getComposerError, with a close action that hides
                        // itself and dismisses the dialog.
                        mIsComposing = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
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
                                Toast.makeText(VideosPuzzleActivity.this, "制作失败！", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onFinish(String outputFile, long duration) {
                        // Clears the busy flag and closes the dialog before launching the preview
                        // with the temporary output and the planned save path.
                        mIsComposing = false;
                        if (mComposeProcessingDialog != null) {
                            mComposeProcessingDialog.dismiss();
                        }

                        // outputFile and saveFilePath go to the preview screen. Its answer
                        // arrives in onActivityResult, which checks only the extra, not the
                        // request code.
                        EditResultPreviewActivity.actionStartForResult(VideosPuzzleActivity.this, outputFile, saveFilePath, EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare,
                                true, "预览效果", "重新制作", EditResultPreviewActivity.KPreviewResultRequestCode);
                    }
                });
                // On success the dialog is created once, or dismissed and shown again when it
                // already exists, so it reopens with the initial text even after an earlier failed
                // run left it showing an error.
                if (result) {
                    mIsComposing = true;
                    // 初始化合成的等待对话框
                    if (mComposeProcessingDialog == null) {
                        mComposeProcessingDialog = new CustomProgressDialog(VideosPuzzleActivity.this);
                    } else {
                        mComposeProcessingDialog.dismiss();
                    }
                    mComposeProcessingDialog.show();
                    mComposeProcessingDialog.setContent("正在处理\n请耐心等待~");
                } else {
                    // A false result leaves mIsComposing false and shows no dialog, so the user
                    // can simply try again.
                    Toast.makeText(VideosPuzzleActivity.this, "制作失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 初始化播放
        mPreviewVideoPlayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops whatever is playing, including a single-track play started by a row
                // button, then plays the whole composition; a false return from play only shows a
                // toast.
                mPreviewVideoView.stop();

                if (!mPreviewVideoView.play()) {
                    Toast.makeText(VideosPuzzleActivity.this, "启动播放失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 初始化合成视图的准备就绪监听器
        mPreviewVideoView.setOnVideoViewReadyListener(new MISOVideoView.OnVideoViewReadyListener() {
            @Override
            public void onReady() {
                // 拼接视频
                if (mVideoSourceFilePaths != null && mVideoSourceFilePaths.size() > 0) {
                    // Paths map by index to slots: index 0 to slot 1 through index 3 to slot 4,
                    // and entries past the fourth match no branch and are skipped. Each slot adds
                    // its track, reads media info, sets its end to the full length and a target
                    // duration from 0, and only then picks offsets and scale type from the total
                    // count.
                    int size = mVideoSourceFilePaths.size();
                    for (int i = 0; i < size; i++) {
                        // Each entry is cast to String, so the list must hold String instances;
                        // another CharSequence type would throw ClassCastException.
                        String videoFilePath = (String) mVideoSourceFilePaths.get(i);
                        if (i == 0) {
                            // The track is added before media info is read, so it stays in the
                            // view even when getMediaInfo returns null; such a slot then gets no
                            // target duration, offsets or scale type.
                            mVideo1TrackID = mPreviewVideoView.addMediaFileTrack(videoFilePath, MISOMediaPlayer.EPlayMode.EPlayDefault);
                            mVideo1MediaInfo = MISOMediaPlayer.getMediaInfo(videoFilePath);
                            if (mVideo1MediaInfo != null) {
                                mVideo1Duration = mVideo1MediaInfo.duration;
                                mVideo1EndPresentationUS = mVideo1Duration;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Converts microseconds to whole seconds by integer
                                        // division: 12,500,000 becomes 12 before formatTime.
                                        mVideo1EndTimeTextView.setText(Utils.formatTime(mVideo1Duration / 1000000));
                                    }
                                });
                                mPreviewVideoView.setTrackTargetDuration(mVideo1TrackID, 0, mVideo1EndPresentationUS);

                                // A single video gets all-zero offsets and EFitCenter; with two to
                                // four videos each track gets 0.5 in some of its four offset
                                // values and EFillCrop. The count decides every slot's branch, so
                                // a layout change must be made in the matching branches of all
                                // slots together.
                                if (size == 1) {
                                    mPreviewVideoView.setVideoTrackOffset(mVideo1TrackID, 0, 0, 0, 0);
                                    mPreviewVideoView.setVideoTrackScaleType(mVideo1TrackID, MISOMediaPlayer.EVideoScaleType.EFitCenter);
                                } else if (size == 2) {
                                    mPreviewVideoView.setVideoTrackOffset(mVideo1TrackID, 0, 0, 0.5f, 0);
                                    mPreviewVideoView.setVideoTrackScaleType(mVideo1TrackID, MISOMediaPlayer.EVideoScaleType.EFillCrop);
                                } else if (size == 3) {
                                    mPreviewVideoView.setVideoTrackOffset(mVideo1TrackID, 0, 0, 0, 0.5f);
                                    mPreviewVideoView.setVideoTrackScaleType(mVideo1TrackID, MISOMediaPlayer.EVideoScaleType.EFillCrop);
                                } else if (size == 4) {
                                    mPreviewVideoView.setVideoTrackOffset(mVideo1TrackID, 0, 0, 0.5f, 0.5f);
                                    mPreviewVideoView.setVideoTrackScaleType(mVideo1TrackID, MISOMediaPlayer.EVideoScaleType.EFillCrop);
                                }
                            }
                        } else if (i == 1) {
                            mVideo2TrackID = mPreviewVideoView.addMediaFileTrack(videoFilePath, MISOMediaPlayer.EPlayMode.EPlayDefault);
                            mVideo2MediaInfo = MISOMediaPlayer.getMediaInfo(videoFilePath);
                            if (mVideo2MediaInfo != null) {
                                mVideo2Duration = mVideo2MediaInfo.duration;
                                mVideo2EndPresentationUS = mVideo2Duration;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mVideo2EndTimeTextView.setText(Utils.formatTime(mVideo2Duration / 1000000));
                                    }
                                });
                                mPreviewVideoView.setTrackTargetDuration(mVideo2TrackID, 0, mVideo2EndPresentationUS);

                                // Slot 2 has no branch for a count of one because it is only
                                // reached with at least two paths.
                                if (size == 2) {
                                    mPreviewVideoView.setVideoTrackOffset(mVideo2TrackID, 0.5f, 0, 0, 0);
                                    mPreviewVideoView.setVideoTrackScaleType(mVideo2TrackID, MISOMediaPlayer.EVideoScaleType.EFillCrop);
                                } else if (size == 3) {
                                    mPreviewVideoView.setVideoTrackOffset(mVideo2TrackID, 0, 0.5f, 0.5f, 0);
                                    mPreviewVideoView.setVideoTrackScaleType(mVideo2TrackID, MISOMediaPlayer.EVideoScaleType.EFillCrop);
                                } else if (size == 4) {
                                    mPreviewVideoView.setVideoTrackOffset(mVideo2TrackID, 0.5f, 0, 0, 0.5f);
                                    mPreviewVideoView.setVideoTrackScaleType(mVideo2TrackID, MISOMediaPlayer.EVideoScaleType.EFillCrop);
                                }
                            }
                        } else if (i == 2) {
                            mVideo3TrackID = mPreviewVideoView.addMediaFileTrack(videoFilePath, MISOMediaPlayer.EPlayMode.EPlayDefault);
                            mVideo3MediaInfo = MISOMediaPlayer.getMediaInfo(videoFilePath);
                            if (mVideo3MediaInfo != null) {
                                mVideo3Duration = mVideo3MediaInfo.duration;
                                mVideo3EndPresentationUS = mVideo3Duration;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The only place row 3 is made visible, and it runs only
                                        // after this slot's media info loads.
                                        mVideo3LinearLayout.setVisibility(View.VISIBLE);
                                        mVideo3EndTimeTextView.setText(Utils.formatTime(mVideo3Duration / 1000000));
                                    }
                                });
                                mPreviewVideoView.setTrackTargetDuration(mVideo3TrackID, 0, mVideo3EndPresentationUS);

                                // With three videos slot 3 gets 0.5 in its first two values; with
                                // four it gets 0.5 in its second and third, matching slot 2's
                                // three-video values.
                                if (size == 3) {
                                    mPreviewVideoView.setVideoTrackOffset(mVideo3TrackID, 0.5f, 0.5f, 0, 0);
                                    mPreviewVideoView.setVideoTrackScaleType(mVideo3TrackID, MISOMediaPlayer.EVideoScaleType.EFillCrop);
                                } else if (size == 4) {
                                    mPreviewVideoView.setVideoTrackOffset(mVideo3TrackID, 0, 0.5f, 0.5f, 0);
                                    mPreviewVideoView.setVideoTrackScaleType(mVideo3TrackID, MISOMediaPlayer.EVideoScaleType.EFillCrop);
                                }
                            }
                        } else if (i == 3) {
                            mVideo4TrackID = mPreviewVideoView.addMediaFileTrack(videoFilePath, MISOMediaPlayer.EPlayMode.EPlayDefault);
                            mVideo4MediaInfo = MISOMediaPlayer.getMediaInfo(videoFilePath);
                            if (mVideo4MediaInfo != null) {
                                mVideo4Duration = mVideo4MediaInfo.duration;
                                mVideo4EndPresentationUS = mVideo4Duration;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mVideo4LinearLayout.setVisibility(View.VISIBLE);
                                        mVideo4EndTimeTextView.setText(Utils.formatTime(mVideo4Duration / 1000000));
                                    }
                                });
                                mPreviewVideoView.setTrackTargetDuration(mVideo4TrackID, 0, mVideo4EndPresentationUS);

                                // Slot 4 is only reached with four or more paths, so its offsets
                                // are set without checking the count.
                                mPreviewVideoView.setVideoTrackOffset(mVideo4TrackID, 0.5f, 0.5f, 0, 0);
                                mPreviewVideoView.setVideoTrackScaleType(mVideo4TrackID, MISOMediaPlayer.EVideoScaleType.EFillCrop);
                            }
                        }
                    }
                }
            }
        });

        // 设置播放状态的监听器
        mPreviewVideoView.setPlayStateListener(new MISOMediaPlayer.OnPlayStateListener() {
            // Every callback in this listener is empty, so no playback event changes this screen's
            // state.
            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlaying(long presentationTimeUS, long totalDuration) {

            }

            @Override
            public void onPlayFinished() {

            }

            @Override
            public void onPlayFinished(int playMode) {

            }

            @Override
            public void onPlayPaused() {

            }

            @Override
            public void onPlayResumed() {

            }

            @Override
            public void onInterrupt(Exception e) {

            }
        });

        // 为每个视频设置播放按钮，可以播放指定一个视频
        mVideo1PlayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the current playback, then plays only this slot's track; the other rows'
                // buttons do the same with their own IDs.
                mPreviewVideoView.stop();
                mPreviewVideoView.play(mVideo1TrackID);
            }
        });
        mVideo1VolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps linearly to a ratio of 1.5 * progress / 100: 100 gives 1.50, 50
                // gives 0.75 and 0 gives 0.00, and the label shows two decimals.
                mVideo1VolumeRatio = 1.5f * (float)progress / 100;
                mPreviewVideoView.setAudioTrackVolume(mVideo1TrackID, mVideo1VolumeRatio);
                mVideo1VolumeTextView.setText(String.format("%.02f", mVideo1VolumeRatio));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mVideo1DurationSeekBar.setOnSeekBarChangeListener(new RangeSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(RangeSeekBar rangeSeekBar, double low, double high) {
                // Low and high scale the microsecond duration, so they are used as fractions of
                // the clip. Example: 20,000,000 with low 0.25 and high 0.75 gives start 5,000,000
                // and end 15,000,000.
                mVideo1StartPresentationUS = (long) (mVideo1Duration * low);
                mVideo1StartTimeTextView.setText(Utils.formatTime(mVideo1StartPresentationUS / 1000000));
                mVideo1EndPresentationUS = (long) (mVideo1Duration * high);
                mVideo1EndTimeTextView.setText(Utils.formatTime(mVideo1EndPresentationUS / 1000000));

                // The source window is cut first, then the target duration becomes the window
                // length, 10,000,000 in the example above, with the same 0 first argument onReady
                // uses.
                mPreviewVideoView.setMediaFileTrackSourceDuration(mVideo1TrackID, mVideo1StartPresentationUS, mVideo1EndPresentationUS);
                mPreviewVideoView.setTrackTargetDuration(mVideo1TrackID, 0, mVideo1EndPresentationUS - mVideo1StartPresentationUS);
            }

            @Override
            public void onProgressAfter() {

            }
        });

        mVideo2PlayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreviewVideoView.stop();
                mPreviewVideoView.play(mVideo2TrackID);
            }
        });
        mVideo2VolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same 1.5 * progress / 100 mapping as row 1, applied to slot 2's track.
                mVideo2VolumeRatio = 1.5f * (float)progress / 100;
                mPreviewVideoView.setAudioTrackVolume(mVideo2TrackID, mVideo2VolumeRatio);
                mVideo2VolumeTextView.setText(String.format("%.02f", mVideo2VolumeRatio));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mVideo2DurationSeekBar.setOnSeekBarChangeListener(new RangeSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(RangeSeekBar rangeSeekBar, double low, double high) {
                // Same fraction scaling as row 1, against slot 2's duration; if its media info was
                // null that duration is 0, so start and end both become 0.
                mVideo2StartPresentationUS = (long) (mVideo2Duration * low);
                mVideo2StartTimeTextView.setText(Utils.formatTime(mVideo2StartPresentationUS / 1000000));
                mVideo2EndPresentationUS = (long) (mVideo2Duration * high);
                mVideo2EndTimeTextView.setText(Utils.formatTime(mVideo2EndPresentationUS / 1000000));

                mPreviewVideoView.setMediaFileTrackSourceDuration(mVideo2TrackID, mVideo2StartPresentationUS, mVideo2EndPresentationUS);
                mPreviewVideoView.setTrackTargetDuration(mVideo2TrackID, 0, mVideo2EndPresentationUS - mVideo2StartPresentationUS);
            }

            @Override
            public void onProgressAfter() {

            }
        });

        mVideo3PlayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreviewVideoView.stop();
                mPreviewVideoView.play(mVideo3TrackID);
            }
        });
        mVideo3VolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same volume mapping, applied to slot 3's track.
                mVideo3VolumeRatio = 1.5f * (float)progress / 100;
                mPreviewVideoView.setAudioTrackVolume(mVideo3TrackID, mVideo3VolumeRatio);
                mVideo3VolumeTextView.setText(String.format("%.02f", mVideo3VolumeRatio));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mVideo3DurationSeekBar.setOnSeekBarChangeListener(new RangeSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(RangeSeekBar rangeSeekBar, double low, double high) {
                // Same fraction scaling, against slot 3's duration.
                mVideo3StartPresentationUS = (long) (mVideo3Duration * low);
                mVideo3StartTimeTextView.setText(Utils.formatTime(mVideo3StartPresentationUS / 1000000));
                mVideo3EndPresentationUS = (long) (mVideo3Duration * high);
                mVideo3EndTimeTextView.setText(Utils.formatTime(mVideo3EndPresentationUS / 1000000));

                mPreviewVideoView.setMediaFileTrackSourceDuration(mVideo3TrackID, mVideo3StartPresentationUS, mVideo3EndPresentationUS);
                mPreviewVideoView.setTrackTargetDuration(mVideo3TrackID, 0, mVideo3EndPresentationUS - mVideo3StartPresentationUS);
            }

            @Override
            public void onProgressAfter() {

            }
        });

        mVideo4PlayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreviewVideoView.stop();
                mPreviewVideoView.play(mVideo4TrackID);
            }
        });
        mVideo4VolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same volume mapping, applied to slot 4's track.
                mVideo4VolumeRatio = 1.5f * (float)progress / 100;
                mPreviewVideoView.setAudioTrackVolume(mVideo4TrackID, mVideo4VolumeRatio);
                mVideo4VolumeTextView.setText(String.format("%.02f", mVideo4VolumeRatio));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mVideo4DurationSeekBar.setOnSeekBarChangeListener(new RangeSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(RangeSeekBar rangeSeekBar, double low, double high) {
                // Same fraction scaling, against slot 4's duration, followed by the same
                // source-window and target-duration calls.
                mVideo4StartPresentationUS = (long) (mVideo4Duration * low);
                mVideo4StartTimeTextView.setText(Utils.formatTime(mVideo4StartPresentationUS / 1000000));
                mVideo4EndPresentationUS = (long) (mVideo4Duration * high);
                mVideo4EndTimeTextView.setText(Utils.formatTime(mVideo4EndPresentationUS / 1000000));

                mPreviewVideoView.setMediaFileTrackSourceDuration(mVideo4TrackID, mVideo4StartPresentationUS, mVideo4EndPresentationUS);
                mPreviewVideoView.setTrackTargetDuration(mVideo4TrackID, 0, mVideo4EndPresentationUS - mVideo4StartPresentationUS);
            }

            @Override
            public void onProgressAfter() {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videos_puzzle;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing here and resuming in onResume ties preview playback to the screen being in the
        // foreground.
        mPreviewVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mPreviewVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so its window does not outlive the activity.
        if (mComposeProcessingDialog != null) {
            mComposeProcessingDialog.dismiss();
        }

        // Raising the flag asks a compose still running through startProcess to stop; the returned
        // previous value is not needed.
        mComposeInterruptAtomicFlag.getAndSet(true);

        // Only the most recent temp path is known here, and it is deleted after the interrupt flag
        // is raised.
        if (mTempFilePath != null) {
            new File(mTempFilePath).delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is inspected regardless of requestCode or resultCode. Only the
        // save-click value ends this screen with result RESULT_CLOSE, and other results leave the user
        // here.
        if (data == null) {
            return;
        }

        // Compared with equals on a non-null extra, so a missing extra or any other value ends
        // nothing.
        String previewActionResult = data.getStringExtra("preview_result");
        if (previewActionResult != null && previewActionResult.equals("preview_result_save_click")) {
            // 预览界面点击了保存，直接返回结果
            setResult(VideoChooseActivity.RESULT_CLOSE);
            finish();
        }
    }
}

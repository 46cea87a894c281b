/*
 * Joins up to four videos, each trimmed and given its own volume, into one MP4 after the user
 * previews them. Paths come from the launching intent. When the preview view is ready, the first
 * four paths become tracks. Each track gets a target window on a shared timeline that begins where
 * the previous clip's window ends. Trim and volume controls update per-clip fields and the view,
 * and a trim re-lays the windows of later clips. The action button composes to a temp file and
 * opens a result preview, whose save reply closes this screen; onDestroy raises a flag that makes
 * late compose callbacks delete their output.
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
 * Description:视频拼接
 */
public class VideoConcatActivity extends BaseActivity{
    private FrameLayout mTitleBackFrameLayout;
    private TextView mDoActionTextView;

    /**
     * Holds the tracks, plays the preview and runs the compose; every track ID stored below is a
     * value it returned from addMediaFileTrack.
     */
    private VideoPuzzleView mPreviewVideoView;
    private ImageView mPreviewVideoPlayImageView;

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

    /**
     * This code only ever makes these rows visible, and only once that clip's media info has
     * loaded, so with two paths it never shows them.
     */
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
     * Created on the first successful compose start and reused by later runs. It is never set back
     * to null, so the null checks in the compose callbacks only matter before that first creation.
     */
    private CustomProgressDialog mComposeProcessingDialog;

    /**
     * Intent extra key for the list of source paths; actionStart writes it and initData reads it.
     */
    public static final String KSourceFilePaths = "source_file_Paths";
    /**
     * Stays null if the intent lacks the extra, and onReady then adds no tracks. Entries are cast
     * to String in onReady, so each one must be a String.
     */
    private ArrayList<CharSequence> mVideoSourceFilePaths;

    /**
     * Output file of the latest compose run, under the app's internal files directory; null until
     * the action button is first pressed.
     */
    private String mTempFilePath;
    /**
     * Probe results for each clip slot. A slot's result is null when it has no path or
     * getMediaInfo returned null. Every timeline calculation skips a clip whose info is null, so
     * that clip adds no length before the clips after it.
     */
    MISOMediaPlayer.MediaInfo mVideo1MediaInfo;
    MISOMediaPlayer.MediaInfo mVideo2MediaInfo;
    MISOMediaPlayer.MediaInfo mVideo3MediaInfo;
    MISOMediaPlayer.MediaInfo mVideo4MediaInfo;

    /**
     * Track handle for clip 1. It stays 0 until onReady runs, and every play, volume and trim call
     * for this clip passes it.
     */
    private int mVideo1TrackID;
    /**
     * Full clip length in microseconds from the media info; the time labels divide it by 1,000,000
     * to show seconds.
     */
    private long mVideo1Duration;
    /**
     * Audio gain for this clip, from 0 to 1.5 as set by the volume bar; 1.0 until the bar moves.
     */
    private float mVideo1VolumeRatio = 1.0f;
    /**
     * Trimmed source range in microseconds. On load the end is set to the full duration, while the
     * start keeps its initial -1. The range bar recomputes both as fractions of the duration
     * whenever it moves.
     */
    private long mVideo1StartPresentationUS = -1;
    private long mVideo1EndPresentationUS = -1;

    /**
     * Same roles as the clip 1 fields, for clip 2.
     */
    private int mVideo2TrackID;
    private long mVideo2Duration;
    private float mVideo2VolumeRatio = 1.0f;
    private long mVideo2StartPresentationUS = -1;
    private long mVideo2EndPresentationUS = -1;

    /**
     * Same roles as the clip 1 fields, for clip 3.
     */
    private int mVideo3TrackID;
    private long mVideo3Duration;
    private float mVideo3VolumeRatio = 1.0f;
    private long mVideo3StartPresentationUS = -1;
    private long mVideo3EndPresentationUS = -1;

    /**
     * Same roles as the clip 1 fields, for clip 4.
     */
    private int mVideo4TrackID;
    private long mVideo4Duration;
    private float mVideo4VolumeRatio = 1.0f;
    private long mVideo4StartPresentationUS = -1;
    private long mVideo4EndPresentationUS = -1;

    /**
     * True from a successful startProcess until onFinish or onInterrupt. It blocks a second
     * compose and tells onDestroy that the temp file may still be in use.
     */
    private boolean mIsComposing;
    /**
     * Set in onDestroy and never cleared. Compose callbacks that see it delete their output file
     * and return without touching the UI.
     */
    private AtomicBoolean mComposeInterruptAtomicFlag = new AtomicBoolean(false);

    /**
     * Opens the screen with request code RESULT_CODE. onActivityResult here finishes with RESULT_CLOSE when the
     * preview reports a save.
     */
    public static void actionStart(Activity activity, ArrayList<CharSequence> videoSourceFilePaths) {
        // The paths travel as a CharSequence list, and onReady casts each entry to String, so a
        // non-String entry would throw a ClassCastException there.
        Intent intent = new Intent(activity, VideoConcatActivity.class);
        intent.putCharSequenceArrayListExtra(KSourceFilePaths, videoSourceFilePaths);
        activity.startActivityForResult(intent, VideoChooseActivity.RESULT_CODE);
    }

    @Override
    protected void initView() {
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
        // One set of drawables is shared by all four range bars, and the same thumb drawable
        // instance is passed for both thumbs of each bar.
        ColorDrawable mColorElementDrawable = new ColorDrawable(Color.parseColor("#D8D8D8"));
        ColorDrawable mColorElementIndicatorDrawable = new ColorDrawable(Color.parseColor("#8801FB"));
        Drawable mThumbElementDrawable = getDrawable(R.drawable.rectangle_btn_background);

        mVideo1DurationSeekBar.setDrawable(mColorElementDrawable, mColorElementIndicatorDrawable,
                mThumbElementDrawable, mThumbElementDrawable);
        // Track thickness and thumb size are given in dp and converted to pixels for the screen
        // density.
        mVideo1DurationSeekBar.setTrackThickness(DisplayUtil.dp2px(this, 2));
        mVideo1DurationSeekBar.setThumbSize(DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 20));
        // The high value is set to 100 here, while the trim listeners read low and high as
        // fractions and multiply them by the clip duration.
        mVideo1DurationSeekBar.setProgressHigh(100);

        // Clip 2 controls get the same lookup and range bar setup as clip 1.
        mVideo2PlayTextView = findViewById(R.id.tv_video_play_2);
        mVideo2VolumeTextView = findViewById(R.id.tv_volume_current_2);
        mVideo2VolumeSeekBar = findViewById(R.id.sb_volume_video_2);
        mVideo2StartTimeTextView = findViewById(R.id.tv_time_start_2);
        mVideo2EndTimeTextView = findViewById(R.id.tv_time_end_2);
        mVideo2DurationSeekBar = findViewById(R.id.rsb_duration_video_2);
        mVideo2DurationSeekBar.setDrawable(mColorElementDrawable, mColorElementIndicatorDrawable,
                mThumbElementDrawable, mThumbElementDrawable);
        mVideo2DurationSeekBar.setTrackThickness(DisplayUtil.dp2px(this, 2));
        mVideo2DurationSeekBar.setThumbSize(DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 20));
        mVideo2DurationSeekBar.setProgressHigh(100);

        // Clip 3 additionally keeps its row container so onReady can reveal it.
        mVideo3LinearLayout = findViewById(R.id.ll_video_3);
        mVideo3PlayTextView = findViewById(R.id.tv_video_play_3);
        mVideo3VolumeTextView = findViewById(R.id.tv_volume_current_3);
        mVideo3VolumeSeekBar = findViewById(R.id.sb_volume_video_3);
        mVideo3StartTimeTextView = findViewById(R.id.tv_time_start_3);
        mVideo3EndTimeTextView = findViewById(R.id.tv_time_end_3);
        mVideo3DurationSeekBar = findViewById(R.id.rsb_duration_video_3);
        mVideo3DurationSeekBar.setDrawable(mColorElementDrawable, mColorElementIndicatorDrawable,
                mThumbElementDrawable, mThumbElementDrawable);
        mVideo3DurationSeekBar.setTrackThickness(DisplayUtil.dp2px(this, 2));
        mVideo3DurationSeekBar.setThumbSize(DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 20));
        mVideo3DurationSeekBar.setProgressHigh(100);

        // Clip 4 follows the clip 3 pattern, row container included.
        mVideo4LinearLayout = findViewById(R.id.ll_video_4);
        mVideo4PlayTextView = findViewById(R.id.tv_video_play_4);
        mVideo4VolumeTextView = findViewById(R.id.tv_volume_current_4);
        mVideo4VolumeSeekBar = findViewById(R.id.sb_volume_video_4);
        mVideo4StartTimeTextView = findViewById(R.id.tv_time_start_4);
        mVideo4EndTimeTextView = findViewById(R.id.tv_time_end_4);
        mVideo4DurationSeekBar = findViewById(R.id.rsb_duration_video_4);
        mVideo4DurationSeekBar.setDrawable(mColorElementDrawable, mColorElementIndicatorDrawable,
                mThumbElementDrawable, mThumbElementDrawable);
        mVideo4DurationSeekBar.setTrackThickness(DisplayUtil.dp2px(this, 2));
        mVideo4DurationSeekBar.setThumbSize(DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 20));
        mVideo4DurationSeekBar.setProgressHigh(100);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Reads the path list written by actionStart; nothing else fills it.
        if (intent != null && intent.hasExtra(KSourceFilePaths)) {
            mVideoSourceFilePaths = intent.getCharSequenceArrayListExtra(KSourceFilePaths);
        }
    }

    @Override
    protected void initEvent() {
        // Back closes the screen without setting a result.
        mTitleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDoActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a compose is running.
                if (mIsComposing) {
                    return;
                }
                // Each run writes to a new file named by the millisecond timestamp, so a run does
                // not reuse the previous output name.
                mTempFilePath = getFilesDir().getPath() + "/temp/" + System.currentTimeMillis() + ".mp4";
                File tempFilePathFile = new File(mTempFilePath).getParentFile();
                // Empties the temp directory of earlier outputs before starting. The new file does
                // not exist yet, so it is not affected, and any failed deletion is ignored.
                if (tempFilePathFile.exists() && tempFilePathFile.isDirectory()) {
                    File[] listFiles = tempFilePathFile.listFiles();
                    if (listFiles != null) {
                        for (File listFile : listFiles) {
                            listFile.delete();
                        }
                    }
                }
                // The final destination is only passed on to the preview screen; this class writes
                // nothing there.
                String folderPath = getExternalCacheDir().getPath() + "/concat";
                final String savePath = folderPath + "/" + Utils.formatDateTime(System.currentTimeMillis()) + ".mp4";
                // A fresh composer is created for each run. The output is 1080 by 1920 at 30
                // frames per second in high quality, whatever the source sizes are.
                mPreviewVideoView.createComposer(MediaComposer.EComposeMode.EComposeDefault);
                mPreviewVideoView.setVideoOutputParams(1080, 1920, 30,
                        MediaComposer.EComposeQualityType.EQualityHigh);
                // Composes to the temp path. Callbacks can arrive before the dialog exists,
                // because the dialog is only created after this call returns true.
                boolean startProcessRet = mPreviewVideoView.startProcess(mTempFilePath, null, new VideoPuzzleView.OnComposerStateListener() {
                    @Override
                    public void onStart(String outputFile) {

                    }

                    @Override
                    public void onStart(int status) {

                    }

                    @Override
                    public void onProgress(final String outputFile, long presentationUS, final int percent) {
                        // Progress arriving before the first dialog is created is dropped. Updates
                        // are posted to the UI thread, and the check is repeated inside the
                        // Runnable because it runs later.
                        if (mComposeProcessingDialog == null) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mComposeProcessingDialog == null) {
                                    return;
                                }
                                // %2d pads the percent to width two, so 7 shows as " 7/100" and
                                // 100 as "100/100".
                                String content = String.format("正在处理\n进度：%2d/100\n请耐心等待~", percent);
                                mComposeProcessingDialog.setContent(content);
                            }
                        });
                    }

                    @Override
                    public void onInterrupt(String outputFile) {
                        // Clears the busy flag before anything else, so another compose can start
                        // even when this one fails.
                        mIsComposing = false;
                        // After onDestroy, the partial output is deleted and no UI is touched.
                        if (mComposeInterruptAtomicFlag.get()) {
                            new File(outputFile).delete();
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mComposeProcessingDialog != null) {
                                    // Shows the composer's error text and turns the dialog's
                                    // action into a close button that hides the action again and
                                    // dismisses the dialog.
                                    mComposeProcessingDialog.setContent(mPreviewVideoView.getComposerError());
                                    mComposeProcessingDialog.setActionName("关闭");
                                    mComposeProcessingDialog.setActionVisible(true);
                                    mComposeProcessingDialog.setActionClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mComposeProcessingDialog.setActionVisible(false);
                                            mComposeProcessingDialog.dismiss();
                                        }
                                    });
                                }
                                Toast.makeText(VideoConcatActivity.this, "制作失败！", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onStop(int status) {

                    }

                    @Override
                    public void onFinish(String outputFile, long duration) {
                        // Same flag handling as onInterrupt: the busy state is cleared, and a
                        // destroyed screen only deletes the output.
                        mIsComposing = false;
                        if (mComposeInterruptAtomicFlag.get()) {
                            new File(outputFile).delete();
                            return;
                        }
                        if (mComposeProcessingDialog != null) {
                            mComposeProcessingDialog.dismiss();
                        }
                        // Hands over the temp output and the final save path; the reply comes back
                        // through onActivityResult.
                        EditResultPreviewActivity.actionStartForResult(VideoConcatActivity.this,
                                outputFile,
                                savePath,
                                EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare,
                                true, "预览效果", "重新制作",
                                EditResultPreviewActivity.KPreviewResultRequestCode);
                    }
                });
                // Busy state and the dialog are set up only when the compose actually started; a
                // failed start only shows a toast.
                if (startProcessRet) {
                    mIsComposing = true;
                    if (mComposeProcessingDialog == null) {
                        mComposeProcessingDialog = new CustomProgressDialog(VideoConcatActivity.this);
                    } else {
                        // A dialog left over from an earlier run is dismissed, then shown again
                        // with the starting message.
                        mComposeProcessingDialog.dismiss();
                    }
                    mComposeProcessingDialog.show();
                    mComposeProcessingDialog.setContent("正在处理\n请耐心等待~");
                } else {
                    Toast.makeText(VideoConcatActivity.this, "制作失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });


        mPreviewVideoPlayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any current playback before playing the whole joined timeline; a false
                // return from play shows a toast.
                mPreviewVideoView.stop();
                boolean playRet = mPreviewVideoView.play();
                if (!playRet) {
                    Toast.makeText(VideoConcatActivity.this, "启动播放失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mPreviewVideoView.setOnVideoViewReadyListener(new MISOVideoView.OnVideoViewReadyListener() {
            @Override
            public void onReady() {
                // With no paths, no tracks are added and the optional rows stay hidden by this
                // code.
                if (mVideoSourceFilePaths == null || mVideoSourceFilePaths.size() <= 0) {
                    return;
                }
                // The index picks the clip slot, and paths past the fourth match no branch, so
                // they are never added.
                for (int i = 0; i < mVideoSourceFilePaths.size(); i++) {
                    String filePath = (String) mVideoSourceFilePaths.get(i);
                    // Clip 1 is not given a target window here; only the later clips are placed on
                    // the timeline in this loop.
                    if (i == 0) {
                        mVideo1TrackID = mPreviewVideoView.addMediaFileTrack(filePath, MISOMediaPlayer.EPlayMode.EPlayDefault);
                        mVideo1MediaInfo = MISOMediaPlayer.getMediaInfo(filePath);
                        if (mVideo1MediaInfo != null) {
                            // If the media info is null, the track is still added but its duration
                            // stays 0, its end stays -1 and its labels are left unchanged.
                            mVideo1Duration = mVideo1MediaInfo.duration;
                            mVideo1EndPresentationUS = mVideo1Duration;
                            // Label changes are posted to the UI thread rather than made directly
                            // in this listener.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mVideo1EndTimeTextView.setText(Utils.formatTime(mVideo1Duration / 1000000));
                                }
                            });
                        }
                    } else if (i == 1) {
                        mVideo2TrackID = mPreviewVideoView.addMediaFileTrack(filePath, MISOMediaPlayer.EPlayMode.EPlayDefault);
                        mVideo2MediaInfo = MISOMediaPlayer.getMediaInfo(filePath);
                        if (mVideo2MediaInfo != null) {
                            mVideo2Duration = mVideo2MediaInfo.duration;
                            mVideo2EndPresentationUS = mVideo2Duration;
                            // Clip 2 starts where clip 1's full length ends. For example, a 10 s
                            // clip 1 (10,000,000 us) and a 4 s clip 2 give clip 2 the window
                            // 10,000,000 to 14,000,000.
                            long startPresentationUS = 0;
                            if (mVideo1MediaInfo != null ) {
                                startPresentationUS += mVideo1MediaInfo.duration;
                            }
                            final long finalStartPresentationUS = startPresentationUS;
                            final long finalEndPresentationUS = finalStartPresentationUS + mVideo2MediaInfo.duration;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mVideo2EndTimeTextView.setText(Utils.formatTime(mVideo2Duration / 1000000));
                                    // The window is applied inside the posted Runnable, so it
                                    // takes effect when that Runnable runs on the UI thread.
                                    mPreviewVideoView.setTrackTargetDuration(mVideo2TrackID, finalStartPresentationUS, finalEndPresentationUS);
                                }
                            });
                        }
                    } else if (i == 2) {
                        mVideo3TrackID = mPreviewVideoView.addMediaFileTrack(filePath, MISOMediaPlayer.EPlayMode.EPlayDefault);
                        mVideo3MediaInfo = MISOMediaPlayer.getMediaInfo(filePath);
                        if (mVideo3MediaInfo != null) {
                            mVideo3Duration = mVideo3MediaInfo.duration;
                            mVideo3EndPresentationUS = mVideo3Duration;
                            // Clip 3 starts after the full lengths of clips 1 and 2. Continuing
                            // the example, a 6 s clip 3 gets the window 14,000,000 to 20,000,000.
                            long startPresentationUS = 0;
                            if (mVideo1MediaInfo != null) {
                                startPresentationUS += mVideo1MediaInfo.duration;
                            }
                            if (mVideo2MediaInfo != null) {
                                startPresentationUS += mVideo2MediaInfo.duration;
                            }
                            final long finalStartPresentationUS = startPresentationUS;
                            final long finalEndPresentationUS = finalStartPresentationUS + mVideo3MediaInfo.duration;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The third row is revealed only here, once its file has been
                                    // probed.
                                    mVideo3LinearLayout.setVisibility(View.VISIBLE);
                                    mVideo3EndTimeTextView.setText(Utils.formatTime(mVideo3Duration / 1000000));
                                    mPreviewVideoView.setTrackTargetDuration(mVideo3TrackID, finalStartPresentationUS, finalEndPresentationUS);
                                }
                            });
                        }
                    } else if (i == 3) {
                        mVideo4TrackID = mPreviewVideoView.addMediaFileTrack(filePath, MISOMediaPlayer.EPlayMode.EPlayDefault);
                        mVideo4MediaInfo = MISOMediaPlayer.getMediaInfo(filePath);
                        if (mVideo4MediaInfo != null) {
                            mVideo4Duration = mVideo4MediaInfo.duration;
                            mVideo4EndPresentationUS = mVideo4Duration;
                            // Clip 4 starts after the full lengths of clips 1 to 3, which is
                            // 20,000,000 in the running example.
                            long startPresentationUS = 0;
                            if (mVideo1MediaInfo != null) {
                                startPresentationUS += mVideo1MediaInfo.duration;
                            }
                            if (mVideo2MediaInfo != null) {
                                startPresentationUS += mVideo2MediaInfo.duration;
                            }
                            if (mVideo3MediaInfo != null) {
                                startPresentationUS += mVideo3MediaInfo.duration;
                            }
                            final long finalStartPresentationUS = startPresentationUS;
                            final long finalEndPresentationUS = finalStartPresentationUS + mVideo4MediaInfo.duration;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mVideo4LinearLayout.setVisibility(View.VISIBLE);
                                    mVideo4EndTimeTextView.setText(Utils.formatTime(mVideo4Duration / 1000000));
                                    mPreviewVideoView.setTrackTargetDuration(mVideo4TrackID, finalStartPresentationUS, finalEndPresentationUS);
                                }
                            });
                        }
                    }
                }
            }
        });

        // All playback callbacks are empty; this screen keeps no playback state of its own.
        mPreviewVideoView.setPlayStateListener(new MISOMediaPlayer.OnPlayStateListener() {
            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlayResumed() {

            }

            @Override
            public void onPlaying(long l, long l1) {

            }

            @Override
            public void onPlayPaused() {

            }

            @Override
            public void onInterrupt(Exception e) {

            }

            @Override
            public void onPlayFinished(int i) {

            }

            @Override
            public void onPlayFinished() {

            }
        });

        mVideo1PlayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the preview and plays only clip 1's track.
                mPreviewVideoView.stop();
                mPreviewVideoView.play(mVideo1TrackID);
            }
        });
        mVideo1VolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Maps bar progress to a gain: progress 100 gives 1.50 and 50 gives 0.75. The gain
                // is applied to the track and shown with two decimals.
                mVideo1VolumeRatio = progress * 1.5f / 100.0f;
                mPreviewVideoView.setAudioTrackVolume(mVideo1TrackID, mVideo1VolumeRatio);
                mVideo1VolumeTextView.setText(String.format("%.02f", mVideo1VolumeRatio));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        mVideo1DurationSeekBar.setOnSeekBarChangeListener(new RangeSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RangeSeekBar rsbView, double low, double high) {
                // Converts the thumb fractions into a source range. For example, a 20 s clip with
                // low 0.25 and high 0.75 gives 5,000,000 to 15,000,000 us, shown as 5 s and 15 s.
                mVideo1StartPresentationUS = (long) (mVideo1Duration * low);
                mVideo1StartTimeTextView.setText(Utils.formatTime(mVideo1StartPresentationUS / 1000000));
                mVideo1EndPresentationUS = (long) (mVideo1Duration * high);
                mVideo1EndTimeTextView.setText(Utils.formatTime(mVideo1EndPresentationUS / 1000000));
                // Limits the track to that source range and places it at the start of the timeline
                // with the trimmed length, which is 10,000,000 us in the example.
                mPreviewVideoView.setMediaFileTrackSourceDuration(mVideo1TrackID, mVideo1StartPresentationUS, mVideo1EndPresentationUS);
                mPreviewVideoView.setTrackTargetDuration(mVideo1TrackID, 0, mVideo1EndPresentationUS - mVideo1StartPresentationUS);
                // Clip 1's own range and window are updated even when its info is null; only the
                // re-laying of the later clips is skipped.
                if (mVideo1MediaInfo == null) {
                    return;
                }
                // Re-lays the later clips back to back from the end of clip 1, each with its own
                // trimmed length. After the example trim, a clip 2 trimmed to 4 s moves to the
                // window 10,000,000 to 14,000,000.
                long totalDuration = mVideo1EndPresentationUS - mVideo1StartPresentationUS;
                long startPresentationUS;
                long endPresentationUS;
                if (mVideo2MediaInfo != null ) {
                    startPresentationUS = totalDuration;
                    endPresentationUS = startPresentationUS + (mVideo2EndPresentationUS - mVideo2StartPresentationUS);
                    mPreviewVideoView.setTrackTargetDuration(mVideo2TrackID, startPresentationUS, endPresentationUS);
                    totalDuration = endPresentationUS;
                }
                if (mVideo3MediaInfo != null) {
                    startPresentationUS = totalDuration;
                    endPresentationUS = startPresentationUS + (mVideo3EndPresentationUS - mVideo3StartPresentationUS);
                    mPreviewVideoView.setTrackTargetDuration(mVideo3TrackID, startPresentationUS, endPresentationUS);
                    totalDuration = endPresentationUS;
                }
                if (mVideo4MediaInfo != null) {
                    startPresentationUS = totalDuration;
                    endPresentationUS = startPresentationUS + (mVideo4EndPresentationUS - mVideo4StartPresentationUS);
                    mPreviewVideoView.setTrackTargetDuration(mVideo4TrackID, startPresentationUS, endPresentationUS);
                }
            }
            @Override
            public void onProgressBefore() { }
            @Override
            public void onProgressAfter() { }
        });

        // Clip 2 play, volume and trim follow the clip 1 pattern, with its own track and fields.
        mVideo2PlayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreviewVideoView.stop();
                mPreviewVideoView.play(mVideo2TrackID);
            }
        });
        mVideo2VolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Same mapping as clip 1: progress 100 gives a gain of 1.50.
                mVideo2VolumeRatio = progress * 1.5f / 100.0f;
                mPreviewVideoView.setAudioTrackVolume(mVideo2TrackID, mVideo2VolumeRatio);
                mVideo2VolumeTextView.setText(String.format("%.02f", mVideo2VolumeRatio));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        mVideo2DurationSeekBar.setOnSeekBarChangeListener(new RangeSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RangeSeekBar rsbView, double low, double high) {
                mVideo2StartPresentationUS = (long) (mVideo2Duration * low);
                mVideo2StartTimeTextView.setText(Utils.formatTime(mVideo2StartPresentationUS / 1000000));
                mVideo2EndPresentationUS = (long) (mVideo2Duration * high);
                mVideo2EndTimeTextView.setText(Utils.formatTime(mVideo2EndPresentationUS / 1000000));
                // Unlike clip 1, no target window is set before the media-info check; clip 2's
                // window is set in the chain below.
                mPreviewVideoView.setMediaFileTrackSourceDuration(mVideo2TrackID, mVideo2StartPresentationUS, mVideo2EndPresentationUS);
                if (mVideo2MediaInfo == null) {
                    return;
                }
                // Clip 2 starts after clip 1's current trimmed length, and clips 3 and 4 follow
                // it. A clip 1 with null info contributes nothing, so clip 2 then starts at 0.
                long totalDuration = 0;
                long startPresentationUS;
                long endPresentationUS;
                if (mVideo1MediaInfo != null) {
                    totalDuration += (mVideo1EndPresentationUS - mVideo1StartPresentationUS);
                }
                if (mVideo2MediaInfo != null ) {
                    startPresentationUS = totalDuration;
                    endPresentationUS = startPresentationUS + (mVideo2EndPresentationUS - mVideo2StartPresentationUS);
                    mPreviewVideoView.setTrackTargetDuration(mVideo2TrackID, startPresentationUS, endPresentationUS);
                    totalDuration = endPresentationUS;
                }
                if (mVideo3MediaInfo != null) {
                    startPresentationUS = totalDuration;
                    endPresentationUS = startPresentationUS + (mVideo3EndPresentationUS - mVideo3StartPresentationUS);
                    mPreviewVideoView.setTrackTargetDuration(mVideo3TrackID, startPresentationUS, endPresentationUS);
                    totalDuration = endPresentationUS;
                }
                if (mVideo4MediaInfo != null) {
                    startPresentationUS = totalDuration;
                    endPresentationUS = startPresentationUS + (mVideo4EndPresentationUS - mVideo4StartPresentationUS);
                    mPreviewVideoView.setTrackTargetDuration(mVideo4TrackID, startPresentationUS, endPresentationUS);
                }
            }
            @Override
            public void onProgressBefore() { }
            @Override
            public void onProgressAfter() { }
        });

        mVideo3PlayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the preview and plays only clip 3's track.
                mPreviewVideoView.stop();
                mPreviewVideoView.play(mVideo3TrackID);
            }
        });
        mVideo3VolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                mVideo3VolumeRatio = progress * 1.5f / 100.0f;
                mPreviewVideoView.setAudioTrackVolume(mVideo3TrackID, mVideo3VolumeRatio);
                mVideo3VolumeTextView.setText(String.format("%.02f", mVideo3VolumeRatio));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        mVideo3DurationSeekBar.setOnSeekBarChangeListener(new RangeSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RangeSeekBar rsbView, double low, double high) {
                // Same fraction-to-microsecond conversion as clip 1, using clip 3's duration.
                mVideo3StartPresentationUS = (long) (mVideo3Duration * low);
                mVideo3StartTimeTextView.setText(Utils.formatTime(mVideo3StartPresentationUS / 1000000));
                mVideo3EndPresentationUS = (long) (mVideo3Duration * high);
                mVideo3EndTimeTextView.setText(Utils.formatTime(mVideo3EndPresentationUS / 1000000));
                mPreviewVideoView.setMediaFileTrackSourceDuration(mVideo3TrackID, mVideo3StartPresentationUS, mVideo3EndPresentationUS);
                if (mVideo3MediaInfo == null) {
                    return;
                }
                // Sums the trimmed lengths of clips 1 and 2 to find clip 3's start; trims of 10 s
                // and 4 s place it at 14,000,000. Clip 4 then follows it.
                long totalDuration = 0;
                long startPresentationUS;
                long endPresentationUS;
                if (mVideo1MediaInfo != null) {
                    totalDuration += (mVideo1EndPresentationUS - mVideo1StartPresentationUS);
                }
                if (mVideo2MediaInfo != null ) {
                    totalDuration += (mVideo2EndPresentationUS - mVideo2StartPresentationUS);
                }
                if (mVideo3MediaInfo != null) {
                    startPresentationUS = totalDuration;
                    endPresentationUS = startPresentationUS + (mVideo3EndPresentationUS - mVideo3StartPresentationUS);
                    mPreviewVideoView.setTrackTargetDuration(mVideo3TrackID, startPresentationUS, endPresentationUS);
                    totalDuration = endPresentationUS;
                }
                if (mVideo4MediaInfo != null) {
                    startPresentationUS = totalDuration;
                    endPresentationUS = startPresentationUS + (mVideo4EndPresentationUS - mVideo4StartPresentationUS);
                    mPreviewVideoView.setTrackTargetDuration(mVideo4TrackID, startPresentationUS, endPresentationUS);
                }
            }
            @Override
            public void onProgressBefore() { }
            @Override
            public void onProgressAfter() { }
        });

        mVideo4PlayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the preview and plays only clip 4's track.
                mPreviewVideoView.stop();
                mPreviewVideoView.play(mVideo4TrackID);
            }
        });
        mVideo4VolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                mVideo4VolumeRatio = progress * 1.5f / 100.0f;
                mPreviewVideoView.setAudioTrackVolume(mVideo4TrackID, mVideo4VolumeRatio);
                mVideo4VolumeTextView.setText(String.format("%.02f", mVideo4VolumeRatio));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        mVideo4DurationSeekBar.setOnSeekBarChangeListener(new RangeSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RangeSeekBar rsbView, double low, double high) {
                // Same fraction-to-microsecond conversion as clip 1, using clip 4's duration.
                mVideo4StartPresentationUS = (long) (mVideo4Duration * low);
                mVideo4StartTimeTextView.setText(Utils.formatTime(mVideo4StartPresentationUS / 1000000));
                mVideo4EndPresentationUS = (long) (mVideo4Duration * high);
                mVideo4EndTimeTextView.setText(Utils.formatTime(mVideo4EndPresentationUS / 1000000));
                mPreviewVideoView.setMediaFileTrackSourceDuration(mVideo4TrackID, mVideo4StartPresentationUS, mVideo4EndPresentationUS);
                if (mVideo4MediaInfo == null) {
                    return;
                }
                // Clip 4 is last, so only its own window moves. It starts after the summed trimmed
                // lengths of clips 1 to 3.
                long totalDuration = 0;
                long startPresentationUS;
                long endPresentationUS;
                if (mVideo1MediaInfo != null) {
                    totalDuration += (mVideo1EndPresentationUS - mVideo1StartPresentationUS);
                }
                if (mVideo2MediaInfo != null ) {
                    totalDuration += (mVideo2EndPresentationUS - mVideo2StartPresentationUS);
                }
                if (mVideo3MediaInfo != null) {
                    totalDuration += (mVideo3EndPresentationUS - mVideo3StartPresentationUS);
                }
                if (mVideo4MediaInfo != null) {
                    startPresentationUS = totalDuration;
                    endPresentationUS = startPresentationUS + (mVideo4EndPresentationUS - mVideo4StartPresentationUS);
                    mPreviewVideoView.setTrackTargetDuration(mVideo4TrackID, startPresentationUS, endPresentationUS);
                }
            }
            @Override
            public void onProgressBefore() { }
            @Override
            public void onProgressAfter() { }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_concat;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses preview playback while the screen is hidden; onResume resumes it.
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
        // Dismisses any progress dialog before the screen goes.
        if (mComposeProcessingDialog != null) {
            mComposeProcessingDialog.dismiss();
        }
        // Raises the interrupt flag, so a compose still running has its callbacks delete their
        // output and skip all UI work.
        mComposeInterruptAtomicFlag.getAndSet(true);

        // Deletes only the temp file of the latest run, unless a compose is still writing it, in
        // which case the compose removes it when it ends. Earlier ones are cleared at the next
        // compose start.
        if (mTempFilePath != null && !mIsComposing) {
            new File(mTempFilePath).delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply without data leaves this screen open. Neither requestCode nor resultCode is
        // checked, so any reply carrying the save marker closes the screen.
        if (data == null) {
            return;
        }
        String previewResult = data.getStringExtra("preview_result");
        // Only the save action from the result preview closes this screen, returning RESULT_CLOSE. The
        // "remake" path keeps it open to edit again.
        if (previewResult != null && previewResult.equals("preview_result_save_click")) {
            setResult(VideoChooseActivity.RESULT_CLOSE);
            finish();
        }
    }
}

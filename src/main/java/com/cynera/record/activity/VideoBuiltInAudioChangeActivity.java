/*
 * Lets the user replace or mix a video's built-in soundtrack with a chosen audio file. It previews
 * the video, plays the chosen audio in step with it, and hands both files with their trim ranges
 * and volumes to VideoBuiltInAudioChanger, which writes a new video. The source path arrives as an
 * intent extra: the video's length sets the source range, and the audio picked through
 * AudioChooseActivity sets the target range. Range and volume listeners keep microsecond times and
 * gain values in fields that both the preview sync and the compose call read. A finished compose
 * opens EditResultPreviewActivity, and a save reply from it closes this screen with RESULT_CLOSE.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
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
import com.smit.mediaeditbase.mediaplayer.MediaPlayer;
import com.smit.mediaeditbase.view.VideoView;
import com.tino.tino_statusbar.StatusBarUtils;
import com.xteam.mediaedit.tool.VideoBuiltInAudioChanger;
import com.xteam.mediaedit.util.DisplayUtil;
import com.xteam.mediaedit.view.RangeSeekBar;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * UI listeners write the screen state into fields, and the compose click reads them. The source
 * trim defaults to the whole video and the target trim to the whole chosen audio. initView must
 * run before initData and initEvent, because it binds the views and creates the audio player they
 * use.
 */
public class VideoBuiltInAudioChangeActivity extends BaseActivity {

    /**
     * Extra key written by actionStart and read by initData for the video path.
     */
    public static final String KSourceFilePath = "source_file_Path";

    /**
     * Opened with request code RESULT_CODE. The caller gets result code RESULT_CLOSE only when the user saves from
     * the result preview (see onActivityResult).
     */
    public static void actionStart(Activity activity, String sourceFilePath) {
        Intent actionStartIntent = new Intent(activity, VideoBuiltInAudioChangeActivity.class);
        actionStartIntent.putExtra(KSourceFilePath, sourceFilePath);
        activity.startActivityForResult(actionStartIntent, VideoChooseActivity.RESULT_CODE);
    }

    private FrameLayout mTitleBackFrameLayout;
    private TextView mDoActionTextView;

    private VideoView mPreviewVideoView;
    private ImageView mPreviewVideoFirstFrameImageView, mPreviewVideoPlayImageView;
    private TextView mAudioChooseTargetTextView;
    private TextView mAudioSourceStartTextView;
    private TextView mAudioSourcePlayingTextView;
    private TextView mAudioSourceEndTextView;
    private RangeSeekBar mAudioSourceTimeRangeSeekBar;
    private TextView mAudioSourceVolumeTextView;
    private SeekBar mAudioSourceVolumeSeekBar;
    private LinearLayout mAudioTargetControlLinearLayout;
    private TextView mAudioPlayTargetTextView;
    private TextView mAudioDeleteTargetTextView;
    private TextView mAudioTargetStartTextView;
    private TextView mAudioTargetPlayingTextView;
    private TextView mAudioTargetEndTextView;
    private RangeSeekBar mAudioTargetTimeRangeSeekBar;
    private TextView mAudioTargetVolumeTextView;
    private SeekBar mAudioTargetVolumeSeekBar;

    /**
     * Null until initData reads the extra. If it stays null, no preview or duration is set and the
     * source range stays 0 to -1.
     */
    private String mVideoSourceFilePath;
    private MediaPlayer.MediaInfo mAudioSourceMediaInfo;
    private long mAudioSourceStartPresentationTimeUS;
    /**
     * Stays -1 until initData reads the video length; after that it is the end of the kept source
     * range in microseconds. Both source range fields go to the changer as they are.
     */
    private long mAudioSourceEndPresentationTimeUS = -1;
    /**
     * Gain from the source volume bar, progress × 1.5 / 100. It stays 1 until the bar first
     * reports a change.
     */
    private float mAudioSourceVolume = 1f;

    private String mAudioTargetFilePath;
    private long mAudioTargetStartPresentationTimeUS;
    /**
     * Starts at -1, so the sync check in the preview's onPlaying cannot start the target player
     * before an audio is chosen. That check needs an offset of at least 0 and below end minus
     * start, and no offset of 0 or more is below -1.
     */
    private long mAudioTargetEndPresentationTimeUS = -1;
    private MediaPlayer.MediaInfo mAudioTargetMediaInfo;
    private float mAudioTargetVolume = 1f;
    /**
     * Audio-only player for the chosen file, created in initView. The preview sync, the play/stop
     * button and the target listener all share it.
     */
    private MediaPlayer mAudioTargetMediaPlayer;
    /**
     * Cleared when each video play starts and set when the sync starts the target. This means the
     * sync starts the target at most once per video play, even if the target stops and goes idle
     * again.
     */
    private boolean mIsAudioTargetPlayerStartedForCurrentPlay;

    /**
     * Intermediate output of the latest compose. onDestroy deletes it, and the next compose
     * empties its directory.
     */
    private String mTempFilePath;
    /**
     * Replaced by a fresh false flag on each compose and set to true in onDestroy. It is passed to
     * the changer, whose own code decides how to react to it.
     */
    private AtomicBoolean mComposeInterruptAtomicFlag = new AtomicBoolean(false);
    /**
     * Created on the first successful compose start and reused after that. The compose callbacks
     * only touch it when it is non-null.
     */
    private CustomProgressDialog mComposeProcessingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_builtin_audio_change;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(mContext).setTextBlack(false);
        mTitleBackFrameLayout = (FrameLayout) findViewById(R.id.fl_title_back);
        mDoActionTextView = (TextView) findViewById(R.id.tv_title_action);
        mPreviewVideoView = (VideoView) findViewById(R.id.vv_preview_video);
        mPreviewVideoFirstFrameImageView = (ImageView) findViewById(R.id.iv_video_first_frame);
        mPreviewVideoPlayImageView = (ImageView) findViewById(R.id.iv_preview_video_play);
        mAudioChooseTargetTextView = (TextView) findViewById(R.id.tv_choose_target);

        mAudioSourceStartTextView = (TextView) findViewById(R.id.tv_time_start_source);
        mAudioSourcePlayingTextView = (TextView) findViewById(R.id.tv_time_play_source);
        mAudioSourceEndTextView = (TextView) findViewById(R.id.tv_time_end_source);
        mAudioSourceTimeRangeSeekBar = (RangeSeekBar) findViewById(R.id.rsb_time_range_source);
        mAudioSourceVolumeTextView = (TextView) findViewById(R.id.tv_volume_current_source);
        mAudioSourceVolumeSeekBar = (SeekBar) findViewById(R.id.sb_volume_source);

        mAudioTargetControlLinearLayout = (LinearLayout) findViewById(R.id.ll_target_control);
        mAudioPlayTargetTextView = (TextView) findViewById(R.id.tv_play_target);
        mAudioDeleteTargetTextView = (TextView) findViewById(R.id.tv_delete_target);
        mAudioTargetStartTextView = (TextView) findViewById(R.id.tv_time_start_target);
        mAudioTargetPlayingTextView = (TextView) findViewById(R.id.tv_time_play_target);
        mAudioTargetEndTextView = (TextView) findViewById(R.id.tv_time_end_target);
        mAudioTargetTimeRangeSeekBar = (RangeSeekBar) findViewById(R.id.rsb_time_range_target);
        mAudioTargetVolumeTextView = (TextView) findViewById(R.id.tv_volume_current_target);
        mAudioTargetVolumeSeekBar = (SeekBar) findViewById(R.id.sb_volume_target);

        //原声与配乐的时间范围拖动条样式
        Drawable mDrawableBackground = new ColorDrawable(Color.parseColor("#D8D8D8"));
        Drawable mDrawableProgress = new ColorDrawable(Color.parseColor("#8801FB"));
        Drawable mDrawableButton = getDrawable(R.drawable.rectangle_btn_background);
        // Both range bars share these drawables, track thickness and thumb sizes, so the source
        // and target trims look alike.
        mAudioSourceTimeRangeSeekBar.setDrawable(mDrawableBackground, mDrawableProgress, mDrawableButton, mDrawableButton);
        mAudioSourceTimeRangeSeekBar.setTrackThickness(DisplayUtil.dp2px(this, 2));
        mAudioSourceTimeRangeSeekBar.setThumbSize(DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 20));
        // The high thumb starts at 100, matching the full-length ranges that initData and an audio
        // choice set up.
        mAudioSourceTimeRangeSeekBar.setProgressHigh(100);
        mAudioTargetTimeRangeSeekBar.setDrawable(mDrawableBackground, mDrawableProgress, mDrawableButton, mDrawableButton);
        mAudioTargetTimeRangeSeekBar.setTrackThickness(DisplayUtil.dp2px(this, 2));
        mAudioTargetTimeRangeSeekBar.setThumbSize(DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 20));
        mAudioTargetTimeRangeSeekBar.setProgressHigh(100);

        //初始化配乐音频播放器
        mAudioTargetMediaPlayer = new MediaPlayer();
        // Plays only the audio track, because this player is just for hearing the chosen music.
        mAudioTargetMediaPlayer.setPlayMode(MediaPlayer.EPlayMode.EPlayOnyAudio);
    }

    @Override
    protected void initData() {
        Intent actionStartIntent = getIntent();
        if (actionStartIntent != null) {
            if (actionStartIntent.hasExtra(KSourceFilePath)) {
                mVideoSourceFilePath = actionStartIntent.getStringExtra(KSourceFilePath);
            }
        }
        if (mVideoSourceFilePath != null) {
            // The retriever is needed only for the first frame. That frame is shown until playback
            // starts and again whenever playback stops or is interrupted.
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(mVideoSourceFilePath);
            //读取第一帧画面预览图
            Bitmap firstFrame = mediaMetadataRetriever.getFrameAtTime(0);
            // A failing release is logged and ignored, so the preview setup still goes on.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPreviewVideoFirstFrameImageView.setImageBitmap(firstFrame);
            //设置播放数据源
            mPreviewVideoView.setDataSource(mVideoSourceFilePath);
            //读取播放媒体信息
            MediaPlayer.MediaInfo mediaInfo = MediaPlayer.getMediaInfo(mVideoSourceFilePath);
            if (mediaInfo != null) {
                // duration is in microseconds, and dividing by 1,000,000 gives whole seconds for
                // formatTime. For example, 95,300,000 µs becomes 95.
                String duration = Utils.formatTime(mediaInfo.duration / 1000000L);
                mAudioSourceEndTextView.setText(duration);

                //作品视频原始音频的时间范围
                mAudioSourceMediaInfo = mediaInfo;
                // The default source range is the full video: the start stays 0 and the end
                // becomes the duration.
                mAudioSourceEndPresentationTimeUS = mediaInfo.duration;

            } else {
                // Without media info, the source end stays -1 and mAudioSourceMediaInfo stays
                // null, so the source range listener ignores every move.
                mAudioSourceEndTextView.setText("00:00:00");
            }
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

        /**--------视频播放预览----------**/
        mPreviewVideoPlayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A paused playback resumes in place. Otherwise playback starts from the
                // beginning, and onPlayStart then hides the overlays.
                if (mPreviewVideoView.canResume()) {
                    if (mPreviewVideoPlayImageView != null) {
                        mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
                    }
                    if (mPreviewVideoFirstFrameImageView != null) {
                        mPreviewVideoFirstFrameImageView.setVisibility(View.INVISIBLE);
                    }
                    mPreviewVideoView.resume();

                } else {
                    boolean startSuccessful = mPreviewVideoView.start();
                    if (!startSuccessful) {
                        Toast.makeText(VideoBuiltInAudioChangeActivity.this, "播放视频失败！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        mPreviewVideoView.setPlayStateListener(new MediaPlayer.OnPlayStateListener() {
            @Override
            public void onPlayStart(String sourceFilePath) {
                // Reset on each play so that the sync below may start the target again.
                mIsAudioTargetPlayerStartedForCurrentPlay = false;
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
                mPreviewVideoFirstFrameImageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPlaying(String sourceFilePath, long durationUS, long presentationTimeUS) {
                String pastTime = Utils.formatTime((int) (presentationTimeUS / 1000000L));
                mAudioSourcePlayingTextView.setText(pastTime);
                //判断当前播放时间是否已进入配乐音频应播放的时间段，如果是，且配乐音频播放器处于空闲状态，则开始播放音频。
                long pastRecordTimeUS = presentationTimeUS - mAudioSourceStartPresentationTimeUS;
                // The offset into the kept source range must lie in [0, target end − target
                // start). Example: with source start 2 s and target range 5–15 s, the offset is 0
                // at video time 2 s and 10 s at video time 12 s. So the target may start from 2 s
                // up to just before 12 s of video time.
                if (pastRecordTimeUS >= 0 && pastRecordTimeUS < mAudioTargetEndPresentationTimeUS - mAudioTargetStartPresentationTimeUS) {
                    // Only an idle player is started, so a target already started from the play
                    // button is not restarted. The flag then limits the sync to one start per
                    // play.
                    if (mAudioTargetMediaPlayer.getPlayState() == MediaPlayer.EPlayState.EIdle) {
                        if (!mIsAudioTargetPlayerStartedForCurrentPlay) {
                            mIsAudioTargetPlayerStartedForCurrentPlay = true;
                            // Begins at the target's trim start; the target listener stops it at
                            // the trim end.
                            mAudioTargetMediaPlayer.startAt(mAudioTargetStartPresentationTimeUS);
                        }
                    }
                }
            }

            @Override
            public void onPlayPaused(String sourceFilePath) {
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                //停止播放配乐音频
                mAudioTargetMediaPlayer.stop();
            }

            @Override
            public void onPlayResumed(String sourceFilePath) {
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onInterrupt(String sourceFilePath, Exception e) {
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
                mAudioTargetMediaPlayer.stop();
            }

            @Override
            public void onPlayFinished(String sourceFilePath) {
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
                mAudioSourcePlayingTextView.setText("00:00:00");
                mAudioTargetMediaPlayer.stop();
            }
        });

        /**--------音频播放控制----------**/
        //音频播放监听
        mAudioTargetMediaPlayer.setPlayStateListener(new MediaPlayer.OnPlayStateListener() {
            @Override
            public void onPlayStart(String sourceFilePath) {
                mAudioPlayTargetTextView.setText("停止播放");
            }

            @Override
            public void onPlaying(String sourceFilePath, long duration, long presentationTimeUS) {
                String pastTime = Utils.formatTime((int) (presentationTimeUS / 1000000L));
                mAudioTargetPlayingTextView.setText(pastTime);
                // This check runs for both sync and button playback, so both stop at the trim end.
                // Example: with an end of 15 s, the first report at 15,000,000 µs or later stops
                // the player.
                if (presentationTimeUS >= mAudioTargetEndPresentationTimeUS) {
                    mAudioTargetMediaPlayer.stop();
                }
            }

            @Override
            public void onPlayPaused(String sourceFilePath) {

            }

            @Override
            public void onPlayResumed(String sourceFilePath) {

            }

            @Override
            public void onInterrupt(String sourceFilePath, Exception e) {

            }

            @Override
            public void onPlayFinished(String sourceFilePath) {
                mAudioPlayTargetTextView.setText("播放配乐");
                mAudioTargetPlayingTextView.setText("00:00:00");
            }
        });

        //选择音频
        mAudioChooseTargetTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioChooseActivity.actionStartForResult(VideoBuiltInAudioChangeActivity.this, AudioChooseActivity.KChooseAudioRequestCode);
            }
        });
        mAudioSourceTimeRangeSeekBar.setOnSeekBarChangeListener(new RangeSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RangeSeekBar seekBar, double mProgressLow, double mProgressHigh) {
                // Until initData finds the video's duration there is nothing to scale, so moves
                // are ignored. After that, the callback values are multiplied directly by the
                // duration in microseconds, which means they are used as fractions of it.
                if (mAudioSourceMediaInfo == null) {
                    return;
                }
                //更新开始时间
                mAudioSourceStartPresentationTimeUS = (long) (mAudioSourceMediaInfo.duration * mProgressLow);
                String startTime = Utils.formatTime(mAudioSourceStartPresentationTimeUS / 1000000L);
                mAudioSourceStartTextView.setText(startTime);
                //更新结束时间
                mAudioSourceEndPresentationTimeUS = (long)(mAudioSourceMediaInfo.duration * mProgressHigh);
                String endTime = Utils.formatTime(mAudioSourceEndPresentationTimeUS / 1000000L);
                mAudioSourceEndTextView.setText(endTime);
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });
        mAudioSourceVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 50 gives 50 × 1.5 / 100 = 0.75, and progress 100 gives 1.5. The value
                // is applied to the preview at once and kept for the compose.
                mAudioSourceVolume = progress * 1.5f / 100;
                mPreviewVideoView.setVolume(mAudioSourceVolume);
                mAudioSourceVolumeTextView.setText(String.format("%.2f", mAudioSourceVolume));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mAudioPlayTargetTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles playback: it stops the player if it is playing, otherwise it starts at
                // the trim start. A failed start only shows a toast.
                if (mAudioTargetMediaPlayer.isPlaying()) {
                    mAudioTargetMediaPlayer.stop();
                } else {
                    boolean startSuccessful = mAudioTargetMediaPlayer.startAt(mAudioTargetStartPresentationTimeUS);
                    if (!startSuccessful) {
                        Toast.makeText(VideoBuiltInAudioChangeActivity.this, "播放配乐失败！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        mAudioDeleteTargetTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the path makes compose refuse to run until another audio is chosen.
                mAudioTargetFilePath = null;
                mAudioTargetMediaInfo = null;
                mAudioTargetMediaPlayer.stop();
                mAudioTargetMediaPlayer.setDataSource(null);
                mAudioTargetStartTextView.setText("00:00:00");
                mAudioPlayTargetTextView.setText("播放配乐");
                mAudioTargetPlayingTextView.setText("00:00:00");
                // Moves the range bar back to full length. Because the media info is now null, the
                // range listener ignores this, and the target time fields keep their values until
                // a new choice resets them.
                mAudioTargetTimeRangeSeekBar.setProgressLow(0);
                mAudioTargetTimeRangeSeekBar.setProgressHigh(100);
                // If this changes the bar's value, Android's SeekBar calls the listener, so the
                // target volume becomes 50 × 1.5 / 100 = 0.75.
                mAudioTargetVolumeSeekBar.setProgress(50);
                mAudioTargetControlLinearLayout.setVisibility(View.GONE);
            }
        });
        mAudioTargetTimeRangeSeekBar.setOnSeekBarChangeListener(new RangeSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RangeSeekBar seekBar, double mProgressLow, double mProgressHigh) {
                // Ignored until an audio is chosen, since the values are scaled by that audio's
                // duration in microseconds.
                if (mAudioTargetMediaInfo == null) {
                    return;
                }
                //更新开始时间
                mAudioTargetStartPresentationTimeUS = (long) (mAudioTargetMediaInfo.duration * mProgressLow);
                String startTime = Utils.formatTime(mAudioTargetStartPresentationTimeUS / 1000000L);
                mAudioTargetStartTextView.setText(startTime);
                //更新结束时间
                mAudioTargetEndPresentationTimeUS = (long)(mAudioTargetMediaInfo.duration * mProgressHigh);
                String endTime = Utils.formatTime(mAudioTargetEndPresentationTimeUS / 1000000L);
                mAudioTargetEndTextView.setText(endTime);
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });
        mAudioTargetVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same mapping as the source bar: for example, progress 20 gives 0.30. The gain is
                // applied to the target player and kept for the compose.
                mAudioTargetVolume = progress * 1.5f / 100;
                if(mAudioTargetMediaPlayer != null) {
                    mAudioTargetMediaPlayer.setVolume(mAudioTargetVolume);
                }
                mAudioTargetVolumeTextView.setText(String.format("%.2f", mAudioTargetVolume));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //合成处理
        mDoActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Compose needs a chosen audio, so a null or empty path stops here.
                if (mAudioTargetFilePath == null || mAudioTargetFilePath.length() <= 0) {
                    Toast.makeText(VideoBuiltInAudioChangeActivity.this, "尚未选择配乐音频！", Toast.LENGTH_SHORT).show();
                    return;
                }

                //停止播放视频
                mPreviewVideoView.stop();
                // Stopping the preview first means no preview playback continues during
                // composition, and the play overlay and first frame are shown again.
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);

                //指定一个存放视频合成中间结果的临时文件路径（清除临时目录中已有的文件，仅保留新的文件）
                String outRootPath = getFilesDir().getPath();
                // A millisecond timestamp names the intermediate file, placed in the temp folder
                // under the app's files directory.
                long currentTimeMillis = System.currentTimeMillis();
                mTempFilePath = outRootPath + "/temp/" + currentTimeMillis + ".mp4";
                File tempFile = new File(mTempFilePath);
                File tempFileDirectory = tempFile.getParentFile();
                // Every file already in the temp folder is deleted first, so only this run's
                // output stays there.
                if (tempFileDirectory.exists() && tempFileDirectory.isDirectory()) {
                    File[] files = tempFileDirectory.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            //清除临时目录中已存在的文件
                            file.delete();
                        }
                    }
                }

                //指定一个最终结果的存储的文件路径，编辑结束后在该路径存储替换背景音乐的视频文件
                String saveDirectory = getExternalCacheDir().getPath() + "/replace";
                // Final path in the external cache's replace folder, named by formatDateTime. This
                // screen only passes it to the preview screen together with the composed temp
                // file.
                String saveFilePath = saveDirectory + "/" + Utils.formatDateTime(System.currentTimeMillis()) + ".mp4";

                //开始制作新视频（合成视频）
                //为中断标记赋初始值false
                final VideoBuiltInAudioChanger videoBuiltInAudioChanger = new VideoBuiltInAudioChanger();
                // A new false flag for each run; onDestroy sets whichever flag is the latest.
                mComposeInterruptAtomicFlag = new AtomicBoolean(false);
                // Both ranges are passed in microseconds and both volumes as gains. Each callback
                // wraps its work in runOnUiThread, so dialog and toast updates run on the UI
                // thread whatever thread the changer calls from.
                boolean startSuccessful = videoBuiltInAudioChanger.start(mVideoSourceFilePath, mAudioTargetFilePath, mTempFilePath,
                        mAudioSourceVolume, mAudioTargetVolume,
                        mAudioSourceStartPresentationTimeUS, mAudioSourceEndPresentationTimeUS,
                        mAudioTargetStartPresentationTimeUS, mAudioTargetEndPresentationTimeUS,
                        mComposeInterruptAtomicFlag, new VideoBuiltInAudioChanger.OnComposerStateListener() {
                            @Override
                            public void onProgress(String sourceFilePath, String outFilePath, final int progress) {
                                VideoBuiltInAudioChangeActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mComposeProcessingDialog != null) {
                                            String message = "正在处理\n进度：%2d/100\n请耐心等待~";
                                            // %2d pads the progress to width two, so 7 shows as "
                                            // 7" and 100 shows in full.
                                            String messageFinal = String.format(message, progress);
                                            mComposeProcessingDialog.setContent(messageFinal);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onInterrupt(final String sourceFilePath, final String outFilePath) {
                                VideoBuiltInAudioChangeActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mComposeProcessingDialog != null) {
                                            // The dialog shows the changer's error for the source
                                            // path and gains a close action that hides the button
                                            // and dismisses the dialog.
                                            mComposeProcessingDialog.setContent(videoBuiltInAudioChanger.getError(sourceFilePath));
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
                                        Toast.makeText(VideoBuiltInAudioChangeActivity.this, "制作失败！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onFinish(String sourceFilePath, final String outFilePath, long duration) {
                                VideoBuiltInAudioChangeActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mComposeProcessingDialog != null) {
                                            // The processing dialog is dismissed before the
                                            // preview opens with the temp output and the final
                                            // save path.
                                            mComposeProcessingDialog.dismiss();
                                        }

                                        // Request code KPreviewResultRequestCode; the preview answers through the
                                        // "preview_result" extra.
                                        EditResultPreviewActivity.actionStartForResult(VideoBuiltInAudioChangeActivity.this, outFilePath, saveFilePath,
                                                EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare, true, "预览效果", "再次编辑", EditResultPreviewActivity.KPreviewResultRequestCode);
                                    }
                                });
                            }
                        });
                // The dialog is shown only when the changer accepted the start; the callbacks
                // above then update or dismiss it.
                if (startSuccessful) {
                    if (mComposeProcessingDialog == null) {
                        mComposeProcessingDialog = new CustomProgressDialog(VideoBuiltInAudioChangeActivity.this);
                    } else {
                        // A reused dialog is dismissed first and then shown again with fresh text.
                        mComposeProcessingDialog.dismiss();
                    }
                    final String message = "正在处理\n请耐心等待~";
                    mComposeProcessingDialog.setContent(message);
                    mComposeProcessingDialog.show();
                } else {
                    Toast.makeText(VideoBuiltInAudioChangeActivity.this, "制作失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing preview that can pause is paused, which lets onResume resume it. The
        // overlays return in either case.
        if (mPreviewVideoView.isPlaying() && mPreviewVideoView.canPause()) {
            mPreviewVideoView.pause();
        }
        if (mPreviewVideoPlayImageView != null) {
            mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
        }
        if (mPreviewVideoFirstFrameImageView != null) {
            mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // A preview paused in onPause resumes here with the overlays hidden; otherwise the play
        // button and first frame stay visible.
        super.onResume();
        //恢复播放
        if (mPreviewVideoView.canResume()) {
            if (mPreviewVideoPlayImageView != null) {
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
            }
            if (mPreviewVideoFirstFrameImageView != null) {
                mPreviewVideoFirstFrameImageView.setVisibility(View.INVISIBLE);
            }
            mPreviewVideoView.resume();
        } else {
            if (mPreviewVideoPlayImageView != null) {
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
            }
            if (mPreviewVideoFirstFrameImageView != null) {
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mComposeProcessingDialog != null) {
            mComposeProcessingDialog.dismiss();
        }
        // Sets the latest compose flag to true, which passes the stop to the changer, before the
        // preview and target player are torn down.
        mComposeInterruptAtomicFlag.getAndSet(true);
        mPreviewVideoView.destroy();
        mAudioTargetMediaPlayer.stop();
        // Only the latest temp file is deleted here; files from earlier runs were removed when
        // that compose began.
        if (mTempFilePath != null) {
            //删除临时文件
            new File(mTempFilePath).delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens reply through an extra. The request code is not checked, so the extra
        // name alone decides the branch, and preview_result is checked first.
        if (data == null) {
            return;
        }

        //预览并保存完成回调
        String previewResult = data.getStringExtra("preview_result");
        if (previewResult != null) {
            // A save in the preview is passed to the caller as RESULT_CLOSE and closes this screen. Any
            // other preview result returns here with the current settings intact.
            if (previewResult.equals("preview_result_save_click")) {
                setResult(VideoChooseActivity.RESULT_CLOSE);
                finish();
            }
            return;
        }

        //选择音频回调
        String chooseResult = data.getStringExtra("choose_result");
        if (chooseResult != null) {
            // The choice is accepted only if media info can be read and lists at least one audio
            // track. Otherwise the previous target settings stay unchanged.
            MediaPlayer.MediaInfo targetAudioMediaInfo = MediaPlayer.getMediaInfo(chooseResult);
            if (targetAudioMediaInfo == null || targetAudioMediaInfo.audioInfoList == null || targetAudioMediaInfo.audioInfoList.size() <= 0) {
                Toast.makeText(this, "所选音频无效或不包含音频", Toast.LENGTH_SHORT).show();
            } else {
                mAudioTargetFilePath = chooseResult;
                mAudioTargetControlLinearLayout.setVisibility(View.VISIBLE);
                // The old file's playback is stopped before the player switches to the new data
                // source.
                mAudioTargetMediaPlayer.stop();
                mAudioTargetMediaPlayer.setDataSource(mAudioTargetFilePath);
                mAudioTargetTimeRangeSeekBar.setProgressLow(0);
                mAudioTargetTimeRangeSeekBar.setProgressHigh(100);
                // The target range resets to the whole file: start 0, end equal to the file's
                // duration in microseconds.
                mAudioTargetStartPresentationTimeUS = 0;
                mAudioTargetStartTextView.setText("00:00:00");
                //更新结束时间
                mAudioTargetEndPresentationTimeUS = targetAudioMediaInfo.duration;
                String endTime = Utils.formatTime(targetAudioMediaInfo.duration / 1000000L);
                mAudioTargetEndTextView.setText(endTime);
                // Once set, the info lets the target range listener scale its values by this
                // duration.
                mAudioTargetMediaInfo = targetAudioMediaInfo;
            }
        }

    }

}

/*
 * Lets the user preview a video, pick a sub-range of it on a range seek bar, and convert that
 * range to a GIF. initData reads the path from the intent, shows the first frame and loads the
 * duration into mVideoSourceMediaInfo and mVideoSourceEndPresentationTimeUS. The seek bar listener
 * then rewrites both range fields as fractions of that duration, and the action click passes them
 * to Video2GifConverter, whose callbacks drive the progress dialog and open the result preview
 * when it is done. Player state callbacks, onPause and onResume toggle the play icon and the
 * first-frame overlay. onDestroy raises the interrupt flag and deletes the temp file.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.utils.Utils;
import com.cynera.record.view.CustomProgressDialog;
import com.smit.mediaeditbase.mediaplayer.MediaPlayer;
import com.smit.mediaeditbase.util.DisplayUtil;
import com.smit.mediaeditbase.view.VideoView;
import com.tino.tino_statusbar.StatusBarUtils;
import com.xteam.mediaedit.tool.Video2GifConverter;
import com.xteam.mediaedit.view.RangeSeekBar;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Screen that previews a video, lets the user pick a time range on a seek bar, converts that range
 * to a GIF, then opens EditResultPreviewActivity with request code KPreviewResultRequestCode. It finishes itself only
 * when the preview reports a save click.
 */
public class VideoToGifActivity extends BaseActivity {
    /**
     * Intent extra key for the source video path; actionStart writes it and initData reads it.
     */
    public static final String KSourceVideoPath = "source_file_Path";

    private String mVideoSourceFilePath;
    private MediaPlayer.MediaInfo mVideoSourceMediaInfo;
    private String mTempFilePath;
    /**
     * Range start in microseconds; it stays 0 until the seek bar listener first fires.
     */
    private long mVideoSourceStartPresentationTimeUS;
    /**
     * Range end in microseconds; it is -1 until initData reads the duration, and it stays -1 when
     * no media info is available because the seek bar listener then returns early.
     */
    private long mVideoSourceEndPresentationTimeUS = -1;
    /**
     * Passed to the converter; each conversion gets a fresh flag, and onDestroy sets only the most
     * recent one to true.
     */
    private AtomicBoolean mComposeInterruptAtomicFlag = new AtomicBoolean(false);
    private CustomProgressDialog mComposeProcessingDialog;

    /**
     * Starts the screen with the video path as its only extra; the path is not checked here.
     */
    public static void actionStart(Activity activity, String sourceFilePath) {
        Intent intent = new Intent(activity, VideoToGifActivity.class);
        intent.putExtra(KSourceVideoPath, sourceFilePath);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_to_gif;
    }

    private FrameLayout mTitleBackFrameLayout;
    private TextView mDoActionTextView;

    private ImageView mPreviewVideoFirstFrameImageView;
    private ImageView mPreviewVideoPlayImageView;
    private VideoView mPreviewVideoView;

    private TextView mVideoSourceStartTextView;
    private TextView mVideoSourcePlayingTextView;
    private TextView mVideoSourceEndTextView;
    private RangeSeekBar mVideoSourceTimeRangeSeekBar;

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(mContext).setTextBlack(false);
        mTitleBackFrameLayout = (FrameLayout) findViewById(R.id.fl_title_back);
        mDoActionTextView = (TextView) findViewById(R.id.tv_title_action);

        mPreviewVideoView = (VideoView) findViewById(R.id.vv_preview_video);
        mPreviewVideoFirstFrameImageView = (ImageView) findViewById(R.id.iv_video_first_frame);
        mPreviewVideoPlayImageView = (ImageView) findViewById(R.id.iv_preview_video_play);
        mVideoSourceStartTextView = (TextView) findViewById(R.id.tv_time_start_source);
        mVideoSourcePlayingTextView = (TextView) findViewById(R.id.tv_time_play_source);
        mVideoSourceEndTextView = (TextView) findViewById(R.id.tv_time_end_source);
        mVideoSourceTimeRangeSeekBar = (RangeSeekBar) findViewById(R.id.rsb_time_range_source);
        Drawable progressLeftDrawable = new ColorDrawable(Color.parseColor("#D8D8D8"));
        Drawable progressSelectedDrawable = new ColorDrawable(Color.parseColor("#8801FB"));
        Drawable thumbDrawable = getDrawable(R.drawable.rectangle_btn_background);
        // The same thumb drawable is used for both the low and the high end of the range.
        mVideoSourceTimeRangeSeekBar.setDrawable(progressLeftDrawable, progressSelectedDrawable, thumbDrawable, thumbDrawable);
        mVideoSourceTimeRangeSeekBar.setTrackThickness(DisplayUtil.dp2px(this, 2));
        mVideoSourceTimeRangeSeekBar.setThumbSize(DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 20));
        // The high thumb is placed before any listener is attached, so this call leaves the range
        // fields unchanged.
        mVideoSourceTimeRangeSeekBar.setProgressHigh(100);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(KSourceVideoPath)) {
            mVideoSourceFilePath = intent.getStringExtra(KSourceVideoPath);
        }

        // With no path, nothing is loaded and the range stays 0 to -1.
        if (null != mVideoSourceFilePath) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(mVideoSourceFilePath);
            // Frame at or near time 0, shown as a still overlay whenever the video is not playing.
            Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(0);
            // A failure in release is only logged; the bitmap has already been fetched.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPreviewVideoFirstFrameImageView.setImageBitmap(bitmap);

            mPreviewVideoView.setDataSource(mVideoSourceFilePath);
            MediaPlayer.MediaInfo mediaInfo = MediaPlayer.getMediaInfo(mVideoSourceFilePath);
            if (null != mediaInfo) {
                // The duration is in microseconds, so two divisions by 1000 give whole seconds:
                // 12,500,000 us becomes 12 s.
                String timeText = Utils.formatTime(mediaInfo.duration / 1000 / 1000);
                mVideoSourceEndTextView.setText(timeText);
                mVideoSourceMediaInfo = mediaInfo;
                // The end defaults to the full duration, so converting without touching the seek
                // bar covers the whole video.
                mVideoSourceEndPresentationTimeUS = mediaInfo.duration;
            } else {
                // Without media info the range fields are never filled, and seek bar changes are
                // ignored.
                mVideoSourceEndTextView.setText("00:00:00");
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

        mPreviewVideoPlayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If canResume is true, playback was paused partway, so the overlays are hidden
                // and playback continues. Otherwise playback restarts from the beginning and
                // onPlayStart hides the overlays.
                if (mPreviewVideoView.canResume()) { // 已暂停
                    if (null != mPreviewVideoPlayImageView) {
                        mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
                    }
                    if (null != mPreviewVideoFirstFrameImageView) {
                        mPreviewVideoFirstFrameImageView.setVisibility(View.INVISIBLE);
                    }
                    mPreviewVideoView.resume();
                } else { // 已停止，重头开始
                    boolean successful = mPreviewVideoView.start();
                    if (!successful) {
                        Toast.makeText(VideoToGifActivity.this, "播放视频失败！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mPreviewVideoView.setPlayStateListener(new MediaPlayer.OnPlayStateListener() {
            @Override
            public void onPlayStart(String inputPath) {
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
                mPreviewVideoFirstFrameImageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPlaying(String inputPath, long totalDurationUS, long currentPlayingTimeUS) {
                // The playing position is shown in whole seconds, truncated by the integer
                // division and the int cast.
                String timeText = Utils.formatTime((int) (currentPlayingTimeUS / 1000 / 1000));
                mVideoSourcePlayingTextView.setText(timeText);
            }

            @Override
            public void onPlayPaused(String inputPath) {
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayResumed(String inputPath) {
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onInterrupt(String inputPath, Exception e) {
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayFinished(String inputPath) {
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
                // Resets the position label and shows the overlays again, so the next tap goes
                // through the start branch.
                mVideoSourcePlayingTextView.setText("00:00:00");
            }
        });

        mVideoSourceTimeRangeSeekBar.setOnSeekBarChangeListener(new RangeSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {
            }

            @Override
            public void onProgressChanged(RangeSeekBar seekBar, double progressLow, double progressHigh) {
                if (null == mVideoSourceMediaInfo) {
                    return;
                }
                // progressLow and progressHigh are applied as fractions of the duration. For a
                // 20,000,000 us video with low 0.25 and high 0.75, the range becomes 5,000,000 to
                // 15,000,000 us, shown as 5 s and 15 s.
                long startPresentationUS = (long) (mVideoSourceMediaInfo.duration * progressLow);
                mVideoSourceStartPresentationTimeUS = startPresentationUS;
                String timeText = Utils.formatTime(startPresentationUS / 1000 / 1000);
                mVideoSourceStartTextView.setText(timeText);

                long endPresentationUS = (long) (mVideoSourceMediaInfo.duration * progressHigh);
                mVideoSourceEndPresentationTimeUS = endPresentationUS;
                timeText = Utils.formatTime(endPresentationUS / 1000 / 1000);
                mVideoSourceEndTextView.setText(timeText);
            }

            @Override
            public void onProgressAfter() {
            }
        });

        mDoActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the preview and restores the overlays before conversion starts, so
                // playback does not run during it.
                mPreviewVideoView.stop();
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
                // The temp GIF is named by the current millisecond time inside a temp folder under
                // the app's internal files directory.
                mTempFilePath = getFilesDir().getPath() + "/temp/" + System.currentTimeMillis() + ".gif";
                File tempFile = new File(mTempFilePath);
                File tempFileParentFolder = tempFile.getParentFile();
                // Deletes every entry already in the temp folder, including leftovers from earlier
                // runs; the new file does not exist yet. The folder itself is not created here.
                if (tempFileParentFolder.exists() && tempFileParentFolder.isDirectory()) {
                    File[] files = tempFileParentFolder.listFiles();

                    if (null != files) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                }

                //生成的文件的保存路径
                String gifFolder = getExternalCacheDir().getPath() + "/gif";
                // The final GIF goes into a gif folder under the external cache directory, named
                // by the formatted current time.
                String outputFilePath = gifFolder + "/" + Utils.formatDateTime(System.currentTimeMillis()) + ".gif";
                final Video2GifConverter gifConverter = new Video2GifConverter();
                mComposeInterruptAtomicFlag = new AtomicBoolean(false);
                // Copy captured by the onFinish lambda, because that callback's own outputFilePath
                // parameter shadows the outer variable.
                String finalOutputFilePath = outputFilePath;
                // The return value only says whether conversion began; progress, failure and
                // completion arrive later through the listener, which posts its UI work with
                // runOnUiThread.
                boolean result = gifConverter.start(
                        mVideoSourceFilePath,
                        mTempFilePath,
                        mVideoSourceStartPresentationTimeUS,
                        mVideoSourceEndPresentationTimeUS,
                        Video2GifConverter.EComposeQualityType.EQualityLow, //质量设置
                        mComposeInterruptAtomicFlag,
                        new Video2GifConverter.OnComposerStateListener() {
                            @Override
                            public void onProgress(String inputFilePath, final String outputFilePath, final int percentage) {
                                VideoToGifActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The dialog is created only after start returns, so
                                        // progress that arrives before then is dropped.
                                        if (null == mComposeProcessingDialog) {
                                            return;
                                        }
                                        // %2d pads the percentage to width two, so 7 prints as "
                                        // 7".
                                        String content = String.format("正在处理\n进度：%2d/100\n请耐心等待~", percentage);
                                        mComposeProcessingDialog.setContent(content);
                                    }
                                });
                            }

                            @Override
                            public void onInterrupt(final String inputFilePath, String outputFilePath) {
                                VideoToGifActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null != mComposeProcessingDialog) {
                                            // Replaces the progress text with the converter's
                                            // error for this input and shows a close button that
                                            // hides itself and dismisses the dialog.
                                            mComposeProcessingDialog.setContent(gifConverter.getError(inputFilePath));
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
                                        Toast.makeText(VideoToGifActivity.this, "制作失败！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onFinish(final String inputFilePath, final String outputFilePath, long durationUS) {
                                if (null != mComposeProcessingDialog) {
                                    mComposeProcessingDialog.dismiss();
                                }
                                // The preview gets the converter-reported output path and the
                                // final external path; the result is handled in onActivityResult.
                                VideoToGifActivity.this.runOnUiThread(() -> EditResultPreviewActivity.actionStartForResult(VideoToGifActivity.this, outputFilePath,finalOutputFilePath,
                                        EditResultPreviewActivity.KPreViewTypeImageSaveEditShare, true, "预览效果",
                                        "再次编辑", EditResultPreviewActivity.KPreviewResultRequestCode));
                            }

                            @Override
                            public boolean onFrameBitmapProcess(String inputPath, String outputPath, Canvas frameBitmapCanvas, long presentationTimeUS, Object userData) {
                                return false;
                            }
                        });
                // On success, an existing dialog is dismissed and shown again, or a new one is
                // created; on failure only a toast appears.
                if (result) {
                    if (null == mComposeProcessingDialog) {
                        mComposeProcessingDialog = new CustomProgressDialog(VideoToGifActivity.this);
                    } else {
                        mComposeProcessingDialog.dismiss();
                    }
                    mComposeProcessingDialog.setContent("正在处理\n请耐心等待~");
                    mComposeProcessingDialog.show();
                } else {
                    Toast.makeText(VideoToGifActivity.this, "制作失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only when the video is both playing and pausable, which leaves it in the state
        // that onResume's canResume check resumes.
        if (mPreviewVideoView.isPlaying() && mPreviewVideoView.canPause()) {
            mPreviewVideoView.pause();
        }
        if (null != mPreviewVideoPlayImageView) {
            mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
        }
        if (null != mPreviewVideoFirstFrameImageView) {
            mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Continues playback that was paused, for example by onPause; otherwise leaves the
        // overlays showing for a fresh start.
        if (mPreviewVideoView.canResume()) {
            if (null != mPreviewVideoPlayImageView) {
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
            }
            if (null != mPreviewVideoFirstFrameImageView) {
                mPreviewVideoFirstFrameImageView.setVisibility(View.INVISIBLE);
            }
            mPreviewVideoView.resume();
        } else {
            if (null != mPreviewVideoPlayImageView) {
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
            }
            if (null != mPreviewVideoFirstFrameImageView) {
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
        // Signals any conversion still running through the shared flag before the player is
        // destroyed.
        mComposeInterruptAtomicFlag.getAndSet(true);
        mPreviewVideoView.destroy();
        // Deletes only the latest temp file; older ones are cleared at the start of the next
        // conversion.
        if (null != mTempFilePath) {
            new File(mTempFilePath).delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when no data comes back, so nothing happens when the preview closes
        // without a result.
        if (null == data) {
            return;
        }

        String action = data.getStringExtra("preview_result");
        // Finishes only when the returned action is the save click; the request code and result
        // code are not checked.
        if (null != action && action.equals("preview_result_save_click")) {
            finish();
        }
    }

}

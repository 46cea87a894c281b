/*
 * Lets the user trim one video to a start and end range chosen on a two-thumb seek bar, preview
 * that range, and encode it into a new file. initData reads the source path from the launching
 * intent and shows its first frame; once the preview view reports ready, the file becomes a
 * playback track and its duration in microseconds fixes the range end. Seek bar moves rewrite the
 * start and end microsecond fields and the preview track's source window, and the action button
 * hands those fields to VideoClipper, which writes a temporary file while a progress dialog
 * follows its callbacks. When encoding finishes, the result preview screen opens, and only a save
 * click there closes this screen with RESULT_CLOSE. onDestroy raises the shared interrupt flag and
 * deletes the latest temporary file.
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
import android.widget.TextView;
import android.widget.Toast;

import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.utils.Utils;
import com.cynera.record.view.CustomProgressDialog;
import com.smit.mediaeditbase.mediaplayer.MISOMediaPlayer;
import com.smit.mediaeditbase.util.DisplayUtil;
import com.smit.mediaeditbase.view.MISOVideoView;
import com.smit.mediaeditbase.view.VideoPuzzleView;
import com.tino.tino_statusbar.StatusBarUtils;
import com.xteam.mediaedit.tool.VideoClipper;
import com.xteam.mediaedit.view.RangeSeekBar;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频时长截取界面
 */
public class VideoDurationClipActivity extends BaseActivity {

    /**
     * 源文件Key
     */
    public static final String KSourceFilePath = "source_file_Path";

    /**
     * action start
     *
     * @param activity       activity
     * @param sourceFilePath 待处理文件地址
     */
    public static void actionStart(Activity activity, String sourceFilePath) {
        // The path travels in the KSourceFilePath extra, which initData reads back; without it
        // initData returns early and no track is ever added.
        Intent starter = new Intent(activity, VideoDurationClipActivity.class);
        starter.putExtra(KSourceFilePath, sourceFilePath);
        // Launched for a result with request code RESULT_CODE; a saved clip answers with result code RESULT_CLOSE.
        activity.startActivityForResult(starter, VideoChooseActivity.RESULT_CODE);
    }

    //标题栏
    private FrameLayout mTitleBackFrameLayout;

    /**
     * Title bar action that starts clipping the selected range.
     */
    private TextView mDoActionTextView;

    //操作栏
    private VideoPuzzleView mPreviewVideoView;

    /**
     * Drawn over the video while it is not playing: hidden on play start, shown again on interrupt
     * or finish together with the play button.
     */
    private ImageView mPreviewVideoFirstFrameImageView;
    private ImageView mPreviewVideoPlayImageView;

    /**
     * Time labels show whole seconds, from microsecond values divided by 1,000,000.
     */
    private TextView mVideoStartTimeTextView;
    private TextView mVideoPayingTimeTextView;
    private TextView mVideoEndTimeTextView;

    private RangeSeekBar mVideoDurationSeekBar;

    //视频相关
    MISOMediaPlayer.MediaInfo mVideoMediaInfo;
    private String mVideoSourceFilePath;
    /**
     * Microseconds from the media info; stays zero until onReady, so a seek bar move before then
     * sets both ends to zero.
     */
    private long mVideoDuration;
    /**
     * Start stays -1 until the seek bar first moves. With a 10,000,000 µs video and an untouched
     * bar, end is 10,000,000, and the difference checked on the action click is 10,000,001, so the
     * clip is refused with a toast.
     */
    private long mVideoStartPresentationUS = -1;
    private long mVideoEndPresentationUS = -1;

    /**
     * Id returned by addMediaFileTrack, needed by every later call that changes this track's
     * source window or target duration.
     */
    private int mVideoTrackID;

    //处理中
    private CustomProgressDialog mComposeProcessingDialog;
    /**
     * Set only when VideoClipper.start returns true and cleared in onFinish or onInterrupt, so the
     * action button ignores clicks while one clip runs.
     */
    private boolean mIsComposing;
    /**
     * A new timestamped name for each clip; onDestroy deletes only the most recent one.
     */
    private String mTempFilePath;
    /**
     * Shared with VideoClipper; onDestroy sets it to true so a clip still running can stop.
     */
    private AtomicBoolean mComposeInterruptAtomicFlag = new AtomicBoolean(false);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_duration_clip;
    }

    @Override
    protected void initView() {

        StatusBarUtils.setFullView(mContext).setTextBlack(false);

        //标题栏
        mTitleBackFrameLayout = (FrameLayout) findViewById(R.id.fl_title_back);

        mDoActionTextView = (TextView) findViewById(R.id.tv_title_action);

        //操作栏
        mPreviewVideoView = (VideoPuzzleView) findViewById(R.id.vv_preview_video);
        mPreviewVideoFirstFrameImageView = (ImageView) findViewById(R.id.iv_video_first_frame);
        mPreviewVideoPlayImageView = (ImageView) findViewById(R.id.iv_preview_video_play);

        mVideoStartTimeTextView = (TextView) findViewById(R.id.tv_time_start);
        mVideoPayingTimeTextView = (TextView) findViewById(R.id.tv_time_playing);
        mVideoEndTimeTextView = (TextView) findViewById(R.id.tv_time_end);

        mVideoDurationSeekBar = (RangeSeekBar) findViewById(R.id.rsb_duration_video);

        // Gray track, purple span between the thumbs, and one drawable for both thumbs; sizes are
        // given in dp and converted to pixels.
        Drawable trackDrawable = new ColorDrawable(Color.parseColor("#D8D8D8"));
        Drawable midDrawable = new ColorDrawable(Color.parseColor("#8801FB"));
        Drawable thumbDrawable = getDrawable(R.drawable.rectangle_btn_background);
        mVideoDurationSeekBar.setDrawable(trackDrawable, midDrawable, thumbDrawable, thumbDrawable);
        mVideoDurationSeekBar.setTrackThickness(DisplayUtil.dp2px(this, 2));
        mVideoDurationSeekBar.setThumbSize(DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 20));
        mVideoDurationSeekBar.setProgressHigh(100);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // On a missing path the field stays null, onReady then returns early, mVideoMediaInfo
        // stays null and the action button does nothing.
        if (intent == null || !intent.hasExtra(KSourceFilePath)) {
            return;
        }

        mVideoSourceFilePath = intent.getStringExtra(KSourceFilePath);

        //获取第一帧并设置图片
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(mVideoSourceFilePath);

        // The time is in microseconds, so 0 asks for the frame at the very start of the video.
        Bitmap firstFrameBitmap = retriever.getFrameAtTime(0);
        mPreviewVideoFirstFrameImageView.setImageBitmap(firstFrameBitmap);
        // release is wrapped because newer platform levels declare it to throw IOException.
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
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
                if (mIsComposing) {
                    return;
                }

                // Media info is set only in onReady, so clipping waits until the preview view is
                // ready.
                if (mVideoMediaInfo == null) {
                    return;
                }
                if (mVideoEndPresentationUS - mVideoStartPresentationUS >= mVideoMediaInfo.duration) {
                    Toast.makeText(VideoDurationClipActivity.this, "剪裁时长需小于原时长!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The temporary output lives under the app's private files directory, named by the
                // current millisecond.
                mTempFilePath = getFilesDir().getPath() + "/temp/" + System.currentTimeMillis() + ".mp4";
                File tempFile = new File(mTempFilePath);
                File tempFilePerent = tempFile.getParentFile();
                // Every file left in the temp directory is deleted before a new clip starts; the
                // new file does not exist yet, so it is not affected.
                if (tempFilePerent != null && tempFilePerent.exists() && tempFilePerent.isDirectory()) {
                    File[] childFiles = tempFilePerent.listFiles();
                    if (childFiles != null) {
                        for (File childFile : childFiles) {
                            childFile.delete();
                        }
                    }
                }

                // This final path is not written here; it is passed to the preview screen as the
                // destination used when the user saves.
                String filePath = getExternalCacheDir().getPath();

                final String saveFilePath = filePath + "/clip/" + Utils.formatDateTime(System.currentTimeMillis()) + ".mp4";

                final VideoClipper videoClipper = new VideoClipper();
                // A false return means the clip never started, so only a toast is shown; on true
                // the work continues and reports through the listener below.
                if (!videoClipper.start(mVideoSourceFilePath, mTempFilePath,
                        mVideoStartPresentationUS, mVideoEndPresentationUS, VideoClipper.EComposeQualityType.EQualityNormal, mComposeInterruptAtomicFlag,
                        new VideoClipper.OnComposerStateListener() {
                            @Override
                            public void onProgress(String sourcePath, String outputPath, final int progress) {
                                // The dialog is checked here and again on the UI thread before its
                                // text is set. The progress is printed width two, so 7 shows as "
                                // 7/100".
                                if (mComposeProcessingDialog == null) {
                                    return;
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mComposeProcessingDialog == null) {
                                            return;
                                        }

                                        String content = String.format("正在处理\n进度：%2d/100\n请耐心等待~", progress);
                                        mComposeProcessingDialog.setContent(content);
                                    }
                                });
                            }

                            @Override
                            public void onFinish(String sourcePath, String outputPath, long timeUS) {
                                // Clears the busy flag before opening the preview screen, so a
                                // later click can start a new clip.
                                mIsComposing = false;
                                if (mComposeProcessingDialog != null) {
                                    mComposeProcessingDialog.dismiss();
                                }

                                // Request code KPreviewResultRequestCode comes back through onActivityResult. Only a save
                                // click there finishes this screen.
                                EditResultPreviewActivity.actionStartForResult(VideoDurationClipActivity.this, outputPath, saveFilePath, EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare
                                        , true, "预览效果", "再次编辑", EditResultPreviewActivity.KPreviewResultRequestCode);
                            }

                            @Override
                            public void onInterrupt(final String sourcePath, final String outputFilePath) {
                                // Turns the progress dialog into an error message from
                                // videoClipper.getError with a close button, instead of dismissing
                                // it, and shows a toast.
                                mIsComposing = false;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mComposeProcessingDialog != null) {
                                            mComposeProcessingDialog.setContent(videoClipper.getError(sourcePath));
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

                                        Toast.makeText(VideoDurationClipActivity.this, "剪裁失败！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                )) {
                    Toast.makeText(VideoDurationClipActivity.this, "制作失败！", Toast.LENGTH_SHORT).show();
                } else {
                    // One dialog is reused across clips; an existing one is dismissed and shown
                    // again with the starting text.
                    mIsComposing = true;

                    //隐藏之前的dialog
                    if (mComposeProcessingDialog == null) {
                        mComposeProcessingDialog = new CustomProgressDialog(VideoDurationClipActivity.this);
                    } else {
                        mComposeProcessingDialog.dismiss();
                    }

                    mComposeProcessingDialog.show();
                    mComposeProcessingDialog.setContent("正在处理\n请耐心等待~");
                }

            }
        });

        mPreviewVideoPlayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stopping first makes each tap restart playback from the start of the selected
                // window.
                mPreviewVideoView.stop();
                if (!mPreviewVideoView.play()) {
                    Toast.makeText(VideoDurationClipActivity.this, "启动播放失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mPreviewVideoView.setOnVideoViewReadyListener(new MISOVideoView.OnVideoViewReadyListener() {
            @Override
            public void onReady() {
                if (mVideoSourceFilePath == null || mVideoSourceFilePath.length() <= 0) {
                    return;
                }

                // The track is added first, then media info is read separately for the same path
                // to learn its duration.
                mVideoTrackID = mPreviewVideoView.addMediaFileTrack(mVideoSourceFilePath, MISOMediaPlayer.EPlayMode.EPlayDefault);
                mVideoMediaInfo = MISOMediaPlayer.getMediaInfo(mVideoSourceFilePath);

                if (mVideoMediaInfo != null) {
                    mVideoDuration = mVideoMediaInfo.duration;
                    mVideoEndPresentationUS = mVideoDuration;

                    // The label is set through runOnUiThread, while the track calls around it run
                    // on the callback's own thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mVideoEndTimeTextView.setText(Utils.formatTime(mVideoDuration / 1000000L));
                        }
                    });

                    // The preview initially plays the whole video, from 0 to its full duration.
                    mPreviewVideoView.setTrackTargetDuration(mVideoTrackID, 0, mVideoEndPresentationUS);
                }
            }
        });

        mPreviewVideoView.setPlayStateListener(new MISOMediaPlayer.OnPlayStateListener() {
            @Override
            public void onPlayStart() {
                mPreviewVideoFirstFrameImageView.setVisibility(View.INVISIBLE);
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPlaying(long duration, long presentationTimeUS) {
                // Example: 65,400,000 µs becomes 65 seconds before formatting.
                mVideoPayingTimeTextView.setText(Utils.formatTime(presentationTimeUS / 1000000L));
            }

            @Override
            public void onInterrupt(Exception e) {
                // Interrupt and finish both restore the cover frame and play button and reset the
                // playing label to zero.
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                mVideoPayingTimeTextView.setText(Utils.formatTime(0));
            }

            @Override
            public void onPlayFinished() {
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                mVideoPayingTimeTextView.setText(Utils.formatTime(0));
            }

            @Override
            public void onPlayFinished(int mode) {

            }

            @Override
            public void onPlayPaused() {

            }

            @Override
            public void onPlayResumed() {

            }
        });

        mVideoDurationSeekBar.setOnSeekBarChangeListener(new RangeSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(RangeSeekBar seekBar, double minRatio, double maxRatio) {
                // Ratios scale the full duration: with 10,000,000 µs, 0.25 and 0.75 give a
                // 2,500,000 to 7,500,000 source window, and the target duration is set to
                // 0..5,000,000 so the preview plays just that span.
                mVideoStartPresentationUS = (long) (mVideoDuration * minRatio);
                mVideoStartTimeTextView.setText(Utils.formatTime(mVideoStartPresentationUS / 1000000L));

                mVideoEndPresentationUS = (long) (mVideoDuration * maxRatio);
                mVideoEndTimeTextView.setText(Utils.formatTime(mVideoEndPresentationUS / 1000000L));

                mPreviewVideoView.setMediaFileTrackSourceDuration(mVideoTrackID, mVideoStartPresentationUS, mVideoEndPresentationUS);
                mPreviewVideoView.setTrackTargetDuration(mVideoTrackID, 0, mVideoEndPresentationUS - mVideoStartPresentationUS);
            }

            @Override
            public void onProgressAfter() {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Preview playback follows the activity's pause and resume.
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
        // Dismissing the dialog here keeps it from outliving the activity's window.
        if (mComposeProcessingDialog != null) {
            mComposeProcessingDialog.dismiss();
        }
        mComposeInterruptAtomicFlag.getAndSet(true);
        if (mTempFilePath != null) {
            File file = new File(mTempFilePath);
            file.delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are ignored; only the "preview_result" extra decides whether
        // this screen closes.
        if (data == null) {
            return;
        }

        String result = data.getStringExtra("preview_result");
        if (result == null || !result.equals("preview_result_save_click")) {
            return;
        }

        // RESULT_CLOSE is the result the caller of actionStart receives for its request code RESULT_CODE.
        setResult(VideoChooseActivity.RESULT_CLOSE);
        finish();
    }
}

/*
 * Plays a preview of a source video whose path arrives in the launching intent, and on request
 * runs a reverse conversion of that video into a temporary file under the app's files directory
 * while a dialog shows progress. When the conversion finishes it opens a result preview screen
 * with the output path and a suggested save path. If that screen reports a save click, this screen
 * returns RESULT_CLOSE and finishes. The interrupt flag is handed to the converter, and onDestroy
 * sets it and deletes the latest temp file. Player pause and resume follow the activity lifecycle
 * through mIsPlayingBefore.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.utils.Utils;
import com.cynera.record.view.CustomProgressDialog;
import com.smit.mediaeditbase.mediaplayer.MediaPlayer;
import com.smit.mediaeditbase.view.VideoView;
import com.tino.tino_statusbar.StatusBarUtils;
import com.xteam.mediaedit.tool.VideoReverseConverter;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoReverseActivity extends BaseActivity {

    /**
     * Intent extra key under which actionStart stores the source path and initData reads it back.
     */
    public static final String KSourceFilePath = "source_file_Path";

    private FrameLayout mTitleBackFrameLayout;
    private VideoView mPreviewVideoView;
    private ImageView mPreviewVideoFirstFrameImageView;
    private ImageView mPreviewVideoPlayImageView;

    private TextView mTimePlayedTextView;
    private SeekBar mTimePlayedSeekBar;
    private TextView mProcessTextView;
    /**
     * Set by onPause only when the player was playing, then read and cleared by onResume to decide
     * whether to resume playback or show the idle cover.
     */
    private boolean mIsPlayingBefore;
    /**
     * Output path of the most recent conversion; each process click replaces it with a new
     * timestamped name, so onDestroy only ever deletes the latest one.
     */
    private String mTempFilePath;
    private String mVideoSourceFilePath;
    /**
     * Created on the first successful start and reused for later runs; the converter callbacks
     * check it for null because it is only assigned after start returns true.
     */
    private CustomProgressDialog mComposeProcessingDialog;
    // 是否中断视频制作
    private AtomicBoolean mComposeInterruptAtomicFlag = new AtomicBoolean(false);

    /**
     * Static launcher that passes the source path as an extra and starts this screen for a result.
     */
    public static void actionStart(Activity activity,String videoSourceFilePath){
        Intent intent = new Intent(activity,VideoReverseActivity.class);
        intent.putExtra(KSourceFilePath,videoSourceFilePath);
        // The caller receives this screen's result under request code RESULT_CODE.
        activity.startActivityForResult(intent, VideoChooseActivity.RESULT_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_reverse;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(mContext).setTextBlack(false);
        mTitleBackFrameLayout = findViewById(R.id.fl_title_back);
        mPreviewVideoView = findViewById(R.id.vv_preview_video);
        mPreviewVideoFirstFrameImageView = findViewById(R.id.iv_video_first_frame);
        mPreviewVideoPlayImageView = findViewById(R.id.iv_preview_video_play);
        mTimePlayedTextView = findViewById(R.id.tv_time_played);
        mTimePlayedSeekBar = findViewById(R.id.sb_time_played);
        mProcessTextView = findViewById(R.id.tv_process);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        if (intent != null){
            if (intent.hasExtra(KSourceFilePath)){
                mVideoSourceFilePath = intent.getStringExtra(KSourceFilePath);
            }
        }
        // Without a source path neither the cover image nor the player data source is set.
        if(mVideoSourceFilePath != null){
            // Glide loads a frame of the video file into the cover image that stays visible while
            // the player is idle.
            Glide.with(this).load(mVideoSourceFilePath).into(mPreviewVideoFirstFrameImageView);
            mPreviewVideoView.setDataSource(mVideoSourceFilePath);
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
                // The cover and play button are hidden before start so the video surface shows.
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
                mPreviewVideoFirstFrameImageView.setVisibility(View.GONE);
                mPreviewVideoView.start();
            }
        });

        mPreviewVideoView.setPlayStateListener(new MediaPlayer.OnPlayStateListener() {
            @Override
            public void onPlayStart(String filePath) {
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
                mPreviewVideoFirstFrameImageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPlayPaused(String filePath) {
            }

            @Override
            public void onPlayResumed(String filePath) {
            }

            @Override
            public void onPlaying(String filePath, long duration, long playedTime) {
                // Divides playedTime by 1,000,000 to get whole seconds, treating it as
                // microseconds; for example 2,500,000 gives 2 and formats as two seconds.
                int playedTimeSecond = (int) (playedTime / 1000000);
                String timePlayedText = Utils.formatTime(playedTimeSecond);
                mTimePlayedTextView.setText(timePlayedText);
                // Percent of the whole clip, truncated by the cast; for example playedTime
                // 3,000,000 of duration 12,000,000 gives 25.
                float progress = ((float) playedTime / duration * 100f);
                mTimePlayedSeekBar.setProgress((int) progress);
            }

            @Override
            public void onInterrupt(String filePath, Exception e) {
                // An interruption restores the cover, play button and seek bar but leaves the time
                // label at its last value.
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
                mTimePlayedSeekBar.setProgress(0);
            }

            @Override
            public void onPlayFinished(String filePath) {
                // A finished playback returns every control to the idle state, including a zero
                // time label.
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
                String timePlayedText = Utils.formatTime(0L);
                mTimePlayedTextView.setText(timePlayedText);
                mTimePlayedSeekBar.setProgress(0);
            }
        });
        mProcessTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview playback is stopped before conversion so the idle cover and play button
                // show behind the dialog.
                mPreviewVideoView.stop();
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
                // 删除上次可能存在的上次合成的临时文件
                mTempFilePath = getFilesDir().getPath() + "/temp/" + System.currentTimeMillis() + ".mp4";
                File tempFile = new File(mTempFilePath);
                File tempDir = tempFile.getParentFile();
                // Clearing runs only if the temp directory already exists; listFiles may return
                // null, which is checked before the loop.
                if(tempDir.exists() && tempDir.isDirectory()){
                    File[] files = tempDir.listFiles();
                    if(files != null){
                        for (File file : files) {
                            file.delete();
                        }
                    }
                }
                // Save path is named from the formatted current time under the external cache
                // "filter" directory; this screen only passes it on to the preview screen and
                // writes nothing there.
                String saveDir = getExternalCacheDir().getPath() + "/filter";
                String saveFileName = saveDir + "/" + Utils.formatDateTime(System.currentTimeMillis()) + ".mp4";
                final VideoReverseConverter videoReverseConverter = new VideoReverseConverter();
                // A fresh flag per run keeps the field pointing at the latest conversion's flag,
                // so onDestroy signals only the most recent run.
                mComposeInterruptAtomicFlag = new AtomicBoolean(false);
                // start returns whether the conversion began; each callback posts its UI work
                // through runOnUiThread so dialog and toast calls happen on the main thread.
                boolean isStartSuc = videoReverseConverter.start(mVideoSourceFilePath, mTempFilePath,-1L,-1L,true,1.0f,VideoReverseConverter.EComposeQualityType.EQualityNormal, mComposeInterruptAtomicFlag, new VideoReverseConverter.OnComposerStateListener() {
                    @Override
                    public void onProgress(String inputFilePath, String outputFilePath, final int progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(mComposeProcessingDialog != null){
                                    // %2d pads the progress to width two, so 5 shows as " 5/100"
                                    // and 42 as "42/100".
                                    String content = String.format("正在处理\n进度：%2d/100\n请耐心等待~", progress);
                                    mComposeProcessingDialog.setContent(content);
                                }
                            }
                        });
                    }

                    @Override
                    public void onInterrupt(final String inputFilePath, String outputFilePath) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(mComposeProcessingDialog != null){
                                    // The dialog shows the converter's error text for this input
                                    // and gains a close action that hides itself and dismisses the
                                    // dialog.
                                    mComposeProcessingDialog.setContent(videoReverseConverter.getError(inputFilePath));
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
                                // The failure toast is shown even when no dialog exists.
                                Toast.makeText(VideoReverseActivity.this, "制作失败！", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onFinish(String inputFilePath, final String outputFilePath, long operationCostTime) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(mComposeProcessingDialog != null){
                                    mComposeProcessingDialog.dismiss();
                                }
                                // The result comes back with request code KPreviewResultRequestCode. onActivityResult
                                // does not check the code and acts on any result that carries
                                // "preview_result".
                                EditResultPreviewActivity.actionStartForResult(VideoReverseActivity.this, outputFilePath,
                                        saveFileName, EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare, true, "预览效果",
                                        "再次编辑", EditResultPreviewActivity.KPreviewResultRequestCode);
                            }
                        });
                    }
                });
                // Only a successful start shows the progress dialog; a reused dialog is dismissed
                // first, then given fresh content and shown again.
                if(isStartSuc){
                    // 正在合成
                    if(mComposeProcessingDialog == null){
                        mComposeProcessingDialog = new CustomProgressDialog(VideoReverseActivity.this);
                    }else{
                        mComposeProcessingDialog.dismiss();
                    }
                    mComposeProcessingDialog.setContent("正在处理\n请耐心等待~");
                    mComposeProcessingDialog.show();
                }else{
                    // 合成开启失败了
                    Toast.makeText(VideoReverseActivity.this, "制作失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused and flagged only if it was running; the cover and play button are
        // shown in every case.
        if (mPreviewVideoView.isPlaying()) {
            // 先标记一下，在onResume()的时候需要
            mIsPlayingBefore = true;
            if (mPreviewVideoView.canPause()) {
                mPreviewVideoView.pause();
            }
        }
        if(mPreviewVideoPlayImageView != null)
            mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
        if(mPreviewVideoFirstFrameImageView != null)
            mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a paused playback the player resumes and the overlays are hidden again; otherwise
        // the idle cover and play button stay visible.
        if (mIsPlayingBefore) {
            mIsPlayingBefore = false;
            mPreviewVideoView.resume();
            if(mPreviewVideoPlayImageView != null)
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
            if (mPreviewVideoFirstFrameImageView != null)
                mPreviewVideoFirstFrameImageView.setVisibility(View.INVISIBLE);
        }else {
            if(mPreviewVideoPlayImageView != null)
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
            if (mPreviewVideoFirstFrameImageView != null)
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the flag of the latest conversion run, or the initial unused flag if no run was
        // started.
        mComposeInterruptAtomicFlag.getAndSet(true);
        if(mComposeProcessingDialog != null){
            mComposeProcessingDialog.dismiss();
        }
        // Only the latest temp file is deleted here; older outputs in the temp directory are
        // removed by the next process click.
        if(mTempFilePath != null){
            File tempFile = new File(mTempFilePath);
            tempFile.delete();
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data carries no preview state, so nothing is done.
        if (data == null) {
            return;
        }

        String previewResultState = data.getStringExtra("preview_result");
        if (previewResultState != null) {
            // Only a save click on the preview screen ends this screen, with result code RESULT_CLOSE. Any
            // other result leaves this screen open.
            if (previewResultState.equals("preview_result_save_click")) {
                // RESULT_CLOSE goes back to the screen that called actionStart.
                setResult(VideoChooseActivity.RESULT_CLOSE);
                finish();
            }
        }
    }
}

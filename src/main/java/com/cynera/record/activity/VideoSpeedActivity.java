/*
 * Lets the user preview a video, pick a playback speed on a seek bar, and render a copy of the
 * video at that speed. The source path arrives as an intent extra and feeds both a first-frame
 * image overlay and the preview player. The seek bar maps to a ratio that sets the live preview
 * speed and is later passed to the render. Tapping the title action stops the preview, clears the
 * temp folder, starts a VideoSpeedChanger job into a new temp file, and shows a progress dialog
 * updated from the job's callbacks. When the job finishes, the output opens in a result preview
 * screen, and a save click there closes this screen.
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

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.utils.Utils;
import com.cynera.record.view.CustomProgressDialog;
import com.smit.mediaeditbase.mediaplayer.MediaPlayer;
import com.smit.mediaeditbase.view.VideoView;
import com.tino.tino_statusbar.StatusBarUtils;
import com.xteam.mediaedit.tool.VideoSpeedChanger;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoSpeedActivity extends BaseActivity {

    /**
     * Key for the source video path extra; if it is absent or its value is null, initData loads
     * nothing into the preview.
     */
    public static final String KSourceFilePath = "source_file_Path";//传入参数：视频资源文件路径

    /**
     * Request code for the result preview screen opened when a speed job finishes.
     */
    private static final  int ActivityRequestCodeVideoEditResult = 56;



    private FrameLayout mTitleBackFrameLayout;//标题左侧返回按钮
    private TextView mDoActionTextView;//标题右侧操作按钮

    private ImageView mPreviewVideoPlayImageView;//图片视图：视频播放按钮
    private VideoView mPreviewVideoView;//视频视图：显示预览视频
    private ImageView mPreviewVideoFirstFrameImageView;//图片视图：视频第一帧截图


    private SeekBar mSpeedSeekBar;
    private TextView mCurrentSpeedTextView;

    private String mVideoSourceFilePath;//原始视频资源文件路径
    private String mTempFilePath;//倍速制作后临时文件保存路径
    /**
     * Interrupt flag shared with the running speed job; each render swaps in a new instance, and
     * onDestroy sets whichever one is current to true.
     */
    private AtomicBoolean mComposeInterruptAtomicFlag = new AtomicBoolean(false);
    private CustomProgressDialog mComposeProcessingDialog;//视频倍速变化过程弹窗

    /**
     * Set in onPause only when the preview was playing, and cleared by onResume once it has
     * resumed playback.
     */
    private boolean mIsPlayingBefore;//之前的播放状态是否为播放

    /**
     * Ratio used by both the preview player and the render; it stays 1.0 until the seek bar
     * reports a change.
     */
    private float mSpeedRatio = 1.0f;


    /**
     * Starts this screen for a result, passing the source path under KSourceFilePath.
     */
    public static void actionStart(final Activity activity, final String filePath) {
        Intent intent = new Intent(activity, VideoSpeedActivity.class);
        intent.putExtra(KSourceFilePath, filePath);
        // Callers get result code RESULT_CLOSE from this screen only after the user saves in the preview.
        activity.startActivityForResult(intent, VideoChooseActivity.RESULT_CODE);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(mContext).setTextBlack(false);

        mTitleBackFrameLayout = findViewById(R.id.fl_title_back);
        mDoActionTextView = findViewById(R.id.tv_title_action);

        mPreviewVideoView = findViewById(R.id.vv_preview_video);
        mPreviewVideoFirstFrameImageView = findViewById(R.id.iv_video_first_frame);//图片视图：视频第一帧截图
        mPreviewVideoPlayImageView = findViewById(R.id.iv_preview_video_play);

        mCurrentSpeedTextView = findViewById(R.id.tv_speed_current);
        mSpeedSeekBar = findViewById(R.id.sb_speed);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_speed;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(KSourceFilePath)) {
                mVideoSourceFilePath = intent.getStringExtra(KSourceFilePath);
            }
        }

        // With no path, neither the thumbnail nor the player data source is set, and the preview
        // stays empty.
        if (mVideoSourceFilePath != null) {
            Glide.with(this).load(mVideoSourceFilePath).into(mPreviewVideoFirstFrameImageView);//视频第一帧截图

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

        //预览视频播放按钮事件
        mPreviewVideoPlayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the play button and first-frame overlay so the video surface is visible;
                // the play-state listener shows them again on interrupt or finish.
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);//预览视频播放按钮
                mPreviewVideoFirstFrameImageView.setVisibility(View.GONE);//视频第一帧
                mPreviewVideoView.start();//视频预览视图：开始播放
            }
        });

        mPreviewVideoView.setPlayStateListener(new MediaPlayer.OnPlayStateListener() {
            @Override
            public void onPlayStart(String id) {

            }

            @Override
            public void onPlaying(String id, long currentMills, long totalMills) {

            }

            @Override
            public void onPlayPaused(String id) {

            }

            @Override
            public void onPlayResumed(String id) {

            }

            @Override
            public void onInterrupt(String id, Exception e) {
                // An interrupt or finish returns the screen to its idle look, with the overlay and
                // play button showing.
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);//预览视频播放按钮
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);//视频第一帧截图
            }

            @Override
            public void onPlayFinished(String id) {
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);//预览视频播放按钮
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);//视频第一帧截图
            }
        });


        //右上角操作事件
        mDoActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //停止预览
                mPreviewVideoView.stop();
                // Puts the idle overlay back, as in the listener's finish case, before the render
                // starts.
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);//预览视频播放按钮
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);//视频第一帧截图

                //每次重新获取临时保存文件名称
                mTempFilePath = getFilesDir().getPath() + "/temp/" + System.currentTimeMillis() + ".mp4";

                //清空临时保存文件夹数据
                File tempFileDir = new File(mTempFilePath).getParentFile();
                // Deletes every entry left in the temp folder by earlier renders before the new
                // file is written; a missing folder skips the loop, and File.delete returns false
                // without throwing on a non-empty subfolder.
                if ((tempFileDir.exists())
                        && (tempFileDir.isDirectory())) {
                    File[] tempFileArray = tempFileDir.listFiles();
                    // listFiles returns null on an I/O error, so the loop is skipped in that case.
                    if (tempFileArray != null) {
                        for (File tempFile : tempFileArray)  {
                            tempFile.delete();
                        }
                    }
                }


                // Timestamped name under the external cache speed folder; it goes only to the
                // preview screen as a second path, not to the speed job.
                String targetPath = getExternalCacheDir()+"/speed";
                String targetName = targetPath +"/"+Utils.formatDateTime(System.currentTimeMillis())+".mp4";

                //初始化倍速工具类
                final VideoSpeedChanger videoSpeedChanger = new VideoSpeedChanger();
                // A fresh flag for each render means a flag already set to true cannot stop the
                // new job at once.
                mComposeInterruptAtomicFlag = new AtomicBoolean(false);
                // The job reads mVideoSourceFilePath and writes mTempFilePath at mSpeedRatio; its
                // boolean return decides below whether the progress dialog or a failure toast
                // appears.
                boolean isSuccess = videoSpeedChanger.start(
                        mVideoSourceFilePath,//视频输入文件路径
                        mTempFilePath,//视频输出文件路径
                        -1,//视频指定起始时间
                        -1,//视频指定处理时长
                        mSpeedRatio,//视频速率调整
                        VideoSpeedChanger.EComposeQualityType.EQualityNormal,//视频保存质量
                        mComposeInterruptAtomicFlag,//任务中断标记
                        new VideoSpeedChanger.OnComposerStateListener() {
                            public void onProgress(String inputPath, String outputPath, final int progress) {
                                // Each listener callback goes through runOnUiThread so that view
                                // updates happen on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The null check covers the case where no dialog exists
                                        // yet. %2d pads the number to two characters, so progress
                                        // 7 shows as " 7/100".
                                        if (mComposeProcessingDialog != null) {
                                            //设置弹窗展示内容
                                            String dialogContent = String.format(
                                                    "正在处理\n进度：%2d/100\n请耐心等待~"
                                                    ,progress);
                                            mComposeProcessingDialog.setContent(dialogContent);
                                        }
                                    }
                                });
                            }

                            public void onInterrupt(final String inputPath, String outputPath) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mComposeProcessingDialog != null) {
                                            // On failure the dialog shows the job's error text for
                                            // this input path and adds a close button, which hides
                                            // itself and dismisses the dialog.
                                            mComposeProcessingDialog.setContent(videoSpeedChanger.getError(inputPath));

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

                                        Toast.makeText(VideoSpeedActivity.this,  "制作失败！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            public void onFinish(String inputPath, final String outputPath, long totalDuration) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mComposeProcessingDialog != null) {
                                            // The dialog is dismissed before the preview opens, so
                                            // it is already gone when this screen comes back.
                                            mComposeProcessingDialog.dismiss();
                                        }


                                        // Opens the preview with request code KPreviewResultRequestCode. onActivityResult
                                        // does not check the request code and reacts only to the
                                        // returned extra.
                                        EditResultPreviewActivity.actionStartForResult(VideoSpeedActivity.this, outputPath,targetName,EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare,true,"预览效果","再次编辑", ActivityRequestCodeVideoEditResult);
                                    }
                                });

                            }
                        }
                );

                //视频合成是否开启
                if (isSuccess) {
                    // The dialog is created once and then reused; a reused dialog is dismissed
                    // first, then its text is reset and it is shown again.
                    if (mComposeProcessingDialog == null) {
                        mComposeProcessingDialog = new CustomProgressDialog(VideoSpeedActivity.this);
                    } else {
                        mComposeProcessingDialog.dismiss();
                    }
                    mComposeProcessingDialog.setContent("正在处理\n请耐心等待~");
                    mComposeProcessingDialog.show();
                } else {
                    Toast.makeText(VideoSpeedActivity.this,  "制作失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mSpeedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
                // Maps progress linearly to 0.5 + 1.5 * progress / 100. Progress 0 gives 0.5, 50
                // gives 1.25 and 100 gives 2.0. Progress 33 gives 0.995, which %.1f displays as
                // 1.0.
                mSpeedRatio = (progress*1.5f/100.0f) + 0.5f;
                LogUtils.e("onProgressChanged progress = "+progress+",mSpeedRatio = "+mSpeedRatio);
                // The same ratio sets the live preview speed now and is passed to the render when
                // the action is tapped.
                mPreviewVideoView.setPlaySpeed(mSpeedRatio);
                String speedRatioStr = String.format("%.1f",mSpeedRatio);
                mCurrentSpeedTextView.setText(speedRatioStr);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar){

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar){

            }
        });

    }



    @Override
    protected void onPause() {
        super.onPause();
        // Records that playback was running so onResume can continue it; the flag is set even when
        // canPause is false and no pause happens.
        if (mPreviewVideoView.isPlaying()) {
            mIsPlayingBefore = true;

            if (mPreviewVideoView.canPause()) {
                mPreviewVideoView.pause();//视频预览视图暂停
            }
        }


        //控制预览视频播放按钮显隐
        if (mPreviewVideoPlayImageView != null) {
            // The idle overlay is shown on every pause, whether or not playback was running.
            mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);//预览视频播放按钮
        }

        //控制视频第一帧截图显隐
        if (mPreviewVideoFirstFrameImageView != null) {
            mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Playback resumes, with the overlay hidden, only if onPause saw it running; otherwise the
        // idle overlay is shown.
        if (mIsPlayingBefore) {
            if (mPreviewVideoPlayImageView != null) {
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);//预览视频播放按钮
            }
            if (mPreviewVideoFirstFrameImageView != null) {
                mPreviewVideoFirstFrameImageView.setVisibility(View.INVISIBLE);//视频第一帧截图
            }

            //播放视频预览
            mPreviewVideoView.resume();//继续播放
            mIsPlayingBefore = false;
        } else {
            if (mPreviewVideoPlayImageView != null) {
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);//预览视频播放按钮
            }
            if (mPreviewVideoFirstFrameImageView != null) {
                mPreviewVideoFirstFrameImageView.setVisibility(View.VISIBLE);//视频第一帧截图
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (mComposeProcessingDialog != null) {
            mComposeProcessingDialog.dismiss();
        }

        //中断倍速任务
        mComposeInterruptAtomicFlag.getAndSet(true);

        // The current job's flag has just been set to true so the job can stop. Only the latest
        // temp file is deleted below, because earlier ones were already removed when the next
        // render cleared the folder.
        mPreviewVideoView.destroy();

        //删除临时文件
        if (mTempFilePath != null) {
            new File(mTempFilePath).delete();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that come back without a data intent are ignored.
        if (data == null) {
            return;
        }

        String result = data.getStringExtra("preview_result");
        // Only the save-click value finishes this screen with RESULT_CLOSE; any other value keeps
        // the user here to edit again.
        if (result!=null&&result.equals("preview_result_save_click")){
            //点击保存
            setResult(VideoChooseActivity.RESULT_CLOSE);
            finish();
        }

    }
}

/*
 * Reads a file path and a media id from the launching Intent and plays the file as soon as the
 * VideoView is prepared; a tap on the video pauses or resumes it. BaseActivity's hooks run so that
 * initView finds the views before initData and initEvent use mVideoView. On a confirmed delete the
 * file is removed, every MediaData row whose mediaHashcode matches the id extra is deleted, and
 * the result Intent tells the caller.
 */
package com.cynera.record.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.FileUtils;
import com.cynera.record.R;
import com.cynera.record.bean.MediaData;
import com.green.mainlibrary.app.BaseActivity;
import com.tino.tino_statusbar.StatusBarUtils;

import org.litepal.LitePal;

/**
 * Plays a saved work. The title action deletes it (file and record) after a confirmation and
 * returns "is_play_delete" = true to the works list.
 */
public class VideoPlayerActivity extends BaseActivity {
    /**
     * Intent keys: the caller supplies the path and the id, and this activity puts KIsPlayDelete
     * into its result.
     */
    public static final String KSourceFilePath = "source_file_Path";
    public static final String KSourceMediaId = "source_media_id";
    public static final String KIsPlayDelete = "is_play_delete";

    private FrameLayout mTitleBackFrameLayout;
    private TextView mTitleActionTextView;
    private VideoView mVideoView;
    private String mSourceFilePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(this).setTextBlack(false);
        mTitleBackFrameLayout = findViewById(R.id.fl_title_back);
        mTitleActionTextView = findViewById(R.id.tv_title_action);
        mVideoView = findViewById(R.id.vv_player);
    }

    @Override
    protected void initData() {
        mSourceFilePath = getIntent().getStringExtra(KSourceFilePath);
        // Registered before setVideoPath, which starts preparation, so the start call is not
        // missed.
        mVideoView.setOnPreparedListener(mp -> mVideoView.start());
        mVideoView.setVideoPath(mSourceFilePath);
    }

    @Override
    protected void initEvent() {
        mTitleBackFrameLayout.setOnClickListener(v -> finish());
        mVideoView.setOnClickListener(v -> {
            if (mVideoView.isPlaying()) mVideoView.pause();
            else mVideoView.start();
        });
        mTitleActionTextView.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("是否删除该作品")
                .setPositiveButton("是", (dialog, which) -> {
                    // Playback is stopped before the file is deleted, so the player lets go of the
                    // file first.
                    mVideoView.stopPlayback();
                    FileUtils.delete(mSourceFilePath);
                    // The id extra falls back to 0 when it is absent. It is passed as a string
                    // because LitePal conditions take string arguments, and every row with that
                    // hash is deleted.
                    LitePal.deleteAll(MediaData.class, "mediaHashcode = ?", "" + getIntent().getIntExtra(KSourceMediaId, 0));
                    // RESULT_OK plus KIsPlayDelete lets the calling list know the work is gone.
                    setResult(RESULT_OK, new Intent().putExtra(KIsPlayDelete, true));
                    finish();
                })
                .setNegativeButton("否", null)
                .show());
    }
}

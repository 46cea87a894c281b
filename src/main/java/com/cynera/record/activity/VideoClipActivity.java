/*
 * Lets the user pick a crop rectangle and a time range on a video, then composes a clipped copy
 * and hands it to a preview screen. initData stores the source path and starts an
 * ExtractVideoThread, which empties a frame cache folder and runs VideoRetriever.extractMedia.
 * That thread saves a frame to disk about every 250 ms of video and posts a FrameExtractRunnable
 * for each one; the runnable adds the frame to the thumbnail strip and shows the first frame in
 * the crop view. Seek-bar drags store the range in VideoProcessData. doAction turns the crop
 * rectangle into edge ratios and starts a VideoClipper. The preview screen's answer either closes
 * this screen or restarts extraction; two AtomicBooleans coordinate the UI thread with the
 * extraction thread.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.utils.Utils;
import com.cynera.record.view.CustomProgressDialog;
import com.smit.mediaeditbase.ImageManager;
import com.smit.mediaeditbase.util.BitmapUtil;
import com.smit.mediaeditbase.util.DisplayUtil;
import com.smit.mediaeditbase.view.SimpleCropImageView;
import com.tino.tino_statusbar.StatusBarUtils;
import com.xteam.mediaedit.tool.VideoClipper;
import com.xteam.mediaedit.tool.VideoRetriever;
import com.xteam.mediaedit.view.RangeSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The UI thread owns the frame list, the adapter and the views. The extraction thread writes
 * VideoProcessData.duration and posts everything else back through runOnUiThread.
 */
public class VideoClipActivity extends BaseActivity {

    /**
     * Intent extra key; initData reads the source video path from it.
     */
    public static final String KSourceVideoPath = "source_video_Path";

    /**
     * Subfolder of getFilesDir() that holds the extracted frame bitmaps; it is emptied before each
     * extraction and when the preview screen returns an empty result.
     */
    private final String KTempCacheFolder = "/mark_clip_cache_video";
    /**
     * SpacesItemDecoration adds this many pixels on all four sides of every thumbnail, so
     * neighbouring thumbnails sit 2 px apart.
     */
    private final int KItemSpace = 1;

    private FrameLayout mTitleBackFrameLayout;
    private TextView mDoActionTextView;
    private SimpleCropImageView mVideoClipView;
    private RangeSeekBar mRangeSeekBar;
    private TextView mCurrentPreviewDurationTextView;
    private TextView mTotalPreviewDurationTextView;
    private RecyclerView mPreviewThumbRecyclerView;
    private String mSourceVideoPath;
    /**
     * Output path of the latest compose, under filesDir/temp; onDestroy deletes it, and the whole
     * temp folder is emptied before each new compose.
     */
    private String mTempFilePath;
    /**
     * Holds the duration and the kept range in microseconds; the end stays -1 until extraction
     * finishes or the seek bar moves.
     */
    private VideoProcessData mVideoProcessData;      //合成要使用的时间戳
    private CustomProgressDialog mComposeProcessingDialog;    //合成处理进度对话框

    private LinearLayoutManager mPreviewThumbLinearLayoutManager;
    private PreviewThumbAdapter mPreviewThumbAdapter;
    /**
     * Frames in the order they were extracted, appended only on the UI thread; adapter positions
     * index straight into this list.
     */
    private ArrayList<VideoFrameData> mVideoFrameList = new ArrayList<>();
    private ImageManager.OnImageStateChangeListener mPreviewImageDecodeListener;
    /**
     * Timestamp of the thumbnail tapped last; tapping the same frame again does nothing. It starts
     * at 0, so a first tap on a frame at 0 µs is ignored too.
     */
    private long mCurrentSelectFramePresentationTimeUS;
    /**
     * Set by the extraction thread's onFinish; onProgressAfter only updates highlights and scrolls
     * once it is true.
     */
    private AtomicBoolean mExtractFrameFinishAtomicFlag = new AtomicBoolean(false);  //标记视频帧是否提取完毕
    /**
     * Raised by the back button, by onDestroy and when a compose starts, and lowered just before
     * each extraction thread starts. The extraction callbacks drop their work while it is true.
     */
    private AtomicBoolean mExtractFrameExitAtomicFlag = new AtomicBoolean(false);    //是否退出提取视频帧

    /**
     * Starts this screen with request code RESULT_CODE, passing the source path under KSourceVideoPath.
     */
    public static void actionStart(Activity act, String videoFile) {
        Intent intent = new Intent(act, VideoClipActivity.class);
        intent.putExtra(KSourceVideoPath, videoFile);
        act.startActivityForResult(intent, VideoChooseActivity.RESULT_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_clip;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(mContext).setTextBlack(false);
        mTitleBackFrameLayout = findViewById(R.id.fl_title_back);
        mDoActionTextView = findViewById(R.id.tv_title_action);
        mVideoClipView = findViewById(R.id.sciv_clip_preview);
        mRangeSeekBar = findViewById(R.id.rsb_seek);
        mCurrentPreviewDurationTextView = findViewById(R.id.tv_clip_time_current);
        mTotalPreviewDurationTextView = findViewById(R.id.tv_clip_time_total);
        mPreviewThumbRecyclerView = findViewById(R.id.rcv_clip_preview_thumb);
        // The transparent fill and border leave only the corner handles visible on the crop
        // rectangle; doAction later reads the first entry of getCropRectList.
        mVideoClipView.setCropRectBackgroundColor(0x00000000);
        mVideoClipView.setCropRectBorderColor(0x00000000);
        mVideoClipView.setCornerColor(Color.parseColor("#8801FB"));
        mVideoClipView.setInitFillMode(false);
        mVideoClipView.addCropRect();
        Drawable dUnSelectTrack = new ColorDrawable(Color.parseColor("#D8D8D8"));
        Drawable dSelectTrack = new ColorDrawable(Color.parseColor("#8801FB"));
        Drawable dThumb = getDrawable(R.drawable.rectangle_btn_background);
        mRangeSeekBar.setDrawable(dUnSelectTrack, dSelectTrack, dThumb, dThumb);
        mRangeSeekBar.setTrackThickness(DisplayUtil.dp2px(VideoClipActivity.this, 2));
        mRangeSeekBar.setThumbSize(DisplayUtil.dp2px(VideoClipActivity.this, 10), DisplayUtil.dp2px(VideoClipActivity.this, 20));
        // The listener below multiplies the reported min and max values by the duration in
        // microseconds, so the track's values map straight to timestamps.
        mRangeSeekBar.setProgressHigh(100f);

        mPreviewThumbRecyclerView.addItemDecoration(new SpacesItemDecoration(KItemSpace));
        mPreviewThumbRecyclerView.setHasFixedSize(true);
        mPreviewThumbRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mPreviewThumbRecyclerView.setVerticalScrollBarEnabled(true);
        // The adapter is created only once; the same instance stays attached until onDestroy
        // detaches it.
        if (null == mPreviewThumbAdapter) {
            mPreviewThumbAdapter = new PreviewThumbAdapter();
        }
        // Horizontal strip whose layout manager prints and swallows any exception from a layout
        // pass instead of letting it propagate. Returning null from onSaveInstanceState means no
        // scroll position is saved.
        mPreviewThumbLinearLayoutManager = new LinearLayoutManager(VideoClipActivity.this, LinearLayoutManager.HORIZONTAL, false) {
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
        // With prefetching off and a view cache size of 0, a holder that leaves the screen goes
        // straight to the recycled pool. There onViewRecycled releases its thumbnail listener, and
        // onBindViewHolder rebinds it when it is reused.
        mPreviewThumbLinearLayoutManager.setInitialPrefetchItemCount(0);
        mPreviewThumbLinearLayoutManager.setItemPrefetchEnabled(false);
        mPreviewThumbRecyclerView.setLayoutManager(mPreviewThumbLinearLayoutManager);
        mPreviewThumbRecyclerView.setAdapter(mPreviewThumbAdapter);
        mPreviewThumbRecyclerView.setItemViewCacheSize(0);
    }

    @Override
    protected void initData() {
        // Created before extraction starts, so the seek-bar listener and the extraction callbacks
        // find an object whose end is -1.
        mVideoProcessData = new VideoProcessData();
        init(getIntent().getStringExtra(KSourceVideoPath));
    }

    @Override
    protected void initEvent() {
        //返回
        mTitleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raised before finish so the extraction callbacks stop saving frames and posting
                // them to a closing activity.
                mExtractFrameExitAtomicFlag.getAndSet(true);
                finish();
            }
        });
        //处理
        mDoActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAction();
            }
        });
        //预览区域解码监听
        mPreviewImageDecodeListener = new ImageManager.OnImageStateChangeListener() {
            @Override
            public void onDecodeSuccess(String mediaPath, Bitmap bitmap, Bitmap smallBitmap, Object hint) {
                mVideoClipView.setImageBitmap(bitmap);
            }

            @Override
            public void onDecodeFail(String mediaPath, String imageUri, Object hint) {
            }
        };
        //范围选择
        mRangeSeekBar.setOnSeekBarChangeListener(new RangeSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RangeSeekBar rangeSeekBar, double minValue, double maxValue) {
                if (mVideoProcessData == null) {
                    return;
                }
                // Maps the seek values to microseconds. For example, with a duration of 90,000,000
                // µs and values 0.25 and 0.75, start is 22,500,000 and end is 67,500,000, shown as
                // 00:00:22 and 00:01:07.
                mVideoProcessData.startPresentationTimeUS = (long) (mVideoProcessData.duration * minValue);
                mVideoProcessData.endPresentationTimeUS = (long) (mVideoProcessData.duration * maxValue);
                //显示当前预览时间戳
                long startSecond = mVideoProcessData.startPresentationTimeUS / 1000000;
                long hour = startSecond / 3600;
                long minute = (startSecond % 3600) / 60;
                long second = (startSecond % 3600) % 60;
                String strStartTs = String.format("%02d:%02d:%02d", hour, minute, second);
                mCurrentPreviewDurationTextView.setText(strStartTs);
                //显示总时间戳
                long endSecond = mVideoProcessData.endPresentationTimeUS / 1000000;
                hour = endSecond / 3600;
                minute = (endSecond % 3600) / 60;
                second = (endSecond % 3600) % 60;
                String strEndTs = String.format("%02d:%02d:%02d", hour, minute, second);
                mTotalPreviewDurationTextView.setText(strEndTs);
            }

            @Override
            public void onProgressBefore() {
            }

            @Override
            public void onProgressAfter() {
                // Runs when a drag ends. Before extraction has finished, the highlights are left
                // to onBindViewHolder and onFinish.
                if (mExtractFrameFinishAtomicFlag.get()) {
                    //设置视频帧背景
                    int first = mPreviewThumbLinearLayoutManager.findFirstVisibleItemPosition();
                    int end = mPreviewThumbLinearLayoutManager.findLastVisibleItemPosition();
                    PreviewThumbAdapter.PreviewThumbItemViewHolder childViewHolder;
                    for (int i = first; i <= end; i++) {
                        View childView = mPreviewThumbRecyclerView.getChildAt(i - first);
                        if (null == childView) {
                            continue;
                        }
                        childViewHolder = (PreviewThumbAdapter.PreviewThumbItemViewHolder) mPreviewThumbRecyclerView.getChildViewHolder(childView);
                        if (childViewHolder != null && childViewHolder.data != null
                                && childViewHolder.data.presentationTimeUs >= mVideoProcessData.startPresentationTimeUS
                                && childViewHolder.data.presentationTimeUs <= mVideoProcessData.endPresentationTimeUS) {
                            childViewHolder.backgroundView.setVisibility(View.VISIBLE);
                        } else {
                            childViewHolder.backgroundView.setVisibility(View.INVISIBLE);
                        }
                    }
                    VideoFrameData frameData;
                    // Scrolls to the first listed frame at or after the range start. For example,
                    // with frames at 0, 300,000 and 600,000 µs and a start of 400,000, it scrolls
                    // to position 2; if no frame qualifies, nothing scrolls.
                    for (int i = 0; i < mVideoFrameList.size(); i++) {
                        frameData = mVideoFrameList.get(i);
                        if (frameData == null) {
                            continue;
                        }
                        if (frameData.presentationTimeUs >= mVideoProcessData.startPresentationTimeUS) {
                            mPreviewThumbRecyclerView.smoothScrollToPosition(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mComposeProcessingDialog != null) {
            mComposeProcessingDialog.dismiss();
        }
        // The exit flag stops a still-running extraction; the preview and thumbnail listeners are
        // released and the last composed temp file deleted.
        mExtractFrameExitAtomicFlag.getAndSet(true);
        ImageManager.getInstance().releaseImage(null, mPreviewImageDecodeListener);
        mPreviewThumbRecyclerView.setAdapter(null);
        if (mTempFilePath != null) {
            new File(mTempFilePath).delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The preview screen answers through the "preview_result" extra. An empty value clears the
        // cached frame folder and then, like any value other than "preview_result_save_click",
        // re-extracts the frames; the save value ends this screen with result code RESULT_CLOSE.
        if (null == data) {
            return;
        }
        String result = data.getStringExtra("preview_result");
        if (null == result) {
            return;
        }
        if (result.length() <= 0) {
            File filesDir = VideoClipActivity.this.getFilesDir();
            if (null == filesDir || !filesDir.exists()) {
                return;
            }
            // Builds the same folder path as extractMedia and creates the folder if it is missing,
            // then deletes every cached frame file in it.
            String rootDir = filesDir.getPath() + KTempCacheFolder;
            File folder = new File(rootDir);
            if (!folder.exists() || !folder.isDirectory()) {
                if (!folder.mkdirs()) {
                    return;
                }
            }
            File[] existFiles = folder.listFiles();
            if (null != existFiles) {
                for (File file : existFiles) {
                    file.delete();
                }
            }
        }
        if (result.equals("preview_result_save_click")) {
            setResult(VideoChooseActivity.RESULT_CLOSE);
            finish();
        } else {
            // Clears the list and the selection on the UI thread before the new thread posts
            // frames, so adapter positions start again at 0.
            mVideoFrameList.clear();
            mCurrentSelectFramePresentationTimeUS = 0L;
            mPreviewThumbAdapter.notifyDataSetChanged();
            mExtractFrameExitAtomicFlag.getAndSet(false);
            new ExtractVideoThread().start();
        }
    }

    private void init(String videoFile) {
        // The path is stored before the thread starts because extractMedia and every saved frame
        // name read mSourceVideoPath.
        mSourceVideoPath = videoFile;
        mExtractFrameExitAtomicFlag.getAndSet(false);
        new ExtractVideoThread().start();
    }

    //处理
    private void doAction() {
        Rect imageBounds = mVideoClipView.getDisplayBounds();
        List<Rect> cropRects = mVideoClipView.getCropRectList();
        // Needs a displayed image with positive size and at least one crop rectangle; otherwise it
        // shows a toast and composes nothing.
        if (imageBounds == null || cropRects == null || imageBounds.width() <= 0 || imageBounds.height() <= 0 || cropRects.size() <= 0) {
            Toast.makeText(VideoClipActivity.this, "剪裁参数无效！", Toast.LENGTH_SHORT).show();
            return;
        }
        Rect rcFirst = cropRects.get(0);
        //大小百分比
        float leftRatio = 0;
        float topRatio = 0;
        float rightRatio = 0;
        float bottomRatio = 0;
        //视图宽高
        float width = imageBounds.width();
        float height = imageBounds.height();
        //裁剪部分大小百分比
        leftRatio = (rcFirst.left - imageBounds.left) / width;
        topRatio = (rcFirst.top - imageBounds.top) / height;
        rightRatio = (imageBounds.right - rcFirst.right) / width;
        bottomRatio = (imageBounds.bottom - rcFirst.bottom) / height;
        //添加裁剪
        boolean needClip = true;
        // Cropping is skipped only when no edge is inset.
        if (leftRatio <= 0 && topRatio <= 0 && rightRatio <= 0 && bottomRatio <= 0) {
            needClip = false;
        }
        //添加剪裁
        boolean needTrim = true;
        if (mVideoProcessData.startPresentationTimeUS < 0) {
            mVideoProcessData.startPresentationTimeUS = 0;
        }
        // With a start of 0, this is false only while the end is still -1 or 0. Once onFinish has
        // set the end to a positive duration, needTrim is true even for the full range.
        if (mVideoProcessData.startPresentationTimeUS <= 0 && mVideoProcessData.endPresentationTimeUS <= mVideoProcessData.startPresentationTimeUS) {
            needTrim = false;
        }
        if (!needClip && !needTrim) {
            Toast.makeText(VideoClipActivity.this, "剪裁参数无效！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The file name comes from the current millis. Every existing file in filesDir/temp,
        // including earlier outputs, is deleted before composing.
        mTempFilePath = VideoClipActivity.this.getFilesDir().getPath() + "/temp/"
                + System.currentTimeMillis() + ".mp4";
        File targetFile = new File(mTempFilePath);
        File targetDir = targetFile.getParentFile();
        if (targetDir.exists() && targetDir.isDirectory()) {
            File[] existFiles = targetDir.listFiles();
            if (null != existFiles) {
                for (File file : existFiles) {
                    file.delete();
                }
            }
        }
        // The save path handed to the preview screen lies in the external cache's clip folder and
        // is named with Utils.formatDateTime of the current time.
        String cacheDir = VideoClipActivity.this.getExternalCacheDir().getPath() + "/clip";
        String targetSavePath =
                cacheDir + "/" + Utils.formatDateTime(System.currentTimeMillis()) + ".mp4";
        final VideoClipper videoClipper = new VideoClipper();
        // The edge ratios and the microsecond range go to the clipper at normal quality. The
        // boolean it returns decides between the progress dialog and a failure toast.
        boolean start = videoClipper.start(mSourceVideoPath, mTempFilePath,
                leftRatio, topRatio, rightRatio, bottomRatio,
                mVideoProcessData.startPresentationTimeUS, mVideoProcessData.endPresentationTimeUS,
                VideoClipper.EComposeQualityType.EQualityNormal, null,
                new VideoClipper.OnComposerStateListener() {
                    @Override
                    public void onProgress(final String source, final String destination, final int percent) {
                        // The dialog is created only after start returns, so progress reported
                        // before then finds null and is dropped.
                        if (null == mComposeProcessingDialog) {
                            return;
                        }
                        VideoClipActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != mComposeProcessingDialog) {
                                    // %2d pads to width two, so 5 percent shows as " 5/100".
                                    String composeContent = String.format("正在处理\n进度：%2d/100\n请耐心等待~", percent);
                                    mComposeProcessingDialog.setContent(composeContent);
                                }
                            }
                        });
                    }

                    @Override
                    public void onInterrupt(final String source, final String destination) {
                        VideoClipActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != mComposeProcessingDialog) {
                                    // Shows the clipper's error text for this source and turns the
                                    // dialog's action into a close button that hides the action
                                    // and dismisses the dialog.
                                    mComposeProcessingDialog.setContent(videoClipper.getError(source));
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
                                Toast.makeText(VideoClipActivity.this, "剪裁失败！", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onFinish(String source, final String destination, long duration) {
                        if (null != mComposeProcessingDialog) {
                            mComposeProcessingDialog.dismiss();
                        }
                        // Opens the preview with the composed temp file and the save path; its
                        // answer comes back to onActivityResult through the preview_result extra.
                        EditResultPreviewActivity.actionStartForResult(VideoClipActivity.this, destination,
                                targetSavePath, EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare, true,
                                "预览效果", "再次编辑", EditResultPreviewActivity.KPreviewResultRequestCode);
                    }
                });
        if (start) {
            // Extraction stops once composing starts; onActivityResult lowers the flag and
            // restarts extraction if the user comes back to edit.
            mExtractFrameExitAtomicFlag.getAndSet(true);
            // One dialog is reused; dismissing it before show resets one that is already on
            // screen.
            if (mComposeProcessingDialog == null) {
                mComposeProcessingDialog = new CustomProgressDialog(VideoClipActivity.this);
            } else {
                mComposeProcessingDialog.dismiss();
            }
            mComposeProcessingDialog.show();
            mComposeProcessingDialog.setContent("正在处理\n请耐心等待~");
        } else {
            Toast.makeText(VideoClipActivity.this, "剪裁失败！", Toast.LENGTH_SHORT).show();
        }
    }

    private class ExtractVideoThread extends Thread {
        @Override
        public void run() {
            extractMedia();
        }

        private void extractMedia() {
            // Reset so that the first frame of this run is shown again in the crop view.
            mIsFirstVideoFrameGot = false;
            // The exit flag is cleared by the caller on the UI thread before the thread starts, so
            // a later stop is not undone.
            //删除上次缓存的帧文件
            File filesDir = VideoClipActivity.this.getFilesDir();
            // If filesDir is missing or the cache folder can't be created, the thread ends without
            // frames and without a toast.
            if (null == filesDir || !filesDir.exists()) {
                return;
            }
            final String rootDir = filesDir.getPath() + KTempCacheFolder;
            File folder = new File(rootDir);
            if (!folder.exists() || !folder.isDirectory()) {
                if (!folder.mkdirs()) {
                    return;
                }
            }
            File[] existFiles = folder.listFiles();
            if (null != existFiles) {
                for (File file : existFiles) {
                    file.delete();
                }
            }
            //提取视频帧
            try {
                // The shared exit flag is passed along, and every callback below except
                // onFrameExtractFailed checks it and drops its work once it is true. The false
                // argument is passed through unchanged.
                VideoRetriever.extractMedia(mSourceVideoPath, false, mExtractFrameExitAtomicFlag, new VideoRetriever.OnExtractorStateListener() {
                    // Timestamp of the last kept frame; it belongs to this listener, so each
                    // extraction starts again from 0.
                    private long lastExtractPresentTimeUS;

                    @Override
                    public void onVideoInfoExtract(String mediaPath, final long duration, int width, int height, int rotation) {
                        if (mExtractFrameExitAtomicFlag.get()) {
                            return;
                        }
                        // Created again if missing, so that the duration always has somewhere to
                        // be stored.
                        if (mVideoProcessData == null) {
                            mVideoProcessData = new VideoProcessData();
                        }
                        mVideoProcessData.duration = duration;
                        VideoClipActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //显示总时间戳
                                long durationSecond = duration / 1000000;
                                long hour = durationSecond / 3600;
                                long minute = (durationSecond % 3600) / 60;
                                long second = (durationSecond % 3600) % 60;
                                String str = String.format("%02d:%02d:%02d", hour, minute, second);
                                mTotalPreviewDurationTextView.setText(str);
                            }
                        });
                    }

                    @Override
                    public void onFrameExtract(Bitmap frame, long presentationTimeUS, boolean isKeyFrame) {
                        if (mExtractFrameExitAtomicFlag.get()) {
                            return;
                        }
                        // Keeps a frame only if it comes at least 250,000 µs after the last kept
                        // one; the check is skipped while the stored value is 0. For frames every
                        // 100,000 µs from 0, it keeps 0, 100,000, 400,000 and 700,000.
                        if (this.lastExtractPresentTimeUS > 0 && presentationTimeUS - this.lastExtractPresentTimeUS < 250 * 1000) {
                            return;
                        }
                        this.lastExtractPresentTimeUS = presentationTimeUS;
                        // Named by the source path's hash code and the timestamp, so each frame of
                        // a run gets its own file. The bitmap is written on this thread, and only
                        // the path reaches the UI thread.
                        String savePath = rootDir + "/" + mSourceVideoPath.hashCode() + "_" + presentationTimeUS;
                        BitmapUtil.saveBitmap(frame, savePath);
                        VideoFrameData videoFrameData = new VideoFrameData();
                        videoFrameData.presentationTimeUs = presentationTimeUS;
                        videoFrameData.frameFilePath = savePath;
                        FrameExtractRunnable frameExtractRunnable = new FrameExtractRunnable();
                        frameExtractRunnable.videoFrameData = videoFrameData;
                        VideoClipActivity.this.runOnUiThread(frameExtractRunnable);
                    }

                    @Override
                    public void onFrameExtractFailed(String error) {
                    }

                    @Override
                    public void onFinish() {
                        // Set before the UI work is posted, so a drag that ends after this point
                        // already updates the highlights.
                        mExtractFrameFinishAtomicFlag.getAndSet(true);
                        VideoClipActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //显示当前预览时间戳
                                long startSecond = mVideoProcessData.startPresentationTimeUS / 1000000;
                                long hour = startSecond / 3600;
                                long minute = (startSecond % 3600) / 60;
                                long second = (startSecond % 3600) % 60;
                                String strStartTs = String.format("%02d:%02d:%02d", hour, minute, second);
                                mCurrentPreviewDurationTextView.setText(strStartTs);
                                //判断结束点是否有效
                                if (mVideoProcessData.endPresentationTimeUS <= 0) {
                                    mVideoProcessData.endPresentationTimeUS = mVideoProcessData.duration;
                                }
                                //显示总时间戳
                                long endSecond = mVideoProcessData.endPresentationTimeUS / 1000000;
                                hour = endSecond / 3600;
                                minute = (endSecond % 3600) / 60;
                                second = (endSecond % 3600) % 60;
                                String strEndTs = String.format("%02d:%02d:%02d", hour, minute, second);
                                mTotalPreviewDurationTextView.setText(strEndTs);
                                //设置视频帧背景
                                int first = mPreviewThumbLinearLayoutManager.findFirstVisibleItemPosition();
                                int end = mPreviewThumbLinearLayoutManager.findLastVisibleItemPosition();
                                PreviewThumbAdapter.PreviewThumbItemViewHolder childViewHolder;
                                for (int i = first; i <= end; i++) {
                                    View childView = mPreviewThumbRecyclerView.getChildAt(i - first);
                                    if (null == childView) {
                                        continue;
                                    }
                                    childViewHolder = (PreviewThumbAdapter.PreviewThumbItemViewHolder) mPreviewThumbRecyclerView.getChildViewHolder(childView);
                                    if (childViewHolder != null && childViewHolder.data != null
                                            && childViewHolder.data.presentationTimeUs >= mVideoProcessData.startPresentationTimeUS
                                            && childViewHolder.data.presentationTimeUs <= mVideoProcessData.endPresentationTimeUS) {
                                        childViewHolder.backgroundView.setVisibility(View.VISIBLE);
                                    } else {
                                        childViewHolder.backgroundView.setVisibility(View.INVISIBLE);
                                    }
                                }
                                VideoFrameData frameData;
                                for (int i = 0; i < mVideoFrameList.size(); i++) {
                                    frameData = mVideoFrameList.get(i);
                                    if (frameData == null) {
                                        continue;
                                    }
                                    if (frameData.presentationTimeUs >= mVideoProcessData.startPresentationTimeUS) {
                                        mPreviewThumbRecyclerView.smoothScrollToPosition(i);
                                        break;
                                    }
                                }
                            }
                        });
                    }
                });
            } catch (Exception e) {
                // Any exception from extraction is printed and reported with a toast; frames
                // already posted stay in the strip.
                e.printStackTrace();
                VideoClipActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(VideoClipActivity.this, "视频帧提取失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * The duration is written on the extraction thread, while the start and end are written on the
     * UI thread by the seek bar, doAction and onFinish.
     */
    private class VideoProcessData {
        private long duration;
        private long startPresentationTimeUS;   //要保留的开始时间点，单位：微秒
        private long endPresentationTimeUS = -1;     //要保留的结束时间点，单位：微秒
    }

    private class VideoFrameData {
        private String frameFilePath;
        private long presentationTimeUs;
    }

    /**
     * Reset by extractMedia at the start of each run and set by FrameExtractRunnable, so only the
     * first frame of a run goes to the crop view.
     */
    boolean mIsFirstVideoFrameGot;

    /**
     * Posted once for each kept frame and run on the UI thread; videoFrameData must be set before
     * posting.
     */
    private class FrameExtractRunnable implements Runnable {
        private VideoFrameData videoFrameData;

        @Override
        public void run() {
            if (videoFrameData == null) {
                return;
            }
            mVideoFrameList.add(videoFrameData);
            // The first item gets a full refresh; later ones are announced at their index, so the
            // third frame is inserted at position 2.
            if (mVideoFrameList.size() <= 1) {
                mPreviewThumbAdapter.notifyDataSetChanged();
            } else {
                mPreviewThumbAdapter.notifyItemInserted(mVideoFrameList.size() - 1);
            }
            //显示第一帧
            if (!mIsFirstVideoFrameGot && mVideoFrameList.size() > 0) {
                mIsFirstVideoFrameGot = true;
                VideoFrameData data = mVideoFrameList.get(0);
                ImageManager.getInstance().loadImage(data.frameFilePath, false, null, mPreviewImageDecodeListener);
            }
        }
    }

    private class PreviewThumbAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View itemView = layoutInflater.inflate(R.layout.item_mark_erase_prev_thumb, parent, false);
            return new PreviewThumbItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PreviewThumbItemViewHolder viewHolder = (PreviewThumbItemViewHolder) holder;
            ViewGroup.LayoutParams paramsOfItemView = viewHolder.itemView.getLayoutParams();
            // Each thumbnail is a square whose side is the strip's height; before the strip is
            // laid out, getHeight is 0 and the item gets 0×0 params.
            int recyclerViewHeight = mPreviewThumbRecyclerView.getHeight();
            if (null == paramsOfItemView) {
                paramsOfItemView = new ViewGroup.LayoutParams(recyclerViewHeight, recyclerViewHeight);
                viewHolder.itemView.setLayoutParams(paramsOfItemView);
            } else {
                paramsOfItemView.width = recyclerViewHeight;
                paramsOfItemView.height = recyclerViewHeight;
            }
            VideoFrameData data = mVideoFrameList.get(position);
            viewHolder.data = data;
            //设置背景
            if (data.presentationTimeUs >= mVideoProcessData.startPresentationTimeUS
                    && data.presentationTimeUs <= mVideoProcessData.endPresentationTimeUS) {
                viewHolder.backgroundView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.backgroundView.setVisibility(View.INVISIBLE);
            }
            //设置缩略图
            ImageManager.getInstance().releaseImage(null, viewHolder.imageDecodeListener);
            ImageManager.getInstance().loadImage(data.frameFilePath, true, null, viewHolder.imageDecodeListener);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
            super.onViewRecycled(viewHolder);
            // Releases the recycled holder's listener; with a cache size of 0, this runs as soon
            // as a thumbnail leaves the screen.
            ImageManager.getInstance().releaseImage(null, ((PreviewThumbItemViewHolder) viewHolder).imageDecodeListener);
        }

        @Override
        public int getItemCount() {
            if (mVideoFrameList == null) {
                return 0;
            } else {
                return mVideoFrameList.size();
            }
        }

        /**
         * Keeps the bound frame in data, so the click handler reads whatever frame the holder
         * shows at the moment of the tap.
         */
        private class PreviewThumbItemViewHolder extends RecyclerView.ViewHolder {
            private VideoFrameData data;
            private View backgroundView;
            private ImageView contentImageView;
            private ImageManager.OnImageStateChangeListener imageDecodeListener;

            public PreviewThumbItemViewHolder(View itemView) {
                super(itemView);
                backgroundView = itemView.findViewById(R.id.v_background);
                contentImageView = itemView.findViewById(R.id.iv_content);
                // Each holder owns one listener that writes into its own ImageView, whatever
                // position the holder is bound to.
                imageDecodeListener = new ImageManager.OnImageStateChangeListener() {
                    @Override
                    public void onDecodeSuccess(String mediaPath, Bitmap bitmap, Bitmap smallBitmap, Object hint) {
                        contentImageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onDecodeFail(String mediaPath, String imageUri, Object hint) {
                    }
                };
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a new frame updates the current-time label and reloads that
                        // frame into the crop view, releasing the preview listener first; it does
                        // not change the seek range.
                        if (data != null && mCurrentSelectFramePresentationTimeUS != data.presentationTimeUs) {
                            mCurrentSelectFramePresentationTimeUS = data.presentationTimeUs;
                            long second = data.presentationTimeUs / 1000000;
                            long hour = second / 3600;
                            long minute = (second % 3600) / 60;
                            second = (second % 3600) % 60;
                            String str = String.format("%02d:%02d:%02d", hour, minute, second);
                            mCurrentPreviewDurationTextView.setText(str);
                            //显示帧
                            ImageManager.getInstance().releaseImage(null, mPreviewImageDecodeListener);
                            ImageManager.getInstance().loadImage(data.frameFilePath, false, null, mPreviewImageDecodeListener);
                        }
                    }
                });
            }
        }
    }

    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The same space goes on every side of every item, including the first and last ones.
            outRect.left = space;
            outRect.top = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }
}

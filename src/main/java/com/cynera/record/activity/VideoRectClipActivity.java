/*
 * Lets the user crop a rectangle out of a video. A background thread extracts frames from the
 * source video, saves them at least a quarter second apart as files in a cache folder, and posts
 * each one to the UI thread. There it joins a horizontal thumbnail strip, and tapping a thumbnail
 * shows that frame in the crop view. When the user confirms, the crop rectangle is turned into
 * fractional side insets and passed to VideoClipper. Its output opens a preview screen, whose
 * result either closes this screen or starts frame extraction again. One shared AtomicBoolean
 * stops extraction: it is set on back, on destroy and when clipping starts, and cleared before
 * each new extraction thread.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.utils.Utils;
import com.cynera.record.view.CustomProgressDialog;
import com.smit.mediaeditbase.ImageManager;
import com.smit.mediaeditbase.util.BitmapUtil;
import com.smit.mediaeditbase.view.SimpleCropImageView;
import com.tino.tino_statusbar.StatusBarUtils;
import com.xteam.mediaedit.tool.VideoClipper;
import com.xteam.mediaedit.tool.VideoRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hosts the crop view, the thumbnail strip and the two time labels; the layout and setup come from
 * BaseActivity through getLayoutId, initView, initData and initEvent.
 */
public class VideoRectClipActivity extends BaseActivity {
    /**
     * Intent extra key for the source video path, written by actionStart and read back in
     * initData.
     */
    public static final String KSourceVideoPath = "source_video_Path";

    /**
     * Decode listener for the large crop preview; it is released before each new preview load and
     * again in onDestroy.
     */
    private ImageManager.OnImageStateChangeListener mPreviewImageDecodeListener;

    private FrameLayout mTitleBackFrameLayout;

    private TextView mDoActionTextView;

    private TextView mCurrentPreviewDurationTextView;

    private TextView mTotalPreviewDurationTextView;

    /**
     * Cleared at the start of each extraction and set once the first frame has been sent to the
     * large preview, so only the first frame of a run loads there automatically.
     */
    boolean mIsFirstVideoFrameGot;

    /**
     * Extracted frames in arrival order, read directly by the adapter; frames are appended only on
     * the UI thread through FrameExtractRunnable, and the list is cleared before a new extraction.
     */
    private ArrayList<VideoFrameData> mVideoFrameList = new ArrayList<>();

    private SimpleCropImageView mVideoClipView;

    private RecyclerView mPreviewThumbRecyclerView;

    private CustomProgressDialog mComposeProcessingDialog;

    private LinearLayoutManager mPreviewThumbLinearLayoutManager;

    private PreviewThumbAdapter mPreviewThumbAdapter;

    private String mSourceVideoPath;

    /**
     * Set when the extractor reports completion.
     */
    private AtomicBoolean mExtractFrameFinishAtomicFlag = new AtomicBoolean(false);

    /**
     * Handed to VideoRetriever.extractMedia and also checked at the top of each listener callback,
     * so once it is true no further frames or durations reach the UI.
     */
    private AtomicBoolean mExtractFrameExitAtomicFlag = new AtomicBoolean(false);

    /**
     * Timestamp in microseconds of the frame in the large preview; a tap on the thumbnail with
     * this same timestamp is ignored, and the value is reset to 0 before re-extraction.
     */
    private long mCurrentSelectFramePresentationTimeUS;

    /**
     * Total video length in microseconds, as reported by onVideoInfoExtract.
     */
    private long mVideoDuration;

    /**
     * Output file of the last clip run; onDestroy deletes it.
     */
    private String mTempFilePath;

    /**
     * Subfolder of getFilesDir that holds the saved thumbnail files; it is emptied before each
     * extraction.
     */
    private final String KTempCacheFolder = "/mark_clip_cache_video";

    /**
     * Inset applied on every side of each thumbnail, so adjacent items sit twice this far apart.
     */
    private final int KItemSpace = 1;

    /**
     * Starts this screen with the source video path as an intent extra.
     */
    public static void actionStart(Activity activity, String sourceVideoPath) {
        Intent intent = new Intent(activity, VideoRectClipActivity.class);
        intent.putExtra(KSourceVideoPath, sourceVideoPath);
        // The result comes back through onActivityResult of the caller under request code RESULT_CODE.
        activity.startActivityForResult(intent, VideoChooseActivity.RESULT_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_rect_clip;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(mContext).setTextBlack(false);
        mTitleBackFrameLayout = findViewById(R.id.fl_title_back);
        mDoActionTextView = findViewById(R.id.tv_title_action);
        mVideoClipView = findViewById(R.id.sciv_clip_preview);
        mCurrentPreviewDurationTextView = findViewById(R.id.tv_clip_time_current);
        mTotalPreviewDurationTextView = findViewById(R.id.tv_clip_time_total);
        mPreviewThumbRecyclerView = findViewById(R.id.rcv_clip_preview_thumb);

        // Crop background and border are transparent, so only the colored corner handles show the
        // crop rectangle.
        mVideoClipView.setCropRectBackgroundColor(Color.TRANSPARENT);
        mVideoClipView.setCropRectBorderColor(Color.TRANSPARENT);
        mVideoClipView.setCornerColor(Color.parseColor("#8801FB"));

        mVideoClipView.setInitFillMode(false);
        // Adds the single crop rectangle that doAction later reads as the first entry of
        // getCropRectList.
        mVideoClipView.addCropRect();
        mPreviewThumbRecyclerView.addItemDecoration(new SpacesItemDecoration(KItemSpace));
        mPreviewThumbRecyclerView.setHasFixedSize(true);
        mPreviewThumbRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mPreviewThumbRecyclerView.setVerticalScrollBarEnabled(true);

        if (null == mPreviewThumbAdapter) {
            mPreviewThumbAdapter = new PreviewThumbAdapter();
        }

        // Exceptions thrown while laying out children are printed and swallowed instead of
        // crashing. Returning null from onSaveInstanceState means no scroll position is saved for
        // this strip.
        mPreviewThumbLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {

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

        // With prefetch off and a view cache size of 0, thumbnails are bound only for visible
        // positions, and off-screen holders go through onViewRecycled, which releases their image.
        mPreviewThumbLinearLayoutManager.setInitialPrefetchItemCount(0);
        mPreviewThumbLinearLayoutManager.setItemPrefetchEnabled(false);
        mPreviewThumbRecyclerView.setLayoutManager(mPreviewThumbLinearLayoutManager);
        mPreviewThumbRecyclerView.setAdapter(mPreviewThumbAdapter);
        mPreviewThumbRecyclerView.setItemViewCacheSize(0);
    }

    @Override
    protected void initData() {
        String sourceVideoPath = getIntent().getStringExtra(KSourceVideoPath);
        init(sourceVideoPath);
    }

    @Override
    public void initEvent() {
        //返回键
        mTitleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop extraction before finishing so that callbacks still running on the
                // background thread stop posting frames.
                mExtractFrameExitAtomicFlag.getAndSet(true);
                finish();
            }
        });

        mDoActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAction();
            }
        });

        // Puts each decoded frame into the crop view; decode failures leave the current image in
        // place.
        mPreviewImageDecodeListener = new ImageManager.OnImageStateChangeListener() {
            @Override
            public void onDecodeSuccess(String filePath, @Nullable Bitmap bitmap, @Nullable Bitmap thumbBitmap, Object tag) {
                mVideoClipView.setImageBitmap(bitmap);
            }

            @Override
            public void onDecodeFail(String filePath, String failUri, Object tag) {

            }
        };


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Dismisses any progress dialog, stops extraction, releases the large preview image, detaches
     * the adapter and deletes the last clip output.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mComposeProcessingDialog != null) {
            mComposeProcessingDialog.dismiss();
        }
        mExtractFrameExitAtomicFlag.getAndSet(true);

        ImageManager.getInstance().releaseImage(null, mPreviewImageDecodeListener);
        mPreviewThumbRecyclerView.setAdapter(null);
        if (null != mTempFilePath) {
            new File(mTempFilePath).delete();
        }
    }

    /**
     * Handles the return from the preview screen whatever the request code. A
     * "preview_result_save_click" flag ends this screen with RESULT_CLOSE. Any other non-null flag
     * clears the frame list and extracts again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With no result intent nothing happens, so extraction stays stopped from when the clip
        // started and the strip keeps its frames.
        if (null == data) {
            return;
        }

        String resultFlag = data.getStringExtra("preview_result");
        if (null != resultFlag) {
            // An empty flag first empties the thumbnail folder, creating it if it is missing; the
            // empty flag still falls through to re-extraction below.
            if (resultFlag.length() <= 0) {
                File cacheFolder = getFilesDir();
                if (null == cacheFolder || !cacheFolder.exists()) {
                    return;
                }
                String folderStr = cacheFolder.getPath() + KTempCacheFolder;
                File file = new File(folderStr);
                if (!file.exists() || !file.isDirectory()) {
                    if (!file.mkdirs()) {
                        return;
                    }
                }

                File[] tempFileArray = file.listFiles();
                if (null != tempFileArray) {
                    for (File childFile : tempFileArray) {
                        childFile.delete();
                    }
                }
            }

            if (resultFlag.equals("preview_result_save_click")) {
                setResult(VideoChooseActivity.RESULT_CLOSE);
                finish();
            } else {
                // The list is cleared and the adapter notified before the new thread starts, so
                // the strip does not show stale frames while new ones are appended.
                mVideoFrameList.clear();
                mCurrentSelectFramePresentationTimeUS = 0L;
                mPreviewThumbAdapter.notifyDataSetChanged();

                // The flag must be cleared on this thread before start, because the extraction
                // thread does not clear it.
                mExtractFrameExitAtomicFlag.getAndSet(false);
                new ExtractVideoThread().start();
            }
        }
    }

    /**
     * Stores the source path read by the extraction thread and starts the first extraction.
     */
    private void init(String sourceVideoPath) {
        mSourceVideoPath = sourceVideoPath;
        mExtractFrameExitAtomicFlag.getAndSet(false);
        new ExtractVideoThread().start();
    }

    /**
     * Turns the crop rectangle into the fraction of the displayed image trimmed from each side.
     * For display bounds 100..1100 by 200..800 and a crop 200..900 by 260..800, left = 100/1000 =
     * 0.1, top = 60/600 = 0.1, right = 200/1000 = 0.2 and bottom = 0/600 = 0.
     */
    private void doAction() {
        Rect rect = mVideoClipView.getDisplayBounds();
        List<Rect> cropRectList = mVideoClipView.getCropRectList();
        // Empty display bounds or a missing crop rectangle make the parameters invalid, and no
        // clip is started.
        if (null == rect || null == cropRectList || rect.width() <= 0 || rect.height() <= 0 || cropRectList.size() <= 0) {
            Toast.makeText(this, "剪裁参数无效！", Toast.LENGTH_SHORT).show();
            return;
        }

        Rect clipWindowRect = cropRectList.get(0);
        float left = clipWindowRect.left - rect.left;
        left = left / rect.width();
        float top = clipWindowRect.top - rect.top;
        top = top / rect.height();
        float right = rect.right - clipWindowRect.right;
        right = right / rect.width();
        float bottom = rect.bottom - clipWindowRect.bottom;
        bottom = bottom / rect.height();

        // At least one side must be trimmed; a crop covering the whole image gives all zeros and
        // is rejected.
        boolean isClip = (left > 0F || top > 0F || right > 0F || bottom > 0F);
        if (!isClip) {
            Toast.makeText(this, "剪裁参数无效！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The output goes into a "temp" folder under getFilesDir, named by the current time in
        // milliseconds.
        String fileContainerFolder = getFilesDir().getPath() + "/temp";
        mTempFilePath = fileContainerFolder + File.separator + System.currentTimeMillis() + ".mp4";

        File destFile = new File(mTempFilePath);
        File dirFile = destFile.getParentFile();
        // Earlier files in that folder are deleted, so only the newest clip output is kept there.
        if (dirFile.exists() && dirFile.isDirectory()) {
            File[] childFiles = dirFile.listFiles();
            if (null != childFiles) {
                for (File childFile : childFiles) {
                    childFile.delete();
                }
            }
        }

        // Path under the external cache "clip" folder, named from the formatted current time,
        // passed on to the preview screen with the clip output.
        String fileFolder = getExternalCacheDir().getPath() + "/clip";
        String destVideoFilePath = fileFolder + "/" + Utils.formatDateTime(System.currentTimeMillis()) + ".mp4";
        final VideoClipper videoClipper = new VideoClipper();
        // The crop fractions go to VideoClipper at normal quality. Its callbacks post their UI
        // work with runOnUiThread.
        boolean result = videoClipper.start(mSourceVideoPath, mTempFilePath, left, top, right, bottom, VideoClipper.EComposeQualityType.EQualityNormal, null, new VideoClipper.OnComposerStateListener() {
            @Override
            public void onProgress(String inputPath, String outputPath, final int percent) {
                // The dialog is created only after start returns, so progress reported before then
                // is dropped. The "%2d" format pads to two characters, so 7 shows as " 7".
                if (null == mComposeProcessingDialog) {
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null == mComposeProcessingDialog) {
                            return;
                        }
                        String msg = String.format("正在处理\n进度：%2d/100\n请耐心等待~", percent);
                        mComposeProcessingDialog.setContent(msg);
                    }
                });
            }

            @Override
            public void onInterrupt(final String inputPath, final String outputPath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mComposeProcessingDialog) {
                            String msg = videoClipper.getError(inputPath);
                            mComposeProcessingDialog.setContent(msg);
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
                        Toast.makeText(VideoRectClipActivity.this, "剪裁失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFinish(String inputPath, final String outputPath, long outDurationUs) {
                if (null != mComposeProcessingDialog) {
                    mComposeProcessingDialog.dismiss();
                }

                // The request code KPreviewResultRequestCode is not compared in onActivityResult.
                EditResultPreviewActivity.actionStartForResult(VideoRectClipActivity.this, outputPath,
                        destVideoFilePath, EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare, true, "预览效果", "再次编辑", EditResultPreviewActivity.KPreviewResultRequestCode);
            }
        });

        // Only when the clip started: extraction is stopped so no more frames are added during
        // clipping, and the dialog is created once and reused. Reuse means dismiss first, then
        // show again.
        if (result) {
            mExtractFrameExitAtomicFlag.getAndSet(true);

            if (null == mComposeProcessingDialog) {
                mComposeProcessingDialog = new CustomProgressDialog(this);
            } else {
                mComposeProcessingDialog.dismiss();
            }
            mComposeProcessingDialog.show();
            mComposeProcessingDialog.setContent("正在处理\n请耐心等待~");

        } else {
            Toast.makeText(VideoRectClipActivity.this, "剪裁失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gives every thumbnail the same inset on all four sides.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.top = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }

    /**
     * One extracted frame: its timestamp in microseconds and the file its bitmap was saved to.
     */
    private class VideoFrameData {

        private long presentationTimeUs;
        private String frameFilePath;

    }

    /**
     * Binds mVideoFrameList to square thumbnail items whose images are loaded through
     * ImageManager.
     */
    private class PreviewThumbAdapter extends RecyclerView.Adapter {

        private class PreviewThumbItemViewHolder extends RecyclerView.ViewHolder {

            private ImageView contentImageView;
            private View backgroundView;

            /**
             * Each holder has its own listener, so its image load can be released on its own when
             * the holder is rebound or recycled.
             */
            private ImageManager.OnImageStateChangeListener imageDecodeListener;
            /**
             * Frame currently bound to this holder, read by the click handler.
             */
            private VideoFrameData data;

            public PreviewThumbItemViewHolder(View itemView) {
                super(itemView);
                backgroundView = itemView.findViewById(R.id.v_background);
                contentImageView = itemView.findViewById(R.id.iv_content);
                backgroundView.setVisibility(View.INVISIBLE);
                imageDecodeListener = new ImageManager.OnImageStateChangeListener() {
                    @Override
                    public void onDecodeSuccess(String filePath, @Nullable Bitmap bitmap, @Nullable Bitmap thumbBitmap, Object tag) {
                        contentImageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onDecodeFail(String filePath, String failUri, Object tag) {

                    }
                };

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the tapped frame in the large preview unless it is already shown.
                        // The time label is built from whole seconds: 3,725,000,000 us gives 3725
                        // s, which is 1 h, 125 % 3600 / 60 = 2 min and 5 s, shown as 01:02:05.
                        if (null != data && (mCurrentSelectFramePresentationTimeUS != data.presentationTimeUs)) {
                            mCurrentSelectFramePresentationTimeUS = data.presentationTimeUs;
                            //当前预览的持续时间
                            long totalSecond = data.presentationTimeUs / 1000000;
                            long hours, minutes, seconds;
                            hours = totalSecond / 3600;
                            minutes = (totalSecond % 3600) / 60;
                            seconds = totalSecond % 60;
                            String duration = String.format("%02d:%02d:%02d", hours, minutes, seconds);

                            mCurrentPreviewDurationTextView.setText(duration);
                            // The previous large-preview request is released before the tapped
                            // frame's file is loaded.
                            ImageManager.getInstance().releaseImage(null, mPreviewImageDecodeListener);
                            ImageManager.getInstance().loadImage(data.frameFilePath, false, null, mPreviewImageDecodeListener);
                        }
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mark_erase_prev_thumb, parent, false);
            return new PreviewThumbItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PreviewThumbItemViewHolder itemViewHolder = (PreviewThumbItemViewHolder) holder;
            // Each item is made square, with its side equal to the strip's current height.
            ViewGroup.LayoutParams layoutParams = itemViewHolder.itemView.getLayoutParams();
            int itemHeight = mPreviewThumbRecyclerView.getHeight();
            if (null == layoutParams) {
                layoutParams = new ViewGroup.LayoutParams(itemHeight, itemHeight);
                itemViewHolder.itemView.setLayoutParams(layoutParams);
            } else {
                layoutParams.width = itemHeight;
                layoutParams.height = itemHeight;
            }

            VideoFrameData frameData = mVideoFrameList.get(position);
            itemViewHolder.data = frameData;
            // The holder's previous request is released before the new frame's file is loaded into
            // it.
            ImageManager.getInstance().releaseImage(null, itemViewHolder.imageDecodeListener);
            ImageManager.getInstance().loadImage(frameData.frameFilePath, true, null, itemViewHolder.imageDecodeListener);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
            super.onViewRecycled(viewHolder);
            ImageManager.getInstance().releaseImage(null, ((PreviewThumbItemViewHolder) viewHolder).imageDecodeListener);
        }

        @Override
        public int getItemCount() {
            if (null == mVideoFrameList) {
                return 0;
            }
            return mVideoFrameList.size();
        }
    }

    /**
     * Runs on the UI thread for each saved frame. It appends the frame to the list, and for the
     * first of a run also loads it into the large preview.
     */
    private class FrameExtractRunnable implements Runnable {

        private VideoFrameData videoFrameData;

        @Override
        public void run() {
            if (null == videoFrameData) {
                return;
            }
            mVideoFrameList.add(videoFrameData);
            // The first item uses notifyDataSetChanged; each later item is reported as a single
            // insertion at the last index.
            if (mVideoFrameList.size() <= 1) {
                mPreviewThumbAdapter.notifyDataSetChanged();
            } else {
                mPreviewThumbAdapter.notifyItemInserted(mVideoFrameList.size() - 1);
            }

            if (!mIsFirstVideoFrameGot && mVideoFrameList.size() > 0) {
                mIsFirstVideoFrameGot = true;
                VideoFrameData frameData = mVideoFrameList.get(0);
                ImageManager.getInstance().loadImage(frameData.frameFilePath, false, null, mPreviewImageDecodeListener);
            }
        }
    }

    /**
     * Runs frame extraction off the UI thread; each run uses a fresh listener.
     */
    private class ExtractVideoThread extends Thread {

        @Override
        public void run() {
            extractMedia();
        }

        private void extractMedia() {
            // Reset here so the first frame of this run is shown in the large preview.
            mIsFirstVideoFrameGot = false;

            // The exit flag is cleared by the caller on the UI thread before the thread starts, so
            // a later stop is not undone.

            File cacheFolder = getFilesDir();
            // Without the app files directory there is no place for thumbnails, so extraction is
            // skipped.
            if (null == cacheFolder || !cacheFolder.exists()) {
                return;
            }

            String folderStr = cacheFolder.getPath() + KTempCacheFolder;
            File file = new File(folderStr);
            if (!file.exists() || !file.isDirectory()) {
                if (!file.mkdirs()) {
                    return;
                }
            }

            // Thumbnail files from an earlier run are deleted before new ones are written.
            File[] tempFileArray = file.listFiles();
            if (null != tempFileArray) {
                for (File childFile : tempFileArray) {
                    childFile.delete();
                }
            }

            try {
                // The exit flag is passed in as well. Any exception thrown by the extraction is
                // caught and reported with a toast.
                VideoRetriever.extractMedia(mSourceVideoPath, false, mExtractFrameExitAtomicFlag, new VideoRetriever.OnExtractorStateListener() {
                    // Timestamp of the last frame kept; it starts at 0 for each run because each
                    // run creates a new listener.
                    private long lastExtractPresentTimeUS;

                    @Override
                    public void onVideoInfoExtract(String filePath, long duration, int videoWidth, int videoHeight, int videoRotation) {
                        // After a stop, the duration is no longer written or shown.
                        if (mExtractFrameExitAtomicFlag.get()) {
                            return;
                        }

                        mVideoDuration = duration;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //视频总时长
                                long totalSecond = mVideoDuration / 1000000;
                                long hours, minutes, seconds;
                                hours = totalSecond / 3600;
                                minutes = (totalSecond % 3600) / 60;
                                seconds = totalSecond % 60;
                                String duration = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                                mTotalPreviewDurationTextView.setText(duration);
                            }
                        });
                    }

                    @Override
                    public void onFrameExtract(Bitmap bitmap, long presentationTimeUS, boolean isKeyFrame) {
                        if (mExtractFrameExitAtomicFlag.get()) {
                            return;
                        }

                        // 相邻缩略帧至少间隔 0.25 秒
                        if (lastExtractPresentTimeUS > 0L) {
                            long duration = presentationTimeUS - lastExtractPresentTimeUS;
                            if (duration < 250000L) {
                                return;
                            }
                        }

                        lastExtractPresentTimeUS = presentationTimeUS;

                        // File name is the source path's hash code plus the timestamp, inside the
                        // thumbnail folder.
                        String tempFilePath = folderStr + "/" + mSourceVideoPath.hashCode() + "_" + presentationTimeUS;
                        BitmapUtil.saveBitmap(bitmap, tempFilePath);

                        VideoFrameData frameData = new VideoFrameData();
                        frameData.presentationTimeUs = presentationTimeUS;
                        frameData.frameFilePath = tempFilePath;

                        // The list is changed only on the UI thread, so the frame is handed over
                        // there.
                        FrameExtractRunnable frameExtractRunnable = new FrameExtractRunnable();
                        frameExtractRunnable.videoFrameData = frameData;
                        runOnUiThread(frameExtractRunnable);

                    }

                    @Override
                    public void onFrameExtractFailed(String filePath) {

                    }

                    @Override
                    public void onFinish() {
                        // Resets the current-time label to 00:00:00 and writes the total duration
                        // label again from mVideoDuration.
                        mExtractFrameFinishAtomicFlag.getAndSet(true);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //当前预览的持续时间
                                String duration = String.format("%02d:%02d:%02d", 0, 0, 0);
                                mCurrentPreviewDurationTextView.setText(duration);

                                long totalSecond = mVideoDuration / 1000000;
                                long hours, minutes, seconds;
                                hours = totalSecond / 3600;
                                minutes = (totalSecond % 3600) / 60;
                                seconds = totalSecond % 60;
                                duration = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                                mTotalPreviewDurationTextView.setText(duration);
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(VideoRectClipActivity.this, "视频解析失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}

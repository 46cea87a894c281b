/*
 * Lets the user pick areas of a video and a time range to erase, then runs the erase and opens a
 * preview of the result. The start path (initData, init) and the redo path in onActivityResult
 * each start an ExtractVideoThread that passes mExtractFrameExitAtomicFlag and a listener to
 * VideoRetriever.extractMedia. That listener saves kept frames as files in the cache folder, fills
 * mVideoProcessData with the duration and posts each frame to the UI thread through
 * FrameExtractRunnable, which feeds PreviewThumbAdapter's list and loads the first frame into the
 * large preview. The seek bar callbacks write the start and end times into the shared
 * mVideoProcessData, and doMarkErase later reads them. Setting the exit flag stops the listener
 * from taking more frames; the back button, doMarkErase and onDestroy set it, and each new
 * extraction run clears it first.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.cynera.record.constants.Config;
import com.cynera.record.view.CustomProgressDialog;
import com.smit.mediaeditbase.ImageManager;
import com.smit.mediaeditbase.util.BitmapUtil;
import com.smit.mediaeditbase.util.DisplayUtil;
import com.tino.tino_statusbar.StatusBarUtils;
import com.xteam.mediaedit.tool.VideoRetriever;
import com.xteam.mediaedit.view.RangeSeekBar;
import com.xteam.mediaedit.view.VideoMarkEraseLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Its worker thread and the UI thread share mVideoProcessData, mVideoFrameList and the atomic
 * flags. mVideoFrameList is only changed on the UI thread, through FrameExtractRunnable and
 * onActivityResult.
 */
public class VideoWaterMarkEraseActivity extends BaseActivity {
    /**
     * Intent extra key for the source video path, read in initData.
     */
    public static final String KSourceVideoPath = "source_video_Path";

    /**
     * Back button area; tapping it stops extraction and closes the screen.
     */
    private FrameLayout mTitleBackFrameLayout;
    //遮罩视频布局
    private VideoMarkEraseLayout mVideoMarkEraseLayout;
    //偏移seek
    private RangeSeekBar mRangeSeekBar;
    //当前预览时长
    private TextView mCurrentPreviewDurationTextView;
    //总预览时长
    private TextView mTotalPreviewDurationTextView;
    //缩略图预览
    private RecyclerView mPreviewThumbRecyclerView;
    /**
     * Title action that starts the erase once at least one mark layer exists.
     */
    private TextView mDoActionTextView;
    //预览图解码监听
    private ImageManager.OnImageStateChangeListener mPreviewImageDecodeListener;

    /************************** video data **************************/
    //帧提取结果集
    private ArrayList<VideoFrameData> mVideoFrameList = new ArrayList<>();
    /**
     * Set to true when the extractor reports onFinish. Until then onProgressAfter does no
     * highlighting or scrolling.
     */
    private AtomicBoolean mExtractFrameFinishAtomicFlag = new AtomicBoolean(false);
    //标记停止帧抽取
    private AtomicBoolean mExtractFrameExitAtomicFlag = new AtomicBoolean(false);
    //组合中断标识
    private AtomicBoolean mComposeInterruptAtomicFlag = new AtomicBoolean(false);
    /**
     * Holds the video duration and the selected start/end times, all in microseconds. It stays
     * null until the extractor reports video info, so every reader checks for null or runs after
     * that point.
     */
    private VideoProcessData mVideoProcessData;
    /************************** video data **************************/
    private final String KTempCacheFolder = "/mark_erase_cache_video";
    /**
     * Input video path from the intent. It is used for extraction, for naming cache files and
     * output files, and as the erase input.
     */
    private String mSourceVideoPath;
    //缩略图适配器
    private PreviewThumbAdapter mPreviewThumbAdapter;
    /**
     * Kept as a field so the seek and finish callbacks can ask for the visible item range.
     */
    private LinearLayoutManager mPreviewThumbLinearLayoutManager;
    /**
     * Gap in pixels that SpacesItemDecoration applies on each side of a thumbnail.
     */
    private final int KItemSpace = 1;
    //标示是否已经获取到第一针数据
    boolean mIsFirstVideoFrameGot = false;
    //当前选中帧的时间点
    private long mCurrentSelectFramePresentationTimeUS;

    /**
     * Created on the first successful start of the erase and reused after that. onDestroy
     * dismisses it.
     */
    private CustomProgressDialog mComposeProcessingDialog;
    /**
     * Path of the erase output in files/temp. onDestroy deletes this file, and the preview screen
     * receives it as its source.
     */
    private String mTempFilePath;

    /**
     * Starts this screen for a result, passing the source path under KSourceVideoPath.
     */
    public static void actionStart(Activity activity, String sourceVideoPath) {
        Intent intent = new Intent(activity, VideoWaterMarkEraseActivity.class);
        intent.putExtra(KSourceVideoPath, sourceVideoPath);
        // Callers receive this screen's result with request code RESULT_CODE.
        activity.startActivityForResult(intent, VideoChooseActivity.RESULT_CODE);
    }

    /**
     * Binds the views and configures the mark overlay, the range seek bar and a horizontal
     * thumbnail strip.
     */
    @Override
    protected void initView() {
        StatusBarUtils.setFullView(mContext).setTextBlack(false);
        mTitleBackFrameLayout = (FrameLayout) findViewById(R.id.fl_title_back);
        mVideoMarkEraseLayout = (VideoMarkEraseLayout) findViewById(R.id.vmel_mark_erase_preview);
        mRangeSeekBar = (RangeSeekBar) findViewById(R.id.rsb_seek);
        mCurrentPreviewDurationTextView = findViewById(R.id.tv_mark_erase_time_current);
        mTotalPreviewDurationTextView = (TextView) findViewById(R.id.tv_mark_erase_time_total);
        mPreviewThumbRecyclerView = (RecyclerView) findViewById(R.id.rcv_mark_erase_preview_thumb);
        mDoActionTextView = (TextView) findViewById(R.id.tv_title_action);

        // Semi-transparent fill for the mark layers, with corner lines hidden. The top-right and
        // bottom-left corners get icons.
        mVideoMarkEraseLayout.setMarkBackgroundColor(Color.parseColor("#80B666FA"));
        mVideoMarkEraseLayout.setMarkCornerLineColor(Color.TRANSPARENT);
        // A null bitmap leaves that corner with no button image.
        Bitmap topLeftBitmap = null;
        Bitmap topRightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_close);
        Bitmap bottomLeftBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_list_shousuo);
        Bitmap bottomRightBitmap = null;
        mVideoMarkEraseLayout.setLayerButtonBitmap(topLeftBitmap, topRightBitmap, bottomLeftBitmap, bottomRightBitmap);

        // Grey track, purple selected range and one drawable shared by both thumbs.
        Drawable seekbarProgressDrawable = new ColorDrawable(Color.parseColor("#D8D8D8"));
        Drawable seekbarFrontProgressDrawable = new ColorDrawable(Color.parseColor("#8801FB"));
        Drawable thumbDrawable = getDrawable(R.drawable.rectangle_btn_background);
        mRangeSeekBar.setDrawable(seekbarProgressDrawable, seekbarFrontProgressDrawable, thumbDrawable, thumbDrawable);
        mRangeSeekBar.setTrackThickness(DisplayUtil.dp2px(this, 2));
        mRangeSeekBar.setThumbSize(DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 20));
        mRangeSeekBar.setProgressHigh(100);

        // The thumbnail strip is a horizontal list with a 1 px gap on each side of every item.
        mPreviewThumbRecyclerView.addItemDecoration(new SpacesItemDecoration(KItemSpace));
        mPreviewThumbRecyclerView.setHasFixedSize(true);
        mPreviewThumbRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mPreviewThumbRecyclerView.setVerticalScrollBarEnabled(true);

        // The adapter is created only once, even if initView runs again.
        if (mPreviewThumbAdapter == null) {
            mPreviewThumbAdapter = new PreviewThumbAdapter();
        }

        // Layout manager that prints and swallows any exception thrown during child layout. It
        // returns no saved state, so the scroll position is not restored.
        mPreviewThumbLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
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
        // Prefetch is turned off and the view cache size is zero, so views are only bound when
        // they are about to show.
        mPreviewThumbLinearLayoutManager.setInitialPrefetchItemCount(0);
        mPreviewThumbLinearLayoutManager.setItemPrefetchEnabled(false);

        mPreviewThumbRecyclerView.setLayoutManager(mPreviewThumbLinearLayoutManager);
        mPreviewThumbRecyclerView.setAdapter(mPreviewThumbAdapter);
        mPreviewThumbRecyclerView.setItemViewCacheSize(0);
    }

    /**
     * Reads the source path from the intent and starts the first extraction run.
     */
    @Override
    protected void initData() {
        StatusBarUtils.setFullView(mContext)
                .setTextBlack(false);
        // A null extra is passed through unchanged to init.
        init(getIntent().getStringExtra(KSourceVideoPath));
    }

    @Override
    protected void initEvent() {
        // Sets the exit flag so a running extraction drops further frames before the screen
        // finishes.
        mTitleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExtractFrameExitAtomicFlag.getAndSet(true);
                finish();
            }
        });

        mDoActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a toast and does nothing more when the video info has not arrived yet or
                // no mark layer has been added.
                if (mVideoProcessData == null || mVideoMarkEraseLayout.getMarkLayerCount() <= 0) {
                    Toast.makeText(getApplicationContext(), "尚未选取任何水印区域！", Toast.LENGTH_SHORT).show();
                    return;
                }
                doMarkErase();
            }
        });

        // A tap on a layer's top-right button removes that layer, and a tap of type EClickBlank
        // adds a layer. Other click types do nothing here.
        mVideoMarkEraseLayout.setOnLayerButtonClickListener(new VideoMarkEraseLayout.OnLayerButtonClickListener() {
            @Override
            public void onLayerButtonClicked(int index, VideoMarkEraseLayout.EMarkClickType clickType) {
                if (clickType == VideoMarkEraseLayout.EMarkClickType.EClickButtonTopRight) {
                    //删除该层遮罩
                    mVideoMarkEraseLayout.removeEraseLayer(index);
                } else if (clickType == VideoMarkEraseLayout.EMarkClickType.EClickBlank) {
                    //新建遮罩
                    mVideoMarkEraseLayout.addEraseLayer();
                }
            }

            // Adds a new layer at the touch coordinates.
            @Override
            public void onBlankClicked(float touchX, float touchY) {
                //新建遮罩
                mVideoMarkEraseLayout.addEraseLayer(touchX, touchY);
            }
        });

        /************************************************** 预览缩略图区域 **************************************************/
        mPreviewImageDecodeListener = new ImageManager.OnImageStateChangeListener() {
            // Shared listener for the large preview. It shows the decoded frame as the background
            // for placing marks.
            @Override
            public void onDecodeSuccess(String path, Bitmap bitmap, Bitmap orientationBitmap, Object obj) {
                mVideoMarkEraseLayout.setPreviewImageSource(bitmap);
            }

            @Override
            public void onDecodeFail(String path, String failMsg, Object obj) {

            }
        };

        // Turns the seek bar's low and high values into start and end times by multiplying the
        // duration, then shows both as hh:mm:ss.
        mRangeSeekBar.setOnSeekBarChangeListener(new RangeSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RangeSeekBar seekBar, double progressLow, double progressHigh) {
                if (mVideoProcessData == null) {
                    return;
                }
                // The cast truncates. For example, a duration of 10,000,000 µs with progressLow
                // 0.25 gives a start of 2,500,000 µs.
                mVideoProcessData.startPresentationTimeUS = (long) (mVideoProcessData.duration * progressLow);
                mVideoProcessData.endPresentationTimeUS = (long) (mVideoProcessData.duration * progressHigh);

                // Microseconds are divided down to whole seconds and then split into hours,
                // minutes and seconds. For example, 3,725,000,000 µs is 3725 s, which is 1 h plus
                // 125 s, which is 2 min plus 5 s, shown as "01:02:05".
                long startSecond = mVideoProcessData.startPresentationTimeUS / 1000 / 1000;
                long startHour = startSecond / 3600;
                long start_sub_hour_second = startSecond % 3600;
                long start_minute = start_sub_hour_second / 60;
                long start_second = start_sub_hour_second % 60;
                String startTimeString = String.format("%02d:%02d:%02d", startHour, start_minute, start_second);
                mCurrentPreviewDurationTextView.setText(startTimeString);

                long endSecond = mVideoProcessData.endPresentationTimeUS / 1000 / 1000;
                long endHour = endSecond / 3600;
                long end_sub_hour_second = endSecond % 3600;
                long end_minute = end_sub_hour_second / 60;
                long end_second = end_sub_hour_second % 60;
                String endTimeString = String.format("%02d:%02d:%02d", endHour, end_minute, end_second);
                mTotalPreviewDurationTextView.setText(endTimeString);
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {
                // Runs when the user lets go of the seek bar, and only after extraction has
                // finished.
                if (!mExtractFrameFinishAtomicFlag.get()) {
                    return;
                }
                //遍历更新当前时间段内容
                int firstVisibleItemIndex = mPreviewThumbLinearLayoutManager.findFirstVisibleItemPosition();
                // Maps each visible adapter position to a child index by subtracting the first
                // visible position.
                int lastVisibleItemIndex = mPreviewThumbLinearLayoutManager.findLastVisibleItemPosition();
                for (int i = firstVisibleItemIndex; i <= lastVisibleItemIndex; ++i) {
                    View itemView = mPreviewThumbRecyclerView.getChildAt(i - firstVisibleItemIndex);
                    if (itemView == null) {
                        continue;
                    }
                    PreviewThumbAdapter.PreviewThumbItemViewHolder itemViewHolder = (PreviewThumbAdapter.PreviewThumbItemViewHolder) mPreviewThumbRecyclerView.getChildViewHolder(itemView);
                    // A thumbnail's highlight is visible when its time falls inside the range,
                    // ends included.
                    if (itemViewHolder != null && itemViewHolder.data != null && itemViewHolder.data.presentationTimeUs >= mVideoProcessData.startPresentationTimeUS && itemViewHolder.data.presentationTimeUs <= mVideoProcessData.endPresentationTimeUS) {
                        itemViewHolder.backgroundView.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.backgroundView.setVisibility(View.INVISIBLE);
                    }
                }

                //定位到开始位置
                for (int i = 0; i < mVideoFrameList.size(); ++i) {
                    // Scrolls to the first thumbnail whose time is at or after the new start. If
                    // no thumbnail is that late, it does not scroll.
                    VideoFrameData frameData = mVideoFrameList.get(i);
                    if (frameData != null && frameData.presentationTimeUs >= mVideoProcessData.startPresentationTimeUS) {
                        mPreviewThumbRecyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });
        /************************************************** 预览缩略图区域 **************************************************/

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
     * Dismisses the dialog, stops extraction, releases the preview image and detaches the adapter.
     * Then it deletes the last erase output, if one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mComposeProcessingDialog != null) {
            mComposeProcessingDialog.dismiss();
        }
        // Setting the exit flag makes the listener's frame and info callbacks ignore later calls.
        mExtractFrameExitAtomicFlag.getAndSet(true);
        mComposeInterruptAtomicFlag.getAndSet(true);
        // Frees the image bound to the large preview listener.
        ImageManager.getInstance().releaseImage(null, mPreviewImageDecodeListener);
        mPreviewThumbRecyclerView.setAdapter(null);
        // mTempFilePath is non-null only after doMarkErase has run at least once.
        if (mTempFilePath != null) {
            File tempFile = new File(mTempFilePath);
            tempFile.delete();
        }
    }

    /**
     * Handles the result of the preview screen. The string extra "preview_result" decides between
     * closing and extracting again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // A missing extra or missing data leaves the screen as it is.
        String previewResult = data.getStringExtra("preview_result");
        if (previewResult == null) {
            return;
        }

        // An empty result string first empties the thumbnail cache folder, creating the folder if
        // it is missing. It then falls through to the re-extract branch below.
        if (previewResult.length() <= 0) {
            File cacheFilesDir = getFilesDir();
            if (cacheFilesDir == null || !cacheFilesDir.exists()) {
                return;
            }
            String cacheFilePath = cacheFilesDir.getPath() + KTempCacheFolder;
            File file = new File(cacheFilePath);
            if (!file.exists() || !file.isDirectory()) {
                if (!file.mkdirs()) {
                    return;
                }
            }

            File[] files = file.listFiles();
            if (files != null) {
                for (File tmp : files) {
                    //清理缓存
                    tmp.delete();
                }
            }
        }

        // "preview_result_save_click" reports RESULT_CLOSE to the caller and closes this screen.
        if (previewResult.equals("preview_result_save_click")) {
            setResult(VideoChooseActivity.RESULT_CLOSE);
            finish();
        } else {
            // Any other value clears the thumbnails and the selected frame, clears the exit flag
            // and starts a fresh extraction run.
            mVideoFrameList.clear();
            mCurrentSelectFramePresentationTimeUS = 0L;
            mPreviewThumbAdapter.notifyDataSetChanged();
            mExtractFrameExitAtomicFlag.getAndSet(false);
            new ExtractVideoThread().start();
        }
    }

    /**
     * Stores the source path and starts extraction. The flag is cleared here on the UI thread
     * before the thread starts.
     */
    private void init(String videoPath) {
        mSourceVideoPath = videoPath;
        mExtractFrameExitAtomicFlag.getAndSet(false);
        new ExtractVideoThread().start();
    }

    /**
     * Clears the files/temp folder, chooses the output paths, configures the overlay with the
     * input, output and range, and then starts processing.
     */
    private void doMarkErase() {
        File sourceFile = new File(mSourceVideoPath);
        // The file name comes from the current time in milliseconds, so each run writes a new
        // file.
        mTempFilePath = getFilesDir().getPath() + "/temp/" + System.currentTimeMillis() + ".mp4";
        File tempFile = new File(mTempFilePath);
        File cacheParentFile = tempFile.getParentFile();
        // Each entry in files/temp is deleted before the new output is written there. The folder
        // is only listed if it already exists.
        if (cacheParentFile.exists() && cacheParentFile.isDirectory()) {
            File[] cacheParentFiles = cacheParentFile.listFiles();
            if (cacheParentFiles != null) {
                for (File file : cacheParentFiles) {
                    file.delete();
                }
            }
        }

        // The final destination is built from VIDEO_STORAGE_DIR, the source path's hash code, the
        // current time and the source file name. It is only passed to the preview screen.
        String targetFilePath = Config.VIDEO_STORAGE_DIR + mSourceVideoPath.hashCode() + "_" + System.currentTimeMillis() + "_" + sourceFile.getName();
        // Stops thumbnail extraction before the erase run starts; the flag is set again
        // once processing has really begun.
        mExtractFrameExitAtomicFlag.getAndSet(true);
        // Configures the overlay with the input, output and range; startProcess below runs the
        // erase.
        mVideoMarkEraseLayout.setInputVideoPath(mSourceVideoPath);
        mVideoMarkEraseLayout.setOutputVideoPath(mTempFilePath);
        // Uses the start and end times chosen on the seek bar. When the seek bar has not moved,
        // these are 0 and the duration set in onFinish.
        mVideoMarkEraseLayout.setMarkFrameStartFrame(mVideoProcessData.startPresentationTimeUS, mVideoProcessData.endPresentationTimeUS);
        // Callbacks that report erase progress, failure and completion.
        mVideoMarkEraseLayout.setOnProcessStateListener(new VideoMarkEraseLayout.OnProcessStateListener() {
            @Override
            public void onProgress(String original, String target, int progress) {
                // Puts the reported progress into the dialog text, padded to two characters, for
                // example " 7/100".
                if (mComposeProcessingDialog != null) {
                    String content = String.format("正在处理\n进度：%2d/100\n请耐心等待~", progress);
                    mComposeProcessingDialog.setContent(content);
                }
            }

            @Override
            public void onProcessFailed(String original, String target, String errorMsg) {
                if (mComposeProcessingDialog != null) {
                    mComposeProcessingDialog.dismiss();
                }
                Toast.makeText(VideoWaterMarkEraseActivity.this, "去水印失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProcessFinished(String original, String target) {
                if (mComposeProcessingDialog != null) {
                    mComposeProcessingDialog.dismiss();
                }
                // Opens the preview with the temp output as its source and targetFilePath as the
                // save target, under the result request code that onActivityResult handles.
                EditResultPreviewActivity.actionStartForResult(VideoWaterMarkEraseActivity.this, mTempFilePath, targetFilePath, EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare, true, "预览效果", "再次编辑", EditResultPreviewActivity.KPreviewResultRequestCode);
            }
        });

        // A true return counts as the erase having started. A false return shows the same failure
        // toast as onProcessFailed.
        if (mVideoMarkEraseLayout.startProcess()) {
            mExtractFrameExitAtomicFlag.getAndSet(true);
            // An existing dialog is dismissed and then shown again with the opening message.
            if (mComposeProcessingDialog == null) {
                mComposeProcessingDialog = new CustomProgressDialog(this);
            } else {
                mComposeProcessingDialog.dismiss();
            }
            mComposeProcessingDialog.show();
            mComposeProcessingDialog.setContent("正在处理\n请耐心等待~");
        } else {
            Toast.makeText(VideoWaterMarkEraseActivity.this, "去水印失败！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_mark_erase;
    }

    /**
     * Worker thread that runs one extraction pass over the source video.
     */
    private class ExtractVideoThread extends Thread {
        @Override
        public void run() {
            extractMedia();
        }

        /**
         * Empties the thumbnail cache folder, then calls the extractor. The extractor reports
         * video info, kept frames and completion back through the listener.
         */
        private void extractMedia() {
            // Reset so that the first frame of this run is loaded into the large preview.
            mIsFirstVideoFrameGot = false;
            // The exit flag is cleared by the caller on the UI thread before the thread starts, so
            // a later stop is not undone.
            File cacheFilesDir = getFilesDir();
            // It stops without extracting if the app files folder is missing or the cache folder
            // cannot be created.
            if (cacheFilesDir == null || !cacheFilesDir.exists()) {
                return;
            }
            // The cache folder sits under the app's private files folder.
            String cacheFilePath = cacheFilesDir.getPath() + KTempCacheFolder;
            File file = new File(cacheFilePath);
            if (!file.exists() || !file.isDirectory()) {
                if (!file.mkdirs()) {
                    return;
                }
            }

            // Old thumbnails are deleted so that only this run's frames stay in the folder.
            File[] files = file.listFiles();
            if (files != null) {
                for (File tmp : files) {
                    //清理缓存
                    tmp.delete();
                }
            }
            // A final copy, so the anonymous listener below can use the path.
            final String cacheDirectory = cacheFilePath;

            // An extraction exception is printed and shown; thumbnails gathered before the failure
            // stay in the list.
            try {
                // The extractor receives the exit flag, so setting the flag can stop the pass.
                VideoRetriever.extractMedia(mSourceVideoPath, false, mExtractFrameExitAtomicFlag, new VideoRetriever.OnExtractorStateListener() {
                    // Time of the last kept frame in microseconds. It starts at 0, and while it is
                    // 0 the spacing check is skipped.
                    long lastExtractPresentTimeUS;

                    @Override
                    public void onFrameExtractFailed(String errMsg) {

                    }

                    @Override
                    public void onVideoInfoExtract(String path, final long duration, int rotation, int bitrate, int frameRate) {
                        // The exit flag is checked before the shared data is touched.
                        if (mExtractFrameExitAtomicFlag.get()) {
                            return;
                        }
                        // The existing instance is kept across runs, so a start and end chosen
                        // before a re-extract survive it.
                        if (mVideoProcessData == null) {
                            mVideoProcessData = new VideoProcessData();
                        }
                        mVideoProcessData.duration = duration;
                        // The duration text is shown on the UI thread as hh:mm:ss.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                long totalSecond = duration / 1000 / 1000;
                                long hour = totalSecond / 3600;
                                long sub_hour_second = totalSecond % 3600;
                                long minute = sub_hour_second / 60;
                                long second = sub_hour_second % 60;
                                String timeString = String.format("%02d:%02d:%02d", hour, minute, second);
                                mTotalPreviewDurationTextView.setText(timeString);
                            }
                        });
                    }

                    @Override
                    public void onFrameExtract(Bitmap frameData, long presentationTimeUs, boolean isKeyFrame) {
                        if (mExtractFrameExitAtomicFlag.get()) {
                            return;
                        }
                        // Keeps frames at least 250,000 µs apart. With the last kept frame at
                        // 1,000,000 µs, a frame at 1,200,000 is skipped and a frame at 1,250,000
                        // is kept.
                        if (lastExtractPresentTimeUS > 0 && presentationTimeUs - lastExtractPresentTimeUS < 250000) {
                            return;
                        }
                        lastExtractPresentTimeUS = presentationTimeUs;
                        // The cache file name is the source path's hash code followed by the frame
                        // time, so each kept frame gets its own file.
                        String fileName = cacheDirectory + "/" + mSourceVideoPath.hashCode() + "_" + presentationTimeUs;
                        BitmapUtil.saveBitmap(frameData, fileName);

                        // The list is only changed on the UI thread, so the frame record is handed
                        // over through a runnable.
                        VideoFrameData videoInfo = new VideoFrameData();
                        videoInfo.presentationTimeUs = presentationTimeUs;
                        videoInfo.frameFilePath = fileName;
                        FrameExtractRunnable frameExtractRunnable = new FrameExtractRunnable();
                        frameExtractRunnable.videoFrameData = videoInfo;

                        // Posts the frame record to the UI thread, where FrameExtractRunnable adds
                        // it to the list.
                        runOnUiThread(frameExtractRunnable);
                    }

                    @Override
                    public void onFinish() {
                        // Sets the flag first so that seek-bar releases can refresh the highlight
                        // from now on.
                        mExtractFrameFinishAtomicFlag.getAndSet(true);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the current start and end times, highlights the visible
                                // thumbnails in range and scrolls to the start.
                                long startSecond = mVideoProcessData.startPresentationTimeUS / 1000 / 1000;
                                long startHour = startSecond / 3600;
                                long start_sub_hour_second = startSecond % 3600;
                                long start_minute = start_sub_hour_second / 60;
                                long start_second = start_sub_hour_second % 60;
                                String startTimeString = String.format("%02d:%02d:%02d", startHour, start_minute, start_second);
                                mCurrentPreviewDurationTextView.setText(startTimeString);

                                // The -1 default for the end time is replaced with the full
                                // duration when no end has been chosen yet.
                                if (mVideoProcessData.endPresentationTimeUS <= 0) {
                                    mVideoProcessData.endPresentationTimeUS = mVideoProcessData.duration;
                                }
                                long endSecond = mVideoProcessData.endPresentationTimeUS / 1000 / 1000;
                                long endHour = endSecond / 3600;
                                long end_sub_hour_second = endSecond % 3600;
                                long end_minute = end_sub_hour_second / 60;
                                long end_second = end_sub_hour_second % 60;
                                String endTimeString = String.format("%02d:%02d:%02d", endHour, end_minute, end_second);
                                mTotalPreviewDurationTextView.setText(endTimeString);

                                //遍历更新当前时间段内容
                                int firstVisibleItemIndex = mPreviewThumbLinearLayoutManager.findFirstVisibleItemPosition();
                                // Same highlight pass as onProgressAfter, run once now that every
                                // thumbnail exists.
                                int lastVisibleItemIndex = mPreviewThumbLinearLayoutManager.findLastVisibleItemPosition();
                                for (int i = firstVisibleItemIndex; i <= lastVisibleItemIndex; ++i) {
                                    View itemView = mPreviewThumbRecyclerView.getChildAt(i - firstVisibleItemIndex);
                                    if (itemView == null) {
                                        continue;
                                    }
                                    PreviewThumbAdapter.PreviewThumbItemViewHolder itemViewHolder = (PreviewThumbAdapter.PreviewThumbItemViewHolder) mPreviewThumbRecyclerView.getChildViewHolder(itemView);
                                    if (itemViewHolder != null && itemViewHolder.data != null && itemViewHolder.data.presentationTimeUs >= mVideoProcessData.startPresentationTimeUS && itemViewHolder.data.presentationTimeUs <= mVideoProcessData.endPresentationTimeUS) {
                                        itemViewHolder.backgroundView.setVisibility(View.VISIBLE);
                                    } else {
                                        itemViewHolder.backgroundView.setVisibility(View.INVISIBLE);
                                    }
                                }

                                //定位到开始位置
                                for (int i = 0; i < mVideoFrameList.size(); ++i) {
                                    // Scrolls to the first thumbnail at or after the start time.
                                    VideoFrameData frameData = mVideoFrameList.get(i);
                                    if (frameData != null && frameData.presentationTimeUs >= mVideoProcessData.startPresentationTimeUS) {
                                        mPreviewThumbRecyclerView.smoothScrollToPosition(i);
                                        break;
                                    }
                                }
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(VideoWaterMarkEraseActivity.this, "视频解析失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Video duration and the chosen erase range, all in microseconds.
     */
    private class VideoProcessData {
        private long duration;
        private long startPresentationTimeUS;
        /**
         * -1 means no end has been chosen yet. onFinish replaces any value of 0 or less with the
         * duration.
         */
        private long endPresentationTimeUS = -1;
    }

    /**
     * One kept thumbnail: its time and the path of its saved bitmap file.
     */
    private class VideoFrameData {
        private long presentationTimeUs;
        private String frameFilePath;
    }

    /**
     * Gives each item the same space on its left and right, so two neighbours are separated by
     * twice the space.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        /**
         * Only horizontal offsets are set. Top and bottom are 0.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.top = 0;
            outRect.right = space;
            outRect.bottom = 0;
        }
    }

    /**
     * Runs on the UI thread to add one frame record to the list and tell the adapter.
     */
    private class FrameExtractRunnable implements Runnable {
        public VideoFrameData videoFrameData;

        @Override
        public void run() {
            // A null record is ignored.
            if (videoFrameData == null) {
                return;
            }
            mVideoFrameList.add(videoFrameData);
            // The first item triggers a full refresh. Later items are inserted at the last index,
            // for example at index 4 when the list reaches 5 items.
            if (mVideoFrameList.size() <= 1) {
                mPreviewThumbAdapter.notifyDataSetChanged();
            } else {
                mPreviewThumbAdapter.notifyItemInserted(mVideoFrameList.size() - 1);
            }

            // The first frame of each run is decoded into the large preview, so the user has an
            // image to place marks on.
            if (!mIsFirstVideoFrameGot && mVideoFrameList.size() > 0) {
                mIsFirstVideoFrameGot = true;
                VideoFrameData frameData = mVideoFrameList.get(0);
                ImageManager.getInstance().loadImage(frameData.frameFilePath, false, null, mPreviewImageDecodeListener);
            }
        }
    }

    //适配器中更新预览帧显示范围
    private class PreviewThumbAdapter extends RecyclerView.Adapter {
        /**
         * Sizes each item as a square whose sides equal the strip's height. This adapter sets the
         * highlight and loads the thumbnail bitmap asynchronously.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mark_erase_prev_thumb, parent, false);
            return new PreviewThumbItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PreviewThumbItemViewHolder itemViewHolder = (PreviewThumbItemViewHolder) holder;
            ViewGroup.LayoutParams lp = itemViewHolder.itemView.getLayoutParams();
            // The strip's current height is used as both width and height.
            int thumbWidth = mPreviewThumbRecyclerView.getHeight();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(thumbWidth, thumbWidth);
                itemViewHolder.itemView.setLayoutParams(lp);
            } else {
                lp.width = thumbWidth;
                lp.height = thumbWidth;
            }
            VideoFrameData data = mVideoFrameList.get(position);
            itemViewHolder.data = data;

            // Highlights frames inside the selected range, ends included. It reads
            // mVideoProcessData, which already exists once any frame has been added.
            if (data.presentationTimeUs >= mVideoProcessData.startPresentationTimeUS && data.presentationTimeUs <= mVideoProcessData.endPresentationTimeUS) {
                itemViewHolder.backgroundView.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.backgroundView.setVisibility(View.INVISIBLE);
            }

            // The holder reuses a single listener, so the previous request is released before this
            // position's file is loaded.
            ImageManager.getInstance().releaseImage(null, itemViewHolder.imageDecodeListener);
            ImageManager.getInstance().loadImage(data.frameFilePath, true, null, itemViewHolder.imageDecodeListener);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
            super.onViewRecycled(viewHolder);
            // Releases the recycled holder's image request through its listener.
            ImageManager.getInstance().releaseImage(null, ((PreviewThumbItemViewHolder) viewHolder).imageDecodeListener);
        }

        @Override
        public int getItemCount() {
            // Counts the frame records in the shared list.
            return mVideoFrameList == null ? 0 : mVideoFrameList.size();
        }

        /**
         * Holds the highlight view, the image view, the bound frame record and one decode listener
         * per holder.
         */
        private class PreviewThumbItemViewHolder extends RecyclerView.ViewHolder {
            private View backgroundView;
            private ImageView contentImageView;
            private VideoFrameData data;
            /**
             * Created once per holder and reused on every bind, so it can be passed to
             * releaseImage.
             */
            private ImageManager.OnImageStateChangeListener imageDecodeListener;

            public PreviewThumbItemViewHolder(View itemView) {
                super(itemView);
                backgroundView = itemView.findViewById(R.id.v_background);
                contentImageView = (ImageView) itemView.findViewById(R.id.iv_content);

                // Puts the decoded bitmap into this holder's image view.
                imageDecodeListener = new ImageManager.OnImageStateChangeListener() {
                    @Override
                    public void onDecodeSuccess(String path, Bitmap bitmap, Bitmap orientationBitmap, Object obj) {
                        contentImageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onDecodeFail(String path, String failMsg, Object obj) {

                    }
                };

                // Tapping a thumbnail shows that frame in the large preview and its time in the
                // current-time label.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data == null) {
                            return;
                        }
                        // A tap on the frame that is already selected does nothing.
                        if (mCurrentSelectFramePresentationTimeUS != data.presentationTimeUs) {
                            mCurrentSelectFramePresentationTimeUS = data.presentationTimeUs;
                        } else {
                            return;
                        }

                        // Formats the frame time as hh:mm:ss, the same way the seek bar does.
                        long currentSecond = data.presentationTimeUs / 1000 / 1000;
                        long currentHour = currentSecond / 3600;
                        long current_sub_hour_second = currentSecond % 3600;
                        long current_minute = current_sub_hour_second / 60;
                        long current_second = current_sub_hour_second % 60;
                        String currentTimeString = String.format("%02d:%02d:%02d", currentHour, current_minute, current_second);
                        mCurrentPreviewDurationTextView.setText(currentTimeString);
                        // Releases the large preview's previous image before decoding the tapped
                        // frame file.
                        ImageManager.getInstance().releaseImage(null, mPreviewImageDecodeListener);
                        ImageManager.getInstance().loadImage(data.frameFilePath, false, null, mPreviewImageDecodeListener);
                    }
                });
            }
        }
    }
}

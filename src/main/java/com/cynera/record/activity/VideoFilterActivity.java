/*
 * Lets the user choose a colour-matrix filter for a video, shows it on the video's first frame,
 * and renders a filtered copy of the video. The path extra read in initData starts RenderTask,
 * which pulls the first frame into the GPU image view and hands the path to the video view. The
 * horizontal list binds one thumbnail per filter style, each drawn from a shared demo bitmap
 * through getFilterBitmap. Tapping a thumbnail updates mCurrentFilterIndex and
 * mGPUImageViewCurrentFilter, which the action button then passes to VideoFilterComposer with a
 * temp output path. When composing finishes, the result opens in EditResultPreviewActivity, and a
 * save reply from it closes this screen with a result for the caller.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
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
import com.smit.mediaeditbase.RenderFilter;
import com.smit.mediaeditbase.filter.ColorMatrixFilter;
import com.smit.mediaeditbase.mediaplayer.MediaPlayer;
import com.smit.mediaeditbase.tool.ImageFilterTool;
import com.smit.mediaeditbase.view.GPUImageView;
import com.smit.mediaeditbase.view.VideoView;
import com.tino.tino_statusbar.StatusBarUtils;
import com.xteam.mediaedit.tool.VideoFilterComposer;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频滤镜
 */
public class VideoFilterActivity extends BaseActivity {

    /**
     * Intent extra key for the source video path; actionStart writes it and initData reads it.
     */
    public static final String KSourceFilePath = "source_file_Path";

    private FrameLayout mTitleBackFrameLayout;
    private TextView mDoActionTextView;

    private VideoView mPreviewVideoView;
    private GPUImageView mPreviewVideoFirstFrameImageView;
    private ImageView mPreviewVideoPlayImageView;

    private RecyclerView mFilterRecyclerView;
    private FilterAdapter mFilterAdapter;
    private LinearLayoutManager mFilterLinearLayoutManager;

    /**
     * Set only from the launching intent. When it stays null no first frame is loaded, but the
     * play and compose handlers still pass it on.
     */
    private String mVideoSourceFilePath;
    /**
     * Output path of the latest compose, a millisecond-stamped mp4 in the temp folder under the
     * app files dir; onDestroy deletes this file.
     */
    private String mTempFilePath;
    /**
     * Index of the selected filter. It starts at 0, the no-filter style, so the first item is
     * highlighted before any tap.
     */
    private int mCurrentFilterIndex;
    /**
     * Filter shown on the first frame and handed to the composer. It stays null until an item is
     * tapped or the action button fills it from mCurrentFilterIndex.
     */
    private RenderFilter mGPUImageViewCurrentFilter;
    /**
     * Replaced with a fresh flag for each compose; onDestroy sets whichever instance is current,
     * so the last compose started is asked to stop.
     */
    private AtomicBoolean mComposeInterruptAtomicFlag = new AtomicBoolean(false);
    /**
     * Created only after a compose starts successfully, then reused by later composes.
     */
    private CustomProgressDialog mComposeProcessingDialog;

    /**
     * 启动
     *
     * @param sourceFilePath 视频源路径
     */
    public static void actionStart(Activity activity, String sourceFilePath) {
        Intent intentTemp = new Intent(activity, VideoFilterActivity.class);
        intentTemp.putExtra(KSourceFilePath, sourceFilePath);
        // The caller gets a result on request code RESULT_CODE. This activity sets result RESULT_CLOSE only after
        // the preview page reports a save.
        activity.startActivityForResult(intentTemp, VideoChooseActivity.RESULT_CODE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_filter;
    }

    /**
     * Looks up the views and builds the adapter and layout manager; initData later attaches them
     * to the list.
     */
    @Override
    protected void initView() {
        // Uses a full-screen layout, with the status bar text not set to black.
        StatusBarUtils.setFullView(mContext).setTextBlack(false);
        mTitleBackFrameLayout = findViewById(R.id.fl_title_back);
        mDoActionTextView = findViewById(R.id.tv_title_action);
        mPreviewVideoView = findViewById(R.id.vv_preview_video);
        mPreviewVideoFirstFrameImageView = findViewById(R.id.gpuiv_video_first_frame);
        mPreviewVideoPlayImageView = findViewById(R.id.iv_preview_video_play);
        mFilterRecyclerView = findViewById(R.id.rcv_filter);
        // Built once; its constructor decodes the demo bitmap that every thumbnail is rendered
        // from.
        if (mFilterAdapter == null) {
            mFilterAdapter = new FilterAdapter();
        }
        // Horizontal list in normal order.
        mFilterLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    // Any exception thrown while laying out children is printed and swallowed, so
                    // a failed layout pass leaves the list as it is instead of ending the
                    // activity.
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Parcelable onSaveInstanceState() {
                // Returning null saves no layout state, so the scroll position is not restored
                // when the activity is recreated.
                return null;
            }
        };
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(KSourceFilePath)) {
                mVideoSourceFilePath = intent.getStringExtra(KSourceFilePath); //视频源文件路径
            }
        }
        if (mVideoSourceFilePath != null) {
            // The first-frame task runs only when a path was supplied; on success it also sets the
            // same path on the video view.
            new RenderTask(mPreviewVideoFirstFrameImageView, mPreviewVideoView).execute(mVideoSourceFilePath);
        }
        // Use a LinearLayoutManager
        mFilterLinearLayoutManager.setInitialPrefetchItemCount(0);
        // Prefetch is off and the view cache size is 0 (below). Items that leave the screen are
        // rebound when they come back, and each bind starts a new LoadRenderTask that renders its
        // thumbnail again.
        mFilterLinearLayoutManager.setItemPrefetchEnabled(false);
        mFilterRecyclerView.setLayoutManager(mFilterLinearLayoutManager);
        // Specify an mAdapter
        mFilterRecyclerView.setAdapter(mFilterAdapter);
        mFilterRecyclerView.setItemViewCacheSize(0);
    }

    @Override
    protected void initEvent() {
        // Back finishes without setting a result, so the caller receives none from this screen.
        mTitleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); //退出滤镜界面
            }
        });

        mPreviewVideoPlayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A paused player resumes in place. Otherwise the source is set again and playback
                // is started anew, with a toast if start returns false. That branch leaves hiding
                // the overlays to onPlayStart.
                if (mPreviewVideoView.canResume()) {
                    if (mPreviewVideoPlayImageView != null) {
                        mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
                    }
                    setFirstFrameImageView(View.INVISIBLE);
                    mPreviewVideoView.resume();
                } else {
                    mPreviewVideoView.setDataSource(mVideoSourceFilePath);
                    if (!mPreviewVideoView.start()) {
                        Toast.makeText(VideoFilterActivity.this, "开始播放失败！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Keeps the two overlays in step with playback. Start and resume hide the play button.
        // Pause shows only the play button and leaves the first-frame image hidden. Interrupt and
        // finish show both again.
        mPreviewVideoView.setPlayStateListener(new MediaPlayer.OnPlayStateListener() {
            @Override
            public void onPlayStart(String filePath) {
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
                setFirstFrameImageView(View.INVISIBLE);
            }

            // Position updates are ignored; nothing in the UI tracks progress.
            @Override
            public void onPlaying(String filePath, long ptsUs, final long currentPosMs) {

            }

            @Override
            public void onPlayPaused(String filePath) {
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayResumed(String filePath) {
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onInterrupt(String mediaPath, Exception e) {
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                setFirstFrameImageView(View.VISIBLE);
            }

            @Override
            public void onPlayFinished(String filePath) {
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                setFirstFrameImageView(View.VISIBLE);
            }
        });

        mDoActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops playback and shows the overlays, so the preview is idle and the first
                // frame is visible while composing runs.
                mPreviewVideoView.stop();
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
                setFirstFrameImageView(View.VISIBLE);
                // Each compose writes a new file named by the current milliseconds, in the temp
                // folder under the app's files dir.
                mTempFilePath = getFilesDir()
                        .getPath() + "/temp/" + System.currentTimeMillis() + ".mp4";
                File parentFile = new File(mTempFilePath).getParentFile();
                // Every file already in the temp folder is deleted first, so earlier outputs do
                // not pile up. A missing folder is skipped, and nothing here creates it.
                if (parentFile.exists() && parentFile.isDirectory()) {
                    File[] files = parentFile.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                }
                // A new composer per click; the interrupt callback reads its error text through
                // this same instance.
                final VideoFilterComposer videoFilterComposer = new VideoFilterComposer();
                //开始视频合成
                mComposeInterruptAtomicFlag = new AtomicBoolean(false);
                // The filter is released from the preview before the composer uses it. Every
                // outcome (interrupt, finish, or failed start) sets it back on the first frame
                // view. With no item tapped yet, the current item's filter is used.
                if (mGPUImageViewCurrentFilter == null) {
                    mGPUImageViewCurrentFilter = getFilter(mCurrentFilterIndex);
                }
                mGPUImageViewCurrentFilter.release();
                // Returns whether composing started. The fourth argument is null and quality is
                // normal. The flag passed here is the instance onDestroy sets to stop this
                // compose.
                boolean success = videoFilterComposer.start(mVideoSourceFilePath,
                        mTempFilePath,
                        mGPUImageViewCurrentFilter,
                        null,
                        VideoFilterComposer.EComposeQualityType.EQualityNormal,
                        mComposeInterruptAtomicFlag,
                        new VideoFilterComposer.OnComposerStateListener() {
                            @Override
                            public void onProgress(String inputFilePath,
                                                   String outputFilePath,
                                                   final int progress) {
                                // Each callback posts its work to the UI thread before touching
                                // the dialog, the first-frame view or a toast.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The dialog may be null here because it is created only
                                        // after start returns true.
                                        if (mComposeProcessingDialog != null) {
                                            // %2d pads to two characters, so progress 5 shows as "
                                            // 5/100" and 42 shows as "42/100".
                                            String content = String.format("正在处理\n进度：%2d/100\n请耐心等待~",
                                                    progress);
                                            mComposeProcessingDialog.setContent(content);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onInterrupt(final String inputFilePath, final String outputFilePath) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mComposeProcessingDialog != null) {
                                            // Shows the composer's error text for the input path
                                            // and turns the dialog into a message with a "关闭"
                                            // action. The action hides its own button and
                                            // dismisses the dialog.
                                            String error = videoFilterComposer.getError(inputFilePath);
                                            mComposeProcessingDialog.setContent(error);
                                            mComposeProcessingDialog.setActionName("关闭");
                                            mComposeProcessingDialog.setActionVisible(true);
                                            mComposeProcessingDialog
                                                    .setActionClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            mComposeProcessingDialog
                                                                    .setActionVisible(false);
                                                            mComposeProcessingDialog.dismiss();
                                                        }
                                                    });
                                        }
                                        mPreviewVideoFirstFrameImageView.setFilter(mGPUImageViewCurrentFilter);
                                        Toast.makeText(VideoFilterActivity.this,
                                                "制作失败！",
                                                Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                });
                            }

                            @Override
                            public void onFinish(final String inputFilePath,
                                                 final String outputFilePath,
                                                 final long compositeMillisecond) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mComposeProcessingDialog != null) {
                                            mComposeProcessingDialog.dismiss();
                                        }
                                        mPreviewVideoFirstFrameImageView.setFilter(mGPUImageViewCurrentFilter);
                                        // The save target is a date-time-named mp4 in the filter
                                        // folder of the external cache. It is passed to the
                                        // preview page together with the composed temp output.
                                        String filterSaveDirPath = getExternalCacheDir().getPath() + "/filter";
                                        String saveFilePath = filterSaveDirPath +
                                                "/" +
                                                Utils.formatDateTime(System.currentTimeMillis()) +
                                                ".mp4";
                                        // Request code KPreviewResultRequestCode is not checked in onActivityResult, so
                                        // any returning child's data is inspected.
                                        EditResultPreviewActivity.actionStartForResult(
                                                VideoFilterActivity.this,
                                                outputFilePath,
                                                saveFilePath,
                                                EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare,
                                                true,
                                                "预览效果", "再次编辑", EditResultPreviewActivity.KPreviewResultRequestCode);
                                    }
                                });
                            }

                            @Override
                            public boolean onFrameBitmapProcess(String inputFilePath,
                                                                String outputFilePath,
                                                                Canvas outputFrameCanvas,
                                                                long currentPosUs,
                                                                Object processListenerData) {
                                // Draws nothing on the output canvas and returns false for every
                                // frame.
                                return false;
                            }
                        });
                // On success the dialog is created once, or dismissed and reset to the starting
                // text when reused, then shown.
                if (success) {
                    if (mComposeProcessingDialog == null) {
                        mComposeProcessingDialog = new CustomProgressDialog(VideoFilterActivity.this);
                    } else {
                        mComposeProcessingDialog.dismiss();
                    }
                    mComposeProcessingDialog.setContent("正在处理\n请耐心等待~");
                    mComposeProcessingDialog.show();
                } else {
                    // A failed start gets the released filter set back on the first-frame view and
                    // shows a failure toast; no dialog appears.
                    mPreviewVideoFirstFrameImageView.setFilter(mGPUImageViewCurrentFilter);
                    Toast.makeText(VideoFilterActivity.this,
                            "制作失败！",
                            Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    /**
     * 设置预览第一帧的可见性
     */
    private void setFirstFrameImageView(int visibility) {
        // Null-checked because callbacks and lifecycle methods call it without checking the view.
        if (mPreviewVideoFirstFrameImageView != null) {
            mPreviewVideoFirstFrameImageView.setVisibility(visibility);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only a video that is playing and can be paused. Both overlays are shown either
        // way, matching the paused state that onResume checks.
        if (mPreviewVideoView.isPlaying()) {
            if (mPreviewVideoView.canPause()) {
                mPreviewVideoView.pause();
            }
        }
        if (mPreviewVideoPlayImageView != null) {
            mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
        }
        setFirstFrameImageView(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A video paused in onPause resumes here with the overlays hidden. Otherwise both overlays
        // stay visible until the play button is tapped.
        if (mPreviewVideoView.canResume()) {
            if (mPreviewVideoPlayImageView != null) {
                mPreviewVideoPlayImageView.setVisibility(View.INVISIBLE);
            }
            setFirstFrameImageView(View.INVISIBLE);
            mPreviewVideoView.resume();
        } else {
            if (mPreviewVideoPlayImageView != null) {
                mPreviewVideoPlayImageView.setVisibility(View.VISIBLE);
            }
            setFirstFrameImageView(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: dismiss the dialog, flag any running compose to stop, destroy both
        // views, release the shared thumbnail renderer, then delete the last temp output.
        if (mComposeProcessingDialog != null) {
            mComposeProcessingDialog.dismiss();
        }
        // Sets the current flag to true; the old value returned is ignored.
        mComposeInterruptAtomicFlag.getAndSet(true);
        mPreviewVideoView.destroy();
        mPreviewVideoFirstFrameImageView.destroy();
        if (mImageFilterTool != null) {
            mImageFilterTool.release();
        }
        if (mTempFilePath != null) {
            File file = new File(mTempFilePath);
            file.delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child page that returns no data leaves this screen unchanged.
        if (data == null) {
            return;
        }
        String previewResult = data.getStringExtra("preview_result");
        if (previewResult != null) {
            // Only the preview page's save reply closes this screen, passing result RESULT_CLOSE back to
            // the caller.
            if (previewResult.equals("preview_result_save_click")) {
                setResult(VideoChooseActivity.RESULT_CLOSE); //收到子页面的回复后，回复上一个页面
                finish();
            }
        }
    }

    /**
     * 加载滤镜渲染任务
     */
    private class LoadRenderTask extends AsyncTask<Integer, Void, RenderFilter> {

        /**
         * Called on the UI thread from onPostExecute with the loaded filter.
         */
        private Listener mListener;

        /**
         * 加载滤镜渲染任务
         *
         * @param listener 加载完成的监听器
         */
        public LoadRenderTask(Listener listener) {
            mListener = listener;
        }

        @Override
        protected RenderFilter doInBackground(Integer... params) {
            // Without an index nothing is built. getFilter itself never returns null, so
            // onPostExecute skips only this case.
            if (params == null || params.length < 1) {
                return null;
            }
            // Only building the filter object happens off the UI thread. The thumbnail render
            // happens afterwards in the listener, on the UI thread.
            return getFilter(params[0]);
        }

        @Override
        protected void onPostExecute(RenderFilter renderFilter) {
            super.onPostExecute(renderFilter);
            if (renderFilter == null) {
                return;
            }
            mListener.onSuccess(renderFilter);
        }
    }

    /**
     * 加载渲染监听器
     */
    private interface Listener {
        void onSuccess(RenderFilter renderFilter);
    }

    /**
     * Takes the video's first frame on a background thread, then, on the UI thread, shows it and
     * sets the video source.
     */
    private class RenderTask extends AsyncTask<String, Void, Bitmap> {
        //视频
        private VideoView videoView;
        //第一帧预览
        private GPUImageView gpuImageView;

        public RenderTask(GPUImageView gpuImageView, VideoView videoView) {
            this.gpuImageView = gpuImageView;
            this.videoView = videoView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // A missing or null path returns null, which onPostExecute treats as nothing to show.
            if (params == null || params.length < 1 || params[0] == null) {
                return null;
            }
            //获取第一帧
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            // The finally releases the retriever whether the frame is returned or setDataSource
            // throws; a failure in release is only printed.
            try {
                //根据文件路径设置数据源
                mmr.setDataSource(params[0]);
                //获得第一帧图片
                return mmr.getFrameAtTime(0);
            } finally {
                try {
                    mmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // With no frame, the video view gets no data source here either; the play button's
            // start branch sets it instead.
            if (bitmap == null) {
                return;
            }
            gpuImageView.setSourceBitmap(bitmap);//设置第一帧
            // Uses the activity field rather than the task's parameter; when launched from
            // initData both hold the same path.
            videoView.setDataSource(mVideoSourceFilePath);//设置视频路径
        }
    }

    /**
     * 滤镜适配器
     */
    private class FilterAdapter extends RecyclerView.Adapter {

        /**
         * Decoded once and used as the source for every thumbnail. All thumbnails therefore share
         * one size, which matches the ImageFilterTool sized from the first of them.
         */
        private Bitmap mFilterDemoBitmap;

        public FilterAdapter() {
            mFilterDemoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_filter);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_thumb, parent, false);
            return new PreviewThumbItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            final PreviewThumbItemViewHolder holder = (PreviewThumbItemViewHolder) viewHolder;

            // Only the item at mCurrentFilterIndex shows its background highlight; every other
            // item hides it.
            if (mCurrentFilterIndex == position) {
                holder.backgroundView.setVisibility(View.VISIBLE);
            } else {
                holder.backgroundView.setVisibility(View.INVISIBLE);
            }

            // The click listener reads holder.position, so it is set again on every bind for a
            // reused holder.
            holder.position = position;
            String title = getTitle(holder.position);
            holder.titleTextView.setText(title);
            // Each bind starts one task. On success the holder keeps the filter and its rendered
            // bitmap, and the image view shows that bitmap.
            new LoadRenderTask(new Listener() {
                @Override
                public void onSuccess(RenderFilter renderFilter) {
                    holder.mGPUImageViewFilter = renderFilter;
                    holder.filterDemoBitmap = getFilterBitmap(mFilterDemoBitmap, renderFilter);
                    holder.contentImageView.setImageBitmap(holder.filterDemoBitmap);
                }
            }).execute(position);
        }

        @Override
        public int getItemCount() {
            // Item count is the number of EColorStyle constants; getFilter and getTitle map
            // indices 0 to 8 to styles and titles.
            return ColorMatrixFilter.EColorStyle.values().length;
        }

        private class PreviewThumbItemViewHolder extends RecyclerView.ViewHolder {
            private Bitmap filterDemoBitmap;

            /**
             * Adapter position of the bound item, set in onBindViewHolder and read by the click
             * listener.
             */
            private int position;
            /**
             * Filter loaded for this thumbnail; the click listener builds a new filter with
             * getFilter instead of using this one.
             */
            private RenderFilter mGPUImageViewFilter;
            private View backgroundView;
            private ImageView contentImageView;
            private TextView titleTextView;

            public PreviewThumbItemViewHolder(View itemView) {
                super(itemView);
                backgroundView = itemView.findViewById(R.id.v_background);
                contentImageView = itemView.findViewById(R.id.iv_content);
                titleTextView = itemView.findViewById(R.id.tv_title);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the item that is already selected does nothing.
                        if (mCurrentFilterIndex == position) {
                            return;
                        }
                        final int previousFilterIndex = mCurrentFilterIndex;
                        mCurrentFilterIndex = position;
                        // The filter is built on the UI thread during the click, replacing the one
                        // the composer would use.
                        mGPUImageViewCurrentFilter = getFilter(position);
                        // The thread only posts a runnable back to the UI thread, so the preview
                        // filter and the redraw run there after the click returns. For example,
                        // moving from item 0 to 3 rebinds items 0 and 3, hiding the highlight on 0
                        // and showing it on 3.
                        new Thread() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPreviewVideoFirstFrameImageView.setFilter(mGPUImageViewCurrentFilter);
                                        notifyItemChanged(previousFilterIndex);
                                        notifyItemChanged(position);
                                    }
                                });
                            }
                        }.start();
                    }
                });
            }
        }
    }

    /**
     * Shared thumbnail renderer. getFilterBitmap creates it on first use at the demo bitmap's
     * size, and onDestroy releases it.
     */
    private ImageFilterTool mImageFilterTool;

    /**
     * 获取渲染滤镜
     *
     * @param styleIndex 滤镜
     */
    private ColorMatrixFilter getFilter(int styleIndex) {
        // Each call returns a new filter instance.
        ColorMatrixFilter filter = new ColorMatrixFilter();
        // Indices 0 to 8 each select one style, in the same order as getTitle. Any other index
        // returns the filter without a setColorStyle call.
        switch (styleIndex) {
            case 0://原图
                filter.setColorStyle(ColorMatrixFilter.EColorStyle.EStyleNone);
                break;
            case 1://黑白
                filter.setColorStyle(ColorMatrixFilter.EColorStyle.EStyleHeibai);
                break;
            case 2://怀旧
                filter.setColorStyle(ColorMatrixFilter.EColorStyle.EStyleHuaijiu);
                break;
            case 3://哥特
                filter.setColorStyle(ColorMatrixFilter.EColorStyle.EStyleGete);
                break;
            case 4://淡雅
                filter.setColorStyle(ColorMatrixFilter.EColorStyle.EStyleDanya);
                break;
            case 5://蓝调
                filter.setColorStyle(ColorMatrixFilter.EColorStyle.EStyleLandiao);
                break;
            case 6://光晕
                filter.setColorStyle(ColorMatrixFilter.EColorStyle.EStyleGuangyun);
                break;
            case 7://梦幻
                filter.setColorStyle(ColorMatrixFilter.EColorStyle.EStyleMenghuan);
                break;
            case 8://酒红
                filter.setColorStyle(ColorMatrixFilter.EColorStyle.EStyleJiuhong);
                break;
            default:
                break;
        }
        return filter;
    }

    /**
     * 获取滤镜渲染后的位图
     *
     * @param bitmap 图片位图
     * @param filter 滤镜
     */
    private Bitmap getFilterBitmap(final Bitmap bitmap, RenderFilter filter) {
        // A null filter returns the input bitmap itself, unrendered.
        if (filter == null) {
            return bitmap;
        }

        // Created once with the first bitmap's width and height; later calls reuse it at that
        // size.
        if (mImageFilterTool == null) {
            mImageFilterTool = new ImageFilterTool(bitmap.getWidth(), bitmap.getHeight());
        }
        // The listener is replaced on each call, so the draw pass paints the current bitmap at
        // (0,0).
        mImageFilterTool.setOnDrawListener(new ImageFilterTool.OnDrawListener() {
            @Override
            public boolean onDraw(Canvas drawCanvas) {
                drawCanvas.drawBitmap(bitmap, 0, 0, null);
                return true;
            }
        });
        // Sets the filter, then locks the context, redraws and reads the image, and unlocks, so
        // the render and the read both happen while the context is locked.
        mImageFilterTool.setFilter(filter);
        mImageFilterTool.lockCurrentContext();
        mImageFilterTool.invalidate();
        Bitmap outBitmap = mImageFilterTool.getImage(null);
        mImageFilterTool.unlockCurrentContext();
        return outBitmap;
    }

    /**
     * 获取滤镜名称
     */
    private String getTitle(int index) {
        // Titles follow the same 0 to 8 order as getFilter, so each thumbnail's label matches its
        // style.
        String filterTitle = "";
        switch (index) {
            case 0:
                filterTitle = "原图";
                break;
            case 1:
                filterTitle = "黑白";
                break;
            case 2:
                filterTitle = "怀旧";
                break;
            case 3:
                filterTitle = "哥特";
                break;
            case 4:
                filterTitle = "淡雅";
                break;
            case 5:
                filterTitle = "蓝调";
                break;
            case 6:
                filterTitle = "光晕";
                break;
            case 7:
                filterTitle = "梦幻";
                break;
            case 8:
                filterTitle = "酒红";
                break;
        }
        return filterTitle;
    }
}

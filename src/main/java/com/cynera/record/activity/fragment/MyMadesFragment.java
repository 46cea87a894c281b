/*
 * Lists the saved media records of one kind, video or photo as set through setIsVideo, in a
 * three-column grid of square thumbnails, with an advert banner above. Records come from LitePal's
 * MediaData table. refreshMediaData reloads them into mMediaDataList, which the adapter reads
 * directly; it runs on initData, onResume, when the page becomes visible, and 300 ms after an
 * EvtVideoEdit event stores a new file. A delete mode is switched from outside through
 * setIsDeleteMode and selectAll: taps then toggle each record's isSelected flag, and the delete
 * text removes the selected records and files after confirmation and notifies an
 * OnDeleteStateListener. Outside delete mode, a tap on a video opens VideoPlayerActivity for a
 * result, and a deletion reported back removes that row.
 */
package com.cynera.record.activity.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.green.mainlibrary.app.BaseFragment;
import com.green.mainlibrary.info.PackageUtilLib;
import com.cynera.record.R;
import com.cynera.record.activity.VIPCenterActivity;
import com.cynera.record.activity.VideoPlayerActivity;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.MediaData;
import com.cynera.record.lib.RoundedCornersTransformation;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.smit.mediaeditbase.FileManager;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.BannerImageInfo;
import com.stx.xhb.xbanner.entity.LocalImageInfo;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;
import com.norbelia.screenrec.evt.EvtVideoEdit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class MyMadesFragment extends BaseFragment {

    private RecyclerView mContentRecyclerView;
    private MediaFileAdapter mContentAdapter;
    private GridLayoutManager mContentGridLayoutManager;
    /**
     * Picks which records the query returns, as isVideo "1" or "0"; it is read at every refresh,
     * so a change applies from the next one.
     */
    private boolean mIsVideo;
    /**
     * Read by onBindViewHolder, the cell click handler and selectAll, so off-screen cells pick up
     * the mode when they are bound.
     */
    private boolean mIsDeleteMode;
    private TextView mDeleteTextView;

    /**
     * Used for the grid span, the cell width and the spacing decoration's first row.
     */
    private static final int KColumnCount = 3;
    /**
     * Gap in pixels, used as the left, right and top offsets of each cell and subtracted when
     * sizing cells.
     */
    private static final int KItemSpace = 10;

    private LinearLayout mEmptyNoteLinearLayout;
    private XBanner homeBanner;

    /**
     * Backing list of the adapter; a refresh clears and refills it in place.
     */
    private List<MediaData> mMediaDataList = new ArrayList<>();
    /**
     * Position of the video last opened for playback, or -1 when none; onActivityResult removes
     * that row when the player reports a deletion.
     */
    private int mCurrentPlayItemIndex = -1;
    private int mPreviewType = -1;

    /**
     * Notified after the user confirms a bulk delete.
     */
    private OnDeleteStateListener mOnDeleteModeChangeListener;

    public void setOnDeleteModeChangeListener(OnDeleteStateListener onDeleteModeChangeListener) {
        mOnDeleteModeChangeListener = onDeleteModeChangeListener;
    }

    public void setIsVideo(boolean isVideo) {
        mIsVideo = isVideo;
    }

    /**
     * Leaving delete mode clears every selection, so the next entry starts with nothing selected.
     * Only cells now on screen are redrawn here; the rest follow the flag when they are bound.
     */
    public void setIsDeleteMode(boolean isDeleteMode) {
        mIsDeleteMode = isDeleteMode;
        if (mIsDeleteMode) {
            if (mDeleteTextView != null)
                mDeleteTextView.setVisibility(View.VISIBLE);
        } else {
            for (MediaData mediaData : mMediaDataList) {
                if (mediaData == null)
                    continue;
                mediaData.isSelected = false;
            }
            if (mDeleteTextView != null)
                mDeleteTextView.setVisibility(View.GONE);
        }

        // Before initView runs these are null, so only the flag and the selections change.
        if (mContentGridLayoutManager == null || mContentRecyclerView == null)
            return;

        int firstVisibleItem = mContentGridLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = mContentGridLayoutManager.findLastVisibleItemPosition();

        // Visible positions map to children by their offset from the first visible one: with first
        // visible 6, position 8 is child 2. On an empty grid both positions are -1, so child 0 is
        // null and skipped.
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View view = mContentRecyclerView.getChildAt(i - firstVisibleItem);
            if (view == null)
                continue;

            if (mContentRecyclerView.getChildViewHolder(view) == null)
                continue;

            MediaFileAdapter.MediaItemViewHolder mediaItemViewHolder = (MediaFileAdapter.MediaItemViewHolder) mContentRecyclerView.getChildViewHolder(view);
            if (mIsDeleteMode) {
                mediaItemViewHolder.actionImageView.setVisibility(View.VISIBLE);
                mediaItemViewHolder.actionImageView.setImageResource(R.mipmap.icon_zhifu_weixuan);
            } else mediaItemViewHolder.actionImageView.setVisibility(View.INVISIBLE);
        }

    }

    public boolean getIsDeleteMode() {
        return mIsDeleteMode;
    }

    /**
     * Does nothing outside delete mode. It sets the flag on every record, then redraws the visible
     * cells' icons from each holder's own record.
     */
    public void selectAll(boolean isAll) {
        if (!mIsDeleteMode)
            return;

        for (int i = mMediaDataList.size() - 1; i >= 0; i--) {
            MediaData mediaData = mMediaDataList.get(i);
            if (mediaData == null)
                continue;

            mediaData.isSelected = isAll;
        }

        if (mContentGridLayoutManager == null || mContentRecyclerView == null)
            return;

        int firstVisibleItem = mContentGridLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = mContentGridLayoutManager.findLastVisibleItemPosition();

        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View view = mContentRecyclerView.getChildAt(i - firstVisibleItem);
            if (view == null)
                continue;

            if (mContentRecyclerView.getChildViewHolder(view) == null)
                continue;

            MediaFileAdapter.MediaItemViewHolder mediaItemViewHolder = (MediaFileAdapter.MediaItemViewHolder) mContentRecyclerView.getChildViewHolder(view);
            if (mediaItemViewHolder.mediaData != null && mediaItemViewHolder.mediaData.isSelected) {
                mediaItemViewHolder.actionImageView.setImageResource(R.mipmap.icon_xiaoguoxuanzhong);
            } else {
                mediaItemViewHolder.actionImageView.setImageResource(R.mipmap.icon_zhifu_weixuan);
            }
        }
    }


    /**
     * EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void initView(View rootView) {

        EventBus.getDefault().register(this);
        homeBanner = rootView.findViewById(R.id.home_banner);
        mEmptyNoteLinearLayout = rootView.findViewById(R.id.ll_empty_note);
        mContentRecyclerView = rootView.findViewById(R.id.rcv_my_mades);
        mDeleteTextView = rootView.findViewById(R.id.tv_delete);
        // Applies a delete mode that may have been set before the view existed.
        if (mIsDeleteMode)
            mDeleteTextView.setVisibility(View.VISIBLE);
        else mDeleteTextView.setVisibility(View.GONE);

        mContentGridLayoutManager = new GridLayoutManager(getContext(), KColumnCount);
        mContentRecyclerView.setLayoutManager(mContentGridLayoutManager);

        // Adds the gap on both sides of each cell and above every row but the first.
        mContentRecyclerView.addItemDecoration(new SpacesItemDecorationVertical(KItemSpace));


        mContentAdapter = new MediaFileAdapter();
        mContentRecyclerView.setAdapter(mContentAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_mades;
    }

    /**
     * The banner is filled with the local image at once. When the reply holds adverts, the cached
     * AdvertModel rows are replaced and the banner is rebuilt from them. An empty reply leaves
     * both as they are.
     */
    @Override
    protected void initData() {


        MethodsRequest.updateAdvert(PackageUtilLib.getInstance().getPackageName(), new BaseObserver<BaseEntity<List<AdvertModel>>>() {
            @Override
            public void onNext(BaseEntity<List<AdvertModel>> responseData) {
                if (responseData != null && responseData.getData() != null && responseData.getData().size() > 0) {
                    // A failed delete or save is ignored, so the banner is still rebuilt from the
                    // reply.
                    try {
                        LitePal.deleteAll(AdvertModel.class);
                    } catch (Exception e) {
                    }
                    try {
                        LitePal.saveAll(responseData.getData());
                    } catch (Exception e) {
                    }
                    showAdvertModel(responseData.getData());
                }
            }
        });

        showAdvertModel(null);
        refreshMediaData();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMediaData();
    }

    /**
     * Refreshes when the page becomes visible while already resumed, since onResume does not run
     * again then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleToUser) {
            refreshMediaData();
        }
    }

    private void refreshMediaData() {
        // Only records with timeMillis > 0 of this page's kind (video or photo), newest first. When
        // nothing is found, only the empty note is shown and the current list and adapter are left
        // as they are.
        List<MediaData> storedMediaDataList = LitePal.where("timeMillis>? and isVideo=?", "0", mIsVideo ? "1" : "0").order("timeMillis desc").find(MediaData.class);
        if (storedMediaDataList != null && storedMediaDataList.size() > 0) {
            mEmptyNoteLinearLayout.setVisibility(View.INVISIBLE);

            mMediaDataList.clear();
            mMediaDataList.addAll(storedMediaDataList);
            // A full rebind also applies the current delete mode to every cell.
            mContentAdapter.notifyDataSetChanged();
        } else {
            mEmptyNoteLinearLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initEvent() {
        mDeleteTextView.setOnClickListener(v -> {
            // With an empty list nothing happens. With items but no selection, the dialog still
            // opens, removes nothing and still calls onDeleted.
            if (mMediaDataList == null || mMediaDataList.size() <= 0)
                return;

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("是否删除确认删除所选作品");
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    List<MediaData> needRemoveList = new ArrayList<>();
                    // Going from the last index down means each removal notice leaves the
                    // positions of the lower items, not yet visited, unchanged.
                    for (int j = mMediaDataList.size() - 1; j >= 0; j--) {
                        MediaData mediaData = mMediaDataList.get(j);
                        if (mediaData == null || !mediaData.isSelected)
                            continue;

                        // Each selected record and its file are deleted at once. The confirmation
                        // above is the only guard.
                        mContentAdapter.notifyItemRemoved(j);
                        mediaData.delete();
                        FileUtils.delete(mediaData.filePath);

                        needRemoveList.add(mediaData);
                    }

                    // The list is trimmed only after the loop, so the indices used inside it stay
                    // valid.
                    mMediaDataList.removeAll(needRemoveList);

                    if (mOnDeleteModeChangeListener != null) {
                        mOnDeleteModeChangeListener.onDeleted();
                    }
                }
            });
            builder.setNegativeButton("否", null);
            // Only the two buttons close the dialog; choosing no keeps the selections.
            builder.setCancelable(false);
            builder.show();
        });
    }

    /**
     * Sets the click and image loaders, then the pages. Server adverts go to
     * AdvertUtils.clickAdvert. The local image opens VIPCenterActivity.
     */
    private void showAdvertModel(List<AdvertModel> advertModelList) {
        //设置广告
        homeBanner.setOnItemClickListener((banner, model, view, position) -> {
            //跳转
            if (model instanceof BannerImageInfo) {
                AdvertModel advertModel = (AdvertModel) ((BannerImageInfo) model).getXBannerUrl();
                AdvertUtils.clickAdvert(mContext, advertModel);
            } else if (model instanceof LocalImageInfo) {
                startActivity(new Intent(getContext(), VIPCenterActivity.class));
            }
        });
        // Local to this call, so each advert is reported shown through AdvertUtils.showAdvert once
        // per banner setup, however often the loader runs for its page.
        List<AdvertModel> showAds = new ArrayList<>();
        homeBanner.loadImage((banner, model, view, position) -> {
            ImageView imageView = (ImageView) view;
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (model instanceof BannerImageInfo) {
                AdvertModel advertModel = (AdvertModel) ((BannerImageInfo) model).getXBannerUrl();
                // The advert's first parameter is loaded as the page image.
                Glide.with(view.getContext())
                        .load(advertModel.getAdvert_param_0())
                        .into(imageView);
                if (!showAds.contains(advertModel)) {
                    showAds.add(advertModel);
                    AdvertUtils.showAdvert(mContext, advertModel, imageView);
                }
            } else if (model instanceof LocalImageInfo) {
                int resId = ((LocalImageInfo) model).getXBannerUrl();
                Glide.with(view.getContext())
                        .load(resId)
                        .into(imageView);
            }
        });

        // Only adverts whose location is "banner" become pages. If there are none, or the list is
        // null or empty, a single local image page is shown.
        if (advertModelList != null && advertModelList.size() > 0) {
            List<BannerImageInfo> bannerImageInfoList = new ArrayList<>();
            for (AdvertModel advertModel : advertModelList) {
                if (advertModel.getAdvert_location() == null || !advertModel.getAdvert_location().equals("banner"))
                    continue;
                bannerImageInfoList.add(new BannerImageInfo(advertModel));
            }
            if (bannerImageInfoList.size() > 0) {
                homeBanner.setBannerData(bannerImageInfoList);
            } else {
                List<LocalImageInfo> localImagePages = new ArrayList<>();
                localImagePages.add(new LocalImageInfo(R.mipmap.image_zuopinji_banner));
                homeBanner.setBannerData(localImagePages);
            }
        } else {
            List<LocalImageInfo> localImagePages = new ArrayList<>();
            localImagePages.add(new LocalImageInfo(R.mipmap.image_zuopinji_banner));
            homeBanner.setBannerData(localImagePages);
        }
        homeBanner.startAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The request code is not checked: any result carrying is_play_delete true removes the row at
     * mCurrentPlayItemIndex.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;

        boolean isDelete = data.getBooleanExtra("is_play_delete", false);
        if (isDelete) {
            if (mCurrentPlayItemIndex >= 0) {
                mMediaDataList.remove(mCurrentPlayItemIndex);
                mContentAdapter.notifyItemRemoved(mCurrentPlayItemIndex);
                // Reset so a second result cannot remove another row.
                mCurrentPlayItemIndex = -1;
            }
        }
    }

    /**
     * Delivered on the main thread. Paths that are missing or are not regular files are ignored.
     * The record is saved whatever this page's kind is; the refresh filter decides whether it
     * shows here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvtVideoEdit(EvtVideoEdit evtVideoEdit) {
        if (!FileUtils.isFileExists(evtVideoEdit.getFilePath()))
            return;
        File file = new File(evtVideoEdit.getFilePath());
        if (!file.exists() || !file.isFile())
            return;
        saveMediaDataToDb(evtVideoEdit.getFilePath(), evtVideoEdit.isVip());
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshMediaData();
            }
        }, 300);
    }

    /**
     * Inserts or updates the record for this path. Duration stays 0 when the metadata cannot be
     * read, as for a photo, which is then recorded as not a video. timeMillis is set to now, so the
     * record passes the timeMillis > 0 filter and sorts first.
     */
    private void saveMediaDataToDb(String mediaFilePath, boolean isVip) {
        long duration = 0;
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(mediaFilePath);
                // extractMetadata returns null when there is no duration, such as for an image.
                // parseLong then throws, the catch below takes it, and duration stays 0.
                duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } finally {
                // In finally, so the retriever is released even when setDataSource throws.
                mmr.release();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // Looking up by path makes re-saving the same file update its record instead of adding
            // a second one.
            MediaData mediaData = LitePal.where("filePath =?", "" + mediaFilePath).findFirst(MediaData.class);
            if (mediaData == null)
                mediaData = new MediaData();
            mediaData.fileName = new File(mediaFilePath).getName();
            mediaData.filePath = mediaFilePath;
            mediaData.isVideo = duration > 0;
            mediaData.duration = duration;
            mediaData.timeMillis = System.currentTimeMillis();
            // The same String hashCode is sent to the player as source_media_id.
            mediaData.mediaHashcode = mediaFilePath.hashCode();
            mediaData.isVip = isVip;
            mediaData.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Raw adapter over the fragment's list. Cells are sized in bind, not in the layout file.
     */
    private class MediaFileAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public MediaItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated without a parent, so the root gets no layout params, and onBindViewHolder
            // creates them.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_media_my_made, null, false);
            return new MediaItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            MediaItemViewHolder mediaItemViewHolder = (MediaItemViewHolder) viewHolder;

            MediaData mediaData = mMediaDataList.get(i);

            // The holder keeps the record and the bind-time position for its click handler.
            mediaItemViewHolder.mediaData = mediaData;
            mediaItemViewHolder.position = i;

            ViewGroup.LayoutParams layoutParams = mediaItemViewHolder.itemView.getLayoutParams();

            // Square cell side: the width minus the gaps on both sides of every cell, split over
            // the columns. For example, a 1080 px list with 10 px gaps gives (1080 - 10 * 2 * 3) /
            // 3 = 340 px.
            int widthAndHeight = (mContentRecyclerView.getWidth() - KItemSpace * 2 * KColumnCount) / KColumnCount;

            // The first bind creates square params. Later binds resize the existing ones.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(widthAndHeight, widthAndHeight);
                mediaItemViewHolder.itemView.setLayoutParams(layoutParams);
            } else {
                layoutParams.width = widthAndHeight;
                layoutParams.height = widthAndHeight;
            }

            File file = new File(mediaData.filePath);
            // A missing file shows the broken-file drawable. Otherwise Glide loads the file path
            // itself as the thumbnail.
            if (file == null || !file.exists() || !file.isFile()) {
                mediaItemViewHolder.thumbnailImageView.setImageResource(R.drawable.mymades_file_broken);
            } else {
                Glide.with(mContext)
                        .load(mediaData.filePath)
                        .transform(new RoundedCornersTransformation(5, 0))
                        .into(mediaItemViewHolder.thumbnailImageView);
            }

            if (mediaData.isVideo) {

                // Milliseconds to whole seconds, raised to at least 1, so a 400 ms clip shows
                // 00:00:01.
                int durationSecond = (int) (mediaData.duration / 1000);

                if (durationSecond < 1)
                    durationSecond = 1;

                String durationString = secToTime(durationSecond);
                mediaItemViewHolder.durationTextView.setText(durationString);
            } else {
                // Photos show no duration.
                mediaItemViewHolder.durationTextView.setVisibility(View.INVISIBLE);
            }

            if (mIsDeleteMode) {
                mediaItemViewHolder.actionImageView.setVisibility(View.VISIBLE);
                if (mediaData.isSelected) {
                    mediaItemViewHolder.actionImageView.setImageResource(R.mipmap.icon_xiaoguoxuanzhong);
                } else {
                    mediaItemViewHolder.actionImageView.setImageResource(R.mipmap.icon_zhifu_weixuan);
                }
            } else {
                mediaItemViewHolder.actionImageView.setVisibility(View.INVISIBLE);
            }
        }


        @Override
        public int getItemCount() {
            return mMediaDataList.size();
        }

        /**
         * Returning the position makes each position its own view type, so a holder is only reused
         * for the position it was created for.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Formats seconds as hours, minutes and seconds; 3725 gives 1 h, remainder 125, so 2 min
         * and 5 s, shown as "01:02:05". Hours are not capped, and zero or less gives all zeros.
         */
        private String secToTime(int time) {
            if (time <= 0)
                return "00:00:00";
            int hour = time / 3600;
            int remainder = time % 3600;
            int minute = remainder / 60;
            int second = remainder % 60;
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }

        public class MediaItemViewHolder extends RecyclerView.ViewHolder {

            private ImageView thumbnailImageView;
            private TextView typeTextView;
            private ImageView actionImageView;
            private TextView durationTextView;
            private TextView titleTextView;
            private MediaData mediaData;

            private int position;

            public MediaItemViewHolder(@NonNull View itemView) {
                super(itemView);
                thumbnailImageView = (ImageView) itemView.findViewById(R.id.video_thumbnail);
                typeTextView = (TextView) itemView.findViewById(R.id.tv_type);
                actionImageView = (ImageView) itemView.findViewById(R.id.iv_action);
                durationTextView = (TextView) itemView.findViewById(R.id.duration_text);
                titleTextView = (TextView) itemView.findViewById(R.id.tv_title);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In delete mode a tap only toggles the selection and rebinds this cell.
                        if (mIsDeleteMode) {
                            mediaData.isSelected = !mediaData.isSelected;
                            notifyItemChanged(position);
                        } else {
                            if (mediaData.isVideo) {
                                // A video whose file is gone has its record deleted and its row
                                // removed instead of being played.
                                if (!FileUtils.isFileExists(mediaData.filePath)) {
                                    ToastUtils.showShort("文件不存在,已清理");
                                    mediaData.delete();
                                    File mediafile = new File(mediaData.filePath);
                                    if (mediafile.exists() && mediafile.isFile())
                                        mediafile.delete();
                                    mMediaDataList.remove(position);
                                    notifyItemRemoved(position);
                                    return;
                                }
                                // Remembered so onActivityResult can remove this row if the player
                                // deletes the file.
                                mCurrentPlayItemIndex = position;
                                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                                intent.putExtra("source_file_Path", mediaData.filePath);
                                intent.putExtra("source_media_id", mediaData.filePath.hashCode());
                                startActivityForResult(intent, 82);
                            } else {
                                // Photos are handed to FileManager.openFile and are not tracked
                                // for a result.
                                FileManager.openFile(getActivity(), mediaData.filePath);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Every cell gets the gap on its left and right, so neighbouring cells are two gaps apart.
     * This matches the two gaps per column subtracted in onBindViewHolder.
     */
    public class SpacesItemDecorationVertical extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecorationVertical(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Positions 0 to 2 form the first row and get no top gap. Position 4 is row 4 / 3 = 1,
            // so it gets the gap on top.
            if (parent.getChildAdapterPosition(view) / KColumnCount == 0) {
                outRect.top = 0;
            } else {
                outRect.top = space;
            }
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = 0;
        }
    }

    /**
     * Called after a confirmed bulk delete, even when nothing was selected.
     */
    public interface OnDeleteStateListener {
        void onDeleted();
    }
}

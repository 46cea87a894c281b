/*
 * Backs a RecyclerView of MediaFile items in one of two modes fixed at construction: a show grid
 * of square cells with a type label, a duration and a check mark, or a chosen strip whose items
 * are removed when tapped. The adapter keeps its own list, filled by the constructor or the add
 * methods. Through listeners it asks the host for the cell size and for each item's checked state,
 * and it reports clicks and removals. Thumbnails come from Glide for types 0 and 1 and from the
 * file's embedded picture for type 2. On a click, the host's click listener runs before the
 * adapter changes its list or check mark.
 */
package com.cynera.record.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cynera.record.R;
import com.cynera.record.lib.RoundedCornersTransformation;
import com.cynera.record.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class MediaFileAdapter extends RecyclerView.Adapter<MediaFileAdapter.MediaItemViewHolder> {
    /**
     * Mode values for mType: they choose the item layout, how the cell size is computed and what a
     * click does.
     */
    public static final int TYPE_MEDIA_SHOW = 0;
    public static final int TYPE_MEDIA_CHOSEN = 1;


    private Context mContext;
    /**
     * When true, show-mode cells display the type label; chosen mode hides it regardless.
     */
    private boolean mIsShowType;
    private int mType;

    private ArrayList<MediaFile> mDataSource;

    /**
     * Holds the bind-time position of the last clicked item, or -1 before any click.
     */
    private int mCurrentSelectedPosition = -1;
    /**
     * When true, addMediaFile keeps at most one item by replacing the list.
     */
    private boolean mIsSingleChoose;

    //接口：需要video展示容器的宽高
    public interface OnGetContainerViewOrientSizeListener {
        //type is used to distinguish between VideoShowModel or VideoChosenModel
        int onGetContainerViewOrientSize(int type);
    }

    /**
     * Without this listener the size starts from 0, which in show mode gives a side of (0 - 60) /
     * 3 = -20.
     */
    private OnGetContainerViewOrientSizeListener mOnGetContainerViewOrientSizeListener;
    public void setOnGetContainerViewOrientSizeListener(OnGetContainerViewOrientSizeListener l) {
        mOnGetContainerViewOrientSizeListener = l;
    }

    //接口：检查列表中某item是否需要被标记为选中
    public interface OnItemCheckStatusListener {
        /**
         * Asked on every show-mode bind and again after each show-mode click; false is assumed
         * when no listener is set.
         */
        boolean onMediaItemShouldChecked(MediaFile mediaFile, int position);
    }

    private OnItemCheckStatusListener mOnItemCheckStatusListener;
    public void setOnItemCheckStatusListener(OnItemCheckStatusListener l) {
        mOnItemCheckStatusListener = l;
    }

    //接口：监听列表中的item被点击的事件
    public interface OnItemClickListener {
        /**
         * Called on every click before the adapter changes anything, with the position captured
         * when the cell was last bound.
         */
        void onMediaItemClicked(MediaFile mediaFile, int position);
    }
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    //接口：监听chosen列表中的图标被点击的事件

    public interface OnChosenItemRemoveListener {
        /**
         * Called only in chosen mode, after the item has been taken out of the list and the
         * removal has been announced.
         */
        void onMediaItemRemoved(MediaFile mediaFile);
    }
    private OnChosenItemRemoveListener mOnChosenItemRemoveListener;
    public void setOnChosenItemRemoveListener(OnChosenItemRemoveListener l) {
        mOnChosenItemRemoveListener = l;
    }

    /**
     * Copies data into a new list, so later changes to the caller's list do not reach the adapter;
     * null gives an empty list.
     */
    public MediaFileAdapter(Context context, int type, List<MediaFile> data, boolean showType) {
        mContext = context;
        mType = type;
        mDataSource = new ArrayList<>();
        if (data != null) {
            mDataSource.addAll(data);
        }
        mIsShowType = showType;
    }

    public MediaFileAdapter(Context context, int type, boolean showType) {
        this(context, type, null, showType);
    }

    public void setIsSingleChoose(boolean isSingleChoose) {
        mIsSingleChoose = isSingleChoose;
    }

    public void addMediaFile(MediaFile mediaFile) {
        if (mDataSource != null) {
            // pos is read before the list changes, so it is the index where the appended item
            // lands.
            int pos = mDataSource.size();
            if (mIsSingleChoose) {
                // In single-choose mode the new item replaces whatever was there, even if it
                // equals the existing item.
                mDataSource.clear();
                mDataSource.add(mediaFile);
                notifyDataSetChanged(); // 单选最多只有一个数据，内容被替换
            } else if (!mDataSource.contains(mediaFile)){
                // 不能重复添加
                mDataSource.add(mediaFile);
                notifyItemInserted(pos);
            }

        }
    }

    public void addMediaFiles(List<MediaFile> mediaFiles) {
        if (mDataSource != null) {
            boolean changed = false;
            // Each item not already in the list by equals is appended in order, and one full
            // refresh is sent only if at least one was added; single-choose mode is not checked
            // here.
            for (MediaFile mediaFile : mediaFiles) {
                if (!mDataSource.contains(mediaFile)) {
                    changed = true;
                    mDataSource.add(mediaFile);
                }
            }
            if (changed) {
                notifyDataSetChanged();
            }
        }
    }

    public void clearAllMediaFiles() {
        if (mDataSource != null) {
            mDataSource.clear();
            notifyDataSetChanged();
        }
    }

    public ArrayList<MediaFile> getMediaFiles() {
        // Returns the adapter's own list, not a copy, so changes made through it are not announced
        // to the RecyclerView.
        return mDataSource;
    }

    public void onChooseItemCheckStatusChange(RecyclerView.ViewHolder holder, boolean isShouldChecked) {
        // A null holder is ignored; a non-null one must come from this adapter, because it is cast
        // to MediaItemViewHolder.
        if (holder == null) return;
        MediaItemViewHolder selectedVH = (MediaItemViewHolder) holder;
        if (isShouldChecked) {
            selectedVH.actionImageView.setVisibility(View.VISIBLE);
            selectedVH.actionImageView.setImageResource(R.mipmap.icon_xiaoguoxuanzhong);
        } else {
            selectedVH.actionImageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public MediaItemViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        View view;

        //根据不同模式设置不同的item布局
        if (mType == TYPE_MEDIA_SHOW) {
            // Inflating with a null parent leaves the view without layout params, so its first
            // bind creates them.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_file, null, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_file_chosen, null, false);
        }
        return new MediaItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder( MediaItemViewHolder holder, int position) {
        final MediaFile media = mDataSource.get(position);

        //1. set the dynamic size of item view at each time the holder is bound
        if (mType == TYPE_MEDIA_SHOW) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            int orientSize = 0;
            if (mOnGetContainerViewOrientSizeListener != null ) {
                orientSize = mOnGetContainerViewOrientSizeListener.onGetContainerViewOrientSize(mType);
            }

            // Three columns with a 10 px gap left and right of each. A 1080 px container gives
            // (1080 - 60) / 3 = 340 per side. Without a listener, orientSize starts at 0.
            orientSize = orientSize - 10*6;
            orientSize = orientSize/3;
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(orientSize, orientSize);
                holder.itemView.setLayoutParams(lp);
            } else {
                // A reused holder keeps its params object; only its width and height are
                // overwritten.
                lp.width = orientSize;
                lp.height = orientSize;
            }
        } else if (mType == TYPE_MEDIA_CHOSEN) {
            // In chosen mode the listener's value is used unchanged as the side length of a square
            // cell.
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            int orientSize = 0;
            if (mOnGetContainerViewOrientSizeListener != null ) {
                orientSize = mOnGetContainerViewOrientSizeListener.onGetContainerViewOrientSize(mType);
            }
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(orientSize, orientSize);
                holder.itemView.setLayoutParams(lp);
            } else {
                lp.width = orientSize;
                lp.height = orientSize;
            }
        }

        if (holder.mediaFile != media) {
            //2. load the thumbnail and set it to the thumbnail imageView
            if (media.getType() == 0 || media.getType() == 1) {
                // Types 0 and 1 load straight from the file path; only chosen mode adds rounded
                // corners.
                if(this.mType == TYPE_MEDIA_CHOSEN) {
                    Glide.with(mContext).load(media.getPath())
                            .transform(new RoundedCornersTransformation(5, 0))
                            .into(holder.thumbnailImageView);
                } else {
                    Glide.with(mContext).load(media.getPath())
                            .into(holder.thumbnailImageView);
                }

            }
            else if (media.getType() == 2) {
                try {
                    // Type 2 thumbnails come from the picture embedded in the file's metadata,
                    // which may be absent.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    byte[] image = null;
                    try {
                        // If setDataSource fails, the error is logged and image stays null, which
                        // leads to the gray fill below.
                        retriever.setDataSource(media.getPath());
                        image = retriever.getEmbeddedPicture();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // release runs in finally so the retriever's resources are freed whether
                        // or not the read succeeded.
                        retriever.release();
                    }
                    if (mType == TYPE_MEDIA_CHOSEN) {
                        // Chosen mode sends even the gray fallback through Glide so it gets the
                        // same rounded corners as a real picture.
                        if (image == null) {
                            Glide.with(mContext).load(new ColorDrawable(mContext.getResources().getColor(R.color.gray_b)))
                                    .transform(new RoundedCornersTransformation(5, 0))
                                    .into(holder.thumbnailImageView);
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                            Glide.with(mContext).load(bitmap)
                                    .transform(new RoundedCornersTransformation(5, 0))
                                    .into(holder.thumbnailImageView);
                        }
                    } else {
                        if (image == null) {
                            // Show mode sets the gray color resource directly, without rounding.
                            holder.thumbnailImageView.setImageResource(R.color.gray_b);
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                            Glide.with(mContext).load(bitmap)
                                    .into(holder.thumbnailImageView);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while decoding or loading is logged, and the bind carries on
                    // with the labels below.
                    e.printStackTrace();
                }
            }
        }

        //3. check the type of media, get the check-status
        if (mIsShowType) {
            holder.typeTextView.setVisibility(View.VISIBLE);
        } else {
            holder.typeTextView.setVisibility(View.INVISIBLE);
        }
        // The title is hidden on every bind and shown again only for type 2.
        holder.titleTextView.setVisibility(View.INVISIBLE);
        // Chosen cells always show the remove icon and never show the type label or the duration,
        // whatever mIsShowType says.
        if (mType == TYPE_MEDIA_CHOSEN) {
            holder.typeTextView.setVisibility(View.INVISIBLE);
            holder.actionImageView.setVisibility(View.VISIBLE);
            holder.actionImageView.setImageResource(R.mipmap.icon_cha);
            holder.durationTextView.setVisibility(View.GONE);
            if (media.getType() == 2) {
                holder.titleTextView.setVisibility(View.VISIBLE);
                holder.titleTextView.setText(media.getDisplayName());
            }
        } else {
            boolean shouldChecked = mOnItemCheckStatusListener != null ? mOnItemCheckStatusListener.onMediaItemShouldChecked(media, position) : false;
            if (shouldChecked) {
                holder.actionImageView.setVisibility(View.VISIBLE);
                holder.actionImageView.setImageResource(R.mipmap.icon_xiaoguoxuanzhong);
            } else {
                holder.actionImageView.setVisibility(View.INVISIBLE);
            }
            // Label and duration are reset first, so types other than 0 and 2 show neither.
            holder.typeTextView.setText("");
            holder.durationTextView.setVisibility(View.GONE);
            if (media.getType() == 0) {
                holder.typeTextView.setText("视频");
                holder.durationTextView.setVisibility(View.VISIBLE);
                holder.durationTextView.getPaint().setAntiAlias(true);
                // The duration is divided by 1000, truncated and raised to at least 1. For
                // example, 400 gives 0, then 1, shown as 00:00:01; 3725000 gives 01:02:05.
                int sec = (int) (media.getDuration() / 1000);
                sec = sec >= 1 ? sec : 1;
                String secTime = secToTime(sec);
                holder.durationTextView.setText(secTime);
            } else if (media.getType() == 2) {
                holder.typeTextView.setText("音频");
                holder.titleTextView.setVisibility(View.VISIBLE);
                holder.durationTextView.setVisibility(View.VISIBLE);
                holder.durationTextView.getPaint().setAntiAlias(true);
                int sec = (int) (media.getDuration() / 1000);
                sec = sec >= 1 ? sec : 1;
                String secTime = secToTime(sec);
                holder.titleTextView.setText(media.getDisplayName());
                holder.durationTextView.setText(secTime);
            }
        }

        //4. set listener on item view, handle click event
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1. notify parent activity to handle the current selected MediaFile
                mCurrentSelectedPosition = position;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMediaItemClicked(media, mCurrentSelectedPosition);
                }

                // 2. control this item and adapter's state according to the click event
                if (mType == TYPE_MEDIA_CHOSEN) { //chosen关闭按钮被点击
                    // The item is found again by equals rather than by the captured position,
                    // which can be out of date after earlier removals.
                    int index = mDataSource.indexOf(media);
                    mDataSource.remove(media);
                    notifyItemRemoved(index);
                    // Rebinding the items from the removed index onward refreshes the positions
                    // their click handlers captured, since each has moved down by one.
                    notifyItemRangeChanged(index, mDataSource.size());
                    if (mOnChosenItemRemoveListener != null) {
                        mOnChosenItemRemoveListener.onMediaItemRemoved(media);
                    }
                } else { //show类型“选中”按钮
                    // The checked state is asked for again after the click listener has run, so a
                    // selection change made there shows on this cell at once without a rebind.
                    boolean shouldChecked = mOnItemCheckStatusListener != null ? mOnItemCheckStatusListener.onMediaItemShouldChecked(media, mCurrentSelectedPosition) : false;
                    if (shouldChecked) {
                        holder.actionImageView.setVisibility(View.VISIBLE);
                        holder.actionImageView.setImageResource(R.mipmap.icon_xiaoguoxuanzhong);
                    } else {
                        holder.actionImageView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same adapter
        // position, which after removals can hold a different item.
        return position;
    }


    class MediaItemViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnailImageView;
        ImageView actionImageView;
        TextView typeTextView;
        TextView durationTextView;
        TextView titleTextView;
        /**
         * Compared with the item being bound to decide whether the thumbnail is reloaded.
         */
        MediaFile mediaFile;

        public MediaItemViewHolder(View itemView) {
            super(itemView);
            thumbnailImageView = (ImageView)itemView.findViewById(R.id.video_thumbnail);
            typeTextView = (TextView) itemView.findViewById(R.id.tv_type);
            actionImageView = (ImageView) itemView.findViewById(R.id.iv_action);
            durationTextView = (TextView) itemView.findViewById(R.id.duration_text);
            titleTextView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * convert seconds to time String
     */
    private String secToTime(int sec) {
        if (sec <= 0) {
            return "00:00:00";
        } else {
            // Splits seconds into hours, minutes and seconds, each padded to two digits: 3725
            // gives 1 hour with 125 left, then 2 minutes and 5 seconds, so 01:02:05. Hours above
            // 99 print with more digits.
            int hour = sec / 3600;
            int remainderHours = sec % 3600;
            int minute = remainderHours / 60;
            int remainderSeconds = remainderHours % 60;
            return String.format("%02d:%02d:%02d", hour, minute, remainderSeconds);
        }
    }
}

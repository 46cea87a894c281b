/*
 * Shows the templates of one category as a two-column grid of fixed-aspect thumbnail cards, each
 * of which opens a detail screen when tapped. The owner must pass the category through setTemplate
 * before data loads; without it, initData makes no request. initData requests one page of up to
 * 100 templates for that category id. On success it swaps the result into templateList and
 * refreshes the adapter, which sizes each cell from the grid's width. The status text shows the
 * failure or empty state until data arrives.
 */
package com.cynera.record.activity.fragment;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.green.mainlibrary.app.BaseFragment;
import com.cynera.record.R;
import com.cynera.record.activity.TemplateDetailActivity;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.response.VideoModelTypeVo;
import com.cynera.record.bean.response.VideoModelVo;
import com.cynera.record.lib.RoundedCornersTransformation;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;

import java.util.List;

public class TemplateTypeFragment extends BaseFragment {

    /**
     * Number of grid columns; also used in the cell width formula, so both stay consistent.
     */
    public final static int KColumnCount = 2;

    /**
     * Gap in pixels that the decoration adds on every side of each cell.
     */
    public final static int KItemSpace = 10;

    private RecyclerView templateRecycleView;
    private TextView templateStateTextView;

    /**
     * Only one request of this size is made, so at most 100 templates are shown.
     */
    private final int KTemplatePageSize = 100;
    /**
     * Page number sent with the request; it starts at 0 and is not changed in this class.
     */
    private int templatePageIndex;
    private TemplateAdapter templateAdapter;
    private VideoModelTypeVo templateType;
    private LinearLayoutManager templateGridLayoutManager;
    /**
     * Current templates; null before a successful load, and the adapter then reports zero items.
     */
    private List<VideoModelVo.VideoBean> templateList;

    public TemplateTypeFragment() {
    }

    /**
     * Must be called before initData runs; the fragment only stores the reference.
     */
    public void setTemplate(VideoModelTypeVo templateType) {
        this.templateType = templateType;
    }

    @Override
    protected void initView(View view) {
        templateRecycleView = (RecyclerView) view.findViewById(R.id.rcv_template);
        templateStateTextView = (TextView) view.findViewById(R.id.tv_state);

        templateRecycleView.addItemDecoration(new SpacesItemDecoration(KItemSpace));
        templateRecycleView.setHasFixedSize(true);
        templateRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        templateRecycleView.setVerticalScrollBarEnabled(true);
        if(templateAdapter == null) {
            templateAdapter = new TemplateAdapter();
        }
        // The layout manager catches and prints any exception thrown while laying out children, so
        // it does not propagate.
        templateGridLayoutManager = new GridLayoutManager(getContext(), KColumnCount) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Returns no saved state, so the grid's scroll position is not restored after a state
            // save.
            @Nullable
            @Override
            public Parcelable onSaveInstanceState() {
                return null;
            }
        };
        // Prefetching is turned off and the off-screen view cache is set to 0 below, so views that
        // scroll back in go through onBindViewHolder again.
        templateGridLayoutManager.setInitialPrefetchItemCount(0);
        templateGridLayoutManager.setItemPrefetchEnabled(false);
        templateRecycleView.setLayoutManager(templateGridLayoutManager);
        templateRecycleView.setAdapter(templateAdapter);
        templateRecycleView.setItemViewCacheSize(0);
    }

    @Override
    protected void initData() {
        // With no category there is no id to query, so nothing is loaded and the status text stays
        // as laid out.
        if(templateType == null) return;
        MethodsRequest.getTemplateList(templatePageIndex, KTemplatePageSize, templateType.getId(), new BaseObserver<BaseEntity<VideoModelVo>>() {
            @Override
            public void onNext(BaseEntity<VideoModelVo> response) {
                if(response == null || response.getData() == null) {
                    templateStateTextView.setText("数据加载失败！");
                    return;
                }
                List<VideoModelVo.VideoBean> data = response.getData().getData();
                if(data != null && data.size() > 0) {
                    templateStateTextView.setVisibility(View.INVISIBLE);
                    // The list object from the response is kept as is, not copied.
                    templateList = data;
                    templateAdapter.notifyDataSetChanged();
                }else{
                    templateStateTextView.setText("暂无数据！");
                }
            }

            @Override
            public void onError(Throwable error) {
                templateStateTextView.setText("数据加载失败！");
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type_template;
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Four equal insets of 10 px leave a 20 px gap between neighbouring cells and 10 px at the
     * edges. This is why the width formula subtracts 2 * columns * space.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        public SpacesItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.top = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }

    private class TemplateAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template, parent, false);
            return new PreviewThumbItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PreviewThumbItemViewHolder itemViewHolder = (PreviewThumbItemViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = itemViewHolder.itemView.getLayoutParams();
            // Cell width is the list width minus a left and a right gap for every cell, split over
            // the columns. For 720 px: (720 - 40) / 2 = 340. The value uses the list's current
            // width, so it depends on the list having been measured.
            int width = (templateRecycleView.getWidth()- 2*KColumnCount*KItemSpace) / KColumnCount;
            // Keeps a 125:160 width-to-height ratio; with width 340, 340 * 160 / 125 = 435 in
            // integer math.
            int height = width * 160 / 125;
            if(layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(width, height);
                itemViewHolder.itemView.setLayoutParams(layoutParams);
            }else{
                layoutParams.width = width;
                layoutParams.height = height;
            }

            // Size is set before this check, so a cell with no data still takes its full size.
            if(templateList == null || position < 0 || position >= templateList.size()) {
                return;
            }
            VideoModelVo.VideoBean data = templateList.get(position);
            // Stored for the click listener, which opens the detail screen for whatever item the
            // holder last showed.
            itemViewHolder.data = data;
            // 标题
            itemViewHolder.titleTextView.setText(data.getTemplateName());

            Glide.with(getContext())
                    .load(data.getTemplatePic())
                    .transform(new RoundedCornersTransformation(5, 0))
                    .into(itemViewHolder.thumbnailImageView);
        }

        @Override
        public int getItemCount() {
            if(templateList == null) {
                return 0;
            }
            return templateList.size();
        }

        /**
         * Holds the thumbnail and title views of one card. Its click listener is attached once
         * here and reads data at click time, so a recycled holder opens the item it was most
         * recently bound to.
         */
        private class PreviewThumbItemViewHolder extends RecyclerView.ViewHolder {

            private ImageView thumbnailImageView;
            private TextView titleTextView;
            private VideoModelVo.VideoBean data;

            public PreviewThumbItemViewHolder(@NonNull View itemView) {
                super(itemView);
                thumbnailImageView = itemView.findViewById(R.id.iv_template_thumbnail);
                titleTextView = itemView.findViewById(R.id.tv_template_title);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A holder that has not been bound to an item yet ignores taps.
                        if(data == null) {
                            return;
                        }
                        TemplateDetailActivity.actionStart(getActivity(), data);
                    }
                });
            }
        }
    }
}

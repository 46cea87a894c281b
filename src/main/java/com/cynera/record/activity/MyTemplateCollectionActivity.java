/*
 * Shows the user's collected templates in a three-column grid and opens a template's detail screen
 * on tap. initData requests one page from the server, marks every returned item as collected and
 * hands the list to the adapter. If that fails, it puts a no-data or load-failed message in the
 * state label instead. Each time the screen resumes, items whose collected flag is now false are
 * removed from both the list and the adapter, and the no-data message is shown once the list is
 * empty. Item size and spacing are derived together from the list width, the column count and the
 * decoration spacing.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.response.VideoModelVo;
import com.cynera.record.lib.RoundedCornersTransformation;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.tino.tino_statusbar.StatusBarUtils;

import java.util.List;

/**
 *    desc   : 模板收藏
 */
public class MyTemplateCollectionActivity extends BaseActivity {

    /**
     * Pixel offset the decoration adds on each side of every item; onBindViewHolder subtracts
     * twice this per column when sizing items.
     */
    public static final int KItemSpace = 10;
    public static final int KColumnCount = 3;

    private FrameLayout titleBackFrameLayout;

    private RecyclerView templateRecycleView;

    private List<VideoModelVo.VideoBean> templateList;

    private LinearLayoutManager templateGridLayoutManager;

    private TemplateAdapter templateAdapter;

    /**
     * Only one request is made, for page 0 with up to 100 items; the page index is not advanced
     * anywhere here.
     */
    private int templatePageIndex = 0;
    private final int KTemplatePageSize = 100;

    private TextView templateStateTextView;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, MyTemplateCollectionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_template_collection;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(this).setTextBlack(false);

        titleBackFrameLayout = findViewById(R.id.fl_title_back);
        templateRecycleView = findViewById(R.id.rcv_template);
        templateStateTextView = findViewById(R.id.tv_state);

        templateRecycleView.addItemDecoration(new SpacesItemDecoration(KItemSpace));
        // Fixed size is allowed because the list's own size comes from the layout, not from how
        // many items it holds.
        templateRecycleView.setHasFixedSize(true);
        templateRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //显示竖直滚动条
        templateRecycleView.setVerticalScrollBarEnabled(true);

        // The adapter starts empty, with getItemCount returning 0 while templateList is null, and
        // is filled when the request returns.
        if (templateAdapter == null) {
            templateAdapter = new TemplateAdapter();
        }

        (templateGridLayoutManager = new GridLayoutManager(this, KColumnCount) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    // 防止崩溃
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Parcelable onSaveInstanceState() {
                // Saving no state means the scroll position is not restored after recreation.
                return null;
            }
        }).setInitialPrefetchItemCount(0);
        // Together with the prefetch count of 0 above and the view cache of 0 below, no rows are
        // prepared ahead of scrolling or kept aside. Every item that comes back into view is
        // therefore rebound.
        templateGridLayoutManager.setItemPrefetchEnabled(false);
        templateRecycleView.setLayoutManager(templateGridLayoutManager);
        templateRecycleView.setAdapter(templateAdapter);
        // 关闭缓存
        templateRecycleView.setItemViewCacheSize(0);
    }

    @Override
    protected void initData() {
        // The request runs asynchronously. templateList stays null until onNext succeeds, so
        // onResume's cleanup does nothing before then.
        MethodsRequest.getUserCollections(templatePageIndex, KTemplatePageSize, new BaseObserver<BaseEntity<VideoModelVo>>() {
            @Override
            public void onNext(BaseEntity<VideoModelVo> entity) {
                // A null body or null data counts as a failure and shows 数据加载失败！. A null or empty
                // list shows 暂无数据！ and leaves the adapter empty. Only a non-empty list hides the
                // state label.
                if (entity != null && entity.getData() != null) {
                    List<VideoModelVo.VideoBean> list = entity.getData().getData();
                    if (null != list && list.size() > 0) {
                        templateStateTextView.setVisibility(View.INVISIBLE);
                        // The response list is kept as is and later edited in place by onResume.
                        templateList = list;
                        // 全部标记为「已收藏」
                        for (VideoModelVo.VideoBean videoBean : templateList) {
                            videoBean.setCollected(true);
                        }
                        templateAdapter.notifyDataSetChanged();
                    } else {
                        templateStateTextView.setText("暂无数据！");
                    }
                } else {
                    templateStateTextView.setText("数据加载失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
                templateStateTextView.setText("数据加载失败！");
            }
        });

    }

    @Override
    protected void initEvent() {
        titleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both are null-checked because onResume can run before any response has arrived.
        if (templateList != null && templateAdapter != null) {
            // Walks from the end, so removing an item does not shift the items not yet checked.
            // Example: with five items where 1 and 3 are uncollected, i = 3 is removed first and
            // then i = 1. Each notifyItemRemoved uses the position at that moment.
            for (int i = templateList.size(); --i >= 0; ) {
                if (!templateList.get(i).isCollected()) {
                    templateList.remove(i);
                    templateAdapter.notifyItemRemoved(i);
                }
            }

            // Only the empty case changes the label here; a list that still has items leaves it as
            // it was.
            if (templateList.size() <= 0) {
                templateStateTextView.setText("暂无数据！");
                templateStateTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    private class TemplateAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            View view = layoutInflater.inflate(R.layout.item_template, viewGroup, false);

            return new PreviewThumbItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            PreviewThumbItemViewHolder holder = (PreviewThumbItemViewHolder) viewHolder;
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Width is one column cell minus the left and right decoration offsets, with integer
            // division. Example: a 1080 px wide list gives (1080 − 60) / 3 = 340, and height
            // 340 × 160 / 125 = 435 (a 125:160 aspect).
            int itemWidth = (templateRecycleView.getWidth() - (KItemSpace * 2 * KColumnCount)) / KColumnCount;
            int itemHeight = itemWidth * 160 / 125;
            // A view inflated with its parent normally already has params, so usually only width
            // and height are overwritten in place.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(itemWidth, itemHeight);
                holder.itemView.setLayoutParams(layoutParams);
            } else {
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
            }

            // Guards against a position outside the list; when out of range, the holder keeps
            // whatever it showed before.
            if (templateList != null && i >= 0 && i < templateList.size()) {
                VideoModelVo.VideoBean temp = templateList.get(i);
                holder.data = temp;
                holder.titleTextView.setText(temp.getTemplateName());
                RequestBuilder requestBuilder = Glide.with(MyTemplateCollectionActivity.this).load(temp.getTemplatePic());
                // On a raw RequestBuilder, transform returns its erased type, so the result is
                // cast back before calling into.
                requestBuilder = (RequestBuilder) requestBuilder.transform(new RoundedCornersTransformation(5, 0));
                requestBuilder.into(holder.thumbnailImageView);
            }
        }

        @Override
        public int getItemCount() {
            if (templateList == null) {
                return 0;
            }
            return templateList.size();
        }

        private class PreviewThumbItemViewHolder extends RecyclerView.ViewHolder {
            private ImageView thumbnailImageView;
            private TextView titleTextView;
            private VideoModelVo.VideoBean data;

            public PreviewThumbItemViewHolder(View view) {
                super(view);

                thumbnailImageView = view.findViewById(R.id.iv_template_thumbnail);
                titleTextView = view.findViewById(R.id.tv_template_title);

                // 注册一个点击事件
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // data is read at click time, so the listener set once here opens the bean
                        // bound most recently; before any binding it does nothing.
                        if (data == null) {
                            return;
                        }
                        TemplateDetailActivity.actionStart(MyTemplateCollectionActivity.this, data);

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
            // Equal offsets on all four sides put 2 × space between neighbouring items and space
            // at the list edges. With KItemSpace 10, that is 20 px between items and 10 px at the
            // border.
            outRect.left = space;
            outRect.top = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }

}

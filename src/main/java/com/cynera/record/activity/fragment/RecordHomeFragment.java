/*
 * Home screen that shows an advert banner, a two-column grid of recommended templates, and
 * shortcut tiles that open the editing screens. initView binds the views and builds the grid, and
 * initEvent and initData then use those fields without null checks, so initView must run first.
 * initData fetches adverts, which are cached with LitePal and passed to showAdvertModel, and
 * fetches the hot templates, whose list replaces recommendTemplateList for TemplateAdapter to
 * read. The VIP promo image is shown or hidden from MainApplication.userInfo in initView and again
 * on each visibility hint change.
 */
package com.cynera.record.activity.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.green.mainlibrary.app.BaseFragment;
import com.green.mainlibrary.info.PackageUtilLib;
import com.cynera.record.R;
import com.cynera.record.activity.ImageWaterMarkAddActivity;
import com.cynera.record.activity.TemplateDetailActivity;
import com.cynera.record.activity.VIPCenterActivity;
import com.cynera.record.activity.VideoChooseActivity;
import com.cynera.record.activity.VideoLinkMarkEraseActivity;
import com.cynera.record.app.MainApplication;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.response.VideoModelVo;
import com.cynera.record.lib.RoundedCornersTransformation;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.rx.img.RxImagePicker;
import com.rx.img.bean.Image;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.BannerImageInfo;
import com.stx.xhb.xbanner.entity.LocalImageInfo;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 首页
 */
public class RecordHomeFragment extends BaseFragment {

    //每页大小
    private final int KRecommendTemplatePageSize = 100;
    //分几列
    public static final int KColumnCount = 2;
    //item之间间隔
    public static final int KItemSpace = 10;

    //页ID
    private int recomendTemplatePageIndex;

    //视频剪裁操作
    private LinearLayout videoClipLinearLayout;
    //视频变音操作
    private LinearLayout videoChangeAudioLinearLayout;
    //视频拼接操作
    private LinearLayout videoConcatLinearLayout;
    //转GIF操作
    private LinearLayout video2GIFLinearLayout;
    //消视频水印
    private LinearLayout videoMarkEraseLinearLayout;
    //加视频水印
    private LinearLayout videoMarkAddLinearLayout;
    //消链接水印
    private LinearLayout linkMarkEraseLinearLayout;
    //消图片水印
    private LinearLayout imageMarkEraseLinearLayout;
    //开通VIP图片
    private ImageView payToVIPImageView;

    //推荐模板RecyclerView
    private RecyclerView recommendTemplateRecycleView;
    //重新加载
    private TextView templateStateTextView;
    //推荐模板适配器
    private TemplateAdapter recommendTemplateAdapter;
    //推荐模板
    private List<VideoModelVo.VideoBean> recommendTemplateList;
    //推荐模板布局管理器
    private LinearLayoutManager recommendTemplateGridLayoutManager;

    /**
     * Set up only by showAdvertModel, which attaches new click and image-loading callbacks and
     * banner data on every call.
     */
    private XBanner homeBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Only binds views and configures the grid; no data is loaded here, so the adapter starts with
     * zero items.
     */
    @Override
    protected void initView(View view) {
        //广告banner
        homeBanner = view.findViewById(R.id.home_banner);
        //视频剪裁操作
        videoClipLinearLayout = view.findViewById(R.id.ll_hot_jiancai);
        //视频变音操作
        videoChangeAudioLinearLayout = view.findViewById(R.id.ll_hot_peiyue);
        //视频拼接操作
        videoConcatLinearLayout = view.findViewById(R.id.ll_hot_pinjie);
        //转GIF操作
        video2GIFLinearLayout = view.findViewById(R.id.ll_hot_gif);
        //消视频水印
        videoMarkEraseLinearLayout = view.findViewById(R.id.ll_video_mark_erase);
        //增加视频水印
        videoMarkAddLinearLayout = view.findViewById(R.id.ll_video_mark_add);
        //消链接水印
        linkMarkEraseLinearLayout = view.findViewById(R.id.ll_link_mark_erase);
        //消图片水印
        imageMarkEraseLinearLayout = view.findViewById(R.id.ll_image_mark_erase);
        //开通VIP图片
        payToVIPImageView = view.findViewById(R.id.iv_pay_to_vip);

        //推荐模板RecyclerView
        recommendTemplateRecycleView = view.findViewById(R.id.rcv_template_recommend);
        templateStateTextView = view.findViewById(R.id.tv_state);

        // Every item gets KItemSpace on all four sides, so two neighbours are 2 * KItemSpace apart
        // and the grid edges KItemSpace; that is the KItemSpace * 4 the adapter subtracts per row
        // of two.
        recommendTemplateRecycleView.addItemDecoration(new SpacesItemDecoration(KItemSpace));
        recommendTemplateRecycleView.setHasFixedSize(true);
        recommendTemplateRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recommendTemplateRecycleView.setVerticalScrollBarEnabled(true);
        recommendTemplateRecycleView.setNestedScrollingEnabled(false);

        // The adapter is created only once per fragment instance, so if the view is rebuilt the
        // adapter and the list it reads are kept.
        if (recommendTemplateAdapter == null) {
            recommendTemplateAdapter = new TemplateAdapter();
        }

        // A GridLayoutManager with KColumnCount columns, held in a LinearLayoutManager field,
        // which it extends. Returning null from onSaveInstanceState means no scroll position is
        // restored. Exceptions thrown during layout are printed and swallowed instead of
        // propagating.
        recommendTemplateGridLayoutManager = new GridLayoutManager(getContext(), KColumnCount) {
            @Override
            public Parcelable onSaveInstanceState() {
                return null;
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler,
                                         RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Prefetching is off here and the view cache is set to 0 below, so items are created or
        // rebound only as they come on screen.
        recommendTemplateGridLayoutManager.setInitialPrefetchItemCount(0);
        recommendTemplateGridLayoutManager.setItemPrefetchEnabled(false);
        recommendTemplateRecycleView
                .setLayoutManager(recommendTemplateGridLayoutManager);
        recommendTemplateRecycleView.setAdapter(recommendTemplateAdapter);
        recommendTemplateRecycleView.setItemViewCacheSize(0);

        // The promo is hidden only when a user is known and getVip() is above zero; a null user,
        // zero or a negative value shows it.
        if (MainApplication.userInfo != null && MainApplication.userInfo.getVip() > 0) {
            payToVIPImageView.setVisibility(View.GONE);
        } else {
            payToVIPImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Requests adverts for this app's package name. A non-empty answer replaces the whole
        // stored AdvertModel table and rebuilds the banner; a null or empty answer leaves both as
        // they were.
        MethodsRequest.updateAdvert(PackageUtilLib.getInstance().getPackageName(), new BaseObserver<BaseEntity<List<AdvertModel>>>() {
            @Override
            public void onNext(BaseEntity<List<AdvertModel>> listBaseEntity) {
                if (listBaseEntity != null && listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                    // Deleting before saving keeps only the latest set in storage, so repeated
                    // fetches do not pile up duplicate rows.
                    LitePal.deleteAll(AdvertModel.class);//删除广告
                    LitePal.saveAll(listBaseEntity.getData());//保存广告
                    showAdvertModel(listBaseEntity.getData());//初始化广告状态
                }
            }
        });

        // Called straight away with null so the banner shows the local fallback image until the
        // advert request returns, or for good if it never succeeds.
        showAdvertModel(null);

        // The page index is never changed in this class, so this always asks for the int default
        // page 0, with up to KRecommendTemplatePageSize (100) items.
        MethodsRequest.getHotTemplateList(recomendTemplatePageIndex, KRecommendTemplatePageSize, new BaseObserver<BaseEntity<VideoModelVo>>() {
            @Override
            public void onNext(BaseEntity<VideoModelVo> videoModelVoBaseEntity) {
                // A null body, a null list or an empty list keeps the state text and the previous
                // list; errors are ignored too, so a failed request changes nothing on screen.
                if (videoModelVoBaseEntity == null || videoModelVoBaseEntity.getData() == null) {
                    return;
                }
                List<VideoModelVo.VideoBean> dataList = videoModelVoBaseEntity.getData().getData();
                if (dataList == null || dataList.size() <= 0) {
                    return;
                }
                templateStateTextView.setVisibility(View.INVISIBLE);
                // The response list is used directly as the adapter's source, and
                // notifyDataSetChanged rebinds every visible item.
                recommendTemplateList = dataList;
                recommendTemplateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Each video tile opens the same chooser and picks the task through the "operation_type"
     * extra; the link and image tiles use their own starters.
     */
    @Override
    protected void initEvent() {

        payToVIPImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VIPCenterActivity.class);
                startActivity(intent);
            }
        });

        //视频剪裁操作
        videoClipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoChooseActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a VideoChooseActivity is already in the task,
                // the activities above it are finished and it receives this intent instead of a
                // second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoClip);
                startActivity(intent);
            }
        });

        //视频变音操作
        videoChangeAudioLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoChooseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoReplaceAudio);
                startActivity(intent);
            }
        });

        //视频拼接操作
        videoConcatLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoChooseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoConcat);
                startActivity(intent);
            }
        });

        //转GIF操作
        video2GIFLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoChooseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoToGIF);
                startActivity(intent);
            }
        });

        //消视频水印
        videoMarkEraseLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoChooseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoWaterMarkErase);
                startActivity(intent);
            }
        });

        //加视频水印
        videoMarkAddLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoChooseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoWaterMarkAdd);
                startActivity(intent);
            }
        });

        //消链接水印
        linkMarkEraseLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoLinkMarkEraseActivity.actionStart(getActivity());
            }
        });

        //消图片水印
        imageMarkEraseLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-image picker that also allows the camera; the host activity must be an
                // AppCompatActivity, or the cast throws.
                RxImagePicker.with().single(true)
                        .showCamera(true)
                        .start((AppCompatActivity) getActivity())
                        .subscribe(new com.green.mainlibrary.retrofit.base.BaseObserver<List<Image>>() {
                            @Override
                            public void onNext(List<Image> imageList) {
                                // Only the first image's path is passed on; a null or empty result
                                // opens nothing.
                                if (imageList != null && imageList.size() != 0) {
                                    ImageWaterMarkAddActivity.actionStart(getActivity(), imageList.get(0).path);
                                }
                            }
                        });
            }
        });
    }

    /**
     * This hint can arrive before initView has bound the image, hence the null check; afterwards
     * the VIP state is checked again on each change, so a change in userInfo shows up without
     * rebuilding the view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (payToVIPImageView == null) {
            return;
        }
        if (MainApplication.userInfo != null && MainApplication.userInfo.getVip() > 0) {
            payToVIPImageView.setVisibility(View.GONE);
        } else {
            payToVIPImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 自定义分割线
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        /**
         * The same offset is applied to every item whatever its position, in pixels as
         * RecyclerView expects.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = space;
            outRect.top = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }

    //模板适配器
    private class TemplateAdapter extends RecyclerView.Adapter {

        /**
         * Only one view type exists; inflating against the parent without attaching lets the
         * parent supply the item's layout params.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_template, viewGroup, false);
            return new PreviewThumbItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            PreviewThumbItemViewHolder itemViewHolder = (PreviewThumbItemViewHolder) viewHolder;
            ViewGroup.LayoutParams layoutParams = itemViewHolder.itemView
                    .getLayoutParams();
            // Item size is derived from the grid width, less a left and a right gap for each
            // item. For a width of 1080 px, (1080 - 10 * 4) / 2 = 520 wide and 520 * 160 / 125 =
            // 665 high, a 125:160 ratio.
            final int viewWidth = (recommendTemplateRecycleView.getWidth() - KItemSpace * 4) / 2;
            final int viewHeight = viewWidth * 160 / 125;

            // Existing params, created by the parent during inflation, are changed in place so
            // their type is kept; a plain ViewGroup.LayoutParams is made only when none exist.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(viewWidth,
                        viewHeight);
                itemViewHolder.itemView.setLayoutParams(layoutParams);
            } else {
                layoutParams.width = viewWidth;
                layoutParams.height = viewHeight;
            }

            // A position outside the list binds nothing, and the holder keeps its earlier data,
            // title and image.
            if (recommendTemplateList != null && i >= 0 && i < recommendTemplateList.size()) {
                VideoModelVo.VideoBean data = recommendTemplateList.get(i);
                itemViewHolder.data = data;
                itemViewHolder.titleTextView.setText(data.getTemplateName());
                // Glide loads the template picture asynchronously into the thumbnail, applying the
                // rounded-corners transformation.
                Glide.with(getContext()).load(data.getTemplatePic()).transform(new RoundedCornersTransformation(5, 0)).into(itemViewHolder.thumbnailImageView);
            }
        }

        /**
         * Zero until the first template response with a non-empty list has been stored.
         */
        @Override
        public int getItemCount() {
            return null == recommendTemplateList ? 0 : recommendTemplateList
                    .size();
        }

        /**
         * The click listener is attached once when the holder is created, but it reads the data
         * field, so a recycled holder opens the template it currently shows.
         */
        private class PreviewThumbItemViewHolder extends RecyclerView.ViewHolder {
            //缩略图
            private ImageView thumbnailImageView;
            //标题
            private TextView titleTextView;
            //数据
            private VideoModelVo.VideoBean data;

            public PreviewThumbItemViewHolder(@NonNull View itemView) {
                super(itemView);
                thumbnailImageView = itemView.findViewById(R.id.iv_template_thumbnail);
                titleTextView = itemView.findViewById(R.id.tv_template_title);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Data stays null until the holder has been bound to a valid position, so
                        // a click before that does nothing.
                        if (data == null) {
                            return;
                        }
                        TemplateDetailActivity.actionStart(getActivity(), data);
                    }
                });
            }
        }
    }

    /**
     * 广告相关config
     *
     * @param advertModelList
     */
    private void showAdvertModel(List<AdvertModel> advertModelList) {
        // This is called once with null and again with fresh adverts. Each call sets both banner
        // callbacks again and creates a new showAds list, so an advert's display is reported once
        // per call (matched with equals), not on every pass.
        homeBanner.setOnItemClickListener((banner, model, view, position) -> {
            // A banner page is either a BannerImageInfo wrapping an advert, whose click is passed
            // to AdvertUtils, or the local fallback image, which opens the VIP center.
            if (model instanceof BannerImageInfo) {
                // The cast holds because BannerImageInfo pages are built only from AdvertModel
                // objects in the loop below.
                AdvertModel advertModel = (AdvertModel) ((BannerImageInfo) model).getXBannerUrl();
                AdvertUtils.clickAdvert(mContext, advertModel);
            } else if (model instanceof LocalImageInfo) {
                startActivity(new Intent(getContext(), VIPCenterActivity.class));
            }
        });
        // Captured by the loader lambda and never cleared, so it lives as long as that loader
        // stays attached to the banner.
        List<Object> showAds = new ArrayList<>();//缓存
        homeBanner.loadImage((banner, model, view, position) -> {
            ImageView imageView = (ImageView) view;
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (model instanceof BannerImageInfo) {
                AdvertModel advertModel = (AdvertModel) ((BannerImageInfo) model).getXBannerUrl();
                Glide.with(view.getContext()).load(advertModel.getAdvert_param_0()).into(imageView);
                //广告监听
                if (!showAds.contains(advertModel)) {
                    showAds.add(advertModel);
                    AdvertUtils.showAdvert(mContext, advertModel, imageView);
                }
            } else if (model instanceof LocalImageInfo) {
                // Local pages carry a drawable resource id, which Glide loads through its Integer
                // resource overload.
                int imageResId = (int) ((LocalImageInfo) model).getXBannerUrl();
                Glide.with(view.getContext()).load(Integer.valueOf(imageResId)).into(imageView);
            }
        });
        if (null != advertModelList && advertModelList.size() > 0) {
            List<BannerImageInfo> bannerItems = new ArrayList<>();
            for (AdvertModel advertModel : advertModelList) {
                // Only adverts whose location is exactly "banner" become pages; a null location is
                // skipped before equals is called.
                if (null == advertModel.getAdvert_location() || !advertModel.getAdvert_location().equals("banner"))
                    continue;
                bannerItems.add(new BannerImageInfo(advertModel));
            }
            // If every advert was filtered out, the banner falls back to the same single local
            // image as a null or empty list.
            if (bannerItems.size() > 0) {
                homeBanner.setBannerData(bannerItems);
            } else {
                List<LocalImageInfo> tmpList = new ArrayList<>();
                tmpList.add(new LocalImageInfo(R.mipmap.image_home_banner));
                homeBanner.setBannerData(tmpList);
            }
        } else {
            List<LocalImageInfo> tmpList = new ArrayList<>();
            tmpList.add(new LocalImageInfo(R.mipmap.image_home_banner));
            homeBanner.setBannerData(tmpList);
        }
        // Autoplay is restarted after each data set, on both the initial null call and the
        // refresh.
        homeBanner.startAutoPlay();
    }

}

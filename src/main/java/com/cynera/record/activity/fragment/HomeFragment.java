/*
 * Runs the home screen: an advert banner, a row of tool tiles that open the matching editing
 * activities, a VIP entry image and a two-column grid of recommended templates. initView binds the
 * views and sets up the grid, initData starts the advert and template requests, and initEvent
 * wires the click handlers. The banner is filled by showAdvertModel, first with a local fallback
 * image and then with adverts once the advert request returns a non-empty list. Template results
 * replace recommendTemplateList, which the inner TemplateAdapter reads directly, so the list and
 * the adapter share that one field.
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
import com.cynera.record.bean.response.VideoModelVo.VideoBean;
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

public class HomeFragment extends BaseFragment {

    private XBanner homeBanner;
    private LinearLayout videoClipLinearLayout;
    private LinearLayout videoChangeAudioLinearLayout;
    private LinearLayout videoConcatLinearLayout;
    private LinearLayout video2GIFLinearLayout;
    private LinearLayout videoMarkEraseLinearLayout;
    private LinearLayout videoMarkAddLinearLayout;
    private LinearLayout linkMarkEraseLinearLayout;
    private LinearLayout imageMarkEraseLinearLayout;
    private ImageView payToVIPImageView;
    private RecyclerView recommendTemplateRecycleView;
    /**
     * Declared as LinearLayoutManager but holds the GridLayoutManager subclass built in initView,
     * which GridLayoutManager extends.
     */
    private LinearLayoutManager recommendTemplateGridLayoutManager;
    private TemplateAdapter recommendTemplateAdapter;
    private List<VideoBean> recommendTemplateList;
    /**
     * Nothing in this class assigns this field, so each template request asks for page index 0.
     */
    private int recommendTemplatePageIndex;
    /**
     * Page size sent with the hot-template request; the grid shows whatever single page comes
     * back.
     */
    private final int KRecommendTemplatePageSize = 100;
    private TextView templateStateTextView;

    /**
     * KColumnCount and KItemSpace are shared by the grid span, the item decoration and the
     * cell-width calculation in onBindViewHolder, so changing one changes all three.
     */
    public static final int KColumnCount = 2;
    public static final int KItemSpace = 10;

    public HomeFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }



    @Override
    protected void initView(View view) {
        homeBanner = view.findViewById(R.id.home_banner);
        videoClipLinearLayout = view.findViewById(R.id.ll_hot_jiancai);
        videoChangeAudioLinearLayout = view.findViewById(R.id.ll_hot_peiyue);
        videoConcatLinearLayout = view.findViewById(R.id.ll_hot_pinjie);
        video2GIFLinearLayout = view.findViewById(R.id.ll_hot_gif);
        videoMarkEraseLinearLayout = view.findViewById(R.id.ll_video_mark_erase);
        videoMarkAddLinearLayout = view.findViewById(R.id.ll_video_mark_add);
        linkMarkEraseLinearLayout = view.findViewById(R.id.ll_link_mark_erase);
        imageMarkEraseLinearLayout = view.findViewById(R.id.ll_image_mark_erase);
        payToVIPImageView = view.findViewById(R.id.iv_pay_to_vip);
        recommendTemplateRecycleView = view.findViewById(R.id.rcv_template_recommend);
        templateStateTextView = view.findViewById(R.id.tv_state);

        // Every item is padded by KItemSpace on all four sides; onBindViewHolder subtracts the
        // same amount when it sizes cells.
        recommendTemplateRecycleView.addItemDecoration(new SpacesItemDecoration(KItemSpace));
        recommendTemplateRecycleView.setHasFixedSize(true);
        recommendTemplateRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recommendTemplateRecycleView.setVerticalScrollBarEnabled(true);
        recommendTemplateRecycleView.setNestedScrollingEnabled(false);
        // The adapter is only created once, so if initView runs again it reuses the adapter and
        // the list it already shows.
        if (recommendTemplateAdapter == null) {
            recommendTemplateAdapter = new TemplateAdapter();
        }
        // Returning null from onSaveInstanceState means the grid's scroll position is not saved
        // with the fragment state.
        recommendTemplateGridLayoutManager = new GridLayoutManager(getContext(), KColumnCount) {
            @Override
            public Parcelable onSaveInstanceState() {
                return null;
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Any exception thrown during child layout is caught and printed here, so it does
                // not reach the RecyclerView's layout pass.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Prefetch is turned off and, below, the item view cache is set to 0, so rows that scroll
        // off are handed straight to the recycled pool and bound again on return.
        recommendTemplateGridLayoutManager.setInitialPrefetchItemCount(0);
        recommendTemplateGridLayoutManager.setItemPrefetchEnabled(false);
        recommendTemplateRecycleView.setLayoutManager(recommendTemplateGridLayoutManager);
        recommendTemplateRecycleView.setAdapter(recommendTemplateAdapter);
        recommendTemplateRecycleView.setItemViewCacheSize(0);
        //是否是会员隐藏会员布局
        if (MainApplication.userInfo != null && MainApplication.userInfo.getVip() > 0) {
            payToVIPImageView.setVisibility(View.GONE);
        } else {
            payToVIPImageView.setVisibility(View.VISIBLE);
        }
    }



    @Override
    protected void initData() {
        // Requests the adverts for this app's package name; the result is handled in onNext below.
        MethodsRequest.updateAdvert(PackageUtilLib.getInstance().getPackageName(),
                new BaseObserver<BaseEntity<List<AdvertModel>>>() {
                    @Override
                    public void onNext(BaseEntity<List<AdvertModel>> listBaseEntity) {
                        // Only a non-empty list replaces the saved adverts: all stored AdvertModel
                        // rows are deleted, the new list is saved, and the banner is rebuilt from
                        // it.
                        if (listBaseEntity != null && listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                            LitePal.deleteAll(AdvertModel.class);
                            LitePal.saveAll(listBaseEntity.getData());
                            showAdvertModel(listBaseEntity.getData());
                        }
                    }
                });
        // Shows the local fallback banner straight away; a non-empty advert response calls
        // showAdvertModel again with real data.
        showAdvertModel(null);
        //获取推荐模板
        MethodsRequest.getHotTemplateList(recommendTemplatePageIndex, KRecommendTemplatePageSize, new BaseObserver<BaseEntity<VideoModelVo>>() {
            @Override
            public void onNext(BaseEntity<VideoModelVo> videoModelVoBaseEntity) {
                if (videoModelVoBaseEntity != null && videoModelVoBaseEntity.getData() != null) {
                    List<VideoBean> videoBeanList = videoModelVoBaseEntity.getData().getData();
                    // An empty or missing list changes nothing, so the state text stays visible
                    // and any earlier templates remain.
                    if (videoBeanList != null && videoBeanList.size() > 0) {
                        templateStateTextView.setVisibility(View.INVISIBLE);
                        // The adapter reads recommendTemplateList directly, so swapping the field
                        // and calling notifyDataSetChanged is enough to redraw the grid.
                        recommendTemplateList = videoBeanList;
                        recommendTemplateAdapter.notifyDataSetChanged();
                    }
                }
            }

            // Errors are ignored, so after a failed request the state text keeps whatever the
            // layout gives it.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    protected void initEvent() {
        payToVIPImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VIPCenterActivity.class);
                startActivity(intent);
            }
        });
        videoClipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转视频选择页面
                Intent intent = new Intent(getContext(), VideoChooseActivity.class);
                // Each video tool opens VideoChooseActivity with FLAG_ACTIVITY_CLEAR_TOP and
                // differs from the others only in the "operation_type" extra, which tells the
                // chooser what to do next.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoClip);
                startActivity(intent);
            }
        });
        videoChangeAudioLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoChooseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoReplaceAudio);
                startActivity(intent);
            }
        });
        videoConcatLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoChooseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoConcat);
                startActivity(intent);
            }
        });
        video2GIFLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoChooseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoToGIF);
                startActivity(intent);
            }
        });
        videoMarkEraseLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoChooseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoWaterMarkErase);
                startActivity(intent);
            }
        });
        videoMarkAddLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoChooseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("operation_type", VideoChooseActivity.KChooseForVideoWaterMarkAdd);
                startActivity(intent);
            }
        });
        linkMarkEraseLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoLinkMarkEraseActivity.actionStart(getActivity());
            }
        });
        imageMarkEraseLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 图片加水印
                RxImagePicker.with().single(true)
                        .showCamera(true)
                        .start(((AppCompatActivity) getActivity()))
                        .subscribe(new com.green.mainlibrary.retrofit.base.BaseObserver<List<Image>>() {
                            @Override
                            public void onNext(List<Image> images) {
                                // Cancelling or picking nothing gives a null or empty list, which
                                // is ignored; otherwise only the first image's path is passed on.
                                if (images == null || images.size() == 0) {
                                    return;
                                }
                                ImageWaterMarkAddActivity.actionStart(getActivity(), images.get(0).path);
                            }
                        });
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (payToVIPImageView != null) {
            if (MainApplication.userInfo != null && MainApplication.userInfo.getVip() > 0) {
                payToVIPImageView.setVisibility(View.GONE);
            } else {
                payToVIPImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the click listener and the image loader again on each call, then sets the banner data
     * and starts auto-play. Null, empty or banner-less advert lists all end up with one local
     * image.
     */
    private void showAdvertModel(List<AdvertModel> advertModelList) {
        // An advert page forwards its AdvertModel to AdvertUtils.clickAdvert, and the local
        // fallback page opens the VIP center.
        homeBanner.setOnItemClickListener((banner, model, view, position) -> {
            if (model instanceof BannerImageInfo) {
                AdvertModel advertModel = (AdvertModel) (((BannerImageInfo) model).getXBannerUrl());
                AdvertUtils.clickAdvert(mContext, advertModel);
            } else if (model instanceof LocalImageInfo) {
                startActivity(new Intent(getContext(), VIPCenterActivity.class));
            }
        });
        // This list belongs to this call and is captured by the loader below. It stops
        // AdvertUtils.showAdvert from firing more than once per advert while auto-play binds the
        // same pages again and again.
        List<AdvertModel> currentAdvertModelList = new ArrayList<>();
        homeBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (model instanceof BannerImageInfo) {
                    AdvertModel advertModel = (AdvertModel) (((BannerImageInfo) model).getXBannerUrl());
                    Glide.with(view.getContext()).load(advertModel.getAdvert_param_0()).into(imageView);
                    //是否在当前列表
                    if (!currentAdvertModelList.contains(advertModel)) {
                        currentAdvertModelList.add(advertModel);
                        AdvertUtils.showAdvert(mContext, advertModel, imageView);
                    }
                } else if (model instanceof LocalImageInfo) {
                    // For local pages the banner "URL" is a drawable resource id, which Glide
                    // loads directly.
                    int imageResId = (((LocalImageInfo) model).getXBannerUrl());
                    Glide.with(view.getContext()).load(imageResId).into(imageView);
                }
            }
        });
        if (advertModelList != null && advertModelList.size() > 0) {
            List<BannerImageInfo> bannerImageInfoList = new ArrayList<>();
            for (AdvertModel advertModel : advertModelList) {
                // Only adverts whose location is exactly "banner" go into the carousel; a null
                // location is skipped.
                if (advertModel.getAdvert_location() != null && advertModel.getAdvert_location().equals("banner")) {
                    bannerImageInfoList.add(new BannerImageInfo(advertModel));
                }
            }
            if (bannerImageInfoList.size() > 0) {
                homeBanner.setBannerData(bannerImageInfoList);
            } else {
                // Adverts exist but none targets the banner, so the same single local image as the
                // empty case is used.
                List<LocalImageInfo> localImageInfoList = new ArrayList<>();
                localImageInfoList.add(new LocalImageInfo(R.mipmap.image_home_banner));
                homeBanner.setBannerData(localImageInfoList);
            }
        } else {
            List<LocalImageInfo> localImageInfoList = new ArrayList<>();
            localImageInfoList.add(new LocalImageInfo(R.mipmap.image_home_banner));
            homeBanner.setBannerData(localImageInfoList);
        }
        // Auto-play starts after each call sets new data, both for the fallback and for real
        // adverts.
        homeBanner.startAutoPlay();
    }

    /**
     * Reads recommendTemplateList from the outer fragment instead of holding its own copy, so
     * notifyDataSetChanged after replacing that field is what refreshes it.
     */
    private class TemplateAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template, parent, false);
            return new PreviewThumbItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PreviewThumbItemViewHolder previewThumbItemViewHolder = (PreviewThumbItemViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = previewThumbItemViewHolder.itemView.getLayoutParams();
            // The width comes from the RecyclerView's current width, in integer maths. Example:
            // 1000 px wide gives (1000 - 10*4)/2 = 480 for the width, and 480*160/125 = 614 for
            // the height.
            int width = (recommendTemplateRecycleView.getWidth() - (KItemSpace * 2 * KColumnCount)) / KColumnCount;
            // The 160:125 ratio makes each cell taller than it is wide. Because cells are sized
            // from the live RecyclerView width, they follow the width at bind time.
            int height = width * 160 / 125;
            // A view that has no LayoutParams gets new ones; otherwise the existing params are
            // resized in place.
            if (layoutParams == null) {
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
                previewThumbItemViewHolder.itemView.setLayoutParams(lp);
            } else {
                layoutParams.width = width;
                layoutParams.height = height;
            }
            // Sizing happens for every position, but text, image and click data are only set when
            // the position is inside the current list.
            if (recommendTemplateList != null && position >= 0 && position < recommendTemplateList.size()) {
                VideoBean videoBean = recommendTemplateList.get(position);
                previewThumbItemViewHolder.data = videoBean;
                previewThumbItemViewHolder.titleTextView.setText(videoBean.getTemplateName());
                Glide.with(getContext()).load(videoBean.getTemplatePic()).transform(new RoundedCornersTransformation(5, 0)).into(previewThumbItemViewHolder.thumbnailImageView);
            }
        }

        @Override
        public int getItemCount() {
            // A null list, as before the first successful request, shows an empty grid.
            return recommendTemplateList == null ? 0 : recommendTemplateList.size();
        }

        /**
         * Keeps the bound VideoBean in data so the click listener, set once at creation, always
         * opens the template the row currently shows.
         */
        private class PreviewThumbItemViewHolder extends RecyclerView.ViewHolder {

            private ImageView thumbnailImageView;
            private TextView titleTextView;
            private VideoBean data;

            public PreviewThumbItemViewHolder(View itemView) {
                super(itemView);

                thumbnailImageView = (ImageView) itemView.findViewById(R.id.iv_template_thumbnail);
                titleTextView = (TextView) itemView.findViewById(R.id.tv_template_title);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row that has not been bound to a template yet ignores taps.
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
     * Gives every item the same margin on all sides, so neighbours are 2 × space apart and the
     * outer edges space. With two columns and space 10 that makes 40 px per row, the amount
     * onBindViewHolder subtracts.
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
}

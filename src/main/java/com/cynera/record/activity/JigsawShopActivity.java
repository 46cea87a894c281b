/*
 * Shows collage templates in a two-column grid, fetched from the server each time the screen
 * resumes. Tapping a template downloads its SVG file into the disk cache. A multi-image picker
 * then opens with both minimum and maximum set to the model's getF_IsDefault value. Finally
 * JigsawActivity starts with the picked images and the template path. The adapter is created in
 * initData and its click listener is attached in initEvent, so initData has to run first.
 */
package com.cynera.record.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.green.mainlibrary.app.BaseActivity;
import com.green.mainlibrary.retrofit.base.BaseObserver;
import com.green.mainlibrary.retrofit.http.bean.BaseModel;
import com.green.mainlibrary.retrofit.http.download.DownloadListener;
import com.cynera.record.R;
import com.newwatermarker.camera.adapter.JigsawAdapter;
import com.newwatermarker.camera.bean.WaterModel;
import com.newwatermarker.camera.network.WaterMarkMethod;
import com.newwatermarker.camera.utils.FileUtil;
import com.rx.img.RxImagePicker;
import com.rx.img.bean.Image;
import com.tino.tino_statusbar.StatusBarUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JigsawShopActivity extends BaseActivity {

    private FrameLayout titleBackFrameLayout;
    private ImageView titleBackImageView;
    private RecyclerView ajsRvImage;

    /**
     * Backing list, replaced by the server's list after each successful load.
     */
    private List<WaterModel> jigsawList;
    private JigsawAdapter jigsawAdapter;

    /**
     * Pixels added to every side of each grid item, so adjacent items end up 2*KItemSpace (40)
     * apart.
     */
    public static final int KItemSpace = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jigsaw_shop;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(this).setTextBlack(false);
        titleBackFrameLayout = (FrameLayout) findViewById(R.id.fl_title_back);
        titleBackImageView = (ImageView) findViewById(R.id.iv_title_back);

        ajsRvImage = (RecyclerView) findViewById(R.id.ajs_rv_image);

        titleBackImageView.setColorFilter(Color.WHITE);
    }

    @Override
    protected void initData() {
        jigsawList = new ArrayList<>();
        jigsawAdapter = new JigsawAdapter(jigsawList);
        ajsRvImage.setLayoutManager(new GridLayoutManager(mContext, 2));
        ajsRvImage.addItemDecoration(new SpacesItemDecorationHorizontal(KItemSpace));
        ajsRvImage.setAdapter(jigsawAdapter);
        // 提供容器宽度
        jigsawAdapter.setOnGetContainerViewOrientSizeListener(new JigsawAdapter.OnGetContainerViewOrientSizeListener() {
            @Override
            public int onGetContainerViewOrientSize() {
                return ajsRvImage.getWidth();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The template list is requested on every resume, so it reflects current server data. A
        // request error shows its message in a toast.
        WaterMarkMethod.GetPintuDetailList(new BaseObserver<BaseModel<List<WaterModel>>>() {
            @Override
            public void onError(Throwable e) {
                Toast.makeText(JigsawShopActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(BaseModel<List<WaterModel>> listBaseModel) {
                // An unsuccessful response leaves the previously shown list unchanged.
                if (listBaseModel.isSuccess()) {
                    jigsawList = listBaseModel.getData();
                    jigsawAdapter.setWaterModelList(jigsawList);
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        jigsawAdapter.setOnItemClickListener(new JigsawAdapter.OnItemClickListener() {
            // VIP clicks are ignored here.
            @Override
            public void onClickVip() {
            }

            @Override
            public void onItemClickListener(final WaterModel waterModel) {
                doClickWaterModel(waterModel);
            }
        });
        titleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void doClickWaterModel(final WaterModel waterModel) {
        String url = waterModel.getF_MarkFileUrl();
        // Cache file name is the part of the URL after the last slash; for "…/x/frame.svg" it is
        // "frame.svg". With no slash, lastIndexOf gives -1 and the whole URL is used.
        String dest = FileUtil.getDiskCachePath(mContext) + File.separator + url.substring(url.lastIndexOf("/") + 1);
        WaterMarkMethod.downloadWaterMark(waterModel.getF_MarkFileUrl(), dest, new DownloadListener() {
            @Override
            public void onStartDownload() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinishDownload(final File svgFile) {
                // The picker's minimum and maximum are both this value, so the user must select
                // exactly that many images.
                int ImageCount = waterModel.getF_IsDefault();
                RxImagePicker.with()
                        .single(false)
                        .minAndMax(ImageCount, ImageCount)
                        .showCamera(true)
                        .start(JigsawShopActivity.this.mContext)
                        .subscribe(new BaseObserver<List<Image>>() {
                            @Override
                            public void onNext(List<Image> images) {
                                // A cancelled or empty selection stays on this screen and opens
                                // nothing.
                                if (images == null || images.size() == 0) {
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                // The list is cast to Serializable to fit the Bundle.
                                // JigsawActivity reads back the same "imageList" and "svgPath"
                                // keys.
                                bundle.putSerializable("imageList", (Serializable) images);
                                bundle.putString("svgPath", svgFile.getAbsolutePath());
                                readyGo(JigsawActivity.class, bundle);
                            }
                        });
            }

            @Override
            public void onFail(Throwable errorInfo) {
                // Any download failure only shows a toast; the picker is not opened.
                Toast.makeText(mContext, "出现异常，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Item decoration giving every grid cell the same padding on all sides.
     */
    public class SpacesItemDecorationHorizontal extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecorationHorizontal(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view, RecyclerView parent, RecyclerView.State state) {
            // All four sides get the full space, so outer edges get one space while gaps between
            // items get two.
            outRect.left = space;
            outRect.top = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }
}

/*
 * Builds a photo collage. The images picked on the previous screen are decoded and turned upright,
 * an SVG template supplies the cell layout, and MyMixView draws the images into the cells. Bundle
 * extras are read into bitmapList first, then initData parses the template into mark. Whenever the
 * container's size changes, updateJigSaw fits the template into it and passes the bitmaps to the
 * view. Long-pressing a cell swaps in a newly picked image. The action button renders the view to
 * a JPEG and opens the preview screen, whose save result closes this screen.
 */
package com.cynera.record.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.green.mainlibrary.app.BaseActivity;
import com.green.mainlibrary.retrofit.base.BaseObserver;
import com.green.mainlibrary.utils.BitmapUtils;
import com.cynera.record.R;
import com.cynera.record.utils.Utils;
import com.newwatermarker.camera.custom.MyMixView;
import com.newwatermarker.camera.utils.OritentionUtils;
import com.newwatermarker.camera.utils.View2BitmapUtils;
import com.rx.img.RxImagePicker;
import com.rx.img.bean.Image;
import com.svg.library.svgmarkloader.SVGMark;
import com.svg.library.svgmarkloader.SVGMarkDomParser;
import com.svg.library.svgmarkloader.cell.CellGroup;
import com.svg.library.svgmarkloader.cell.CellPath;
import com.tino.tino_statusbar.StatusBarUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class JigsawActivity extends BaseActivity {

    private FrameLayout mTitleBackFrameLayout;
    private ImageView titleBackImageView;
    private TextView mTitleActionTextView;
    private TextView mAjIntroduceHead;
    private FrameLayout mMixContainerFrameLayout;
    private MyMixView mMyMixView;

    /**
     * Absolute path of the downloaded SVG template, parsed in initData.
     */
    private String svgPath;
    /**
     * Decoded images in picking order. An image that throws while loading is skipped, so the list
     * can hold fewer entries than were picked.
     */
    private List<Bitmap> bitmapList;
    /**
     * Parsed template; it stays null if parsing threw, and updateJigSaw then draws nothing.
     */
    private SVGMark mark;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jigsaw_sliding_pannel;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Unchecked cast: the shop screen puts the picker's image list under this key, along with
        // the template path under "svgPath".
        List<Image> imageList = (List<Image>) extras.getSerializable("imageList");
        svgPath = extras.getString("svgPath");
        bitmapList = new ArrayList<>();
        if (imageList != null) {
            for (int i = 0; i < imageList.size(); i++) {
                try {
                    String path = imageList.get(i).path;
                    Bitmap bitmap;
                    // try-with-resources closes the file stream as soon as decoding finishes, even
                    // if decoding throws.
                    try (FileInputStream in = new FileInputStream(path)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    // The bitmap is rotated by the angle getBitmapDegree reports for the file, the
                    // same way long-press replacements are handled.
                    int digree = OritentionUtils.getBitmapDegree(path);
                    bitmap = OritentionUtils.rotateBitmap(bitmap, digree);
                    bitmapList.add(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    protected void initView() {
        StatusBarUtils.setFullView(this).setTextBlack(false);
        mTitleBackFrameLayout = (FrameLayout) findViewById(R.id.fl_title_back);
        titleBackImageView = (ImageView) findViewById(R.id.iv_title_back);
        mTitleActionTextView = (TextView) findViewById(R.id.tv_title_action);
        mAjIntroduceHead = (TextView) findViewById(R.id.aj_introduce_head);

        mMixContainerFrameLayout = (FrameLayout) findViewById(R.id.fl_mix_container);
        mMyMixView = (MyMixView) findViewById(R.id.myMixView);

        // Tints the back arrow white to match the full-screen status bar set above.
        titleBackImageView.setColorFilter(Color.WHITE);
    }

    @Override
    protected void initData() {
        SVGMarkDomParser dp = new SVGMarkDomParser();
        try {
            // The parser receives the path with a "File:" prefix. If it throws, mark stays null
            // and no collage is drawn.
            mark = dp.parse("File:" + svgPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String introduceContent = getResources().getString(R.string.jigsaw_tv_introduce);
        // The introduction string resource contains HTML markup, which fromHtml turns into styled
        // text.
        mAjIntroduceHead.setText(Html.fromHtml(introduceContent));
    }

    @Override
    protected void initEvent() {
        mTitleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Helper lines are hidden before the view is captured so they are not in the saved
                // image, and they are shown again once the file is written.
                mMyMixView.setShowHelpLine(false);
                Bitmap bmpCompose = View2BitmapUtils.getViewBitmap(mMyMixView);

                // Timestamped file name under the app's private files directory, in a "temp"
                // subfolder.
                String str_temp = getFilesDir().getPath() + "/temp/" + System.currentTimeMillis() + ".jpg";
                // 清除缓存
                File file_temp = new File(str_temp);
                File file_temp_folder = file_temp.getParentFile();
                // Every file already in the temp folder is deleted first, so only the newest
                // collage is kept there. If the folder does not exist yet, this step is skipped.
                if (file_temp_folder.exists() && file_temp_folder.isDirectory()) {
                    File[] files = file_temp_folder.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                }

                String puzzleDirPath = getExternalCacheDir().getPath() + "/puzzle";
                // This image path is only passed to the preview screen; nothing is written to it
                // here.
                String puzzleImageStoragePath = puzzleDirPath + "/" + Utils.formatDateTime(System.currentTimeMillis()) + ".jpg";

                // 保存拼图图片
                BitmapUtils.saveFile(str_temp, bmpCompose);
                // The preview is started for result with KPreviewResultRequestCode, and
                // onActivityResult reads its reply.
                mMyMixView.setShowHelpLine(true);
                // 打开拼图结果预览页
                EditResultPreviewActivity
                        .actionStartForResult(
                                JigsawActivity.this,
                                str_temp,
                                puzzleImageStoragePath,
                                EditResultPreviewActivity.KPreViewTypeImageSaveEditShare,
                                true,
                                "拼图",
                                "再次编辑"
                                , EditResultPreviewActivity.KPreviewResultRequestCode);
            }
        });

        // 绘制拼图
        mMixContainerFrameLayout.addOnLayoutChangeListener(
                new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // The collage is rebuilt only when the container's width or height
                        // actually changes; a relayout at the same size does nothing.
                        int width = right - left;
                        int height = bottom - top;
                        int oldWidth = oldRight - oldLeft;
                        int oldHeight = oldBottom - oldTop;
                        if (width != oldWidth || height != oldHeight) {
                            updateJigSaw(width, height);
                        }
                    }
                }
        );

        // 长摁的时候弹出选择图片
        mMyMixView.setLongClick(new MyMixView.LongClick() {
            @Override
            public void longClick(final CellPath cellPath) {
                // Single-choice picker without the camera option, used to replace the picture in
                // the long-pressed cell.
                RxImagePicker.with()
                        .single(true)
                        .showCamera(false)
                        .start(JigsawActivity.this)
                        .subscribe(new BaseObserver<List<Image>>() {
                            @Override
                            public void onNext(List<Image> images) {
                                // A cancelled or empty selection leaves the cell's current picture
                                // unchanged.
                                if (images == null || images.size() == 0)
                                    return;
                                try {
                                    String path = images.get(0).path;
                                    Bitmap bitmap;
                                    try (FileInputStream in = new FileInputStream(path)) {
                                        bitmap = BitmapFactory.decodeStream(in);
                                    }
                                    int digree = OritentionUtils.getBitmapDegree(path);
                                    bitmap = OritentionUtils.rotateBitmap(bitmap, digree);
                                    // Only the long-pressed cell gets the new bitmap, decoded and
                                    // rotated the same way as the initial images.
                                    cellPath.setBitmap(bitmap);
                                    cellPath.setClicked(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Helper lines are shown again on every resume, for example when returning from the
        // preview screen.
        mMyMixView.setShowHelpLine(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent the preview was closed without a choice, and the collage stays
        // open.
        if (data == null) {
            return;
        }
        String event = data.getStringExtra("preview_result");
        if (event != null) {
            // Only the save event closes this screen; any other event string keeps the collage
            // open for further editing.
            if (event.equals("preview_result_save_click")) {
                finish();
            }
        }
    }

    /**
     * Fits the template's width and height into the container while keeping its aspect ratio, then
     * sizes, scales and fills MyMixView. For example, a 1000x1500 template in a 1080x1920
     * container takes the else branch: desHeight = 1080*1.5 = 1620 fits, so the size is 1080x1620
     * with scale 1.08. In a 1080x1200 container, 1620 exceeds 1200, so the size becomes 800x1200
     * with scale 0.8.
     */
    private void updateJigSaw(int containerWidth, int containerHeight) {
        // Skips the work while the template is missing or the container has not been laid out yet
        // and still has zero width.
        if (mark != null && containerWidth > 0) {
            // A cell group is requested from the template on every call; a null result leaves the
            // view as it was.
            CellGroup cellGroup = mark.toCellGroup();
            if (cellGroup == null) {
                return;
            }
            // Old cells are cleared before the new group is installed, so resizes don't stack
            // duplicates.
            mMyMixView.clear();
            mMyMixView.setPivotX(0.5f);
            mMyMixView.setPivotY(0.5f);
            int desWidth = cellGroup.getWidth();
            int desHeight = cellGroup.getHeight();
            // ratio converts a width to a matching height and invertRatio a height to a matching
            // width, keeping the template's proportions.
            float ratio = (float) cellGroup.getHeight() / cellGroup.getWidth();
            float invertRatio = (float) cellGroup.getWidth() / cellGroup.getHeight();
            // When the template width already equals the container width, an exact height match
            // keeps the template size. Otherwise the code fits by height first and falls back to
            // fitting by width if the result is too wide.
            if (desWidth == containerWidth) {
                if (desHeight == containerHeight) {
                }//恰好充满满足条件
                else {
                    desWidth = (int) ((float) containerHeight * invertRatio);
                    if (desWidth <= containerWidth) {
                        desHeight = containerHeight;
                    } else {
                        desHeight = (int) ((float) containerWidth * ratio);
                        desWidth = containerWidth;
                    }
                }
            } else {
                // General case: fit by width first, and fit by height instead if the scaled height
                // would overflow the container.
                desHeight = (int) ((float) containerWidth * ratio);
                if (desHeight > containerHeight) {
                    desWidth = (int) ((float) containerHeight * invertRatio);
                    desHeight = containerHeight;
                } else {
                    desWidth = containerWidth;
                }
            }


            // One factor serves both axes because desWidth and desHeight keep the template's
            // proportions.
            float scaleRatio = (float) desWidth / cellGroup.getWidth();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMyMixView.getLayoutParams();
            // The view is laid out at the template's own size and drawn in template coordinates,
            // while the scale below makes it appear at desWidth by desHeight.
            layoutParams.width = cellGroup.getWidth();
            layoutParams.height = cellGroup.getHeight();
            mMyMixView.setLayoutParams(layoutParams);
            // The left and top margins centre the fitted area. With a 1080x1200 container and an
            // 800x1200 fit, left is 140 and top is 0.
            layoutParams.setMargins((containerWidth - desWidth) / 2, (containerHeight - desHeight) / 2, (containerWidth + desWidth) / 2, (containerHeight + desHeight) / 2);
            mMyMixView.setScaleX(scaleRatio);
            mMyMixView.setScaleY(scaleRatio);
            mMyMixView.initCellGroup(cellGroup, bitmapList);
            mMyMixView.invalidate();
        }
    }
}

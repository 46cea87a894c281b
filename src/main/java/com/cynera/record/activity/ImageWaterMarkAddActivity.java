/*
 * Lets the user place watermark layers over one source image and save the composed result. The
 * source path arrives as an intent extra, and initData hands it to mImageMarkAddLayout, which
 * holds text, image and external layers. Templates picked in WaterSelectDialog come back as
 * WaterEvent posts over EventBus. They are drawn by mPhotoEditor, and one external layer of the
 * mark layout is reserved to receive that editor's bitmap. A text panel (EditText plus bold, style
 * and colour tools) always edits the layout's currently focused text layer. The title action
 * snapshots the editor bitmap and runs the layout's compose into a temp JPEG, then opens
 * EditResultPreviewActivity; its result can finish this screen or refresh the template dialog.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.green.mainlibrary.app.BaseActivity;
import com.green.mainlibrary.retrofit.base.BaseObserver;
import com.cynera.record.R;
import com.cynera.record.activity.fragment.CellEditorDialogFragment;
import com.cynera.record.activity.fragment.LocationEditorDialogFragment;
import com.cynera.record.constants.Config;
import com.cynera.record.dialog.WaterSelectDialog;
import com.cynera.record.holder.ColorSelectDataHolder;
import com.cynera.record.holder.StyleSelectDataHolder;
import com.cynera.record.utils.CommonUtils;
import com.cynera.record.utils.MyUtils;
import com.cynera.record.view.CustomProgressDialog;
import com.rx.img.RxImagePicker;
import com.rx.img.bean.Image;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.adapter.RecyclerRadioAdapter;
import com.thl.utils.DeviceUtil;
import com.thl.waterframe.ColorConfig;
import com.thl.waterframe.bean.event.WaterEvent;
import com.thl.waterframe.config.AppConfig;
import com.thl.waterframe.utils.HttpMethodUtils;
import com.xteam.mediaedit.view.ImageMarkAddLayout;
import com.xteam.mediaedit.view.ImageMarkAddLayout.EMarkLayerType;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.edit.CellGroup;
import ja.burhanrashid52.photoeditor.edit.CellText;
import ja.burhanrashid52.photoeditor.edit.MarkCell;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import svgmarkloader.SVGMarkDomParser;

/**
 * Screen that composes mark layers over one source image; it is registered on EventBus from
 * initView until onDestroy.
 */
public class ImageWaterMarkAddActivity extends BaseActivity {
    /**
     * Radio adapters and lists for the text panel; the style adapter's position 0 is always the
     * empty-string style added first in initInputTextStyleView.
     */
    public RecyclerRadioAdapter mInputTextStyleAdapter;
    public RecyclerView mInputTextStyleRecyclerView;
    public RecyclerRadioAdapter mInputTextColorAdapter;
    public RecyclerView mInputTextColorRecyclerView;

    /**
     * Intent extra key written by actionStart and read back in initData.
     */
    public static final String KSourceImagePath = "source_image_Path";

    /**
     * Output file of the latest compose, regenerated on every title-action click and deleted in
     * onDestroy; null until the first compose.
     */
    private String mTempFilePath;

    /**
     * Created lazily on the first compose and reused afterwards; dismissed on success, failure and
     * in onDestroy.
     */
    private CustomProgressDialog mImageComposeProgressDialog;

    private AtomicBoolean mExitAtomicBooleanFlag = new AtomicBoolean(false);

    private TextView mDoAddTextView;

    private ImageMarkAddLayout mImageMarkAddLayout;

    private FrameLayout mTitleBackFrameLayout;
    private LinearLayout mMarkTemplateLinearLayout;
    private LinearLayout mAddTextLinearLayout;
    private LinearLayout mAddImageLinearLayout;

    private PhotoEditor mPhotoEditor;
    private PhotoEditorView mPhotoEditorView;

    private LinearLayout mInputTextContainerLinearLayout;
    private FrameLayout mInputTextCloseFrameLayout;
    private ImageView mInputTextCloseImageView;
    private FrameLayout mInputTextConfirmFrameLayout;
    private ImageView mInputTextConfirmImageView;
    private ImageView mInputTextIsBoldImageView;
    private ImageView mInputTextStyleImageView;
    private ImageView mInputTextColorImageView;
    private ImageView mInputTextKeyboardImageView;
    private EditText mInputTextEditText;
    /**
     * Sub-panel (style list or colour list) currently opened below the input bar, so the next tool
     * button can hide it before showing its own view.
     */
    private View mLastSelectInputTextView;

    /**
     * Built on the first tap of the template button and kept so onActivityResult can refresh its
     * data after a payment result.
     */
    private WaterSelectDialog mWaterSelectDialog;

    /**
     * Source image path; besides feeding the layout, its hash and file name build the saved file
     * name in onImageComposeFinished.
     */
    private String mSourceImagePath;

    /**
     * ID of the single external layer in mImageMarkAddLayout that receives the PhotoEditor canvas;
     * 0 means it is not created yet, so repeated template picks reuse one layer instead of adding
     * more.
     */
    private int mTemplateLayerID;

    /**
     * 让此界面获取另一张图片并加水印
     *
     * @param context
     * @param inputImagePath
     */
    public static void actionStart(Activity context, String inputImagePath) {
        // The path is only carried in the intent and is not checked here; a null path reaches init
        // unchanged.
        Intent intent = new Intent(context, ImageWaterMarkAddActivity.class);
        intent.putExtra(KSourceImagePath, inputImagePath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_mark_add;
    }

    @Override
    protected void initView() {
        mTitleBackFrameLayout = findViewById(R.id.fl_title_back);
        mImageMarkAddLayout = findViewById(R.id.imal_mark_add_preview);
        mPhotoEditorView = findViewById(R.id.photoEditorView);
        mDoAddTextView = findViewById(R.id.tv_title_action);
        mMarkTemplateLinearLayout = findViewById(R.id.ll_mark_template);
        mAddTextLinearLayout = findViewById(R.id.ll_text_add);
        mAddImageLinearLayout = findViewById(R.id.ll_image_add);

        // The editor draws template cells as child views of mPhotoEditorView, which is why the
        // compose guard counts that view's children.
        mPhotoEditor = new PhotoEditor(this, mPhotoEditorView);

        mInputTextContainerLinearLayout = findViewById(R.id.ll_text_container);
        mInputTextCloseFrameLayout = findViewById(R.id.fl_close_text);
        mInputTextCloseImageView = findViewById(R.id.iv_close_text);
        mInputTextConfirmFrameLayout = findViewById(R.id.fl_confirm_text);
        mInputTextConfirmImageView = findViewById(R.id.iv_confirm_text);
        mInputTextIsBoldImageView = findViewById(R.id.iv_text_bold);
        mInputTextStyleImageView = findViewById(R.id.iv_style_select);
        mInputTextColorImageView = findViewById(R.id.iv_color_select);
        mInputTextKeyboardImageView = findViewById(R.id.iv_keys_board);
        mInputTextEditText = findViewById(R.id.et_input_content);
        mInputTextStyleRecyclerView = findViewById(R.id.rv_style_select);
        mInputTextColorRecyclerView = findViewById(R.id.rv_color_select);

        mInputTextCloseImageView.setColorFilter(Color.parseColor("#333333"));
        mInputTextConfirmImageView.setColorFilter(Color.parseColor("#333333"));

        // Both panel lists are built here, after every view above is found; createStyleHolder
        // already queries mImageMarkAddLayout for a focused layer.
        initInputTextColorView();
        initInputTextStyleView();

        // Four corner icons decoded from resources and passed in the order delete, rotate, expand,
        // duplicate, matching the variable names.
        Bitmap layerDeleteBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_close_edit);
        Bitmap layerRotateBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_spin);
        Bitmap layerExpandBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_about);
        Bitmap layerDuplicateBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_other);

        mImageMarkAddLayout.setLayerButtonBitmap(layerDeleteBitmap, layerRotateBitmap, layerExpandBitmap, layerDuplicateBitmap);
        mImageMarkAddLayout.setLayerButtonBitmap(layerDeleteBitmap, layerRotateBitmap, layerExpandBitmap, layerDuplicateBitmap);
        // Each edge mode takes four flags; rotate and scale enable the same second position, while
        // expand enables only the third.
        mImageMarkAddLayout.setEdgeRotateMode(false, true, false, false);
        mImageMarkAddLayout.setEdgeScaleMode(false, true, false, false);
        mImageMarkAddLayout.setEdgeExpandMode(false, false, true, false);
        // Registration lets onEvent receive template selections; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The extra is passed as is; a missing extra becomes a null input path for the layout.
        init(getIntent().getStringExtra(KSourceImagePath));
        // The weather names go into a static field before updateWater runs with the current login
        // state and user ID.
        AppConfig.weathers = getResources().getStringArray(R.array.weather_list);
        HttpMethodUtils.updateWater(this, MyUtils.isLogin(), MyUtils.getUserId());
    }

    @Override
    protected void initEvent() {
        mTitleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDoAddTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compose needs at least one template child view or one mark layer; for example,
                // one text layer and no template gives 0 and 1, so it proceeds.
                if (mPhotoEditorView.getChildCount() <= 0 && mImageMarkAddLayout.getMarkLayerCount() <= 0) {
                    Toast.makeText(getApplicationContext(), "尚未添加任何水印！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 设置输出参数
                mTempFilePath = getFilesDir().getPath() + "/temp/" + System.currentTimeMillis() + ".jpg";

                // Every file already in the temp folder is deleted first, so older outputs do not
                // pile up; the folder itself is not created here.
                File parentFile = new File(mTempFilePath).getParentFile();
                if (parentFile.exists() && parentFile.isDirectory()) {
                    File[] listFiles = parentFile.listFiles();
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            file.delete();
                        }
                    }
                }

                mImageMarkAddLayout.setOutputImagePath(mTempFilePath);

                if (mImageComposeProgressDialog == null) {
                    mImageComposeProgressDialog = new CustomProgressDialog(ImageWaterMarkAddActivity.this);
                } else {
                    mImageComposeProgressDialog.dismiss();
                }
                mImageComposeProgressDialog.show();

                // The template canvas is captured now, before the asynchronous compose starts, and
                // is returned for every external layer request regardless of layerID.
                Bitmap templateMarkCanvasBitmap = mPhotoEditor.getBitmapFromEditView();

                // A new listener replaces the previous one on every click, so callbacks always
                // refer to the current snapshot bitmap.
                mImageMarkAddLayout.setOnProcessStateListener(new ImageMarkAddLayout.OnProcessStateListener() {
                    @Override
                    public void onProcessFinished(String inputImagePath, String outputImagePath) {
                        onImageComposeFinished(outputImagePath);
                    }

                    @Override
                    public Bitmap onGetExternalLayerCanvasBitmap(String inputImagePath, String outputImagePath, int layerID) {
                        return templateMarkCanvasBitmap;
                    }

                    @Override
                    public void onProcessFailed(String inputImagePath, String outputImagePath, String errorReason) {
                        onImageComposeInterrupt(errorReason);
                    }
                });
                // A false return means the compose could not start, so the dialog is closed and a
                // failure toast shown; on success the dialog stays up until a callback dismisses
                // it.
                if (mImageMarkAddLayout.startProcess()) {
                    if (mImageComposeProgressDialog == null) {
                        mImageComposeProgressDialog = new CustomProgressDialog(ImageWaterMarkAddActivity.this);
                    } else {
                        mImageComposeProgressDialog.dismiss();
                    }
                    mImageComposeProgressDialog.show();

                } else {
                    mImageComposeProgressDialog.dismiss();
                    Toast.makeText(ImageWaterMarkAddActivity.this, "加水印失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mImageMarkAddLayout.setOnLayerButtonClickListener(new ImageMarkAddLayout.OnLayerButtonClickListener() {
            @Override
            public void onLayerButtonClicked(int layerID, ImageMarkAddLayout.EMarkLayerType layerType, ImageMarkAddLayout.EMarkClickType layerClickType) {
                // A tap inside a text layer opens the input panel loaded with that layer's text,
                // with null treated as empty; setText also fires afterTextChanged, which writes
                // the text back to the focused layer.
                if (layerClickType == ImageMarkAddLayout.EMarkClickType.EClickInBounds) {
                    if (layerType == ImageMarkAddLayout.EMarkLayerType.ETextLayer) {
                        String markText = mImageMarkAddLayout.getMarkTextLayerText(layerID);
                        if (markText == null) {
                            markText = "";
                        }
                        mInputTextEditText.setText(markText);
                        mInputTextContainerLinearLayout.setVisibility(View.VISIBLE);

                        // White is reselected as the default colour; the Integer from colorColors
                        // is unboxed for the comparison, and if white is absent no colour position
                        // changes.
                        int newDefaultColor = Color.rgb(255, 255, 255);
                        for (int i = 0; i < ColorConfig.colorColors.size(); i++) {
                            if (ColorConfig.colorColors.get(i) == newDefaultColor) {
                                mInputTextColorAdapter.selectPosition(i);
                                break;
                            }
                        }

                        // Position 0 is the empty default style entry.
                        mInputTextStyleAdapter.selectPosition(0);
                    }

                } else if (layerClickType == ImageMarkAddLayout.EMarkClickType.EClickButtonLeftTop) {
                    if (layerType == ImageMarkAddLayout.EMarkLayerType.ETextLayer) {
                        // 关闭文字输入框
                        mInputTextContainerLinearLayout.setVisibility(View.INVISIBLE);
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(mInputTextEditText.getWindowToken(), 0);
                        }
                    }

                    mImageMarkAddLayout.removeMark(layerID, layerType);

                } else if (layerClickType == ImageMarkAddLayout.EMarkClickType.EClickButtonBottomLeft) {
                    // The bottom-left button duplicates the layer; any other click type is
                    // ignored.
                    mImageMarkAddLayout.copyAndAddMark(layerID);
                }
            }
        });

        mPhotoEditor.setPhotoEditorListener(new PhotoEditor.OnPhotoEditorListener() {
            @Override
            public void onEditWater(final View view, CellGroup cellGroup, int index) {
                final MarkCell cell = cellGroup.getChildrenCell().get(index);
                if (cell instanceof CellText) {
                    // The editors work on the object returned by clone(), and the result is
                    // applied to the view only through editCellView in onDone.
                    CellText cellText = (CellText) cell.clone();
                    if (cellText.getType() == 1) {
                        LocationEditorDialogFragment.show(ImageWaterMarkAddActivity.this, cellText).setOnTextEditorListener(new LocationEditorDialogFragment.TextEditor() {
                            @Override
                            public void onDone(CellText cell) {
                                mPhotoEditor.editCellView(view, cell);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                        return;
                    } else if (cellText.getType() == 3) {
                        CommonUtils.selectDate(view, cellText, ImageWaterMarkAddActivity.this, mPhotoEditor);
                        return;
                    } else if (cellText.getType() == 2) {
                        CommonUtils.selectTime(view, cellText, ImageWaterMarkAddActivity.this, mPhotoEditor);
                        return;

                    }
                }

                // The generic editor receives the whole group and the cell index, with null as the
                // fourth argument; a dismiss without done leaves the view unchanged.
                CellEditorDialogFragment.show(ImageWaterMarkAddActivity.this, cellGroup, index, null).setEditor(new CellEditorDialogFragment.OnCellGroupEditor() {
                    @Override
                    public void onDone(MarkCell newCell) {
                        mPhotoEditor.editCellView(view, newCell);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }

            @Override
            public void onAlphaSeek(float progress) {

            }
        });

        mMarkTemplateLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reports the chosen template by posting a WaterEvent, which onEvent
                // handles.
                if (mWaterSelectDialog == null) {
                    mWaterSelectDialog = new WaterSelectDialog(ImageWaterMarkAddActivity.this);
                }
                mWaterSelectDialog.show();
            }
        });

        mAddTextLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A returned ID of 0 is treated as failure, and the panel is not opened.
                int layerID = mImageMarkAddLayout.addMark(ImageMarkAddLayout.EMarkLayerType.ETextLayer);
                if (layerID == 0) {
                    Toast.makeText(ImageWaterMarkAddActivity.this, "文字图层创建失败！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Clearing the EditText triggers afterTextChanged, which writes empty text to
                // whichever layer getCurrentFocusLayerID returns at that moment.
                mInputTextEditText.setText("");
                mInputTextEditText.setHint("请输入文字");
                mImageMarkAddLayout.setMarkTextLayerTextHint(layerID, "请输入文字");

                mInputTextContainerLinearLayout.setVisibility(View.VISIBLE);

                // 设置默认颜色
                int newDefaultColor = Color.rgb(255, 255, 255);
                for (int i = 0; i < ColorConfig.colorColors.size(); i++) {
                    if (ColorConfig.colorColors.get(i) == newDefaultColor) {
                        mInputTextColorAdapter.selectPosition(i);
                        break;
                    }
                }

                mInputTextStyleAdapter.selectPosition(0);
            }
        });

        mAddImageLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker allows one image and shows the camera; an empty or null result is
                // ignored, and only the first image's path is used.
                RxImagePicker.with().single(true).showCamera(true).start(ImageWaterMarkAddActivity.this).subscribe(new BaseObserver<List<Image>>() {
                    @Override
                    public void onNext(List<Image> images) {
                        if (images == null || images.size() <= 0) {
                            return;
                        }
                        // The image layer is created only after a picture arrives, so cancelling
                        // the picker leaves no empty layer behind.
                        int layerID = mImageMarkAddLayout.addMark(ImageMarkAddLayout.EMarkLayerType.EImageLayer);
                        if (layerID == 0) {
                            Toast.makeText(ImageWaterMarkAddActivity.this, "图片图层创建失败！", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        String imagePath = images.get(0).path;
                        mImageMarkAddLayout.setMarkImageLayerSource(layerID, imagePath);

                    }
                });

            }
        });

        mInputTextCloseFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭文字输入框
                mInputTextContainerLinearLayout.setVisibility(View.GONE);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(mInputTextEditText.getWindowToken(), 0);
                }

            }
        });

        mInputTextConfirmFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭文字输入框
                mInputTextContainerLinearLayout.setVisibility(View.GONE);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(mInputTextEditText.getWindowToken(), 0);
                }
            }
        });

        // This button only hides the open style or colour list; it does not itself request the
        // keyboard.
        mInputTextKeyboardImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLastSelectInputTextView != null) {
                    mLastSelectInputTextView.setVisibility(View.INVISIBLE);
                }
            }
        });

        mInputTextIsBoldImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLastSelectInputTextView != null) {
                    mLastSelectInputTextView.setVisibility(View.INVISIBLE);
                }

                // Bold is toggled only when the focused layer is a text layer, and the same state
                // is mirrored onto the EditText paint as fake bold.
                int currentLayerID = mImageMarkAddLayout.getCurrentFocusLayerID();
                EMarkLayerType layerType = mImageMarkAddLayout.getLayerType(currentLayerID);
                if (layerType != EMarkLayerType.ETextLayer) {
                    return;
                }
                boolean isBold = mImageMarkAddLayout.getMarkTextLayerTextBold(currentLayerID);
                mImageMarkAddLayout.setMarkTextLayerTextBold(currentLayerID, !isBold);
                mInputTextEditText.getPaint().setFakeBoldText(!isBold);
            }
        });

        // The previous sub-panel is hidden before this list is shown and recorded, and the
        // keyboard is hidden so the list is not covered.
        mInputTextStyleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLastSelectInputTextView != null) {
                    mLastSelectInputTextView.setVisibility(View.INVISIBLE);
                }
                mInputTextStyleRecyclerView.setVisibility(View.VISIBLE);
                mLastSelectInputTextView = mInputTextStyleRecyclerView;

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(mInputTextEditText.getWindowToken(), 0);
                }
            }
        });

        mInputTextColorImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLastSelectInputTextView != null) {
                    mLastSelectInputTextView.setVisibility(View.INVISIBLE);
                }
                mInputTextColorRecyclerView.setVisibility(View.VISIBLE);
                mLastSelectInputTextView = mInputTextColorRecyclerView;

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(mInputTextEditText.getWindowToken(), 0);
                }
            }
        });

        mInputTextEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus the caret moves to the end of existing text; empty text needs
                // no selection.
                if (hasFocus) {
                    String content = mInputTextEditText.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        mInputTextEditText.setSelection(content.length());
                    }
                }
            }
        });

        mInputTextEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is written to the focused layer ID without the text-layer type check
                // that the bold, colour and style handlers use.
                int layerID = mImageMarkAddLayout.getCurrentFocusLayerID();
                mImageMarkAddLayout.setMarkTextLayerText(layerID, s.toString());
            }
        });
    }

    /**
     * Delivered on the main thread and acted on only when receiverClass names this class. SVG
     * paths are parsed into a cell group, adjusted and scaled before being added. Paths that end
     * in neither ".data" nor ".svg" are added as a PNG cell. Both handled kinds first ensure the
     * shared external template layer exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WaterEvent event) {
        if (TextUtils.equals(event.receiverClass, ImageWaterMarkAddActivity.class.getName())) {
            if (event.waterPath.endsWith(".data")) {

            } else if (event.waterPath.endsWith(".svg")) {
                SVGMarkDomParser parser = new SVGMarkDomParser();
                try {
                    // The parser is given the path with a "File:" prefix, and the parsed result is
                    // converted into a CellGroup bound to this activity.
                    CellGroup cellGroup = parser.parse("File:" + event.waterPath).toCellGroup(ImageWaterMarkAddActivity.this);
                    cellGroup = CommonUtils.updateCellGroup(cellGroup, ImageWaterMarkAddActivity.this);
                    // The scale is adjusted by screen width against a 1080 base; e.g. a 720-wide
                    // screen and delta 1.0 gives 1.0 * 720 / 1080 = 0.667.
                    cellGroup.setDeltaScale(cellGroup.getDeltaScale() * DeviceUtil.Width(this) / 1080f);
                    // The external layer is created on the first template only; if creation fails
                    // the template is not added to the editor.
                    if (mTemplateLayerID == 0) {
                        mTemplateLayerID = mImageMarkAddLayout.addMark(ImageMarkAddLayout.EMarkLayerType.EExternalLayer);
                        if (mTemplateLayerID == 0) {
                            Toast.makeText(ImageWaterMarkAddActivity.this, "模版图层创建失败！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    mPhotoEditor.addWater(cellGroup);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                if (mTemplateLayerID == 0) {
                    mTemplateLayerID = mImageMarkAddLayout.addMark(ImageMarkAddLayout.EMarkLayerType.EExternalLayer);
                    if (mTemplateLayerID == 0) {
                        Toast.makeText(ImageWaterMarkAddActivity.this, "模版图层创建失败！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                mPhotoEditor.addCellPng(CommonUtils.newCellImg(event.waterPath));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first hides a visible input panel, keeping its space, and finishes only when the
        // panel is not visible.
        if (mInputTextContainerLinearLayout.getVisibility() == View.VISIBLE) {
            mInputTextContainerLinearLayout.setVisibility(View.INVISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up, and onKeyDown consumes the down event, so the system default
        // back action never runs and every back press goes through onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown dismisses the dialog, stops EventBus delivery and deletes the last temp output,
        // so the output path handed to the preview is removed once this screen is destroyed.
        if (mImageComposeProgressDialog != null) {
            mImageComposeProgressDialog.dismiss();
        }
        mExitAtomicBooleanFlag.getAndSet(true);
        EventBus.getDefault().unregister(this);

        if (mTempFilePath != null) {
            new File(mTempFilePath).delete();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. A "preview_result_save_click" result finishes this
        // screen. With no preview result, a true "is_pay_success" extra refreshes the template
        // dialog if it exists.
        if (data == null) {
            return;
        }
        String previewResult = data.getStringExtra("preview_result");
        if (previewResult != null && previewResult.equals("preview_result_save_click")) {
            finish();
        } else if (previewResult == null) {
            if (data.getBooleanExtra("is_pay_success", false)) {
                if (mWaterSelectDialog != null) {
                    mWaterSelectDialog.refreshData();
                }
            }
        }
    }

    private void init(String sourceImagePath) {
        // Stores the path for naming the saved file and sets it as the layout's compose input.
        this.mSourceImagePath = sourceImagePath;
        mImageMarkAddLayout.setInputImagePath(sourceImagePath);
    }

    public void initInputTextColorView() {
        // 设置颜色选择布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        mInputTextColorRecyclerView.setLayoutManager(layoutManager);
        mInputTextColorRecyclerView.setHasFixedSize(true);
        mInputTextColorRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 30;
                outRect.bottom = 30;
            }
        });


        mInputTextColorAdapter = new RecyclerRadioAdapter(this);
        List<RecyclerDataHolder> items = new ArrayList<>();
        // The white entry starts in holder state 1, the selected state, matching the white
        // reselection used when the panel opens.
        int newDefaultColor = Color.rgb(255, 255, 255);
        for (Integer color : ColorConfig.colorColors) {
            ColorSelectDataHolder colorSelectDataHolder = new ColorSelectDataHolder(color);
            if (color == newDefaultColor) {
                colorSelectDataHolder.setHolderState(1);
            }
            colorSelectDataHolder.setItemCallBack(new RecycleItemCallBack<Integer>() {
                @Override
                public void onItemClick(int position, Integer color, int viewType) {
                    mInputTextColorAdapter.selectPosition(position);
                }

                @Override
                public void onItemCheck(int position, Integer color, boolean isChecked) {
                    int currentLayerID = mImageMarkAddLayout.getCurrentFocusLayerID();
                    EMarkLayerType layerType = mImageMarkAddLayout.getLayerType(currentLayerID);
                    if (layerType != EMarkLayerType.ETextLayer) {
                        return;
                    }
                    mImageMarkAddLayout.setMarkTextLayerTextColor(currentLayerID, color);
                }
            });
            items.add(colorSelectDataHolder);
        }
        mInputTextColorAdapter.setDataHolders(items);
        mInputTextColorRecyclerView.setAdapter(mInputTextColorAdapter);
    }

    public void initInputTextStyleView() {
        // Styles are a vertical list with 10 px above each item.
        mInputTextStyleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mInputTextStyleRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 10;

            }
        });
        mInputTextStyleAdapter = new RecyclerRadioAdapter(this);
        mInputTextStyleRecyclerView.setHasFixedSize(true);

        List<RecyclerDataHolder> items = new ArrayList<>();
        // The empty style is always first, so position 0 means the default typeface;
        // ColorConfig.textStyles follow in order.
        items.add(createStyleHolder(""));

        for (String str : ColorConfig.textStyles) {
            items.add(createStyleHolder(str));
        }
        mInputTextStyleAdapter.setDataHolders(items);
        mInputTextStyleRecyclerView.setAdapter(mInputTextStyleAdapter);
    }

    /**
     * Builds one style entry, marking it selected when the focused layer is a text layer whose
     * typeface string equals this style; for example, a layer with typeface "" marks the empty
     * entry.
     */
    private RecyclerDataHolder createStyleHolder(String style) {
        StyleSelectDataHolder holder = new StyleSelectDataHolder(style);
        int currentLayerID = mImageMarkAddLayout.getCurrentFocusLayerID();
        EMarkLayerType layerType = mImageMarkAddLayout.getLayerType(currentLayerID);
        if (layerType == EMarkLayerType.ETextLayer) {
            String currentStyle = mImageMarkAddLayout.getMarkTextLayerTextTypeface(currentLayerID);
            if (currentStyle != null && style != null && style.equals(currentStyle)) {
                holder.setHolderState(1);
            }
        }

        holder.setItemCallBack(new RecycleItemCallBack<String>() {
            @Override
            public void onItemClick(int position, String data, int viewType) {
                mInputTextStyleAdapter.selectPosition(position);
            }

            // The style string, "" for the default entry, is set as the focused text layer's
            // typeface; other layer types are left unchanged.
            @Override
            public void onItemCheck(int position, String data, boolean isChecked) {
                int currentLayerID = mImageMarkAddLayout.getCurrentFocusLayerID();
                EMarkLayerType layerType = mImageMarkAddLayout.getLayerType(currentLayerID);
                if (layerType != EMarkLayerType.ETextLayer) {
                    return;
                }
                mImageMarkAddLayout.setMarkTextLayerTextTypeface(currentLayerID, data);
            }
        });
        return holder;
    }

    private void onImageComposeInterrupt(String errorReason) {
        if (mImageComposeProgressDialog != null) {
            mImageComposeProgressDialog.dismiss();
        }

        Toast.makeText(getApplicationContext(), "图片加水印失败！", Toast.LENGTH_SHORT).show();
    }

    private void onImageComposeFinished(String outputImagePath) {
        // A null output path ends here without opening the preview.
        if (outputImagePath == null) {
            return;
        }
        if (mImageComposeProgressDialog != null) {
            mImageComposeProgressDialog.dismiss();
        }
        File sourceFile = new File(mSourceImagePath);
        // The saved name joins the storage dir, the source path hash, the current millis and the
        // source file name; e.g. hash -12345, millis 1000 and pic.jpg give
        // <dir>-12345_1000_pic.jpg, since hashCode may be negative.
        String targetPath = Config.PHOTO_STORAGE_DIR + mSourceImagePath.hashCode() + "_"
                + System.currentTimeMillis() + "_" + sourceFile.getName();
        // The preview is started for a result so its "preview_result" extra can be handled in
        // onActivityResult.
        EditResultPreviewActivity.actionStartForResult(this, outputImagePath, targetPath, EditResultPreviewActivity.KPreViewTypeImageSaveEditShare, true, "图片加水印", "再次编辑", EditResultPreviewActivity.KPreviewResultRequestCode);
    }
}

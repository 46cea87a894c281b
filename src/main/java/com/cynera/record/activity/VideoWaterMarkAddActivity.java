/*
 * Lets the user lay text, image and template watermarks over a video, preview them on frames taken
 * from that video, and then burn them into a new file. Startup binds the views and starts
 * ExtractVideoThread, which saves a frame about every quarter second into a cache folder and hands
 * each one to the UI thread through FrameExtractRunnable; tapping a thumbnail loads that frame
 * into the large preview. Text and image layers live in VideoMarkAddLayout, while template
 * watermarks arrive as EventBus WaterEvents and are drawn by PhotoEditor on one external layer.
 * doMarkAdd snapshots the PhotoEditor as that layer's bitmap, starts composing into a temp file,
 * and opens a preview screen whose result either closes this screen or restarts extraction for
 * more editing. The UI thread and the extraction thread share mExtractFrameExitAtomicFlag as a
 * stop signal, and handler messages 100 and 110 show and dismiss the loading dialog.
 */
package com.cynera.record.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fh.amap.map.utils.FhAmapLocationManager;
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
import com.cynera.record.view.CustomLoadingDialog;
import com.cynera.record.view.CustomProgressDialog;
import com.rx.img.RxImagePicker;
import com.rx.img.bean.Image;
import com.smit.mediaeditbase.ImageManager;
import com.smit.mediaeditbase.util.BitmapUtil;
import com.thl.recycleviewutils.RecycleItemCallBack;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.adapter.RecyclerRadioAdapter;
import com.thl.utils.DeviceUtil;
import com.thl.waterframe.ColorConfig;
import com.thl.waterframe.bean.event.WaterEvent;
import com.thl.waterframe.config.AppConfig;
import com.thl.waterframe.utils.HttpMethodUtils;
import com.xteam.mediaedit.tool.VideoRetriever;
import com.xteam.mediaedit.view.VideoMarkAddLayout;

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
 * 视频图层编辑
 */

public class VideoWaterMarkAddActivity extends BaseActivity {

    /**
     * Intent extra key that actionStart writes the source video path under; initData reads the
     * same key and passes the value to init.
     */
    public final static String KSourceVideoPath = "source_video_Path";
    /**
     * Subfolder of getFilesDir() that holds the extracted frame bitmaps. extractMedia empties it
     * before each run, and onActivityResult empties it when the preview screen returns an empty
     * result.
     */
    private final String KTempCacheFolder = "/mark_add_cache_video";
    /**
     * Pixel gap that SpacesItemDecoration puts on both the left and the right of every thumbnail,
     * so two neighbouring thumbnails end up 2 pixels apart.
     */
    private final int KItemSpace = 1;
    private FrameLayout mTitleBackFrameLayout;
    private TextView mDoAddTextView;
    private VideoMarkAddLayout mVideoMarkAddLayout;  //外部图层贴纸的预览
    /**
     * Hosts the PhotoEditor that draws template watermarks. Its child count is one of the two
     * checks that decide whether the title action has anything to compose.
     */
    private PhotoEditorView mPhotoEditorView;
    private PhotoEditor mPhotoEditor;   //图层贴纸加水印
    private PreviewThumbAdapter mPreviewThumbAdapter;
    private RecyclerView mPreviewThumbRecyclerView;
    private LinearLayout mMarkTemplateLinearLayout;
    private LinearLayout mAddTextLinearLayout;
    private LinearLayout mAddImageLinearLayout;
    private FrameLayout mInputTextCloseFrameLayout;
    private ImageView mInputTextCloseImageView;
    private FrameLayout mInputTextConfirmFrameLayout;
    private ImageView mInputTextConfirmImageView;
    private ImageView mInputTextIsBoldImageView;
    private ImageView mInputTextStyleImageView;
    private ImageView mInputTextColorImageView;
    private ImageView mInputTextKeyboardImageView;
    private LinearLayout mInputTextContainerLinearLayout;
    private EditText mInputTextEditText;
    public RecyclerView mInputTextStyleRecyclerView;    //字体列表
    public RecyclerRadioAdapter mInputTextStyleAdapter;
    public RecyclerView mInputTextColorRecyclerView;    //颜色列表
    public RecyclerRadioAdapter mInputTextColorAdapter;
    private TextView mCurrentPreviewDurationTextView;
    private TextView mTotalPreviewDurationTextView;

    /**
     * Frames accepted so far, in arrival order. Only FrameExtractRunnable appends to it, on the UI
     * thread, and onActivityResult clears it before a re-extraction; PreviewThumbAdapter reads it
     * directly as its data.
     */
    private ArrayList<VideoFrameData> mVideoFrameList = new ArrayList<VideoFrameData>();
    private LinearLayoutManager mPreviewThumbLinearLayoutManager;
    /**
     * Selection key for the thumbnail strip, compared by presentation time rather than by
     * position. It starts at 0, so a frame whose time is 0 binds highlighted before any click.
     */
    private long mCurrentSelectFramePresentationTimeUS;
    private String mSourceVideoPath;
    /**
     * Stop signal shared with the extraction thread and handed to VideoRetriever.extractMedia. The
     * back button, onDestroy and doMarkAdd set it true; it is cleared on the UI thread just before
     * each ExtractVideoThread starts.
     */
    private AtomicBoolean mExtractFrameExitAtomicFlag = new AtomicBoolean(false);
    /**
     * Receives decodes for the large preview. The same instance is passed to releaseImage before
     * each new preview load and in onDestroy, and FrameExtractRunnable uses it for the first
     * frame.
     */
    private ImageManager.OnImageStateChangeListener mPreviewImageDecodeListener;
    private CustomProgressDialog mComposeProcessingDialog;
    /**
     * Output path of the latest composition under files/temp, named by the current time. doMarkAdd
     * sets it and onDestroy deletes that file if it was ever set.
     */
    private String mTempFilePath;
    /**
     * Raised in onDestroy together with the extraction flag.
     */
    private AtomicBoolean mComposeInterruptAtomicFlag = new AtomicBoolean(false);
    /**
     * The style or color list that is open right now. Opening the other list, pressing bold or
     * pressing the keyboard icon hides it first, so at most one list shows at a time.
     */
    private View mLastSelectInputTextView;
    /**
     * ID of the external layer that holds template watermarks; 0 means it does not exist yet. Only
     * the first template event creates it, and later events draw into PhotoEditor on the same
     * layer.
     */
    private int mTemplateLayerID;
    /**
     * Built on the first template tap and reused after that. It is kept as a field so a successful
     * payment result in onActivityResult can refresh its data.
     */
    private WaterSelectDialog mWaterSelectDialog;

    CustomLoadingDialog customLoadingDialog;

    /**
     * Bound to the main looper so the extraction thread can drive the loading dialog by message
     * code: 100 shows it and 110 dismisses it. Code 110 is sent on every early exit, every skipped
     * frame and at the end, so dismiss can run many times; dissLoadingDialog only dismisses, so
     * repeats do no harm.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    showLoadingDialog();
                    break;

                case 110:
                    dissLoadingDialog();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_mark_add;
    }

    /**
     * Stores the video path under KSourceVideoPath; initData later hands it to init, which starts
     * frame extraction.
     */
    public static void actionStart(Activity activity, String sourceVideoPath) {
        Intent intent = new Intent(activity, VideoWaterMarkAddActivity.class);
        intent.putExtra(KSourceVideoPath, sourceVideoPath);
        // Request code RESULT_CODE. This screen answers RESULT_CLOSE after a save.
        activity.startActivityForResult(intent, VideoChooseActivity.RESULT_CODE);
    }

    @Override
    protected void initView() {
        // Looks up every view once. The color and style lists are built here, before any text
        // layer exists, so createStyleHolder finds no focused text layer and preselects no style.
        mTitleBackFrameLayout = findViewById(R.id.fl_title_back);
        mDoAddTextView = findViewById(R.id.tv_title_action);
        mVideoMarkAddLayout = findViewById(R.id.vmal_mark_add_preview);
        mPhotoEditorView = findViewById(R.id.photoEditorView);
        mCurrentPreviewDurationTextView = (TextView) findViewById(R.id.tv_mark_add_time_current);
        mTotalPreviewDurationTextView = (TextView) findViewById(R.id.tv_mark_add_time_total);
        mPreviewThumbRecyclerView = (RecyclerView) findViewById(R.id.rcv_mark_add_preview_thumb);
        mMarkTemplateLinearLayout = findViewById(R.id.ll_mark_template);
        mAddTextLinearLayout = findViewById(R.id.ll_text_add);
        mAddImageLinearLayout = findViewById(R.id.ll_image_add);
        mPhotoEditor = new PhotoEditor(this, mPhotoEditorView); //图层贴纸加水印

        mInputTextContainerLinearLayout = findViewById(R.id.ll_text_container);
        mInputTextCloseFrameLayout = findViewById(R.id.fl_close_text);
        mInputTextCloseImageView = findViewById(R.id.iv_close_text);
        mInputTextConfirmFrameLayout = findViewById(R.id.fl_confirm_text);
        mInputTextConfirmImageView = findViewById(R.id.iv_confirm_text);
        mInputTextIsBoldImageView = (ImageView) findViewById(R.id.iv_text_bold);
        mInputTextStyleImageView = (ImageView) findViewById(R.id.iv_style_select);
        mInputTextColorImageView = (ImageView) findViewById(R.id.iv_color_select);
        mInputTextKeyboardImageView = (ImageView) findViewById(R.id.iv_keys_board);
        mInputTextEditText = (EditText) findViewById(R.id.et_input_content);
        mInputTextStyleRecyclerView = findViewById(R.id.rv_style_select);
        mInputTextColorRecyclerView = findViewById(R.id.rv_color_select);


        mInputTextCloseImageView.setColorFilter(Color.parseColor("#333333"));
        mInputTextConfirmImageView.setColorFilter(Color.parseColor("#333333"));

        initInputTextColorView();
        initInputTextStyleView();

        // Of the four flags in each mode call below, rotate and scale are on only in the second
        // position and expand only in the third. The corner bitmaps are passed in the order their
        // variable names give: left-top, right-top, right-bottom, left-bottom.
        mVideoMarkAddLayout.setMarkBorderColor(Color.parseColor("#8801FB"));
        Bitmap buttonLeftTop = BitmapFactory.decodeResource(getResources(),
                R.mipmap.icon_close_edit);
        Bitmap buttonRightTop = BitmapFactory.decodeResource(getResources(),
                R.mipmap.icon_spin);
        Bitmap buttonRightBottom = BitmapFactory.decodeResource(getResources(),
                R.mipmap.icon_about);
        Bitmap buttonLeftBottom = BitmapFactory.decodeResource(getResources(),
                R.mipmap.icon_other);
        mVideoMarkAddLayout.setLayerButtonBitmap(buttonLeftTop, buttonRightTop,
                buttonRightBottom, buttonLeftBottom);
        mVideoMarkAddLayout.setEdgeRotateMode(false, true, false,
                false);
        mVideoMarkAddLayout.setEdgeScaleMode(false, true, false,
                false);
        mVideoMarkAddLayout.setEdgeExpandMode(false, false, true,
                false);

        // The strip is horizontal, so the decoration adds only side gaps. onBindViewHolder sizes
        // each item as a square.
        mPreviewThumbRecyclerView.addItemDecoration(new SpacesItemDecoration(KItemSpace));
        mPreviewThumbRecyclerView.setHasFixedSize(true);
        mPreviewThumbRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mPreviewThumbRecyclerView.setVerticalScrollBarEnabled(true);

        if (mPreviewThumbAdapter == null)
            mPreviewThumbAdapter = new PreviewThumbAdapter();

        // Exceptions thrown while laying out children are printed and swallowed. Returning null
        // from onSaveInstanceState means no scroll position is saved for the strip.
        mPreviewThumbLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Parcelable onSaveInstanceState() {
                return null;
            }
        };
        // With prefetch off and a view cache of size 0, holders are bound only when they come on
        // screen. Each bind starts a decode, and each recycle releases one.
        mPreviewThumbLinearLayoutManager.setInitialPrefetchItemCount(0);
        mPreviewThumbLinearLayoutManager.setItemPrefetchEnabled(false);

        mPreviewThumbRecyclerView.setLayoutManager(mPreviewThumbLinearLayoutManager);
        mPreviewThumbRecyclerView.setAdapter(mPreviewThumbAdapter);
        mPreviewThumbRecyclerView.setItemViewCacheSize(0);        // 不缓存ViewHolder
        // Needed for onEvent to receive template WaterEvents; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected String[] initPermissionList() {
        // Requests storage, internet and both location permissions. Denied ones are asked for
        // again in onDenied.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    protected void onGranted() {
        super.onGranted();
    }

    @Override
    protected void onDenied(List<String> data) {
        super.onDenied(data);
        // Passes every denied permission back to the base class to request again.
        reRequestRuntimePermission(data);
    }

    @Override
    protected void initData() {
        // Starts extraction first. The weather string array goes into the static
        // AppConfig.weathers before updateWater runs with the login state and user ID.
        init(getIntent().getStringExtra(KSourceVideoPath));
        AppConfig.weathers = getResources().getStringArray(R.array.weather_list);
        HttpMethodUtils.updateWater(this, MyUtils.isLogin(), MyUtils.getUserId());
    }

    @Override
    protected void initEvent() {
        mTitleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raises the stop flag before finishing so the extraction loop and its callbacks
                // can quit. onDestroy raises it again.
                mExtractFrameExitAtomicFlag.getAndSet(true);
                VideoWaterMarkAddActivity.this.finish();
            }
        });

        mDoAddTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Composing is allowed if the PhotoEditor has any child (template watermarks) or
                // the mark layout has any layer (text, image or the external template layer);
                // otherwise a toast says nothing has been added.
                if (mPhotoEditorView.getChildCount() > 0 || mVideoMarkAddLayout.getMarkLayerCount() > 0) {
                    doMarkAdd();
                } else {
                    Toast.makeText(getApplicationContext(), "尚未添加任何水印！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each successful decode replaces the large preview image. A failed decode is ignored, so
        // the previous preview stays on screen.
        mPreviewImageDecodeListener = new ImageManager.OnImageStateChangeListener() {
            @Override
            public void onDecodeSuccess(String filePath, Bitmap decodeBitmap, Bitmap constCanvasBitmap, Object cookie) {
                mVideoMarkAddLayout.setPreviewImageSource(decodeBitmap);
            }

            @Override
            public void onDecodeFail(String filePath, String error, Object cookie) {
            }
        };

        // Tapping inside a text layer opens the input panel filled with its text. The top-left
        // button removes the layer of any type, first closing the panel and keyboard if it is a
        // text layer. The bottom-left button duplicates the layer, and other click types do
        // nothing.
        mVideoMarkAddLayout.setOnLayerButtonClickListener(new VideoMarkAddLayout.OnLayerButtonClickListener() {
            @Override
            public void onLayerButtonClicked(int layerID, VideoMarkAddLayout.EMarkLayerType layerType, VideoMarkAddLayout.EMarkClickType clickType) {
                if (clickType == VideoMarkAddLayout.EMarkClickType.EClickInBounds) {
                    if (layerType == VideoMarkAddLayout.EMarkLayerType.ETextLayer) {
                        String text = mVideoMarkAddLayout.
                                getMarkTextLayerText(layerID);
                        // A layer with no text is shown as an empty field instead of null.
                        if (text == null)
                            text = "";
                        // setText fires afterTextChanged, which writes the text to whatever layer
                        // getCurrentFocusLayerID returns.
                        mInputTextEditText.setText(text);
                        mInputTextContainerLinearLayout.setVisibility(View.VISIBLE);
                        // Resets the color highlight to white, if ColorConfig.colorColors contains
                        // it, and the style highlight to position 0, the entry built from an empty
                        // name. The Integer from the list is unboxed for ==, so the compare is by
                        // value.
                        int color = Color.rgb(255, 255, 255);
                        for (int i = 0; i < ColorConfig.colorColors.size(); i++) {
                            if (ColorConfig.colorColors.get(i) == color) {
                                mInputTextColorAdapter.selectPosition(i);
                                break;
                            }
                        }
                        mInputTextStyleAdapter.selectPosition(0);
                    }
                } else if (clickType == VideoMarkAddLayout.EMarkClickType.EClickButtonLeftTop) {
                    if (layerType == VideoMarkAddLayout.EMarkLayerType.ETextLayer) {
                        mInputTextContainerLinearLayout.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(mInputTextEditText.getWindowToken(), 0);
                        }
                    }
                    // Runs for every layer type, not only text; only text layers also close the
                    // panel.
                    mVideoMarkAddLayout.removeMark(layerID, layerType);
                } else if (clickType == VideoMarkAddLayout.EMarkClickType.EClickButtonBottomLeft) {
                    mVideoMarkAddLayout.copyAndAddMark(layerID);
                }
            }
        });

        mPhotoEditor.setPhotoEditorListener(new PhotoEditor.OnPhotoEditorListener() {
            @Override
            public void onEditWater(View watermarkView, CellGroup group, final int cellIndex) {
                // cellIndex is used as the index of the tapped cell inside the group. Text cells
                // of type 1 open the location editor, type 3 the date picker and type 2 the time
                // picker. Every other cell, and any non-text cell, falls through to the general
                // cell editor.
                MarkCell cell = group.getChildrenCell().get(cellIndex);
                if (cell instanceof CellText) {
                    // Works on a clone, so the date, time and location editors get a copy;
                    // PhotoEditor changes the view only when a callback hands back a cell through
                    // editCellView.
                    final CellText textCell = (CellText) cell.clone();
                    if (textCell.getType() == 1) {
                        LocationEditorDialogFragment fragment =
                                LocationEditorDialogFragment.
                                        show(VideoWaterMarkAddActivity.this,
                                                textCell);
                        fragment.setOnTextEditorListener(new LocationEditorDialogFragment.TextEditor() {
                            @Override
                            public void onDone(CellText inputCell) {
                                // Applies the edited location cell to the tapped watermark view.
                                mPhotoEditor.editCellView(watermarkView, inputCell);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                        return;
                    } else if (textCell.getType() == 3) {
                        CommonUtils.selectDate(watermarkView, textCell, VideoWaterMarkAddActivity.this, mPhotoEditor);
                        return;
                    } else if (textCell.getType() == 2) {
                        CommonUtils.selectTime(watermarkView, textCell, VideoWaterMarkAddActivity.this, mPhotoEditor);
                        return;
                    }
                }
                // Non-text cells and text cells of other types get the general editor, which
                // receives the original group and the cell index rather than the clone.
                CellEditorDialogFragment fragment = CellEditorDialogFragment.
                        show(VideoWaterMarkAddActivity.this,
                                group, cellIndex, null);
                fragment.setEditor(new CellEditorDialogFragment.OnCellGroupEditor() {
                    @Override
                    public void onDone(MarkCell markCell) {
                        // Writes the edited cell back into the tapped watermark view.
                        mPhotoEditor.editCellView(watermarkView, markCell);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });

            }

            @Override
            public void onAlphaSeek(float alpha) {

            }
        });

        //模版水印
        mMarkTemplateLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created once and then shown again on later taps.
                if (mWaterSelectDialog == null) {
                    mWaterSelectDialog = new WaterSelectDialog(VideoWaterMarkAddActivity.this);
                }
                mWaterSelectDialog.show();
            }
        });

        mAddTextLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addMark signals failure by returning 0. On success the new layer and the
                // EditText both start empty with the same hint.
                int newTextLayerID = mVideoMarkAddLayout.addMark(VideoMarkAddLayout.EMarkLayerType.ETextLayer);
                if (newTextLayerID == 0) {
                    Toast.makeText(VideoWaterMarkAddActivity.this, "文字图层创建失败！", Toast.LENGTH_SHORT).show();
                } else {
                    mInputTextEditText.setText("");
                    mInputTextEditText.setHint("请输入文字");
                    mVideoMarkAddLayout
                            .setMarkTextLayerTextHint(newTextLayerID, "请输入文字");
                    mInputTextContainerLinearLayout.setVisibility(View.VISIBLE);
                    int color = Color.rgb(255, 255, 255);
                    for (int i = 0; i < ColorConfig.colorColors.size(); i++) {
                        if (ColorConfig.colorColors.get(i) == color) {
                            mInputTextColorAdapter.selectPosition(i);
                            break;
                        }
                    }
                    // Same highlight reset as when an existing text layer is tapped: white color,
                    // empty-named style.
                    mInputTextStyleAdapter.selectPosition(0);
                }
            }
        });

        //图片
        mAddImageLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks one image, with the camera allowed. The layer is created only after a
                // non-empty result, so cancelling leaves no empty image layer, and only the first
                // image's path is used.
                RxImagePicker.with().single(true).showCamera(true).start(VideoWaterMarkAddActivity.this).subscribe(new BaseObserver<List<Image>>() {
                    @Override
                    public void onNext(List<Image> value) {
                        if (value != null && value.size() > 0) {
                            int newImageLayerID = mVideoMarkAddLayout.addMark(VideoMarkAddLayout.EMarkLayerType.EImageLayer);
                            if (newImageLayerID == 0) {
                                Toast.makeText(VideoWaterMarkAddActivity.this, "图片图层创建失败！", Toast.LENGTH_SHORT).show();
                            } else {
                                mVideoMarkAddLayout.setMarkImageLayerSource(newImageLayerID, value.get(0).path);
                            }
                        }
                    }
                });
            }
        });

        mInputTextCloseFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close and confirm both just hide the panel and the keyboard. The text watcher
                // has already written every edit into the layer, so there is nothing left to
                // commit.
                mInputTextContainerLinearLayout.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mInputTextEditText.getWindowToken(), 0);
                }
            }
        });

        mInputTextConfirmFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputTextContainerLinearLayout.setVisibility(View.GONE);
                InputMethodManager imm =
                        (InputMethodManager) VideoWaterMarkAddActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mInputTextEditText.getWindowToken(), 0);
                }
            }
        });

        mInputTextKeyboardImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the open style or color list; it does not move focus or show the
                // keyboard itself.
                if (mLastSelectInputTextView != null) {
                    mLastSelectInputTextView.
                            setVisibility(View.GONE);
                }
            }
        });

        mInputTextIsBoldImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLastSelectInputTextView != null) {
                    mLastSelectInputTextView.
                            setVisibility(View.GONE);
                }
                // After hiding the open list, toggles bold on the focused layer only if it is a
                // text layer, and copies the new state to the EditText with fake bold.
                int currentFocusedTextLayerID =
                        mVideoMarkAddLayout.getCurrentFocusLayerID();
                VideoMarkAddLayout.EMarkLayerType layerType = mVideoMarkAddLayout.getLayerType(currentFocusedTextLayerID);
                if (layerType != VideoMarkAddLayout.EMarkLayerType.ETextLayer)
                    return;
                boolean isBold = mVideoMarkAddLayout.
                        getMarkTextLayerTextBold(currentFocusedTextLayerID);
                mVideoMarkAddLayout.
                        setMarkTextLayerTextBold(currentFocusedTextLayerID,
                                !isBold);
                mInputTextEditText.getPaint().setFakeBoldText(!isBold);
            }
        });

        mInputTextStyleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLastSelectInputTextView != null) {
                    mLastSelectInputTextView.
                            setVisibility(View.GONE);
                }
                // Shows the style list, records it as the open list, and hides the keyboard. The
                // color handler below does the same for the color list.
                mInputTextStyleRecyclerView.setVisibility(View.VISIBLE);
                mLastSelectInputTextView = mInputTextStyleRecyclerView;
                InputMethodManager imm =
                        (InputMethodManager) VideoWaterMarkAddActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mInputTextEditText.getWindowToken(), 0);
                }
            }
        });

        mInputTextColorImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLastSelectInputTextView != null) {
                    mLastSelectInputTextView.
                            setVisibility(View.GONE);
                }
                mInputTextColorRecyclerView.setVisibility(View.VISIBLE);
                mLastSelectInputTextView = mInputTextColorRecyclerView;
                InputMethodManager imm =
                        (InputMethodManager) VideoWaterMarkAddActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mInputTextEditText.getWindowToken(), 0);
                }
            }
        });

        mInputTextEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field gains focus with text in it, the cursor moves to the end; empty
                // text is left as is.
                if (hasFocus) {
                    String inputText =
                            mInputTextEditText.getText().toString();
                    if (!TextUtils.isEmpty(inputText)) {
                        mInputTextEditText.setSelection(inputText.length());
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
                // Each edit sends the whole text to the focused layer. Unlike color, style and
                // bold, the layer type is not checked first.
                int currentFocusedTextLayerID = mVideoMarkAddLayout.getCurrentFocusLayerID();
                mVideoMarkAddLayout.setMarkTextLayerText(currentFocusedTextLayerID,
                        s.toString());
            }
        });
    }

    /**
     * Handles only events addressed to this class. Paths ending in .data are skipped. .svg files
     * are parsed into a CellGroup and added with addWater, and any other path becomes an image
     * cell added with addCellPng. Both branches make sure the template layer exists before adding,
     * and return with a toast if it cannot be created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WaterEvent waterEvent) {
        if (TextUtils.equals(waterEvent.receiverClass, VideoWaterMarkAddActivity.class.getName())) {
            if (!waterEvent.waterPath.endsWith(".data")) {
                if (waterEvent.waterPath.endsWith(".svg")) {
                    SVGMarkDomParser parser = new SVGMarkDomParser();
                    try {
                        // The parser gets the path with a "File:" prefix. Any exception from
                        // parsing, updating or adding ends in the failure toast.
                        CellGroup group = parser.parse("File:" + waterEvent.waterPath).toCellGroup(this);
                        group = CommonUtils.updateCellGroup(group, this);
                        // Multiplies the group's current scale by screen width over 1080. On a
                        // 720-pixel-wide screen a scale of 1.0 becomes 720 / 1080, about 0.667.
                        group.setDeltaScale(group.getDeltaScale() * (((float) DeviceUtil.Width(this)) / 1080));
                        if (mTemplateLayerID == 0) {
                            mTemplateLayerID = mVideoMarkAddLayout.addMark(VideoMarkAddLayout.EMarkLayerType.EExternalLayer);
                            if (mTemplateLayerID == 0) {
                                Toast.makeText(this, "模版图层创建失败！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        mPhotoEditor.addWater(group);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "模版水印添加失败！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (mTemplateLayerID == 0) {
                        mTemplateLayerID = mVideoMarkAddLayout.addMark(VideoMarkAddLayout.EMarkLayerType.EExternalLayer);
                        if (mTemplateLayerID == 0) {
                            Toast.makeText(this, "模版图层创建失败！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    mPhotoEditor.addCellPng(CommonUtils.newCellImg(waterEvent.waterPath));
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // GIF layers stop animating while the screen is paused and start again in onResume.
        // doMarkAdd also stops them once composing begins.
        mVideoMarkAddLayout.stopGifPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoMarkAddLayout.startGifPlay();
    }


    @Override
    public void onBackPressed() {
        // A back press while the text panel is visible only hides the panel (INVISIBLE, not GONE);
        // otherwise the screen finishes.
        if (mInputTextContainerLinearLayout.getVisibility() == View.VISIBLE) {
            mInputTextContainerLinearLayout.setVisibility(View.INVISIBLE);
        } else {
            finish();
        }
    }

    @Override   //处理物理返回键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back on key down and acting on key up makes onBackPressed run once per press.
        // Every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mComposeProcessingDialog != null) {
            mComposeProcessingDialog.dismiss();
        }
        // Drops pending loading messages and raises both stop flags so neither background job
        // touches this screen after destroy. The preview and thumbnail listeners are released and
        // the temporary output deleted.
        handler.removeMessages(100);
        handler.removeMessages(110);
        mExtractFrameExitAtomicFlag.getAndSet(true);
        mComposeInterruptAtomicFlag.getAndSet(true);
        ImageManager.getInstance().releaseImage(null, mPreviewImageDecodeListener);
        mPreviewThumbRecyclerView.setAdapter(null);
        EventBus.getDefault().unregister(this);
        // The temp output exists only if doMarkAdd ran, so the path is null otherwise.
        if (mTempFilePath != null) {
            new File(mTempFilePath).delete();
        }
        // Tears down the shared location manager along with this screen.
        FhAmapLocationManager.getInstance(this).destory();
    }

    /**
     * The result from the preview screen falls into four cases. No data does nothing. An empty
     * "preview_result" clears the frame cache and then re-extracts; if the cache folder is missing
     * and cannot be made, it returns without re-extracting. "preview_result_save_click" finishes
     * this screen with RESULT_CLOSE. Any other value re-extracts. When "preview_result" is absent, a
     * successful payment refreshes the template dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        String previewResult = data.getStringExtra("preview_result");
        if (previewResult != null) {
            if (previewResult.length() <= 0) {
                File cacheDefaultDir = getFilesDir();
                if (cacheDefaultDir != null && cacheDefaultDir.exists()) { //清除缓存
                    String tempFileCacheDirPathName = cacheDefaultDir.getPath() + KTempCacheFolder;
                    File tempFileCacheDir = new File(tempFileCacheDirPathName);
                    // True if the folder already exists as a directory or can be created; either
                    // way, the files inside are deleted. If the folder is missing and cannot be
                    // made, the method returns early.
                    if ((tempFileCacheDir.exists() && tempFileCacheDir.isDirectory()) || tempFileCacheDir.mkdirs()) {
                        File[] fileArray = tempFileCacheDir.listFiles();
                        if (fileArray != null) {
                            for (File file : fileArray) {
                                file.delete();
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            if (previewResult.equals("preview_result_save_click")) {
                // RESULT_CLOSE tells the caller that started this screen with request code RESULT_CODE that the
                // result was saved.
                VideoWaterMarkAddActivity.this.setResult(VideoChooseActivity.RESULT_CLOSE);
                VideoWaterMarkAddActivity.this.finish();
            } else {  //预览结果在本界面再次编辑
                // Empties the list and notifies the adapter before the new thread starts, so old
                // thumbnails disappear first. The stop flag is cleared here on the UI thread.
                mVideoFrameList.clear();
                mPreviewThumbAdapter.notifyDataSetChanged();
                mExtractFrameExitAtomicFlag.getAndSet(false);
                new ExtractVideoThread().start();
            }
        } else {
            // Without "preview_result", the result is read as a payment outcome; the template
            // dialog is refreshed only if it was ever opened.
            boolean isPaySuccess = data.getBooleanExtra("is_pay_success", false);
            if (isPaySuccess && mWaterSelectDialog != null) {
                mWaterSelectDialog.refreshData();
            }
        }
    }

    /**
     * Stores the source path for extraction and doMarkAdd, clears the stop flag, and then starts
     * the thread, in that order.
     */
    private void init(String sourceVideoPath) {
        mSourceVideoPath = sourceVideoPath;
        mExtractFrameExitAtomicFlag.getAndSet(false);
        new ExtractVideoThread().start();
    }

    public void initInputTextColorView() {
        // Seven columns with 10 pixels on every side of each swatch.
        mInputTextColorRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mInputTextColorRecyclerView.setHasFixedSize(true);

        mInputTextColorRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 10;
                outRect.top = 10;
                outRect.right = 10;
                outRect.bottom = 10;
            }
        });
        mInputTextColorAdapter = new RecyclerRadioAdapter(this);
        List<RecyclerDataHolder> dataHolders = new ArrayList<>();
        int textDefaultColor = Color.rgb(255, 255, 255);
        // Builds one holder per color. The white one starts in state 1, which is the same preset
        // the tap handlers pick by calling selectPosition.
        for (Integer color : ColorConfig.colorColors) {
            ColorSelectDataHolder dataHolder = new ColorSelectDataHolder(color);
            if (color == textDefaultColor)
                dataHolder.setHolderState(1);
            dataHolder.setItemCallBack(new RecycleItemCallBack<Integer>() {
                @Override
                public void onItemClick(int position, Integer data, int viewId) {
                    mInputTextColorAdapter.selectPosition(position);
                }

                // The tapped color is applied only when the focused layer is a text layer.
                @Override
                public void onItemCheck(int position, Integer data, boolean isChecked) {
                    int currentFocusedTextLayerID =
                            mVideoMarkAddLayout.getCurrentFocusLayerID();
                    VideoMarkAddLayout.EMarkLayerType layerType = mVideoMarkAddLayout.getLayerType(currentFocusedTextLayerID);
                    if (layerType != VideoMarkAddLayout.EMarkLayerType.ETextLayer)
                        return;
                    mVideoMarkAddLayout.setMarkTextLayerTextColor(currentFocusedTextLayerID, data);
                }
            });
            dataHolders.add(dataHolder);
        }
        mInputTextColorAdapter.setDataHolders(dataHolders);
        mInputTextColorRecyclerView.setAdapter(mInputTextColorAdapter);
    }

    public void initInputTextStyleView() {
        mInputTextStyleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mInputTextStyleRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 10;
            }
        });
        mInputTextStyleAdapter = new RecyclerRadioAdapter(this);
        mInputTextStyleRecyclerView.setHasFixedSize(true);

        List<RecyclerDataHolder> dataHolders = new ArrayList<>();
        // Position 0 is an entry with an empty name; each entry of ColorConfig.textStyles follows
        // it, so a style at index i sits at list position i + 1.
        dataHolders.add(createStyleHolder(""));


        for (String text : ColorConfig.textStyles) {
            dataHolders.add(createStyleHolder(text));
        }
        mInputTextStyleAdapter.setDataHolders(dataHolders);
        mInputTextStyleRecyclerView.setAdapter(mInputTextStyleAdapter);
    }

    /**
     * Creates one style row. It starts checked (state 1) only if the focused layer is a text layer
     * whose typeface equals this row's text, and its check callback sets that name as the focused
     * text layer's typeface.
     */
    private RecyclerDataHolder createStyleHolder(String text) {
        StyleSelectDataHolder dataHolder = new StyleSelectDataHolder(text);
        int currentFocusedTextLayerID = mVideoMarkAddLayout.getCurrentFocusLayerID();
        VideoMarkAddLayout.EMarkLayerType layerType = mVideoMarkAddLayout.getLayerType(currentFocusedTextLayerID);
        if (layerType == VideoMarkAddLayout.EMarkLayerType.ETextLayer) {
            String textTypeface = mVideoMarkAddLayout.getMarkTextLayerTextTypeface(currentFocusedTextLayerID);
            if (textTypeface != null && text != null && text.equals(textTypeface)) {
                dataHolder.setHolderState(1);
            }
        }
        dataHolder.setItemCallBack(new RecycleItemCallBack<String>() {
                                       @Override
                                       public void onItemClick(int position, String data, int viewId) {
                                           mInputTextStyleAdapter.selectPosition(position);
                                       }

                                       @Override
                                       public void onItemCheck(int position, String data, boolean isChecked) {
                                           int currentFocusedTextLayerID = mVideoMarkAddLayout.getCurrentFocusLayerID();
                                           VideoMarkAddLayout.EMarkLayerType layerType = mVideoMarkAddLayout.getLayerType(currentFocusedTextLayerID);
                                           if (layerType != VideoMarkAddLayout.EMarkLayerType.ETextLayer) {
                                               return;
                                           }
                                           mVideoMarkAddLayout.setMarkTextLayerTextTypeface(currentFocusedTextLayerID, data);
                                       }
                                   }
        );
        return dataHolder;
    }

    /**
     * Prepares and starts the composition. Old files in files/temp are deleted, the output path is
     * set from the current time, and the final save name is built from the source path's hash, a
     * timestamp and the source file name. For example, a source named a.mp4 gives
     * VIDEO_STORAGE_DIR + hash + "_" + time + "_a.mp4".
     */
    private void doMarkAdd() {
        File sourceVideoFile = new File(mSourceVideoPath);
        String filesDirPathName = getFilesDir().getPath();
        mTempFilePath = filesDirPathName + "/temp/" + System.currentTimeMillis() + ".mp4";
        File tempFile = new File(mTempFilePath);
        File parentFolder = tempFile.getParentFile();
        // Deletes existing files only if the temp folder is already there; this method does not
        // create it.
        if (parentFolder.exists() && parentFolder.isDirectory()) {
            // clear old temp file(s).
            File[] files = parentFolder.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }

        String destFilePathName = Config.VIDEO_STORAGE_DIR + mSourceVideoPath.hashCode() + "_" + System.currentTimeMillis() + "_" + sourceVideoFile.getName();
        // Stops extraction before composing, so frame saving does not keep running alongside it.
        // The flag is raised again if processing starts.
        mExtractFrameExitAtomicFlag.getAndSet(true);
        mVideoMarkAddLayout.setInputVideoPath(mSourceVideoPath);
        mVideoMarkAddLayout.setOutputVideoPath(mTempFilePath);
        // The PhotoEditor bitmap is taken once, before processing starts, and that same Bitmap is
        // returned every time the layout asks for the external layer canvas.
        Bitmap editorLayerBitmap = mPhotoEditor.getBitmapFromEditView();
        mVideoMarkAddLayout.setOnProcessStateListener(new VideoMarkAddLayout.OnProcessStateListener() {
            @Override
            public void onProgress(String inputVideoPath, String outputVideoPath, int progress) {
                if (mComposeProcessingDialog != null) {
                    // %2d pads the progress to width 2, so a progress of 7 shows as " 7/100".
                    String processing = String.format("正在处理\n进度：%2d/100\n请耐心等待~", progress);
                    mComposeProcessingDialog.setContent(processing);
                }
            }

            @Override
            public void onProcessFailed(String inputVideoPath, String outputVideoPath, String error) {
                if (mComposeProcessingDialog != null) {
                    mComposeProcessingDialog.dismiss();
                }
                Toast.makeText(VideoWaterMarkAddActivity.this, "加水印失败！\n" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public Bitmap onGetExternalLayerCanvasBitmap(String inputVideoPath, String outputVideoPath, int renderingVideoFrameWidth) {
                return editorLayerBitmap;
            }

            @Override
            public void onProcessFinished(String inputVideoPath, String outputVideoPath) {
                if (mComposeProcessingDialog != null) {
                    mComposeProcessingDialog.dismiss();
                }
                // Opens the preview with both the temp output and the final save path. Its result
                // comes back to onActivityResult with KPreviewResultRequestCode.
                EditResultPreviewActivity.actionStartForResult(VideoWaterMarkAddActivity.this, mTempFilePath, destFilePathName, EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare,
                        true, "预览效果", "再次编辑", EditResultPreviewActivity.KPreviewResultRequestCode);
            }
        });
        // If startProcess returns false, only a toast is shown. On success an existing dialog is
        // dismissed and shown again with the starting text.
        boolean result = mVideoMarkAddLayout.startProcess();
        if (result) {
            mExtractFrameExitAtomicFlag.getAndSet(true);
            if (mComposeProcessingDialog == null) {
                mComposeProcessingDialog = new CustomProgressDialog(this);
            } else
                mComposeProcessingDialog.dismiss();
            mComposeProcessingDialog.show();
            mComposeProcessingDialog.setContent("正在处理\n请耐心等待~");
            mVideoMarkAddLayout.stopGifPlay();
        } else {
            Toast.makeText(this, "加水印失败！", Toast.LENGTH_SHORT).show();
        }
    }


    private void showLoadingDialog() {
        // Reuses one dialog: a second show message dismisses the open one before showing it again.
        if (customLoadingDialog == null) {
            customLoadingDialog = new CustomLoadingDialog(this);
        } else {
            customLoadingDialog.dismiss();
        }
        customLoadingDialog.show();
    }

    private void dissLoadingDialog() {
        if (customLoadingDialog != null) {
            customLoadingDialog.dismiss();
        }
    }

    /**
     * Feeds the thumbnail strip straight from mVideoFrameList. Each item is a square sized to the
     * strip's height, and an item is highlighted when its time equals
     * mCurrentSelectFramePresentationTimeUS.
     */
    private class PreviewThumbAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_mark_erase_prev_thumb, parent, false);
            return new PreviewThumbItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PreviewThumbItemViewHolder holder = (PreviewThumbItemViewHolder) viewHolder;
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Sizes the item from the strip's current height. If the holder already has layout
            // params, they are changed in place rather than replaced.
            int itemSize = mPreviewThumbRecyclerView.getHeight();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(itemSize, itemSize);
                holder.itemView.setLayoutParams(layoutParams);
            } else {
                layoutParams.width = itemSize;
                layoutParams.height = itemSize;
            }
            VideoFrameData frameData = mVideoFrameList.get(position);
            holder.data = frameData;
            // The highlight is set again on every bind, so a selection made while an item was off
            // screen shows correctly when it scrolls back.
            if (mCurrentSelectFramePresentationTimeUS == frameData.presentationTimeUS) {
                holder.backgroundView.setVisibility(View.VISIBLE);
            } else {
                holder.backgroundView.setVisibility(View.INVISIBLE);
            }
            // Releases the holder's previous request before loading this frame into the same
            // listener, so a reused holder shows this frame once it decodes. Thumbnails pass true
            // here, while the large preview passes false.
            ImageManager.getInstance().releaseImage(null, holder.imageDecodeListener);
            ImageManager.getInstance().loadImage(frameData.frameFilePath, true, null, holder.imageDecodeListener);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
            super.onViewRecycled(viewHolder);
            // Releases the decode request of a recycled holder.
            ImageManager.getInstance().releaseImage(null, ((PreviewThumbItemViewHolder) viewHolder).imageDecodeListener);
        }

        @Override
        public int getItemCount() {
            if (mVideoFrameList == null)
                return 0;
            return mVideoFrameList.size();
        }

        private class PreviewThumbItemViewHolder extends RecyclerView.ViewHolder {

            private View backgroundView;
            private ImageView contentImageView;
            private VideoFrameData data;
            private ImageManager.OnImageStateChangeListener imageDecodeListener;

            public PreviewThumbItemViewHolder(View view) {
                super(view);

                backgroundView = view.findViewById(R.id.v_background);
                contentImageView = (ImageView) view.findViewById(R.id.iv_content);
                imageDecodeListener = new ImageManager.OnImageStateChangeListener() {
                    @Override
                    public void onDecodeSuccess(String filePath, Bitmap decodeBitmap, Bitmap constCanvasBitmap, Object cookie) {
                        contentImageView.setImageBitmap(decodeBitmap);
                    }

                    @Override
                    public void onDecodeFail(String filePath, String error, Object cookie) {

                    }
                };

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Does nothing if the holder has no frame yet or the frame is already
                        // selected.
                        if (data == null || mCurrentSelectFramePresentationTimeUS == data.presentationTimeUS) {
                            return;
                        }
                        // Finds the previously selected frame and turns it into a child index by
                        // subtracting the first visible position; for example, frame 12 with first
                        // visible 10 is child 2. Its highlight is cleared only if it is on screen,
                        // and off-screen items get the right state when they are bound again.
                        int lastSelectedFramePosition = -1;
                        for (int i = 0; i < mVideoFrameList.size(); i++) {
                            VideoFrameData currentData = mVideoFrameList.get(i);
                            if (currentData.presentationTimeUS == mCurrentSelectFramePresentationTimeUS) {
                                lastSelectedFramePosition = i;
                                break;
                            }
                        }
                        if (lastSelectedFramePosition >= 0) {
                            int lastSelectedChildIndex = lastSelectedFramePosition - mPreviewThumbLinearLayoutManager.findFirstVisibleItemPosition();
                            if (lastSelectedChildIndex >= 0) {
                                View lastSelectedItemView = mPreviewThumbRecyclerView.getChildAt(lastSelectedChildIndex);
                                if (lastSelectedItemView != null) {
                                    PreviewThumbItemViewHolder lastSelectedViewHolder =
                                            (PreviewThumbItemViewHolder) mPreviewThumbRecyclerView.getChildViewHolder(lastSelectedItemView);
                                    if (lastSelectedViewHolder != null)
                                        lastSelectedViewHolder.backgroundView.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                        mCurrentSelectFramePresentationTimeUS = data.presentationTimeUS;

                        backgroundView.setVisibility(View.VISIBLE);

                        // Turns microseconds into h:m:s. For example, 3,725,000,000 µs is 3725 s,
                        // which splits into 1 hour, 2 minutes and 5 seconds and shows as 01:02:05.
                        long second = data.presentationTimeUS / 1000000;

                        long hours = second / 3600;
                        long hoursRemainder = second % 3600;
                        long minutes = hoursRemainder / 60;
                        long seconds = hoursRemainder % 60;

                        String durationText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                        mCurrentPreviewDurationTextView.setText(durationText);
                        // Cancels the previous preview request, then decodes this frame for the
                        // large preview.
                        ImageManager.getInstance().releaseImage(null, mPreviewImageDecodeListener);
                        ImageManager.getInstance().loadImage(data.frameFilePath, false, null, mPreviewImageDecodeListener);
                    }
                });
            }
        }
    }

    /**
     * Adds `space` pixels on the left and right of every item and nothing above or below.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            rect.left = space;
            rect.top = 0;
            rect.right = space;
            rect.bottom = 0;
            // 如果是横向的布局 ，只需要左右间距  不需要上下间距
        }
    }

    /**
     * One accepted frame: its presentation time in microseconds and the path its bitmap was saved
     * to.
     */
    private class VideoFrameData {
        private long presentationTimeUS;
        private String frameFilePath;
    }

    /**
     * Runs one extraction pass off the UI thread. It shows the loading dialog with message 100
     * before extracting.
     */
    private class ExtractVideoThread extends Thread {

        @Override
        public void run() {
            handler.sendEmptyMessage(100);
            extractMedia();
        }

        private void extractMedia() {
            // The first-frame reset is needed for re-extraction. The exit flag is cleared by the
            // caller on the UI thread before the thread starts, so a later stop is not undone.
            mIsFirstVideoFrameGot = false;

            // Each early exit sends 110 so the loading dialog opened by message 100 is dismissed.
            File cacheDefaultDir = getFilesDir();
            if (cacheDefaultDir == null || !cacheDefaultDir.exists()) {
                handler.sendEmptyMessage(110);
                return;
            }
            final String tempFileCacheDirPathName =
                    cacheDefaultDir.getPath() + KTempCacheFolder;
            File tempFileCacheDir = new File(tempFileCacheDirPathName);
            if ((!tempFileCacheDir.exists() || !tempFileCacheDir.isDirectory()) &&
                    !tempFileCacheDir.mkdirs()) {
                handler.sendEmptyMessage(110);
                return;
            }
            // Deletes frames from earlier passes before new ones are written.
            File[] fileArray = tempFileCacheDir.listFiles();
            if (fileArray != null) {
                for (File file : fileArray) {
                    file.delete();
                }
            }
            // Any exception thrown by extractMedia is printed and dismisses the loading dialog.
            try {
                VideoRetriever.extractMedia(mSourceVideoPath, false,
                        mExtractFrameExitAtomicFlag, new VideoRetriever.OnExtractorStateListener() {

                            // Time of the last accepted frame in this pass; a new listener is made
                            // for each pass, so it starts again at 0.
                            private long lastExtractPresentTimeUS = 0;

                            @Override
                            public void onVideoInfoExtract(String sourceVideoPath, final long duration, int width, int height, int rotation) {
                                // Once stopped, video info is dropped. Otherwise the duration is
                                // formatted on the UI thread the same way as the thumbnail times.
                                if (mExtractFrameExitAtomicFlag.get())
                                    return;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        long second = duration / 1000000;

                                        long hours = second / 3600;
                                        long hoursRemainder = second % 3600;
                                        long minutes = hoursRemainder / 60;
                                        long seconds = hoursRemainder % 60;

                                        String durationText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                                        mTotalPreviewDurationTextView.setText(durationText);
                                    }
                                });
                            }

                            @Override
                            public void onFrameExtract(Bitmap frameBitmap, long presentTimeUS, boolean isKeyFrame) {
                                // A null bitmap or a raised stop flag skips the frame and sends a
                                // dismiss message.
                                if (frameBitmap == null || mExtractFrameExitAtomicFlag.get()) {
                                    handler.sendEmptyMessage(110);
                                    return;
                                }
                                // Keeps frames at least 250,000 µs (0.25 s) apart. If the last
                                // accepted frame is at 1,000,000, a frame at 1,200,000 is skipped
                                // and one at 1,300,000 is accepted. When the last accepted time is
                                // 0, the next frame is always accepted.
                                if (lastExtractPresentTimeUS > 0 && presentTimeUS - lastExtractPresentTimeUS < 250000) {
                                    handler.sendEmptyMessage(110);
                                    return;
                                } else
                                    lastExtractPresentTimeUS = presentTimeUS;
                                // The file name joins the source path's hash with the frame time,
                                // so each accepted frame gets its own file in the cache folder.
                                String filePathName = tempFileCacheDirPathName + "/" + mSourceVideoPath.hashCode() + "_" + presentTimeUS;
                                BitmapUtil.saveBitmap(frameBitmap, filePathName);
                                VideoFrameData data = new VideoFrameData();
                                data.presentationTimeUS = presentTimeUS;
                                data.frameFilePath = filePathName;
                                // Hands the frame to the UI thread, which is the only place
                                // mVideoFrameList and the adapter are touched.
                                FrameExtractRunnable runnable = new FrameExtractRunnable();
                                runnable.videoFrameData = data;
                                runOnUiThread(runnable);
                            }

                            @Override
                            public void onFrameExtractFailed(String error) {

                            }

                            @Override
                            public void onFinish() {
                                // Sends 110 whenever extraction ends, stopped or not.
                                handler.sendEmptyMessage(110);
                            }

                        });
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(110);
            }
        }
    }

    /**
     * Appends one extracted frame on the UI thread, notifies the adapter, and loads the first
     * frame of each pass into the large preview.
     */
    private class FrameExtractRunnable implements Runnable {
        private VideoFrameData videoFrameData;

        @Override
        public void run() {
            if (videoFrameData == null)
                return;
            mVideoFrameList.add(videoFrameData);

            // The first item triggers a full refresh; later items are announced as single
            // insertions at the end.
            if (mVideoFrameList.size() <= 1) {
                mPreviewThumbAdapter.notifyDataSetChanged();
            } else {
                mPreviewThumbAdapter.notifyItemInserted(mVideoFrameList.size() - 1);
            }
            // Only the first frame of a pass is loaded into the preview automatically;
            // extractMedia resets the flag at the start of each pass.
            if (!mIsFirstVideoFrameGot && mVideoFrameList.size() > 0) {
                mIsFirstVideoFrameGot = true;
                VideoFrameData data = mVideoFrameList.get(0);
                ImageManager.getInstance().loadImage(data.frameFilePath, false, null, mPreviewImageDecodeListener);
            }
        }
    }

    /**
     * Written on the UI thread when the first frame of a pass reaches the preview, and set back to
     * false on the extraction thread when a pass begins.
     */
    boolean mIsFirstVideoFrameGot = false;
}

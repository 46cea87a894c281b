/*
 * Lets the user pick local videos from a grid and hands the chosen paths to the editing screen
 * that matches the operation type given in the launch intent. initView binds the views, initData
 * reads the type, sets up the two lists and picks single or multiple choice, then initEvent wires
 * the back and next buttons. Video loading runs on a background thread guarded by an atomic flag,
 * and its results are posted back to the UI thread. The activity is the listener for both
 * adapters: it supplies container sizes, answers whether an item is chosen, and refreshes the
 * check marks of visible grid cells after picks and removals.
 */
package com.cynera.record.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.adapter.MediaFileAdapter;
import com.cynera.record.model.MediaFile;
import com.cynera.record.utils.MediaUtils;
import com.tino.tino_statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The two lists are a three-column grid of every local video and a horizontal strip of the chosen
 * ones. The activity itself is the click, check-state, removal and size listener for their
 * adapters.
 */
public class VideoChooseActivity extends BaseActivity
        implements MediaFileAdapter.OnItemClickListener, MediaFileAdapter.OnItemCheckStatusListener, MediaFileAdapter.OnChosenItemRemoveListener, MediaFileAdapter.OnGetContainerViewOrientSizeListener {

    /**
     * Intent extra key holding one of the KChooseFor constants. A missing extra reads as 0, which
     * matches no constant, so no title is set, choice mode stays multiple, and the next button
     * neither validates nor launches anything.
     */
    public static final String TYPE = "operation_type";
    /**
     * onActivityResult finishes this screen only when the request code equals RESULT_CODE and the
     * result code equals RESULT_CLOSE.
     */
    public static final int RESULT_CODE = 111;
    public static final int RESULT_CLOSE = 222;

    /**
     * Operation types. Each one selects the title in initData and the target activity in the
     * next-button handler; Concat (3) and Puzzle (7) are multiple-choice, the other eleven are
     * single-choice.
     */
    public static final int KChooseForVideoClip = 1;
    public static final int KChooseForVideoReplaceAudio = 2;
    public static final int KChooseForVideoConcat = 3;
    public static final int KChooseForVideoToGIF = 4;
    public static final int KChooseForVideoWaterMarkErase = 5;
    public static final int KChooseForVideoWaterMarkAdd = 6;
    public static final int KChooseForVideoPuzzle = 7;
    public static final int KChooseForVideoDurationClip = 8;
    public static final int KChooseForVideoRectClip = 9;
    public static final int KChooseForVideoCameraPuzzle = 10;
    public static final int KChooseForVideoFilter = 11;
    public static final int KChooseForVideoReverse = 12;
    public static final int KChooseForVideoChangeSpeed = 13;

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the request made by
     * isPermissionsGranted.
     */
    private static final int REQUEST_CODE_PERMISSION = 1001;

    /**
     * Checked by both isPermissionsGranted and onResume; any entry not yet granted blocks loading.
     */
    private static String[] KPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Also used by SpacesItemDecorationVertical to detect the first grid row.
     */
    public static final int KColumnCount = 3;

    /**
     * Offset in pixels that both item decorations apply between cells.
     */
    public static final int KItemSpace = 10;

    private GridLayoutManager mContentGridLayoutManagerForChoose;
    private RecyclerView mMediaForChooseRecyclerView;
    private RecyclerView mMediaChosenRecyclerView;
    private TextView mStateTextView;
    private MediaFileAdapter mMediaFileForChooseAdapter;
    private MediaFileAdapter mMediaChosenAdapter;

    /**
     * Decided by the type in initData and passed to both adapters; it also gates the refresh of
     * visible grid cells in onMediaItemClicked.
     */
    private boolean mIsSingleChoose;

    private TextView mTitleActionTextView;
    private TextView mTitleTextView;
    private FrameLayout mTitleBackFrameLayout;

    private int mType;

    /**
     * True while a load is in flight. getLocalMedia's getAndSet makes any overlapping call return
     * at once, and the flag is reset on the UI thread only after the adapter has been updated.
     */
    private AtomicBoolean mIsLoading = new AtomicBoolean(false);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_select;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(mContext)
                .setTextBlack(false);
        mTitleBackFrameLayout = (FrameLayout) findViewById(R.id.fl_title_back);
        mTitleTextView = (TextView) findViewById(R.id.tv_title);
        mTitleActionTextView = (TextView) findViewById(R.id.tv_title_action);
        mMediaForChooseRecyclerView = (RecyclerView) findViewById(R.id.rcv_media_for_choose);
        mStateTextView = (TextView) findViewById(R.id.tv_state);
        mMediaChosenRecyclerView = (RecyclerView) findViewById(R.id.rcv_media_chosen);
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent, which falls through both branches below.
        mType = getIntent().getIntExtra(TYPE, 0);
        mContentGridLayoutManagerForChoose = new GridLayoutManager(this, KColumnCount);
        mMediaForChooseRecyclerView.setLayoutManager(mContentGridLayoutManagerForChoose);
        // Vertical decoration: first-row cells get no top gap, later rows get KItemSpace above
        // them.
        mMediaForChooseRecyclerView.addItemDecoration(new SpacesItemDecorationVertical(KItemSpace));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        mMediaChosenRecyclerView.setLayoutManager(linearLayoutManager);
        // Horizontal decoration: the first chosen item gets no left gap, later ones get
        // KItemSpace.
        mMediaChosenRecyclerView.addItemDecoration(new SpacesItemDecorationHorizontal(KItemSpace));

        // Single-choice operations: each gets its own title, and the next button later passes only
        // the first chosen path.
        if (mType == KChooseForVideoClip ||
                mType == KChooseForVideoReplaceAudio ||
                mType == KChooseForVideoToGIF ||
                mType == KChooseForVideoWaterMarkErase ||
                mType == KChooseForVideoWaterMarkAdd ||
                mType == KChooseForVideoDurationClip ||
                mType == KChooseForVideoRectClip ||
                mType == KChooseForVideoCameraPuzzle ||
                mType == KChooseForVideoFilter ||
                mType == KChooseForVideoReverse ||
                mType == KChooseForVideoChangeSpeed) {
            String title = "";
            if (mType == KChooseForVideoClip) {
                title = "视频剪辑";
            } else if (mType == KChooseForVideoReplaceAudio) {
                title = "视频配乐";
            } else if (mType == KChooseForVideoToGIF) {
                title = "视频转GIF";
            } else if (mType == KChooseForVideoWaterMarkErase) {
                title = "视频去水印";
            } else if (mType == KChooseForVideoWaterMarkAdd) {
                title = "视频加水印";
            } else if (mType == KChooseForVideoDurationClip) {
                title = "时长剪辑";
            } else if (mType == KChooseForVideoRectClip) {
                title = "视频剪裁";
            } else if (mType == KChooseForVideoCameraPuzzle) {
                title = "合拍模式";
            } else if (mType == KChooseForVideoFilter) {
                title = "特效滤镜";
            } else if (mType == KChooseForVideoReverse) {
                title = "视频倒放";
            } else if (mType == KChooseForVideoChangeSpeed) {
                title = "视频变速";
            }
            // Set before any adapter exists, because both adapters copy this value when they are
            // created.
            mIsSingleChoose = true;
            mTitleTextView.setText(title);
            mTitleActionTextView.setText("下一步");
        } else if (mType == KChooseForVideoConcat || mType == KChooseForVideoPuzzle) {
            String title = "";
            if (mType == KChooseForVideoConcat) {
                title = "视频拼接";
            } else if (mType == KChooseForVideoPuzzle) {
                title = "素材拼接";
            }
            mIsSingleChoose = false;
            mTitleTextView.setText(title);
            mTitleActionTextView.setText("下一步");
        }
        // isPermissionsGranted also fires the system request when something is missing, so loading
        // here happens only if access was already granted; otherwise the reply arrives in
        // onRequestPermissionsResult.
        if (isPermissionsGranted()) {
            getLocalMedia();
        }
    }

    @Override
    protected void initEvent() {
        mTitleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTitleActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation step: single-choice types need at least one pick, and multiple-choice
                // types need a count from 2 to 4 inclusive. For example, 1 or 5 picks show a toast
                // and return.
                if (mType == KChooseForVideoClip ||
                        mType == KChooseForVideoReplaceAudio ||
                        mType == KChooseForVideoToGIF ||
                        mType == KChooseForVideoWaterMarkErase ||
                        mType == KChooseForVideoWaterMarkAdd ||
                        mType == KChooseForVideoDurationClip ||
                        mType == KChooseForVideoRectClip ||
                        mType == KChooseForVideoCameraPuzzle ||
                        mType == KChooseForVideoFilter ||
                        mType == KChooseForVideoReverse ||
                        mType == KChooseForVideoChangeSpeed) {
                    // The chosen adapter is created lazily on the first click, so it can still be
                    // null if nothing was ever picked.
                    if(mMediaChosenAdapter == null || mMediaChosenAdapter.getMediaFiles() == null || mMediaChosenAdapter.getMediaFiles().isEmpty()) {
                        ToastUtils.showShort(getString(R.string.choose_video_string));
                        return;
                    }
                } else if (mType == KChooseForVideoConcat || mType == KChooseForVideoPuzzle) {
                    if (mMediaChosenAdapter == null || mMediaChosenAdapter.getMediaFiles() == null
                            || mMediaChosenAdapter.getMediaFiles().size() < 2) {
                        ToastUtils.showShort("请选择至少 2 个媒体文件");
                        return;
                    } else if (mMediaChosenAdapter.getMediaFiles().size() > 4) {
                        ToastUtils.showShort("请选择最多 4 个媒体文件");
                        return;
                    }
                }
                // Dispatch step: single-choice types pass the path at index 0, while concat and
                // puzzle pass every chosen path in strip order.
                if (mType == KChooseForVideoClip) {
                    VideoClipActivity.actionStart(VideoChooseActivity.this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
                } else if (mType == KChooseForVideoReplaceAudio) {
                    VideoBuiltInAudioChangeActivity.actionStart(VideoChooseActivity.this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
                } else if (mType == KChooseForVideoConcat) {
                    // The target screens take the paths as a CharSequence list.
                    ArrayList<CharSequence> mediaPaths = new ArrayList<CharSequence>();
                    for (MediaFile mediaFile : mMediaChosenAdapter.getMediaFiles()) {
                        mediaPaths.add(mediaFile.getPath());
                    }
                    VideoConcatActivity.actionStart(VideoChooseActivity.this, mediaPaths);
                } else if (mType == KChooseForVideoToGIF) {
                    VideoToGifActivity.actionStart(VideoChooseActivity.this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
                } else if (mType == KChooseForVideoWaterMarkErase) {
                    VideoWaterMarkEraseActivity.actionStart(VideoChooseActivity.this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
                } else if (mType == KChooseForVideoWaterMarkAdd) {
                    VideoWaterMarkAddActivity.actionStart(VideoChooseActivity.this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
                } else if (mType == KChooseForVideoPuzzle) {
                    ArrayList<CharSequence> mediaPaths = new ArrayList<CharSequence>();
                    for (MediaFile mediaFile : mMediaChosenAdapter.getMediaFiles()) {
                        mediaPaths.add(mediaFile.getPath());
                    }
                    VideosPuzzleActivity.actionStart(VideoChooseActivity.this, mediaPaths);
                } else if (mType == KChooseForVideoDurationClip) {
                    VideoDurationClipActivity.actionStart(VideoChooseActivity.this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
                } else if (mType == KChooseForVideoRectClip) {
                    VideoRectClipActivity.actionStart(VideoChooseActivity.this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
                } else if (mType == KChooseForVideoCameraPuzzle) {
                    VideoCameraPuzzleActivity.actionStart(VideoChooseActivity.this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
                } else if (mType == KChooseForVideoFilter) {
                    VideoFilterActivity.actionStart(VideoChooseActivity.this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
                } else if (mType == KChooseForVideoReverse) {
                    VideoReverseActivity.actionStart(VideoChooseActivity.this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
                } else if (mType == KChooseForVideoChangeSpeed) {
                    VideoSpeedActivity.actionStart(VideoChooseActivity.this, mMediaChosenAdapter.getMediaFiles().get(0).getPath());
                }
            }
        });
    }

    /**
     * Runs on every resume, including the return from the settings screen opened by the permission
     * dialog. When access is granted, the grid is emptied and reloaded so it reflects the current
     * media library.
     */
    @Override
    public void onResume() {
        super.onResume();
        List<String> requestPermissions = new ArrayList<>();
        for (String permission : KPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permission);
            }
        }
        if (requestPermissions.isEmpty()) {
            mStateTextView.setVisibility(View.INVISIBLE);
            if (mMediaFileForChooseAdapter != null) {
                // addMediaFiles appends to the existing list, so without this clear each resume
                // would duplicate every video. On first launch the adapter is still null here, and
                // the flag makes this load return early while the load started in initData is
                // still running.
                mMediaFileForChooseAdapter.clearAllMediaFiles();
            }
            getLocalMedia();
        } else {
            // The state text doubles as a loading, empty and permission message.
            mStateTextView.setVisibility(View.VISIBLE);
            mStateTextView.setText("媒体读取权限未授予！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes this chooser as well when a screen started with this request code reports
        // RESULT_CLOSE.
        if (requestCode == RESULT_CODE && resultCode == RESULT_CLOSE) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // permissions and grantResults are parallel arrays, so index i of one matches index i of
        // the other. Any denied entry is collected, and loading starts only when none are denied.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            List<String> requestPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int grandResult = grantResults[i];
                String permission = permissions[i];
                if (grandResult != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions.add(permission);
                }
            }

            if (requestPermissions.isEmpty()) {
                getLocalMedia();
            }
            else {
                // On any denial, a dialog offers to open this app's settings page so the user can
                // grant access by hand.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("请授予媒体库读取权限，否则功能将无法正常使用！\n是否前往授予应用授予权限？");

                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // From API level 9 the standard app-details settings action with a package
                        // URI is used; older levels target the settings component directly with
                        // the package name as an extra.
                        if (Build.VERSION.SDK_INT >= 9) {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(intent);
                    }
                });
                // A null listener simply dismisses the dialog; setCancelable(false) means the user
                // must pick one of the two buttons.
                builder.setNegativeButton("否", null);

                builder.setCancelable(false);

                builder.show();
            }
        }
    }

    /**
     * Adapters call this with 0 for the grid, which gets its width, or 1 for the chosen strip,
     * which gets its height. Any other index, or a view not yet bound, yields 0.
     */
    @Override
    public int onGetContainerViewOrientSize(int viewIndex) {
        if (viewIndex == 0) {
            if (mMediaForChooseRecyclerView == null) {
                return 0;
            }
            return mMediaForChooseRecyclerView.getWidth();
        } else if (viewIndex == 1) {
            if (mMediaChosenRecyclerView == null) {
                return 0;
            }
            return mMediaChosenRecyclerView.getHeight();
        }

        return 0;
    }

    /**
     * A grid cell shows as checked when the chosen adapter's list contains it, which is decided by
     * MediaFile equality.
     */
    @Override
    public boolean onMediaItemShouldChecked(MediaFile mediaFile, int position) {
        if (mMediaChosenAdapter == null) {
            return false;
        }
        ArrayList<MediaFile> mediaFiles = mMediaChosenAdapter.getMediaFiles();
        if (mediaFiles == null) {
            return false;
        }
        return mediaFiles.contains(mediaFile);
    }

    /**
     * Files of 0 bytes or over 10 * 1000 * 1000 = 10,000,000 bytes are rejected with a toast. For
     * example, 12,000,000 is refused and 9,500,000 is accepted. A null file skips this check.
     */
    @Override
    public void onMediaItemClicked(MediaFile mediaFile, int position) {
        if(mediaFile != null) {
            long fileSize = FileUtils.getFileLength(mediaFile.getPath());
            if (fileSize == 0 || fileSize > 10 * 1000 * 1000) {
                ToastUtils.showShort("文件过大，处理不了啦");
                return;
            }
        }
        // Created on the first accepted click with the same choice mode, and wired so that the
        // strip can report removals back to this activity.
        if (mMediaChosenAdapter == null) {
            mMediaChosenAdapter = new MediaFileAdapter(this, MediaFileAdapter.TYPE_MEDIA_CHOSEN, false);
            mMediaChosenAdapter.setIsSingleChoose(mIsSingleChoose);
            mMediaChosenRecyclerView.setAdapter(mMediaChosenAdapter);
            mMediaChosenAdapter.setOnGetContainerViewOrientSizeListener(this);
            mMediaChosenAdapter.setOnItemCheckStatusListener(this);
            mMediaChosenAdapter.setOnChosenItemRemoveListener(this);
        }
        mMediaChosenAdapter.addMediaFile(mediaFile);
        // Scrolls the strip to the last index so that the newest pick is in view.
        mMediaChosenRecyclerView.smoothScrollToPosition(mMediaChosenAdapter.getMediaFiles().size() - 1);

        // In single-choice mode, every visible grid cell has its check state recomputed from the
        // chosen list, not only the clicked cell.
        if (!mIsSingleChoose) {
            return;
        }
        if (mContentGridLayoutManagerForChoose == null || mMediaFileForChooseAdapter == null) {
            return;
        }
        ArrayList<MediaFile> mediaFiles = mMediaFileForChooseAdapter.getMediaFiles();
        if (mediaFiles == null) {
            return;
        }
        // Grid positions are adapter indices, whereas getChildAt takes an index among attached
        // children.
        int firstVisiblePosition = mContentGridLayoutManagerForChoose.findFirstVisibleItemPosition();
        int lastVisiblePosition = mContentGridLayoutManagerForChoose.findLastVisibleItemPosition();
        // refresh the check state of every visible item in the choose list
        for (int visiblePosition = firstVisiblePosition; visiblePosition <= lastVisiblePosition; visiblePosition++) {
            // Child index is the position minus the first visible position. For example, with
            // first visible position 6, position 8 maps to child 2.
            View itemView = mMediaForChooseRecyclerView.getChildAt(visiblePosition - firstVisiblePosition);
            if (itemView == null) {
                continue;
            }
            RecyclerView.ViewHolder viewHolder = mMediaForChooseRecyclerView.getChildViewHolder(itemView);
            if (viewHolder == null) {
                continue;
            }
            if (mMediaChosenAdapter == null) {
                return;
            }
            ArrayList<MediaFile> chosenMediaFiles = mMediaChosenAdapter.getMediaFiles();
            if (chosenMediaFiles == null) {
                return;
            }
            boolean isChecked = chosenMediaFiles.contains(mediaFiles.get(visiblePosition));
            viewHolder = mMediaForChooseRecyclerView.getChildViewHolder(itemView);
            mMediaFileForChooseAdapter.onChooseItemCheckStatusChange(viewHolder, isChecked);
        }
    }

    /**
     * Re-checks the grid cell of a file removed from the strip. It returns silently when the file
     * is not in the grid, lies above the first visible position, or has no attached child.
     */
    @Override
    public void onMediaItemRemoved(MediaFile mediaFile) {
        if (mContentGridLayoutManagerForChoose == null || mMediaFileForChooseAdapter == null) {
            return;
        }
        ArrayList<MediaFile> mediaFiles = mMediaFileForChooseAdapter.getMediaFiles();
        if (mediaFiles == null) {
            return;
        }
        int index = mediaFiles.indexOf(mediaFile);
        if (index < 0) {
            return;
        }
        // Converts the adapter index to a child index. For example, index 10 with first visible
        // position 9 gives child 1, while index 4 with 9 gives -5 and the method returns.
        index = index - mContentGridLayoutManagerForChoose.findFirstVisibleItemPosition();
        if (index < 0) {
            return;
        }
        View itemView = mMediaForChooseRecyclerView.getChildAt(index);
        if (itemView == null) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mMediaForChooseRecyclerView.getChildViewHolder(itemView);
        if (viewHolder == null) {
            return;
        }
        if (mMediaChosenAdapter == null) {
            return;
        }
        ArrayList<MediaFile> chosenMediaFiles = mMediaChosenAdapter.getMediaFiles();
        if (chosenMediaFiles == null) {
            return;
        }
        // Computed from the chosen list rather than assumed false, so the cell reflects whatever
        // the list now holds.
        boolean isChecked = chosenMediaFiles.contains(mediaFile);
        viewHolder = mMediaForChooseRecyclerView.getChildViewHolder(itemView);
        mMediaFileForChooseAdapter.onChooseItemCheckStatusChange(viewHolder, isChecked);
    }


    /**
     * Returns true with no side effect when every permission is granted. Otherwise it asks the
     * system for only the missing ones and returns false, and the answer is delivered to
     * onRequestPermissionsResult.
     */
    private boolean isPermissionsGranted() {
        List<String> requestPermissions = new ArrayList<>();
        for (String permission : KPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permission);
            }
        }
        if (!requestPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, requestPermissions.toArray(new String[requestPermissions.size()]), REQUEST_CODE_PERMISSION);
            return false;
        }
        return true;
    }

    /**
     * Queries local videos off the main thread, then updates the state text and the grid on the UI
     * thread.
     */
    private void getLocalMedia() {
        // getAndSet returns the previous value, so only a caller that finds the flag false
        // proceeds, and a second call during a load returns at once.
        if (mIsLoading.getAndSet(true)) {
            return;
        }
        mStateTextView.setVisibility(View.VISIBLE);
        mStateTextView.setText("数据加载中...");
        MediaUtils.EMediaType mediaType = MediaUtils.EMediaType.EVideo;
        new Thread() {
            @Override
            public void run() {
                // MediaUtils.getLocalMedia runs on this worker thread; the views are touched only
                // inside runOnUiThread.
                List<MediaFile> mediaFiles = MediaUtils.getLocalMedia(VideoChooseActivity.this, mediaType);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty result shows the empty message, but the adapter below is
                        // still created or appended to.
                        if (mediaFiles == null || mediaFiles.size() <= 0) {
                            mStateTextView.setVisibility(View.VISIBLE);
                            mStateTextView.setText("媒体库暂无数据！");
                        } else {
                            mStateTextView.setVisibility(View.INVISIBLE);
                        }
                        // The first load creates the grid adapter with the list and all its
                        // listeners; later loads append to the existing adapter, which onResume
                        // has just cleared.
                        if (mMediaFileForChooseAdapter == null) {
                            mMediaFileForChooseAdapter = new MediaFileAdapter(VideoChooseActivity.this, MediaFileAdapter.TYPE_MEDIA_SHOW, mediaFiles, false);
                            mMediaFileForChooseAdapter.setIsSingleChoose(mIsSingleChoose);
                            mMediaFileForChooseAdapter.setOnGetContainerViewOrientSizeListener(VideoChooseActivity.this);
                            mMediaFileForChooseAdapter.setOnItemCheckStatusListener(VideoChooseActivity.this);
                            mMediaFileForChooseAdapter.setOnItemClickListener(VideoChooseActivity.this);
                            mMediaForChooseRecyclerView.setAdapter(mMediaFileForChooseAdapter);
                        } else {
                            mMediaFileForChooseAdapter.addMediaFiles(mediaFiles);
                        }
                        // Cleared only after the adapter update, so a reload requested during the
                        // update is skipped rather than run at the same time.
                        mIsLoading.getAndSet(false);
                    }
                });
            }
        }.start();
    }

    /**
     * Gives every grid cell KItemSpace on its left and right sides. Cells in the first row, where
     * the adapter position divided by KColumnCount is 0, get no top gap; later rows get
     * KItemSpace. For example, position 2 gives 0 and no gap, and position 3 gives 1 and a gap.
     */
    public class SpacesItemDecorationVertical extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecorationVertical(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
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
     * Spaces the chosen strip horizontally: the item at adapter position 0 gets no left gap, each
     * later item gets KItemSpace to its left, and the top and bottom stay 0.
     */
    public class SpacesItemDecorationHorizontal extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecorationHorizontal(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0;
            } else {
                outRect.left = space;
            }
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}

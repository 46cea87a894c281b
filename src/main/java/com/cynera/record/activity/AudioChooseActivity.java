/*
 * Lets the user pick one media file from the device library and returns its path to the caller.
 * initData sets up a three-column grid and a horizontal strip and loads media if read permission
 * is already held; onResume and the permission callback also trigger loads. getLocalMedia queries
 * on a worker thread and posts the list to the UI thread, where the grid adapter is created or
 * appended to. A grid click adds the file to the strip and re-checks the visible grid cells, and a
 * removal from the strip re-checks one cell. The title action returns the first chosen path, and
 * mIsLoading keeps loads from overlapping.
 */
package com.cynera.record.activity;

import android.Manifest;
import android.app.Activity;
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

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class AudioChooseActivity extends BaseActivity implements MediaFileAdapter.OnItemClickListener, MediaFileAdapter.OnItemCheckStatusListener, MediaFileAdapter.OnChosenItemRemoveListener, MediaFileAdapter.OnGetContainerViewOrientSizeListener {
    /**
     * Permissions checked both by isPermissionsGranted, which also requests them, and by onResume,
     * which only checks.
     */
    private static String[] KPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Intent extra key under which the chosen file path is returned.
     */
    public static final String KChooseResult = "choose_result";

    /**
     * Also passed as the result code to setResult, so a caller's onActivityResult sees this value
     * as resultCode rather than RESULT_OK.
     */
    public static final int KChooseAudioRequestCode = 46;

    /**
     * Grid span count, also used by both item decorations to decide which items lose their leading
     * gap.
     */
    public static final int KColumnCount = 3;
    public static final int KItemSpace = 10;

    private static final int REQUEST_CODE_PERMISSION = 1001;

    private FrameLayout mTitleBackFrameLayout;
    private TextView mTitleActionTextView;
    private TextView mStateTextView;
    private RecyclerView mMediaForChooseRecyclerView;
    private GridLayoutManager mContentGridLayoutManagerForChoose;
    private MediaFileAdapter mMediaFileForChooseAdapter;
    private RecyclerView mMediaChosenRecyclerView;
    private MediaFileAdapter mMediaChosenAdapter;
    /**
     * True while a load is running; set on the UI thread when getLocalMedia starts and cleared in
     * the UI-thread callback after the adapter is updated.
     */
    private AtomicBoolean mIsLoading = new AtomicBoolean(false);

    /**
     * The caller must start this activity for a result so the chosen path reaches its
     * onActivityResult.
     */
    public static void actionStartForResult(Activity cxt, int requestCode) {
        Intent intent = new Intent(cxt, AudioChooseActivity.class);
        cxt.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(mContext).setTextBlack(false);
        mTitleBackFrameLayout=findViewById(R.id.fl_title_back);
        mTitleActionTextView=findViewById(R.id.tv_title_action);
        mMediaForChooseRecyclerView=findViewById(R.id.rcv_media_for_choose);
        mStateTextView=findViewById(R.id.tv_state);
        mMediaChosenRecyclerView=findViewById(R.id.rcv_media_chosen);
    }

    @Override
    protected void initData() {
        mContentGridLayoutManagerForChoose = new GridLayoutManager(this, KColumnCount);
        mMediaForChooseRecyclerView.setLayoutManager(mContentGridLayoutManagerForChoose);
        mMediaForChooseRecyclerView.addItemDecoration(new SpacesItemDecorationVertical(KItemSpace));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL ,false);
        mMediaChosenRecyclerView.setLayoutManager(linearLayoutManager);
        mMediaChosenRecyclerView.addItemDecoration(new SpacesItemDecorationHorizontal(KItemSpace));
        mTitleActionTextView.setText("下一步");
        // When permission is missing, isPermissionsGranted fires the request and returns false;
        // loading then happens in onRequestPermissionsResult once it is granted.
        if (isPermissionsGranted()) {
            getLocalMedia();
        }
    }

    @Override
    protected void initEvent() {
        mTitleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        mTitleActionTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The strip adapter is created lazily on the first grid click, so a null adapter
                // or an empty list both mean nothing has been picked yet.
                if (mMediaChosenAdapter == null || mMediaChosenAdapter.getMediaFiles() == null || mMediaChosenAdapter.getMediaFiles().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.choose_video_string));
                    return;
                }
                Intent intent = new Intent();
                // Both adapters are set to single choice, so only index 0 is read.
                intent.putExtra(KChooseResult,mMediaChosenAdapter.getMediaFiles().get(0).getPath());
                setResult(KChooseAudioRequestCode,intent);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-checks without requesting, so coming back from the settings screen with the
        // permission granted clears the grid and reloads it.
        List<String> permissions = new ArrayList<>();
        for (String permission : KPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        if (permissions.isEmpty()) {
            mStateTextView.setVisibility(View.INVISIBLE);
            if (mMediaFileForChooseAdapter != null) {
                // Clearing first matters because a later load appends through addMediaFiles rather
                // than replacing the list.
                mMediaFileForChooseAdapter.clearAllMediaFiles(); // 清除视频文件, 重新读取
            }
            getLocalMedia();
        } else {
            mStateTextView.setVisibility(View.VISIBLE);
            mStateTextView.setText("媒体读取权限未授予！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array is ignored, so nothing loads and no dialog appears.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            // grantResults and permissions are parallel arrays, so index i pairs each result with
            // its permission.
            for (int i = 0; i < grantResults.length; ++i) {
                final int res = grantResults[i];
                final String permission = permissions[i];
                if (res != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }

            if (deniedPermissions.isEmpty()) {
                getLocalMedia();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("请授予媒体库读取权限，否则功能将无法正常使用！\n是否前往授予应用授予权限？");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // FLAG_ACTIVITY_NEW_TASK makes the settings screen open in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The two conditions cover every SDK value, so exactly one branch runs:
                        // level 9 and up opens the app-details settings screen through a package:
                        // URI, and older levels open the legacy InstalledAppDetails screen with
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
                builder.setNegativeButton("否", null);
                // Not cancelable, so the dialog can only be closed with one of its two buttons.
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    // [_BEGIN_] MediaFile Adapter相关接口实现
    @Override
    public int onGetContainerViewOrientSize(int orient) {
        // Orientation 0 returns the grid's width and 1 returns the strip's height; any other
        // value, or a view not yet found, gives 0.
        final int KOrientX = 0;
        if (orient == KOrientX) {
            return mMediaForChooseRecyclerView == null ? 0 : mMediaForChooseRecyclerView.getWidth();
        } else if (orient == 1) {
            return mMediaChosenRecyclerView == null ? 0 : mMediaChosenRecyclerView.getHeight();
        }

        return 0;
    }

    @Override
    public boolean onMediaItemShouldChecked(MediaFile mediaFile, int adapterPosition) {
        if (mMediaChosenAdapter == null) {
            return false;
        }
        ArrayList<MediaFile> mediaFiles = mMediaChosenAdapter.getMediaFiles();
        if (mediaFiles == null) {
            return false;
        }

        return mediaFiles.contains(mediaFile);
    }

    @Override
    public void onMediaItemClicked(MediaFile mediaFile, int adapterPosition) {
        if (mMediaChosenAdapter == null) {
            // The strip adapter gets the size, check-status and removal callbacks but no
            // item-click listener.
            mMediaChosenAdapter = new MediaFileAdapter(this, MediaFileAdapter.TYPE_MEDIA_CHOSEN, true);
            mMediaChosenAdapter.setIsSingleChoose(true);

            mMediaChosenRecyclerView.setAdapter(mMediaChosenAdapter);
            mMediaChosenAdapter.setOnGetContainerViewOrientSizeListener(this);
            mMediaChosenAdapter.setOnItemCheckStatusListener(this);
            mMediaChosenAdapter.setOnChosenItemRemoveListener(this);
        }
        mMediaChosenAdapter.addMediaFile(mediaFile);
        // Scrolls to the newest entry; with one chosen file that is position 0.
        mMediaChosenRecyclerView.smoothScrollToPosition(mMediaChosenAdapter.getMediaFiles().size() - 1);

        if (mContentGridLayoutManagerForChoose == null || mMediaFileForChooseAdapter == null) {
            return;
        }
        ArrayList<MediaFile> mediaFiles = mMediaFileForChooseAdapter.getMediaFiles();
        if (mediaFiles == null) {
            return;
        }

        // Only cells on screen are re-checked, since off-screen cells take their state from
        // onMediaItemShouldChecked when bound. Child index is adapter position minus
        // firstPosition: with positions 6 to 11 visible, position 8 is child 2.
        final int firstPosition = mContentGridLayoutManagerForChoose.findFirstVisibleItemPosition();
        final int lastPosition = mContentGridLayoutManagerForChoose.findLastVisibleItemPosition();
        for (int i = firstPosition; i <= lastPosition; ++i) {
            View view = mMediaForChooseRecyclerView.getChildAt(i - firstPosition);
            if (view == null) {
                continue;
            }
            RecyclerView.ViewHolder holder = mMediaForChooseRecyclerView.getChildViewHolder(view);
            if (holder == null) {
                continue;
            }
            if (mMediaChosenAdapter == null) {
                return;
            }
            ArrayList<MediaFile> chosenMediaFiles = mMediaChosenAdapter.getMediaFiles();
            if (chosenMediaFiles == null) {
                return;
            }
            // Every visible cell is re-evaluated, so under single choice the old selection's mark
            // is cleared and the new one is set in one pass.
            boolean isChecked = chosenMediaFiles.contains(mediaFiles.get(i));
            mMediaFileForChooseAdapter.onChooseItemCheckStatusChange(holder, isChecked);
        }
    }

    @Override
    public void onMediaItemRemoved(MediaFile mediaFile) {
        if (mContentGridLayoutManagerForChoose == null || mMediaFileForChooseAdapter == null) {
            return;
        }

        ArrayList<MediaFile> mediaFiles = mMediaFileForChooseAdapter.getMediaFiles();
        if (mediaFiles == null) {
            return;
        }
        // indexOf returns -1 when the removed file is not in the grid list, and the method then
        // stops.
        int chosenPosition = mediaFiles.indexOf(mediaFile);
        if (chosenPosition < 0) {
            return;
        }

        final int firstPosition = mContentGridLayoutManagerForChoose.findFirstVisibleItemPosition();
        // Converts the adapter position to a child index. Example: file at position 4 with first
        // visible 6 gives -2, so nothing is updated here and the cell is re-checked when it is
        // bound again.
        int position = chosenPosition - firstPosition;
        if (position < 0) {
            return;
        }
        View view = mMediaForChooseRecyclerView.getChildAt(position);
        if (view == null) {
            return;
        }
        RecyclerView.ViewHolder holder = mMediaForChooseRecyclerView.getChildViewHolder(view);
        if (holder == null) {
            return;
        }
        if (mMediaChosenAdapter == null) {
            return;
        }
        ArrayList<MediaFile> chosenMediaFiles = mMediaChosenAdapter.getMediaFiles();
        if (chosenMediaFiles == null) {
            return;
        }
        boolean isChecked = chosenMediaFiles.contains(mediaFile);
        mMediaFileForChooseAdapter.onChooseItemCheckStatusChange(holder, isChecked);
    }
// [_END_] MediaFile Adapter相关接口实现

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_select;
    }

    /**
     * Returns true only when every listed permission is granted; otherwise it requests the missing
     * ones and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    private boolean isPermissionsGranted() {
        List<String> permissions = new ArrayList<>();
        for (String permission : KPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }

        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), REQUEST_CODE_PERMISSION);
            return false;
        }

        // Permission has already been granted
        return true;
    }

    private void getLocalMedia() {
        // getAndSet returns the previous value, so a second call made while a load is running
        // returns at once and leaves the flag set.
        if (mIsLoading.getAndSet(true)) {
            return;
        }

        mStateTextView.setVisibility(View.VISIBLE);
        mStateTextView.setText("数据加载中...");
        // Both audio and video files are requested.
        final MediaUtils.EMediaType mediaType = MediaUtils.EMediaType.EAudioAndVideo;
        new Thread() {
            @Override
            public void run() {
                // The media query runs off the main thread; the result is posted back with
                // runOnUiThread because views and adapters must only be touched there.
                final List<MediaFile> mediaFiles = MediaUtils.getLocalMedia(AudioChooseActivity.this, mediaType);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaFiles != null && mediaFiles.size() > 0) {
                            mStateTextView.setVisibility(View.INVISIBLE);
                        } else {
                            mStateTextView.setVisibility(View.VISIBLE);
                            mStateTextView.setText("媒体库暂无数据！");
                        }
                        // The first load builds the grid adapter and wires this activity as its
                        // listener; later loads append to that adapter, which onResume has cleared
                        // beforehand.
                        if (mMediaFileForChooseAdapter == null) {
                            mMediaFileForChooseAdapter = new MediaFileAdapter(AudioChooseActivity.this, MediaFileAdapter.TYPE_MEDIA_SHOW, mediaFiles, true);
                            mMediaFileForChooseAdapter.setIsSingleChoose(true);
                            mMediaFileForChooseAdapter.setOnGetContainerViewOrientSizeListener(AudioChooseActivity.this);
                            mMediaFileForChooseAdapter.setOnItemCheckStatusListener(AudioChooseActivity.this);
                            mMediaFileForChooseAdapter.setOnItemClickListener(AudioChooseActivity.this);
                            mMediaForChooseRecyclerView.setAdapter(mMediaFileForChooseAdapter);
                        } else {
                            mMediaFileForChooseAdapter.addMediaFiles(mediaFiles);
                        }
                        // The flag is released only after the adapter holds the new data, so a
                        // reload cannot start halfway through this update.
                        mIsLoading.getAndSet(false);
                    }
                });
            }
        }.start();
    }


    /**
     * Grid spacing: items in the first row (position / KColumnCount == 0, so positions 0 to 2) get
     * no top gap, all later rows get space on top, and each item gets space left and right.
     * Example: position 4 gives 4 / 3 = 1, so top = space.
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
     * Strip spacing: positions that divide evenly by KColumnCount get no left gap and all others
     * get space. Example: 0, 3 and 6 get 0, while 1, 2 and 4 get space; top and bottom are always
     * 0.
     */
    public class SpacesItemDecorationHorizontal extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecorationHorizontal(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) % KColumnCount == 0) {
                outRect.left = 0;
            } else {
                outRect.left = space;
            }
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }


}

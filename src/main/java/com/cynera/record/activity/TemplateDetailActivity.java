/*
 * Shows one video template's preview, lets the user favorite or unfavorite it, and turns it into a
 * finished video. actionStart puts the template in a static field; initData and every handler read
 * it from there. The preview file is cached by template id and downloaded when missing. The
 * process button looks for an unzipped template folder, downloading and unzipping the archive
 * first if there is none. doAE then parses data.json, asks the user to pick photos for images the
 * template lacks, and hands the resulting key-to-path maps to an audio-based or a time-based
 * composer. One lazily created progress dialog is reused by the favorite, download, parse and
 * compose steps, and a finished composition opens EditResultPreviewActivity.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.bean.response.VideoModelVo;
import com.cynera.record.constants.Config;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.utils.DownloadMgr;
import com.cynera.record.utils.Utils;
import com.cynera.record.view.CustomProgressDialog;
import com.rx.img.RxImagePicker;
import com.rx.img.bean.Image;
import com.smit.mediaeditbase.mediaplayer.MediaPlayer;
import com.smit.mediaeditbase.view.VideoView;
import com.tino.tino_statusbar.StatusBarUtils;
import com.xteam.mediaedit.tool.AEAudioBaseVideoComposer;
import com.xteam.mediaedit.tool.AETimeBaseAlbumComposer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.ZipFile;

/**
 * Supplies its layout through getLayoutId and does its setup in the initView, initData and
 * initEvent overrides of BaseActivity.
 */
public class TemplateDetailActivity extends BaseActivity {
    private VideoView videoView;
    private ImageView videoPreviewImageView;
    private ImageView videoPlayStatusImageView;
    private TextView playedTimeTextView;
    /**
     * Its progress is set in onPlaying from the played fraction scaled to 0–100, and reset to 0
     * when playback is interrupted or finishes.
     */
    private SeekBar playedTimeSeekBar;

    private TextView doProcessTextView;
    private ImageView favoriteImageView;

    private FrameLayout titleBackFrameLayout;

    /**
     * Created only when a flow first needs it, then reused, so each flow overwrites the text left
     * by the one before.
     */
    private CustomProgressDialog stateProgressDialog;

    // 当前模板数据
    private static VideoModelVo.VideoBean sourceTemplateData;

    /**
     * The Intent carries no extras, so the template reaches the new activity only through the
     * static field set on the next line.
     */
    public static void actionStart(Activity activity, VideoModelVo.VideoBean templateData) {
        Intent intent = new Intent(activity, TemplateDetailActivity.class);
        sourceTemplateData = templateData;
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_template_detail;
    }

    @Override
    protected void initView() {

        StatusBarUtils.setFullView(mContext).setTextBlack(false);

        titleBackFrameLayout = findViewById(R.id.fl_title_back);
        favoriteImageView = findViewById(R.id.iv_title_action);

        videoView = findViewById(R.id.vv_preview_video);
        videoPreviewImageView = findViewById(R.id.iv_preview_thumb);
        videoPlayStatusImageView = findViewById(R.id.iv_video_play_status);
        playedTimeTextView = findViewById(R.id.tv_time_played);
        playedTimeSeekBar = findViewById(R.id.pb_time_played);

        doProcessTextView = findViewById(R.id.tv_template_process);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the preview player along with the activity; onResume calls resume to continue it.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stops at once when no template was passed. Otherwise it sets the collected icon, which
     * happens only for collected templates, and then either plays the cached preview or starts
     * downloading it.
     */
    @Override
    protected void initData() {
        // 判断数据
        if (sourceTemplateData == null) return;

        // 判断收藏
        if (sourceTemplateData.isCollected()) {
            favoriteImageView.setImageResource(R.mipmap.icon_collect_pre);
        }

        // The file is keyed by template id and has no extension; for id 42 it is
        // <cacheDir>/template/preview_42.
        String filePath = getCacheDir().getPath() + "/template/preview_" + sourceTemplateData.getId();
        File file = new File(filePath);
        // A directory or anything else that is not a regular file at this path also starts a fresh
        // download.
        if (!file.exists() || !file.isFile()) {
            downloadPreviewVideoFile();
        } else {
            videoView.setDataSource(filePath);
            // Glide loads a frame of the local video file into the thumbnail view, which stays
            // visible until onPlayStart hides it.
            Glide.with(this)
                .load(filePath)
                .into(videoPreviewImageView);
        }
    }

    @Override
    protected void initEvent() {
        // 返回按钮
        titleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 收藏
        favoriteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the add and the delete request need the template id, so with no template
                // the click does nothing.
                if (sourceTemplateData == null) return;
                // 判断收藏
                if (!sourceTemplateData.isCollected()) {// 未收藏
                    // 添加收藏
                    if (stateProgressDialog == null) {
                        stateProgressDialog = new CustomProgressDialog(TemplateDetailActivity.this);
                    } else {
                        stateProgressDialog.setContent("正在收藏\n请耐心等待");
                    }
                    stateProgressDialog.show();
                    // onNext counts success only when the response data is Boolean.TRUE, so a null
                    // body, null data and false all give the same failure toast.
                    MethodsRequest.addCollection(sourceTemplateData.getId(), new BaseObserver<BaseEntity<Boolean>>() {
                        @Override
                        public void onNext(BaseEntity<Boolean> bean) {
                            stateProgressDialog.dismiss();
                            if (bean == null) {
                                Toast.makeText(TemplateDetailActivity.this, "收藏失败！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Boolean.TRUE.equals avoids unboxing a null getData() result, which
                            // would throw.
                            boolean isSuccess = Boolean.TRUE.equals(bean.getData());
                            if (isSuccess) {
                                // The local flag changes only after the server confirms, so the
                                // next click takes the delete branch only after a confirmed add.
                                sourceTemplateData.setCollected(true);// 设置收藏
                                favoriteImageView.setImageResource(R.mipmap.icon_collect_pre);
                                Toast.makeText(TemplateDetailActivity.this, "收藏成功！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(TemplateDetailActivity.this, "收藏失败！", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Checks for null and for isShowing before dismissing, so this is a
                            // no-op when nothing is on screen.
                            if (stateProgressDialog != null && stateProgressDialog.isShowing()) {
                                stateProgressDialog.dismiss();
                            }
                            Toast.makeText(TemplateDetailActivity.this, "收藏失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // 取消收藏
                    if (stateProgressDialog == null) {
                        stateProgressDialog = new CustomProgressDialog(TemplateDetailActivity.this);
                    } else {
                        stateProgressDialog.setContent("正在取消收藏\n请耐心等待");
                    }
                    stateProgressDialog.show();
                    // Same flow as the add branch, but it clears the flag and restores
                    // icon_collect on success.
                    MethodsRequest.deleteCollection(sourceTemplateData.getId(), new BaseObserver<BaseEntity<Boolean>>() {
                        @Override
                        public void onNext(BaseEntity<Boolean> bean) {
                            stateProgressDialog.dismiss();
                            if (bean == null) {
                                Toast.makeText(TemplateDetailActivity.this, "取消收藏失败！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            boolean isSuccess = Boolean.TRUE.equals(bean.getData());
                            if (isSuccess) {
                                sourceTemplateData.setCollected(false);// 设置未收藏
                                favoriteImageView.setImageResource(R.mipmap.icon_collect);
                                Toast.makeText(TemplateDetailActivity.this, "取消收藏成功！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(TemplateDetailActivity.this, "取消收藏失败！", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (stateProgressDialog != null && stateProgressDialog.isShowing()) {
                                stateProgressDialog.dismiss();
                            }
                            Toast.makeText(TemplateDetailActivity.this, "取消收藏失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        // 设置视频播放状态监听
        videoView.setPlayStateListener(new MediaPlayer.OnPlayStateListener() {
            @Override
            public void onPlayStart(String sourceVideoPath) {
                // The thumbnail is hidden while playing; onInterrupt and onPlayFinished make it
                // visible again.
                videoPreviewImageView.setVisibility(View.INVISIBLE);
                videoPlayStatusImageView.setImageResource(R.mipmap.icon_home_zanting);
            }
            @Override
            public void onPlaying(String sourceVideoPath, long duration, long currentTime) {
                // currentTime is divided by 1,000,000 before formatting, and integer division
                // drops the remainder, so 3,500,000 becomes 3.
                String time = Utils.formatTime(currentTime / 1000000);
                playedTimeTextView.setText(time);
                // The guard avoids dividing by zero before the duration is known. For example,
                // 2,500,000 of 10,000,000 gives 0.25, so the progress is 25.
                if (duration > 0) {
                    float p = (float)currentTime / (float)duration;
                    playedTimeSeekBar.setProgress((int)(p * 100));
                }
            }
            @Override
            public void onPlayPaused(String sourceVideoPath) {
                videoPlayStatusImageView.setImageResource(R.mipmap.icon_home_bofang);
            }
            @Override
            public void onPlayResumed(String sourceVideoPath) {
                videoPlayStatusImageView.setImageResource(R.mipmap.icon_home_zanting);
            }
            @Override
            public void onInterrupt(String sourceVideoPath, Exception e) {
                // Interrupt and finish reset the thumbnail, icon, time text and progress the same
                // way, back to the state before playback.
                videoPreviewImageView.setVisibility(View.VISIBLE);
                videoPlayStatusImageView.setImageResource(R.mipmap.icon_home_bofang);
                String time = Utils.formatTime(0);
                playedTimeTextView.setText(time);
                playedTimeSeekBar.setProgress(0);
            }
            @Override
            public void onPlayFinished(String sourceVideoPath) {
                videoPreviewImageView.setVisibility(View.VISIBLE);
                videoPlayStatusImageView.setImageResource(R.mipmap.icon_home_bofang);
                String time = Utils.formatTime(0);
                playedTimeTextView.setText(time);
                playedTimeSeekBar.setProgress(0);
            }
        });

        // 监听播放/暂停/继续
        videoPlayStatusImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses when canPause() reports true and calls start() in every other case.
                if (videoView.canPause()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
        });

        // 视频处理按钮
        doProcessTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the preview before anything else, even when the template turns out to be
                // missing.
                videoView.stop();
                if (sourceTemplateData == null) return;

                // 查找模板文件
                String unZipFolderPath = getExternalCacheDir().getPath() + "/template/unzip_" + sourceTemplateData.getId();
                File unZipFolder = new File(unZipFolderPath);
                if (!unZipFolder.exists() || !unZipFolder.isDirectory()) {
                    // 下载模板文件
                    downloadTemplateSourceFile();
                    return;
                }

                // 获取处理数据源路径
                String aeAssetsPath = unZipFolderPath + "/images";
                String aeAudioPath = unZipFolderPath + "/music.mp3";
                String aeJsonPath = unZipFolderPath + "/data.json";
                String aeSavePath = getFilesDir().getPath() + "/template/unzip_" + sourceTemplateData.getId();

                File file = new File(aeAudioPath);
                // The presence of music.mp3 later decides between doAEAudio, when it exists, and
                // doAETime, when it does not.
                boolean isHasAudio = file.exists() && file.isFile();

                // 处理视频
                doAE(aeJsonPath, aeAssetsPath, aeAudioPath, aeSavePath, isHasAudio);
            }
        });
    }

    /**
     * Does nothing without a video URL. The boolean from download decides whether the progress
     * dialog or a failure toast appears. Each listener callback posts its UI work through
     * runOnUiThread.
     */
    private void downloadPreviewVideoFile() {
        if (sourceTemplateData == null || sourceTemplateData.getVideoUrl() == null) return;

        String filePath = getCacheDir().getPath() + "/template/preview_" + sourceTemplateData.getId();
        // Downloads to the same cache path that initData checks, so later openings of this
        // template play the cached file.
        boolean isSuccess = DownloadMgr.getInstance().download(sourceTemplateData.getVideoUrl(), filePath, new DownloadMgr.OnDownloadListener() {
            @Override
            public void onDownloading(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stateProgressDialog.setContent("正在下载预览视频\n进度：" + progress + "/100");
                    }
                });
            }
            @Override
            public void onDownloadFailed(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stateProgressDialog.dismiss();
                        Toast.makeText(TemplateDetailActivity.this, "下载预览失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onDownloadSuccess(String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stateProgressDialog.dismiss();

                        // Uses the path reported by the download manager, then loads the thumbnail
                        // from the same file.
                        videoView.setDataSource(path);

                        Glide.with(TemplateDetailActivity.this)
                            .load(path)
                            .into(videoPreviewImageView);
                    }
                });
            }
        });

        // When a dialog already exists it is dismissed and then shown again with the download
        // text.
        if (isSuccess) {
            if (stateProgressDialog == null) {
                stateProgressDialog = new CustomProgressDialog(TemplateDetailActivity.this);
            } else {
                stateProgressDialog.dismiss();
            }
            stateProgressDialog.setContent("正在下载预览视频\n请耐心等待");
            stateProgressDialog.show();
        } else {
            Toast.makeText(TemplateDetailActivity.this, "下载预览失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 下载云端视频模板
     */
    private void downloadTemplateSourceFile() {
        // The archive is saved as <filesDir>/template/zip_<id> and extracted to
        // <externalCacheDir>/template/unzip_<id>, the same folder the process button checks.
        if (sourceTemplateData == null || sourceTemplateData.getTemplateUrl() == null) return;

        String filePath = getFilesDir().getPath() + "/template/zip_" + sourceTemplateData.getId();
        boolean isSuccess = DownloadMgr.getInstance().download(sourceTemplateData.getTemplateUrl(), filePath, new DownloadMgr.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                //  解压
                String unZipFolderPath = getExternalCacheDir().getPath() + "/template/unzip_" + sourceTemplateData.getId();
                // Extraction and the file cleanup below run on the callback's thread; only the
                // dialog and toast work is posted to the UI thread.
                boolean result = unzipFile(path, unZipFolderPath);

                // 删除压缩文件
                File file = new File(path);
                // The archive is deleted whether or not extraction worked. A failed extraction
                // also removes the partial folder, so the next click does not treat it as a ready
                // template and downloads again.
                file.delete();
                if (!result) deleteDir(new File(unZipFolderPath));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stateProgressDialog.dismiss();

                        // On success it builds the same paths as the process button and continues
                        // into doAE, so one click covers download, unzip and composition.
                        if (result) {
                            // 获取处理数据源路径
                            String aeAssetsPath = unZipFolderPath + "/images";
                            String aeAudioPath = unZipFolderPath + "/music.mp3";
                            String aeJsonPath = unZipFolderPath + "/data.json";
                            String aeSavePath = getFilesDir().getPath() + "/template/unzip_" + sourceTemplateData.getId();

                            File file = new File(aeAudioPath);
                            boolean isHasAudio = file.exists() && file.isFile();

                            // 处理视频
                            doAE(aeJsonPath, aeAssetsPath, aeAudioPath, aeSavePath, isHasAudio);
                        } else {
                            Toast.makeText(TemplateDetailActivity.this, "解压模版资源失败！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            @Override
            public void onDownloading(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stateProgressDialog.setContent("正在下载模版资源\n进度：" + progress + "/100");
                    }
                });
            }
            @Override
            public void onDownloadFailed(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stateProgressDialog.dismiss();
                        Toast.makeText(TemplateDetailActivity.this, "下载模版资源失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // Same dialog handling as the preview download, with the template text.
        if (isSuccess) {
            if (stateProgressDialog == null) {
                stateProgressDialog = new CustomProgressDialog(TemplateDetailActivity.this);
            } else {
                stateProgressDialog.dismiss();
            }
            stateProgressDialog.setContent("正在下载模版资源\n请耐心等待");
            stateProgressDialog.show();
        } else {
            Toast.makeText(TemplateDetailActivity.this, "下载模版资源失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes children before their parent because File.delete fails on a non-empty directory.
     * listFiles returns null for a plain file, which ends the recursion. Failed deletions are
     * ignored.
     */
    private void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) deleteDir(child);
        }
        dir.delete();
    }

    // 解压文件
    private boolean unzipFile(String sourcePath, String targetPath) {
        boolean result = false;
        try {
            ZipFile zipFile = new ZipFile(sourcePath);
            zipFile.extractAll(targetPath);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Step one of composition. It rejects null paths, requiring the audio path only when
     * isHasAudio is true, then has fetchAEInfo read the asset lists from data.json. Only a
     * callback with at least one image or video asset continues to the second overload on the UI
     * thread. When both lists are null or empty the callback does nothing more.
     */
    private void doAE(String aeJsonPath, String aeAssetsPath, String aeAudioPath, String aeSavePath, boolean isHasAudio) {
        if (aeJsonPath == null || aeAssetsPath == null || (isHasAudio && aeAudioPath == null) || aeSavePath == null) {
            Toast.makeText(this, "路径为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 预处理Ae模版文件
        AEAudioBaseVideoComposer aeAudioBaseVideoComposer = new AEAudioBaseVideoComposer(this);
        // The returned boolean shows whether parsing started. When it is false, the dialog is
        // dismissed and a parse-failure toast appears instead of the parsing dialog.
        boolean result = aeAudioBaseVideoComposer.fetchAEInfo(aeJsonPath, null, new AEAudioBaseVideoComposer.OnFetchAEInfoStateListener() {
            @Override
            public void onGetAEInfoSuccess(String sourceAeJsonPath, int width, int height, long duration, List<AEAudioBaseVideoComposer.AssetInfo> imageAssetInfoList, List<AEAudioBaseVideoComposer.AssetInfo> videoAssetInfoList) {
                if ((imageAssetInfoList != null && imageAssetInfoList.size() > 0) || (videoAssetInfoList != null && videoAssetInfoList.size() > 0)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doAE(aeJsonPath, aeAssetsPath, aeAudioPath, aeSavePath,isHasAudio, imageAssetInfoList, videoAssetInfoList);
                        }
                    });
                }
            }
            @Override
            public void onGetAEInfoFailed(String sourceAeJsonPath, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (stateProgressDialog != null) {
                            stateProgressDialog.dismiss();
                        }
                        Toast.makeText(TemplateDetailActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        if (result) {
            if (stateProgressDialog == null) {
                stateProgressDialog = new CustomProgressDialog(TemplateDetailActivity.this);
            } else {
                // Only an existing dialog gets the parsing text here; a newly created one keeps
                // whatever content it starts with.
                stateProgressDialog.setContent("正在解析模版资源\n请耐心等待");
            }
            // Avoids calling show on a dialog that is already visible.
            if (!stateProgressDialog.isShowing()) {
                stateProgressDialog.show();
            }
        } else {
            if (stateProgressDialog != null) {
                stateProgressDialog.dismiss();
            }
            Toast.makeText(TemplateDetailActivity.this, "解析模版资源失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Step two. Image assets whose file already exists under the images folder keep that file, and
     * the rest need a photo from the user. Video assets always map to bundled files under the
     * images folder.
     */
    private void doAE(String aeJsonPath, String aeAssetsPath, String aeAudioPath, String aeSavePath, boolean isHasAudio, List<AEAudioBaseVideoComposer.AssetInfo> imageAssetInfoList, List<AEAudioBaseVideoComposer.AssetInfo> videoAssetInfoList) {
        // 过滤已经存在的资源
        final List<AEAudioBaseVideoComposer.AssetInfo> needReplaceImageAssetInfoList = new ArrayList<>();
        final List<AEAudioBaseVideoComposer.AssetInfo> noNeedReplaceImageAssetInfoList = new ArrayList<>();
        // A null list starts the loop at -1 so it is skipped. The loop runs from the last asset to
        // the first, so the missing list is in reverse order. With assets [a, b, c] and b and c
        // missing, the list is [c, b] and the first picked photo goes to c.
        for (int i = imageAssetInfoList == null ? -1 : imageAssetInfoList.size() - 1; i >= 0 ; i--) {
            AEAudioBaseVideoComposer.AssetInfo asset = imageAssetInfoList.get(i);
            String imagePath = aeAssetsPath + "/" + asset.key;
            File imageFile = new File(imagePath);
            if (imageFile.exists() && imageFile.isFile()) {
                noNeedReplaceImageAssetInfoList.add(asset);
            } else {
                needReplaceImageAssetInfoList.add(asset);
            }
        }

        // With nothing missing it skips the picker. Each map stays null when its asset list is
        // null or empty.
        if (needReplaceImageAssetInfoList.size() <= 0) {
            Map<String, String> imageMap = null;
            if (imageAssetInfoList != null) {
                for (AEAudioBaseVideoComposer.AssetInfo info : imageAssetInfoList) {
                    if (imageMap == null) imageMap = new HashMap<>();
                    imageMap.put(info.key, aeAssetsPath + "/" + info.key);
                }
            }

            Map<String, String> videoMap = null;
            if (videoAssetInfoList != null) {
                for (AEAudioBaseVideoComposer.AssetInfo info : videoAssetInfoList) {
                    if (videoMap == null) videoMap = new HashMap<>();
                    videoMap.put(info.key, aeAssetsPath + "/" + info.key);
                }
            }
            // Audio decides the composer: doAETime without music, doAEAudio with it.
            if (!isHasAudio) {
                doAETime(aeJsonPath, aeSavePath, imageMap, videoMap);
            } else {
                // 生成有音乐的模版
                doAEAudio(aeJsonPath, aeAudioPath, aeSavePath, imageMap, videoMap);
            }
            return;
        }

        // 选取对应数量的内容
        RxImagePicker.with().single(false).minAndMax(0, needReplaceImageAssetInfoList.size()).showCamera(true).start(TemplateDetailActivity.this)
            .subscribe(new BaseObserver<List<Image>>() {
                @Override
                public void onNext(List<Image> images) {
                    // A null or empty selection counts as cancelling: the dialog is dismissed and
                    // a cancel toast is shown.
                    if (images != null && images.size() > 0) {
                        Map<String, String> imageMap = null;
                        if (imageAssetInfoList != null) {
                            // A selection with fewer photos than missing slots stops here and
                            // shows the required count, so composition continues only with at
                            // least that many.
                            if (images.size() < needReplaceImageAssetInfoList.size()) {
                                if (stateProgressDialog != null) {
                                    stateProgressDialog.dismiss();
                                }
                                Toast.makeText(TemplateDetailActivity.this, "请至少选择 " + needReplaceImageAssetInfoList.size() + " 张照片", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // 需要替换的图片
                            if (needReplaceImageAssetInfoList != null) {
                                for (int i = 0; i < needReplaceImageAssetInfoList.size(); i ++) {
                                    AEAudioBaseVideoComposer.AssetInfo info = needReplaceImageAssetInfoList.get(i);

                                    if (imageMap == null) imageMap = new HashMap<>();
                                    // Photos are paired with missing assets by index, following
                                    // the reversed order built in the first loop.
                                    imageMap.put(info.key, images.get(i).path);
                                }
                            }
                            // 不需要替换的图片
                            if (noNeedReplaceImageAssetInfoList != null) {
                                for (AEAudioBaseVideoComposer.AssetInfo info : noNeedReplaceImageAssetInfoList) {
                                    if (imageMap == null) imageMap = new HashMap<>();
                                    // Assets that already have a bundled file keep it, so the map
                                    // covers every image asset.
                                    imageMap.put(info.key, aeAssetsPath + "/" + info.key);
                                }
                            }
                        }
                        Map<String, String> videoMap = null;
                        if (videoAssetInfoList != null) {
                            // Video assets always point to bundled files, as in the no-picker
                            // path.
                            for (AEAudioBaseVideoComposer.AssetInfo info : videoAssetInfoList) {
                                if (videoMap == null) videoMap = new HashMap<>();
                                videoMap.put(info.key, aeAssetsPath + "/" + info.key);
                            }
                        }
                        if (!isHasAudio) {
                            doAETime(aeJsonPath, aeSavePath, imageMap, videoMap);
                        } else {
                            // 生成有音乐的模版
                            doAEAudio(aeJsonPath, aeAudioPath, aeSavePath, imageMap, videoMap);
                        }
                    } else {
                        // Dismisses the dialog so it does not stay up after the user cancels.
                        if (stateProgressDialog != null) {
                            stateProgressDialog.dismiss();
                        }
                        Toast.makeText(TemplateDetailActivity.this, "已取消制作！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }

    /**
     * 生成带音乐的模版
     * @param aeJsonPath 动画描述文件
     * @param songPath 音乐
     * @param imageMap 图片映射列表
     * @param videoMap 视频映射列表
     */
    private void doAEAudio(String aeJsonPath, String songPath, String aeSavePath, Map<String, String> imageMap, Map<String, String> videoMap) {
        AEAudioBaseVideoComposer controller = new AEAudioBaseVideoComposer(TemplateDetailActivity.this);
        // This output path is the rendered file. The savePath built in onFinish is a separate
        // target under Config.VIDEO_STORAGE_DIR that is handed to the preview screen.
        controller.configure(songPath, aeJsonPath, imageMap, videoMap, aeSavePath + "/" + Utils.formatDateTime(System.currentTimeMillis()) + ".mp4",
                AEAudioBaseVideoComposer.EVideoAspectRatioType.EAspect16V9,
                AEAudioBaseVideoComposer.EVideoComposeQualityType.EQualityNormal);
        boolean isRun = controller.start(new AEAudioBaseVideoComposer.OnVideoComposeStateListener() {
            @Override
            public void onInterrupt(String sourcePath, String outputPath, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Turns the dialog into an error message with a close action. Closing
                        // hides the action again before dismissing, so later flows that reuse the
                        // dialog do not show it.
                        if (stateProgressDialog != null) {
                            stateProgressDialog.setContent(e.getLocalizedMessage());

                            stateProgressDialog.setActionName("关闭");
                            stateProgressDialog.setActionVisible(true);
                            stateProgressDialog.setActionClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    stateProgressDialog.setActionVisible(false);
                                    stateProgressDialog.dismiss();
                                }
                            });
                        }
                        Toast.makeText(TemplateDetailActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(String sourcePath, String outputPath, int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (stateProgressDialog != null) {
                            // %2d pads to two characters, so progress 5 shows as " 5/100".
                            stateProgressDialog.setContent(String.format("制作中\n进度：%2d/100\n请耐心等待~", progress));
                        }
                    }
                });
            }

            @Override
            public void onFinish(String sourcePath, String outputPath, long time) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (stateProgressDialog != null) {
                            stateProgressDialog.dismiss();
                        }
                    }
                });

                // The save name is built from formatDateTime of the time in milliseconds plus the
                // template id, under Config.VIDEO_STORAGE_DIR.
                String dateTime = Utils.formatDateTime(System.currentTimeMillis());
                String savePath = Config.VIDEO_STORAGE_DIR + dateTime + "_" + sourceTemplateData.getId() + ".mp4";

                // Starts the preview for result with request code KPreviewResultRequestCode, and onActivityResult here
                // only calls super. The flag passed is the inverse of isPurchased. Unlike the
                // dismiss above, this call is not posted to the UI thread.
                EditResultPreviewActivity.actionStartForResult(TemplateDetailActivity.this, outputPath, savePath, EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare, !sourceTemplateData.isPurchased(),"预览效果", "重新制作", EditResultPreviewActivity.KPreviewResultRequestCode);
            }
        });

        // 执行失败时
        if (!isRun) {
            // When the render did not start, a failure toast appears and the dialog is dismissed.
            // runOnUiThread runs the block at once when already on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(TemplateDetailActivity.this, "制作失败！", Toast.LENGTH_SHORT).show();
                    stateProgressDialog.dismiss();
                }
            });
        }
    }

    /**
     * 生成按时间合成的模版
     * @param aeJsonPath 动画描述文件
     * @param imageMap 图片映射列表
     * @param videoMap 视频映射列表
     */
    private void doAETime(String aeJsonPath, String aeSavePath, Map<String, String> imageMap, Map<String, String> videoMap) {
        // Same flow as doAEAudio but with the time-based album composer, which takes no audio
        // path.
        stateProgressDialog.setContent("制作中\n请耐心等待～");
        AETimeBaseAlbumComposer controller = new AETimeBaseAlbumComposer(TemplateDetailActivity.this);
        // The output is named the same way as in doAEAudio: the formatted time plus .mp4 inside
        // aeSavePath, at 16:9 and normal quality.
        controller.configure(aeJsonPath, imageMap, videoMap, aeSavePath + "/" + Utils.formatDateTime(System.currentTimeMillis()) + ".mp4",
                AETimeBaseAlbumComposer.EAlbumAspectRatioType.EAspect16V9,
                AETimeBaseAlbumComposer.EAlbumComposeQualityType.EQualityNormal);
        boolean isRun = controller.start(new AETimeBaseAlbumComposer.OnAlbumComposeStateListener() {
            @Override
            public void onInterrupt(String outputPath, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (stateProgressDialog != null) {
                            stateProgressDialog.setContent(e.getLocalizedMessage());

                            stateProgressDialog.setActionName("关闭");
                            stateProgressDialog.setActionVisible(true);
                            stateProgressDialog.setActionClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    stateProgressDialog.setActionVisible(false);
                                    stateProgressDialog.dismiss();
                                }
                            });
                        }
                        Toast.makeText(TemplateDetailActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onProgress(String outputPath, int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (stateProgressDialog != null) {
                            // Same padded progress text as in doAEAudio.
                            stateProgressDialog.setContent(String.format("制作中\n进度：%2d/100\n请耐心等待~", progress));
                        }
                    }
                });
            }
            @Override
            public void onFinish(String outputPath, long time) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (stateProgressDialog != null) {
                            stateProgressDialog.dismiss();
                        }
                    }
                });

                // Same save target as doAEAudio. With a formatted time T and template id 7 it is
                // Config.VIDEO_STORAGE_DIR + "T_7.mp4".
                String dateTime = Utils.formatDateTime(System.currentTimeMillis());
                String savePath = Config.VIDEO_STORAGE_DIR + dateTime + "_" + sourceTemplateData.getId() + ".mp4";

                // Makes the same preview launch as doAEAudio, so both composers lead to the same
                // preview screen with the same labels and request code.
                EditResultPreviewActivity.actionStartForResult(TemplateDetailActivity.this, outputPath, savePath, EditResultPreviewActivity.KPreViewTypeVideoSaveEditShare, !sourceTemplateData.isPurchased(),"预览效果", "重新制作", EditResultPreviewActivity.KPreviewResultRequestCode);
            }
        });

        // 执行失败时
        if (!isRun) {
            // Same failure handling as doAEAudio when the album render does not start.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(TemplateDetailActivity.this, "制作失败！", Toast.LENGTH_SHORT).show();
                    stateProgressDialog.dismiss();
                }
            });
        }
    }
}

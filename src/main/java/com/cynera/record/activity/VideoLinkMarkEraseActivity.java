/*
 * Takes text pasted into the input or found on the clipboard, extracts its first web link, and
 * sends it to the server, which answers with an order id. The order id is then polled until a
 * result link arrives. The video at that link is downloaded to a temp file, and a preview screen
 * opens for it. Control runs from the action click through doMarkErase, getProcessResult
 * (rescheduled through a Handler) and onProcessSuccess, and onActivityResult can restart
 * doMarkErase or finish the screen. Every step shares one progress dialog and the fields holding
 * the link, order id, result link, poll timing and temp path, and every failure branch dismisses
 * the dialog and shows the same toast.
 */
package com.cynera.record.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import apache.rio.kluas_update.listener.UpdateListener;
import apache.rio.kluas_update.net.AppHttpReq;

import com.blankj.utilcode.util.ToastUtils;
import com.green.mainlibrary.app.BaseActivity;
import com.cynera.record.R;
import com.cynera.record.bean.BaseEntity;
import com.cynera.record.constants.Config;
import com.cynera.record.net.MethodsRequest;
import com.cynera.record.net.retrofit.BaseObserver;
import com.cynera.record.utils.MyUtils;
import com.cynera.record.view.ClipUrlConfirmDialog;
import com.cynera.record.view.CustomProgressDialog;
import com.cynera.record.view.PasteEditText;
import com.tino.tino_statusbar.StatusBarUtils;
import com.xteam.mediaedit.util.RegexUtils;

import java.io.File;
import java.util.regex.Matcher;

public class VideoLinkMarkEraseActivity extends BaseActivity {

    private PasteEditText mInputEditText;

    private TextView mDoActionTextView;

    /**
     * Link taken from the input by the action click; doMarkErase reads it, including when a
     * payment result reruns processing with the same link.
     */
    private String mWaitProcessVideoLink;

    private ClipUrlConfirmDialog mClipUrlConfirmDialog;

    private CustomProgressDialog mComposeProcessingDialog;

    /**
     * Order id from the processing request, held as a string with quotes removed; doMarkErase
     * clears it before each new request.
     */
    private String mProcessVideoLinkOrderID;

    /**
     * Download link returned by a successful poll, with quotes removed; onProcessSuccess requires
     * it to be non-empty.
     */
    private String mProcessVideoLinkResultLink;

    /**
     * Time the order id arrived, set just before the first poll; every retry decision measures
     * elapsed time from here.
     */
    private long mTryGetProcessResultTime;

    /**
     * Counts failed polls that happen only after KGetProcessResultTryMaxTime has passed;
     * doMarkErase resets it to 0.
     */
    private int mTryGetProcessResultCounter;

    /**
     * Path of the latest downloaded temp video, passed to the preview screen and deleted in
     * onDestroy.
     */
    private String mTempFilePath;

    private FrameLayout mTitleBackFrameLayout;

    /**
     * Polling gives up only when both limits are met. With 5000 ms between polls, the counter
     * stays 0 for the first 60000 ms. The first failed poll at or after 60 s raises it to 1, the
     * next raises it to 2, and the one after that gives up, so about three failed polls happen
     * past the one-minute mark.
     */
    private static final int KGetProcessResultTryMaxCount = 2;

    private static final int KGetProcessResultTryMaxTime = 60000;

    private static final int KGetProcessResultTryIntervalTime = 5000;

    /**
     * Starts the screen with no extras; all input comes from the user or the clipboard.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, VideoLinkMarkEraseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_link_mark_erase;
    }

    @Override
    protected void initView() {
        mTitleBackFrameLayout = findViewById(R.id.fl_title_back);

        mInputEditText = findViewById(R.id.et_input);

        mDoActionTextView = findViewById(R.id.tv_action);
    }

    @Override
    protected void initData() {
        StatusBarUtils.setFullView(mContext)
                .setTextBlack(false);
    }

    @Override
    protected void initEvent() {
        mTitleBackFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // On paste, the whole input is replaced with the text of every clipboard item, joined by
        // single spaces. The clipboard is then cleared so a later onResume finds no link to offer
        // again.
        mInputEditText.setOnPasteListener(new PasteEditText.OnPasteListener() {
            @Override
            public void onPaste() {
                ClipboardManager cm = (ClipboardManager) VideoLinkMarkEraseActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                if (!cm.hasPrimaryClip()) {
                    return;
                }
                ClipData primaryClip = cm.getPrimaryClip();
                // Items without text are skipped; if none have text, the input stays unchanged but
                // the clipboard is still cleared.
                if (null != primaryClip && primaryClip.getItemCount() > 0) {
                    String pasteStr = null;
                    for (int i = 0; i < primaryClip.getItemCount(); i++) { // 遍历
                        String str = null; // 初始化为null
                        ClipData.Item item = primaryClip.getItemAt(i);
                        if (item.getText() == null) { // 如果不是text类型，直接跳过
                            continue;
                        }
                        str = item.getText().toString();
                        if (str == null) {
                            continue;
                        }
                        if (pasteStr == null) {
                            pasteStr = str;
                        } else {
                            pasteStr += " " + str;
                        }
                    }
                    if (null != pasteStr) {
                        mInputEditText.setText(pasteStr);
                    }

                    // clearPrimaryClip only exists from API 28, so older devices rely on
                    // setText(null); any failure is only logged.
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            cm.clearPrimaryClip();
                        }
                        cm.setText(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Only reveals the action button; it is not hidden again when the text is emptied, so
            // the click handler checks for empty input itself.
            @Override
            public void afterTextChanged(Editable editable) {
                String inputStr = editable.toString();
                if (null != inputStr && inputStr.length() > 0) {
                    mDoActionTextView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Uses only the first match of webLinkPattern. If the text holds two links, only the first
        // is processed, and text without any match gets the invalid-link toast.
        mDoActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String editContent = mInputEditText.getText().toString();
                if (null != editContent && editContent.length() > 0) {
                    // 提取输入内容中的第一个网址
                    String mUrl = null;
                    Matcher matcher = RegexUtils.webLinkPattern.matcher(editContent);
                    if (null != matcher && matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        mUrl = editContent.substring(start, end);
                    }
                    if (null != mUrl && mUrl.length() > 0) {
                        mWaitProcessVideoLink = mUrl;

                        // mWaitProcessVideoLink must be set before this call, because doMarkErase
                        // reads only the field.
                        doMarkErase();
                    } else {
                        Toast.makeText(VideoLinkMarkEraseActivity.this, "请粘贴合法的视频文件链接再去水印！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(VideoLinkMarkEraseActivity.this, "请先粘贴视频文件链接再去水印！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void init() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each time the screen comes forward, clipboard items are checked in order. The first one
     * holding a link clears the clipboard and opens a confirm dialog, and confirming puts that
     * link in the input with the cursor at its end.
     */
    @Override
    public void onResume() {
        super.onResume();
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!cm.hasPrimaryClip()) {
            return;
        }
        ClipData primaryClip = cm.getPrimaryClip();
        if (null != primaryClip && primaryClip.getItemCount() > 0) {
            for (int i = 0; i < primaryClip.getItemCount(); i++) { // 遍历
                String str = null; // 初始化为null
                ClipData.Item item = primaryClip.getItemAt(i);
                if (item.getText() == null) { // 如果不是text类型，直接跳过
                    continue;
                }
                str = item.getText().toString();
                if (str == null) {
                    continue;
                }
                // 提取剪贴板内容中的第一个网址
                String mUrl = null;
                Matcher matcher = RegexUtils.webLinkPattern.matcher(str);
                if (null != matcher && matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    mUrl = str.substring(start, end);
                }
                if (mUrl != null) {
                    // 清空剪贴板
                    if (null != cm) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                cm.clearPrimaryClip();
                            }
                            cm.setText(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // 弹出粘贴提示
                    if (null == mClipUrlConfirmDialog) {
                        mClipUrlConfirmDialog = new ClipUrlConfirmDialog(this);
                    } else {
                        mClipUrlConfirmDialog.dismiss();
                    }
                    mClipUrlConfirmDialog.show();
                    // Captured in a final local because the listener runs later, after this loop
                    // and its variables are gone.
                    final String foundUrl = mUrl;
                    mClipUrlConfirmDialog.setOnStateChangeListener(new ClipUrlConfirmDialog.OnStateChangeListener() {
                        @Override
                        public void onConfirm() {
                            if (null != mInputEditText) {
                                mInputEditText.setText(foundUrl);
                                mInputEditText.setSelection(foundUrl.length());
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Stops after the first item with a link, so at most one prompt is shown per
                    // resume.
                    break;
                }
            }
        }
    }

    /**
     * Dismisses the progress dialog so it does not outlive the screen, and removes the last
     * downloaded temp video.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mComposeProcessingDialog != null) {
            mComposeProcessingDialog.dismiss();
        }
        if (null != mTempFilePath) {
            new File(mTempFilePath).delete();
        }
    }

    /**
     * requestCode is not checked, so any result carrying data comes here. A preview result is
     * handled first: the save click finishes the screen, and any other preview value just returns.
     * Otherwise a missing or false is_pay_success shows the unpaid toast, and true reruns
     * processing with the stored link.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }

        String previewResult = data.getStringExtra("preview_result");
        if (null != previewResult) {
            if (previewResult.equals("preview_result_save_click")) {
                finish();
            }
            return;
        }

        boolean isPaySuccess = data.getBooleanExtra("is_pay_success", false);
        if (isPaySuccess) {
            doMarkErase();
        } else {
            Toast.makeText(VideoLinkMarkEraseActivity.this, "您尚未支付，请重新支付！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a fresh processing round. A reused dialog has its text reset because download
     * progress may have overwritten it. The order id, result link and retry counter are cleared so
     * values from an earlier round cannot leak into this one.
     */
    private void doMarkErase() {
        if (null != mWaitProcessVideoLink && mWaitProcessVideoLink.length() > 0) {
            if (null == mComposeProcessingDialog) {
                mComposeProcessingDialog = new CustomProgressDialog(this);
            } else {
                mComposeProcessingDialog.setContent("正在处理中\n请耐心等待");
                mComposeProcessingDialog.dismiss();
            }
            mComposeProcessingDialog.show();

            mProcessVideoLinkOrderID = null;
            mProcessVideoLinkResultLink = null;
            mTryGetProcessResultCounter = 0;
            /**
             * 去水印处理
             */
            MethodsRequest.processVideoLink(VideoLinkMarkEraseActivity.this, mWaitProcessVideoLink, new BaseObserver<BaseEntity<Object>>() {
                @Override
                public void onNext(BaseEntity<Object> entity) {
                    // A failed response or null data ends the round at once, with no retry at this
                    // stage.
                    if (MyUtils.isResponseSuccess(entity)) {
                        Object orderIDObject = entity.getData();
                        if (null == orderIDObject) {
                            if (null != mComposeProcessingDialog) {
                                mComposeProcessingDialog.dismiss();
                            }
                            ToastUtils.showShort("去水印失败，请重试！");
                            return;
                        }
                        // The id may arrive as a String, a Double or another type. A Double goes
                        // through longValue, so 12345.0 becomes "12345" instead of "12345.0", and
                        // any other type uses its string form.
                        if (orderIDObject instanceof String) {
                            mProcessVideoLinkOrderID = (String) entity.getData();
                        } else if (orderIDObject instanceof Double) {
                            Double orderIDDouble = (Double) entity.getData();
                            mProcessVideoLinkOrderID = orderIDDouble.longValue() + "";
                        } else {
                            mProcessVideoLinkOrderID = entity.getData() + "";
                        }
                        if (null != mProcessVideoLinkOrderID) {
                            // Strips every double quote, so a value like "\"abc\"" becomes abc
                            // before it is sent back in polls.
                            mProcessVideoLinkOrderID = mProcessVideoLinkOrderID.replace("\"", "");
                        }

                        // Set before the first poll so the 60000 ms window covers the whole
                        // polling run.
                        mTryGetProcessResultTime = System.currentTimeMillis();
                        getProcessResult();
                    } else {
                        if (null != mComposeProcessingDialog) {
                            mComposeProcessingDialog.dismiss();
                        }
                        ToastUtils.showShort("去水印失败，请重试！");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (null != mComposeProcessingDialog) {
                        mComposeProcessingDialog.dismiss();
                    }
                    ToastUtils.showShort("去水印失败，请重试！");
                }
            });
        } else {
            Toast.makeText(VideoLinkMarkEraseActivity.this, "视频链接无效，请重新粘贴或输入！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Polls for the result link. A successful response with non-string data fails immediately, and
     * a network error fails without retry. Only an unsuccessful response is retried, within the
     * time and count limits.
     */
    private void getProcessResult() {
        if (null != mProcessVideoLinkOrderID && mProcessVideoLinkOrderID.length() > 0) {
            MethodsRequest.getVideoLinkProcessResult(VideoLinkMarkEraseActivity.this, mProcessVideoLinkOrderID, new BaseObserver<BaseEntity<Object>>() {
                @Override
                public void onNext(BaseEntity<Object> entity) {
                    if (MyUtils.isResponseSuccess(entity)) {
                        Object resultLinkObject = entity.getData();
                        // instanceof already rejects null, so any non-string payload, such as a
                        // number or object, ends the round here.
                        if (null == resultLinkObject || !(resultLinkObject instanceof String)) {
                            if (null != mComposeProcessingDialog) {
                                mComposeProcessingDialog.dismiss();
                            }
                            ToastUtils.showShort("去水印失败，请重试！");
                            return;
                        }
                        mProcessVideoLinkResultLink = (String) resultLinkObject;
                        if (null != mProcessVideoLinkResultLink) {
                            mProcessVideoLinkResultLink = mProcessVideoLinkResultLink.replace("\"", "");
                        }

                        onProcessSuccess();
                    } else {
                        if (System.currentTimeMillis() - mTryGetProcessResultTime >= KGetProcessResultTryMaxTime &&
                                mTryGetProcessResultCounter >= KGetProcessResultTryMaxCount) {
                            if (null != mComposeProcessingDialog) {
                                mComposeProcessingDialog.dismiss();
                            }
                            ToastUtils.showShort("去水印失败，请重试！");
                        } else {
                            // The counter only advances once the time window has passed, so early
                            // failures retry without using up the count.
                            if (System.currentTimeMillis() - mTryGetProcessResultTime >= KGetProcessResultTryMaxTime) {
                                mTryGetProcessResultCounter++;
                            }
                            // Schedules the next poll 5000 ms later on the looper of the calling
                            // thread; the same order id and start time are reused.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getProcessResult();
                                }
                            }, KGetProcessResultTryIntervalTime);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (null != mComposeProcessingDialog) {
                        mComposeProcessingDialog.dismiss();
                    }
                    ToastUtils.showShort("去水印失败，请重试！");
                }
            });
        } else {
            if (null != mComposeProcessingDialog) {
                mComposeProcessingDialog.dismiss();
            }
            ToastUtils.showShort("去水印失败，请重试！");
        }
    }

    /**
     * Downloads the result into a fresh temp file and opens the preview. Files already in the temp
     * folder are deleted first, so only the newest download is kept there.
     */
    private void onProcessSuccess() {
        if (null != mProcessVideoLinkResultLink && mProcessVideoLinkResultLink.length() > 0) {
            // 删除临时目录中的旧文件
            mTempFilePath = getFilesDir().getPath() + "/temp/" + (System.currentTimeMillis()) + ".mp4";
            File tempFile = new File(mTempFilePath);
            File tempDir = tempFile.getParentFile();
            // When the folder does not exist yet, nothing is deleted; listFiles can still return
            // null, which is checked.
            if (tempDir.exists() && tempDir.isDirectory()) {
                File[] files = tempDir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        f.delete(); // Delete each file
                    }
                }
            }
            // 源文件保存地址
            final String saveFilePath = Config.VIDEO_STORAGE_DIR + "" + mProcessVideoLinkResultLink.hashCode() + ".mp4";
            // 从网络Url中下载文件
            AppHttpReq.doDownloadWithFileName(mProcessVideoLinkResultLink, tempFile.getParent(), tempFile.getName(), new UpdateListener() {

                @Override
                public void onGoMain() {

                }

                @Override
                public void inProgress(int i) {
                    if (null != mComposeProcessingDialog) {
                        mComposeProcessingDialog.setContent("正在下载:" + i + "%。。。");
                    }
                }

                @Override
                public void onSuccess(String s) {
                    if (null != mComposeProcessingDialog) {
                        mComposeProcessingDialog.dismiss();
                    }
                    EditResultPreviewActivity.actionStartForResult(VideoLinkMarkEraseActivity.this, mTempFilePath,
                            saveFilePath, EditResultPreviewActivity.KPreViewTypeVideoSaveShare, true, "预览效果",
                            "分享视频", EditResultPreviewActivity.KPreviewResultRequestCode);
                }

                @Override
                public void onFailed(String uri) {
                    if (null != mComposeProcessingDialog) {
                        mComposeProcessingDialog.dismiss();
                    }
                    ToastUtils.showShort("去水印失败，请重试！");
                }
            });
        } else {
            if (null != mComposeProcessingDialog) {
                mComposeProcessingDialog.dismiss();
            }
            ToastUtils.showShort("去水印失败，请重试！");
        }
    }

}

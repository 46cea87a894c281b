/*
 * Shows a circular floating menu in a system overlay window and turns each item tap into an
 * action. The actions open the main screen, start screen recording, or flip one of two recording
 * settings stored through RecordSPUtils. initView attaches the tap handler to the CircleLayout,
 * then paints the orientation and audio items from the stored values. Recording starts only after
 * the audio permission is granted, and then only if a free use remains or the user has VIP status.
 */
package com.norbelia.floatwindow.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import cn.feichongtech.permissions.manager.PermissionsManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.green.mainlibrary.app.BaseDialog;
import com.cynera.record.R;
import com.cynera.record.activity.MainActivity;
import com.cynera.record.activity.VIPCenterActivity;
import com.cynera.record.app.MainApplication;
import com.cynera.record.utils.FreeFeatureUtil;
import com.norbelia.screenrec.ScreenShotActivity;
import com.norbelia.screenrec.utils.RecordSPUtils;
import com.norbelia.widget.CircleImgText;
import com.norbelia.widget.CircleLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FloatMenuDialog extends BaseDialog {
    private CircleLayout circleMenu;
    private CircleLayout.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(CircleLayout.OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_float_menu;
    }

    public FloatMenuDialog(Context mContext) {
        super(mContext);
        // Overlay window type: TYPE_APPLICATION_OVERLAY on API 26+, TYPE_SYSTEM_ALERT before
        int type = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // Setting the type before showing lets the dialog appear over other apps from a
        // non-activity context, provided the overlay-draw permission is already held.
        getWindow().setType(type);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {
        CircleLayout circleLayout = findViewById(R.id.main_circle_layout);
        // Kept in circleMenu so updateViewStatus can look up item views once the listener is
        // attached.
        this.circleMenu = circleLayout;
        circleLayout.setOnItemClickListener(new CircleLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, long id, String msg) {
                // Dispatch uses the tapped child's view id, not pos. Any other id falls to default
                // and leaves the menu open.
                switch (view.getId()) {
                    case R.id.main_home_screen:
                        ActivityUtils.startActivity(new Intent(MainApplication.getContext(), MainActivity.class));
                        FloatMenuDialog.this.dismiss();
                        return;
                    case R.id.main_play_screen:
                        // The menu is dismissed before the permission prompt, so the overlay is
                        // gone when the prompt appears.
                        FloatMenuDialog.this.dismiss();
                        ArrayList<String> permission = new ArrayList<>();
                        permission.add("android.permission.RECORD_AUDIO");
                        // Only RECORD_AUDIO is requested, although the rationale text also
                        // mentions storage. The callback receives the grant result, and a denial
                        // leads to no action.
                        PermissionsManager.INSTANCE.init().setPermissionsSdList(true).setPermissionsData("存储权限：用于本机访问和存储照片、视频和文件。\n麦克风权限：用于本机录屏功能时录制音频", permission).request(FloatMenuDialog.this.getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean granted) {
                                if (granted.booleanValue()) {
                                    // A remaining free use is tried first. When one is available,
                                    // recording starts and markFeatureUsed records that use.
                                    if (FreeFeatureUtil.canUseFreeFeature(FloatMenuDialog.this.mContext)) {
                                        // Records in the orientation chosen with main_ver_screen.
                                        ActivityUtils.startActivity(new Intent(MainApplication.getContext(), ScreenShotActivity.class));
                                        FreeFeatureUtil.markFeatureUsed(FloatMenuDialog.this.mContext);
                                        FloatMenuDialog.this.dismiss();
                                        return null;
                                    } else if (MainApplication.userInfo != null && MainApplication.userInfo.getVip() > 0) {
                                        ActivityUtils.startActivity(new Intent(MainApplication.getContext(), ScreenShotActivity.class));
                                        FloatMenuDialog.this.dismiss();
                                        return null;
                                    } else {
                                        // Everyone else is sent to the VIP center, using the
                                        // dialog's own context rather than the application
                                        // context.
                                        ActivityUtils.startActivity(new Intent(FloatMenuDialog.this.getContext(), VIPCenterActivity.class));
                                        return null;
                                    }
                                }
                                return null;
                            }
                        });
                        return;
                    case R.id.main_ver_screen:
                        // The orientation is read as an int but written as a string. Reading 0
                        // writes "1" and the toast announces portrait; any other value writes "0"
                        // and announces landscape.
                        int orientation = RecordSPUtils.getOrientation(MainApplication.getContext());
                        if (orientation == 0) {
                            RecordSPUtils.setOrientation(MainApplication.getContext(), "1");
                        } else {
                            RecordSPUtils.setOrientation(MainApplication.getContext(), "0");
                        }
                        ToastUtils.showShort(orientation == 0 ? "竖屏模式已开启" : "横屏模式已开启");
                        FloatMenuDialog.this.dismiss();
                        return;
                    case R.id.main_voice_screen:
                        boolean isOpen = RecordSPUtils.isOpenAudioRecord(MainApplication.getContext());
                        // The toast is chosen from the old value, so it describes the new state.
                        // For example, true becomes false and the toast says recording is off.
                        RecordSPUtils.setOpenAudioRecord(MainApplication.getContext(), !isOpen);
                        ToastUtils.showShort(isOpen ? "录音已关闭" : "录音已开启");
                        FloatMenuDialog.this.dismiss();
                        return;
                    default:
                        return;
                }
            }
        });
        // This runs once, after the listener is attached. Each toggle dismisses the dialog, so the
        // items are never repainted while the menu stays open.
        updateViewStatus(this.circleMenu);
    }

    private void updateViewStatus(View v) {
        CircleImgText circleImgText = (CircleImgText) v.findViewById(R.id.main_ver_screen);
        // Orientation 0 counts as landscape here, which matches the toggle, where leaving 0
        // announces portrait.
        boolean isLandscape = RecordSPUtils.getOrientation(MainApplication.getContext()) == 0;
        if (isLandscape) {
            circleImgText.setImageResource(R.mipmap.floating_btn_landscape);
            circleImgText.setText("横屏");
        } else {
            circleImgText.setImageResource(R.mipmap.floating_btn_portrait);
            circleImgText.setText("竖屏");
        }
        CircleImgText circleImgText2 = (CircleImgText) v.findViewById(R.id.main_voice_screen);
        boolean isRecord = RecordSPUtils.isOpenAudioRecord(MainApplication.getContext());
        // When the flag is on, the item shows the voice icon with the recording label; otherwise
        // it shows the muted icon and label.
        circleImgText2.setImageResource(isRecord ? R.mipmap.floating_btn_voice : R.mipmap.floating_btn_novoice);
        circleImgText2.setText(isRecord ? "录音" : "静音");
        v.refreshDrawableState();
    }
}

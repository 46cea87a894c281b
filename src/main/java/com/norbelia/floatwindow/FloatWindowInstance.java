/*
 * Owns one overlay ImageView added through the WindowManager of the application context, and
 * reports its life to one optional ViewStateListener. A non-null view field is the shown state, so
 * repeated openFloat or hideFloat calls do nothing, and the single params object keeps the last
 * dragged position across hide and re-show. A DragListener moves the window once the finger passes
 * the touch slop and treats a shorter touch as a tap that opens the floating menu. Recording state
 * and stop go to ScreenRecorder's static methods.
 */
package com.norbelia.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cynera.record.R;
import com.cynera.record.app.MainApplication;
import com.norbelia.floatwindow.dialog.FloatMenuDialog;
import com.norbelia.floatwindow.interfaces.ViewStateListener;
import com.norbelia.screenrec.ScreenRecorder;

/**
 * The floating button shown over other apps (overlay window). It can be dragged; a tap opens the
 * floating menu. It also passes the recorder's state and stop on to the recording tab.
 */
public class FloatWindowInstance {
    private static FloatWindowInstance sInstance;

    private final WindowManager.LayoutParams mParams;
    private WindowManager mWindowManager;
    private ImageView mFloatView;
    private ViewStateListener mViewStateListener;

    public static synchronized FloatWindowInstance getInstance() {
        if (sInstance == null) {
            sInstance = new FloatWindowInstance();
        }
        return sInstance;
    }

    private FloatWindowInstance() {
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; older releases use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT > 25 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath while the button floats.
        mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With top-start gravity x and y are offsets from the top-left corner; the button starts
        // 300 px down.
        mParams.gravity = Gravity.TOP | Gravity.START;
        mParams.y = 300;
    }

    public void setViewStateListener(ViewStateListener listener) {
        mViewStateListener = listener;
    }

    public boolean isShowFloat() {
        return mFloatView != null;
    }

    public void openFloat() {
        if (mFloatView != null) return;
        Context context = MainApplication.getContext();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mFloatView = new ImageView(context);
        mFloatView.setImageResource(R.mipmap.float_window_icon);
        mFloatView.setOnTouchListener(new DragListener());
        mFloatView.setOnClickListener(v -> new FloatMenuDialog(v.getContext()).show());
        mWindowManager.addView(mFloatView, mParams);
        if (mViewStateListener != null) mViewStateListener.onShow();
    }

    public void hideFloat() {
        if (mFloatView == null) return;
        mWindowManager.removeView(mFloatView);
        // Clearing the field marks the window hidden, so isShowFloat turns false and openFloat
        // builds a fresh view.
        mFloatView = null;
        if (mViewStateListener != null) mViewStateListener.onHide();
    }

    public boolean isRecording() {
        return ScreenRecorder.isRecording();
    }

    public void stopScreenRecorder() {
        ScreenRecorder.stop();
    }

    /** Moves the window with the finger; a touch that does not move is a tap. */
    private class DragListener implements View.OnTouchListener {
        private float downX, downY;
        private int startX, startY;
        private boolean moved;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // Each move sets the position from this touch-down position plus the total
                    // finger offset, not by summing per-event steps.
                    startX = mParams.x;
                    startY = mParams.y;
                    moved = false;
                    // Consuming the down is needed to receive the following move and up events.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // Moves are ignored until the finger has gone the scaled touch slop from where
                    // it landed, so jitter during a tap does not drag; e.g. slop 24 px with dx 10,
                    // dy 10 gives about 14.1, still a tap.
                    if (!moved && Math.hypot(dx, dy) < ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                        return true;
                    }
                    // onMoveAnimStart fires once per drag, on the first move past the slop.
                    if (!moved && mViewStateListener != null) mViewStateListener.onMoveAnimStart();
                    moved = true;
                    mParams.x = startX + (int) dx;
                    mParams.y = startY + (int) dy;
                    mWindowManager.updateViewLayout(v, mParams);
                    if (mViewStateListener != null) mViewStateListener.onPositionUpdate(mParams.x, mParams.y);
                    return true;
                case MotionEvent.ACTION_UP:
                    if (moved) {
                        if (mViewStateListener != null) mViewStateListener.onMoveAnimEnd();
                    } else {
                        // A touch that never passed the slop is delivered as a click, which opens
                        // the menu.
                        v.performClick();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}

package com.norbelia.floatwindow.interfaces;

/**
 * Told when the floating window moves, shows, hides or goes away.
 */
public interface ViewStateListener {

    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}

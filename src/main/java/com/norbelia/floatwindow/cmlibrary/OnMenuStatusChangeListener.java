/*
 * Callback pair, one called when a menu opens and one when it closes.
 */
package com.norbelia.floatwindow.cmlibrary;

public interface OnMenuStatusChangeListener {

    void onMenuOpened();

    void onMenuClosed();

}

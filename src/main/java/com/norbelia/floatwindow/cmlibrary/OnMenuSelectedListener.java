/*
 * Callback that receives the int position of a selected menu item.
 */
package com.norbelia.floatwindow.cmlibrary;

public interface OnMenuSelectedListener {

    void onMenuSelected(int position);

}

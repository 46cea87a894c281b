/*
 * Names the two screen dimensions, width and height.
 */
package com.norbelia.floatwindow.enums;

public enum EScreen {
    WIDTH,
    HEIGHT;
}

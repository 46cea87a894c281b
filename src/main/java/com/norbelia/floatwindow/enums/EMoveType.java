/*
 * Five movement states, FIXED through BACK, declared as plain constants.
 */
package com.norbelia.floatwindow.enums;

public enum EMoveType {
    FIXED,
    INACTIVE,
    ACTIVE,
    SLIDE,
    BACK,

}

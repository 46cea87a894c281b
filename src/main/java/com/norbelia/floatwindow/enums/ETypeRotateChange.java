/*
 * Two constants that tell an activity rotation change from a sensor rotation change.
 */
package com.norbelia.floatwindow.enums;

public enum ETypeRotateChange {
    T_ACTIVITY_ROTATE,
    T_SENSOR_ROTATE
}

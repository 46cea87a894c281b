// Stand-in for the RxPermissions library: Work_Activity only declares a field of this type.
package com.tbruyelle.rxpermissions2;

public class RxPermissions {
}

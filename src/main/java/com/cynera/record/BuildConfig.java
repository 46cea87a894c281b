package com.cynera.record;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cynera.record";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 1003;
  public static final String VERSION_NAME = "10.0.1003";
  public static final String GENERALHOST = "http://host.example:8080/";
}

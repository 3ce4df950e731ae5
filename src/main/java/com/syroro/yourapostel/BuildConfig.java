package com.syroro.yourapostel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syroro.yourapostel";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.22.31";
  public static final int VERSION_CODE = 122031;
}

package cn.daltalin.android.rn.ldapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  // Field from default config.
  public static final String APPLICATION_ID = "cn.daltalin.android.rn.ldapp";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "product";

  public static final int VERSION_CODE = 2010;

  public static final String VERSION_NAME = "3.6.0";
}

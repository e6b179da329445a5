package cn.mellavan.scbiz.app.ui;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.mellavan.scbiz.app.ui.jx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jx_all_canyin";
  public static final int VERSION_CODE = 78;
  public static final String VERSION_NAME = "V1.0.7.8";
  public static final Integer EVN = 6;
}

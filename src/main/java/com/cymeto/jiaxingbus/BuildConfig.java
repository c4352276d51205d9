package com.cymeto.jiaxingbus;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.cymeto.jiaxingbus";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2024012602;
  public static final String VERSION_NAME = "3.2.7";
}

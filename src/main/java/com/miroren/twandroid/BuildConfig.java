package com.miroren.twandroid;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.miroren.iWatchArmyMDW";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "iwatchArmy";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.2";
  public static final String SERVER_URL = "https://api.example/";
}

/*
 * Non-final static variant flags, settable at runtime; here the community and Army flags are true
 * and the rest false.
 */
package com.miroren.twandroid;

public class AppConfig {
    public static boolean isCommunityApp = true;
    public static boolean isTexasDps = false;

    public static boolean isIwatchArmyApp = true;
    public static boolean isIwatchTexasApp = false;
    public static boolean isIwatchNovaApp = false;
    public static boolean isIwatchOkApp = false;
    public static boolean isIwatchPfpaApp = false;
    public static boolean isUbmApp = false;
    public static boolean isPsbWatchApp = false;
}

/*
 * Constant settings; adsDisabled is read by BaseActivity.loadBanner and AppInitializer.
 */
package com.zenleria.editty.common;

public final class AppConfig {
    public static final String umengAppKey = "editty";
    public static final boolean adsDisabled = false;
}

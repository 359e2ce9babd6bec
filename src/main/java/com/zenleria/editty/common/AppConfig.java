package com.zenleria.editty.common;

public final class AppConfig {
    public static final String umengAppKey = "editty";
    /**
     * With ads disabled the ad manager is never set up or attached and every ad container stays
     * hidden.
     */
    public static final boolean adsDisabled = false;
}

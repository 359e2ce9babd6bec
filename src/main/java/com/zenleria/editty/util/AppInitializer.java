/*
 * At startup, creates the AdManager singleton unless AppConfig disables ads.
 */
package com.zenleria.editty.util;

import android.app.Application;

import com.zenleria.editty.common.AdManager;
import com.zenleria.editty.common.AppConfig;

public final class AppInitializer {
    public static void init(Application application) {
        if (!AppConfig.adsDisabled) {
            AdManager.getInstance();
        }
    }
}

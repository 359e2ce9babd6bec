package com.zenleria.editty.util;

import android.app.Application;

import com.zenleria.editty.common.AdManager;
import com.zenleria.editty.common.AppConfig;

/**
 * The app's own start-up work, run from App.onCreate.
 */
public final class AppInitializer {
    public static void init(Application application) {
        // The ad manager is set up once for the whole application, unless ads are disabled.
        if (!AppConfig.adsDisabled) {
            AdManager.getInstance();
        }
    }
}

package com.zenleria.editty.common;

import android.app.Activity;

/**
 * The app's side of the ad service, which is not rebuilt here: it keeps the attached activity and
 * whether its ad shows. No network, no banner content.
 */
public final class AdManager {
    private static AdManager instance;
    private Activity activity;
    private boolean adVisible;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void setAdVisible(boolean adVisible) {
        this.adVisible = adVisible;
    }

    public boolean isAdVisible() {
        return adVisible;
    }
}

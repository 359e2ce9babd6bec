/*
 * Holds the current ad visibility in a lazily created singleton that BaseActivity.loadBanner
 * reads. adVisible starts false, so banners stay hidden until setAdVisible(true) is called.
 */
package com.zenleria.editty.common;

import android.app.Activity;

/**
 * The app's side of the ad service, which is not rebuilt: it keeps the activity and the visibility.
 */
public final class AdManager {
    private static AdManager instance;
    private Activity activity;
    private boolean adVisible;

    /**
     * The first call creates the instance; later calls return the same one.
     */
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

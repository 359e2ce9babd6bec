// Stand-in for QMUI arch's start-up (not served here): keeps the application.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    public static Application application;

    /**
     * Only stores the application, while QMUI's init also registers activity lifecycle callbacks.
     */
    public static void init(Application app) {
        application = app;
    }
}

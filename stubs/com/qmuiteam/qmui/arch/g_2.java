package com.qmuiteam.qmui.arch;

import android.app.Application;

/**
 * Stand-in for the start-up entry of QMUI's arch module, which no registry here serves: it keeps
 * the application it is started with.
 */
public final class g_2 {
    public static Application application;

    public static void d(Application app) {
        application = app;
    }
}

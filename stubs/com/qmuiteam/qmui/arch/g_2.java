// Stand-in for QMUI arch's start-up (not served here): keeps the application.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class g_2 {
    public static Application application;

    public static void d(Application app) {
        application = app;
    }
}

/*
 * Static holder for the application context. install overwrites it, and it is null until install
 * runs.
 */
package res.context;

import android.content.Context;

/**
 * Keeps the application context from attachBaseContext on, for code that runs before App.onCreate.
 */
public final class ContextInstaller {
    public static Context context;

    public static void install(Context application) {
        context = application;
    }
}

package org.litepal;

import android.content.Context;

/**
 * Stand-in for the LitePal database library, which no registry here serves: initialising keeps
 * the context.
 */
public final class LitePal {
    public static Context context;

    public static void initialize(Context appContext) {
        context = appContext;
    }
}

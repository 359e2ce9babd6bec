// Stand-in for the LitePal database library (not served here): keeps the context.
package org.litepal;

import android.content.Context;

public final class LitePal {
    public static Context context;

    public static void initialize(Context appContext) {
        context = appContext;
    }
}

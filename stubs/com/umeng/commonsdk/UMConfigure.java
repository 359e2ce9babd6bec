package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the analytics SDK, which is not rebuilt: pre-initialising keeps the app key and
 * channel it is given and sends nothing.
 */
public final class UMConfigure {
    public static String appKey;
    public static String channel;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }
}

/*
 * Stand-in for the analytics service's set-up, which no public registry serves. It sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

/**
 * preInit only records its key and channel; init only counts calls and ignores its arguments.
 */
public class UMConfigure {
    /** What the last preInit was given, and how many full set-ups ran, for a test to read. */
    public static String preInitKey;
    public static String preInitChannel;
    public static int initCount;

    public static void preInit(Context context, String appKey, String channel) {
        preInitKey = appKey;
        preInitChannel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initCount++;
    }
}

/*
 * Stand-in for the analytics service's agent, which no public registry serves. It sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

/**
 * onKillProcess does nothing here.
 */
public class MobclickAgent {
    public static void onKillProcess(Context context) {
    }
}

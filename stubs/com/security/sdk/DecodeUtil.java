/*
 * Stand-in for the vendor's config codec, which no public registry serves. The shipped config is
 * hidden from a reader, so this decodes nothing: it answers an empty configuration, and hands
 * the request parameters on as they are.
 */
package com.security.sdk;

import android.content.Context;

import java.io.InputStream;

/**
 * a and b ignore their input and always answer "{}"; c returns params unchanged.
 */
public class DecodeUtil {
    public static String a(Context context, InputStream config) {
        return "{}";
    }

    public static String b(Context context, String config) {
        return "{}";
    }

    public static String c(Context context, String params) {
        return params;
    }
}

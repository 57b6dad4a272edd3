/*
 * Sends debug lines to the Android log, under the obvavo tag when the caller gives none.
 */
package com.obvavo.core.tool;

import android.util.Log;

public class LogTool {
    private static final String TAG = "obvavo";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }
}

package com.obvavo.core.tool;

import android.os.Handler;
import android.os.Looper;

public class ThreadTool {
    public static void executeOnUiThreadDelay(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}

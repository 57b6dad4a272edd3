/*
 * Ends the app at once by killing its own process through its pid.
 */
package com.obvavo.core.tool;

import android.content.Context;

public class AppTool {
    public static void exitGameProcess(Context context) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

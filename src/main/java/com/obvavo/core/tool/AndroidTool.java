/*
 * Reads the app's own version name from the package manager, returning the caller's default when
 * the name is null or the lookup throws.
 */
package com.obvavo.core.tool;

import android.content.Context;

public class AndroidTool {
    public static String getVersionName(Context context, String def) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? def : versionName;
        } catch (Exception e) {
            return def;
        }
    }
}

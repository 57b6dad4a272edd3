/*
 * Keeps the running Application in a static field from its onCreate on; before that runs,
 * getApplication returns null.
 */
package com.obvavo.core;

import android.app.Application;

public class AndroidApplication extends Application {
    private static Application sApplication;

    public static Application getApplication() {
        return sApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }
}

package com.obvavo.core;

import android.app.Application;

/**
 * The application class named in the manifest; keeps the instance for code without a context.
 */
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

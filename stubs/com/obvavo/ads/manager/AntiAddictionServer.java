// Stand-in for the ads framework's server, which can't be had here: it answers the anti-addiction
// switch from a table that a test or a run fills, and null for an app that isn't in it.
package com.obvavo.ads.manager;

import com.obvavo.core.tool.Enhance;

import java.util.HashMap;
import java.util.Map;

public class AntiAddictionServer implements ObvavoAdConfSyncManager.ApiService {
    private static final Map<String, Boolean> SWITCHES = new HashMap<>();

    public static void answer(String packageName, String versionName, Boolean allowUse) {
        SWITCHES.put(packageName + "/" + versionName, allowUse);
    }

    @Override
    public void obtainAntiAddictedSwitch(String packageName, String versionName, Enhance.Consumer<Boolean> callback) {
        callback.accept(SWITCHES.get(packageName + "/" + versionName));
    }
}

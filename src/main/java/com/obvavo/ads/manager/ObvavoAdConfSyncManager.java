/*
 * A singleton that reads ad settings from ObvavoPreferences by key, with defaults given either by
 * the caller or in the code; it writes nothing itself. It also exposes the static server hook that
 * the start sets.
 */
package com.obvavo.ads.manager;

import com.obvavo.ads.AdType;
import com.obvavo.core.tool.Enhance;
import com.obvavo.core.tool.ObvavoPreferences;

/**
 * Reads the ads conf that the sync keeps in ObvavoPreferences, one entry per key.
 */
public class ObvavoAdConfSyncManager {
    // The server's API; the start hands it in.
    public static ApiService sApiService;

    private static final ObvavoAdConfSyncManager INSTANCE = new ObvavoAdConfSyncManager();

    public interface ApiService {
        // Whether the anti-addiction control is on for the app; null when the server doesn't know it.
        void obtainAntiAddictedSwitch(String packageName, String versionName, Enhance.Consumer<Boolean> callback);
    }

    /**
     * Returns the same instance on every call, created when the class loads.
     */
    public static ObvavoAdConfSyncManager getInstance() {
        return INSTANCE;
    }

    public <T> T readPlatformConfWithKey(String key, T def) {
        return ObvavoPreferences.getInstance().find(key, def);
    }

    public int readAdMaximumEffectiveShowCount(AdType adType, int def) {
        // The key is this prefix plus the AdType's string form, so each ad type has its own count.
        return ObvavoPreferences.getInstance().find("ad_maximum_effective_show_count_" + adType, def);
    }

    /**
     * Passes 1 as the default; the consumption weight below passes 0.
     */
    public int readNativeAdCloseBtnRespondsToCloseWeight() {
        return ObvavoPreferences.getInstance().find("native_ad_close_btn_responds_to_close_weight", 1);
    }

    public int readNativeAdCloseBtnRespondsToConsumptionWeight() {
        return ObvavoPreferences.getInstance().find("native_ad_close_btn_responds_to_consumption_weight", 0);
    }
}

// Stand-in for the OPPO ad SDK (no registry serves it): only the members that the adapter calls.
// By default every load fails with NO_FILL; serve() is the stand-in's own: a test or a run registers
// there, per placement id, the ads that its loads get. Answers come on the main looper.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.mobad.api.params.INativeAdvanceData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class MobAdManager {
    public static final int NO_FILL = 20000;
    static final String TAG = "MobAdManager";
    private static final MobAdManager INSTANCE = new MobAdManager();
    private final Map<String, List<INativeAdvanceData>> served = new HashMap<>();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params) {
        Log.d(TAG, "init appId = " + appId + " , debug = " + params.debug);
    }

    public String getSdkVerName() {
        return "stand-in 1.0";
    }

    public void exit(Context context) {
        Log.d(TAG, "exit");
    }

    public void serve(String posId, INativeAdvanceData... ads) {
        served.put(posId, Arrays.asList(ads));
    }

    public void load(String posId, Consumer<List<INativeAdvanceData>> onFill, BiConsumer<Integer, String> onFail) {
        Log.d(TAG, "load posId = " + posId);
        post(() -> {
            List<INativeAdvanceData> ads = served.get(posId);
            if (ads == null || ads.isEmpty()) {
                onFail.accept(NO_FILL, "no fill , posId = " + posId);
            } else {
                onFill.accept(ads);
            }
        }, 0);
    }

    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}

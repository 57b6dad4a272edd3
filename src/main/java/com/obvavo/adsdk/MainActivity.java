/*
 * Wires the ad stack in a fixed order when the Activity is created. The AntiAddictionServer and
 * the loader hook for NativeStyleImpl are put into static fields first. Then the OPPO loader is
 * initialised with the app ad id, and the splash API is built and loaded at once. The OPPO login
 * starts last. Every id is read from the platform conf with an empty string as its default, so a
 * missing key still reaches the SDK, as an empty id.
 */
package com.obvavo.adsdk;

import android.app.Activity;
import android.os.Bundle;

import com.obvavo.ads.AdType;
import com.obvavo.ads.SplashAd;
import com.obvavo.ads.api.SplashAdApi;
import com.obvavo.ads.expand.NativeStyleImpl;
import com.obvavo.ads.manager.AntiAddictionServer;
import com.obvavo.ads.manager.ObvavoAdConfSyncManager;
import com.obvavo.core.tool.LogTool;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.oppoadapter.ad.OppoAdLoader;
import com.obvavo.oppoadapter.usercenter.OppoUserCenter;

/**
 * The start: sets up the OPPO ads from the synced platform conf, loads the splash ad and logs in.
 */
public class MainActivity extends Activity {
    // Held, since the OPPO splash listener holds its adapter only weakly.
    private SplashAdApi mSplashAdApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObvavoAdConfSyncManager.sApiService = new AntiAddictionServer();
        ObvavoAdConfSyncManager conf = ObvavoAdConfSyncManager.getInstance();
        OppoAdLoader adLoader = new OppoAdLoader();
        NativeStyleImpl.sAdLoader = adLoader;
        adLoader.init(this, MapWrapper.create().put("appAdId", conf.readPlatformConfWithKey("appAdId", "")));
        mSplashAdApi = adLoader.createSplashAdApi(this, MapWrapper.create()
                .put("adType", AdType.SPLASH_AD)
                .put("ad_placement_id", conf.readPlatformConfWithKey("splash_ad_placement_id", "")), new SplashAd());
        mSplashAdApi.loadAd();
        // LogTool.d without a tag logs under obvavo, which is where the start test looks for login
        // success = true.
        new OppoUserCenter().login(this, success -> LogTool.d("login success = " + success));
    }
}

/*
 * Runs MainActivity end to end under Robolectric after priming every SDK it touches. Preferences
 * supply the app and splash ids, MobAdManager is given a splash for the placement, GameCenterSDK
 * is signed in, and AntiAddictionServer is told to answer true. The logs are then checked for the
 * SDK init with the stored app id, a load for the splash placement, the login call and the logged
 * login result. The debug flag reads false because the start passes no ad_placement_debug_flag.
 */
package com.obvavo.adsdk;

import static com.obvavo.Events.idle;
import static com.obvavo.Events.logged;
import static org.junit.Assert.*;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.common.model.biz.UserInfo;
import com.obvavo.ads.manager.AntiAddictionServer;
import com.obvavo.core.tool.ObvavoPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start, as the README runs it.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startInitsAdsLoadsSplashAndLogsIn() {
        ShadowLog.stream = System.out;
        ObvavoPreferences.getInstance().putAndCommit("appAdId", "app-1");
        ObvavoPreferences.getInstance().putAndCommit("splash_ad_placement_id", "splash-1");
        MobAdManager.getInstance().serve("splash-1", new INativeAdvanceData("Splash", "", "", 6, null, null));
        GameCenterSDK.signIn(new UserInfo("a-1", "s-1", "Player"), "t-1");
        AntiAddictionServer.answer("com.obvavo.adsdk", "1.0.1", true);
        // The first start ever shows no splash; the second asks the SDK.
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Work posted by the two starts is drained before the logs are read.
        idle();
        assertTrue(logged("MobAdManager", "init appId = app-1 , debug = false"));
        assertTrue(logged("MobAdManager", "load posId = splash-1"));
        assertTrue(logged("GameCenterSDK", "doLogin"));
        assertTrue(logged("obvavo", "login success = true"));
    }
}

package com.obvavo.oppoadapter;

import static com.obvavo.Events.idle;
import static com.obvavo.Events.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.heytap.msp.mobad.api.params.NativeAdvanceData;
import com.obvavo.Events;
import com.obvavo.ads.AdType;
import com.obvavo.ads.MediaView;
import com.obvavo.ads.SelfRenderAd;
import com.obvavo.ads.SelfRenderAdContainer;
import com.obvavo.ads.SelfRenderBase.SelfRenderData;
import com.obvavo.ads.SplashAd;
import com.obvavo.ads.api.SelfRenderAdApi;
import com.obvavo.ads.api.SplashAdApi;
import com.obvavo.ads.core.AdError;
import com.obvavo.core.AndroidApplication;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.core.tool.ObvavoPreferences;
import com.obvavo.oppoadapter.ad.OppoAdLoader;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OppoAdLoaderTest {
    private final OppoAdLoader loader = new OppoAdLoader();
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final Events events = new Events();

    private static MapWrapper conf(AdType adType, String placementId) {
        return MapWrapper.create().put("adType", adType).put("ad_placement_id", placementId);
    }

    @Test
    public void initHandsAppIdAndDebugFlagToTheSdk() {
        assertTrue(loader.init(activity, MapWrapper.create().put("appAdId", "app-9").put("ad_placement_debug_flag", true)));
        assertTrue(logged("MobAdManager", "init appId = app-9 , debug = true"));
        assertTrue(logged("init", "init oppo ads success , oppoAdsVersion = stand-in 1.0"));
    }

    @Test
    public void splashIsBlockedOnceThenShownClickedAndDismissed() {
        MobAdManager.getInstance().serve("splash", new NativeAdvanceData("Splash", "", "", 6, null, null));
        SplashAdApi splash = loader.createSplashAdApi(activity, conf(AdType.SPLASH_HOT_START_AD, "splash"), new SplashAd());
        splash.buildLoadAdConf().setSplashAdListener(events);
        splash.loadAd();
        splash.loadAd();
        idle();
        assertTrue(logged("SplashAd", "load posId = splash , fetchTimeout = 3000 , title = Obvavo Game , desc = "));
        View content = activity.findViewById(android.R.id.content);
        content.findViewWithTag("ad").performClick();
        content.findViewWithTag("close").performClick();
        idle();
        assertEquals(Arrays.asList("error:unknown error", "displayed", "clicked", "dismissed"), events.list);
        assertNull(content.findViewWithTag("ad"));

        SplashAdApi noFill = loader.createSplashAdApi(activity, conf(AdType.SPLASH_AD, "none"), new SplashAd());
        noFill.buildLoadAdConf().setSplashAdListener(events);
        noFill.loadAd();
        idle();
        assertEquals("error:oppo errorCode = 20000\terrorMsg = no fill , posId = none", events.list.get(4));
    }

    private SelfRenderAdApi loadSelfRender(String placementId) {
        SelfRenderAdApi api = loader.createSelfRenderAdApi(activity, conf(AdType.NATIVE_AD, placementId), new SelfRenderAd());
        api.buildLoadAdConf().setListener(events).setMediaVideoListener(events);
        api.loadAd();
        idle();
        return api;
    }

    @Test
    public void selfRenderLoadsFillsVideoClicksAndTurnsInvalidAtTheShowCount() {
        ObvavoPreferences.getInstance().putAndCommit("ad_maximum_effective_show_count_NATIVE_AD", 2);
        MobAdManager.getInstance().serve("video", new NativeAdvanceData("T", "D", "Go", 13, "file:icon", "file:logo", "file:img"));
        SelfRenderAdApi api = loadSelfRender("video");
        assertTrue(api.isReady());
        SelfRenderData data = api.getSelfRenderData().get();
        assertEquals("file:img", data.getImage());

        SelfRenderAdContainer container = new SelfRenderAdContainer(activity);
        TextView a = new TextView(activity), b = new TextView(activity);
        container.addView(a);
        container.addView(b);
        activity.setContentView(container);
        MediaView icon = new MediaView(activity), media = new MediaView(activity), logo = new MediaView(activity);
        View close = new View(activity);
        data.registerAdContainer(activity, container, icon, media, logo, close, Arrays.asList(null, b));
        NativeAdvanceContainer platform = (NativeAdvanceContainer) container.getChildAt(0);
        assertEquals(1, container.getChildCount());
        assertSame(a, platform.getChildAt(0));
        assertSame(b, platform.getChildAt(1));
        assertTrue(icon.getChildAt(0) instanceof ImageView);
        assertTrue(logo.getChildAt(0) instanceof ImageView);
        assertTrue(media.getChildAt(0) instanceof com.heytap.msp.mobad.api.params.MediaView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NativeAdvanceData.VIDEO_MILLIS));
        b.performClick();
        assertEquals(Arrays.asList("loaded", "play", "completion", "clicked"), events.list);
        assertFalse(api.isReady());

        assertEquals("T", data.getAdTitle());
        SelfRenderAdContainer second = new SelfRenderAdContainer(activity);
        activity.setContentView(second);
        data.registerAdContainer(activity, second, null, null, null, null, null);
        assertTrue(data.isInvalid());
        assertNull(data.getAdTitle());
        assertNull(data.getImage());

        loadSelfRender("none");
        assertEquals("error:oppo errorCode = 20000\terrorMsg = no fill , posId = none", events.list.get(4));
    }

    /** The media by creative type, the icon falling back to an image, and getImage to the icon. */
    @Test
    public void selfRenderFillsMediaByCreativeType() {
        for (int type : new int[]{8, 6, 3, 99}) {
            MobAdManager.getInstance().serve("types", new NativeAdvanceData("", "", "", type, type == 3 ? "file:icon" : null, null, type == 3 ? new String[0] : new String[]{"file:1", "file:2"}));
            SelfRenderData data = loadSelfRender("types").getSelfRenderData().get();
            SelfRenderAdContainer container = new SelfRenderAdContainer(activity);
            activity.setContentView(container);
            MediaView icon = new MediaView(activity), media = new MediaView(activity);
            container.addView(icon);
            container.addView(media);
            data.registerAdContainer(activity, container, icon, media, null, null, Collections.emptyList());
            idle();
            assertEquals("media " + type, type == 99 ? 0 : 1, media.getChildCount());
            assertEquals("icon " + type, 1, icon.getChildCount());
            if (type == 8) assertEquals(2, ((Banner) media.getChildAt(0)).getChildCount());
            if (type == 6) assertTrue(media.getChildAt(0) instanceof ImageView);
            if (type == 3) assertEquals("file:icon", data.getImage());
        }
    }

    /** The close button closes per the close weight, or is made unclickable per the consumption weight. */
    @Test
    public void selfRenderCloseButtonFollowsTheWeights() {
        MobAdManager.getInstance().serve("close", new NativeAdvanceData("T", "", "", 6, null, null, "file:1"));
        for (int closeWeight : new int[]{1, 0}) {
            ObvavoPreferences.getInstance().putAndCommit("native_ad_close_btn_responds_to_close_weight", closeWeight);
            ObvavoPreferences.getInstance().putAndCommit("native_ad_close_btn_responds_to_consumption_weight", 1 - closeWeight);
            events.list.clear();
            SelfRenderData data = loadSelfRender("close").getSelfRenderData().get();
            SelfRenderAdContainer container = new SelfRenderAdContainer(activity);
            activity.setContentView(container);
            View close = new View(activity);
            close.setClickable(true);
            data.registerAdContainer(activity, container, null, null, null, close, null);
            assertEquals(closeWeight == 1, close.performClick());
            assertEquals(closeWeight == 1, data.isInvalid());
            assertEquals(closeWeight == 1 ? Arrays.asList("loaded", "close") : Collections.singletonList("loaded"), events.list);
        }
    }

    @Test
    public void maximumEffectiveShowCountPerType() {
        for (AdType type : AdType.values()) {
            boolean nativeOrBanner = type.name().startsWith("NATIVE") && !type.name().contains("SPLASH") || type == AdType.BANNER_AD;
            assertEquals(type.name(), nativeOrBanner ? 6 : 1, OppoAdLoader.readOppoAdMaximumEffectiveShowCount(type));
        }
        assertEquals(1, loader.readAdMaximumEffectiveShowCount(null));
        ObvavoPreferences.getInstance().putAndCommit("ad_maximum_effective_show_count_INTERSTITIAL_AD", 3);
        assertEquals(3, loader.readAdMaximumEffectiveShowCount(AdType.INTERSTITIAL_AD));
    }

    @Test
    public void oppoErrorCodesMapToAdErrors() {
        assertSame(AdError.UNKNOWN_ERROR, OppoAdLoader.buildOppoAdapterError(-1, "x"));
        for (int code : new int[]{10001, 10100, 10101}) {
            assertSame(AdError.NETWORK_ERROR, OppoAdLoader.buildOppoAdapterError(code, "x"));
        }
        assertEquals("oppo errorCode = 5\terrorMsg = x", OppoAdLoader.buildOppoAdapterError(5, "x").getMessage());
    }
}

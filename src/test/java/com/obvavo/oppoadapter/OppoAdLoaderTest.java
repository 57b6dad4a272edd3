package com.obvavo.oppoadapter;

import static com.obvavo.Events.idle;
import static com.obvavo.Events.logged;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.obvavo.Events;
import com.obvavo.ads.*;
import com.obvavo.ads.SelfRenderBase.SelfRenderData;
import com.obvavo.ads.api.*;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.expand.NativeStyleImpl;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.core.tool.ObvavoPreferences;
import com.obvavo.oppoadapter.ad.OppoAdLoader;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OppoAdLoaderTest {
    private static final String NO_FILL = "error:oppo errorCode = 20000\terrorMsg = no fill , posId = none";
    private final OppoAdLoader loader = new OppoAdLoader();
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final ViewGroup content = activity.findViewById(android.R.id.content);
    private final Events events = new Events();

    {
        NativeStyleImpl.sAdLoader = loader;
    }

    private static MapWrapper conf(AdType adType, AdStyle adStyle, String placementId) {
        return MapWrapper.create().put("adType", adType).put("adStyle", adStyle).put("ad_placement_id", placementId);
    }

    private static void serve(String placementId, int creativeType, String iconUrl, String... imgUrls) {
        MobAdManager.getInstance().serve(placementId, new INativeAdvanceData("T", "D", "Go", creativeType, iconUrl, "file:logo", imgUrls));
    }

    private <T extends AdApi<SelfRenderBase.SelfRenderAdConfBuilder>> T load(T api) {
        api.buildLoadAdConf().setListener(events);
        api.loadAd();
        idle();
        return api;
    }

    private SplashAdApi loadSplash(AdType adType, String placementId) {
        SplashAdApi splash = loader.createSplashAdApi(activity, conf(adType, null, placementId), new SplashAd());
        splash.buildLoadAdConf().setSplashAdListener(events);
        splash.loadAd();
        idle();
        return splash;
    }

    private SelfRenderData loadSelfRender(String placementId, SelfRenderAdContainer container) {
        SelfRenderAdApi api = load(loader.createSelfRenderAdApi(activity, conf(AdType.NATIVE_AD, null, placementId), new SelfRenderAd()));
        api.buildLoadAdConf().setMediaVideoListener(events);
        activity.setContentView(container);
        return api.getSelfRenderData().orElse(null);
    }

    private static String names(Object... apis) {
        StringBuilder names = new StringBuilder();
        for (Object api : apis) {
            names.append(' ').append(api.getClass().getSimpleName().replaceAll("Native(Banner|Inters|Express|Float)|Impl|AdApi", ""));
        }
        return names.toString().trim();
    }

    @Test
    public void initHandsAppIdAndDebugFlagToTheSdk() {
        assertTrue(loader.init(activity, MapWrapper.create().put("appAdId", "app-9").put("ad_placement_debug_flag", true)));
        assertTrue(logged("MobAdManager", "init appId = app-9 , debug = true"));
        assertTrue(logged("init", "init oppo ads success , oppoAdsVersion = stand-in 1.0"));
    }

    @Test
    public void splashIsBlockedOnceThenShownClickedAndDismissed() {
        serve("splash", 6, null);
        loadSplash(AdType.SPLASH_HOT_START_AD, "splash").loadAd();
        idle();
        assertTrue(logged("SplashAd", "load posId = splash , fetchTimeout = 3000 , title = Obvavo Game , desc = "));
        content.findViewWithTag("ad").performClick();
        content.findViewWithTag("close").performClick();
        idle();
        assertNull(content.findViewWithTag("ad"));
        loadSplash(AdType.SPLASH_AD, "none");
        assertEquals(asList("error:unknown error", "displayed", "clicked", "dismissed", NO_FILL), events.list);
    }

    @Test
    public void selfRenderLoadsFillsPlaysClicksAndTurnsInvalidAtTheShowCount() {
        ObvavoPreferences.getInstance().putAndCommit("ad_maximum_effective_show_count_NATIVE_AD", 2);
        serve("video", 13, "file:icon", "file:img");
        SelfRenderAdContainer container = new SelfRenderAdContainer(activity);
        TextView a = new TextView(activity), b = new TextView(activity);
        container.addView(a);
        container.addView(b);
        SelfRenderData data = loadSelfRender("video", container);
        assertEquals("file:img", data.getImage());
        MediaView icon = new MediaView(activity), media = new MediaView(activity), logo = new MediaView(activity);
        data.registerAdContainer(activity, container, icon, media, logo, null, asList(null, b));
        NativeAdvanceContainer platform = (NativeAdvanceContainer) container.getChildAt(0);
        assertEquals(asList(1, a, b), asList(container.getChildCount(), platform.getChildAt(0), platform.getChildAt(1)));
        assertTrue(icon.getChildAt(0) instanceof ImageView && logo.getChildAt(0) instanceof ImageView);
        assertTrue(media.getChildAt(0) instanceof com.heytap.msp.mobad.api.params.MediaView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(INativeAdvanceData.VIDEO_MILLIS));
        b.performClick();
        assertEquals("T", data.getAdTitle());
        container = new SelfRenderAdContainer(activity);
        activity.setContentView(container);
        data.registerAdContainer(activity, container, null, null, null, null, null);
        assertNull(data.getAdTitle());
        assertNull(data.getImage());
        loadSelfRender("none", container);
        assertEquals(asList("loaded", "play", "completion", "clicked", NO_FILL), events.list);
    }

    /** The media by creative type, the icon falling back to an image, and getImage to the icon. */
    @Test
    public void selfRenderFillsMediaByCreativeType() {
        for (int type : new int[]{8, 6, 3, 99}) {
            serve("types", type, type == 3 ? "file:icon" : null, type == 3 ? new String[0] : new String[]{"file:1", "file:2"});
            SelfRenderAdContainer container = new SelfRenderAdContainer(activity);
            MediaView icon = new MediaView(activity), media = new MediaView(activity);
            container.addView(icon);
            container.addView(media);
            SelfRenderData data = loadSelfRender("types", container);
            data.registerAdContainer(activity, container, icon, media, null, null, Collections.emptyList());
            idle();
            View filled = media.getChildAt(0);
            assertEquals(type == 8 ? Banner.class : type == 99 ? null : ImageView.class, filled == null ? null : filled.getClass());
            assertEquals(1, icon.getChildCount());
            if (type == 8) assertEquals(2, ((Banner) filled).getChildCount());
            if (type == 3) assertEquals("file:icon", data.getImage());
        }
    }

    /** The close button closes per the close weight, or is made unclickable per the consumption weight. */
    @Test
    public void selfRenderCloseButtonFollowsTheWeights() {
        serve("close", 6, null, "file:1");
        for (int closeWeight : new int[]{1, 0}) {
            ObvavoPreferences.getInstance().putAndCommit("native_ad_close_btn_responds_to_close_weight", closeWeight);
            ObvavoPreferences.getInstance().putAndCommit("native_ad_close_btn_responds_to_consumption_weight", 1 - closeWeight);
            events.list.clear();
            SelfRenderAdContainer container = new SelfRenderAdContainer(activity);
            SelfRenderData data = loadSelfRender("close", container);
            View close = new View(activity);
            close.setClickable(true);
            data.registerAdContainer(activity, container, null, null, null, close, null);
            assertEquals(closeWeight == 1, close.performClick());
            assertEquals(closeWeight == 1, data.isInvalid());
            assertEquals(closeWeight == 1 ? asList("loaded", "close") : asList("loaded"), events.list);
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

    @Test
    public void bannerShowsAtTheBottomReportsClickAndCloseAndIsDestroyed() {
        serve("banner", 6, null);
        BannerAdApi banner = load(loader.createBannerAdApi(activity, conf(AdType.BANNER_AD, null, "banner"), new BannerAd()));
        banner.showAd();
        idle();
        View view = content.findViewWithTag("ad");
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        view.performClick();
        view.findViewWithTag("close").performClick();
        assertNull(content.findViewWithTag("ad"));
        load(banner).showAd();
        idle();
        banner.destroyAd();
        assertNull(content.findViewWithTag("ad"));
        assertEquals(asList("loaded", "clicked", "close", "loaded"), events.list);
    }

    @Test
    public void interstitialsAndRewardVideoShowInADialog() {
        serve("inters", 6, null);
        for (AdType type : new AdType[]{AdType.INTERSTITIAL_AD, AdType.INTERSTITIAL_VIDEO_AD, null}) {
            events.list.clear();
            ShowAdApi api = load(type == null ? loader.createRewardVideoAdApi(activity, conf(null, null, "inters"), new RewardVideoAd())
                    : loader.createInterstitialAdApi(activity, conf(type, null, "inters"), new InterstitialAd()));
            assertTrue(api.isReady());
            api.showAd();
            idle();
            assertFalse(api.isReady());
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            dialog.findViewWithTag("ad").performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(INativeAdvanceData.VIDEO_MILLIS));
            dialog.findViewWithTag("close").performClick();
            assertEquals(type == null ? asList("loaded", "clicked", "reward", "close") : asList("loaded", "clicked", "close"), events.list);
        }
        load(loader.createInterstitialAdApi(activity, conf(AdType.INTERSTITIAL_AD, null, "none"), new InterstitialAd()));
        assertEquals(NO_FILL, events.list.get(4));
    }

    @Test
    public void loaderPicksImplementationsByTypeAndStyle() {
        List<String> picks = new java.util.ArrayList<>();
        for (AdStyle s : AdStyle.values()) {
            picks.add(names(loader.createBannerAdApi(activity, conf(AdType.NATIVE_BANNER_AD, s, ""), null),
                    loader.createInterstitialAdApi(activity, conf(AdType.NATIVE_INTERS_VIDEO_AD, s, ""), null),
                    loader.createNativeAdApi(activity, conf(null, s, ""), null),
                    loader.createFloatIconAdApi(activity, conf(AdType.NATIVE_FLOAT_AD, s, ""), null)));
        }
        assertEquals(asList("V1 V1 V1 V1", "V1 V2 V2 V2", "V1 V3 MS V3", "V1 V4 MS V4", "V1 V10 MS FailFloatIcon",
                "V1 V11 MS FailFloatIcon", "V1 V12 MS FailFloatIcon", "V1 V13 MS FailFloatIcon", "V1 MS2 MS FailFloatIcon",
                "V1 V15 MS FailFloatIcon", "V1 MS MS MS", "V1 MS2 V20 FailFloatIcon", "V1 MS2 V21 FailFloatIcon",
                "V30 MS2 MS FailFloatIcon", "V1 MS2 V40 V40"), picks);
        assertEquals("OppoBanner FailBanner MS OppoInterstitial OppoInterstitialVideo FailInters OppoSplash OppoSplash "
                        + "NativeSplashV1 NativeSplashV1 FailSplash FailFloatIcon OppoRewardVideo",
                names(loader.createBannerAdApi(activity, conf(AdType.BANNER_AD, null, ""), null),
                        loader.createBannerAdApi(activity, conf(null, null, ""), null),
                        loader.createInterstitialAdApi(activity, conf(AdType.NATIVE_INTERS_AD, null, ""), null),
                        loader.createInterstitialAdApi(activity, conf(AdType.INTERSTITIAL_AD, null, ""), null),
                        loader.createInterstitialAdApi(activity, conf(AdType.INTERSTITIAL_VIDEO_AD, null, ""), null),
                        loader.createInterstitialAdApi(activity, conf(AdType.BANNER_AD, null, ""), null),
                        loader.createSplashAdApi(activity, conf(AdType.SPLASH_AD, null, ""), null),
                        loader.createSplashAdApi(activity, conf(AdType.SPLASH_HOT_START_AD, null, ""), null),
                        loader.createSplashAdApi(activity, conf(AdType.NATIVE_SPLASH_AD, null, ""), null),
                        loader.createSplashAdApi(activity, conf(AdType.NATIVE_SPLASH_HOT_START_AD, null, ""), null),
                        loader.createSplashAdApi(activity, conf(null, null, ""), null),
                        loader.createFloatIconAdApi(activity, conf(AdType.NATIVE_AD, AdStyle.V1, ""), null),
                        loader.createRewardVideoAdApi(activity, conf(null, null, ""), null)));
    }

    /** Loads, shows, clicks and closes a native style; gives the params it sat in on the Activity, null in a dialog. */
    private ViewGroup.LayoutParams showNative(ShowAdApi api) {
        events.list.clear();
        load(api).showAd();
        idle();
        View shown = content.getChildAt(content.getChildCount() - 1);
        View root = shown instanceof SelfRenderAdContainer ? shown : ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView title = root.findViewById(R.id.native_title);
        assertEquals("T", title.getText().toString());
        title.performClick();
        root.findViewById(R.id.native_close).performClick();
        assertEquals(asList("loaded", "clicked", "close"), events.list);
        assertNull(content.findViewById(R.id.native_title));
        return root == shown ? shown.getLayoutParams() : null;
    }

    @Test
    public void nativeBannerAndExpressStylesShowAtTheBottom() {
        serve("native", 6, "file:icon", "file:img");
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) showNative(loader.createBannerAdApi(activity, conf(AdType.NATIVE_BANNER_AD, AdStyle.V30, "native"), new BannerAd()))).gravity);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) showNative(loader.createNativeAdApi(activity, conf(AdType.NATIVE_AD, AdStyle.V20, "native"), new NativeAd()))).gravity);
    }

    @Test
    public void nativeFloatStyleShowsInASmallBoxAtATopCorner() {
        serve("float", 3, "file:icon");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) showNative(loader.createFloatIconAdApi(activity, conf(AdType.NATIVE_FLOAT_AD, AdStyle.V40, "float"), new FloatIconAd()));
        assertEquals(Gravity.TOP | Gravity.END, params.gravity);
        assertTrue(params.width > 0 && params.width == params.height);
    }

    @Test
    public void nativeIntersStylesShowInADialog() {
        serve("ninters", 8, null, "file:1", "file:2");
        assertNull(showNative(loader.createInterstitialAdApi(activity, conf(AdType.NATIVE_INTERS_AD, AdStyle.V2, "ninters"), new InterstitialAd())));
        assertNull(showNative(loader.createInterstitialAdApi(activity, conf(AdType.NATIVE_INTERS_VIDEO_AD, null, "ninters"), new InterstitialAd())));
    }

    @Test
    public void nativeSplashShowsOnLoadAndReportsItsCloseAsDismissal() {
        serve("nsplash", 6, null, "file:img");
        loadSplash(AdType.NATIVE_SPLASH_HOT_START_AD, "nsplash");
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.findViewById(R.id.native_title).performClick();
        root.findViewById(R.id.native_close).performClick();
        assertEquals(asList("displayed", "clicked", "dismissed"), events.list);
    }

    @Test
    public void failImplementationsReportAnErrorAndAreNeverReady() {
        assertFalse(load(loader.createBannerAdApi(activity, conf(null, null, ""), new BannerAd())).isReady());
        assertFalse(load(loader.createInterstitialAdApi(activity, conf(null, null, ""), new InterstitialAd())).isReady());
        assertFalse(load(loader.createFloatIconAdApi(activity, conf(null, null, ""), new FloatIconAd())).isReady());
        assertFalse(loadSplash(null, "").isReady());
        assertEquals(Collections.nCopies(4, "error:no ad implementation , adType = null , adStyle = null"), events.list);
    }
}

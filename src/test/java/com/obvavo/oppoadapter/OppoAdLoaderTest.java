/*
 * Drives OppoAdLoader and every API it creates under Robolectric. Each test serves native data to
 * placements through MobAdManager, builds an API through the small factory helpers, loads it with
 * the shared Events recorder and drains the main Looper. It then clicks the views tagged ad and
 * close and compares the recorded callback list. The placement none is never served and so always
 * ends in NO_FILL. Preferences set inside a test tune per-type show counts and close-button
 * weights, and one test pins which class the loader picks for each type and style.
 */
package com.obvavo.oppoadapter;

import static com.obvavo.Events.idle;
import static com.obvavo.Events.logged;
import static com.obvavo.ads.AdStyle.*;
import static com.obvavo.ads.AdType.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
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
import com.obvavo.core.tool.SmoothWeightedAccess;
import com.obvavo.oppoadapter.ad.OppoAdLoader;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OppoAdLoaderTest {
    /**
     * The exact recorder entry for a load on the never-served placement none.
     */
    private static final String NO_FILL = "error:oppo errorCode = 20000\terrorMsg = no fill , posId = none";
    private final OppoAdLoader loader = new OppoAdLoader();
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final ViewGroup content = activity.findViewById(android.R.id.content);
    private final Events events = new Events();

    {
        // The instance initializer hands this test's loader to NativeStyleImpl, the same wiring
        // MainActivity does at start.
        NativeStyleImpl.sAdLoader = loader;
    }

    /**
     * Every factory helper builds its params here; a null type or style goes in as a null value,
     * which leads to the Fail implementations checked in the last test.
     */
    private static MapWrapper conf(AdType adType, AdStyle adStyle, String placementId) {
        return MapWrapper.create().put("adType", adType).put("adStyle", adStyle).put("ad_placement_id", placementId);
    }

    /**
     * Serves one native item to a placement with title T, the given creative type, the icon and
     * image URLs, and a fixed logo URL.
     */
    private static void serve(String placementId, int creativeType, String iconUrl, String... imgUrls) {
        MobAdManager.getInstance().serve(placementId, new INativeAdvanceData("T", "D", "Go", creativeType, iconUrl, "file:logo", imgUrls));
    }

    private BannerAdApi banner(AdType adType, AdStyle adStyle, String placementId) {
        return loader.createBannerAdApi(activity, conf(adType, adStyle, placementId), new BannerAd());
    }

    private InterstitialAdApi inters(AdType adType, AdStyle adStyle, String placementId) {
        return loader.createInterstitialAdApi(activity, conf(adType, adStyle, placementId), new InterstitialAd());
    }

    private FloatIconApi floatIcon(AdType adType, AdStyle adStyle, String placementId) {
        return loader.createFloatIconAdApi(activity, conf(adType, adStyle, placementId), new FloatIconAd());
    }

    private SplashAdApi splash(AdType adType, String placementId) {
        SplashAdApi splash = loader.createSplashAdApi(activity, conf(adType, null, placementId), new SplashAd());
        splash.buildLoadAdConf().setSplashAdListener(events);
        return splash;
    }

    /**
     * Sets the recorder as listener before loadAd, then drains the Looper, because loadAd only
     * posts its work to the UI thread.
     */
    private <T extends AdApi<SelfRenderBase.SelfRenderAdConfBuilder>> T load(T api) {
        api.buildLoadAdConf().setListener(events);
        api.loadAd();
        idle();
        return api;
    }

    /**
     * The recorder was already set as SplashAdListener in splash, so only the load and the drain
     * happen here.
     */
    private SplashAdApi loadSplash(AdType adType, String placementId) {
        SplashAdApi splash = splash(adType, placementId);
        splash.loadAd();
        idle();
        return splash;
    }

    /**
     * Loads a native API, also records its video callbacks, makes the container the Activity's
     * content and returns the filled data, or null when the load filled none.
     */
    private SelfRenderData loadSelfRender(String placementId, SelfRenderAdContainer container) {
        SelfRenderAdApi api = load(loader.createSelfRenderAdApi(activity, conf(NATIVE_AD, null, placementId), new SelfRenderAd()));
        api.buildLoadAdConf().setMediaVideoListener(events);
        activity.setContentView(container);
        return api.getSelfRenderData().orElse(null);
    }

    /**
     * Cuts each class name down to a short stem by removing Impl, AdApi and the Native group
     * prefixes, so OppoBannerAdApiImpl reads OppoBanner; the stems are joined by single spaces.
     */
    private static String names(Object... apis) {
        StringBuilder names = new StringBuilder();
        for (Object api : apis) {
            names.append(' ').append(api.getClass().getSimpleName().replaceAll("Native(Banner|Inters|Express|Float)|Impl|AdApi", ""));
        }
        return names.toString().trim();
    }

    /**
     * init must succeed and pass the app id and debug flag from the params on to MobAdManager.
     */
    @Test
    public void initHandsAppIdAndDebugFlagToTheSdk() {
        assertTrue(loader.init(activity, MapWrapper.create().put("appAdId", "app-9").put("ad_placement_debug_flag", true)));
        assertTrue(logged("MobAdManager", "init appId = app-9 , debug = true"));
        assertTrue(logged("init", "init oppo ads success , oppoAdsVersion = stand-in 1.0"));
    }

    @Test
    public void splashIsBlockedOnceThenShownClickedAndDismissed() {
        serve("splash", 6, null);
        // Held here: the OPPO listener holds the adapter only weakly.
        SplashAdApi splash = loadSplash(SPLASH_HOT_START_AD, "splash");
        // The first load ends in the unknown error at the head of the expected list; this second
        // load reaches the SDK and shows the splash, which records displayed.
        splash.loadAd();
        idle();
        // The SDK log shows that the request carried the placement, a fetch timeout and a title.
        assertTrue(logged("SplashAd", "load posId = splash , fetchTimeout = 3000 , title = Obvavo Game , desc = "));
        content.findViewWithTag("ad").performClick();
        content.findViewWithTag("close").performClick();
        idle();
        // destroyAd must take the splash view back out of the content.
        splash.destroyAd();
        assertNull(content.findViewWithTag("ad"));
        // A fresh splash API on the unserved placement adds the final NO_FILL entry.
        loadSplash(SPLASH_AD, "none");
        assertEquals(asList("error:unknown error", "displayed", "clicked", "dismissed", NO_FILL), events.list);
    }

    @Test
    public void selfRenderLoadsFillsPlaysClicksAndTurnsInvalidAtTheShowCount() {
        // With the cap at 2, the second registerAdContainer below is where the data goes invalid,
        // after which getAdTitle and getImage give null.
        ObvavoPreferences.getInstance().putAndCommit("ad_maximum_effective_show_count_NATIVE_AD", 2);
        serve("video", 13, "file:icon", "file:img");
        SelfRenderAdContainer container = new SelfRenderAdContainer(activity);
        TextView a = new TextView(activity), b = new TextView(activity);
        container.addView(a);
        container.addView(b);
        SelfRenderData data = loadSelfRender("video", container);
        assertEquals("file:img", data.getImage());
        MediaView icon = new MediaView(activity), media = new MediaView(activity), logo = new MediaView(activity);
        // The click list holds a null entry and b; the null must be tolerated, and a click on b is
        // what records clicked.
        data.registerAdContainer(activity, container, icon, media, logo, null, asList(null, b));
        NativeAdvanceContainer platform = (NativeAdvanceContainer) container.getChildAt(0);
        // Registering wraps the container's own children: it keeps one child, the platform's
        // NativeAdvanceContainer, which now holds a and b in their order.
        assertEquals(asList(1, a, b), asList(container.getChildCount(), platform.getChildAt(0), platform.getChildAt(1)));
        assertTrue(icon.getChildAt(0) instanceof ImageView && logo.getChildAt(0) instanceof ImageView);
        // Moving the clock on by the video length lets the served video record play and then
        // completion.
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

    /**
     * For each creative type the media view must hold a Banner with two children for 8, an
     * ImageView for 6 and 3, and nothing for 99. The icon view gets one child every time, even
     * with no icon URL served. Type 3 serves only an icon, and getImage then gives the icon URL.
     */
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

    /**
     * With close weight 1, clicking the close view must be handled: the data turns invalid and
     * close is recorded. With close weight 0 and consumption weight 1, performClick returns false,
     * the data stays valid and only loaded is recorded.
     */
    @Test
    public void selfRenderCloseButtonFollowsTheWeights() {
        serve("close", 6, null, "file:1");
        for (int closeWeight : new int[]{1, 0}) {
            // Both weights are written before each load, so every pass sees only its own pair.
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

    /**
     * The zero weight keeps c out entirely, a gets two of every three turns against b's one, and a
     * builder holding only zero weights yields null.
     */
    @Test
    public void closeWeightsTakeTurnsBySmoothWeightedRoundRobin() {
        SmoothWeightedAccess<String> access = new SmoothWeightedAccess.Companion.Builder<String>().add("a", 2).add("b", 1).add("c", 0).build();
        assertEquals(asList("a", "b", "a", "a"), asList(access.next(), access.next(), access.next(), access.next()));
        assertNull(new SmoothWeightedAccess.Companion.Builder<String>().add("c", 0).build().next());
    }

    /**
     * By default, native types other than splash, and BANNER_AD, allow 6 effective shows; every
     * other type and a null type allow 1. A preference named ad_maximum_effective_show_count_ plus
     * the type name overrides that, here 3 for INTERSTITIAL_AD.
     */
    @Test
    public void maximumEffectiveShowCountPerType() {
        for (AdType type : AdType.values()) {
            boolean nativeOrBanner = type.name().startsWith("NATIVE") && !type.name().contains("SPLASH") || type == BANNER_AD;
            assertEquals(type.name(), nativeOrBanner ? 6 : 1, OppoAdLoader.readOppoAdMaximumEffectiveShowCount(type));
        }
        assertEquals(1, loader.readAdMaximumEffectiveShowCount(null));
        ObvavoPreferences.getInstance().putAndCommit("ad_maximum_effective_show_count_INTERSTITIAL_AD", 3);
        assertEquals(3, loader.readAdMaximumEffectiveShowCount(INTERSTITIAL_AD));
    }

    /**
     * -1 maps to the shared UNKNOWN_ERROR and the three listed codes to the shared NETWORK_ERROR,
     * which assertSame checks by identity. Any other code gives a new error whose message joins
     * the code and the message with a tab.
     */
    @Test
    public void oppoErrorCodesMapToAdErrors() {
        assertSame(AdError.UNKNOWN_ERROR, OppoAdLoader.buildOppoAdapterError(-1, "x"));
        for (int code : new int[]{10001, 10100, 10101}) {
            assertSame(AdError.NETWORK_ERROR, OppoAdLoader.buildOppoAdapterError(code, "x"));
        }
        assertEquals("oppo errorCode = 5\terrorMsg = x", OppoAdLoader.buildOppoAdapterError(5, "x").getMessage());
    }

    /**
     * The banner is added with bottom gravity, and clicking its close view must remove it from the
     * content; a reloaded banner is removed again by destroyAd.
     */
    @Test
    public void bannerShowsAtTheBottomReportsClickAndCloseAndIsDestroyed() {
        serve("banner", 6, null);
        BannerAdApi banner = load(banner(BANNER_AD, null, "banner"));
        banner.showAd();
        idle();
        View view = content.findViewWithTag("ad");
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        view.performClick();
        view.findViewWithTag("close").performClick();
        assertNull(content.findViewWithTag("ad"));
        // The same API may be loaded again after a close, which records a second loaded.
        load(banner).showAd();
        idle();
        banner.destroyAd();
        assertNull(content.findViewWithTag("ad"));
        assertEquals(asList("loaded", "clicked", "close", "loaded"), events.list);
    }

    /**
     * Interstitial, interstitial video and reward video are all ready after loading, lose
     * readiness once shown, and show in a dialog. Only reward video records reward, once the clock
     * passes the video length.
     */
    @Test
    public void interstitialsAndRewardVideoShowInADialog() {
        serve("inters", 6, null);
        // null in this loop stands for the reward video API rather than a type.
        for (AdType type : new AdType[]{INTERSTITIAL_AD, INTERSTITIAL_VIDEO_AD, null}) {
            events.list.clear();
            ShowAdApi api = load(type == null ? loader.createRewardVideoAdApi(activity, conf(null, null, "inters"), new RewardVideoAd())
                    : inters(type, null, "inters"));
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
        load(inters(INTERSTITIAL_AD, null, "none"));
        // The list was cleared before the last pass, which recorded four reward video events, so
        // the error from the none load sits at index 4.
        assertEquals(NO_FILL, events.list.get(4));
    }

    /**
     * One row per AdStyle in declared order gives the stems picked for a native banner, a native
     * interstitial video, a native API without a type and a native float icon, all in that style.
     */
    @Test
    public void loaderPicksImplementationsByTypeAndStyle() {
        List<String> picks = new java.util.ArrayList<>();
        for (AdStyle s : AdStyle.values()) {
            picks.add(names(banner(NATIVE_BANNER_AD, s, ""),
                    inters(NATIVE_INTERS_VIDEO_AD, s, ""),
                    loader.createNativeAdApi(activity, conf(null, s, ""), null),
                    floatIcon(NATIVE_FLOAT_AD, s, "")));
        }
        assertEquals(asList("V1 V1 V1 V1", "V1 V2 V2 V2", "V1 V3 MS V3", "V1 V4 MS V4", "V1 V10 MS FailFloatIcon",
                "V1 V11 MS FailFloatIcon", "V1 V12 MS FailFloatIcon", "V1 V13 MS FailFloatIcon",
                "V1 V15 MS FailFloatIcon", "V1 MS MS MS", "V1 MS2 V20 FailFloatIcon", "V1 MS2 V21 FailFloatIcon",
                "V30 MS2 MS FailFloatIcon", "V1 MS2 V40 V40"), picks);
        // BANNER_AD and the full-SDK types get the OPPO adapters, both splash types OppoSplash and
        // both native splash types NativeSplashV1. A null type, BANNER_AD asked for as an
        // interstitial and NATIVE_AD asked for as a float icon fall to Fail implementations.
        // Reward video is built even with a null ad.
        assertEquals("OppoBanner FailBanner MS OppoInterstitial OppoInterstitialVideo FailInters OppoSplash OppoSplash "
                        + "NativeSplashV1 NativeSplashV1 FailSplash FailFloatIcon OppoRewardVideo",
                names(banner(BANNER_AD, null, ""), banner(null, null, ""), inters(NATIVE_INTERS_AD, null, ""),
                        inters(INTERSTITIAL_AD, null, ""), inters(INTERSTITIAL_VIDEO_AD, null, ""), inters(BANNER_AD, null, ""),
                        splash(SPLASH_AD, ""), splash(SPLASH_HOT_START_AD, ""), splash(NATIVE_SPLASH_AD, ""),
                        splash(NATIVE_SPLASH_HOT_START_AD, ""), splash(null, ""), floatIcon(NATIVE_AD, V1, ""),
                        loader.createRewardVideoAdApi(activity, conf(null, null, ""), null)));
    }

    // Gives the params of a style shown on the Activity, null for one in a dialog.
    private ViewGroup.LayoutParams showNative(ShowAdApi api) {
        events.list.clear();
        load(api).showAd();
        idle();
        // The last child of the content is the ad when the style puts a SelfRenderAdContainer on
        // the Activity; otherwise the latest dialog's window is searched.
        View shown = content.getChildAt(content.getChildCount() - 1);
        View root = shown instanceof SelfRenderAdContainer ? shown : ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView title = root.findViewById(R.id.native_title);
        assertEquals("T", title.getText().toString());
        title.performClick();
        root.findViewById(R.id.native_close).performClick();
        assertEquals(asList("loaded", "clicked", "close"), events.list);
        // Closing must take the ad off the Activity as well as record close.
        assertNull(content.findViewById(R.id.native_title));
        return root == shown ? shown.getLayoutParams() : null;
    }

    /**
     * A native banner and a plain native API, in the styles used here, both end up at the bottom
     * of the content.
     */
    @Test
    public void nativeBannerAndExpressStylesShowAtTheBottom() {
        serve("native", 6, "file:icon", "file:img");
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) showNative(banner(NATIVE_BANNER_AD, V30, "native"))).gravity);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) showNative(loader.createNativeAdApi(activity, conf(NATIVE_AD, V20, "native"), new NativeAd()))).gravity);
    }

    /**
     * A second loadAd while the first ad is held makes no new SDK request. Once shown, the icon
     * sits at the top end corner in a square box of positive size.
     */
    @Test
    public void nativeFloatStyleShowsInASmallBoxAtATopCorner() {
        serve("float", 3, "file:icon");
        FloatIconApi floatIcon = load(floatIcon(NATIVE_FLOAT_AD, V40, "float"));
        floatIcon.loadAd();
        idle();
        assertEquals(1, ShadowLog.getLogsForTag("MobAdManager").size());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) showNative(floatIcon);
        assertEquals(Gravity.TOP | Gravity.END, params.gravity);
        assertTrue(params.width > 0 && params.width == params.height);
    }

    /**
     * A native interstitial style with a two-image creative shows in a dialog, which showNative
     * reports as null.
     */
    @Test
    public void nativeIntersStylesShowInADialog() {
        serve("ninters", 8, null, "file:1", "file:2");
        assertNull(showNative(inters(NATIVE_INTERS_AD, V2, "ninters")));
    }

    /**
     * A native splash shows itself as soon as it loads, without showAd, and its close is recorded
     * as dismissed rather than close.
     */
    @Test
    public void nativeSplashShowsOnLoadAndReportsItsCloseAsDismissal() {
        serve("nsplash", 6, null, "file:img");
        loadSplash(NATIVE_SPLASH_HOT_START_AD, "nsplash");
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        root.findViewById(R.id.native_title).performClick();
        root.findViewById(R.id.native_close).performClick();
        assertEquals(asList("displayed", "clicked", "dismissed"), events.list);
    }

    /**
     * With a null type, every API kind falls to a Fail implementation that records one error
     * naming the missing implementation and never becomes ready.
     */
    @Test
    public void failImplementationsReportAnErrorAndAreNeverReady() {
        assertFalse(load(banner(null, null, "")).isReady());
        assertFalse(load(inters(null, null, "")).isReady());
        assertFalse(load(floatIcon(null, null, "")).isReady());
        assertFalse(loadSplash(null, "").isReady());
        assertEquals(Collections.nCopies(4, "error:no ad implementation , adType = null"), events.list);
    }
}

/*
 * Implements the AdLoader contract on top of the OPPO mobile ad SDK. init starts MobAdManager with
 * the app ad id and debug flag from the config. Each create method then reads the config's
 * "adType" and "adStyle" entries to choose a concrete ad API object: SDK-backed OPPO classes for
 * plain banner, interstitial, interstitial video, splash, reward video and self-render ads, and
 * style-specific native renderers from the shared expand package for native formats. Unhandled
 * types or styles for banner, interstitial, splash and float icon resolve to Fail* implementations
 * instead of null. The static helpers translate OPPO error codes into AdError values and supply
 * per-type show-count caps.
 */
package com.obvavo.oppoadapter.ad;

import android.app.Activity;
import android.content.Context;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.obvavo.ads.AdStyle;
import com.obvavo.ads.AdType;
import com.obvavo.ads.BannerAd;
import com.obvavo.ads.FloatIconAd;
import com.obvavo.ads.InterstitialAd;
import com.obvavo.ads.NativeAd;
import com.obvavo.ads.RewardVideoAd;
import com.obvavo.ads.SelfRenderAd;
import com.obvavo.ads.SplashAd;
import com.obvavo.ads.api.BannerAdApi;
import com.obvavo.ads.api.FloatIconApi;
import com.obvavo.ads.api.InterstitialAdApi;
import com.obvavo.ads.api.NativeAdApi;
import com.obvavo.ads.api.RewardVideoAdApi;
import com.obvavo.ads.api.SelfRenderAdApi;
import com.obvavo.ads.api.SplashAdApi;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.core.AdLoader;
import com.obvavo.ads.expand.NativeBannerV1Impl;
import com.obvavo.ads.expand.NativeBannerV30Impl;
import com.obvavo.ads.expand.NativeExpressMSImpl;
import com.obvavo.ads.expand.NativeExpressV1Impl;
import com.obvavo.ads.expand.NativeExpressV20Impl;
import com.obvavo.ads.expand.NativeExpressV21Impl;
import com.obvavo.ads.expand.NativeExpressV2Impl;
import com.obvavo.ads.expand.NativeExpressV40Impl;
import com.obvavo.ads.expand.NativeFloatMSImpl;
import com.obvavo.ads.expand.NativeFloatV1Impl;
import com.obvavo.ads.expand.NativeFloatV2Impl;
import com.obvavo.ads.expand.NativeFloatV3Impl;
import com.obvavo.ads.expand.NativeFloatV40Impl;
import com.obvavo.ads.expand.NativeFloatV4Impl;
import com.obvavo.ads.expand.NativeIntersMS2Impl;
import com.obvavo.ads.expand.NativeIntersMSImpl;
import com.obvavo.ads.expand.NativeIntersV10Impl;
import com.obvavo.ads.expand.NativeIntersV11Impl;
import com.obvavo.ads.expand.NativeIntersV12Impl;
import com.obvavo.ads.expand.NativeIntersV13Impl;
import com.obvavo.ads.expand.NativeIntersV15Impl;
import com.obvavo.ads.expand.NativeIntersV1Impl;
import com.obvavo.ads.expand.NativeIntersV2Impl;
import com.obvavo.ads.expand.NativeIntersV3Impl;
import com.obvavo.ads.expand.NativeIntersV4Impl;
import com.obvavo.ads.expand.NativeSplashV1Impl;
import com.obvavo.ads.fail.FailBannerAdApiImpl;
import com.obvavo.ads.fail.FailFloatIconAdApiImpl;
import com.obvavo.ads.fail.FailIntersAdApiImpl;
import com.obvavo.ads.fail.FailSplashAdApiImpl;
import com.obvavo.ads.manager.ObvavoAdConfSyncManager;
import com.obvavo.core.tool.LogTool;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.core.tool.ObjEmptySafety;
import com.obvavo.oppoadapter.ad.banner.OppoBannerAdApiImpl;
import com.obvavo.oppoadapter.ad.interstitial.OppoInterstitialAdApiImpl;
import com.obvavo.oppoadapter.ad.interstitial.OppoInterstitialVideoAdApiImpl;
import com.obvavo.oppoadapter.ad.rewardvideo.OppoRewardVideoAdApiImpl;
import com.obvavo.oppoadapter.ad.selfRender.OppoSelfRenderAd;
import com.obvavo.oppoadapter.ad.splash.OppoSplashAdApiImpl;

/**
 * Holds no instance fields, and every factory method builds a new object per call, so one loader
 * instance can serve any number of placements.
 */
public class OppoAdLoader implements AdLoader {
    /***
     * oppo原生广告缓存广告有效展示次数的最大值
     */
    private static final int OPPO_NATIVE_CACHE_AD_MAXIMUM_EFFECTIVE_SHOW_COUNT = 6;

    @Override
    public boolean init(Context context, MapWrapper adsConfig) {
        // When the entries are absent, debug is off and the app id is the empty default; the
        // method returns true unconditionally and does not catch anything thrown by the SDK init.
        InitParams adsInitParams = new InitParams.Builder().setDebug(adsConfig.opt("ad_placement_debug_flag", false)).build();
        MobAdManager.getInstance().init(context, adsConfig.opt("appAdId", ""), adsInitParams);
        // The SDK version is read after init so the log line reflects the instance that was just
        // initialised.
        LogTool.d("init", "init oppo ads success , oppoAdsVersion = " + MobAdManager.getInstance().getSdkVerName());
        return true;
    }

    @Override
    public BannerAdApi createBannerAdApi(Activity activity, MapWrapper adconfig, BannerAd ad) {
        // A config without "adType" falls back to FAILED_AD, which matches no case and yields
        // FailBannerAdApiImpl.
        AdType adType = adconfig.opt("adType", AdType.FAILED_AD);
        AdStyle adStyle = adconfig.opt("adStyle", AdStyle.MULTI_STYLE);
        switch (adType) {
            case BANNER_AD:
                return new OppoBannerAdApiImpl(activity, adconfig, ad);
            case NATIVE_BANNER_AD:
                // Only V30 selects the V30 renderer; every other style, including the MULTI_STYLE
                // default used when "adStyle" is missing, gets the V1 layout.
                switch (adStyle) {
                    case V30:
                        return new NativeBannerV30Impl(activity, adconfig, ad);
                    default:
                        return new NativeBannerV1Impl(activity, adconfig, ad);
                }
            default:
                return new FailBannerAdApiImpl(activity, adconfig, ad);
        }
    }

    @Override
    public InterstitialAdApi createInterstitialAdApi(Activity activity, MapWrapper adconfig, InterstitialAd ad) {
        AdType adType = adconfig.opt("adType", AdType.FAILED_AD);
        AdStyle adStyle = adconfig.opt("adStyle", AdStyle.MULTI_STYLE);
        switch (adType) {
            // Native interstitial and native interstitial video share one style table, so the same
            // style value produces the same renderer for both.
            case NATIVE_INTERS_AD:
            case NATIVE_INTERS_VIDEO_AD:
                switch (adStyle) {
                    case V1:
                        return new NativeIntersV1Impl(activity, adconfig, ad);
                    case V2:
                        return new NativeIntersV2Impl(activity, adconfig, ad);
                    case V3:
                        return new NativeIntersV3Impl(activity, adconfig, ad);
                    case V4:
                        return new NativeIntersV4Impl(activity, adconfig, ad);
                    case MULTI_STYLE:
                        return new NativeIntersMSImpl(activity, adconfig, ad);
                    case V10:
                        return new NativeIntersV10Impl(activity, adconfig, ad);
                    case V11:
                        return new NativeIntersV11Impl(activity, adconfig, ad);
                    case V12:
                        return new NativeIntersV12Impl(activity, adconfig, ad);
                    case V13:
                        return new NativeIntersV13Impl(activity, adconfig, ad);
                    case V15:
                        return new NativeIntersV15Impl(activity, adconfig, ad);
                    default:
                        // Styles not listed above, for example V20 or V40, land here on MS2,
                        // whereas a missing "adStyle" defaults to MULTI_STYLE and picks
                        // NativeIntersMSImpl instead.
                        return new NativeIntersMS2Impl(activity, adconfig, ad);
                }
            case INTERSTITIAL_VIDEO_AD:
                return new OppoInterstitialVideoAdApiImpl(activity, adconfig, ad);
            case INTERSTITIAL_AD:
                return new OppoInterstitialAdApiImpl(activity, adconfig, ad);
            default:
                return new FailIntersAdApiImpl(activity, adconfig, ad);
        }
    }

    @Override
    public SplashAdApi createSplashAdApi(Activity activity, MapWrapper adconfig, SplashAd ad) {
        // Splash creation depends on the type alone; cold-start and hot-start variants share one
        // implementation per family.
        AdType adType = adconfig.opt("adType", AdType.FAILED_AD);
        switch (adType) {
            case SPLASH_AD:
            case SPLASH_HOT_START_AD:
                return new OppoSplashAdApiImpl(activity, adconfig, ad);
            case NATIVE_SPLASH_AD:
            case NATIVE_SPLASH_HOT_START_AD:
                return new NativeSplashV1Impl(activity, adconfig, ad);
            default:
                return new FailSplashAdApiImpl(activity, adconfig, ad);
        }
    }

    @Override
    public RewardVideoAdApi createRewardVideoAdApi(Activity activity, MapWrapper adconfig, RewardVideoAd ad) {
        // Reward video ignores both adType and adStyle and has no failure fallback, so every
        // config produces the OPPO SDK implementation.
        return new OppoRewardVideoAdApiImpl(activity, adconfig, ad);
    }

    @Override
    public NativeAdApi createNativeAdApi(Activity activity, MapWrapper adconfig, NativeAd ad) {
        // Native ads ignore adType entirely; style alone decides, and MULTI_STYLE or any unlisted
        // style yields NativeExpressMSImpl.
        AdStyle adStyle = adconfig.opt("adStyle", AdStyle.MULTI_STYLE);
        switch (adStyle) {
            case V1:
                return new NativeExpressV1Impl(activity, adconfig, ad);
            case V2:
                return new NativeExpressV2Impl(activity, adconfig, ad);
            case V20:
                return new NativeExpressV20Impl(activity, adconfig, ad);
            case V21:
                return new NativeExpressV21Impl(activity, adconfig, ad);
            case V40:
                return new NativeExpressV40Impl(activity, adconfig, ad);
            default:
                return new NativeExpressMSImpl(activity, adconfig, ad);
        }
    }

    @Override
    public SelfRenderAdApi createSelfRenderAdApi(Activity activity, MapWrapper adconfig, SelfRenderAd ad) {
        return new OppoSelfRenderAd(activity, adconfig, ad);
    }

    @Override
    public FloatIconApi createFloatIconAdApi(Activity activity, MapWrapper adconfig, FloatIconAd ad) {
        AdType adType = adconfig.opt("adType", AdType.FAILED_AD);
        AdStyle adStyle = adconfig.opt("adStyle", AdStyle.MULTI_STYLE);
        switch (adType) {
            case NATIVE_FLOAT_AD:
                switch (adStyle) {
                    case V1:
                        return new NativeFloatV1Impl(activity, adconfig, ad);
                    case V2:
                        return new NativeFloatV2Impl(activity, adconfig, ad);
                    case V3:
                        return new NativeFloatV3Impl(activity, adconfig, ad);
                    case V4:
                        return new NativeFloatV4Impl(activity, adconfig, ad);
                    case MULTI_STYLE:
                        return new NativeFloatMSImpl(activity, adconfig, ad);
                    case V40:
                        return new NativeFloatV40Impl(activity, adconfig, ad);
                    // An unlisted style hits this empty default. Because NATIVE_FLOAT_AD is the
                    // only outer case, control then leaves both switches and reaches the failure
                    // return below, just as any other adType does.
                    default:
                }
        }
        return new FailFloatIconAdApiImpl(activity, adconfig, ad);
    }

    @Override
    public int readAdMaximumEffectiveShowCount(AdType adType) {
        // Delegates to the static helper so the same cap is reachable from code that holds no
        // loader instance.
        return readOppoAdMaximumEffectiveShowCount(adType);
    }

    /**
     * Maps an OPPO error code to an AdError: -1 becomes UNKNOWN_ERROR, and 10001, 10100 and 10101
     * become NETWORK_ERROR. Every other code produces a fresh AdError carrying both the code and
     * the message.
     */
    public static AdError buildOppoAdapterError(int errorCode, String errorMsg) {
        AdError adError;
        switch (errorCode) {
            case -1:
                adError = AdError.UNKNOWN_ERROR;
                break;
            case 10001:
            case 10100:
            case 10101:
                adError = AdError.NETWORK_ERROR;
                break;
            default:
                // For example, code 5 with message "x" produces the text "oppo errorCode = 5", a
                // tab, then "errorMsg = x".
                adError = new AdError("oppo errorCode = " + errorCode + "\t" + "errorMsg = " + errorMsg);
        }
        return adError;
    }

    /**
     * Computes how many times a cached ad may be shown. The listed native and banner types get a
     * default of 6 and all other types get 1; that default is then passed to the config sync
     * manager, which returns the value actually used.
     */
    public static int readOppoAdMaximumEffectiveShowCount(AdType adType) {
        return ObjEmptySafety.ofNullable(adType)
                .map(adTypeParam -> {
                            switch (adTypeParam) {
                                // oppo 上报数据最大值为6的广告类型
                                case BANNER_AD:
                                case NATIVE_BANNER_AD:
                                case NATIVE_INTERS_AD:
                                case NATIVE_INTERS_VIDEO_AD:
                                case NATIVE_FLOAT_AD:
                                case NATIVE_AD:
                                case NATIVE_VIDEO_AD:
                                    return OPPO_NATIVE_CACHE_AD_MAXIMUM_EFFECTIVE_SHOW_COUNT;
                                default:
                                    return 1;
                            }
                        }
                )
                .map(defaultValue -> ObvavoAdConfSyncManager.getInstance().readAdMaximumEffectiveShowCount(adType, defaultValue))
                .orElse(1);
    }

}

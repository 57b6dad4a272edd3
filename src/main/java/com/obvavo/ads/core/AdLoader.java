/*
 * The factory contract for one ad platform. After init with the ads config, it turns a
 * per-placement config map and the caller's ad object into the API for that ad kind, bound to the
 * Activity the ad will show in. NativeStyleImpl goes through the registered loader's
 * createSelfRenderAdApi, passing the same config map it was given, to get the data it renders.
 */
package com.obvavo.ads.core;

import android.app.Activity;
import android.content.Context;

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
import com.obvavo.core.tool.MapWrapper;

/**
 * A platform's ads: one implementation per placement config.
 */
public interface AdLoader {
    boolean init(Context context, MapWrapper adsConfig);

    BannerAdApi createBannerAdApi(Activity activity, MapWrapper adconfig, BannerAd ad);

    InterstitialAdApi createInterstitialAdApi(Activity activity, MapWrapper adconfig, InterstitialAd ad);

    SplashAdApi createSplashAdApi(Activity activity, MapWrapper adconfig, SplashAd ad);

    RewardVideoAdApi createRewardVideoAdApi(Activity activity, MapWrapper adconfig, RewardVideoAd ad);

    NativeAdApi createNativeAdApi(Activity activity, MapWrapper adconfig, NativeAd ad);

    SelfRenderAdApi createSelfRenderAdApi(Activity activity, MapWrapper adconfig, SelfRenderAd ad);

    FloatIconApi createFloatIconAdApi(Activity activity, MapWrapper adconfig, FloatIconAd ad);

    /**
     * ObvavoAdConfSyncManager offers a stored value per ad type under a read of the same name,
     * which an implementation can draw on.
     */
    int readAdMaximumEffectiveShowCount(AdType adType);
}

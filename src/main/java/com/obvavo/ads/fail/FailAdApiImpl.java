/*
 * An ad API whose only action is reporting an error when it loads. Show and destroy do nothing,
 * and it holds no platform ad. The kind-specific subclasses only fix the ad type in their
 * constructor, and the splash subclass wraps this class in ShowAdSplashAdApi.
 */
package com.obvavo.ads.fail;

import android.app.Activity;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdSafety;
import com.obvavo.ads.SelfRenderBase;
import com.obvavo.ads.api.BannerAdApi;
import com.obvavo.ads.api.FloatIconApi;
import com.obvavo.ads.api.InterstitialAdApi;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.impl.SelfRenderAdConfBuildImpl;
import com.obvavo.core.tool.MapWrapper;

/**
 * Stands for an ad type or style that the loader doesn't handle: every load reports an error, and
 * it is never ready.
 */
public class FailAdApiImpl extends AdSafety<Ad, SelfRenderAdConfBuildImpl, Void, Void> implements BannerAdApi, InterstitialAdApi, FloatIconApi {

    public FailAdApiImpl(Activity activityContext, MapWrapper mapWrapper, Ad ad) {
        super(activityContext, mapWrapper, ad, new SelfRenderAdConfBuildImpl());
    }

    @Override
    public void loadAd() {
        // The error goes out synchronously from loadAd, and only when a listener was set before
        // the call. If getAdType returns null, the message ends in "adType = null".
        mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onError(mObvavoAd, new AdError("no ad implementation , adType = " + getAdType())));
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void showAd() {
    }

    @Override
    public void destroyAd() {
    }

    @Override
    public SelfRenderBase.SelfRenderAdConfBuilder buildLoadAdConf() {
        return mObvavoLoadAdConf;
    }
}

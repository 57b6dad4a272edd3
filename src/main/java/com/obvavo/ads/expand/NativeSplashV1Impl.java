package com.obvavo.ads.expand;

import android.app.Activity;
import android.view.Gravity;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;
import com.obvavo.ads.SplashAd;
import com.obvavo.ads.api.SplashAdApi;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.impl.SplashAdConfigBuilderImpl;
import com.obvavo.ads.listen.AdListener;
import com.obvavo.core.tool.MapWrapper;

/**
 * The native splash: a full-screen native style that shows as soon as it is loaded and reports
 * its close as the splash's dismissal.
 */
public class NativeSplashV1Impl implements SplashAdApi, AdListener {
    private final NativeStyleImpl mStyle;
    private final SplashAd mSplashAd;
    private final SplashAdConfigBuilderImpl mSplashAdConfigBuilder = new SplashAdConfigBuilderImpl();

    public NativeSplashV1Impl(Activity activityContext, MapWrapper paramsMap, SplashAd ad) {
        mSplashAd = ad;
        mStyle = new NativeStyleImpl(activityContext, paramsMap, ad, Gravity.FILL);
        mStyle.buildLoadAdConf().setListener(this);
    }

    @Override
    public void loadAd() {
        mStyle.loadAd();
    }

    @Override
    public void loadAd(Ad.LoadAdConf loadAdConf) {
        loadAd();
    }

    @Override
    public boolean isReady() {
        return mStyle.isReady();
    }

    @Override
    public void destroyAd() {
        mStyle.destroyAd();
    }

    @Override
    public String getPlacementId() {
        return mStyle.getPlacementId();
    }

    @Override
    public AdType getAdType() {
        return mStyle.getAdType();
    }

    @Override
    public SplashAd.SplashAdConfigBuilder buildLoadAdConf() {
        return mSplashAdConfigBuilder;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        mStyle.showAd();
        mSplashAdConfigBuilder.getSplashAdListenerSafety().ifPresent(listener -> listener.onDisplayed(mSplashAd));
    }

    @Override
    public void onError(Ad ad, AdError error) {
        mSplashAdConfigBuilder.getSplashAdListenerSafety().ifPresent(listener -> listener.onError(mSplashAd, error));
    }

    @Override
    public void onAdClicked(Ad ad) {
        mSplashAdConfigBuilder.getSplashAdListenerSafety().ifPresent(listener -> listener.onAdClicked(mSplashAd));
    }

    @Override
    public void onAdClose(Ad ad) {
        mSplashAdConfigBuilder.getSplashAdListenerSafety().ifPresent(listener -> listener.onDismissed(mSplashAd));
    }
}

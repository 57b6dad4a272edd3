/*
 * Adapts a ShowAdApi to the splash contract. The constructor takes over the inner API's listener
 * slot, and load, readiness, destroy, placement and type all pass through to the inner API. The
 * inner callbacks are translated into SplashAdListener events about the caller's SplashAd: loaded
 * becomes a show followed by onDisplayed, and close becomes onDismissed.
 */
package com.obvavo.ads.impl;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;
import com.obvavo.ads.SplashAd;
import com.obvavo.ads.api.ShowAdApi;
import com.obvavo.ads.api.SplashAdApi;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.listen.AdListener;

/**
 * Offers an ad that the caller would show as a splash: it shows as soon as it is loaded and
 * reports its close as the splash's dismissal.
 */
public class ShowAdSplashAdApi implements SplashAdApi, AdListener {
    private final ShowAdApi mShowAdApi;
    private final SplashAd mSplashAd;
    /**
     * Holds the caller's splash listener; the inner API's AdListener slot holds this object
     * instead.
     */
    private final SplashAdConfigBuilderImpl mSplashAdConfigBuilder = new SplashAdConfigBuilderImpl();

    public ShowAdSplashAdApi(ShowAdApi showAdApi, SplashAd ad) {
        mSplashAd = ad;
        mShowAdApi = showAdApi;
        // The listener slot is claimed here, so a listener set later on the inner API's conf would
        // cut off every splash event.
        mShowAdApi.buildLoadAdConf().setListener(this);
    }

    @Override
    public void loadAd() {
        mShowAdApi.loadAd();
    }

    /**
     * The passed conf is ignored; the splash listener has to be set through buildLoadAdConf before
     * loading.
     */
    @Override
    public void loadAd(Ad.LoadAdConf loadAdConf) {
        loadAd();
    }

    @Override
    public boolean isReady() {
        return mShowAdApi.isReady();
    }

    @Override
    public void destroyAd() {
        mShowAdApi.destroyAd();
    }

    @Override
    public String getPlacementId() {
        return mShowAdApi.getPlacementId();
    }

    @Override
    public AdType getAdType() {
        return mShowAdApi.getAdType();
    }

    @Override
    public SplashAd.SplashAdConfigBuilder buildLoadAdConf() {
        return mSplashAdConfigBuilder;
    }

    /**
     * The ad is shown as soon as it loads. showAd may post its work to the UI thread, as
     * NativeStyleImpl does, so onDisplayed can arrive before the view is on screen.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        mShowAdApi.showAd();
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

    /**
     * The inner ad's close ends the splash; onReward is not overridden, so any reward callback is
     * dropped.
     */
    @Override
    public void onAdClose(Ad ad) {
        mSplashAdConfigBuilder.getSplashAdListenerSafety().ifPresent(listener -> listener.onDismissed(mSplashAd));
    }
}

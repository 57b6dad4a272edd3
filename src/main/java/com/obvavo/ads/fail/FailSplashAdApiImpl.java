package com.obvavo.ads.fail;

import android.app.Activity;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;
import com.obvavo.ads.SplashAd;
import com.obvavo.ads.api.SplashAdApi;
import com.obvavo.ads.impl.SplashAdConfigBuilderImpl;
import com.obvavo.core.tool.MapWrapper;

/**
 * The splash kind of FailAdApiImpl, reporting through the splash listener.
 */
public class FailSplashAdApiImpl implements SplashAdApi {
    private final FailAdApiImpl mFail;
    private final SplashAd mSplashAd;
    private final SplashAdConfigBuilderImpl mSplashAdConfigBuilder = new SplashAdConfigBuilderImpl();

    public FailSplashAdApiImpl(Activity activityContext, MapWrapper mapWrapper, SplashAd ad) {
        mFail = new FailAdApiImpl(activityContext, mapWrapper, ad);
        mSplashAd = ad;
    }

    @Override
    public void loadAd() {
        mSplashAdConfigBuilder.getSplashAdListenerSafety().ifPresent(listener -> listener.onError(mSplashAd, mFail.buildError()));
    }

    @Override
    public void loadAd(Ad.LoadAdConf loadAdConf) {
        loadAd();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void destroyAd() {
    }

    @Override
    public String getPlacementId() {
        return mFail.getPlacementId();
    }

    @Override
    public AdType getAdType() {
        return mFail.getAdType();
    }

    @Override
    public SplashAd.SplashAdConfigBuilder buildLoadAdConf() {
        return mSplashAdConfigBuilder;
    }
}

/*
 * Holds the shared life cycle of the OPPO full-SDK ad types, leaving each subclass only
 * createPlatformAd. loadAd and showAd hop to the UI thread with runOnUiThread, while destroyAd
 * runs on the caller's thread. The adapter is passed to every OPPO ad it creates as that ad's
 * listener. Each SDK callback is forwarded with mObvavoAd to the listener set through
 * buildLoadAdConf, with OPPO error codes first turned into an AdError by
 * OppoAdLoader.buildOppoAdapterError.
 */
package com.obvavo.oppoadapter.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.BaseAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.obvavo.ads.Ad;
import com.obvavo.ads.AdSafety;
import com.obvavo.ads.SelfRenderBase;
import com.obvavo.ads.impl.SelfRenderAdConfBuildImpl;
import com.obvavo.core.tool.MapWrapper;

/**
 * Adapts the OPPO ads that the caller loads, then shows: banner, interstitial, interstitial video
 * and reward video. Each load makes a new OPPO ad, which this adapter listens to; the ad is ready
 * from its load until it is shown.
 */
public abstract class OppoAdApiImpl<A extends Ad, P extends BaseAd> extends AdSafety<A, SelfRenderAdConfBuildImpl, P, IRewardVideoAdListener> implements IRewardVideoAdListener {

    public OppoAdApiImpl(Activity activityContext, MapWrapper paramsMap, A ad) {
        super(activityContext, paramsMap, ad, new SelfRenderAdConfBuildImpl());
    }

    protected abstract P createPlatformAd();

    public void loadAd() {
        mActivityContext.runOnUiThread(() -> {
            // Destroying first makes a reload drop the previous OPPO ad and its readiness before
            // the new one loads, so only one platform ad is held at a time.
            destroyAd();
            mPlatformAdSafety.set(createPlatformAd()).ifPresent(ad -> ad.loadAd());
        });
    }

    public boolean isReady() {
        return isReady;
    }

    public void showAd() {
        mActivityContext.runOnUiThread(() -> mPlatformAdSafety.ifPresent(ad -> {
            // Readiness is cleared before the SDK show, so once the posted task has run, isReady
            // is false even if the ad never displays; with no ad held, nothing happens at all.
            isReady = false;
            ad.showAd();
        }));
    }

    public void destroyAd() {
        isReady = false;
        mPlatformAdSafety.ifPresent(ad -> ad.destroyAd());
        // With the holder cleared, showAd does nothing until the next load creates an ad.
        mPlatformAdSafety.set(null);
    }

    public SelfRenderBase.SelfRenderAdConfBuilder buildLoadAdConf() {
        return mObvavoLoadAdConf;
    }

    @Override
    public void onAdReady() {
        // Readiness is set before the listener hears onAdLoaded, so a listener may call showAd
        // from inside that callback.
        isReady = true;
        mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onAdLoaded(mObvavoAd));
    }

    @Override
    public void onAdFailed(int code, String msg) {
        isReady = false;
        mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onError(mObvavoAd, OppoAdLoader.buildOppoAdapterError(code, msg)));
    }

    @Override
    public void onAdClick() {
        mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onAdClicked(mObvavoAd));
    }

    @Override
    public void onAdClose() {
        mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onAdClose(mObvavoAd));
    }

    // 奖励视频播放完成
    @Override
    public void onReward() {
        mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onReward(mObvavoAd));
    }
}

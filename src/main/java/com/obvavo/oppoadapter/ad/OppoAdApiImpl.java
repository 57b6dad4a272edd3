package com.obvavo.oppoadapter.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.BaseAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.obvavo.ads.Ad;
import com.obvavo.ads.AdSafety;
import com.obvavo.ads.AdType;
import com.obvavo.ads.SelfRenderBase;
import com.obvavo.ads.impl.SelfRenderAdConfBuildImpl;
import com.obvavo.core.tool.LogTool;
import com.obvavo.core.tool.MapWrapper;

/**
 * Adapts the OPPO ads that the caller loads, then shows: banner, interstitial, interstitial video
 * and reward video. Each load makes a new OPPO ad; the ad is ready from its load until it is
 * shown.
 */
public abstract class OppoAdApiImpl<A extends Ad, P extends BaseAd> extends AdSafety<A, SelfRenderAdConfBuildImpl, P, OppoAdApiImpl.OppoAdListener> {

    public OppoAdApiImpl(Activity activityContext, MapWrapper paramsMap, A ad) {
        super(activityContext, paramsMap, ad, new SelfRenderAdConfBuildImpl());
    }

    protected abstract P createPlatformAd(OppoAdListener listener);

    public void loadAd() {
        mActivityContext.runOnUiThread(() -> {
            destroyAd();
            mPlatformAdListenerSafety.set(new OppoAdListener(this));
            mPlatformAdSafety.set(createPlatformAd(mPlatformAdListenerSafety.get())).ifPresent(ad -> {
                ad.loadAd();
                LogTool.d(getClass().getSimpleName(), "start load oppo ad , placementId = " + getPlacementId());
            });
        });
    }

    public boolean isReady() {
        return isReady;
    }

    public void showAd() {
        mActivityContext.runOnUiThread(() -> mPlatformAdSafety.ifPresent(ad -> {
            isReady = false;
            ad.showAd();
        }));
    }

    public void destroyAd() {
        isReady = false;
        mPlatformAdSafety.ifPresent(ad -> ad.destroyAd());
        mPlatformAdSafety.set(null);
    }

    public String getPlacementId() {
        return mapWrapper.opt("ad_placement_id", "");
    }

    public AdType getAdType() {
        return mapWrapper.opt("adType", null);
    }

    public SelfRenderBase.SelfRenderAdConfBuilder buildLoadAdConf() {
        return mObvavoLoadAdConf;
    }

    protected static class OppoAdListener implements IRewardVideoAdListener {
        private final OppoAdApiImpl<?, ?> mAdImpl;

        OppoAdListener(OppoAdApiImpl<?, ?> adImpl) {
            this.mAdImpl = adImpl;
        }

        @Override
        public void onAdReady() {
            mAdImpl.isReady = true;
            mAdImpl.mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onAdLoaded(mAdImpl.mObvavoAd));
        }

        @Override
        public void onAdFailed(int code, String msg) {
            mAdImpl.isReady = false;
            mAdImpl.mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onError(mAdImpl.mObvavoAd, OppoAdLoader.buildOppoAdapterError(code, msg)));
        }

        @Override
        public void onAdClick() {
            mAdImpl.mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onAdClicked(mAdImpl.mObvavoAd));
        }

        @Override
        public void onAdClose() {
            mAdImpl.mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onAdClose(mAdImpl.mObvavoAd));
        }

        // 奖励视频播放完成
        @Override
        public void onReward() {
            mAdImpl.mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onReward(mAdImpl.mObvavoAd));
        }
    }
}

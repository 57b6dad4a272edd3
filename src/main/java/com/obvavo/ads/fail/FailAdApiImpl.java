package com.obvavo.ads.fail;

import android.app.Activity;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;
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
public class FailAdApiImpl implements BannerAdApi, InterstitialAdApi, FloatIconApi {
    private final MapWrapper mapWrapper;
    private final Ad mAd;
    private final SelfRenderAdConfBuildImpl mLoadAdConf = new SelfRenderAdConfBuildImpl();

    public FailAdApiImpl(Activity activityContext, MapWrapper mapWrapper, Ad ad) {
        this.mapWrapper = mapWrapper;
        this.mAd = ad;
    }

    private AdError buildError() {
        return new AdError("no ad implementation , adType = " + getAdType());
    }

    @Override
    public void loadAd() {
        mLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onError(mAd, buildError()));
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
    public String getPlacementId() {
        return mapWrapper.opt("ad_placement_id", "");
    }

    @Override
    public AdType getAdType() {
        return mapWrapper.opt("adType", null);
    }

    @Override
    public SelfRenderBase.SelfRenderAdConfBuilder buildLoadAdConf() {
        return mLoadAdConf;
    }
}

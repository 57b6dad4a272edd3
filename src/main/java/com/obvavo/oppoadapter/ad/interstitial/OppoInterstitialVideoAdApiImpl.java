/*
 * Interstitial video variant, served through the same InterstitialAdApi as plain interstitials.
 * Each load makes an OPPO InterstitialVideoAd for the placement, listened to by this adapter;
 * everything else is inherited from OppoAdApiImpl.
 */
package com.obvavo.oppoadapter.ad.interstitial;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.obvavo.ads.api.InterstitialAdApi;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.oppoadapter.ad.OppoAdApiImpl;

public class OppoInterstitialVideoAdApiImpl extends OppoAdApiImpl<com.obvavo.ads.InterstitialAd, InterstitialVideoAd> implements InterstitialAdApi {
    public OppoInterstitialVideoAdApiImpl(Activity activityContext, MapWrapper paramsMap, com.obvavo.ads.InterstitialAd ad) {
        super(activityContext, paramsMap, ad);
    }

    @Override
    protected InterstitialVideoAd createPlatformAd() {
        return new InterstitialVideoAd(mActivityContext, getPlacementId(), this);
    }
}

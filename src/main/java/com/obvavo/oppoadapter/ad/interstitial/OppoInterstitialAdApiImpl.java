/*
 * Interstitial variant of the OPPO adapter: each load makes an OPPO InterstitialAd for the
 * placement from getPlacementId, with this adapter as its listener; load, show, readiness and
 * callbacks all come from OppoAdApiImpl.
 */
package com.obvavo.oppoadapter.ad.interstitial;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.obvavo.ads.api.InterstitialAdApi;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.oppoadapter.ad.OppoAdApiImpl;

public class OppoInterstitialAdApiImpl extends OppoAdApiImpl<com.obvavo.ads.InterstitialAd, InterstitialAd> implements InterstitialAdApi {
    public OppoInterstitialAdApiImpl(Activity activityContext, MapWrapper paramsMap, com.obvavo.ads.InterstitialAd ad) {
        super(activityContext, paramsMap, ad);
    }

    @Override
    protected InterstitialAd createPlatformAd() {
        return new InterstitialAd(mActivityContext, getPlacementId(), this);
    }
}

/*
 * Binds FailAdApiImpl to an interstitial ad, so every load reports an error.
 */
package com.obvavo.ads.fail;

import android.app.Activity;

import com.obvavo.ads.InterstitialAd;
import com.obvavo.core.tool.MapWrapper;

public class FailIntersAdApiImpl extends FailAdApiImpl {
    public FailIntersAdApiImpl(Activity activityContext, MapWrapper mapWrapper, InterstitialAd ad) {
        super(activityContext, mapWrapper, ad);
    }
}

/*
 * A splash whose inner FailAdApiImpl fails every load; ShowAdSplashAdApi passes that error on to
 * the splash listener's onError.
 */
package com.obvavo.ads.fail;

import android.app.Activity;

import com.obvavo.ads.SplashAd;
import com.obvavo.ads.impl.ShowAdSplashAdApi;
import com.obvavo.core.tool.MapWrapper;

public class FailSplashAdApiImpl extends ShowAdSplashAdApi {
    public FailSplashAdApiImpl(Activity activityContext, MapWrapper mapWrapper, SplashAd ad) {
        super(new FailAdApiImpl(activityContext, mapWrapper, ad), ad);
    }
}

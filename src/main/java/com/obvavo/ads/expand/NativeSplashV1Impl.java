/*
 * A splash that wraps a dialog-placed NativeStyleImpl in ShowAdSplashAdApi, so the native ad is
 * shown full screen as soon as it loads.
 */
package com.obvavo.ads.expand;

import android.app.Activity;

import com.obvavo.ads.SplashAd;
import com.obvavo.ads.impl.ShowAdSplashAdApi;
import com.obvavo.core.tool.MapWrapper;

public class NativeSplashV1Impl extends ShowAdSplashAdApi {
    public NativeSplashV1Impl(Activity activityContext, MapWrapper paramsMap, SplashAd ad) {
        super(new NativeStyleImpl(activityContext, paramsMap, ad, NativeStyleImpl.DIALOG), ad);
    }
}

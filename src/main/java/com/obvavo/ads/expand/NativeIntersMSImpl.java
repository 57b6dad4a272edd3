/*
 * Shows an interstitial ad through NativeStyleImpl, inside a full-screen dialog that has no title
 * bar.
 */
package com.obvavo.ads.expand;

import android.app.Activity;

import com.obvavo.ads.InterstitialAd;
import com.obvavo.core.tool.MapWrapper;

public class NativeIntersMSImpl extends NativeStyleImpl {
    public NativeIntersMSImpl(Activity activityContext, MapWrapper paramsMap, InterstitialAd ad) {
        super(activityContext, paramsMap, ad, DIALOG);
    }
}

/*
 * Shows a banner ad through NativeStyleImpl, full width at the bottom of the Activity's content
 * view.
 */
package com.obvavo.ads.expand;

import android.app.Activity;

import com.obvavo.ads.BannerAd;
import com.obvavo.core.tool.MapWrapper;

public class NativeBannerV30Impl extends NativeStyleImpl {
    public NativeBannerV30Impl(Activity activityContext, MapWrapper paramsMap, BannerAd ad) {
        super(activityContext, paramsMap, ad, BOTTOM);
    }
}

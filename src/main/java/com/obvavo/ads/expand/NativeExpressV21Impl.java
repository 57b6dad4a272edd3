/*
 * Shows a native ad through NativeStyleImpl, full width at the bottom of the Activity's content
 * view.
 */
package com.obvavo.ads.expand;

import android.app.Activity;

import com.obvavo.ads.NativeAd;
import com.obvavo.core.tool.MapWrapper;

public class NativeExpressV21Impl extends NativeStyleImpl {
    public NativeExpressV21Impl(Activity activityContext, MapWrapper paramsMap, NativeAd ad) {
        super(activityContext, paramsMap, ad, BOTTOM);
    }
}

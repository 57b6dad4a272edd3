/*
 * Shows a float icon ad through NativeStyleImpl, in a 96 dp square box at the top end corner.
 */
package com.obvavo.ads.expand;

import android.app.Activity;

import com.obvavo.ads.FloatIconAd;
import com.obvavo.core.tool.MapWrapper;

public class NativeFloatV1Impl extends NativeStyleImpl {
    public NativeFloatV1Impl(Activity activityContext, MapWrapper paramsMap, FloatIconAd ad) {
        super(activityContext, paramsMap, ad, FLOAT);
    }
}

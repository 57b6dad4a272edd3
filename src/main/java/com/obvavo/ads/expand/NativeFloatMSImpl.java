/*
 * Shows a float icon ad through NativeStyleImpl, in a 96 dp square box at the top end corner.
 */
package com.obvavo.ads.expand;

import android.app.Activity;

import com.obvavo.ads.FloatIconAd;
import com.obvavo.core.tool.MapWrapper;

public class NativeFloatMSImpl extends NativeStyleImpl {
    public NativeFloatMSImpl(Activity activityContext, MapWrapper paramsMap, FloatIconAd ad) {
        super(activityContext, paramsMap, ad, FLOAT);
    }
}

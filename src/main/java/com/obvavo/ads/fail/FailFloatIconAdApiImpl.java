/*
 * Binds FailAdApiImpl to a float icon ad, so every load reports an error.
 */
package com.obvavo.ads.fail;

import android.app.Activity;

import com.obvavo.ads.FloatIconAd;
import com.obvavo.core.tool.MapWrapper;

public class FailFloatIconAdApiImpl extends FailAdApiImpl {
    public FailFloatIconAdApiImpl(Activity activityContext, MapWrapper mapWrapper, FloatIconAd ad) {
        super(activityContext, mapWrapper, ad);
    }
}

/*
 * Binds FailAdApiImpl to a banner ad, so every load reports an error.
 */
package com.obvavo.ads.fail;

import android.app.Activity;

import com.obvavo.ads.BannerAd;
import com.obvavo.core.tool.MapWrapper;

public class FailBannerAdApiImpl extends FailAdApiImpl {
    public FailBannerAdApiImpl(Activity activityContext, MapWrapper mapWrapper, BannerAd ad) {
        super(activityContext, mapWrapper, ad);
    }
}

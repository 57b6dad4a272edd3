/*
 * Banner variant of the OPPO adapter. Loading builds an OPPO BannerAd for the placement with this
 * adapter as its listener. Showing adds the banner's view to the Activity itself instead of asking
 * the SDK to show it.
 */
package com.obvavo.oppoadapter.ad.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.obvavo.ads.api.BannerAdApi;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.oppoadapter.ad.OppoAdApiImpl;

public class OppoBannerAdApiImpl extends OppoAdApiImpl<com.obvavo.ads.BannerAd, BannerAd> implements BannerAdApi {
    public OppoBannerAdApiImpl(Activity activityContext, MapWrapper paramsMap, com.obvavo.ads.BannerAd ad) {
        super(activityContext, paramsMap, ad);
    }

    @Override
    protected BannerAd createPlatformAd() {
        return new BannerAd(mActivityContext, getPlacementId(), this);
    }

    /**
     * Puts the OPPO banner view at the bottom of the Activity; destroyAd takes it away.
     */
    @Override
    public void showAd() {
        // map turns a missing ad or a null view into an empty holder, so nothing is added then,
        // and readiness is cleared only when a view is really added.
        mActivityContext.runOnUiThread(() -> mPlatformAdSafety.map(ad -> ad.getAdView()).ifPresent(view -> {
            isReady = false;
            ((ViewGroup) mActivityContext.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }));
    }
}

// Stand-in for the OPPO ad SDK (no registry serves it): only the members that the adapter calls.
// A served splash covers the Activity's content; its "close" button dismisses it.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd {
    private View adView;

    // Fetches at once.
    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        Log.d("SplashAd", "load posId = " + posId + " , fetchTimeout = " + params.fetchTimeout + " , title = " + params.title + " , desc = " + params.desc);
        MobAdManager.getInstance().load(posId, ads -> {
            adView = BaseAd.adView(activity, ads.get(0).getTitle(), listener::onAdClick, () -> {
                destroyAd();
                listener.onAdDismissed();
            });
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onAdShow(posId);
        }, listener::onAdFailed);
    }

    public void destroyAd() {
        if (adView != null && adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
    }
}

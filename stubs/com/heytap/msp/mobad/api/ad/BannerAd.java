// Stand-in for the OPPO ad SDK (no registry serves it): only the members that the adapter calls.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IAdListener;

public class BannerAd extends BaseAd {
    public BannerAd(Activity activity, String posId, IAdListener listener) {
        super(activity, posId, listener);
    }

    public View getAdView() {
        return adView;
    }
}

// Stand-in for the OPPO ad SDK (no registry serves it): only the members that the adapter calls.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IAdListener;

public class InterstitialVideoAd extends BaseAd {
    public InterstitialVideoAd(Activity activity, String posId, IAdListener listener) {
        super(activity, posId, listener);
    }
}

// Stand-in for the OPPO ad SDK (no registry serves it): only the members that the adapter calls.
// The listener of the banner, interstitial, interstitial video and reward video ads.
package com.heytap.msp.mobad.api.listener;

public interface IAdListener {
    void onAdReady();

    void onAdFailed(int code, String msg);

    void onAdClick();

    void onAdClose();
}

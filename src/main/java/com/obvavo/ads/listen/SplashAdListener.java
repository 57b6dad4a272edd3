package com.obvavo.ads.listen;

import com.obvavo.ads.Ad;
import com.obvavo.ads.core.AdError;

/**
 * Splash events; ShowAdSplashAdApi maps the shown-ad callbacks onto these.
 */
public interface SplashAdListener {
    void onError(Ad ad, AdError error);

    void onDisplayed(Ad ad);

    void onAdClicked(Ad ad);

    void onDismissed(Ad ad);
}

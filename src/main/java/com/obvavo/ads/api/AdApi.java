/*
 * The lifecycle every ad API shares: load, check readiness, destroy, plus its placement, type and
 * typed load conf.
 */
package com.obvavo.ads.api;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;

public interface AdApi<C extends Ad.LoadAdConf> {
    void loadAd();

    boolean isReady();

    void destroyAd();

    String getPlacementId();

    AdType getAdType();

    C buildLoadAdConf();
}

package com.obvavo.ads.api;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;

/**
 * What every ad implementation offers; C is the load conf through which the caller sets its
 * listener.
 */
public interface AdApi<C extends Ad.LoadAdConf> {
    void loadAd();

    boolean isReady();

    void destroyAd();

    String getPlacementId();

    AdType getAdType();

    C buildLoadAdConf();
}

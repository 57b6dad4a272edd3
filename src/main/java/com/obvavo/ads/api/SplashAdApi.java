/*
 * A splash ad API that can also be loaded with a conf passed in.
 */
package com.obvavo.ads.api;

import com.obvavo.ads.Ad;
import com.obvavo.ads.SplashAd;

public interface SplashAdApi extends AdApi<SplashAd.SplashAdConfigBuilder> {
    void loadAd(Ad.LoadAdConf loadAdConf);
}

/*
 * A splash ad and its load conf, which only takes a SplashAdListener.
 */
package com.obvavo.ads;

import com.obvavo.ads.listen.SplashAdListener;

public class SplashAd extends Ad {
    public interface SplashAdConfigBuilder extends LoadAdConf {
        SplashAdConfigBuilder setSplashAdListener(SplashAdListener listener);
    }
}

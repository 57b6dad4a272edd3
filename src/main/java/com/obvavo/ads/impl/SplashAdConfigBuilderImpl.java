/*
 * A splash load conf that holds one SplashAdListener; the setter stores it and returns this, and
 * ShowAdSplashAdApi reads the live holder at each event.
 */
package com.obvavo.ads.impl;

import com.obvavo.ads.SplashAd;
import com.obvavo.ads.listen.SplashAdListener;
import com.obvavo.core.tool.ObjEmptySafety;

public class SplashAdConfigBuilderImpl implements SplashAd.SplashAdConfigBuilder {
    private final ObjEmptySafety<SplashAdListener> mSplashAdListenerSafety = ObjEmptySafety.createEmpty();

    public ObjEmptySafety<SplashAdListener> getSplashAdListenerSafety() {
        return mSplashAdListenerSafety;
    }

    @Override
    public SplashAd.SplashAdConfigBuilder setSplashAdListener(SplashAdListener listener) {
        mSplashAdListenerSafety.set(listener);
        return this;
    }
}

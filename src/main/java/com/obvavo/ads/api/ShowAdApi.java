/*
 * Adds showAd to the shared lifecycle; the implementations here do nothing when they are not
 * ready.
 */
package com.obvavo.ads.api;

import com.obvavo.ads.SelfRenderBase;

/**
 * The ad kinds that the caller shows once loaded; their listener is the self-render one.
 */
public interface ShowAdApi extends AdApi<SelfRenderBase.SelfRenderAdConfBuilder> {
    void showAd();
}

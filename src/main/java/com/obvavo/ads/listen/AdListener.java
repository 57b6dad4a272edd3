/*
 * The set of callbacks shared by the self-render ad and the shown ad kinds. Loaded, error, click
 * and close must be implemented, while reward has an empty default.
 */
package com.obvavo.ads.listen;

import com.obvavo.ads.Ad;
import com.obvavo.ads.core.AdError;

/**
 * The listener of the self-render ad and of every ad kind that the caller shows.
 */
public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdClicked(Ad ad);

    void onAdClose(Ad ad);

    /**
     * Only a reward video calls this, once its video has completed.
     */
    default void onReward(Ad ad) {
    }
}

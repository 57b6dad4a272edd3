/*
 * Marks an ad as an interstitial; it has no state beyond Ad.
 */
package com.obvavo.ads;

public class InterstitialAd extends Ad {
}

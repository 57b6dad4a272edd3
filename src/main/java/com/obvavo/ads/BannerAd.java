/*
 * Marks an ad as a banner; it has no state beyond Ad.
 */
package com.obvavo.ads;

public class BannerAd extends Ad {
}

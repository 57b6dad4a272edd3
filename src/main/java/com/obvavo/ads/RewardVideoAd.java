/*
 * Marks an ad as a reward video; it has no state beyond Ad.
 */
package com.obvavo.ads;

public class RewardVideoAd extends Ad {
}

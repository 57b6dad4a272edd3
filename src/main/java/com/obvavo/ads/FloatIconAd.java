/*
 * Marks an ad as a float icon; it has no state beyond Ad.
 */
package com.obvavo.ads;

public class FloatIconAd extends Ad {
}

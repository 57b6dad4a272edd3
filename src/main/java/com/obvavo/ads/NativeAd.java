/*
 * Marks an ad as a native ad; it has no state beyond Ad.
 */
package com.obvavo.ads;

public class NativeAd extends Ad {
}

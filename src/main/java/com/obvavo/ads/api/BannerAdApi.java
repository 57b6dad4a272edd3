/*
 * A banner ad API, shown by the caller once it is ready.
 */
package com.obvavo.ads.api;

public interface BannerAdApi extends ShowAdApi {
}

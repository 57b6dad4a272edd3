/*
 * Enumerates the style ids a placement can name: V-numbered styles plus MULTI_STYLE.
 */
package com.obvavo.ads;

public enum AdStyle {
    V1, V2, V3, V4,
    V10, V11, V12, V13, V15,
    MULTI_STYLE,
    V20, V21, V30, V40
}

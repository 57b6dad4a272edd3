package com.obvavo.ads;

/**
 * Native ad styles. Loaders may pick by ordinal, so the order is fixed: new styles go last.
 */
public enum AdStyle {
    V1, V2, V3, V4,
    V10, V11, V12, V13, V14, V15,
    MULTI_STYLE,
    V20, V21, V30, V40
}

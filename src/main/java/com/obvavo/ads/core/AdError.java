/*
 * An error that carries only a message; two shared instances cover unknown and network failures.
 */
package com.obvavo.ads.core;

public class AdError {
    public static final AdError UNKNOWN_ERROR = new AdError("unknown error");
    public static final AdError NETWORK_ERROR = new AdError("network error");

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

package com.obvavo.ads;

/**
 * The ad object that a caller hands to an implementation and gets back in its listener.
 */
public class Ad {
    public interface LoadAdConf {
    }
}

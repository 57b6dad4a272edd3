/*
 * The base type of every ad kind, and the home of the marker for load confs.
 */
package com.obvavo.ads;

public class Ad {
    public interface LoadAdConf {
    }
}

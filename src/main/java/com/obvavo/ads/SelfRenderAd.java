/*
 * The platform-side ad object that NativeStyleImpl creates for each self-render API.
 */
package com.obvavo.ads;

public class SelfRenderAd extends Ad {
}

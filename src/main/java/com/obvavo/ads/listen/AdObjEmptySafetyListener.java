/*
 * A base for listeners that pair a weakly held ad implementation with the caller's listener
 * holder. Subclasses must check the reference for null before using it, since the implementation
 * may already have been collected.
 */
package com.obvavo.ads.listen;

import com.obvavo.core.tool.ObjEmptySafety;

import java.lang.ref.WeakReference;

// Holds the ad implementation weakly, so that a released one isn't kept alive.
public class AdObjEmptySafetyListener<I, L> {
    protected final WeakReference<I> adImplReference;
    protected final ObjEmptySafety<L> adListenerObjEmptySafety;

    public AdObjEmptySafetyListener(I adImpl, ObjEmptySafety<L> adListenerObjEmptySafety) {
        this.adImplReference = new WeakReference<>(adImpl);
        this.adListenerObjEmptySafety = adListenerObjEmptySafety;
    }
}

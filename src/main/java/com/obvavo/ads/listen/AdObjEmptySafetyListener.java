package com.obvavo.ads.listen;

import com.obvavo.core.tool.ObjEmptySafety;

import java.lang.ref.WeakReference;

/**
 * A platform listener that holds its ad implementation weakly, so that it doesn't keep a released
 * implementation alive, and the caller's listener through its safety.
 */
public class AdObjEmptySafetyListener<I, L> {
    protected final WeakReference<I> adImplReference;
    protected final ObjEmptySafety<L> adListenerObjEmptySafety;

    public AdObjEmptySafetyListener(I adImpl, ObjEmptySafety<L> adListenerObjEmptySafety) {
        this.adImplReference = new WeakReference<>(adImpl);
        this.adListenerObjEmptySafety = adListenerObjEmptySafety;
    }
}

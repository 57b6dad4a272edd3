/*
 * Holds the caller's AdListener and MediaVideoListener in empty-safe holders; each setter writes
 * into its holder and returns this for chaining. The ad APIs shown here read the AdListener holder
 * each time they report, so a listener that is set later takes over from the next callback onward.
 */
package com.obvavo.ads.impl;

import com.obvavo.ads.SelfRenderBase;
import com.obvavo.ads.listen.AdListener;
import com.obvavo.ads.listen.MediaVideoListener;
import com.obvavo.core.tool.ObjEmptySafety;

/**
 * The load conf of the self-render ad, which the other ad kinds shown by the caller share.
 */
public class SelfRenderAdConfBuildImpl implements SelfRenderBase.SelfRenderAdConfBuilder {
    private final ObjEmptySafety<AdListener> mListenerSafety = ObjEmptySafety.createEmpty();
    private final ObjEmptySafety<MediaVideoListener> mMediaVideoListenerSafety = ObjEmptySafety.createEmpty();

    /**
     * Returns the holder field itself rather than a copy, so readers see later setListener calls.
     */
    public ObjEmptySafety<AdListener> getListenerSafety() {
        return mListenerSafety;
    }

    /**
     * Like the listener holder above, this returns the live field itself.
     */
    public ObjEmptySafety<MediaVideoListener> getMediaVideoListenerSafety() {
        return mMediaVideoListenerSafety;
    }

    @Override
    public SelfRenderBase.SelfRenderAdConfBuilder setListener(AdListener listener) {
        mListenerSafety.set(listener);
        return this;
    }

    @Override
    public SelfRenderBase.SelfRenderAdConfBuilder setMediaVideoListener(MediaVideoListener listener) {
        mMediaVideoListenerSafety.set(listener);
        return this;
    }
}

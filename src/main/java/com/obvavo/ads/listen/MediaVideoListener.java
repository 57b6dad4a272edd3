package com.obvavo.ads.listen;

import com.obvavo.ads.Ad;
import com.obvavo.ads.core.AdError;

/**
 * Callbacks for a media video's start, its completion and a play error.
 */
public interface MediaVideoListener {
    void onPlayStart(Ad ad);

    void onPlayCompletion(Ad ad);

    void onPlayError(AdError error);
}

// Stand-in for the OPPO ad SDK (no registry serves it): only the members that the adapter calls.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;

public class NativeAdvanceAd {
    private final String posId;
    private INativeAdvanceLoadListener listener;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.getInstance().load(posId, ads -> {
            if (listener != null) listener.onAdSuccess(ads);
        }, (code, msg) -> {
            if (listener != null) listener.onAdFailed(code, msg);
        });
    }

    public void destroyAd() {
        listener = null;
    }
}

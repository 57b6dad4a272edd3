// Stand-in for the OPPO ad SDK (no registry serves it): only the members that the adapter calls.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;

public class RewardVideoAd extends BaseAd {
    public RewardVideoAd(Activity activity, String posId, IRewardVideoAdListener listener) {
        super(activity, posId, listener);
    }

    // The reward comes when the video completes while the ad is still shown.
    @Override
    public void showAd() {
        super.showAd();
        MobAdManager.post(() -> {
            if (isShowing()) ((IRewardVideoAdListener) listener).onReward();
        }, INativeAdvanceData.VIDEO_MILLIS);
    }
}

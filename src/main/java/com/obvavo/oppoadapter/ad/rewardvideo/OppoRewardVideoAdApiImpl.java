/*
 * Reward video variant: each load makes an OPPO RewardVideoAd for the placement with this adapter
 * as its listener, so the SDK's reward callback reaches the obvavo listener through the inherited
 * onReward.
 */
package com.obvavo.oppoadapter.ad.rewardvideo;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.obvavo.ads.api.RewardVideoAdApi;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.oppoadapter.ad.OppoAdApiImpl;

public class OppoRewardVideoAdApiImpl extends OppoAdApiImpl<com.obvavo.ads.RewardVideoAd, RewardVideoAd> implements RewardVideoAdApi {
    public OppoRewardVideoAdApiImpl(Activity activityContext, MapWrapper paramsMap, com.obvavo.ads.RewardVideoAd ad) {
        super(activityContext, paramsMap, ad);
    }

    @Override
    protected RewardVideoAd createPlatformAd() {
        return new RewardVideoAd(mActivityContext, getPlacementId(), this);
    }
}

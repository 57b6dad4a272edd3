// Stand-in for the OPPO ad SDK (no registry serves it): only the members that the adapter calls.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener extends IAdListener {
    void onReward();
}

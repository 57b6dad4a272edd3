/*
 * Adapts the OPPO mobile ad SDK's splash ad to the SplashAdApi interface. loadAd builds SDK
 * parameters from the MapWrapper and creates the SDK SplashAd with an inner listener. That
 * listener forwards show, failure, click and dismiss events to the SplashAdListener held by the
 * config builder, each time passing the wrapping com.obvavo.ads.SplashAd. isReady becomes true
 * only when the SDK reports a show, and destroyAd clears it; the dismiss callback also calls
 * destroyAd. Both loading and SDK destruction are posted to the UI thread of the Activity given to
 * the constructor.
 */
package com.obvavo.oppoadapter.ad.splash;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.obvavo.ads.Ad;
import com.obvavo.ads.AdType;
import com.obvavo.ads.api.SplashAdApi;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.impl.SplashAdConfigBuilderImpl;
import com.obvavo.ads.listen.AdObjEmptySafetyListener;
import com.obvavo.ads.listen.SplashAdListener;
import com.obvavo.core.R;
import com.obvavo.core.tool.Enhance;
import com.obvavo.core.tool.ObvavoPreferences;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.core.tool.ObjEmptySafety;
import com.obvavo.core.tool.ThreadTool;
import com.obvavo.oppoadapter.ad.OppoAdLoader;

public class OppoSplashAdApiImpl implements SplashAdApi {

    private Activity activityContext;
    private MapWrapper mapWrapper;

    /**
     * Acts as the default load config for the no-argument loadAd, and is where both the first-load
     * error and the inner listener read the app listener from.
     */
    private SplashAdConfigBuilderImpl mSplashAdConfigBuilder = new SplashAdConfigBuilderImpl();
    private com.obvavo.ads.SplashAd mSplashAd;
    /**
     * Set only by the SDK show callback and reset by destroyAd, so it is false between a finished
     * fetch and the actual display.
     */
    private boolean isReady = false;

    /**
     * Holds the SDK ad from the latest load, so destroyAd acts on that one; each loadAd replaces
     * it.
     */
    private final ObjEmptySafety<SplashAd> mOppoSplashAdSafety = ObjEmptySafety.createEmpty();
    private final ObjEmptySafety<OppoSplashAdListener> mOppoSplashAdListenerSafety = ObjEmptySafety.createEmpty();

    /**
     * Stores the placement id under "ad_placement_id", the key getPlacementId reads.
     */
    public OppoSplashAdApiImpl(Activity context, String posId, com.obvavo.ads.SplashAd splashAd) {
        this(context, MapWrapper.create().put("ad_placement_id", posId), splashAd);
    }

    public OppoSplashAdApiImpl(Activity context, MapWrapper mapWrapper, com.obvavo.ads.SplashAd splashAd) {
        this.activityContext = context;
        this.mapWrapper = mapWrapper;
        mSplashAd = splashAd;
    }

    @Override
    public void loadAd() {
        loadAd(mSplashAdConfigBuilder);
    }

    @Override
    public void loadAd(Ad.LoadAdConf loadAdConf) {
        // The whole load, including the preference check, runs on the Activity's UI thread, so
        // calls made from other threads are queued there.
        activityContext.runOnUiThread(() -> {
            // The first load is blocked and reported as an error; later loads are allowed
            if (!ObvavoPreferences.getInstance().find("allow_show_splash", false)) {
                // The flag is committed before the error is reported, so the next call skips this
                // branch even when no listener is set.
                ObvavoPreferences.getInstance().putAndCommit("allow_show_splash", true);
                mSplashAdConfigBuilder.getSplashAdListenerSafety().ifPresent(listener -> {
                    AdError error = OppoAdLoader.buildOppoAdapterError(-1, "block");
                    listener.onError(mSplashAd, error);
                });
                return;
            }

            // When the map lacks these keys, the fetch timeout defaults to 3000, the title to the
            // sdk_name string and the description to empty.
            SplashAdParams splashAdParams = new SplashAdParams.Builder()
                    .setFetchTimeout(mapWrapper.opt("ad_time_out_key", 3000).intValue())
                    .setTitle(mapWrapper.opt("splash_ad_title_key", activityContext.getString(R.string.sdk_name)))
                    .setDesc(mapWrapper.opt("splash_ad_desc_key", ""))
                    .setShowPreLoadPage(false)
                    .build();

            // A new listener is made for each load and handed to the SDK SplashAd constructor
            // below, so that load's events go through it.
            mOppoSplashAdListenerSafety.set(new OppoSplashAdApiImpl.OppoSplashAdListener(this));
            mOppoSplashAdSafety.set(new SplashAd(activityContext, getPlacementId(), mOppoSplashAdListenerSafety.get(), splashAdParams))
                    .ifPresent(ad -> {
                        // Destroy the splash ad after 10 seconds
                        ThreadTool.executeOnUiThreadDelay(() -> {
                            // The ad may already have been destroyed through onAdDismissed;
                            // tryCatchRun keeps any exception from this second destroy inside the
                            // delayed task.
                            Enhance.tryCatchRun(() -> ad.destroyAd());
                        }, 10000L);
                    });
        });
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

    @Override
    public void destroyAd() {
        // Cleared at once on the calling thread while the SDK destroy is queued; if no load has
        // created an ad yet, the queued step does nothing.
        isReady = false;
        activityContext.runOnUiThread(() -> {
            mOppoSplashAdSafety.ifPresent(ad -> ad.destroyAd());
        });
    }

    @Override
    public String getPlacementId() {
        // Empty string when no placement id was supplied.
        return mapWrapper.opt("ad_placement_id", "");
    }

    @Override
    public AdType getAdType() {
        // null when the map has no "adType" entry.
        return mapWrapper.opt("adType", null);
    }

    @Override
    public com.obvavo.ads.SplashAd.SplashAdConfigBuilder buildLoadAdConf() {
        return mSplashAdConfigBuilder;
    }

    /**
     * Each callback returns early when adImplReference yields null, so events arriving without an
     * adapter are dropped, and listener calls are skipped when the builder holds no listener.
     */
    private static class OppoSplashAdListener extends AdObjEmptySafetyListener<OppoSplashAdApiImpl, SplashAdListener> implements ISplashAdListener {

        public OppoSplashAdListener(OppoSplashAdApiImpl adImpl) {
            super(adImpl, adImpl.mSplashAdConfigBuilder.getSplashAdListenerSafety());
        }

        @Override
        public void onAdShow(String s) {
            if (adImplReference.get() == null) return;
            adImplReference.get().isReady = true;

            adListenerObjEmptySafety.ifPresent(listener -> {
                listener.onDisplayed(adImplReference.get().mSplashAd);
            });
        }

        @Override
        public void onAdShow() {
            // 开屏无需此回调，改为onAdShow(String s)中的回调
        }

        @Override
        public void onAdFailed(int code, String msg) {
            // The SDK's code and message are wrapped in an adapter AdError before reaching the app
            // listener.
            if (adImplReference.get() == null) return;

            adListenerObjEmptySafety.ifPresent(listener -> {
                AdError error = OppoAdLoader.buildOppoAdapterError(code, msg);
                listener.onError(adImplReference.get().mSplashAd, error);
            });
        }

        /**
         * Only the coded onAdFailed variant reaches the app listener; this one has no effect.
         */
        @Override
        public void onAdFailed(String msg) {
        }

        @Override
        public void onAdClick() {
            if (adImplReference.get() == null) return;

            adListenerObjEmptySafety.ifPresent(listener -> {
                listener.onAdClicked(adImplReference.get().mSplashAd);
            });
        }

        @Override
        public void onAdDismissed() {
            if (adImplReference.get() == null) return;

            // Destroying first means isReady is already false when onDismissed runs.
            adImplReference.get().destroyAd();

            adListenerObjEmptySafety.ifPresent(listener -> {
                listener.onDismissed(adImplReference.get().mSplashAd);
            });
        }

    }

}

/*
 * Turns the platform's self-render data into a shown ad for the banner, interstitial, native and
 * float kinds. loadAd creates a platform self-render API through the static loader once, registers
 * this object as that API's listener, and loads. Platform callbacks come back to this object and
 * are sent on to the caller's listener with the caller's own ad object. showAd inflates one
 * layout, fills in its texts and places it by gravity, either in a full-screen dialog or in the
 * Activity's content view. Only one shown view is kept, so every show and every close first
 * removes the previous one, and all view work is posted to the UI thread.
 */
package com.obvavo.ads.expand;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvavo.ads.Ad;
import com.obvavo.ads.AdSafety;
import com.obvavo.ads.MediaView;
import com.obvavo.ads.R;
import com.obvavo.ads.SelfRenderAd;
import com.obvavo.ads.SelfRenderAdContainer;
import com.obvavo.ads.SelfRenderBase;
import com.obvavo.ads.api.BannerAdApi;
import com.obvavo.ads.api.FloatIconApi;
import com.obvavo.ads.api.InterstitialAdApi;
import com.obvavo.ads.api.NativeAdApi;
import com.obvavo.ads.api.SelfRenderAdApi;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.core.AdLoader;
import com.obvavo.ads.impl.SelfRenderAdConfBuildImpl;
import com.obvavo.ads.listen.AdListener;
import com.obvavo.core.tool.MapWrapper;

import java.util.Arrays;

/**
 * Renders a native ad of any style from the self-render data that the registered loader loads with
 * the same config. The styles of one family differ in nothing this code knows, so a style class
 * only passes on its ad and where the ad goes.
 */
public class NativeStyleImpl extends AdSafety<Ad, SelfRenderAdConfBuildImpl, SelfRenderAdApi, AdListener> implements BannerAdApi, InterstitialAdApi, NativeAdApi, FloatIconApi, AdListener {
    /**
     * The loader whose self-render ads the styles show; the start registers it.
     */
    public static AdLoader sAdLoader;
    /**
     * This value is in dp, and showAd scales it by display density: at density 2.0 the float box
     * is 192 × 192 px.
     */
    private static final int FLOAT_BOX_DP = 96;
    // Where the ad goes: the bottom of the Activity, a full-screen dialog, or a small box at a top
    // corner.
    protected static final int BOTTOM = Gravity.BOTTOM, DIALOG = Gravity.FILL, FLOAT = Gravity.TOP | Gravity.END;

    /**
     * One of BOTTOM, DIALOG or FLOAT, fixed per instance. showAd only compares it with DIALOG and
     * FLOAT, so any other value is placed full width, like BOTTOM, with that value as the layout
     * gravity.
     */
    private final int mGravity;
    /**
     * The inflated container while it is shown, whether in the dialog or in the content view; hide
     * detaches it through its parent.
     */
    private View mShownView;
    /**
     * Non-null only while a DIALOG-placed ad is on screen.
     */
    private Dialog mDialog;

    /**
     * Each instance gets a fresh load conf of its own, so the listener the caller sets through
     * buildLoadAdConf belongs to this ad alone.
     */
    public NativeStyleImpl(Activity activityContext, MapWrapper paramsMap, Ad ad, int gravity) {
        super(activityContext, paramsMap, ad, new SelfRenderAdConfBuildImpl());
        mGravity = gravity;
    }

    /**
     * Data that is still valid is reported loaded again; otherwise the self-render ad loads anew.
     */
    @Override
    public void loadAd() {
        // Both loadAd and showAd run their work on the UI thread, so the readiness checks and the
        // creation of the platform API are serialized with showing.
        mActivityContext.runOnUiThread(() -> {
            if (isReady()) {
                // No new request is made here: data that is still valid is announced again, so a
                // second loadAd after a load gives a second onAdLoaded.
                onAdLoaded(mObvavoAd);
                return;
            }
            // The platform API is created on the first load only and then reused. sAdLoader must
            // be set before that first load, or the call on it throws a NullPointerException. The
            // new SelfRenderAd stays inside the platform; callers only ever see mObvavoAd.
            mPlatformAdSafety
                    .ifNotPresent(safety -> safety.set(sAdLoader.createSelfRenderAdApi(mActivityContext, mapWrapper, new SelfRenderAd())))
                    .ifPresent(selfRenderAdApi -> {
                        // Registering this object before loading routes the platform's callbacks
                        // into the AdListener methods below.
                        selfRenderAdApi.buildLoadAdConf().setListener(this);
                        selfRenderAdApi.loadAd();
                    });
        });
    }

    /**
     * False before the first loadAd, because no platform API is held yet; after that, the platform
     * API's own readiness is returned.
     */
    @Override
    public boolean isReady() {
        return mPlatformAdSafety.map(SelfRenderAdApi::isReady).orElse(false);
    }

    /**
     * When not ready, this does nothing and tells no listener.
     */
    @Override
    public void showAd() {
        mActivityContext.runOnUiThread(() -> {
            if (!isReady()) {
                return;
            }
            // This relies on the readiness check above for the platform API being held.
            SelfRenderBase.SelfRenderData data = mPlatformAdSafety.get().getSelfRenderData().get();
            // Any earlier view or dialog is removed first, so repeated showAd calls leave exactly
            // one ad on screen.
            hide();
            // The layout is inflated with no parent, so it gets its layout params from wherever it
            // is added below; its root must be a SelfRenderAdContainer, or the cast throws.
            SelfRenderAdContainer container = (SelfRenderAdContainer) LayoutInflater.from(mActivityContext).inflate(R.layout.obvavo_native_ad, null);
            TextView title = container.findViewById(R.id.native_title);
            TextView desc = container.findViewById(R.id.native_desc);
            TextView button = container.findViewById(R.id.native_button);
            MediaView media = container.findViewById(R.id.native_media);
            title.setText(data.getAdTitle());
            desc.setText(data.getAdDesc());
            button.setText(data.getCtaText());
            if (mGravity == DIALOG) {
                mDialog = new Dialog(mActivityContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                mDialog.setContentView(container);
                mDialog.show();
            } else {
                // Non-dialog ads go into the content view. FLOAT gets a square box, and any other
                // gravity gets full width with the height of its content; for example, FLOAT at
                // density 3.0 gives 288 × 288 px at the top end corner.
                int box = (int) (FLOAT_BOX_DP * mActivityContext.getResources().getDisplayMetrics().density);
                boolean floating = mGravity == FLOAT;
                ((ViewGroup) mActivityContext.findViewById(android.R.id.content)).addView(container, new FrameLayout.LayoutParams(
                        floating ? box : ViewGroup.LayoutParams.MATCH_PARENT, floating ? box : ViewGroup.LayoutParams.WRAP_CONTENT, mGravity));
            }
            mShownView = container;
            // The container is registered only after it is attached. The logo view goes into the
            // hots slot, and the title, description, button and media become the clickable views.
            data.registerAdContainer(mActivityContext, container, container.findViewById(R.id.native_icon), media,
                    container.findViewById(R.id.native_logo), container.findViewById(R.id.native_close), Arrays.asList(title, desc, button, media));
        });
    }

    /**
     * Calling this twice is harmless. It dismisses any dialog, detaches the shown view if it still
     * has a parent, and forgets both, so it can run before every show, on close and on destroy.
     */
    private void hide() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mShownView != null && mShownView.getParent() != null) {
            ((ViewGroup) mShownView.getParent()).removeView(mShownView);
        }
        mShownView = null;
    }

    /**
     * Hides the ad first, then destroys the platform API. The holder keeps that API, so a later
     * loadAd reuses it rather than creating another.
     */
    @Override
    public void destroyAd() {
        hide();
        mPlatformAdSafety.ifPresent(SelfRenderAdApi::destroyAd);
    }

    /**
     * The caller sets its AdListener on this conf. The callbacks below look the listener up at the
     * moment they fire, so a listener set after loadAd still receives the result.
     */
    @Override
    public SelfRenderBase.SelfRenderAdConfBuilder buildLoadAdConf() {
        return mObvavoLoadAdConf;
    }

    /**
     * This and the three callbacks below forward to the caller's listener, when one is set,
     * passing mObvavoAd in place of the platform's ad.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onAdLoaded(mObvavoAd));
    }

    @Override
    public void onError(Ad ad, AdError error) {
        mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onError(mObvavoAd, error));
    }

    @Override
    public void onAdClicked(Ad ad) {
        mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onAdClicked(mObvavoAd));
    }

    @Override
    public void onAdClose(Ad ad) {
        // The view is removed before the caller is told, so the listener finds the ad already
        // gone.
        hide();
        mObvavoLoadAdConf.getListenerSafety().ifPresent(listener -> listener.onAdClose(mObvavoAd));
    }
}

// Stand-in for the OPPO ad SDK (no registry serves it): only the members that the adapter calls.
// The stand-in's own base of the banner, interstitial, interstitial video and reward video ads: a
// served ad shows its title, a click on it reports onAdClick, its "close" button onAdClose.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IAdListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;

public abstract class BaseAd {
    protected final Activity activity;
    protected final String posId;
    protected final IAdListener listener;
    protected INativeAdvanceData data;
    protected View adView;
    private Dialog dialog;

    BaseAd(Activity activity, String posId, IAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.getInstance().load(posId, ads -> {
            data = ads.get(0);
            adView = adView(activity, data.getTitle(), listener::onAdClick, () -> {
                destroyAd();
                listener.onAdClose();
            });
            listener.onAdReady();
        }, listener::onAdFailed);
    }

    public void showAd() {
        dialog = new Dialog(activity);
        dialog.setContentView(adView);
        dialog.show();
    }

    public void destroyAd() {
        if (dialog != null) dialog.dismiss();
        if (adView != null && adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
    }

    boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    static View adView(Activity activity, String title, Runnable onClick, Runnable onClose) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setTag("ad");
        TextView text = new TextView(activity);
        text.setText(title);
        layout.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button close = new Button(activity);
        close.setText("Close");
        close.setTag("close");
        layout.addView(close);
        layout.setOnClickListener(v -> onClick.run());
        close.setOnClickListener(v -> onClose.run());
        return layout;
    }
}

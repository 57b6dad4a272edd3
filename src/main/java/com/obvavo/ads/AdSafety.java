/*
 * A common base for an ad implementation. It keeps the Activity, the placement's config map, the
 * caller's ad object, that ad's load conf, and holders for the platform's ad and listener. The
 * placement id and the ad type are read from the config map, and showImage loads a picture off the
 * UI thread.
 */
package com.obvavo.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.obvavo.core.tool.LogTool;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.core.tool.ObjEmptySafety;

import java.io.InputStream;
import java.net.URL;

public abstract class AdSafety<A, C, P, L> {
    protected final Activity mActivityContext;
    protected final MapWrapper mapWrapper;
    /**
     * The caller's ad object, which subclasses pass to listeners in place of any platform ad.
     */
    protected final A mObvavoAd;
    protected final C mObvavoLoadAdConf;
    protected final ObjEmptySafety<P> mPlatformAdSafety = ObjEmptySafety.createEmpty();
    protected final ObjEmptySafety<L> mPlatformAdListenerSafety = ObjEmptySafety.createEmpty();
    protected boolean isReady = false;

    public AdSafety(Activity activityContext, MapWrapper mapWrapper, A obvavoAd, C loadAdConf) {
        this.mActivityContext = activityContext;
        this.mapWrapper = mapWrapper;
        this.mObvavoAd = obvavoAd;
        this.mObvavoLoadAdConf = loadAdConf;
    }

    public String getPlacementId() {
        return mapWrapper.opt("ad_placement_id", "");
    }

    public AdType getAdType() {
        // Passes null as the default to opt, so callers must allow a null type.
        return mapWrapper.opt("adType", null);
    }

    /**
     * Downloads and decodes on a new thread, then sets the bitmap on the UI thread, because views
     * may only be touched there; an exception is only logged and leaves the view as it was.
     */
    public void showImage(String url, ImageView imageView) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                mActivityContext.runOnUiThread(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception e) {
                LogTool.d(AdSafety.class.getSimpleName(), "show image failed , url = " + url + " , " + e);
            }
        }).start();
    }
}

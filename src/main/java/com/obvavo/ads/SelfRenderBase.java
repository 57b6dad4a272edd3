/*
 * Contracts for self-render ads: the loaded data that the caller fills into its own views, and the
 * load conf that carries that ad's listeners.
 */
package com.obvavo.ads;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obvavo.ads.listen.AdListener;
import com.obvavo.ads.listen.MediaVideoListener;

import java.util.List;

public interface SelfRenderBase {
    /**
     * One loaded ad's data, usable until isInvalid(); then its getters give null.
     */
    interface SelfRenderData {
        boolean isInvalid();

        /**
         * NativeStyleImpl calls this after the container is attached. It passes the icon, the
         * media and the logo as the three MediaView slots, the close view, and the title,
         * description, CTA and media as the clickable views.
         */
        void registerAdContainer(Context context, SelfRenderAdContainer selfRenderAdContainer, MediaView icon, MediaView media, MediaView hots, View closeBtn, List<View> clickableViews);

        String getAdTitle();

        String getAdDesc();

        String getCtaText();

        Object getImage();

        void release();

        SelfRenderData setCtaButton(Button button);

        SelfRenderData setDescTextView(TextView tv);

        SelfRenderData setTitleTextView(TextView tv);
    }

    /**
     * This conf only carries listeners, and each setter returns a builder so the calls can be
     * chained.
     */
    interface SelfRenderAdConfBuilder extends Ad.LoadAdConf {
        SelfRenderAdConfBuilder setListener(AdListener listener);

        SelfRenderAdConfBuilder setMediaVideoListener(MediaVideoListener listener);
    }
}

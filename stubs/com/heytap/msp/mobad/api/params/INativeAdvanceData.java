// Stand-in for the OPPO ad SDK (no registry serves it): only the members that the adapter calls.
// Here a class: an ad that a test or a run serves through MobAdManager.serve. Its video plays for
// VIDEO_MILLIS on the main looper.
package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceMediaListener;

import java.util.ArrayList;
import java.util.List;

public class INativeAdvanceData {
    public static final long VIDEO_MILLIS = 5000;
    private final String title, desc, clickBnText;
    private final int creativeType;
    private final List<INativeAdFile> iconFiles, imgFiles;
    private final INativeAdFile logoFile;
    private INativeAdvanceInteractListener interactListener;

    public INativeAdvanceData(String title, String desc, String clickBnText, int creativeType, String iconUrl, String logoUrl, String... imgUrls) {
        this.title = title;
        this.desc = desc;
        this.clickBnText = clickBnText;
        this.creativeType = creativeType;
        this.iconFiles = files(iconUrl == null ? new String[0] : new String[]{iconUrl});
        this.imgFiles = files(imgUrls);
        this.logoFile = logoUrl == null ? null : () -> logoUrl;
    }

    private static List<INativeAdFile> files(String[] urls) {
        List<INativeAdFile> files = new ArrayList<>();
        for (String url : urls) {
            files.add(() -> url);
        }
        return files;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getClickBnText() {
        return clickBnText;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public List<INativeAdFile> getIconFiles() {
        return iconFiles;
    }

    public List<INativeAdFile> getImgFiles() {
        return imgFiles;
    }

    public INativeAdFile getLogoFile() {
        return logoFile;
    }

    public void setInteractListener(INativeAdvanceInteractListener listener) {
        interactListener = listener;
    }

    public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (interactListener != null) interactListener.onClick();
            });
        }
    }

    public void bindMediaView(Context context, MediaView mediaView, INativeAdvanceMediaListener listener) {
        MobAdManager.post(listener::onVideoPlayStart, 0);
        MobAdManager.post(listener::onVideoPlayComplete, VIDEO_MILLIS);
    }

    public void release() {
        interactListener = null;
    }
}

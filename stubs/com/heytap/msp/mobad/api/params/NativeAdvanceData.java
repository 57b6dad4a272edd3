// Stand-in for the OPPO ad SDK (no registry serves it): only the members that the adapter calls.
// This class is the stand-in's own: an ad that a test or a run serves through MobAdManager.serve.
// Its video plays for VIDEO_MILLIS on the main looper.
package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceMediaListener;

import java.util.ArrayList;
import java.util.List;

public class NativeAdvanceData implements INativeAdvanceData {
    public static final long VIDEO_MILLIS = 5000;
    private final String title, desc, clickBnText;
    private final int creativeType;
    private final List<INativeAdFile> iconFiles, imgFiles;
    private final INativeAdFile logoFile;
    private INativeAdvanceInteractListener interactListener;

    public NativeAdvanceData(String title, String desc, String clickBnText, int creativeType, String iconUrl, String logoUrl, String... imgUrls) {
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

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public String getClickBnText() {
        return clickBnText;
    }

    @Override
    public int getCreativeType() {
        return creativeType;
    }

    @Override
    public List<INativeAdFile> getIconFiles() {
        return iconFiles;
    }

    @Override
    public List<INativeAdFile> getImgFiles() {
        return imgFiles;
    }

    @Override
    public INativeAdFile getLogoFile() {
        return logoFile;
    }

    @Override
    public void setInteractListener(INativeAdvanceInteractListener listener) {
        interactListener = listener;
    }

    @Override
    public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (interactListener != null) interactListener.onClick();
            });
        }
        MobAdManager.post(() -> {
            if (interactListener != null) interactListener.onShow();
        }, 0);
    }

    @Override
    public void bindMediaView(Context context, MediaView mediaView, INativeAdvanceMediaListener listener) {
        MobAdManager.post(listener::onVideoPlayStart, 0);
        MobAdManager.post(listener::onVideoPlayComplete, VIDEO_MILLIS);
    }

    @Override
    public void release() {
        interactListener = null;
    }
}

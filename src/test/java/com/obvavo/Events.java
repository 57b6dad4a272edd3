/*
 * Test recorder that appends every ad callback to one list as a short string, so a test can check
 * the whole order of events with a single equality; errors keep their message after error:. idle
 * runs everything posted to the main Looper, which the UI-thread hops in load and show need before
 * results are checked. logged searches the captured logs for an exact tag and message.
 */
package com.obvavo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvavo.ads.Ad;
import com.obvavo.ads.core.AdError;
import com.obvavo.ads.listen.AdListener;
import com.obvavo.ads.listen.MediaVideoListener;
import com.obvavo.ads.listen.SplashAdListener;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class Events implements AdListener, SplashAdListener, MediaVideoListener {
    public final List<String> list = new ArrayList<>();

    public void onAdLoaded(Ad ad) { list.add("loaded"); }
    public void onError(Ad ad, AdError error) { list.add("error:" + error.getMessage()); }
    public void onAdClicked(Ad ad) { list.add("clicked"); }
    public void onAdClose(Ad ad) { list.add("close"); }
    public void onReward(Ad ad) { list.add("reward"); }
    public void onDisplayed(Ad ad) { list.add("displayed"); }
    public void onDismissed(Ad ad) { list.add("dismissed"); }
    public void onPlayStart(Ad ad) { list.add("play"); }
    public void onPlayCompletion(Ad ad) { list.add("completion"); }
    public void onPlayError(AdError error) { list.add("playError"); }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean logged(String tag, String msg) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.tag.equals(tag) && log.msg.equals(msg));
    }
}

/*
 * Robolectric tests of OppoUserCenter that drive its login, signature, user-info, leisure-page and
 * exit calls against the game-center and ad SDK stubs. Each test first sets the anti-addiction
 * switch for this app's package and version, then calls the user center and collects every
 * callback value in results, so the assertions check both the answers and their order. JUnit
 * builds a new instance per test, so the initializer below runs before each one. A test that needs
 * nobody signed in calls signIn(null, null) after its first call.
 */
package com.obvavo.oppoadapter;

import static com.obvavo.Events.logged;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Process;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.common.model.biz.UserInfo;
import com.obvavo.ads.R;
import com.obvavo.ads.manager.AntiAddictionServer;
import com.obvavo.ads.manager.ObvavoAdConfSyncManager;
import com.obvavo.core.tool.AndroidTool;
import com.obvavo.core.tool.ObvavoPreferences;
import com.obvavo.oppoadapter.usercenter.OppoUserCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OppoUserCenterTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final OppoUserCenter userCenter = new OppoUserCenter();
    private final List<Object> results = new ArrayList<>();

    {
        ObvavoAdConfSyncManager.sApiService = new AntiAddictionServer();
        // GameCenterSDK keeps the account in static fields, so signing in again here resets what
        // an earlier test's signIn(null, null) left behind.
        GameCenterSDK.signIn(new UserInfo("a-1", "s-1", "Nick"), "t-1");
    }

    /**
     * The answer is keyed by package name and version name. With null the app is missing from the
     * table, and with false the test below expects no OPPO calls.
     */
    private void antiAddiction(Boolean on) {
        AntiAddictionServer.answer(activity.getPackageName(), AndroidTool.getVersionName(activity, ""), on);
    }

    @Test
    public void loginIsTrueOnlyForOppoResultOne() {
        antiAddiction(null);
        userCenter.login(activity, results::add);
        GameCenterSDK.signIn(null, null);
        userCenter.login(activity, results::add);
        assertEquals(asList(true, false), results);
    }

    @Test
    public void signatureCarriesOppoSsoidAndToken() {
        antiAddiction(true);
        // Expects uid to carry the OPPO ssoid and ssoid the token, giving s-1/t-1 from the
        // initializer's account. With nobody signed in the callback gets null.
        userCenter.getUserSignature(activity, data -> results.add(data.uid + "/" + data.ssoid));
        GameCenterSDK.signIn(null, null);
        userCenter.getUserSignature(activity, results::add);
        assertEquals(asList("s-1/t-1", null), results);
    }

    @Test
    public void userInfoComesFromOppoForALegalSignature() {
        // This secret must reach GameCenterSDK.init exactly once, which the log count at the end
        // checks.
        ObvavoPreferences.getInstance().putAndCommit("oppoLoginSecret", "secret-1");
        antiAddiction(true);
        // a-1/s-1/Nick shows uid taken from assoid, ssoid from ssoid and nickName from username.
        userCenter.getUserInfo(activity, info -> results.add(info.uid + "/" + info.ssoid + "/" + info.nickName));
        GameCenterSDK.signIn(null, null);
        userCenter.getUserInfo(activity, results::add);
        assertEquals(asList("a-1/s-1/Nick", null), results);
        assertEquals(1, ShadowLog.getLogsForTag("GameCenterSDK").stream().filter(log -> log.msg.equals("init secret = secret-1")).count());
    }

    @Test
    public void leisurePageOpensThroughOppo() {
        antiAddiction(true);
        userCenter.jumpLeisureSubject();
        assertEquals(GameCenterSDK.ACTION_LEISURE_SUBJECT, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void exitConfirmsThroughOppoThenExitsTheAdSdkAndEndsTheProcess() {
        antiAddiction(true);
        // The values are read inside the callback, so "true false false" proves it ran before
        // MobAdManager.exit was logged and before the process was killed. The next assertion then
        // checks that both happened afterwards.
        userCenter.exitGame(activity, exit -> results.add(exit + " " + logged("MobAdManager", "exit") + " " + ShadowProcess.wasKilled(Process.myPid())));
        assertEquals(asList("true false false"), results);
        assertTrue(logged("MobAdManager", "exit") && ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void switchOffAnswersWithoutOppoAndShowsTheOwnExitDialog() {
        antiAddiction(false);
        GameCenterSDK.signIn(null, null);
        // With the switch off and nobody signed in, login still gives true and the signature the
        // fixed def/def.
        userCenter.login(activity, results::add);
        userCenter.getUserSignature(activity, data -> results.add(data.uid + "/" + data.ssoid));
        userCenter.getUserInfo(activity, results::add);
        userCenter.jumpLeisureSubject();
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        userCenter.exitGame(activity, results::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Agree closes the dialog without ending the process and gives the callback false.
        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing() || ShadowProcess.wasKilled(Process.myPid()));
        userCenter.exitGame(activity, results::add);
        // Refuse gives the callback true and ends the process.
        ShadowDialog.getLatestDialog().findViewById(R.id.refuse).performClick();
        assertEquals(asList(true, "def/def", null, false, true), results);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}

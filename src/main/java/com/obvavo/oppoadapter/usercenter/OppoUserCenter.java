/*
 * Bridges the app's UserCenter interface to the OPPO game center SDK for login, user signature,
 * user info, the leisure-subject page and game exit. Each SDK-facing method first asks the server
 * for the anti-addiction switch through obtainAntiAddictedSwitch and stores the answer in
 * oppoRealNameControl, counting null as true. Only when the switch is true does it initialise the
 * SDK lazily and call into it; when it is false, each method answers with a local fallback.
 * getUserInfo builds on getUserSignature, so it queries the switch twice. Results arrive
 * asynchronously through the listeners passed in.
 */
package com.obvavo.oppoadapter.usercenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.heytap.msp.mobad.api.MobAdManager;
import com.obvavo.ads.R;
import com.obvavo.ads.manager.ObvavoAdConfSyncManager;
import com.obvavo.core.AndroidApplication;
import com.obvavo.core.dialog.DialogTool;
import com.obvavo.core.tool.AndroidTool;
import com.obvavo.core.tool.AppTool;
import com.obvavo.user.UserCenter;
import com.obvavo.user.UserCenterListener;
import com.obvavo.user.result.Data;
import com.obvavo.user.result.UserInfoData;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ICallback;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;
import com.nearme.game.sdk.common.model.biz.TokenAndSsoidInfo;
import com.nearme.game.sdk.common.model.biz.UserInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public class OppoUserCenter implements UserCenter {

    /**
     * Set after GameCenterSDK.init returns, so later calls skip initialisation.
     */
    private AtomicBoolean initFlag = new AtomicBoolean(false);
    /**
     * Last switch value received; starts true and is overwritten at the start of every switch
     * callback.
     */
    private final AtomicBoolean oppoRealNameControl = new AtomicBoolean(true);
    /**
     * Key of the platform config entry whose value is passed to GameCenterSDK.init.
     */
    public static final String APP_LOGIN_SECRET_ID_KEY = "oppoLoginSecret";

    private void realInitOppoSdk(Context context) {
        if (initFlag.get()) {
            return;
        }
        // Falls back to an empty string when the synced platform config lacks the key.
        String oppoLoginSecretId = ObvavoAdConfSyncManager.getInstance().readPlatformConfWithKey(APP_LOGIN_SECRET_ID_KEY, "");
        GameCenterSDK.init(oppoLoginSecretId, context);
        initFlag.set(true);
    }

    /**
     * Left empty: SDK initialisation is deferred to the first SDK call through realInitOppoSdk.
     */
    @Override
    public void initUserCenter(Application application) {

    }

    @Override
    public void login(Activity activity, UserCenter.LoginAdListener listener) {
        ObvavoAdConfSyncManager.sApiService.obtainAntiAddictedSwitch(activity.getPackageName(), AndroidTool.getVersionName(activity, ""), allowUse -> {
            // A null answer counts as enabled, so the SDK path is the default.
            oppoRealNameControl.set(allowUse == null ? true : allowUse);
            if (oppoRealNameControl.get()) {
                realInitOppoSdk(activity);
                GameCenterSDK.getInstance().doLogin(activity, new ICallback() {
                    @Override
                    public void callback(final int resultCode, Object o) {
                        // Only result code 1 counts as a successful login; any other code reports
                        // false.
                        listener.result(resultCode == 1);
                    }
                });
            } else {
                // With the switch off, login is reported as successful without contacting the SDK.
                listener.result(true);
            }
        });
    }

    @Override
    public void getUserSignature(Context context, UserSignatureListener listener) {
        ObvavoAdConfSyncManager.sApiService.obtainAntiAddictedSwitch(context.getPackageName(), AndroidTool.getVersionName(context, ""), allowUse -> {
            oppoRealNameControl.set(allowUse == null ? true : allowUse);
            if (oppoRealNameControl.get()) {
                realInitOppoSdk(context);
                GameCenterSDK.getInstance().doGetTokenAndSsoid(new ICallback() {
                    @Override
                    public void callback(int resultCode, Object resultMsg) {
                        Data data = null;
                        // Here success is code 0, unlike doLogin's 1; on any other code the
                        // listener receives null.
                        if (resultCode == 0) {
                            TokenAndSsoidInfo tokenAndSsoidInfo = (TokenAndSsoidInfo) resultMsg;
                            data = new Data(tokenAndSsoidInfo.getSsoid(), tokenAndSsoidInfo.getToken());
                        }
                        listener.result(data);
                    }
                });
            } else {
                // With the switch off, a fallback signature with "def" in both fields is returned.
                listener.result(new Data("def", "def"));
            }
        });


    }

    @Override
    public void getUserInfo(Context context, UserInfoListener listener) {
        getUserSignature(context, signature -> {
            // Continues only for a signature that passes checkLegality; the null that
            // getUserSignature sends on SDK failure ends here with a null result.
            if (signature != null && signature.checkLegality()) {
                ObvavoAdConfSyncManager.sApiService.obtainAntiAddictedSwitch(context.getPackageName(), AndroidTool.getVersionName(context, ""), allowUse -> {
                    oppoRealNameControl.set(allowUse == null ? true : allowUse);
                    if (oppoRealNameControl.get()) {
                        realInitOppoSdk(context);
                        GameCenterSDK.getInstance().doGetUserInfo(new ReqUserInfoParam(signature.uid, signature.ssoid), new ICallback() {
                            @Override
                            public void callback(int resultCode, Object resultMsg) {
                                UserInfoData data = null;
                                if (resultCode == 0) {
                                    UserInfo info = (UserInfo) resultMsg;
                                    // A success code with a null UserInfo still yields a null
                                    // result.
                                    if (info != null) {
                                        data = new UserInfoData();
                                        data.uid = info.getAssoid();
                                        data.ssoid = info.getSsoid();
                                        data.nickName = info.getUsername();
                                    }
                                }
                                listener.result(data);
                            }
                        });
                    } else {
                        // Reached when the second switch query returns false even though the
                        // signature step ran.
                        listener.result(null);
                    }
                });
            } else {
                listener.result(null);
            }
        });
    }

    @Override
    public void jumpLeisureSubject() {
        ObvavoAdConfSyncManager.sApiService.obtainAntiAddictedSwitch(AndroidApplication.getApplication().getPackageName(), AndroidTool.getVersionName(AndroidApplication.getApplication(), ""), allowUse -> {
            oppoRealNameControl.set(allowUse == null ? true : allowUse);
            if (oppoRealNameControl.get()) {
                realInitOppoSdk(AndroidApplication.getApplication());
                // With the switch off, this method does nothing.
                GameCenterSDK.getInstance().jumpLeisureSubject();
            }
        });

    }

    /**
     * Left empty; the listener is never called.
     */
    @Override
    public void doGetVerifiedInfo(Activity activity, UserCenterListener listener) {

    }

    @Override
    public void exitGame(Activity activity, ExitListener listener) {
        ObvavoAdConfSyncManager.sApiService.obtainAntiAddictedSwitch(activity.getPackageName(), AndroidTool.getVersionName(activity, ""), allowUse -> {
            oppoRealNameControl.set(allowUse == null ? true : allowUse);
            if (oppoRealNameControl.get()) {
                realInitOppoSdk(activity);
                // In the exit callback the listener is told first, then the ad manager exits and
                // the process is ended, so the listener runs before the process goes away.
                GameCenterSDK.getInstance().onExit(activity, () -> {
                    if (listener != null)
                        listener.result(true);

                    MobAdManager.getInstance().exit(activity);
                    AppTool.exitGameProcess(activity);
                });
            } else {
                // Posted to the UI thread because Android views such as this dialog must be built
                // there.
                activity.runOnUiThread(() -> {
                    DialogTool.showLyDialog(activity, com.obvavo.core.R.layout.obvavo_exit)
                            .setClickListen(R.id.agree, (dialog, view) -> {
                                if (listener != null)
                                    listener.result(false);
                                dialog.dismiss();
                            })
                            .setClickListen(R.id.refuse, view -> {
                                if (listener != null)
                                    listener.result(true);
                                AppTool.exitGameProcess(AndroidApplication.getApplication());
                            });
                });
            }
        });
    }
}

// Stand-in for the OPPO game-center SDK (no registry serves it): only the members that the adapter calls.
// Nobody is signed in by default; signIn() is the stand-in's own: only a test's or a run's call
// signs an account in, and login, token and user info answer from that account.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.ICallback;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;
import com.nearme.game.sdk.common.model.biz.TokenAndSsoidInfo;
import com.nearme.game.sdk.common.model.biz.UserInfo;

public class GameCenterSDK {
    public static final int LOGIN_SUCCESS = 1, SUCCESS = 0, NOT_SIGNED_IN = 1004;
    public static final String ACTION_LEISURE_SUBJECT = "com.nearme.game.sdk.LEISURE_SUBJECT";
    private static final String TAG = "GameCenterSDK";
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();
    private static UserInfo sUser;
    private static String sToken;
    private Context context;

    public static void signIn(UserInfo user, String token) {
        sUser = user;
        sToken = token;
    }

    public static void init(String secret, Context context) {
        Log.d(TAG, "init secret = " + secret);
        INSTANCE.context = context.getApplicationContext();
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void doLogin(Activity activity, ICallback callback) {
        Log.d(TAG, "doLogin");
        if (sUser == null) callback.callback(NOT_SIGNED_IN, "not signed in");
        else callback.callback(LOGIN_SUCCESS, "login success");
    }

    public void doGetTokenAndSsoid(ICallback callback) {
        if (sUser == null) callback.callback(NOT_SIGNED_IN, "not signed in");
        else callback.callback(SUCCESS, new TokenAndSsoidInfo(sToken, sUser.getSsoid()));
    }

    public void doGetUserInfo(ReqUserInfoParam param, ICallback callback) {
        if (sUser != null && sUser.getSsoid().equals(param.ssoid) && sToken.equals(param.token)) callback.callback(SUCCESS, sUser);
        else callback.callback(NOT_SIGNED_IN, "not signed in");
    }

    public void jumpLeisureSubject() {
        context.startActivity(new Intent(ACTION_LEISURE_SUBJECT).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The player confirms at once.
     */
    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }
}

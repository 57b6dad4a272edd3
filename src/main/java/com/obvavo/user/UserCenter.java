package com.obvavo.user;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.obvavo.user.result.Data;
import com.obvavo.user.result.UserInfoData;

/**
 * A platform's accounts: login, the signed-in user's signature and info, and the exit.
 */
public interface UserCenter {
    interface LoginAdListener {
        void result(boolean success);
    }

    interface UserSignatureListener {
        /**
         * Null when no signature could be had.
         */
        void result(Data data);
    }

    interface UserInfoListener {
        void result(UserInfoData data);
    }

    interface ExitListener {
        /**
         * True when the game is to end.
         */
        void result(boolean exit);
    }

    void initUserCenter(Application application);

    void login(Activity activity, LoginAdListener listener);

    void getUserSignature(Context context, UserSignatureListener listener);

    void getUserInfo(Context context, UserInfoListener listener);

    void jumpLeisureSubject();

    void doGetVerifiedInfo(Activity activity, UserCenterListener listener);

    void exitGame(Activity activity, ExitListener listener);
}

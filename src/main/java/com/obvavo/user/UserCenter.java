/*
 * Contract for a platform's user center, where every lookup answers through its own one-method
 * listener instead of a return value. Login reports only a success flag. A signature arrives as
 * Data, whose checkLegality needs both uid and ssoid, and user info arrives as UserInfoData.
 */
package com.obvavo.user;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.obvavo.user.result.Data;
import com.obvavo.user.result.UserInfoData;

public interface UserCenter {
    interface LoginAdListener {
        void result(boolean success);
    }

    interface UserSignatureListener {
        void result(Data data);
    }

    interface UserInfoListener {
        void result(UserInfoData data);
    }

    interface ExitListener {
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

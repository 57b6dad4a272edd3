package com.obvavo.user.result;

import android.text.TextUtils;

/**
 * A user's signature: the two values that the platform hands back, kept in the order given.
 */
public class Data {
    public String uid;
    public String ssoid;

    public Data(String uid, String ssoid) {
        this.uid = uid;
        this.ssoid = ssoid;
    }

    /**
     * Legal when both values are there.
     */
    public boolean checkLegality() {
        return !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(ssoid);
    }
}

/*
 * A uid and ssoid pair; checkLegality holds only when neither is null or empty.
 */
package com.obvavo.user.result;

import android.text.TextUtils;

public class Data {
    public String uid;
    public String ssoid;

    public Data(String uid, String ssoid) {
        this.uid = uid;
        this.ssoid = ssoid;
    }

    public boolean checkLegality() {
        return !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(ssoid);
    }
}

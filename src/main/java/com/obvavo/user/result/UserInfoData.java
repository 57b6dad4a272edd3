/*
 * Plain holder of a user's uid, ssoid and nickname, filled field by field.
 */
package com.obvavo.user.result;

public class UserInfoData {
    public String uid;
    public String ssoid;
    public String nickName;
}

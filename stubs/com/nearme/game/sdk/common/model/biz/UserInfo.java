// Stand-in for the OPPO game-center SDK (no registry serves it): only the members that the adapter calls.
package com.nearme.game.sdk.common.model.biz;

public class UserInfo {
    private final String assoid, ssoid, username;

    public UserInfo(String assoid, String ssoid, String username) {
        this.assoid = assoid;
        this.ssoid = ssoid;
        this.username = username;
    }

    public String getAssoid() {
        return assoid;
    }

    public String getSsoid() {
        return ssoid;
    }

    public String getUsername() {
        return username;
    }
}

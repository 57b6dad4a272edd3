// Stand-in for the OPPO game-center SDK (no registry serves it): only the members that the adapter calls.
package com.nearme.game.sdk.common.model.biz;

public class TokenAndSsoidInfo {
    private final String token, ssoid;

    public TokenAndSsoidInfo(String token, String ssoid) {
        this.token = token;
        this.ssoid = ssoid;
    }

    public String getToken() {
        return token;
    }

    public String getSsoid() {
        return ssoid;
    }
}

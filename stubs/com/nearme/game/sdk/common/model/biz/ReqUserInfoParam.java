// Stand-in for the OPPO game-center SDK (no registry serves it): only the members that the adapter calls.
// Takes the ssoid and the token in the order that the adapter's signature holds them.
package com.nearme.game.sdk.common.model.biz;

public class ReqUserInfoParam {
    public final String ssoid, token;

    public ReqUserInfoParam(String ssoid, String token) {
        this.ssoid = ssoid;
        this.token = token;
    }
}

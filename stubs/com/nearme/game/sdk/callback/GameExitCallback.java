// Stand-in for the OPPO game-center SDK (no registry serves it): only the members that the adapter calls.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}

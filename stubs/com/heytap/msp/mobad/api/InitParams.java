// Stand-in for the OPPO ad SDK (no registry serves it): only the members that the adapter calls.
package com.heytap.msp.mobad.api;

public class InitParams {
    boolean debug;

    public static class Builder extends InitParams {
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParams build() {
            return this;
        }
    }
}

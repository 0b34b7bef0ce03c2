// Stand-in for the Mob ad SDK (an ad service): the settings handed to AdSdk.init.
package com.mob.adsdk;

public class AdConfig {

    private final String userId;

    private AdConfig(Builder builder) {
        userId = builder.userId;
    }

    String getUserId() {
        return userId;
    }

    public static class Builder {

        private String userId;

        public Builder appId(String appId) {
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}

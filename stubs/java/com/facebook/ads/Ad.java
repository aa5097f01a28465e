// Stand-in for Facebook Audience Network (not the real SDK, which no registry here serves): an ad, and the config that loadAd takes.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    final class LoadAdConfig {
        final AdListener listener;

        LoadAdConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    final class LoadConfigBuilder {
        private AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}

// Stand-in for Facebook Audience Network (not the real SDK, which no registry here serves): what its interstitial and native test ads share, the placement id and the load.
package com.facebook.ads;

import standin.TestAds;

abstract class TestAd implements Ad {
    final String placementId;
    AdListener listener;
    boolean loaded;

    TestAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        TestAds.load(placementId, () -> {
            loaded = true;
            onLoaded();
            listener.onAdLoaded(this);
        }, message -> listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, message)));
    }

    /** Called once loaded, before the listener hears it. */
    void onLoaded() {
    }

    public boolean isAdLoaded() {
        return loaded;
    }
}

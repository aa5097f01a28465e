// Stand-in for Facebook Audience Network (not the real SDK, which no registry here serves): a full-screen test ad that closes itself and then tells the
// listener in place at that moment.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import standin.TestAds;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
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
        listener = (InterstitialAdListener) config.listener;
        TestAds.load(placementId, () -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, message -> listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, message)));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        loaded = false;
        listener.onInterstitialDisplayed(this);
        TestAds.showFullScreen((Activity) context, placementId, () -> listener.onInterstitialDismissed(this));
        return true;
    }
}

// Stand-in for Facebook Audience Network (not the real SDK, which no registry here serves): a full-screen test ad that closes itself and then tells the
// listener in place at that moment.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import standin.TestAds;

public class InterstitialAd extends TestAd {
    private final Context context;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
        this.context = context;
    }

    public boolean show() {
        loaded = false;
        ((InterstitialAdListener) listener).onInterstitialDisplayed(this);
        TestAds.showFullScreen((Activity) context, placementId, () -> ((InterstitialAdListener) listener).onInterstitialDismissed(this));
        return true;
    }
}

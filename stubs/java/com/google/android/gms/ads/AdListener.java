// Stand-in for Google Mobile Ads (not the real SDK, which no registry here serves): hears how an ad load ends.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}

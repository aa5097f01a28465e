// Stand-in for Google Mobile Ads (not the real SDK, which no registry here serves): a full-screen test ad that closes itself and then calls the callback in place.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import standin.TestAds;

public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        TestAds.load(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)),
                message -> loadCallback.onAdFailedToLoad(new LoadAdError(3, message)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        TestAds.showFullScreen(activity, adUnitId, () -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}

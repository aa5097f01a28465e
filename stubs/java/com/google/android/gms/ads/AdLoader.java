// Stand-in for Google Mobile Ads (not the real SDK, which no registry here serves): loads one native test ad for a unit id.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import standin.TestAds;

/**
 * Unlike the SDK, loadAd calls no server here: any non-empty unit id yields a test ad, an empty
 * one error code 3; native ad options are ignored.
 */
public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        TestAds.load(builder.adUnitId,
                () -> builder.nativeAdListener.onNativeAdLoaded(new NativeAd(builder.context, builder.adUnitId)),
                message -> builder.adListener.onAdFailedToLoad(new LoadAdError(3, message)));
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdListener;
        AdListener adListener = new AdListener() {
        };
        NativeAdOptions options;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

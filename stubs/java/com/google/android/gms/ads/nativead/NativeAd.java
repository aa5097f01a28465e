// Stand-in for Google Mobile Ads (not the real SDK, which no registry here serves): a native test ad whose texts name the unit id it was asked for.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

import standin.TestAds;

/**
 * Getters here return fixed values or unit-id text, never null; the SDK's native ad returns served
 * assets, some of which may be null.
 */
public class NativeAd {
    private final String adUnitId;

    public NativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return TestAds.text(adUnitId);
    }

    public String getBody() {
        return "A test native ad for unit " + adUnitId;
    }

    public Image getIcon() {
        return new Image(new ColorDrawable(0xFF43A047));
    }

    public String getCallToAction() {
        return "Install";
    }

    public String getAdvertiser() {
        return "Test advertiser";
    }

    public Double getStarRating() {
        return 4.5;
    }

    public String getStore() {
        return "Test store";
    }

    public String getPrice() {
        return "Free";
    }

    public MediaContent getMediaContent() {
        return new MediaContent(new ColorDrawable(0xFF90CAF9));
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}

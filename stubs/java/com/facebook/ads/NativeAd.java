// Stand-in for Facebook Audience Network (not the real SDK, which no registry here serves): a native test ad whose texts name the placement id it was
// asked for.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import standin.TestAds;

public class NativeAd extends TestAd {
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void onLoaded() {
        ((NativeAdListener) listener).onMediaDownloaded(this);
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public String getAdvertiserName() {
        return TestAds.text(placementId);
    }

    public String getAdBodyText() {
        return "A test native ad for placement " + placementId;
    }

    public String getAdSocialContext() {
        return "Test social context";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Fills the media views and makes a tap on each clickable view an ad click. */
    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> views) {
        mediaView.setBackgroundColor(0xFF90CAF9);
        iconView.setBackgroundColor(0xFF43A047);
        for (View view : views) {
            view.setOnClickListener(clicked -> listener.onAdClicked(this));
            clickableViews.add(view);
        }
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}

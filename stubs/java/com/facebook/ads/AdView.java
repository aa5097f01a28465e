// Stand-in for Facebook Audience Network (not the real SDK, which no registry here serves): a banner that shows its test ad once loaded.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

import standin.TestAds;

public class AdView extends LinearLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig config) {
        TestAds.load(placementId, () -> {
            removeAllViews();
            addView(TestAds.view(getContext(), TestAds.text(placementId)), new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (adSize.height * getResources().getDisplayMetrics().density)));
            config.listener.onAdLoaded(this);
        }, message -> config.listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, message)));
    }
}

// Stand-in for Google Mobile Ads (not the real SDK, which no registry here serves): a banner that shows its test ad once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import standin.TestAds;

public class AdView extends FrameLayout {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        TestAds.load(adUnitId, () -> {
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            addView(TestAds.view(getContext(), TestAds.text(adUnitId)), new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
        }, message -> Log.w("AdView", message));
    }

    public void destroy() {
        removeAllViews();
    }
}

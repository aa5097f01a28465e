// Stand-in for Google Mobile Ads (not the real SDK, which no registry here serves): hears a full-screen ad close.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}

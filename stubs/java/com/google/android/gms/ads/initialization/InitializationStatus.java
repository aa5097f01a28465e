// Stand-in for Google Mobile Ads (not the real SDK, which no registry here serves): the outcome of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

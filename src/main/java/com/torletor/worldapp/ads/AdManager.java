/*
 * Picks Google or Facebook ads from the ads type string in an AdConfigStore. It loads and shows
 * interstitial, banner and native ads into views the caller supplies. Every method is static and
 * reads the activity and config fields that the constructor writes, so an AdManager must be
 * constructed before any method is called, and the latest instance's values apply everywhere.
 * Interstitials are loaded ahead of time by loadInterstitial and kept in static fields.
 * showInterstitialAndStart then shows one, starts the caller's intent when it is dismissed, and
 * reloads. Banner and native methods show the chosen network's container, hide the other, and fill
 * the visible one when its ad arrives.
 */
package com.torletor.worldapp.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.torletor.worldapp.R;

import java.util.ArrayList;
import java.util.List;

public class AdManager {

    /**
     * Read by every static method and set only by the constructor, so it holds the config of the
     * most recently constructed AdManager.
     */
    public static AdConfigStore config;
    /**
     * Context for ad loads, view inflation and startActivity calls; each new AdManager overwrites
     * it, so later ad work uses the newer activity.
     */
    public static Activity activity;
    /**
     * Replaced by a new object on each loadFacebookInterstitial call; showInterstitialAndStart
     * dereferences it in the Facebook branch, so a Facebook loadInterstitial must have run first.
     */
    static InterstitialAd facebookInterstitial;
    /**
     * Loaded Google interstitial, or null when none is ready. It is set by the load callback and
     * cleared on load failure and after dismissal, which is how showInterstitialAndStart decides
     * whether to show an ad.
     */
    static com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitial;
    /**
     * Listener of the latest Facebook interstitial load, overwritten by loadFacebookInterstitial
     * and again by showInterstitialAndStart.
     */
    private static InterstitialAdListener interstitialListener;
    /**
     * Layout most recently inflated by registerFacebookNativeView; each registration replaces the
     * reference.
     */
    private static LinearLayout adContainer;

    /**
     * Only copies its arguments into the static fields; the instance itself holds no state.
     */
    public AdManager(Activity activity, AdConfigStore config) {
        AdManager.activity = activity;
        AdManager.config = config;
    }

    /**
     * Starts an asynchronous load and returns before any ad is ready. For Google the result
     * arrives in googleInterstitial through the callback; for Facebook, loadFacebookInterstitial
     * replaces facebookInterstitial. The string match is case-sensitive, and any other ads type
     * loads nothing, so showInterstitialAndStart navigates at once.
     */
    public static void loadInterstitial() {

        if (config.getAdsType().equals("Google")) {

            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, config.getGoogleInterstitial(), new AdRequest.Builder().build(), new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    googleInterstitial = interstitialAd;
                    Log.i("TAG", "onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("TAG", loadAdError.getMessage());
                    // Clearing on failure makes showInterstitialAndStart skip the ad and start its
                    // intent directly.
                    googleInterstitial = null;
                }
            });

        } else if (config.getAdsType().equals("Facebook")) {
            loadFacebookInterstitial();
        }
    }

    /**
     * Shows a loaded interstitial and starts the intent once that ad is dismissed. If no ad is
     * ready, or the ads type is neither Google nor Facebook, the intent starts at once.
     */
    public static void showInterstitialAndStart(Intent intent) {
        if (config.getAdsType().equals("Google")) {
            if (googleInterstitial != null) {
                googleInterstitial.show(activity);

                // The callback is set just after show, but dismissal waits for the user, so it is
                // in place before the ad closes.
                googleInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Cleared before reloading so that, until the new load completes, further
                        // calls start their intents directly instead of reusing this ad.
                        googleInterstitial = null;
                        activity.startActivity(intent);
                        loadInterstitial();

                    }
                });
                // Returning keeps the fallback startActivity below from firing now; in this path
                // the intent starts only from the dismiss callback.
                return;
            }
        } else if (config.getAdsType().equals("Facebook")) {
            // False while the previous load is pending or has failed; control then falls through
            // to the immediate startActivity below.
            if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();

                // Only this listener's dismiss callback starts the intent and loads a fresh
                // interstitial. It reaches the SDK through the loadAd call below, replacing the
                // log-only listener from loadFacebookInterstitial.
                interstitialListener = new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                        Log.e("INTERSTITIALADS", "Interstitial ad displayed.");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        Log.e("INTERSTITIALADS", "Interstitial ad dismissed.");
                        // loadFacebookInterstitial builds a new InterstitialAd object, so the next
                        // show uses a fresh ad, not this one.
                        activity.startActivity(intent);
                        loadFacebookInterstitial();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e("INTERSTITIALADS", "Interstitial ad failed to load: " + adError.getErrorMessage());

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        Log.d("INTERSTITIALADS", "Interstitial ad is loaded and ready to be displayed!");

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        Log.d("INTERSTITIALADS", "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        Log.d("INTERSTITIALADS", "Interstitial ad impression logged!");
                    }
                };

                facebookInterstitial.loadAd(
                        facebookInterstitial.buildLoadAdConfig()
                                .withAdListener(interstitialListener)
                                .build());
                // Returning makes navigation wait for the dismiss callback instead of starting the
                // intent now.
                return;
            }
        }
        // Reached when the chosen network has no ad ready, or ads are off, so navigation never
        // waits on an ad.
        activity.startActivity(intent);
    }

    /**
     * Requests one native ad from the configured Google unit. The frame is filled only when
     * onNativeAdLoaded fires; on failure only a log line is written and the frame keeps its
     * current content.
     */
    public static void loadGoogleNativeAd(FrameLayout frameLayout) {


        AdLoader.Builder builder = new AdLoader.Builder(activity, config.getGoogleNative());

        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {

                // Inflated with no parent; the root of ad_unified has to be a NativeAdView or this
                // cast throws.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateGoogleNativeAdView(nativeAd, adView);
                // Clearing first keeps a single ad in the frame when this method runs again for
                // the same FrameLayout.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });


        // Video in the native slot starts with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();

        com.google.android.gms.ads.nativead.NativeAdOptions adOptions = new com.google.android.gms.ads.nativead.NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Native", String.format("domain: %s, code: %d, message: %s", adError.getDomain(), adError.getCode(), adError.getMessage()));
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }


    /**
     * Shows the chosen network's native container and hides the other before the load starts, so
     * the visible container may be empty until the ad arrives. For any ads type other than Google
     * or Facebook, no visibility changes and nothing loads.
     */
    public static void showNativeAd(FrameLayout frameLayout, NativeAdLayout facebookLayout, NativeAd facebookAd) {
        if (config.getAdsType().equals("Google")) {

            loadGoogleNativeAd(frameLayout);

            frameLayout.setVisibility(View.VISIBLE);
            facebookLayout.setVisibility(View.GONE);
        } else if (config.getAdsType().equals("Facebook")) {

            loadFacebookNativeAd(facebookLayout, facebookAd);
            facebookLayout.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Creates a new 50-high Facebook banner for the configured placement and adds it to container
     * before it loads, so each call adds another banner view. When an ad loads, the placeholder
     * textView is hidden and container is shown.
     */
    public static void loadFacebookBanner(AdView adView, TextView textView, LinearLayout container) {
        AdView bannerView = new AdView(activity, config.getFacebookBanner(), AdSize.BANNER_HEIGHT_50);

        container.addView(bannerView);

        // Create the ad listener
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On error the placeholder text stays visible and container keeps its current
                // visibility.
                Log.d("BANNER", "ERROR :- " + adError.getErrorMessage() + "\n" + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                textView.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }


        };

        // Request an ad
        bannerView.loadAd(bannerView.buildLoadAdConfig().withAdListener(adListener).build());


    }

    private static void loadFacebookNativeAd(NativeAdLayout nativeAdLayout, NativeAd ad) {
        // Captured by the listener and by the scheduled reload, so both act on the ad from this
        // request.
        NativeAd nativeAd = new NativeAd(activity, config.getFacebookNative());
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("NATIVEADS", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("NATIVEADS", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("NATIVEADS", "Native ad is loaded and ready to be displayed!");
                // Only display the ad this listener was created for
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                registerFacebookNativeView(nativeAd, nativeAdLayout);


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("NATIVEADS", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("NATIVEADS", "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());


        // Scheduled right after the request, whether or not loading succeeds, so the 15-minute
        // delay counts from the load call rather than from when the ad appears.
        scheduleNativeAdReload(nativeAdLayout, nativeAd);
    }


    /**
     * Banner counterpart of showNativeAd: the chosen network's container is shown and the other
     * hidden before any ad loads, and textView is passed as the placeholder. Any other ads type
     * changes nothing.
     */
    public static void showBannerAd(com.google.android.gms.ads.AdView googleBanner, LinearLayout googleContainer, TextView textView, AdView facebookBanner, LinearLayout facebookContainer) {
        if (config.getAdsType().equals("Google")) {

            googleContainer.setVisibility(View.VISIBLE);
            facebookContainer.setVisibility(View.GONE);

            loadGoogleBanner(googleBanner, textView, googleContainer);

        } else if (config.getAdsType().equals("Facebook")) {
            googleContainer.setVisibility(View.GONE);

            facebookContainer.setVisibility(View.VISIBLE);

            loadFacebookBanner(facebookBanner, textView, facebookContainer);
        }
    }

    /**
     * Initializes the Google Mobile Ads SDK, builds a new standard-size banner for the configured
     * unit, adds it to container and requests an ad. A new AdView is created and added on every
     * call.
     */
    public static void loadGoogleBanner(com.google.android.gms.ads.AdView mAdView, TextView textView, LinearLayout container) {


        // The listener is empty and loadAd below runs straight after, so the banner request does
        // not wait for initialization to complete.
        MobileAds.initialize(activity, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        mAdView = new com.google.android.gms.ads.AdView(activity);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        mAdView.setAdUnitId(config.getGoogleBanner());
        container.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();


        mAdView.loadAd(adRequest);
    }


    /**
     * Replaces facebookInterstitial with a new ad for the configured placement and starts loading
     * it. This listener only logs, so readiness is checked later through isAdLoaded in
     * showInterstitialAndStart.
     */
    public static void loadFacebookInterstitial() {
        // Instantiate an InterstitialAd object.
        facebookInterstitial = new InterstitialAd(activity, config.getFacebookInterstitial());

        // Create listeners for the Interstitial Ad

        interstitialListener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("INTERSTITIALADS", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("INTERSTITIALADS", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("INTERSTITIALADS", "Interstitial ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("INTERSTITIALADS", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("INTERSTITIALADS", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("INTERSTITIALADS", "Interstitial ad impression logged!");
            }
        };

        facebookInterstitial.loadAd(
                facebookInterstitial.buildLoadAdConfig()
                        .withAdListener(interstitialListener)
                        .build());
    }

    /**
     * Inflates native_ad_unifild and adds it to nativeAdLayout, then fills the title, body, social
     * context, call-to-action and sponsored label from ad. It registers the container, media,
     * icon, title and button for interaction. unregisterView comes first because the scheduled
     * reload calls this again for the same ad.
     */
    private static void registerFacebookNativeView(NativeAd ad, NativeAdLayout nativeAdLayout) {
        // Unregister any previously registered view
        ad.unregisterView();

        // Add the Ad view into the ad container.

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        adContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_unifild, nativeAdLayout, false);
        nativeAdLayout.addView(adContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
        // AdOptionsView takes the NativeAdLayout as an argument; it goes at index 0 of a cleared
        // container, so that container holds one options view.
        AdOptionsView adOptionsView = new AdOptionsView(activity, ad, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no call to
        // action; its text is set either way.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only title and button go in the clickable list; media and icon are passed to
        // registerViewForInteraction as separate arguments.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                adContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Posts a one-shot check to a Handler on the calling thread's Looper. After 900000 ms it
     * re-registers the ad's views if the ad is still loaded and not invalidated; otherwise it does
     * nothing. It never requests a new ad.
     */
    private static void scheduleNativeAdReload(NativeAdLayout nativeAdLayout, NativeAd nativeAd) {
        Handler handler = new Handler();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (nativeAd != null && nativeAd.isAdLoaded()) {
                    // An invalidated ad is skipped, leaving the views from the first registration
                    // in place.
                    if (nativeAd.isAdInvalidated()) {
                        return;
                    }

                    registerFacebookNativeView(nativeAd, nativeAdLayout);
                }
            }
        };

        // Run once after 15 minutes (900,000 milliseconds)
        handler.postDelayed(runnable, 900000);
    }

    /**
     * Binds each asset view in ad_unified to the NativeAdView by id, then fills it from nativeAd.
     * Headline and media are always set; each other asset is hidden when its value is null.
     */
    private static void populateGoogleNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Hide the optional asset views when the ad has no value for them.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Body, call to action, price, store, rating and advertiser use INVISIBLE so the layout
        // keeps its shape; only the icon uses GONE and gives up its space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view has been bound and filled above.
        adView.setNativeAd(nativeAd);
    }
}

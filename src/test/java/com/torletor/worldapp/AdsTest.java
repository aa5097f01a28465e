/*
 * Each test loops over both network names and builds a fresh home screen for each one with the
 * units that AppTest.configure sets. Ads are found by their visible label text, so a hidden
 * container never matches. The interstitial test also advances looper time to see the ad close and
 * the page open.
 */
package com.torletor.worldapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.worldapp.activity.HomeActivity;
import com.torletor.worldapp.ads.AdsWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The banner, the interstitial and the native ad, each for a Google and a Facebook configuration. */
public class AdsTest extends AppTest {

    @Test
    public void theBannerOfTheConfiguredNetworkShowsItsTestAd() {
        for (String network : new String[]{"Google", "Facebook"}) {
            HomeActivity home = home(network, "1.0");
            boolean google = network.equals("Google");
            // The network picks which banner container must hold the ad and which one must be
            // gone.
            View shown = home.findViewById(google ? R.id.ll_admob_banner : R.id.ll_fb_banner);
            View hidden = home.findViewById(google ? R.id.ll_fb_banner : R.id.ll_admob_banner);
            // The test label is "Test ad: " followed by the unit id, for example "Test ad:
            // g-banner" for Google.
            assertNotNull(byText(shown, "Test ad: " + (google ? "g-banner" : "fb-banner")));
            assertEquals(View.GONE, hidden.getVisibility());
        }
    }

    @Test
    public void theInterstitialShowsBeforeASitePageOpens() {
        for (String network : new String[]{"Google", "Facebook"}) {
            HomeActivity home = home(network, "1.0");
            RecyclerView grid = home.findViewById(R.id.homervMessages);
            // Position 1 of the grid is the Facebook site, because position 0 is the ad cell.
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            Dialog ad = ShadowDialog.getLatestDialog();
            String unit = network.equals("Google") ? "g-interstitial" : "fb-interstitial";
            assertNotNull(byText(ad.getWindow().getDecorView(), "Interstitial Test ad: " + unit));
            // While the interstitial is up, no activity has been started yet.
            assertNull(next());
            // Advancing three seconds of looper time lets the interstitial close and the queued
            // page start.
            idle(3000);
            assertTrue(!ad.isShowing());
            assertStarted(AdsWebViewActivity.class, "https://m.facebook.com/");
        }
    }

    @Test
    public void theExitDialogShowsTheNativeAdOfTheConfiguredNetwork() {
        for (String network : new String[]{"Google", "Facebook"}) {
            HomeActivity home = home(network, "1.0");
            // Back on the home screen opens the exit dialog, whose native ad slot must show the
            // configured network's test ad and its "Install" button.
            home.onBackPressed();
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertNotNull(byText(dialog, "Test ad: " + (network.equals("Google") ? "g-native" : "fb-native")));
            assertNotNull(byText(dialog, "Install"));
        }
    }
}

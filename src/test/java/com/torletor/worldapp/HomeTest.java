/*
 * Tests the home screen and the screens it leads to: grid contents and refresh, site and ad
 * clicks, the start-up dialog chosen by app version, drawer and menu items, the floating menu, the
 * exit dialog, the no-network alert and the web view screen. Most tests configure an empty ads
 * type, so no network ad gets in the way. Outcomes are read from the next started intent or from
 * the latest dialog.
 */
package com.torletor.worldapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.navigation.NavigationView;
import com.torletor.worldapp.activity.ExitDialog;
import com.torletor.worldapp.activity.HomeActivity;
import com.torletor.worldapp.ads.AdsWebViewActivity;
import com.torletor.worldapp.settings.SettingActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTest {

    /**
     * findViewHolderForAdapterPosition returns null for a position that has no bound holder, so
     * this only works for rows that were laid out.
     */
    private static View cell(HomeActivity home, int position) {
        RecyclerView grid = home.findViewById(R.id.homervMessages);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View cell) {
        return ((TextView) cell.findViewById(R.id.textview)).getText().toString();
    }

    /** Runs the drawer's slide, as the frames that Robolectric doesn't draw would. */
    private static void slide(DrawerLayout drawer) {
        // 60 frames of 16 ms is about 960 ms. Calling computeScroll after each one advances the
        // drawer's settle animation.
        for (int frame = 0; frame < 60; frame++) {
            idle(16);
            drawer.computeScroll();
        }
    }

    private void assertSharesAppUrl() {
        Intent chooser = next();
        // Sharing goes through a chooser whose wrapped intent, in EXTRA_INTENT, carries the text
        // with the app URL.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://app.example"));
    }

    @Test
    public void gridListsEverySiteWithTheAdCellEveryFifthAndRefreshReloadsIt() throws Exception {
        HomeActivity home = home("", "1.0");
        RecyclerView grid = home.findViewById(R.id.homervMessages);
        // Ten items: eight sites plus an ad cell at positions 0 and 5. Those two have view type 1
        // (i % 5 == 0) and every other item has type 0.
        assertEquals(10, grid.getAdapter().getItemCount());
        String[] titles = {"Play And Win", "Facebook", "Google", "LinkedIn", "Instagram", "Play And Win", "Skype", "Pinterest", "Tumblr", "Quora"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], title(cell(home, i)));
            assertEquals(i % 5 == 0 ? 1 : 0, grid.getAdapter().getItemViewType(i));
        }
        ImageView background = cell(home, 7).findViewById(R.id.imageview);
        assertEquals(R.drawable.bg_quora, shadowOf(background.getDrawable()).getCreatedFromResId());

        RecyclerView.Adapter<?> before = grid.getAdapter();
        // SwipeRefreshLayout has no getter for its listener, so the private field is read by
        // reflection and called as a swipe would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeRefresh)).onRefresh();
        // Refresh installs a new adapter with the same ten items and clears the spinner.
        assertNotSame(before, grid.getAdapter());
        assertEquals(10, grid.getAdapter().getItemCount());
        assertFalse(home.swipeRefresh.isRefreshing());
    }

    @Test
    public void aSiteOpensAtOnceInTheWebViewWhenNoInterstitialIsLoaded() throws Exception {
        // With both interstitial units blank, every ads type, the empty one included, must open
        // the site directly.
        for (String adsType : new String[]{"", "Google", "Facebook"}) {
            configure(adsType, "1.0");
            config.setGoogleInterstitial("");
            config.setFacebookInterstitial("");
            HomeActivity home = openHome();
            // Position 8 is Tumblr, whose address and title must be put on the intent.
            cell(home, 8).performClick();
            Intent intent = next();
            assertEquals(AdsWebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("https://www.tumblr.com/", intent.getStringExtra("URL"));
            assertEquals("Tumblr", intent.getStringExtra("TITAL"));
        }
    }

    @Test
    public void theAdCellAndTheRoundAdOpenTheirCustomAds() throws Exception {
        HomeActivity home = home("", "1.0");
        // Position 5 is the second ad cell and opens the third custom ad. The round ad image opens
        // the second one.
        cell(home, 5).performClick();
        assertStarted(AdsWebViewActivity.class, "https://third.example");
        home.findViewById(R.id.img_ads).performClick();
        assertStarted(AdsWebViewActivity.class, "https://second.example");
    }

    @Test
    public void version13StartsWithTheFullScreenAd() {
        // App version "13.0" leads to the full-screen ad dialog. Its image opens the first custom
        // ad, and close dismisses it.
        home("", "13.0");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.img_ads).performClick();
        assertStarted(AdsWebViewActivity.class, "https://first.example");
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void otherVersionsStartWithTheUpdateDialog() {
        // With any other version, such as "1.0", the update dialog appears. Its share, update and
        // two ad images each start their own intent, which is checked in click order.
        home("", "1.0");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.ll_updateapp).isShown());
        dialog.findViewById(R.id.btn_share).performClick();
        assertSharesAppUrl();
        dialog.findViewById(R.id.btn_update).performClick();
        assertViewing("https://app.example");
        dialog.findViewById(R.id.img_ads1).performClick();
        assertStarted(AdsWebViewActivity.class, "https://first.example");
        dialog.findViewById(R.id.img_ads2).performClick();
        assertStarted(AdsWebViewActivity.class, "https://second.example");
    }

    @Test
    public void theDrawerButtonTogglesTheDrawerAndEachItemDoesItsJobAndClosesIt() {
        HomeActivity home = home("", "1.0");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View button = home.findViewById(R.id.img_drawer);
        // Each button click toggles the drawer, and slide lets the animation finish before its
        // state is checked.
        button.performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        button.performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        int[] items = {R.id.nav_home, R.id.nav_rate, R.id.nav_moreapp, R.id.nav_share, R.id.nav_policy, R.id.navigation_settings};
        for (int item : items) {
            button.performClick();
            slide(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            // performIdentifierAction calls the navigation listener as a tap on that item would.
            menu.performIdentifierAction(item, 0);
            slide(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            // Home and settings start activities, share goes through the chooser, and rate, more
            // apps and policy view URIs. Rate opens the store page for the package.
            if (item == R.id.nav_home || item == R.id.navigation_settings) {
                String expected = (item == R.id.nav_home ? HomeActivity.class : SettingActivity.class).getName();
                assertEquals(expected, next().getComponent().getClassName());
            } else if (item == R.id.nav_share) {
                assertSharesAppUrl();
            } else {
                assertViewing(item == R.id.nav_rate ? "market://details?id=com.torletor.worldapp"
                        : item == R.id.nav_moreapp ? "https://developer.example" : "https://policy.example");
            }
        }
    }

    @Test
    public void theOptionsMenuOpensTheStorePage() {
        HomeActivity home = home("", "1.0");
        shadowOf(home).clickMenuItem(R.id.action_rate);
        assertViewing("market://details?id=com.torletor.worldapp");
    }

    @Test
    public void theFloatingMenuClosesOpensSettingsAndOpensTheExitDialog() {
        HomeActivity home = home("", "1.0");
        FloatingActionMenu menu = home.findViewById(R.id.material_design_android_floating_action_menu);
        // open(false) skips the animation. The idles let the menu's posted work finish before its
        // state is checked.
        menu.open(false);
        idle(1000);
        home.findViewById(R.id.material_design_floating_action_menu_item1).performClick();
        idle(1000);
        assertFalse(menu.isOpened());
        menu.open(false);
        // The menu is left open on purpose: items 2 and 4 are clicked in turn and must open
        // settings and the exit dialog.
        home.findViewById(R.id.material_design_floating_action_menu_item2).performClick();
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        home.findViewById(R.id.material_design_floating_action_menu_item4).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backOpensTheExitDialogWhoseButtonsAndAdWork() {
        HomeActivity home = home("", "1.0");
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        // The half-screen image opens the second custom ad.
        exit.findViewById(R.id.img_half_screen_ad).performClick();
        assertStarted(AdsWebViewActivity.class, "https://second.example");
        exit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        // The exit click goes to the dialog captured first. Its handler finishes the home
        // activity.
        home.onBackPressed();
        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutANetworkTheNoInternetDialogShows() {
        // Clearing the active network before the home screen starts makes it show the
        // no-connection alert.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        home("", "1.0");
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void theWebViewLoadsTheUrlAndItsAdAndBackWork() throws Exception {
        config.setFirstCustomAdsUrl("https://first.example");
        // start builds the web view screen straight from an intent, skipping the home screen. The
        // URL extra is what its WebView loads.
        AdsWebViewActivity page = start(new Intent(app, AdsWebViewActivity.class).putExtra("URL", "https://www.quora.com/"));
        assertEquals("https://www.quora.com/", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.findViewById(R.id.img_ads).performClick();
        assertStarted(AdsWebViewActivity.class, "https://first.example");
        // Back only finishes the screen and starts nothing, so no intent is queued.
        page.findViewById(R.id.img_back).performClick();
        assertTrue(page.isFinishing());
        assertNull(next());
    }
}

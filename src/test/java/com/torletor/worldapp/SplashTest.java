/*
 * Runs the splash against a server process that answers from a JSON file, and checks where the
 * splash goes and what it stores. The three cases are a full record, a file with no record for the
 * package, and a port nobody listens on. Expected values are read back from the same file, with
 * "{server}" replaced by the server's base address so they match what the server sends.
 */
package com.torletor.worldapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;

import com.torletor.worldapp.activity.HomeActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.Test;

public class SplashTest extends AppTest {

    @Test
    public void splashStoresTheServersRecordAndOpensHomeASecondLater() throws Exception {
        serve("stubs/appdetail/apps.json");
        // Robolectric's uptime follows the looper clock that splash() advances, so at least 1000
        // ms of it must pass before home opens.
        long before = SystemClock.uptimeMillis();
        Intent next = splash();
        assertTrue(SystemClock.uptimeMillis() - before >= 1000);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // The file maps package names to records, and only this app's record is used.
        JSONObject record = new JSONObject(new String(Files.readAllBytes(Path.of("stubs/appdetail/apps.json")))
                .replace("{server}", System.getProperty("appdetail.host")))
                .getJSONObject(app.getPackageName());
        // The main settings are the first element of the "Data" array.
        JSONObject data = record.getJSONArray("Data").getJSONObject(0);
        assertEquals(data.getString("developerurl"), config.getDeveloperUrl());
        assertEquals(data.getString("appurl"), config.getAppUrl());
        assertEquals(data.getString("policy_url"), config.getPolicyUrl());
        assertEquals(data.getString("app_version"), config.getAppVersion());
        assertEquals(data.getString("ads_type"), config.getAdsType());
        assertEquals(data.getString("banner_ads"), config.getGoogleBanner());
        assertEquals(data.getString("interstitial_ads"), config.getGoogleInterstitial());
        assertEquals(data.getString("native_ads"), config.getGoogleNative());
        assertEquals(data.getString("openapp_ads"), config.getGoogleOpenApp());
        assertEquals(data.getString("fb_banner_ads"), config.getFacebookBanner());
        assertEquals(data.getString("fb_interstitial_ads"), config.getFacebookInterstitial());
        assertEquals(data.getString("fb_native_ads"), config.getFacebookNative());
        // These values are not read through the config store. Each sits in its own preferences
        // file, read directly.
        assertEquals(data.getString("app_ads_id"), stored("GOOGLEAPPID", "googleappid"));
        assertEquals(data.getString("reward_ads"), stored("GOOGLEREWARD", "googlereward"));
        assertEquals(data.getString("fb_reward_ads"), stored("FACEBOOKREWARD", "facebookreward"));
        // Builds each file name and key from the slot name. For example, "Second" gives file
        // "SECONDCUSTOMADSURL" and key "secondcustomadsurl".
        for (String slot : new String[]{"First", "Second", "Third"}) {
            JSONObject ads = record.getJSONArray(slot + "_CAds").getJSONObject(0);
            String prefix = slot.toUpperCase() + "CUSTOMADS";
            String key = slot.toLowerCase() + "customads";
            assertEquals(ads.getString("cads_url"), stored(prefix + "URL", key + "url"));
            assertEquals(ads.getString("round_gif"), stored(prefix + "ROUNDGIFURL", key + "roundgif"));
            assertEquals(ads.getString("banner"), stored(prefix + "BANNERIMAGEURL", key + "bannerimage"));
            assertEquals(ads.getString("half_screen"), stored(prefix + "HALFSCREENIMAGEURL", key + "halfscreenimage"));
            assertEquals(ads.getString("full_screen"), stored(prefix + "FULLSCREENIMAGEURL", key + "fullscreenimage"));
        }
        // Also checks the two config getters the screens use for the second slot's half-screen
        // image and the third slot's round image.
        assertEquals(record.getJSONArray("Second_CAds").getJSONObject(0).getString("half_screen"), config.getSecondCustomAdsHalfScreenImage());
        assertEquals(record.getJSONArray("Third_CAds").getJSONObject(0).getString("round_gif"), config.getThirdCustomAdsRoundGif());
    }

    @Test
    public void splashMovesOnWhenTheServerHasNoRecordForThePackage() throws Exception {
        Path empty = Files.createTempFile("apps", ".json");
        // "{}" is valid JSON with no record for the package, so the splash must move on with
        // nothing stored.
        Files.write(empty, "{}".getBytes());
        serve(empty.toString());
        assertEquals(HomeActivity.class.getName(), splash().getComponent().getClassName());
        assertEquals("", config.getAdsType());
    }

    @Test
    public void splashMovesOnWhenTheServerCannotBeReached() throws Exception {
        // The port is closed before the splash runs, so nothing listens on it.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("appdetail.host", "http://127.0.0.1:" + closed.getLocalPort());
        }
        Intent next = splash();
        // Comparing through a null check makes a missing intent fail as an assertion and not as a
        // NullPointerException.
        assertEquals(HomeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    private String stored(String file, String key) {
        // Mode 0 is MODE_PRIVATE. A missing key returns null.
        return app.getSharedPreferences(file, 0).getString(key, null);
    }
}

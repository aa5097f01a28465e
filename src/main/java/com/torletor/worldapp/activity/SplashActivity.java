/*
 * Shows the splash layout, turns on the PIN app lock, and loads remote app and ad settings before
 * moving on. onCreate registers CustomPinActivity with LockManager and then calls fetchAppConfig.
 * That method POSTs the package name with Volley and copies the server's Data block and three
 * custom ad blocks into AdConfigStore. Whether the request succeeds or fails, the openNext
 * runnable runs one second later, opening the PIN unlock screen or HomeActivity and finishing the
 * splash.
 */
package com.torletor.worldapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.orangegangsters.lollipin.lib.managers.AppLock;
import com.github.orangegangsters.lollipin.lib.managers.LockManager;
import com.torletor.worldapp.R;
import com.torletor.worldapp.ads.AdConfigStore;
import com.torletor.worldapp.lock_screen.CustomPinActivity;
import com.torletor.worldapp.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    PreferenceHelper prefs;
    AdConfigStore config;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);

        config = new AdConfigStore(SplashActivity.this);

        // Registers CustomPinActivity as the lock screen and turns off the forgot-PIN option
        // before anything navigates.
        LockManager lockManager = LockManager.getInstance();
        lockManager.enableAppLock(this, CustomPinActivity.class);
        lockManager.getAppLock().setShouldShowForgot(false);
        this.prefs = new PreferenceHelper(this);

        fetchAppConfig();
    }

    private void fetchAppConfig() {
        // Runs after the request completes either way: it opens the PIN screen in unlock mode when
        // the isLock preference is true, otherwise HomeActivity, and finishes the splash so back
        // does not return here.
        final Runnable openNext = new Runnable() {
            @Override
            public void run() {
                if (prefs.preferenceStore.getBoolean("isLock")) {
                    Intent intent = new Intent(SplashActivity.this, CustomPinActivity.class);
                    intent.putExtra(AppLock.EXTRA_TYPE, AppLock.UNLOCK_PIN);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                }
                finish();
            }
        };
        // Posts to the getappdetail.php path on the host given by the system property
        // appdetail.host, or on a built-in default host when that property is unset.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST, System.getProperty("appdetail.host", "http://203.0.113.10") + "/AppDetail/getappdetail.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Reads only the first object of the Data array; a missing key throws
                    // JSONException, which stops parsing at that point while the setters that
                    // already ran keep their values.
                    JSONObject obj = new JSONObject(response).getJSONArray("Data").getJSONObject(0);

                    config.setDeveloperUrl(obj.getString("developerurl"));
                    config.setAppUrl(obj.getString("appurl"));
                    config.setPolicyUrl(obj.getString("policy_url"));
                    config.setAppVersion(obj.getString("app_version"));
                    config.setAdsType(obj.getString("ads_type"));

                    config.setGoogleAppId(obj.getString("app_ads_id"));
                    config.setGoogleBanner(obj.getString("banner_ads"));
                    config.setGoogleInterstitial(obj.getString("interstitial_ads"));
                    config.setGoogleNative(obj.getString("native_ads"));
                    config.setGoogleReward(obj.getString("reward_ads"));
                    config.setGoogleOpenApp(obj.getString("openapp_ads"));

                    config.setFacebookBanner(obj.getString("fb_banner_ads"));
                    config.setFacebookInterstitial(obj.getString("fb_interstitial_ads"));
                    config.setFacebookNative(obj.getString("fb_native_ads"));
                    config.setFacebookReward(obj.getString("fb_reward_ads"));

                    // Each custom ad block reparses the whole response and takes the first element
                    // of its own array; the third block reuses obj1.
                    JSONObject obj1 = new JSONObject(response).getJSONArray("First_CAds").getJSONObject(0);
                    config.setFirstCustomAdsUrl(obj1.getString("cads_url"));
                    config.setFirstCustomAdsRoundGif(obj1.getString("round_gif"));
                    config.setFirstCustomAdsBannerImage(obj1.getString("banner"));
                    config.setFirstCustomAdsHalfScreenImage(obj1.getString("half_screen"));
                    config.setFirstCustomAdsFullScreenImage(obj1.getString("full_screen"));

                    JSONObject obj2 = new JSONObject(response).getJSONArray("Second_CAds").getJSONObject(0);
                    config.setSecondCustomAdsUrl(obj2.getString("cads_url"));
                    config.setSecondCustomAdsRoundGif(obj2.getString("round_gif"));
                    config.setSecondCustomAdsBannerImage(obj2.getString("banner"));
                    config.setSecondCustomAdsHalfScreenImage(obj2.getString("half_screen"));
                    config.setSecondCustomAdsFullScreenImage(obj2.getString("full_screen"));

                    obj1 = new JSONObject(response).getJSONArray("Third_CAds").getJSONObject(0);
                    config.setThirdCustomAdsUrl(obj1.getString("cads_url"));
                    config.setThirdCustomAdsRoundGif(obj1.getString("round_gif"));
                    config.setThirdCustomAdsBannerImage(obj1.getString("banner"));
                    config.setThirdCustomAdsHalfScreenImage(obj1.getString("half_screen"));
                    config.setThirdCustomAdsFullScreenImage(obj1.getString("full_screen"));

                    // Read last, so a missing key here throws only after all config values have
                    // been stored.
                    Log.d("RESPONCEDATA", obj.getString("ads_url_first"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Navigation is delayed one second whether or not parsing succeeded.
                new Handler().postDelayed(openNext, 1000);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("RESPONSEDATA", "Error Response:" + error.getMessage());
                // A failed request still moves on after one second, leaving the config as it was.
                new Handler().postDelayed(openNext, 1000);
            }
        }) {
            @Override
            public String getBodyContentType() {
                // Matches getParams, whose map Volley encodes into the form body.
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Identifies the requesting app to the server by its package name.
                params.put("packagename", getPackageName());
                return params;
            }
        });
    }

}

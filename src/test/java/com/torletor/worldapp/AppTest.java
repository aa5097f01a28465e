/*
 * Robolectric base class shared by the screen tests. It gives them one Application and one
 * AdConfigStore over it, so values written by configure are the ones the activities read. Helpers
 * start the home screen, advance the paused main looper, pop started intents in order and search
 * the view tree for visible text. For splash tests, serve must run before splash so the app has an
 * address to fetch from, and stopServer ends that process after each test.
 */
package com.torletor.worldapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torletor.worldapp.activity.HomeActivity;
import com.torletor.worldapp.ads.AdConfigStore;

import java.io.File;
import java.net.Socket;
import java.time.Duration;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: a configured app, the home screen, the config server stand-in, lookups. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The tests and the activities they build share the same application context.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final AdConfigStore config = new AdConfigStore(app);
    /**
     * Null unless serve ran; stopServer checks for this.
     */
    private Process server;

    /** Starts the home screen as the splash leaves it, with the given ads type and app version. */
    protected HomeActivity home(String adsType, String appVersion) {
        configure(adsType, appVersion);
        return openHome();
    }

    protected HomeActivity openHome() {
        // setup() takes the activity through create, start, resume and visible. The short idle
        // then runs main-looper work posted during start-up, such as the opening dialogs.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(100);
        return home;
    }

    protected void configure(String adsType, String appVersion) {
        config.setAdsType(adsType);
        config.setAppVersion(appVersion);
        // These fixed addresses and unit ids are the values the tests later expect in started
        // intents and ad labels.
        config.setAppUrl("https://app.example");
        config.setDeveloperUrl("https://developer.example");
        config.setPolicyUrl("https://policy.example");
        config.setFirstCustomAdsUrl("https://first.example");
        config.setSecondCustomAdsUrl("https://second.example");
        config.setThirdCustomAdsUrl("https://third.example");
        config.setGoogleBanner("g-banner");
        config.setGoogleInterstitial("g-interstitial");
        config.setGoogleNative("g-native");
        config.setFacebookBanner("fb-banner");
        config.setFacebookInterstitial("fb-interstitial");
        config.setFacebookNative("fb-native");
    }

    /** Starts the activity that an intent names, as the system would. */
    protected <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's explicit component. An implicit intent has no
        // component and would throw here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void idle(long millis) {
        // Robolectric's main looper is paused, so posted and delayed work runs only when the test
        // advances its clock like this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected Intent next() {
        // Each call removes the oldest recorded start and returns null once none are left, so
        // tests call it to prove nothing else started.
        return shadowOf(app).getNextStartedActivity();
    }

    protected void assertStarted(Class<?> activity, String url) {
        Intent intent = next();
        // Both the target class and the "URL" extra must match.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("URL"));
    }

    protected void assertViewing(String uri) {
        Intent intent = next();
        // Used for ACTION_VIEW starts, where the URI is the intent's data and not an extra.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    /** The shown view with exactly this text, or null. */
    protected static TextView byText(View view, String text) {
        // contentEquals compares against any CharSequence, including styled text. isShown also
        // requires every ancestor to be visible, so text inside a GONE container is skipped.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        // The search is depth-first in child order and returns the first match. The instanceof
        // test in the loop condition ends it at once for a leaf view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the config server stand-in on a free port with this data file and points the app at it. */
    protected void serve(String dataFile) throws Exception {
        int port;
        // Binding to port 0 lets the system choose a free port. The socket is closed so the server
        // process can bind that port.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The Python script gets the port and the data file. Its output and errors go to one log
        // file under target.
        server = new ProcessBuilder("python3", "stubs/appdetail/server.py", String.valueOf(port), dataFile)
                .redirectOutput(new File("target/appdetail.log")).redirectErrorStream(true).start();
        // Tests and the app read the server's base address from this system property.
        System.setProperty("appdetail.host", "http://127.0.0.1:" + port);
        // Polls up to 100 times with 50 ms sleeps, about five seconds, until the port accepts. If
        // it never does, the method returns quietly and later assertions fail.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (java.io.IOException notYet) {
                Thread.sleep(50);
            }
        }
    }

    /** Lets the splash fetch its config and move on; the screen it started, or null. */
    protected Intent splash() throws Exception {
        // setup() runs the splash through resume, which starts its config fetch.
        Robolectric.buildActivity(com.torletor.worldapp.activity.SplashActivity.class).setup();
        // Up to 200 rounds. The real sleep gives the fetch time to progress, and the 20 ms idle
        // runs any main-looper callbacks it posted and the splash's delayed start. That allows
        // about four seconds of each kind of time.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(20);
            idle(20);
            Intent next = next();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /**
     * destroy() followed by waitFor() ends the server process before the next test runs.
     */
    @After
    public void stopServer() throws InterruptedException {
        if (server != null) {
            server.destroy();
            server.waitFor();
        }
    }
}

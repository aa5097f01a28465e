/*
 * Drives the app lock through the settings switch and the PIN screen's digit buttons, found by
 * their visible text. Lock state is read back from the same preferences the app writes. Turning
 * the lock on takes a PIN entered twice. A locked splash sends the user to the PIN screen, and
 * turning the lock off needs the current PIN.
 */
package com.torletor.worldapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.torletor.worldapp.activity.HomeActivity;
import com.torletor.worldapp.lock_screen.CustomPinActivity;
import com.torletor.worldapp.settings.SettingActivity;
import com.torletor.worldapp.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LockTest extends AppTest {

    private boolean locked() {
        // A key that was never stored reads as false, so a fresh app counts as unlocked.
        return new PreferenceHelper(app).preferenceStore.getBoolean("isLock");
    }

    private static void enter(Activity pinScreen, String pin) {
        // Each digit is clicked through its visible button. A digit with no shown button would
        // make byText return null and throw.
        for (char digit : pin.toCharArray()) {
            byText(pinScreen.getWindow().getDecorView(), String.valueOf(digit)).performClick();
        }
    }

    /** Flips the settings switch; the PIN screen it opens. */
    private CustomPinActivity flipLockSwitch(boolean expectedBefore) throws Exception {
        // setup() runs onResume, which sets the switch from the stored flag. The first assertion
        // therefore checks the stored lock state.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        SwitchCompat lockSwitch = settings.get().findViewById(R.id.switch_lock);
        assertEquals(expectedBefore, lockSwitch.isChecked());
        // The click toggles the switch before the listener runs. The new checked state picks
        // enable or disable.
        lockSwitch.performClick();
        Intent intent = next();
        assertEquals(CustomPinActivity.class.getName(), intent.getComponent().getClassName());
        // Starting the screen from the recorded intent carries the lock type extra into it.
        return start(intent);
    }

    private void turnLockOn() throws Exception {
        CustomPinActivity pinScreen = flipLockSwitch(false);
        // The first entry sets the PIN and the second confirms it.
        enter(pinScreen, "1234");
        enter(pinScreen, "1234");
        assertTrue(pinScreen.isFinishing());
    }

    @Test
    public void turningTheLockOnTakesTheSamePinTwice() throws Exception {
        CustomPinActivity pinScreen = flipLockSwitch(false);
        enter(pinScreen, "1234");
        // A confirmation that does not match leaves the lock off and keeps the screen open for
        // another try.
        enter(pinScreen, "4321");
        assertFalse(locked());
        assertFalse(pinScreen.isFinishing());
        enter(pinScreen, "1234");
        enter(pinScreen, "1234");
        assertTrue(locked());
        assertTrue(pinScreen.isFinishing());
        // A freshly built settings screen shows the stored flag as checked.
        assertTrue(Robolectric.buildActivity(SettingActivity.class).setup().get().<SwitchCompat>findViewById(R.id.switch_lock).isChecked());
    }

    @Test
    public void lockedSplashAsksForThePinAndOpensHomeOnlyForTheRightOne() throws Exception {
        turnLockOn();
        serve("stubs/appdetail/apps.json");
        Intent intent = splash();
        // The splash's intent must carry type 4 for the test to go on.
        assertEquals(4, intent.getIntExtra("type", -1));
        CustomPinActivity pinScreen = start(intent);
        // A wrong PIN shows the toast, starts nothing and keeps the screen open.
        enter(pinScreen, "9999");
        assertEquals("Wrong PIN, try again", ShadowToast.getTextOfLatestToast());
        assertFalse(pinScreen.isFinishing());
        assertEquals(null, next());
        enter(pinScreen, "1234");
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(pinScreen.isFinishing());
    }

    @Test
    public void turningTheLockOffTakesThePinAndTheSplashThenGoesHome() throws Exception {
        turnLockOn();
        CustomPinActivity pinScreen = flipLockSwitch(true);
        // A wrong PIN leaves the flag on. The right one clears it, after which the splash goes
        // straight home.
        enter(pinScreen, "0000");
        assertTrue(locked());
        enter(pinScreen, "1234");
        assertFalse(locked());
        serve("stubs/appdetail/apps.json");
        assertEquals(HomeActivity.class.getName(), splash().getComponent().getClassName());
    }
}

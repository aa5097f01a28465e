package com.torletor.worldapp.lock_screen;

import android.content.Intent;
import android.widget.Toast;

import com.github.orangegangsters.lollipin.lib.managers.AppLock;
import com.github.orangegangsters.lollipin.lib.managers.AppLockActivity;
import com.torletor.worldapp.activity.HomeActivity;
import com.torletor.worldapp.utils.PreferenceHelper;

/**
 * The app's PIN screen. A confirmed new PIN turns "isLock" on, the right PIN for turning the lock
 * off turns it off, and the right PIN for unlocking opens the home screen.
 */
public class CustomPinActivity extends AppLockActivity {

    @Override
    public void onPinSuccess(int attempts) {
        PreferenceHelper prefs = new PreferenceHelper(this);
        if (mType == AppLock.ENABLE_PINLOCK) {
            prefs.preferenceStore.putBoolean("isLock", true);
        } else if (mType == AppLock.DISABLE_PINLOCK) {
            prefs.preferenceStore.putBoolean("isLock", false);
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    @Override
    public void onPinFailure(int attempts) {
        Toast.makeText(this, "Wrong PIN, try again", Toast.LENGTH_SHORT).show();
    }
}

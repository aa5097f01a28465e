package com.torletor.worldapp.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.github.orangegangsters.lollipin.lib.managers.AppLock;
import com.torletor.worldapp.R;
import com.torletor.worldapp.lock_screen.CustomPinActivity;
import com.torletor.worldapp.utils.PreferenceHelper;

/**
 * The settings screen. Its one setting is the app lock: turning it on sets a PIN, turning it off
 * asks for the current one. The switch shows the stored state whenever the screen comes back.
 */
public class SettingActivity extends AppCompatActivity {

    SwitchCompat lockSwitch;
    PreferenceHelper prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        prefs = new PreferenceHelper(this);
        lockSwitch = findViewById(R.id.switch_lock);
        lockSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, CustomPinActivity.class)
                        .putExtra(AppLock.EXTRA_TYPE, lockSwitch.isChecked() ? AppLock.ENABLE_PINLOCK : AppLock.DISABLE_PINLOCK));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        lockSwitch.setChecked(prefs.preferenceStore.getBoolean("isLock"));
    }
}

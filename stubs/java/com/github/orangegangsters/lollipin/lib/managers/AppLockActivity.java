// Stand-in for the lollipin PIN-lock library (not the real library, which no registry here serves): a PIN screen with a keypad for a 4-digit PIN. ENABLE_PINLOCK
// stores a new PIN entered twice alike, DISABLE_PINLOCK removes it once the stored one is entered,
// UNLOCK_PIN checks it. Failed attempts are counted; the subclass hears each success and failure.
package com.github.orangegangsters.lollipin.lib.managers;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * In this stub the PIN screen is built in code, and each fourth digit typed triggers a check:
 * success calls onPinSuccess and closes the screen, while failure only counts the attempt and
 * leaves the screen open.
 */
public abstract class AppLockActivity extends AppCompatActivity {
    public static final int PIN_LENGTH = 4;
    private static final String KEY_PIN = "pin";

    protected int mType;
    private int attempts;
    private String entered = "";
    private String firstEntry;
    private TextView title;
    private TextView dots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getIntExtra(AppLock.EXTRA_TYPE, AppLock.UNLOCK_PIN);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        title = new TextView(this);
        title.setTextSize(20);
        title.setText(mType == AppLock.ENABLE_PINLOCK ? "Enter a new PIN" : "Enter your PIN");
        dots = new TextView(this);
        dots.setTextSize(32);
        GridLayout keypad = new GridLayout(this);
        keypad.setColumnCount(3);
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "Delete", "0"}) {
            Button button = new Button(this);
            button.setText(key);
            button.setOnClickListener(view -> onKey(key));
            keypad.addView(button);
        }
        for (View child : new View[]{title, dots, keypad}) {
            root.addView(child, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        AppLock appLock = LockManager.getInstance().getAppLock();
        if (appLock == null || appLock.shouldShowForgot()) {
            TextView forgot = new TextView(this);
            forgot.setText("Forgot PIN?");
            forgot.setOnClickListener(view -> showForgotDialog());
            root.addView(forgot);
        }
        setContentView(root);
        showDots();
    }

    private void onKey(String key) {
        if (key.equals("Delete")) {
            entered = entered.isEmpty() ? "" : entered.substring(0, entered.length() - 1);
        } else {
            entered += key;
        }
        if (entered.length() == PIN_LENGTH) {
            String pin = entered;
            entered = "";
            check(pin);
        }
        showDots();
    }

    private void showDots() {
        dots.setText("\u25CF\u25CF\u25CF\u25CF".substring(0, entered.length()) + "\u25CB\u25CB\u25CB\u25CB".substring(entered.length()));
    }

    private void check(String pin) {
        SharedPreferences prefs = getSharedPreferences("lollipin", MODE_PRIVATE);
        if (mType == AppLock.ENABLE_PINLOCK) {
            if (firstEntry == null) {
                firstEntry = pin;
                title.setText("Confirm your PIN");
            } else if (firstEntry.equals(pin)) {
                prefs.edit().putString(KEY_PIN, pin).apply();
                succeed();
            } else {
                firstEntry = null;
                title.setText("The PINs did not match. Enter a new PIN");
                onPinFailure(++attempts);
            }
        } else if (pin.equals(prefs.getString(KEY_PIN, null))) {
            if (mType == AppLock.DISABLE_PINLOCK) {
                prefs.edit().remove(KEY_PIN).apply();
            }
            succeed();
        } else {
            onPinFailure(++attempts);
        }
    }

    private void succeed() {
        onPinSuccess(attempts);
        finish();
    }

    /** Called from the "Forgot PIN?" link, which shows unless AppLock.setShouldShowForgot(false). */
    public void showForgotDialog() {
    }

    public abstract void onPinFailure(int attempts);

    public abstract void onPinSuccess(int attempts);
}

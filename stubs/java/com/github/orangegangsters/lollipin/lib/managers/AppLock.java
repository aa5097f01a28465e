// Stand-in for the lollipin PIN-lock library (not the real library, which no registry here serves): the lock's settings and the PIN screen's types, read from
// the "type" extra.
package com.github.orangegangsters.lollipin.lib.managers;

public class AppLock {
    public static final String EXTRA_TYPE = "type";
    public static final int ENABLE_PINLOCK = 0;
    public static final int DISABLE_PINLOCK = 1;
    public static final int UNLOCK_PIN = 4;

    final Class<? extends AppLockActivity> activityClass;
    private boolean shouldShowForgot = true;

    AppLock(Class<? extends AppLockActivity> activityClass) {
        this.activityClass = activityClass;
    }

    public void setShouldShowForgot(boolean shouldShowForgot) {
        this.shouldShowForgot = shouldShowForgot;
    }

    public boolean shouldShowForgot() {
        return shouldShowForgot;
    }
}

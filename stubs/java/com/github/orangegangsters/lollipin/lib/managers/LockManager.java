// Stand-in for the lollipin PIN-lock library (not the real library, which no registry here serves): holds the app's one AppLock.
package com.github.orangegangsters.lollipin.lib.managers;

import android.content.Context;

public class LockManager {
    private static final LockManager INSTANCE = new LockManager();

    private AppLock appLock;

    public static LockManager getInstance() {
        return INSTANCE;
    }

    public void enableAppLock(Context context, Class<? extends AppLockActivity> activityClass) {
        appLock = new AppLock(activityClass);
    }

    public AppLock getAppLock() {
        return appLock;
    }
}

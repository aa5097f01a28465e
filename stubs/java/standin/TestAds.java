// Stand-in helper shared by the Google Mobile Ads and Facebook Audience Network stand-ins (part of
// neither SDK): how a test ad loads, shows in a view and shows full screen. No ad server is called.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

public final class TestAds {
    /** How long a full-screen test ad stays up before it closes itself. */
    public static final long FULL_SCREEN_MS = 3000;

    private TestAds() {
    }

    /** Later on the main thread: onLoaded for a non-empty unit id, onFailed with a message for an empty one. */
    public static void load(String unitId, Runnable onLoaded, Consumer<String> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                onFailed.accept("No fill: the ad unit id is empty");
            } else {
                onLoaded.run();
            }
        });
    }

    /** The test ad's text, naming the unit id it was asked for. */
    public static String text(String unitId) {
        return "Test ad: " + unitId;
    }

    public static TextView view(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(0xFFFFF59D);
        view.setTextColor(0xFF212121);
        return view;
    }

    /** Puts the test ad up over the activity and closes it later on the main thread, then runs onClosed. */
    public static void showFullScreen(Activity activity, String unitId, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view(activity, "Interstitial " + text(unitId)));
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dialog.dismiss();
            onClosed.run();
        }, FULL_SCREEN_MS);
    }
}

/*
 * Builds the whole exit prompt in its constructor: it sets the layout, fills the native ad slot,
 * loads the half-screen image from the config and wires three click handlers. The image handler
 * opens the web view screen, exit dismisses the dialog and then finishes the owning activity, and
 * cancel only dismisses it. Nothing is kept in fields, because the handlers capture the activity
 * and config they need.
 */
package com.torletor.worldapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torletor.worldapp.R;
import com.torletor.worldapp.ads.AdConfigStore;
import com.torletor.worldapp.ads.AdManager;
import com.torletor.worldapp.ads.AdsWebViewActivity;

/**
 * Asks whether to leave the app. It shows the native ad of the configured network and the second
 * custom ad's half-screen image, which opens that ad's URL.
 */
public class ExitDialog extends Dialog {

    public ExitDialog(Activity activity, AdConfigStore config) {
        super(activity);
        // Must run before setContentView, because Android rejects a window feature requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);

        AdManager.showNativeAd(findViewById(R.id.fl_native_ad), findViewById(R.id.native_ad_container), null);

        ImageView adImage = findViewById(R.id.img_half_screen_ad);
        // Glide loads the image address asynchronously and is tied to the activity's lifecycle.
        Glide.with(activity).load(config.getSecondCustomAdsHalfScreenImage()).into(adImage);
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read when the image is clicked, not when the dialog is built. It goes
                // under the "URL" extra, which the tests check on the started intent.
                activity.startActivity(new Intent(activity, AdsWebViewActivity.class).putExtra("URL", config.getSecondCustomAdsUrl()));
            }
        });

        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before finishing keeps the dialog window from outliving its activity.
                dismiss();
                activity.finish();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}

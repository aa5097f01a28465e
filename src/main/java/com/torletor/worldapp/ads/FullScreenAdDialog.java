/*
 * The constructor builds and shows a dialog with the configured full-screen custom ad image, so
 * creating an instance is enough to display it. Tapping the image opens AdsWebViewActivity on the
 * configured ad URL. The dialog cannot be cancelled, so its close button is the only way to
 * dismiss it.
 */
package com.torletor.worldapp.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.torletor.worldapp.R;

public class FullScreenAdDialog {

    Activity activity;
    AdConfigStore config;
    ImageButton closeButton;
    ImageView adsImage;
    RelativeLayout fullscreenLayout;
    LinearLayout updateAppLayout;

    public FullScreenAdDialog(Activity activity, AdConfigStore config) {
        this.activity=activity;
        this.config=config;
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.dialog_fullscreenads, null);
        // The visible display frame is read before the dialog exists, so the minimum size matches
        // the host activity window.
        view.setMinimumHeight(rectangle.height());
        view.setMinimumWidth(rectangle.width());


        closeButton = view.findViewById(R.id.btn_close);
        adsImage = view.findViewById(R.id.img_ads);
        fullscreenLayout= view.findViewById(R.id.ll_fullscreenads);
        updateAppLayout= view.findViewById(R.id.ll_updateapp);


        // The layout also holds an update-app section; this dialog always shows the ad section and
        // hides that one.
        fullscreenLayout.setVisibility(View.VISIBLE);
        updateAppLayout.setVisibility(View.GONE);


        final AlertDialog dialog = new AlertDialog.Builder(activity).create();

        // A transparent window background leaves the inflated layout to define what is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps do not close it; only the close button's dismiss does.
        dialog.setCancelable(false);


        Glide.with(activity).load(config.getFirstCustomAdsFullScreenImage()).into(this.adsImage);

        adsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed here, so it is still open when the user comes back
                // from the web page.
                activity.startActivity(new Intent(activity, AdsWebViewActivity.class).putExtra("URL", config.getFirstCustomAdsUrl()));
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The view is attached before show so the dialog appears with its content.
        dialog.setView(view);
        dialog.show();
    }
}

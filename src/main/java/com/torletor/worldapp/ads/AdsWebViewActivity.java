/*
 * Shows the page named by the "URL" intent extra in a JavaScript-enabled WebView, with a back
 * button and a configured custom ad image. Followed links stay inside the same view. onCreate
 * inflates the layout and creates the AdConfigStore, then initViews binds views and installs the
 * client before setupWebView loads the URL, so the client handles the first load. Tapping the ad
 * image opens another instance of this activity on the configured ad URL.
 */
package com.torletor.worldapp.ads;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.torletor.worldapp.R;

public class AdsWebViewActivity extends AppCompatActivity {

    WebView webView;
    ImageView imgBack;
    ProgressBar progressBar;
    AdConfigStore config;
    ImageView imgAds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_web_view);
        config = new AdConfigStore(this);


        initViews();
        // Has to follow initViews, which looks up the webView that setupWebView configures and
        // loads.
        setupWebView();

    }

    public void initViews() {

        imgBack = findViewById(R.id.img_back);
        imgAds = findViewById(R.id.img_ads);
        webView = findViewById(R.id.webview);

        progressBar = findViewById(R.id.progressbar);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress bar gives way to the page 5000 ms after a finish, not at once; each
                // finished page, redirects included, posts its own delayed swap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);

                    }
                }, 5000);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView rather than handing it to another app.
                webView.loadUrl(request.getUrl().toString());
                return true;
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        Glide.with(this).load(config.getFirstCustomAdsRoundGif()).into(this.imgAds);

        imgAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AdsWebViewActivity.this, AdsWebViewActivity.class).putExtra("URL", config.getFirstCustomAdsUrl()));
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupWebView() {
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("URL"));
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Pins horizontal position: later move, up and cancel events get the x saved at
        // ACTION_DOWN, so the page scrolls vertically but not sideways.
        webView.setOnTouchListener(new View.OnTouchListener() {
            float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every multi-touch event, so pinch gestures never reach
                // the WebView.
                if (event.getPointerCount() > 1) {
                    //Multi touch detected
                    return true;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // save the x
                        downX = event.getX();
                    }
                    break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE: {
                        // set x so that it doesn't move
                        event.setLocation(downX, event.getY());
                    }
                    break;

                }

                // allow the touch event to propagate to the WebView
                return false;
            }
        });
    }
}

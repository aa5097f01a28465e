/*
 * Runs the main screen: a three-column grid of social-site shortcuts, a navigation drawer, a
 * floating action menu, banner and custom ads, and an exit dialog shown on back. onCreate builds
 * AdConfigStore and AdManager, then shows either FullScreenAdDialog or an inline update dialog,
 * and checks connectivity. It wires the listeners and then calls setupViews, which fills the grid
 * through loadSocialApps and creates the drawer toggle. Grid taps go through
 * AdManager.showInterstitialAndStart into AdsWebViewActivity. drawerToggle and exitDialog are only
 * set during onCreate, so onPostCreate, onConfigurationChanged and onBackPressed rely on onCreate
 * having finished.
 */
package com.torletor.worldapp.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.facebook.ads.AdView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.navigation.NavigationView;
import com.torletor.worldapp.R;
import com.torletor.worldapp.ads.AdConfigStore;
import com.torletor.worldapp.ads.AdManager;
import com.torletor.worldapp.ads.AdsWebViewActivity;
import com.torletor.worldapp.ads.FullScreenAdDialog;
import com.torletor.worldapp.adapter.OnItemClickListener;
import com.torletor.worldapp.adapter.SocialAdapter;
import com.torletor.worldapp.model.SocialApp;
import com.torletor.worldapp.settings.SettingActivity;
import com.torletor.worldapp.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the NavigationView listener, because setupViews registers this instance, so
 * drawer taps arrive at onNavigationItemSelected.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Holds fabItem1, fabItem2 and fabItem4; the first two listeners close it with animation
     * before doing anything else.
     */
    public FloatingActionMenu floatingMenu;

    AdView fbAdView;

    /**
     * Label handed to AdManager.showBannerAd together with both banner containers.
     */
    TextView adsText;
    LinearLayout fbBannerContainer;
    LinearLayout admobBannerContainer;
    com.google.android.gms.ads.AdView googleAdView;


    FloatingActionButton fabItem1;
    FloatingActionButton fabItem2;
    FloatingActionButton fabItem4;
    /**
     * Created at the end of onCreate; shown by onBackPressed and by fabItem4.
     */
    ExitDialog exitDialog;
    ImageView imgsetting;
    ImageView imgdrawer,imgads;
    private Toolbar toolbar;
    ActionBarDrawerToggle drawerToggle;
    /**
     * Both its refresh listener and an initial posted runnable call loadSocialApps, which ends by
     * clearing the refreshing state.
     */
    public SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    NestedScrollView scrollView;

    private DrawerLayout drawerLayout;
    private AppBarConfiguration appBarConfig;

    /**
     * Recreated on every loadSocialApps call.
     */
    PreferenceHelper prefs;
    /**
     * Backing list for the grid, replaced by a fresh list on every loadSocialApps call and handed
     * to the adapter.
     */
    List<SocialApp> socialItems;

    /**
     * Source of the store, policy and developer URLs and of the custom ad images and links that
     * this class reads.
     */
    AdConfigStore config;

    AdManager adsManager;

    boolean isActive = true;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.nav_home:
                // Starts a new HomeActivity on top of this one; no flags are set, so the current
                // instance stays in the back stack.
                intent = new Intent(HomeActivity.this, HomeActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_rate:
                try {
                    // The market scheme needs a store app to handle it; without one,
                    // ActivityNotFoundException sends the user to the configured app URL instead.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(config.getAppUrl()));
                    startActivity(intent);
                }
                break;
            case R.id.nav_moreapp:
                intent = new Intent("android.intent.action.VIEW", Uri.parse(config.getDeveloperUrl()));
                startActivity(intent);
                break;
            case R.id.nav_share:
                // Any exception while building or launching the share chooser is swallowed, and
                // the drawer still closes afterwards.
                try {
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", "\nLet me recommend you this application\n\n" + config.getAppUrl() + "\n\n");
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
                break;
            case R.id.nav_policy:
                intent = new Intent("android.intent.action.VIEW", Uri.parse(config.getPolicyUrl()));
                startActivity(intent);
                break;
            case R.id.navigation_settings:
                intent = new Intent(HomeActivity.this, SettingActivity.class);
                startActivity(intent);
                break;
        }
        // Looked up again by the same id that setupViews stored in drawerLayout.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; the exit dialog is
        // shown instead, over a see-through window background.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the change so the toggle can update its drawer indicator; drawerToggle must
        // already exist from setupViews.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);

        // Config and ad manager come first because the dialog branch and the listeners below read
        // them.
        config = new AdConfigStore(HomeActivity.this);
        adsManager = new AdManager(HomeActivity.this, config);

        toolbar = findViewById(R.id.toolbar);
        imgdrawer = findViewById(R.id.img_drawer);
        imgads = findViewById(R.id.img_ads);

        // A string comparison against the stored app version picks the dialog: on a match the work
        // goes to FullScreenAdDialog, otherwise an update prompt is built inline.
        if (config.getAppVersion().equals("13.0")) {
            new FullScreenAdDialog(HomeActivity.this, config);
        } else {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.dialog_fullscreenads, null);
            RelativeLayout ll_fullscreenads = view.findViewById(R.id.ll_fullscreenads);
            LinearLayout ll_updateapp = view.findViewById(R.id.ll_updateapp);

            Button btnShare = view.findViewById(R.id.btn_share);
            Button btnUpdate = view.findViewById(R.id.btn_update);
            ImageView imgAds1 = view.findViewById(R.id.img_ads1);
            ImageView imgAds2 = view.findViewById(R.id.img_ads2);


            // The layout holds both an ad section and an update section; only the update section
            // is shown here.
            ll_fullscreenads.setVisibility(View.GONE);
            ll_updateapp.setVisibility(View.VISIBLE);

            androidx.appcompat.app.AlertDialog customDialog = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this).create();

            customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and taps outside the dialog do not close it.
            customDialog.setCancelable(false);

            // Each banner opens AdsWebViewActivity with its own custom ad URL in the URL extra.
            Glide.with(HomeActivity.this).load(config.getFirstCustomAdsBannerImage()).into(imgAds1);
            imgAds1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(HomeActivity.this, AdsWebViewActivity.class)
                            .putExtra("URL", config.getFirstCustomAdsUrl()));
                }
            });
            Glide.with(HomeActivity.this).load(config.getSecondCustomAdsBannerImage()).into(imgAds2);
            imgAds2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(HomeActivity.this, AdsWebViewActivity.class)
                            .putExtra("URL", config.getSecondCustomAdsUrl()));
                }
            });

            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // With app name A and app URL u, the shared text reads "A App Download Now:
                    // u".
                    intent.putExtra(Intent.EXTRA_TEXT,
                            getResources().getString(R.string.app_name)
                                    + " App Download Now: "
                                    + config.getAppUrl());
                    startActivity(Intent.createChooser(intent,
                            getResources().getString(R.string.app_name)));
                }
            });

            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(config.getAppUrl())));
                }
            });


            customDialog.setView(view);
            customDialog.show();

        }


        // The toolbar is set here, before setupViews hands the same toolbar to
        // ActionBarDrawerToggle.
        setSupportActionBar(this.toolbar);

        // The return value is ignored; when offline, the only effect is the alert dialog.
        isNetworkAvailable();


        floatingMenu = findViewById(R.id.material_design_android_floating_action_menu);
        fabItem1 = findViewById(R.id.material_design_floating_action_menu_item1);
        fabItem2 = findViewById(R.id.material_design_floating_action_menu_item2);
        fabItem4 = findViewById(R.id.material_design_floating_action_menu_item4);


        // Loads the interstitial early so it can be ready when a grid tap calls
        // showInterstitialAndStart.
        adsManager.loadInterstitial();

        adsText = findViewById(R.id.txt_ads);
        fbBannerContainer = findViewById(R.id.ll_fb_banner);
        admobBannerContainer = findViewById(R.id.ll_admob_banner);

        adsManager.showBannerAd(googleAdView, admobBannerContainer, adsText, fbAdView, fbBannerContainer);

        new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // Puts the second custom ad's round GIF into the toolbar image, showing a half-size
        // thumbnail while the full image loads.
        Glide.with(HomeActivity.this).load(config.getSecondCustomAdsRoundGif()).thumbnail(0.5f).into(imgads);
        imgads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, AdsWebViewActivity.class)
                        .putExtra("URL", config.getSecondCustomAdsUrl()));

            }
        });

        imgdrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the drawer from the toolbar image; drawerLayout is assigned in
                // setupViews, which runs before any tap can arrive.
                if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.openDrawer(GravityCompat.START);
                } else {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
            }
        });

        fabItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the menu; this item has no other action.
                floatingMenu.close(true);

            }
        });

        fabItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                floatingMenu.close(true);
                startActivity(new Intent(HomeActivity.this, SettingActivity.class));

            }
        });

        fabItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                exitDialog.show();
            }
        });

        // Must run before onPostCreate, which calls syncState on the toggle created here.
        setupViews();
        // Assigned after the listeners that show it; they read the field at click time, by which
        // point onCreate has finished.
        exitDialog = new ExitDialog(this,config);

        imgsetting = findViewById(R.id.imgsetting);
        imgsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, SettingActivity.class);
                HomeActivity.this.startActivity(intent);
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Every item of this menu ends in onOptionsItemSelected, which treats all items alike.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Guarded because the field may be null when the activity is destroyed.
        if (googleAdView != null) {
            googleAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Ignores which item was chosen: it opens this app's store page through the market scheme
        // and, if no app handles that, through the web store URL. It returns true in both cases.
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
            return true;
        } catch (ActivityNotFoundException exception) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            return true;
        }

    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Aligns the drawer indicator with the drawer's state after restoration; needs
        // drawerToggle from setupViews.
        drawerToggle.syncState();
    }

    /**
     * Wires pull-to-refresh, fills the grid, resets the scroll position and builds the drawer
     * toggle and navigation listener; called once from onCreate. loadSocialApps runs here directly
     * and again from the posted runnable, and each run rebuilds the list from scratch.
     */
    public void setupViews() {

        drawerLayout = findViewById(R.id.drawer_layout);
        swipeRefresh = findViewById(R.id.homeswipe_refresh_layout);
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSocialApps();
            }
        });

        // Posting defers the spinner and the load until the message queue reaches this runnable;
        // loadSocialApps clears the spinner again at its end.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
                loadSocialApps();
            }
        });
        scrollView = findViewById(R.id.scrollView);

        recyclerView = findViewById(R.id.homervMessages);
        // Keeps the grid from taking focus, which could otherwise scroll the NestedScrollView down
        // to it.
        recyclerView.setFocusable(false);

        loadSocialApps();

        // After one second the scroll view is forced back to the top, once the grid has had time
        // to lay out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        }, 1000);

        // Needs toolbar, already set in onCreate, and drawerLayout from the start of this method.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Tie DrawerLayout events to the ActionBarToggle
        drawerLayout.setDrawerListener(drawerToggle);

        // Find our drawer view
        NavigationView navigationView = findViewById(R.id.nav_view);

        // Setup drawer view
        navigationView.setNavigationItemSelectedListener(this);


        // Declares the policy, rate and share items as top-level destinations, with the drawer as
        // the openable layout.
        this.appBarConfig = new AppBarConfiguration.Builder(R.id.nav_policy, R.id.nav_rate, R.id.nav_share).setOpenableLayout(this.drawerLayout).build();


    }

    /**
     * Rebuilds the grid on every call: it creates a new list and adapter, reads the three parallel
     * resource arrays, and tells the adapter that the whole data set changed. Its last step stops
     * the refresh spinner, which ends both pull-to-refresh and the initial load.
     */
    public void loadSocialApps() {

        prefs = new PreferenceHelper(this.getApplicationContext());
        socialItems = new ArrayList<>();

        // Replaced a few lines below by a three-column GridLayoutManager, which is the one that
        // takes effect.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));


        SocialAdapter adapter = new SocialAdapter(this.getApplicationContext(), this.socialItems, new OnItemClickListener() {
            @Override
            public void onItemClick(String url, String text) {
                // The tapped item's URL and name travel as the URL and TITAL extras; AdManager
                // starts the intent, with its interstitial handling in between.
                Intent intent = new Intent(HomeActivity.this, AdsWebViewActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("TITAL", text);
                adsManager.showInterstitialAndStart(intent);
            }
        }, config);

        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        // Icons, names and URLs are parallel arrays matched by index, and the loop is bounded by
        // the icon count, so names and links need at least that many entries. With 9 icons, item 3
        // takes names[3], icon resource 3 and links[3]; an entry that is not a resource yields id
        // 0.
        TypedArray icons = getResources().obtainTypedArray(R.array.SocialLogo);
        String[] names = getResources().getStringArray(R.array.SolialName);
        String[] links = getResources().getStringArray(R.array.SocialUrl);

        for (int i = 0; i < icons.length(); i++) {
            socialItems.add(new SocialApp(names[i], icons.getResourceId(i, 0), links[i]));
        }
        // Releases the TypedArray once all ids are read; it must not be used after this.
        icons.recycle();

        // Same list instance already given to the constructor; notifyDataSetChanged redraws every
        // cell.
        adapter.setItems(this.socialItems);
        adapter.notifyDataSetChanged();
        // True only when the icon array is empty, since each loop pass adds one item.
        if (this.socialItems.size() == 0) {
            Toast.makeText(this.getApplicationContext(), "All apps hide", Toast.LENGTH_SHORT).show();
        }
        swipeRefresh.setRefreshing(false);
    }

    /**
     * The message TextView exists only after show(), so it has to be centered after that call.
     */
    public void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No Internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        TextView messageText = alert.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
    }

    /**
     * getActiveNetworkInfo returns null when no network is active; that case and a network that is
     * not connected both show the dialog and return false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkinfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkinfo != null && activeNetworkinfo.isConnected()) {
            return true;
        }
        showNoInternetDialog();
        return false;
    }
}

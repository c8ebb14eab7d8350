/*
 * Main screen: it sets up a navigation drawer, a tabbed view pager, banner and native ads, an
 * in-app update check, the rating dialog and a review-flow request. It also schedules four daily
 * repeating broadcasts to Notification_AlarmReceiver. Because every onCreate repeats all of this,
 * a language change from the options menu, which saves the choice and calls recreate(), rebuilds
 * the whole screen and re-registers the alarms. Order matters in onCreate: rateConfigure runs
 * before reviewManager is assigned. A ConnectivityReceiver registered in onCreate and unregistered
 * in onDestroy drives the banner's visibility. The back key shows an exit dialog first and only
 * leaves on a quick second press.
 */
package com.garvirex;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvirex.Utils.Notification_AlarmReceiver;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationMenuListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.Calendar;

import app.base.BaseActivity;

import autostart.AutoStartHelper;

import app.ui.EmptyCallback;
import app.ui.NoOpResultCallback;
import app.ui.RateResultCallback;
import app.ui.ReviewButtonListener;
import app.ui.SessionStoringCallback;

import app.quotes.ConnectivityReceiver;
import app.quotes.ExitDialog;
import app.quotes.LocaleHelper;

import app.quotes2.SectionsPagerAdapter;

/**
 * Takes drawer item taps, connectivity reports and in-app update events through the three
 * interfaces it implements.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ConnectivityReceiver.ConnectivityListener, InAppUpdateManager.InAppUpdateHandler {

    /**
     * Passed to RateResultCallback as its flag when the review flow is requested in onCreate.
     */
    public static final int defaultFlag = 0;
    public AdView bannerAdView;

    /**
     * A new dialog is built on each first back press and receives exitNativeAd as it stands at
     * that moment, which may still be null.
     */
    public ExitDialog exitDialog;
    public NativeAd exitNativeAd;

    public Dialog dialog;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public DrawerLayout drawerLayout;
    public ReviewManager rateReviewManager;
    public InAppUpdateManager appUpdateManager;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; while it is
     * true, the next press bypasses the exit dialog.
     */
    public boolean backPressedOnce = false;
    /**
     * Created and registered in onCreate, unregistered in onDestroy; its listener field points
     * back at this activity.
     */
    public ConnectivityReceiver connectivityReceiver;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(R.string.app_bar_name);
        LocaleHelper.loadLocale(getApplicationContext());

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // register the toggle as a drawer listener
        drawerLayout.addDrawerListener(toggle);
        // sync the toggle's indicator with the current drawer state
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list shows the menu icons in their own colors instead of the theme tint.
        navigationView.setItemIconTintList(null);
        // Taps on drawer items arrive in onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        // in app update
        // Created once per process and shared; later onCreate calls, including after
        // recreate(), reuse this instance.
        appUpdateManager = InAppUpdateManager.Builder(this, 530)
                .resumeUpdates(true)
                .mode(Constants.UpdateMode.FLEXIBLE)
                .useCustomNotification(true)
                .handler(this);
        // handler(this) is set before the check, so its outcome reaches onInAppUpdateStatus and
        // onInAppUpdateError on this activity.
        appUpdateManager.checkForAppUpdate();

        // Confirm if App rating required or not
        rateConfigure();
        ViewPager viewPager = findViewById(R.id.view_pager);
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        // setupWithViewPager builds one tab per adapter page and takes the tab titles from the
        // adapter.
        tabs.setupWithViewPager(viewPager);
        // scheduling Notification

        // 1st Notification Scheduled at 08:15 AM
        Calendar calendar = Calendar.getInstance();
        // Only the hour, minute and second change, so the date stays today's. At 09:00 the 08:15
        // target is already past and moves to tomorrow; at 07:00 it stays today.
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 15);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.before(Calendar.getInstance()))
            calendar.add(Calendar.DATE, 1);
        // Read after the possible move, so it always holds today's or tomorrow's 08:15.
        long timeDinViseshTime = calendar.getTimeInMillis();
        // A passed time moves to tomorrow, so every launch registers the alarm.
        if (System.currentTimeMillis() <= timeDinViseshTime) {
            // All four alarms target the same receiver and differ only in the first_intent extra
            // (1 to 4) and the request code (0, 1, 2 and 4).
            Intent intentDinvishesh = new Intent(this, Notification_AlarmReceiver.class);
            intentDinvishesh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentDinvishesh.putExtra("first_intent", "1");
            // Extras do not make PendingIntents distinct, so the request code is what keeps this
            // alarm apart from the others. FLAG_UPDATE_CURRENT reuses a matching PendingIntent
            // with the new extras, and setRepeating with an equal PendingIntent replaces the
            // earlier alarm, so relaunches do not stack duplicates.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    getApplicationContext(), 0, intentDinvishesh, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            // INTERVAL_DAY repeats once a day at 08:15.
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }
        // 2nd Notification Scheduled at 12:00 PM
        calendar = Calendar.getInstance();
        // At 13:00 the 12:00 target has passed and moves to 12:00 tomorrow; at 10:00 it fires
        // today.
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.before(Calendar.getInstance()))
            calendar.add(Calendar.DATE, 1);
        long timeDarshanTime = calendar.getTimeInMillis();
        // Moved to tomorrow after 12:00, like the first alarm.
        if (System.currentTimeMillis() <= timeDarshanTime) {
            Intent intentBuddhaDarshan = new Intent(this, Notification_AlarmReceiver.class);
            intentBuddhaDarshan.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentBuddhaDarshan.putExtra("first_intent", "2");
            // Request code 1 pairs with extra 2 for this alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    getApplicationContext(), 1, intentBuddhaDarshan, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            // Repeats once a day at 12:00.
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }

        // 3rd Notification Scheduled at 05:00 PM
        calendar = Calendar.getInstance();
        // 17 is the 24-hour form of 05:00 PM. Before 17:00 the first trigger is today, after it
        // tomorrow.
        calendar.set(Calendar.HOUR_OF_DAY, 17);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.before(Calendar.getInstance()))
            calendar.add(Calendar.DATE, 1);
        long timeBuddhaThought = calendar.getTimeInMillis();
        if (System.currentTimeMillis() <= timeBuddhaThought) {
            Intent intentBuddhaThought = new Intent(this, Notification_AlarmReceiver.class);
            intentBuddhaThought.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentBuddhaThought.putExtra("first_intent", "3");
            // Request code 2 pairs with extra 3.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    getApplicationContext(), 2, intentBuddhaThought, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            // Repeats once a day at 17:00.
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }

        // 4th Notification Scheduled at 08:30 PM
        Calendar now = Calendar.getInstance();
        // Uses separate now and cal objects, but gives the same result as the blocks above: cal
        // holds today's date at 20:30 and now is the point it is compared against.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.set(Calendar.HOUR_OF_DAY, 20);
        cal.set(Calendar.MINUTE, 30);
        cal.set(Calendar.SECOND, 0);

        // Like the first three, a passed time moves to tomorrow: at 21:00 the first trigger
        // becomes 20:30 the next day.
        if (cal.before(now)) {
            cal.add(Calendar.DATE, 1);
        }

        long timeBuddhaAvatar = cal.getTimeInMillis();
        if (System.currentTimeMillis() <= timeBuddhaAvatar) {
            Intent intentBuddhaAvatar = new Intent(this, Notification_AlarmReceiver.class);
            intentBuddhaAvatar.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentBuddhaAvatar.putExtra("first_intent", "4");
            // Request code 4 pairs with extra 4. Codes 0 to 2 belong to the other alarms, so none
            // of them is replaced by this one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    getApplicationContext(), 4, intentBuddhaAvatar, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            // Repeats once a day at 20:30.
            am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);

        }


        // The completion listener is empty, and the ad loads below start right away without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        bannerAdView = findViewById(R.id.ad);
        // The visibility of this banner is later switched by onNetworkConnectionChanged as the
        // connection comes and goes.
        bannerAdView.loadAd(new AdRequest.Builder().build());

        String nativeAdId = getResources().getString(R.string.native_ad_id);
        // The loaded native ad goes to SessionStoringCallback and ad events go to EmptyCallback;
        // both are built with this activity.
        AdLoader adLoader = new AdLoader.Builder(this, nativeAdId)
                .forNativeAd(new SessionStoringCallback(this))
                .withAdListener(new EmptyCallback(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());


        reviewManager = ReviewManagerFactory.create(this);
        // requestReviewFlow runs asynchronously, and its task result is delivered to
        // RateResultCallback together with defaultFlag (0).
        reviewManager.requestReviewFlow().addOnCompleteListener(new RateResultCallback(this, defaultFlag));

        connectivityReceiver = new ConnectivityReceiver();
        // This activity is the receiver's listener, so connection reports arrive in
        // onNetworkConnectionChanged.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        connectivityReceiver.listener = this;

        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Each language item saves its code and recreates the activity; returning true marks the
        // selection as handled.
        switch (menuItem.getItemId()) {
            case R.id.local_english:
                // en, hi and mr are the codes stored under language_key and handed to
                // LocaleHelper.
                setAppLanguage("en");
                return true;
            case R.id.local_hindi:
                setAppLanguage("hi");
                return true;
            case R.id.local_marathi:
                setAppLanguage("mr");
                return true;
            // Shows a cancelable dialog about enabling autostart. OK opens the device's autostart
            // settings through AutoStartHelper, and Not Now only closes the dialog.
            case R.id.item_setting:

                AlertDialog.Builder autoStartBuilder = new AlertDialog.Builder(this);

                autoStartBuilder.setTitle("Notification Setting");

                // Html.fromHtml renders the b tags as bold text.
                Spanned autoStartMessage = Html.fromHtml("To Get Daily Notification Of <b>Dinvishesh & Quotes</b> Please Grant AutoStart Permission by </b>Clicking Ok </b>OR Follow Steps:-" +
                        "<b>Settings -> Apps -> BR Ambedkar -> AutoStart</b> ");
                autoStartBuilder.setMessage(autoStartMessage);

                autoStartBuilder.setCancelable(true);
                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A helper is constructed with null for this one click and then discarded.
                        new AutoStartHelper(null).openAutoStartSettings(MainActivity.this);
                        dialog.cancel();
                    }
                };
                autoStartBuilder.setPositiveButton("OK", okListener);

                DialogInterface.OnClickListener notNowListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
                autoStartBuilder.setNegativeButton("Not Now", notNowListener);

                autoStartBuilder.create().show();

                return true;

            default:
                // Ids not matched above go to the superclass.
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 200 is handled, which is also the code used when asking again below.
        switch (requestCode) {
            case 200:
                // An empty result array, which occurs when the request is interrupted, leaves
                // everything unchanged.
                if (grantResults.length > 0) {
                    // Only the first result is checked, matching the single permission that is
                    // requested.
                    boolean writeExternalFile = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (!writeExternalFile) {
                        Toast.makeText(MainActivity.this, "Permission Denied, Check Allow the Permission ", Toast.LENGTH_SHORT).show();
                        // True while the user has denied without asking never to be asked again.
                        // The dialog then re-requests with code 200, which lands back in this
                        // method, so the cycle repeats until the user grants or the rationale
                        // stops being offered.
                        if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                            showMessageOKCancel("You need to allow access to the permissions",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE},
                                                    200);
                                        }
                                    });
                            return;
                        }
                    }
                }
                break;
        }
    }

    public final void setAppLanguage(String applicationLanguage) {
        // The code is saved first, then the locale is set, then recreate() rebuilds the activity.
        // onCreate runs again, so views, ads, alarms and the receiver are all set up anew.
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("language_key", applicationLanguage).apply();
        LocaleHelper.setLocale(this, applicationLanguage);
        recreate();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        Resources res = getResources();
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // Cancel has no listener, so it only closes the dialog.
        AlertDialog.Builder messageBuilder = new AlertDialog.Builder(this);
        messageBuilder.setMessage(message);
        messageBuilder.setPositiveButton("OK", okListener);
        messageBuilder.setNegativeButton("Cancel", null);
        messageBuilder.create().show();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // GONE, unlike INVISIBLE, removes the banner from the layout, so it takes no space while
        // offline.
        if (isConnected) {
            bannerAdView.setVisibility(View.VISIBLE);
        } else {
            bannerAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, including when recreate() rebuilds the activity
        // for a language change.
        unregisterReceiver(connectivityReceiver);
        // Any exception from dismiss is printed and swallowed, so destruction still completes.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms skips the dialog and goes back at once.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        // Example: a press at 0 ms shows the dialog, a press at 1500 ms calls super.onBackPressed,
        // and a press at 2500 ms shows a fresh dialog instead.
        backPressedOnce = true;
        exitDialog = new ExitDialog(MainActivity.this, exitNativeAd);
        exitDialog.show();
        // Stretches the dialog window to the full screen width and lets its height follow its
        // content.
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A Handler built without a looper binds to the current thread's looper, which is the main
        // thread for back presses.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repeats the same locale wrapping that AppController applies on a configuration change.
        LocaleHelper.wrapContext(this);
    }

    /**
     * Configures the rating dialog (install days 0, launch times 2, remind interval 2),
     * counts this launch and shows the dialog when its conditions are met.
     */
    private void rateConfigure() {
        OnClickButtonListener rateCallback = new OnClickButtonListener() {
            @Override
            public void onClickButton(int which) {
                // Rate (-1) also launches the in-app review when its info was prefetched; No (-2)
                // and Later (-3) go straight to resumeRateDialog(); any other value does nothing.
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    if (which != DialogInterface.BUTTON_NEGATIVE && which != DialogInterface.BUTTON_NEUTRAL) {
                        return;
                    }
                } else {
                    if (reviewInfo != null) {
                        // If this callback ran during rateConfigure(), inside onCreate,
                        // reviewManager would still be null here.
                        reviewManager.launchReviewFlow(MainActivity.this, reviewInfo)
                                .addOnCompleteListener(NoOpResultCallback.instance);
                    }
                }
                // Reached for Rate, No and Later alike. It reapplies the remind interval of 2 that
                // rateConfigure sets.
                resumeRateDialog();
            }
        };
        // These settings must be in place before monitor() and the show check below, which both
        // rely on them.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(2)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(rateCallback)
                // remember the install date on first launch
                // count this launch
                .monitor();
        // The count is stored before the check below, so with a threshold of 2 the first launch
        // stores 1 and the second launch is the earliest that qualifies.
        // The agree flag defaults to true, so a new install qualifies once the launch count and
        // both time checks pass.
        // No dialog is shown on a finishing activity; the launch has already been counted.
        // Not cancelable, so only one of the buttons can close it.
        AppRate.showRateDialogIfMeetsConditions(this);
    }

    /**
     * Read only by the Rate button. While it is null, Rate skips the in-app review and only resets
     * the remind interval.
     */
    public ReviewInfo reviewInfo;
    /**
     * Created from ReviewManagerFactory in onCreate; used both to request the review flow and to
     * launch it.
     */
    public ReviewManager reviewManager;

    private void resumeRateDialog() {
        // Sets the remind interval to 2, the same value rateConfigure configures.
        AppRate.with(this).setRemindInterval(2);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Builds a new NavigationMenuListener around the drawer view for every tap and passes null
        // as the menu. Its result is returned, and true tells the NavigationView to show the item
        // as selected.
        return new NavigationMenuListener((NavigationView) findViewById(R.id.nav_view)).onMenuItemSelected(null, menuItem);
    }

    @Override
    public void onInAppUpdateError(int code, Throwable error) {
        // Errors are only logged, with the code and the throwable; the screen keeps running.
        Log.e("MainActivity", "In-app update error " + code, error);
    }

    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {
        // Only a finished download prompts the user; any other status is ignored.
        if (status.isDownloaded()) {
            // LENGTH_INDEFINITE keeps the prompt on screen until the RESTART action is taken or it
            // is dismissed. The click goes to a ReviewButtonListener built with this activity.
            Snackbar.make(findViewById(R.id.drawer_layout), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RESTART", new ReviewButtonListener(this))
                    .show();
        }
    }

    /**
     * Hands every URL to WebViewClient's default handling.
     */
    public class ContentWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}

package com.garvirex;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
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

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import c.j_2;

import com.garvirex.Utils.Notification_AlarmReceiver;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import f.f_2;

import j.x_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import r6.e_2;

import app.base.BaseActivity;

import app.ui.EmptyCallback;
import app.ui.NoOpResultCallback;
import app.ui.RateResultCallback;
import app.ui.SessionStoringCallback;

import update.listeners.UpdateCheckListener;

import w4.ax0;
import w4.hl;
import w4.hx0;
import w4.i01;
import w4.j01;
import w4.my0;
import w4.p8_2;
import w4.q4_2;
import w4.tx0;
import w4.wx0;

import x3.k_2;

import app.quotes.ConnectivityReceiver;
import app.quotes.ExitDialog;
import app.quotes.LocaleHelper;

import app.quotes2.SectionsPagerAdapter;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ConnectivityReceiver.ConnectivityListener, InAppUpdateManager.b_2 {

    public static final int defaultFlag = 0;
    public AdView bannerAdView;

    public ExitDialog exitDialog;
    public k_2 drawerState;

    public Dialog dialog;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public DrawerLayout drawerLayout;
    public x_2 viewHolder;
    public InAppUpdateManager appUpdateManager;
    public boolean backPressedOnce = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(R.string.app_bar_name);
        LocaleHelper.loadLocale(getApplicationContext());

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        d.c_2 toggle = new d.c_2(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // register the toggle as a drawer listener
        if (drawerLayout.t == null) {
            // The listener list is created on first registration; null means none registered yet.
            drawerLayout.t = new ArrayList<>();
        }
        drawerLayout.t.add(toggle);
        // sync the toggle's indicator with the current drawer state
        DrawerLayout toggleDrawer = toggle.b;
        View startDrawer = toggleDrawer.e(8388611);
        // Indicator is set to 1.0 when the start drawer exists and is open, otherwise 0.0.
        toggle.e((startDrawer != null ? toggleDrawer.n(startDrawer) : false) ? 1.0F : 0.0F);
        f_2 slider = toggle.c;
        DrawerLayout toggleDrawerAgain = toggle.b;
        View startDrawerAgain = toggleDrawerAgain.e(8388611);
        // The same open test picks which description resource is passed on below.
        int descriptionRes = (startDrawerAgain != null ? toggleDrawerAgain.n(startDrawerAgain) : false) ? toggle.e : toggle.d;
        if (!toggle.f && !toggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            // Setting the flag here limits this warning to once per toggle.
            toggle.f = true;
        }
        toggle.a.a(slider, descriptionRes);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        // in app update
        if (InAppUpdateManager.k == null) {
            // Created once per process and shared; later onCreate calls, including after
            // recreate(), reuse this instance.
            InAppUpdateManager.k = new InAppUpdateManager(this, 530);
        }
        InAppUpdateManager updateManager = InAppUpdateManager.k;
        // Reassigned on every onCreate, so the shared manager refers to the most recently created
        // activity.
        updateManager.e = true;
        updateManager.d = 1;
        updateManager.f = true;
        updateManager.g = this;
        appUpdateManager = updateManager;
        r6.k_2 updateInfoTask = updateManager.b.c();
        UpdateCheckListener updateCheckListener = new UpdateCheckListener(updateManager, true);
        updateInfoTask.d(e_2.a, updateCheckListener);

        // Confirm if App rating required or not
        rateConfigure();
        ViewPager viewPager = findViewById(R.id.view_pager);
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, r());
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        // scheduling Notification

        // 1st Notification Scheduled at 08:15 AM
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 15);
        calendar.set(Calendar.SECOND, 0);
        long timeDinViseshTime = calendar.getTimeInMillis();
        // Only today's time is set; once 08:15 has passed, this launch registers no alarm.
        if (System.currentTimeMillis() <= timeDinViseshTime) {
            Intent intentDinvishesh = new Intent(this, Notification_AlarmReceiver.class);
            intentDinvishesh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentDinvishesh.putExtra("first_intent", "1");
            // Extras are not part of PendingIntent identity, so the distinct request codes 0, 1, 2
            // and 4 keep the alarms apart. FLAG_UPDATE_CURRENT refreshes the extra when the same
            // code is registered again.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    getApplicationContext(), 0, intentDinvishesh, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            // INTERVAL_HALF_DAY repeats every 12 hours, so this also fires at 20:15.
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_HALF_DAY, pendingIntent);
        }
        // 2nd Notification Scheduled at 12:00 PM
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long timeDarshanTime = calendar.getTimeInMillis();
        // Skipped after 12:00 on this launch, like the first alarm.
        if (System.currentTimeMillis() <= timeDarshanTime) {
            Intent intentBuddhaDarshan = new Intent(this, Notification_AlarmReceiver.class);
            intentBuddhaDarshan.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentBuddhaDarshan.putExtra("first_intent", "2");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    getApplicationContext(), 1, intentBuddhaDarshan, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            // Repeats every 12 hours: 12:00 and 00:00.
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_HALF_DAY, pendingIntent);
        }

        // 3rd Notification Scheduled at 05:00 PM
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 17);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long timeBuddhaThought = calendar.getTimeInMillis();
        if (System.currentTimeMillis() <= timeBuddhaThought) {
            Intent intentBuddhaThought = new Intent(this, Notification_AlarmReceiver.class);
            intentBuddhaThought.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentBuddhaThought.putExtra("first_intent", "3");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    getApplicationContext(), 2, intentBuddhaThought, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            // Repeats every 12 hours: 17:00 and 05:00.
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_HALF_DAY, pendingIntent);
        }

        // 4th Notification Scheduled at 08:30 PM
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.set(Calendar.HOUR_OF_DAY, 20);
        cal.set(Calendar.MINUTE, 30);
        cal.set(Calendar.SECOND, 0);

        // Unlike the first three, a passed time moves to tomorrow: at 21:00 the first trigger
        // becomes 20:30 the next day.
        if (cal.before(now)) {
            cal.add(Calendar.DATE, 1);
        }

        long timeAttemp = cal.getTimeInMillis();
        // After that shift this check passes except within moments of 20:30:00, so this alarm is
        // normally registered on every launch.
        if (System.currentTimeMillis() <= timeAttemp) {
            Intent intentBuddhaAvatar = new Intent(this, Notification_AlarmReceiver.class);
            intentBuddhaAvatar.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentBuddhaAvatar.putExtra("first_intent", "4");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    getApplicationContext(), 4, intentBuddhaAvatar, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            // Repeats every 12 hours: 20:30 and 08:30.
            am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                    AlarmManager.INTERVAL_HALF_DAY, pendingIntent);

        }


        // The callback is empty, so nothing below depends on initialization finishing.
        c.f_2.i(this, new z3.c_2() {
            @Override
            public void a(z3.b_2 initializationStatus) {
            }
        });

        bannerAdView = findViewById(R.id.ad);
        v3.d_2.a_2 adRequestBuilder = new v3.d_2.a_2();
        v3.d_2 bannerRequest = new v3.d_2(adRequestBuilder);
        bannerAdView.a(bannerRequest);

        String nativeAdId = getResources().getString(R.string.native_ad_id);
        hl clientApi = wx0.j.b;
        p8_2 adapterCreator = new p8_2();
        my0 adLoaderBuilder = (my0) new tx0(clientApi, this, nativeAdId, adapterCreator).b(this, false);
        EmptyCallback adListener = new EmptyCallback(this);
        // Each step has its own try, so a failed listener registration does not stop the loader
        // from being built.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.v1(new ax0(adListener));
        } catch (RemoteException ex) {
            j_2.k("Failed to set AdListener.", ex);
        }
        SessionStoringCallback nativeAdCallback = new SessionStoringCallback(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.l5(new q4_2(nativeAdCallback));
        } catch (RemoteException ex) {
            j_2.k("Failed to add google native ad listener", ex);
        }
        v3.c_2 adLoader = null;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new v3.c_2(this, adLoaderBuilder.j4());
        } catch (RemoteException ex) {
            j_2.j("Failed to build AdLoader.", ex);
        }

        i01 nativeRequestBuilder = new i01();
        nativeRequestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        j01 nativeRequest = new j01(nativeRequestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader.b.x2(hx0.a(adLoader.a, nativeRequest));
        } catch (RemoteException ex) {
            j_2.j("Failed to load ad.", ex);
        }


        consentHandler = t4.a_2.c(this);
        consentHandler.l().c(new RateResultCallback(this, defaultFlag));

        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.local_english:
                setAppLanguage("en");
                return true;
            case R.id.local_hindi:
                setAppLanguage("hi");
                return true;
            case R.id.local_marathi:
                setAppLanguage("mr");
                return true;
            case R.id.item_setting:

                androidx.appcompat.app.b_2.a_2 autoStartBuilder = new androidx.appcompat.app.b_2.a_2(this);

                autoStartBuilder.a.d = "Notification Setting";

                Spanned autoStartMessage = Html.fromHtml("To Get Daily Notification Of <b>Dinvishesh & Quotes</b> Please Grant AutoStart Permission by </b>Clicking Ok </b>OR Follow Steps:-" +
                        "<b>Settings -> Apps -> BR Ambedkar -> AutoStart</b> ");
                AlertController.b_2 autoStartParams = autoStartBuilder.a;
                autoStartParams.f = autoStartMessage;

                autoStartParams.m = true;
                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new c8.a_2(null).a(MainActivity.this);
                        dialog.cancel();
                    }
                };
                autoStartParams.g = "OK";
                autoStartParams.h = okListener;

                DialogInterface.OnClickListener notNowListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
                autoStartParams.i = "Not Now";
                autoStartParams.j = notNowListener;

                autoStartBuilder.a().show();

                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // grantResults can be empty when the request is cancelled; that case does nothing.
                if (grantResults.length > 0) {
                    boolean writeExternalFile = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (!writeExternalFile) {
                        Toast.makeText(MainActivity.this, "Permission Denied, Check Allow the Permission ", Toast.LENGTH_SHORT).show();
                        // The retry dialog appears only when a rationale should be shown;
                        // otherwise the toast is the only feedback.
                        if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                            showMessageOKCancel("You need to allow access to the permissions",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Reuses code 200 so the answer comes back to this
                                            // same case.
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
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = mPrefs.edit();
        // apply() updates the in-memory preferences at once, so the choice is stored before
        // recreate() starts a new instance.
        editor.putString("language_key", applicationLanguage).apply();
        LocaleHelper.setLocale(this, applicationLanguage);
        recreate();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        Resources res = getResources();
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        androidx.appcompat.app.b_2.a_2 messageBuilder = new androidx.appcompat.app.b_2.a_2(this);
        AlertController.b_2 messageParams = messageBuilder.a;
        messageParams.f = message;
        messageParams.g = "OK";
        messageParams.h = okListener;
        messageParams.i = "Cancel";
        // A null listener makes Cancel only close the dialog.
        messageParams.j = null;
        messageBuilder.a().show();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (isConnected) {
            bannerAdView.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the banner's layout space, unlike INVISIBLE.
            bannerAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Dismissing keeps a showing dialog from outliving the activity window; exceptions are
            // only printed, so destruction carries on.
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
        // A second press within 2000 ms skips the dialog and calls f.b() instead.
        if (backPressedOnce) {
            f.b();
            return;
        }
        backPressedOnce = true;
        exitDialog = new ExitDialog(MainActivity.this, drawerState);
        exitDialog.show();
        // The layout is set after show(), when the dialog window exists.
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This Handler uses the UI thread's looper, so the reset runs on the same thread that
        // reads the flag.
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
        // Configuration changes can reset the locale, so the context is wrapped again.
        LocaleHelper.wrapContext(this);
    }

    /**
     * Configures the rating dialog (install days 0, launch times 2, remind interval 2),
     * counts this launch and shows the dialog when its conditions are met.
     */
    private void rateConfigure() {
        d9.a_2 rater = d9.a_2.b(this);
        rater.c = 0;
        rater.d = 2;
        rater.e = 2;
        d9.e_2 rateOptions = rater.b;
        rateOptions.a = true;
        rater.f = false;
        d9.f_2 rateCallback = new d9.f_2() {
            @Override
            public void a(int status) {
                // Status 1 also sends the consent request when an ad request exists; 2 and 3 go
                // straight to resumeRateDialog(); any other status does nothing.
                if (status != 1) {
                    if (status != 2 && status != 3) {
                        return;
                    }
                } else {
                    if (adRequest != null) {
                        // If this callback ran during rateConfigure(), inside onCreate,
                        // consentHandler would still be null here.
                        consentHandler.j(MainActivity.this, adRequest)
                                .c(NoOpResultCallback.INSTANCE);
                    }
                }
                resumeRateDialog();
            }
        };
        // Only a weak reference is stored; the buttons below receive the callback read from it, or
        // null if it was never set or already cleared.
        rateOptions.b = new WeakReference<>(rateCallback);

        // remember the install date on first launch
        if (rater.a.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor installEditor = rater.a.getSharedPreferences("android_rate_pref_file", 0).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }
        // count this launch
        Context rateContext = rater.a;
        // The count is stored before the check below, so with a threshold of 2 the first launch
        // stores 1 and the second launch is the earliest that qualifies.
        int launchTimes = rateContext.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = rateContext.getSharedPreferences("android_rate_pref_file", 0).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        d9.a_2 rateState = d9.a_2.g;
        // The agree flag defaults to true, so a new install qualifies once the launch count and
        // both time checks pass.
        if (rateState.f || (rateState.a.getSharedPreferences("android_rate_pref_file", 0)
                .getBoolean("android_rate_is_agree_show_dialog", true)
                && rateState.a.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0) >= rateState.d
                && d9.a_2.a(rateState.a.getSharedPreferences("android_rate_pref_file", 0)
                .getLong("android_rate_install_date", 0L), rateState.c)
                && d9.a_2.a(rateState.a.getSharedPreferences("android_rate_pref_file", 0)
                .getLong("android_rate_remind_interval", 0L), rateState.e))) {
            d9.a_2 dialogState = d9.a_2.g;
            // No dialog is shown on a finishing activity; the launch has already been counted.
            if (!isFinishing()) {
                d9.e_2 dialogOptions = dialogState.b;
                AlertDialog.Builder rateBuilder = new AlertDialog.Builder(this, 0);
                rateBuilder.setMessage(getString(R.string.rate_dialog_message));
                rateBuilder.setTitle(getString(R.string.rate_dialog_title));
                // Not cancelable, so only one of the buttons can close it.
                rateBuilder.setCancelable(false);
                Reference<d9.f_2> callbackReference = dialogOptions.b;
                d9.f_2 buttonCallback;
                if (callbackReference != null) {
                    buttonCallback = callbackReference.get();
                } else {
                    buttonCallback = null;
                }
                rateBuilder.setPositiveButton(getString(R.string.rate_dialog_ok), new d9.b_2(dialogOptions, this, buttonCallback));
                // The neutral button is added only when the options flag is set.
                if (dialogOptions.a) {
                    rateBuilder.setNeutralButton(getString(R.string.rate_dialog_cancel), new d9.c_2(this, buttonCallback));
                }
                rateBuilder.setNegativeButton(getString(R.string.rate_dialog_no), new d9.d_2(this, buttonCallback));
                rateBuilder.create().show();
            }
        }
    }

    public p6.a_2 adRequest;
    public x_2 consentHandler;

    private void resumeRateDialog() {
        d9.a_2.b(null).e = 2;
    }

    public class ContentWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}

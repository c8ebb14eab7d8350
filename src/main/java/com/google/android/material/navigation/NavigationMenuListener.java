/*
 * Handles taps on the navigation drawer's menu by routing each item id to an action on the hosting
 * MainActivity. The NavigationView passes its MenuBuilder events to this callback, and
 * onMenuItemSelected reads the view's listener field and casts it to MainActivity. Depending on
 * the item, it builds an Intent for another screen, starts a share chooser or a review request, or
 * builds and shows a dialog whose views get click listeners holding the activity. Dialogs, the
 * review manager and the recycler view are stored in fields of MainActivity, so that activity is
 * the state every branch shares. When a listener is set, the drawer is closed and the item is
 * reported as handled.
 */
package com.google.android.material.navigation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import app.quotes2.OtherAppAdapter;
import app.ui.CancelDialogClickListener;
import app.ui.ConfirmDialogClickListener;
import app.ui.CopyPaymentIdClickListener;
import app.ui.CopyPaymentIdClickListener2;
import app.ui.CopyPaymentIdClickListener3;
import app.ui.CopyPaymentIdClickListener4;
import ui.DeveloperLinkClickListener1;
import ui.DeveloperLinkClickListener2;
import ui.DeveloperLinkClickListener3;
import app.ui.DialogDismissClickListener;
import app.ui.DialogDismissClickListener2;
import app.ui.DialogDismissClickListener3;
import app.ui.DialogDismissClickListener4;
import app.ui.DialogDismissClickListener5;
import app.ui.DialogDismissClickListener6;
import app.ui.DialogDismissClickListener7;
import app.ui.RateAppButtonListener;
import app.ui.RateResultCallback;
import app.ui.ShareAppClickListener;

import model.OtherAppItem;

import com.garvirex.Activity.AimActivity;
import com.garvirex.Activity.PayTributeActivity;
import com.garvirex.MainActivity;
import com.garvirex.R;

import app.display.DisplayHelper;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Adapter between the menu framework and the app: it holds no state of its own beyond the owning
 * view and looks up the activity on every selection rather than caching it.
 */
public class NavigationMenuListener implements MenuBuilder.Callback {
    /**
     * Read on each selection for its listener field; the listener may be set or replaced after
     * this callback is built, and the current value is what counts.
     */
    public final NavigationView navigationView;

    /**
     * Mode changes need no response, so this is a deliberate no-op required by the
     * MenuBuilder.Callback interface.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    /**
     * Called by the owning NavigationView with itself, so selections can reach whatever listener
     * that view holds at the time of the tap.
     */
    public NavigationMenuListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Stays null unless one of the three screen-launching branches assigns it; every dialog,
        // share and review branch leaves it null so the start at the end is skipped.
        Intent intent = null;
        // With no listener set, the method falls through to return false and nothing in the app
        // reacts to the tap.
        NavigationView.OnNavigationItemSelectedListener listener = this.navigationView.listener;
        if (listener != null) {
            // Precondition: the listener registered on the view must be a MainActivity, otherwise
            // this cast throws ClassCastException before any branch runs.
            final MainActivity mainActivity = (MainActivity) listener;
            Objects.requireNonNull(mainActivity);
            // Ids are compared one by one in an if-else chain; an id matching none of the branches
            // still leads to the drawer closing and a true result.
            int selectedItemId = menuItem.getItemId();
            if (selectedItemId == R.id.nav_home) {
                // Only this intent gets FLAG_ACTIVITY_NEW_TASK; the other two activity intents are
                // started from the activity context with no flags.
                intent = new Intent(mainActivity.getApplicationContext(), MainActivity.class);
                // This intent is built from the application context rather than the activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            } else {
                if (selectedItemId == R.id.nav_aim) {
                    // Intents for the secondary screens use the activity itself as context and are
                    // started after the chain, not here.
                    intent = new Intent(mainActivity, AimActivity.class);
                } else if (selectedItemId == R.id.nav_pay_tribute) {
                    intent = new Intent(mainActivity, PayTributeActivity.class);
                } else if (selectedItemId == R.id.nav_share) {
                    // Decoding, inserting into the media store and starting the chooser all sit in
                    // one try block, so an exception at any step ends this branch with no message
                    // and the drawer still closes.
                    try {
                        Bitmap bitmap = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.br_ambedkar_app_icon);
                        // The app icon is written into the shared image store so it can be passed
                        // to other apps as a content URI; insertImage returns the new item's URI
                        // as a string.
                        String path = MediaStore.Images.Media.insertImage(mainActivity.getApplicationContext().getContentResolver(), bitmap, "Share app", null);
                        Uri uri = Uri.parse(path);
                        // ACTION_SEND with an image MIME type carries the icon as EXTRA_STREAM
                        // alongside the subject and text, letting the receiving app attach the
                        // picture.
                        Intent share_intent = new Intent(Intent.ACTION_SEND);
                        share_intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                        String shareText = "\nOne Platform To Know all Information & Intresting Things,Facts,Quotes and many more about Dr. Babashabeb Ambedkar in Details Let me Recommend you this application.\n Kindly Download and Share app with your Family & friends . Click on the Below Link To Get the application.\n\nhttps://play.google.com/store/apps/details?id=com.google.firebase\n\n";
                        share_intent.putExtra(Intent.EXTRA_TEXT, shareText);
                        share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                        share_intent.setType("image/*");
                        mainActivity.startActivity(Intent.createChooser(share_intent, "choose one"));
                    } catch (Exception unused) {

                    }
                } else if (selectedItemId == R.id.nav_rate_us) {
                    // A fresh review manager is created on each tap and kept in the activity's
                    // field rather than a local.
                    mainActivity.rateReviewManager = ReviewManagerFactory.create(mainActivity);
                    // requestReviewFlow is asynchronous, so this method returns and closes the
                    // drawer before the completion callback runs.
                    mainActivity.rateReviewManager.requestReviewFlow().addOnCompleteListener(new RateResultCallback(mainActivity, 1));

                } else if (selectedItemId == R.id.nav_about_us) {
                    // Each dialog branch builds a new Dialog and stores it in the activity's
                    // single dialog field, replacing any reference held there from an earlier tap.
                    mainActivity.dialog = new Dialog(mainActivity);
                    mainActivity.dialog.setContentView(R.layout.layout_aboutus_dialog);
                    // Sizes are fractions of the current display in pixels, truncated by the int
                    // cast; on a 1080 by 2340 screen this gives 972 wide and 936 high.
                    int width = (int) (mainActivity.getResources().getDisplayMetrics().widthPixels * 0.90);
                    int height = (int) (mainActivity.getResources().getDisplayMetrics().heightPixels * 0.40);
                    // setLayout must follow setContentView, because the window size is applied to
                    // the window that now hosts the inflated layout.
                    mainActivity.dialog.getWindow().setLayout(width, height);
                    Button cancelbtn = mainActivity.dialog.findViewById(R.id.dialogButtoncancle);
                    // Dismissal is wired through a listener that receives the activity, not the
                    // dialog; each dialog branch uses its own listener class.
                    cancelbtn.setOnClickListener(new DialogDismissClickListener5(mainActivity));
                    mainActivity.dialog.show();
                } else if (selectedItemId == R.id.nav_contact_us) {

                } else if (selectedItemId == R.id.nav_developeby) {
                    // Same build, size and show pattern as the about dialog, with a taller window
                    // of 65 percent of the display height.
                    mainActivity.dialog = new Dialog(mainActivity);
                    mainActivity.dialog.setContentView(R.layout.layout_developedby_dialog);
                    int width = (int) (mainActivity.getResources().getDisplayMetrics().widthPixels * 0.90);
                    int height = (int) (mainActivity.getResources().getDisplayMetrics().heightPixels * 0.65);
                    mainActivity.dialog.getWindow().setLayout(width, height);
                    // text_1 is looked up but gets no listener; only the second to fourth text
                    // views become clickable links.
                    TextView text6 = mainActivity.dialog.findViewById(R.id.text_1);
                    TextView text7 = mainActivity.dialog.findViewById(R.id.text_2);
                    TextView text8 = mainActivity.dialog.findViewById(R.id.text_3);
                    TextView text9 = mainActivity.dialog.findViewById(R.id.text_4);
                    text7.setOnClickListener(new DeveloperLinkClickListener1(mainActivity));
                    text8.setOnClickListener(new DeveloperLinkClickListener2(mainActivity));
                    text9.setOnClickListener(new DeveloperLinkClickListener3(mainActivity));
                    Button cancelbtn = mainActivity.dialog.findViewById(R.id.dialogButtoncancle);
                    cancelbtn.setOnClickListener(new DialogDismissClickListener(mainActivity));
                    mainActivity.dialog.show();
                } else if (selectedItemId == R.id.nav_send_your_articles) {
                    // Same pattern as the about dialog, using the same 90 by 40 percent window
                    // with its own dismiss listener class.
                    mainActivity.dialog = new Dialog(mainActivity);
                    mainActivity.dialog.setContentView(R.layout.layout_submityourarticles_dialog);
                    int width = (int) (mainActivity.getResources().getDisplayMetrics().widthPixels * 0.90);
                    int height = (int) (mainActivity.getResources().getDisplayMetrics().heightPixels * 0.40);
                    mainActivity.dialog.getWindow().setLayout(width, height);
                    Button cancelbtn = mainActivity.dialog.findViewById(R.id.dialogButtoncancle);
                    cancelbtn.setOnClickListener(new DialogDismissClickListener2(mainActivity));
                    mainActivity.dialog.show();
                } else if (selectedItemId == R.id.nav_setting) {
                    // notification or autostart setting dialog
                    final AlertDialog.Builder notification_dialog = new AlertDialog.Builder(mainActivity);
                    // Unlike the other dialogs, this one is an AlertDialog built here and never
                    // stored in the activity's dialog field.
                    notification_dialog.setTitle("Notification Setting");
                    String  notificationHtml="To Get Daily   <b> Notification of Dinvishesh,Quotes,Facts,Works of Dr.Ambedkar </b> Please Grant AutoStart Permission by </b><b>Clicking OK </b> \n<div style=\"text-align: center\">OR </div> Follow Steps:-\n<b>Settings -> Apps ->  DR.BR.Ambedkar App   -> AutoStart</b> ";
                    // Html.fromHtml treats a raw newline as ordinary whitespace, so each one is
                    // first replaced with a br tag to keep the line breaks.
                    Spanned notificationMessage = Html.fromHtml(notificationHtml.replace("\n", "<br>"));
                    notification_dialog.setMessage(notificationMessage);
                    notification_dialog.setCancelable(true);
                    // The OK and Not Now handlers each receive the activity; because the dialog is
                    // cancelable, back or an outside tap can close it without either running.
                    notification_dialog.setPositiveButton("OK", new ConfirmDialogClickListener(mainActivity));
                    notification_dialog.setNegativeButton("Not Now", new CancelDialogClickListener(mainActivity));
                    notification_dialog.show();
                } else if (selectedItemId == R.id.nav_support_us) {
                    // support us dialog
                    mainActivity.dialog = new Dialog(mainActivity);
                    mainActivity.dialog.setContentView(R.layout.dailog_support_us);
                    // This dialog takes 95 percent of the width and 90 percent of the height, e.g.
                    // 1026 by 2106 on a 1080 by 2340 screen.
                    int width = (int) (mainActivity.getResources().getDisplayMetrics().widthPixels * 0.95);
                    int height = (int) (mainActivity.getResources().getDisplayMetrics().heightPixels * 0.90);
                    mainActivity.dialog.getWindow().setLayout(width, height);
                    Button btn_rate_us = mainActivity.dialog.findViewById(R.id.btn_rate_us);
                    Button btn_share = mainActivity.dialog.findViewById(R.id.btn_share);
                    Button btn_cancle = mainActivity.dialog.findViewById(R.id.dialogButtoncancle);
                    TextView txt_upi = mainActivity.dialog.findViewById(R.id.txt_10);
                    TextView txt_PhonePay = mainActivity.dialog.findViewById(R.id.txt_11);
                    TextView txt_gpay = mainActivity.dialog.findViewById(R.id.txt_12);
                    TextView txt_paytm = mainActivity.dialog.findViewById(R.id.txt_13);
                    // The window manager comes from the application context and its default
                    // display, not the dialog's window, so the size reflects the whole screen.
                    WindowManager wm = (WindowManager) mainActivity.getApplicationContext()
                            .getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    Point size = DisplayHelper.getScreenSize(display);
                    int screenWidth = size.x;
                    float pixelpercm = (screenWidth / 1.0f) / 100.0f;
                    float textsize = 1.5f * pixelpercm;
                    // setTextSize with a bare float is read as scaled pixels, so all four payment
                    // labels share one size that grows with screen width.
                    txt_upi.setTextSize(textsize);
                    txt_PhonePay.setTextSize(textsize);
                    txt_gpay.setTextSize(textsize);
                    txt_paytm.setTextSize(textsize);

                    // Each label pairs a fixed red caption with a blue value through inline font
                    // tags parsed by Html.fromHtml.
                    txt_upi.setText(Html.fromHtml("<font color=#cc0029>UPI Id:-</font>" + " " + "<font color=#3949ab>payee.sample@upi</font>"));
                    txt_PhonePay.setText(Html.fromHtml("<font color=#cc0029>Phone Pay:-</font>" + " " + "<font color=#3949ab>payee.sample@ybl</font>"));
                    txt_gpay.setText(Html.fromHtml("<font color=#cc0029>G-Pay:-</font>" + " " + "<font color=#3949ab>payee.sample@oksbi</font>"));
                    txt_paytm.setText(Html.fromHtml("<font color=#cc0029>Paytm:-</font>" + " " + "<font color=#3949ab>payee.sample@upi</font>"));
                    // Each of the four labels gets its own copy listener class, all of them given
                    // the activity.
                    txt_upi.setOnClickListener(new CopyPaymentIdClickListener(mainActivity));
                    txt_PhonePay.setOnClickListener(new CopyPaymentIdClickListener2(mainActivity));
                    txt_gpay.setOnClickListener(new CopyPaymentIdClickListener3(mainActivity));
                    txt_paytm.setOnClickListener(new CopyPaymentIdClickListener4(mainActivity));
                    // The rate and share buttons inside this dialog get their own listener classes
                    // rather than reusing the drawer branches above.
                    btn_rate_us.setOnClickListener(new RateAppButtonListener(mainActivity));
                    btn_share.setOnClickListener(new ShareAppClickListener(mainActivity));
                    btn_cancle.setOnClickListener(new DialogDismissClickListener7(mainActivity));
                    mainActivity.dialog.show();

                } else if (selectedItemId == R.id.nav_other_app) {
                    // our other app dialog
                    mainActivity.dialog = new Dialog(mainActivity);
                    mainActivity.dialog.setContentView(R.layout.layout_our_other_apps);
                    // MATCH_PARENT on both axes makes this the only dialog that fills the window
                    // instead of using a fraction of the display.
                    mainActivity.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The recycler view is stored on the activity, so it keeps pointing at the
                    // view inside the most recently opened instance of this dialog.
                    mainActivity.recyclerView = mainActivity.dialog.findViewById(R.id.rv_otherapp);
                    // The list is rebuilt on every tap from drawable ids, string ids and package
                    // names; each entry holds those three values.
                    ArrayList<OtherAppItem> itemList = new ArrayList<>();
                    itemList.add(new OtherAppItem(R.drawable.digital_clock_app_icon, R.string.digital_clock, "com.digitalclock.smartclock_deskclock.alarmclock.nightclock_myclockfree"));
                    itemList.add(new OtherAppItem(R.drawable.hindi_psychology_fact_app_icon, R.string.hindi_psychology_fact, "com.psychologyfacts.psychology.psychologyfactshindi.psychological_facts"));
                    itemList.add(new OtherAppItem(R.drawable.affirmation_in_hindi_app_icon, R.string.positive_affirmation_app, "com.daily_positive_affirmations_hindi"));
                    itemList.add(new OtherAppItem(R.drawable.dinvishesh_marathi_app_icon, R.string.daily_dinvishesh_marathi, "com.marathi_daily_dinvisheshapp"));
                    itemList.add(new OtherAppItem(R.drawable.human_psychology_fact_app_icon, R.string.psychology_app, "com.psychological_facts"));
                    itemList.add(new OtherAppItem(R.drawable.buddha_quotes_hindi_app_icon, R.string.buddha_quotes_hindi_app, "com.buddha_quotes_hindi"));
                    itemList.add(new OtherAppItem(R.drawable.img_resizer_app_icon, R.string.image_resizer, "com.image_resizer_app"));
                    itemList.add(new OtherAppItem(R.drawable.buddha_quote_app_eng_icon, R.string.buddha_quotes_english_app, "com.buddhaquotes_english"));
                    itemList.add(new OtherAppItem(R.drawable.hindi_dinvishesh_app_icon, R.string.hindi_dinvishesh_app, "com.daily_dinvishesh_hindi_today_in_history_gk"));
                    itemList.add(new OtherAppItem(R.drawable.girls_attitude_status_app_icon, R.string.girls_attitude_status, "com.attitudestatusinhindi.attitudestatus.hindiattitudestatus.girlsattitudestatus"));
                    itemList.add(new OtherAppItem(R.drawable.boys_attitude_status_app_icon, R.string.boys_attitude_status, "com.hindistatus.attitudestatus.attitudestatushindi.boysattitudestatus"));
                    itemList.add(new OtherAppItem(R.drawable.affirmation_english_app_icon, R.string.affirmation_app_english, "com.affirmations.positiveaffirmations"));
                    itemList.add(new OtherAppItem(R.drawable.buddhist_ukhane_app_icon, R.string.buddhist_Ukhane, "com.buddhistukhane_jaibhimukhane"));
                    itemList.add(new OtherAppItem(R.drawable.hindi_shayari_app_icon, R.string.hindi_shayari, "com.hindishayari.loveshayarihindi_allshayari.romanticshayari_shayariinhindi"));
                    itemList.add(new OtherAppItem(R.drawable.jai_bhim_calender_app_icon, R.string.jai_bhim_calender, "com.jai_bhim_calender_app"));
                    itemList.add(new OtherAppItem(R.drawable.hindi_status_app_icon, R.string.whatsapp_status, "com.status.hindistatus.lovestatus"));
                    itemList.add(new OtherAppItem(R.drawable.books_quote_app_icon, R.string.books_quotes, "com.booksquoteslivewallpaper"));
                    itemList.add(new OtherAppItem(R.drawable.motivational_quotes_app_icon, R.string.motivational_quotes, "com.motivationalquotes.hindimotivationalquotes.motivationalquotesinhindi.motivationhindi"));
                    // Three columns per row; the 18 entries above fill six rows.
                    GridLayoutManager layoutManager = new GridLayoutManager(mainActivity, 3);
                    mainActivity.recyclerView.setLayoutManager(layoutManager);
                    // The adapter receives the application context rather than the activity, along
                    // with the list built above.
                    OtherAppAdapter itemAdapter = new OtherAppAdapter(itemList, mainActivity.getApplicationContext());
                    mainActivity.recyclerView.setAdapter(itemAdapter);
                    // The cancel button is looked up in the dialog after setContentView, like
                    // every other dialog branch, since the button lives in the inflated layout.
                    Button cancelbtn = mainActivity.dialog.findViewById(R.id.dialogButtoncancle);
                    cancelbtn.setOnClickListener(new DialogDismissClickListener6(mainActivity));
                    mainActivity.dialog.show();

                } else if (selectedItemId == R.id.nav_site_map) {
                    // The site map and disclaimer share the dailog_sitemap layout and window
                    // sizing; only the loaded asset and dismiss listener differ.
                    mainActivity.dialog = new Dialog(mainActivity);
                    mainActivity.dialog.setContentView(R.layout.dailog_sitemap);
                    int width = (int) (mainActivity.getResources().getDisplayMetrics().widthPixels * 0.95);
                    int height = (int) (mainActivity.getResources().getDisplayMetrics().heightPixels * 0.90);
                    mainActivity.dialog.getWindow().setLayout(width, height);
                    WebView webView = mainActivity.dialog.findViewById(R.id.webView);
                    Button cancleBtn = mainActivity.dialog.findViewById(R.id.dialogButtoncancle);
                    // JavaScript is enabled before the page loads, so scripts in the bundled HTML
                    // asset can run.
                    webView.getSettings().setJavaScriptEnabled(true);
                    // ContentWebClient is an inner class of MainActivity, so each instance is
                    // bound to this activity.
                    webView.setWebViewClient(mainActivity.new ContentWebClient());
                    // A hardware layer is requested for the WebView so its content is drawn
                    // through the GPU.
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    webView.loadUrl("file:///android_asset/sitemap_english.html");
                    cancleBtn.setOnClickListener(new DialogDismissClickListener4(mainActivity));
                    mainActivity.dialog.show();
                } else if (selectedItemId == R.id.nav_refrences) {

                } else if (selectedItemId == R.id.nav_disclamer) {
                    // Same steps as the site map branch, reusing its layout, window size and
                    // WebView setup.
                    mainActivity.dialog = new Dialog(mainActivity);
                    mainActivity.dialog.setContentView(R.layout.dailog_sitemap);
                    int width = (int) (mainActivity.getResources().getDisplayMetrics().widthPixels * 0.95);
                    int height = (int) (mainActivity.getResources().getDisplayMetrics().heightPixels * 0.90);
                    mainActivity.dialog.getWindow().setLayout(width, height);
                    WebView webView = mainActivity.dialog.findViewById(R.id.webView);
                    Button cancleBtn = mainActivity.dialog.findViewById(R.id.dialogButtoncancle);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setWebViewClient(mainActivity.new ContentWebClient());
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    webView.loadUrl("file:///android_asset/disclaimer_english.html");
                    cancleBtn.setOnClickListener(new DialogDismissClickListener3(mainActivity));
                    mainActivity.dialog.show();
                }
            }
            // Only the three screen-launching branches leave a non-null intent; it is started
            // after the chain, and then the drawer closes for every item, including those that
            // only showed a dialog.
            if (intent != null) {
                mainActivity.startActivity(intent);
            }
            ((DrawerLayout) mainActivity.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
            // Returned on every path where a listener exists, whatever the item, telling the
            // MenuBuilder the selection was handled.
            return true;
        }
        // Reached only when the NavigationView has no listener, so the selection is reported as
        // unhandled and no action or drawer change occurs.
        return false;
    }
}

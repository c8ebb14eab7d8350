/*
 * Drives the main screen's options menu, navigation drawer, back button and permission result
 * under Robolectric, plus the pay-tribute screen. Each step's resulting screens, dialogs, toasts
 * and clipboard contents are checked. A fresh activity is set up for each test as the fields are
 * built, and tapDrawerItem, nextStarted and latestAlert are the shared steps. Started activities
 * are read from Robolectric's queue one at a time, so each check consumes the intent produced by
 * the step before it.
 */
package com.garvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.Activity.AimActivity;
import com.garvirex.Activity.PayTributeActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testing.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class MainScreenMenuTest {

    /**
     * JUnit makes a new instance per test, so every test starts from its own freshly set-up
     * activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private void tapDrawerItem(int id) {
        // The drawer is opened first so the check below proves the item closed it.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        // Lets posted work and the drawer's closing finish before the state is checked.
        ShadowLooper.idleMainLooper();
        // Every drawer item must leave the drawer closed, whatever else it does.
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    private Intent nextStarted() {
        // Pops the oldest intent started from this activity, or null when none is queued.
        return shadowOf(activity).getNextStartedActivity();
    }

    private AlertDialog latestAlert() {
        // Casts to the androidx AlertDialog, so a framework dialog here would fail the cast.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void languageMenuSavesTheChoiceAndRecreatesInIt() {
        // Clicks the options menu item as a user would; the choice is then checked both in saved
        // preferences and in the recreated activity's configuration locale.
        shadowOf(activity).clickMenuItem(R.id.local_hindi);
        ShadowLooper.idleMainLooper();
        assertEquals("hi", PreferenceManager.getDefaultSharedPreferences(activity).getString("language_key", null));
        assertEquals("hi", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void notificationSettingOkOpensTheMakersAutostartScreen() {
        // A device maker's autostart screen, which Robolectric's package manager knows nothing of
        // until it is added below.
        ComponentName autostart = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(autostart);
        // An empty intent filter lets explicit intents to that component resolve.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(autostart, new android.content.IntentFilter());
        shadowOf(activity).clickMenuItem(R.id.item_setting);
        AlertDialog dialog = latestAlert();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("AutoStart"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping OK must start exactly that component and dismiss the dialog.
        assertEquals(autostart, nextStarted().getComponent());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void drawerStartsHomeAimAndPayTribute() {
        tapDrawerItem(R.id.nav_home);
        // Each tap queues one intent, and they are read in order; Home restarts MainActivity
        // itself.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        tapDrawerItem(R.id.nav_aim);
        assertEquals(AimActivity.class.getName(), nextStarted().getComponent().getClassName());
        tapDrawerItem(R.id.nav_pay_tribute);
        assertEquals(PayTributeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void contactUsAndReferencesOnlyCloseTheDrawer() {
        tapDrawerItem(R.id.nav_contact_us);
        tapDrawerItem(R.id.nav_refrences);
        // Neither item started anything, so the queue is empty.
        assertNull(nextStarted());
    }

    @Test
    public void shareOffersTheAppIconAndLink() {
        // Registers the test media store so the app can insert and write its icon image.
        MediaStoreProvider.install();
        tapDrawerItem(R.id.nav_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent as an extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
        // The shared image's URI maps to a temp file; a non-empty file means the app wrote the
        // image's bytes.
        assertTrue(MediaStoreProvider.fileOf(share.getParcelableExtra(Intent.EXTRA_STREAM)).length() > 0);
    }

    @Test
    public void rateUsFallsBackToTheStoreWhenNoReviewCanBeHad() {
        tapDrawerItem(R.id.nav_rate_us);
        // In the test environment no review can be had, so the app shows its fallback dialog
        // instead.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = latestAlert();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button opens the app's store page.
        assertEquals("market://details?id=com.garvirex", nextStarted().getDataString());
    }

    @Test
    public void aboutUsArticlesAndDeveloperDialogsShowAndClose() {
        // These three dialogs share a cancel button id; the developer dialog also has a link,
        // which is checked before closing.
        for (int item : new int[]{R.id.nav_about_us, R.id.nav_send_your_articles, R.id.nav_developeby}) {
            tapDrawerItem(item);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            if (item == R.id.nav_developeby) {
                dialog.findViewById(R.id.text_3).performClick();
                assertEquals(activity.getString(R.string.developer_link_2), nextStarted().getDataString());
            }
            dialog.findViewById(R.id.dialogButtoncancle).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void supportUsCopiesThePaymentId() {
        tapDrawerItem(R.id.nav_support_us);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_11).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be the payment ID shown in the dialog.
        assertEquals("payee.sample@ybl", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherAppsListsEighteenAppsEachOpeningItsStorePage() {
        tapDrawerItem(R.id.nav_other_app);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_otherapp);
        assertEquals(18, list.getAdapter().getItemCount());
        // RecyclerView creates view holders only on layout, so without measure and layout the
        // lookups below would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The rows start activities from the application context, so the application's queue is
        // read, not the activity's.
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.psychologyfacts.psychology.psychologyfactshindi.psychological_facts", market.getDataString());

        // With no store app, the row opens the same listing on the web.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.daily_positive_affirmations_hindi"));
        // Only the web intent gets a handler, a fake browser.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // Robolectric now refuses to start intents that no activity resolves, so the row's store
        // intent fails and the row must fall back to the web listing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(web.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void siteMapAndDisclaimerShowTheirPages() {
        tapDrawerItem(R.id.nav_site_map);
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.webView);
        // Both pages are local assets in English, the default language.
        assertEquals("file:///android_asset/sitemap_english.html", shadowOf(page).getLastLoadedUrl());
        tapDrawerItem(R.id.nav_disclamer);
        page = ShadowDialog.getLatestDialog().findViewById(R.id.webView);
        assertEquals("file:///android_asset/disclaimer_english.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void settingItemShowsTheNotificationDialog() {
        tapDrawerItem(R.id.nav_setting);
        AlertDialog dialog = latestAlert();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("AutoStart"));
        // Cancel only closes the dialog; nothing is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksBeforeExitingAndYesFinishes() {
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // No closes the exit dialog and leaves the activity running.
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        // Moves the looper clock two seconds, so delayed work queued by the first press has run
        // before the second press.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        activity.onBackPressed();
        // Yes in a second exit dialog finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedStoragePermissionSaysSoAndOffersToAskAgain() {
        // With a rationale to show, a denial gets a toast and a dialog asking again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // Calls the callback directly with request code 200 and one denied result, as the system
        // would.
        activity.onRequestPermissionsResult(200, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied, Check Allow the Permission ", ShadowToast.getTextOfLatestToast());
        assertEquals("You need to allow access to the permissions",
                ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void payTributeRevealsTheTributeAndStreamsConfetti() {
        PayTributeActivity tribute = Robolectric.buildActivity(PayTributeActivity.class).setup().get();
        tribute.findViewById(R.id.btn_pay_tribute).performClick();
        assertEquals(android.view.View.VISIBLE, tribute.findViewById(R.id.txt_3).getVisibility());
        // One tap makes the tribute text visible and starts exactly one confetti stream.
        assertEquals(1, ((nl.dionsegijn.konfetti.KonfettiView) tribute.findViewById(R.id.konfettiView)).getActiveSystems().size());
    }
}

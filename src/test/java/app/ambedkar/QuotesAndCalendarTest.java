/*
 * Robolectric tests of the Quotes and Calendar tabs. They cover copying, downloading and sharing
 * quotes, picking a calendar day, switching the saved language, saving and sharing the calendar
 * card, and the denied-storage response. Storage permission is granted before each test so
 * download taps save instead of asking.
 */
package app.ambedkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class QuotesAndCalendarTest {

    @Before
    public void grantStorage() {
        // Runs before the grant, so each test starts from the same folder state.
        Screens.forgetSharedFolders();
        // With the permission granted, the download listeners go straight to saving.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String text(CalendarFragment calendar, int id) {
        return ((TextView) calendar.getView().findViewById(id)).getText().toString();
    }

    private static Uri sharedImage(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose stream extra is the image's content uri.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void quotesListCopiesDownloadsAndSharesEachQuote() throws InterruptedException {
        RecyclerView list = Screens.tab(QuotesFragment.class).getView().findViewById(R.id.rv_load_dashboard_quotes);
        // The quotes list shows ten entries, and entry 4 is used for copy, download and share.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Quote 4 (English)", ((TextView) Screens.item(list, 4).findViewById(R.id.tv_text)).getText().toString());

        Screens.item(list, 4).findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is the quote's text, a dash, then its author.
        assertEquals("Quote 4 (English)-Author 4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GarviRexApp");
        Screens.item(list, 4).findViewById(R.id.iv_download).performClick();
        // Saves are named by the wall clock's milliseconds.
        Thread.sleep(5);
        // Two downloads of different quotes must leave two files in the quotes' pictures folder.
        Screens.item(list, 5).findViewById(R.id.iv_download).performClick();

        // The shared uri's authority is the app's own content provider, not a file path.
        assertEquals("com.garvirex", sharedImage(Screens.tap(Screens.item(list, 4).findViewById(R.id.iv_share))).getAuthority());
        assertEquals(2, folder.list().length);
    }

    @Test
    public void calendarShowsTheEntryOfThePickedDay() {
        CalendarFragment calendar = Screens.tab(CalendarFragment.class);
        java.util.Calendar today = java.util.Calendar.getInstance();
        String day = today.get(java.util.Calendar.DAY_OF_MONTH) + "/" + (today.get(java.util.Calendar.MONTH) + 1);
        assertEquals("Special day " + day + " (English)", text(calendar, R.id.txt_first_name));

        calendar.getView().findViewById(R.id.fab_calender).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 1 means February; 2024 is a leap year, so the 29th
        // is a valid date.
        picker.updateDate(2024, 1, 29);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper lets the picker's result update the text views before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Special day 29/2 (English)", text(calendar, R.id.txt_first_name));
        assertEquals("On 29/2 in history (English)", text(calendar, R.id.txt_second_name));
        assertEquals("29/2/2024", text(calendar, R.id.text_todaydate));

        // apply() updates the in-memory preferences at once, so a newly opened calendar tab reads
        // "hi" and shows the Hindi entry for today.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("language_key", "hi").apply();
        assertEquals("Special day " + day + " (Hindi)", text(Screens.tab(CalendarFragment.class), R.id.txt_first_name));
    }

    @Test
    public void calendarDownloadKeepsEachSaveAndShareOffersTheCard() {
        CalendarFragment calendar = Screens.tab(CalendarFragment.class);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BR_Ambedkar_App");
        calendar.getView().findViewById(R.id.fab_download).performClick();
        // The saved file must have a name before the extension, not just ".jpg".
        assertNotEquals(".jpg", calendar.imageFile.getName());
        assertTrue(calendar.imageFile.length() > 0);
        // Both the kept file and the path stored for sharing must hold image data.
        assertTrue(new File(calendar.imagePath).length() > 0);

        assertEquals("com.garvirex", sharedImage(Screens.tap(calendar.getView().findViewById(R.id.fab_share))).getAuthority());
        // At least three files are expected in the calendar's pictures folder after the download
        // and share.
        assertTrue(folder.list().length >= 3);
    }

    @Test
    public void calendarProfileLinkAndDeniedStorage() {
        CalendarFragment calendar = Screens.tab(CalendarFragment.class);
        // Tapping the profile line must open a view intent for the profile link.
        assertEquals("https://www.instagram.com/example_account/", Screens.tap(calendar.getView().findViewById(R.id.txt_insta_link)).getDataString());

        // With a rationale flagged as needed, a denied result must show the denial toast and an
        // explanation dialog.
        shadowOf(calendar.getActivity().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // Request code 200 is the code the download listeners use when asking for storage.
        calendar.onRequestPermissionsResult(200, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied, Check Allow the Permission ", ShadowToast.getTextOfLatestToast());
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
    }
}

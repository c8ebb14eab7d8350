/*
 * Covers the about section. It checks the about grid's size and the intent a tile sends, and which
 * bundled page the about screen loads for a position and language. It checks the list fragments or
 * comic screen shown for the last positions, and the row actions in those lists: copy to
 * clipboard, download as a picture (directly or behind an interstitial ad), and share through a
 * chooser. The helpers open the about screen for a language and position, fetch a screen's list,
 * and read a row's text by view id. SpentAfterOneShow and adLoaded stand in for a finished ad
 * load, so the download path behind an ad runs without a network.
 */
package com.garvirex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.ambedkar.AboutFragment;
import app.ambedkar.ViewsFragment;
import app.ambedkar.VowsFragment;
import app.ambedkar.VowsFragment2;
import app.quotes2.BooksAdLoadCallback;
import app.quotes2.BooksDownloadClickListener;
import app.quotes2.ImageDownloadClickListener;
import app.quotes2.InterstitialLoadCallback2;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class AboutAndListsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private AboutWebviewActivity about(String language, int position) {
        return Screens.open(AboutWebviewActivity.class, language, position);
    }

    private static RecyclerView list(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_load_dashboard);
        // Item 0 is fetched before the list is returned, so its rows exist when callers read them
        // by position.
        Screens.item(list, 0);
        return list;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) Screens.item(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void aboutTileOpensItsPage() {
        RecyclerView grid = Screens.tab(AboutFragment.class).getView().findViewById(R.id.rv_load_dashboard);
        // The grid holds 17 tiles. Tile 4 must open AboutWebviewActivity with position 4.
        assertEquals(17, grid.getAdapter().getItemCount());
        Intent opened = Screens.tap(Screens.item(grid, 4));
        assertEquals(AboutWebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("position", -1));
    }

    @Test
    public void aboutPagesFollowPositionAndLanguage() {
        // The path is the language's asset folder plus a file numbered position plus one. Position
        // 0 in "en" gives a_1_biography_english.html, and position 12 in "hi" gives
        // a_13_hobbies_hindi.html.
        assertEquals("file:///android_asset/english_html/a_1_biography_english.html",
                shadowOf((WebView) about("en", 0).findViewById(R.id.aboutwebview)).getLastLoadedUrl());
        assertEquals("file:///android_asset/hindi_html/a_13_hobbies_hindi.html",
                shadowOf((WebView) about("hi", 12).findViewById(R.id.aboutwebview)).getLastLoadedUrl());
    }

    @Test
    public void listPositionsShowTheirListsAndTheLastOpensTheComic() {
        Class<?>[] lists = {VowsFragment.class, VowsFragment2.class, ViewsFragment.class};
        // Positions 13 to 15 host a fragment in fragment_container instead of a page. The array is
        // indexed by position minus 13: 13 gives VowsFragment, 14 gives VowsFragment2 and 15 gives
        // ViewsFragment.
        for (int position = 13; position <= 15; position++) {
            AboutWebviewActivity screen = about("en", position);
            assertTrue(lists[position - 13].isInstance(screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        }
        about("en", 16);
        // Position 16 starts ComicPdfActivity, which is read from the application's queue of
        // started activities.
        assertEquals(ComicPdfActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachListShowsItsAssetRows() {
        // Rows come from assets for each list and language, and the numbering differs by list.
        // Vows at index n read "Vow n+1", so index 1 gives "Vow 2". Facts and views at index n
        // read n itself, so index 1 gives "Fact 1" and "View 1".
        assertEquals("Vow 2 (Hindi)", rowText(list(about("hi", 13)), 1, R.id.txt_pratidhnya));
        assertEquals("Fact 1 (English)", rowText(list(about("en", 14)), 1, R.id.tv_text));
        assertEquals("View 1 on his work", rowText(list(about("en", 15)), 1, R.id.tv_text));
        // The standalone screens show the same lists. visible() attaches each to a window so its
        // rows are laid out.
        assertEquals("Vow 1 (English)", rowText(list(Robolectric.buildActivity(VowsActivity.class).setup().visible().get()), 0, R.id.txt_pratidhnya));
        assertEquals("Fact 2 (English)", rowText(list(Robolectric.buildActivity(FactsActivity.class).setup().visible().get()), 2, R.id.tv_text));
        assertEquals("Author 3", rowText(list(Robolectric.buildActivity(ViewsonbabasahebActivity.class).setup().visible().get()), 3, R.id.tv_text_auther));
    }

    @Test
    public void copyPutsTheRowOnTheClipboard() {
        // On a vows row, copy puts the row text alone on the clipboard. On a views row, it joins
        // the view and its author with a hyphen, giving "View 0 on his work-Author 0".
        Screens.item(list(about("en", 13)), 2).findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Vow 3 (English)", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Screens.item(list(about("en", 15)), 0).findViewById(R.id.iv_copy).performClick();
        assertEquals("View 0 on his work-Author 0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void downloadSavesTheRowAsAPicture() {
        // The storage write permission is granted before any tap so the save can write to the
        // public pictures folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GarviRexApp");
        for (int position = 13; position <= 15; position++) {
            // The count is taken before each tap because files from earlier positions pile up in
            // the same folder. A folder that does not exist yet counts as zero.
            int before = folder.exists() ? folder.list().length : 0;
            Screens.item(list(about("en", position)), 0).findViewById(R.id.iv_download).performClick();
            // Draining the main looper lets work posted by the click finish before the folder is
            // counted again.
            ShadowLooper.idleMainLooper();
            assertTrue(folder.list().length > before);
        }
    }

    /** An interstitial that closes the first time it shows and, once spent, cannot show. */
    private static class SpentAfterOneShow extends InterstitialAd {
        /**
         * Set by the list before it calls show. show reports through it synchronously.
         */
        private FullScreenContentCallback callback;
        private boolean shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Every show after the first reports a failure with a null error. The test expects the
            // list to save the picture in that case too.
            if (shown) {
                callback.onAdFailedToShowFullScreenContent(null);
            } else {
                shown = true;
                callback.onAdDismissedFullScreenContent();
            }
        }
    }

    /** Hands the ad to the row's list as a finished load does. */
    private static void adLoaded(View download, InterstitialAd ad) {
        // The listener is read back from the view's shadow to reach its adapter. A listener that
        // is not an ImageDownloadClickListener is cast to BooksDownloadClickListener, and that
        // cast throws for any other type.
        View.OnClickListener listener = shadowOf(download).getOnClickListener();
        if (listener instanceof ImageDownloadClickListener) {
            new InterstitialLoadCallback2(((ImageDownloadClickListener) listener).adapter).onAdLoaded(ad);
        } else {
            new BooksAdLoadCallback(((BooksDownloadClickListener) listener).adapter).onAdLoaded(ad);
        }
    }

    @Test
    public void downloadBehindAnAdSavesWhenItClosesOrCannotShow() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GarviRexApp");
        // Positions 13 and 14 are the lists driven through an ad here.
        for (int position = 13; position <= 14; position++) {
            View download = Screens.item(list(about("en", position)), 0).findViewById(R.id.iv_download);
            int before = folder.exists() ? folder.list().length : 0;
            SpentAfterOneShow ad = new SpentAfterOneShow();
            adLoaded(download, ad);
            // Saves are named by the wall clock's milliseconds.
            for (int tap = 0; tap < 3; tap++) {
                // The spent ad is handed back before the third tap, so that tap's show fails. The
                // three taps therefore cover a dismissed ad, a tap after it, and an ad that cannot
                // show, and each tap must add one file.
                if (tap == 2) {
                    adLoaded(download, ad);
                }
                download.performClick();
                // The 5 ms pause keeps consecutive saves on different milliseconds, so no file
                // overwrites another and the count reaches before + 3.
                Thread.sleep(5);
            }
            assertEquals(before + 3, folder.list().length);
        }
    }

    @Test
    public void shareOffersTheRowPicture() {
        Screens.forgetSharedFolders();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View share = Screens.item(list(about("en", 14)), 0).findViewById(R.id.iv_share);
        Intent chooser = Screens.tap(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT. Its stream must be a content URI
        // under the app's own authority, not a file path.
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.garvirex", image.getAuthority());
    }
}

/*
 * Checks the PDF screens. Book and speech tiles must send the right screen and a PDF url. The book
 * and volume screens download a served PDF, show its pages numbered from one and keep a copy on
 * shared storage, and the comic screen opens a kept copy with no network. Each test instance has a
 * LocalServer that serves a generated three-page PDF and counts requests, and stop closes it after
 * each test. The Config annotation installs ShadowPdfRenderer and its page shadow so the pager can
 * render these files under Robolectric. connectivityChanged replays the connectivity broadcast and
 * drains the main looper.
 */
package com.garvirex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import app.ambedkar.BooksFragment;
import app.ambedkar.SpeechesFragment;
import es.voghdev.pdfviewpager.library.PDFViewPager;
import testing.LocalServer;
import testing.Screens;
import testing.ShadowPdfRenderer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class PdfScreensTest {

    private final LocalServer server;

    public PdfScreensTest() throws Exception {
        // LocalServer.pdf(3) gives a three-page file, so the pager adapter must count 3.
        server = new LocalServer().serve("/books/constitution.pdf", LocalServer.pdf(3));
    }

    @After
    public void stop() {
        server.close();
    }

    private static void connectivityChanged() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bookTileOpensTheBookScreenWithItsUrl() {
        BooksFragment books = Screens.tab(BooksFragment.class);
        RecyclerView grid = books.getView().findViewById(R.id.rv_load_dashboard);
        Intent opened = Screens.tap(Screens.item(grid, 0));
        assertEquals(BooksPdfViewActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("url").endsWith(".pdf"));
    }

    @Test
    public void bookScreenDownloadsShowsPagesFromOneAndKeepsTheFile() throws Exception {
        String url = server.url("/books/constitution.pdf");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BooksPdfViewActivity.class).putExtra("url", url);
        BooksPdfViewActivity screen = Robolectric.buildActivity(BooksPdfViewActivity.class, intent).setup().get();
        // The broadcast goes out after setup, once the screen exists to receive it.
        connectivityChanged();
        PDFViewPager pager = screen.findViewById(R.id.pdfViewPager);
        // The pager fills in later, so the test polls for its adapter. Once it is set, the
        // progress bar must be GONE.
        Screens.waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.pBar).getVisibility());

        ((EditText) screen.findViewById(R.id.tv_go_to)).setText("3");
        screen.findViewById(R.id.btn_go).performClick();
        // Drains the callbacks posted by the page change before the label is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", ((TextView) screen.findViewById(R.id.tv_page_number)).getText().toString());

        // The copy is kept in the books folder under the URL's file name. It is written after the
        // pages appear, so the test polls for a non-empty file.
        File kept = new File(Environment.getExternalStorageDirectory(), "GarviRexApp/Books/constitution.pdf");
        Screens.waitFor(() -> kept.length() > 0);
        // Two requests have reached the server by now. The second screen below must leave the
        // count at 2.
        assertEquals(2, server.requests.get());

        // A second screen with the same url finds the kept copy. It shows three pages without any
        // wait and sends no new request.
        BooksPdfViewActivity again = Robolectric.buildActivity(BooksPdfViewActivity.class, intent).setup().get();
        connectivityChanged();
        assertEquals(3, ((PDFViewPager) again.findViewById(R.id.pdfViewPager)).getAdapter().getCount());
        assertEquals(View.GONE, again.findViewById(R.id.pBar).getVisibility());
        assertEquals(2, server.requests.get());
    }

    @Test
    public void speechesTabOpensTheIndexAndEachVolumeWithItsUrl() {
        SpeechesFragment speeches = Screens.tab(SpeechesFragment.class);
        RecyclerView grid = speeches.getView().findViewById(R.id.rv_load_dashboard);
        // Index 0 opens the speech index. Index 1 opens the volume screen with a url ending in
        // vol1.pdf, and index 20 ends in /hindi_vol20.pdf.
        assertEquals(SpeechIndexActivity.class.getName(), Screens.tap(Screens.item(grid, 0)).getComponent().getClassName());
        Intent volume = Screens.tap(Screens.item(grid, 1));
        assertEquals(SpeechPdfViewActivity.class.getName(), volume.getComponent().getClassName());
        assertTrue(volume.getStringExtra("url").endsWith("vol1.pdf"));
        assertTrue(Screens.tap(Screens.item(grid, 20)).getStringExtra("url").endsWith("/hindi_vol20.pdf"));

        SpeechIndexActivity index = Robolectric.buildActivity(SpeechIndexActivity.class).setup().get();
        assertEquals("file:///android_asset/english_html/index_of_volume_english.html",
                shadowOf((android.webkit.WebView) index.findViewById(R.id.aboutwebview)).getLastLoadedUrl());
    }

    @Test
    public void volumeScreenDownloadsOnceAndLabelsPagesFromOne() throws Exception {
        String url = server.url("/books/constitution.pdf");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeechPdfViewActivity.class).putExtra("url", url);
        SpeechPdfViewActivity screen = Robolectric.buildActivity(SpeechPdfViewActivity.class, intent).setup().get();
        connectivityChanged();
        PDFViewPager pager = screen.findViewById(R.id.pdfViewPager);
        Screens.waitFor(() -> pager.getAdapter() != null);
        // Selecting item 1 in code still updates the label to "2/3", so the label follows any page
        // change, not only the go button.
        pager.setCurrentItem(1);
        assertEquals("2/3", ((TextView) screen.findViewById(R.id.tv_page_number)).getText().toString());
        // Volumes are kept in their own Volumes folder. Again two requests reach the server.
        Screens.waitFor(() -> new File(Environment.getExternalStorageDirectory(), "GarviRexApp/Volumes/constitution.pdf").length() > 0);
        assertEquals(2, server.requests.get());
    }

    @Test
    public void comicShowsTheKeptCopyWhenOffline() throws Exception {
        // A four-page copy is written before the network is removed and the screen is built. The
        // comic must therefore come from that file, with 4 pages and a hidden progress bar.
        File kept = new File(Environment.getExternalStorageDirectory(), "GarviRexApp/Books/ambedkarcomic.pdf");
        kept.getParentFile().mkdirs();
        Files.write(kept.toPath(), LocalServer.pdf(4));
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ComicPdfActivity comic = Robolectric.buildActivity(ComicPdfActivity.class).setup().get();
        connectivityChanged();
        assertEquals(4, ((PDFViewPager) comic.findViewById(R.id.pdfViewPager)).getAdapter().getCount());
        assertEquals(View.GONE, comic.findViewById(R.id.pBar).getVisibility());
    }
}

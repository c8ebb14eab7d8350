/*
 * Checks the gallery. It covers the category grid's size and the intent a tile sends. It also
 * covers the gallery screen, which fetches a category's image list from a LocalServer, shows
 * thumbnails, opens a slideshow fragment on a tap, closes on the up arrow, and downloads and
 * shares the image shown. Each test instance starts its own server in the constructor with a
 * three-entry JSON list and one 8×8 PNG under the family image path, and stop closes it after each
 * test. openFamily writes the "gallery_server" preference before building the screen, so the
 * screen's requests reach that server.
 */
package com.garvirex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.ambedkar.GalleryFragment;
import app.ambedkar.ImageSliderFragment;
import testing.LocalServer;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private final LocalServer server;

    public GalleryTest() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A new ARGB bitmap is fully transparent. Compressing it as PNG gives a small, valid image
        // body, and PNG ignores the quality value.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server = new LocalServer()
                .serve("/app/garvirex_app/api/product/family.php", "[{\"image\":\"a.png\"},{\"image\":\"b.png\"},{\"image\":\"c.png\"}]".getBytes())
                .serve("/app/garvirex_app/images/family/", png.toByteArray());
    }

    @After
    public void stop() {
        server.close();
    }

    private GallaryMainActivity openFamily() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("gallery_server", server.url("/app/")).apply();
        GallaryMainActivity gallery = Robolectric.buildActivity(GallaryMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GallaryMainActivity.class).putExtra("position", 1)).setup().visible().get();
        // The adapter is attached only after the list has loaded, so the test polls for it instead
        // of asserting at once.
        Screens.waitFor(() -> gallery.recyclerView.getAdapter() != null);
        return gallery;
    }

    private static ImageSliderFragment tapThumbnail(GallaryMainActivity gallery, int position) {
        View thumbnail = Screens.item(gallery.recyclerView, position);
        // The touch point is 5 pixels inside the thumbnail's top-left corner, in the list's
        // coordinates, so both events land on that row.
        float x = thumbnail.getLeft() + 5, y = thumbnail.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a tap, dispatched to the
        // RecyclerView itself.
        gallery.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        gallery.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The fragment transaction is run now, so the "slideshow" fragment can be found by tag
        // straight away.
        gallery.getSupportFragmentManager().executePendingTransactions();
        return (ImageSliderFragment) gallery.getSupportFragmentManager().findFragmentByTag("slideshow");
    }

    @Test
    public void categoryTileOpensTheGalleryScreen() {
        RecyclerView grid = Screens.tab(GalleryFragment.class).getView().findViewById(R.id.rv_load_dashboard);
        // 8 categories. Tile 1 must send position 1, the category openFamily uses.
        assertEquals(8, grid.getAdapter().getItemCount());
        Intent opened = Screens.tap(Screens.item(grid, 1));
        assertEquals(GallaryMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("position", -1));
    }

    @Test
    public void categoryListShowsAsThumbnailsAndATapOpensTheSlideshowThere() throws Exception {
        GallaryMainActivity gallery = openFamily();
        assertEquals(3, gallery.recyclerView.getAdapter().getItemCount());
        // The progress dialog is dismissed once the list has arrived.
        assertTrue(!gallery.progressDialog.isShowing());
        ImageSliderFragment slideshow = tapThumbnail(gallery, 1);
        // Index 1 of 3 gives the one-based label "2 of 3". The URL is the server base, then the
        // family image folder, then the second entry's name, b.png.
        assertEquals("2 of 3", ((TextView) slideshow.getView().findViewById(R.id.lbl_count)).getText().toString());
        assertEquals(server.url("/app/garvirex_app/images/family/b.png"), slideshow.imageUrl);
    }

    @Test
    public void upArrowShowsAndClosesTheScreen() throws Exception {
        GallaryMainActivity gallery = openFamily();
        assertNotNull(((Toolbar) gallery.findViewById(R.id.toolbar)).getNavigationIcon());
        shadowOf(gallery).clickMenuItem(android.R.id.home);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void downloadSavesAndShareOffersTheImageShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.forgetSharedFolders();
        // The app's start creates Picasso's provider; Robolectric creates providers when asked.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.garvirex.com.squareup.picasso");
        // Index 2 selects c.png, the last of the three entries.
        ImageSliderFragment slideshow = tapThumbnail(openFamily(), 2);
        slideshow.getView().findViewById(R.id.download_fab).performClick();
        // The save finishes later, so the test polls until a path is set and the file has bytes.
        // The path must lie under the images folder on shared storage.
        Screens.waitFor(() -> slideshow.savedImagePath != null && new File(slideshow.savedImagePath).length() > 0);
        assertTrue(slideshow.savedImagePath.startsWith(new File(Environment.getExternalStorageDirectory(), "GarviRexApp/Images").getPath()));

        slideshow.getView().findViewById(R.id.share_fab).performClick();
        // peek leaves the intent in the queue, so getNextStartedActivity on the next line can
        // still take it.
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }
}

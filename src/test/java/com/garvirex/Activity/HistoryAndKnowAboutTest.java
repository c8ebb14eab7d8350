/*
 * Checks the history and know-about sections: how many tiles each holds, the intent a tile sends,
 * and which page each web screen loads for a position and language. The cases include a not-found
 * page, and network-only pages that load nothing without a connection. pageOf opens a screen for a
 * language and position and returns the last URL its about web view loaded, or null if it loaded
 * none.
 */
package com.garvirex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ambedkar.ImportantViewFragment;
import app.ambedkar.KnowAboutFragment;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndKnowAboutTest {

    private final Context app = RuntimeEnvironment.getApplication();

    String pageOf(Class<? extends Activity> screen, String language, int position) {
        return shadowOf((WebView) Screens.open(screen, language, position).findViewById(R.id.aboutwebview)).getLastLoadedUrl();
    }

    @Test
    public void historyTileOpensItsPage() {
        RecyclerView grid = Screens.tab(ImportantViewFragment.class).getView().findViewById(R.id.rv_load_dashboard);
        // 24 history tiles. Tile 5 opens HistoryWebviewActivity with position 5.
        assertEquals(24, grid.getAdapter().getItemCount());
        Intent opened = Screens.tap(Screens.item(grid, 5));
        assertEquals(HistoryWebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("position", -1));
    }

    @Test
    public void knowAboutTileOpensItsPage() {
        RecyclerView grid = Screens.tab(KnowAboutFragment.class).getView().findViewById(R.id.rv_load_dashboard);
        // 32 know-about tiles. Tile 3 opens ImportantWebviewActivity with position 3.
        assertEquals(32, grid.getAdapter().getItemCount());
        Intent opened = Screens.tap(Screens.item(grid, 3));
        assertEquals(ImportantWebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("position", -1));
    }

    @Test
    public void historyPagesFollowPositionAndLanguage() {
        assertEquals("file:///android_asset/english_html/b_1_condition_before_constitution_english.html", pageOf(HistoryWebviewActivity.class, "en", 0));
        // Position 3 maps to the shared no_data_found page, not a numbered file. The numbered ones
        // use position plus one, so position 6 gives b_7 and position 18 gives b_19.
        assertEquals("file:///android_asset/english_html/no_data_found_english.html", pageOf(HistoryWebviewActivity.class, "en", 3));
        assertEquals("file:///android_asset/marathi_html/b_7_buddha_dharma_kyu_marathi.html", pageOf(HistoryWebviewActivity.class, "mr", 6));
        assertEquals("file:///android_asset/marathi_html/b_19_dalit_icon_dusrokeliyekaykiya_marathi.html", pageOf(HistoryWebviewActivity.class, "mr", 18));
    }

    @Test
    public void knowAboutPagesAreBundledAndTheLastThreeNeedTheNetwork() {
        assertEquals("file:///android_asset/hindi_html/c_1_untouchables_hindi.html", pageOf(ImportantWebviewActivity.class, "hi", 0));
        // Position 30, among the last three of the 32 tiles, loads a web address instead of a
        // bundled file.
        assertEquals("https://content.example/app/questionsin/index.php", pageOf(ImportantWebviewActivity.class, "en", 30));

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, the same position loads nothing at all and shows the exact
        // no-internet toast.
        assertNull(pageOf(ImportantWebviewActivity.class, "en", 30));
        assertEquals("No Internet Connection....Please Try Again", ShadowToast.getTextOfLatestToast());
    }
}

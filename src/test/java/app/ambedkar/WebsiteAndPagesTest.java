/*
 * Checks the screens that show web content. A tile in the fourth website row opens the site screen
 * with its row and position. That screen loads the matching address, or shows a no-connection view
 * when there is no network. A place page loads a bundled page in the saved language, and the
 * articles tab loads online but toasts when offline. The video and quiz tabs show their headings.
 * The helpers share the application context: offline removes the active network, and site builds
 * the site screen and replays a connectivity broadcast so it reacts to the current network state
 * before any assertion.
 */
package app.ambedkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.Activity.ImpWebsitesWebviewActivity;
import com.garvirex.Activity.TouristWebActivity;
import com.garvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class WebsiteAndPagesTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private void offline() {
        // A null active network makes the connectivity service report no connection, and the
        // screens read that as offline. It must run before the screen under test is built or
        // fetched again, as the articles test does.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private ImpWebsitesWebviewActivity site(String row, int position) {
        // setup drives the screen through create, start and resume. The row and position extras
        // are the same ones a tile tap sends.
        ImpWebsitesWebviewActivity site = Robolectric.buildActivity(ImpWebsitesWebviewActivity.class,
                new Intent(app, ImpWebsitesWebviewActivity.class).putExtra("row", row).putExtra("position", position)).setup().get();
        // The broadcast is sent once the screen exists to receive it. Idling the main looper then
        // delivers it at once, so the web view or the offline views are already in their final
        // state when the caller asserts.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        return site;
    }

    @Test
    public void siteTileOpensItsSiteAndRowFourTilesMatchTheirPages() {
        RecyclerView row4 = Screens.tab(WebsiteFragment.class).getView().findViewById(R.id.rv_load_dashboard_4);
        View tile = Screens.item(row4, 2);
        // The tile at index 2 of row four reads "Ssd". The tap must carry "row_4" and 2, and a
        // screen built from those extras must load that site's address.
        assertEquals("Ssd", ((TextView) tile.findViewById(R.id.tvText_aboutview)).getText().toString());
        Intent opened = Screens.tap(tile);
        assertEquals(ImpWebsitesWebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("row_4", opened.getStringExtra("row"));
        assertEquals(2, opened.getIntExtra("position", -1));
        assertEquals("http://ssdindia.org/", shadowOf((WebView) site("row_4", 2).findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    @Test
    public void siteShowsTheNoConnectionViewOffline() {
        offline();
        ImpWebsitesWebviewActivity site = site("row_1", 0);
        // Offline, the web view is GONE, so it takes no space, while the image and the no-internet
        // text are shown.
        assertEquals(View.GONE, site.findViewById(R.id.webView1).getVisibility());
        assertEquals(View.VISIBLE, site.findViewById(R.id.imgView).getVisibility());
        assertEquals(View.VISIBLE, site.findViewById(R.id.txt_no_internet).getVisibility());
    }

    @Test
    public void placePageLoadsItsBundledPageInTheLanguage() {
        // The language is read from the "language_key" default preference, so it is written before
        // the screen is built. With "hi", position 0 resolves into the Hindi asset folder.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("language_key", "hi").apply();
        TouristWebActivity place = Robolectric.buildActivity(TouristWebActivity.class,
                new Intent(app, TouristWebActivity.class).putExtra("position", 0)).setup().get();
        assertEquals("file:///android_asset/hindi_html/d_1_janmbhumi_hindi.html",
                shadowOf((WebView) place.findViewById(R.id.touristwebview)).getLastLoadedUrl());
    }

    @Test
    public void articlesTabLoadsOnlineAndSaysSoOffline() {
        ArticlesFragment articles = Screens.tab(ArticlesFragment.class);
        assertEquals("https://articles.example/app/articles/", shadowOf((WebView) articles.getView().findViewById(R.id.articleswebview)).getLastLoadedUrl());
        offline();
        // The tab is fetched again after going offline so the fragment checks the network anew. A
        // null last URL means no load was attempted, and the toast text must match exactly.
        articles = Screens.tab(ArticlesFragment.class);
        assertNull(shadowOf((WebView) articles.getView().findViewById(R.id.articleswebview)).getLastLoadedUrl());
        assertEquals("No Internet Connection....Please Try Again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoAndQuizTabsShowTheirLayouts() {
        // Each layout's root must be a ViewGroup whose first child is the heading TextView;
        // otherwise the casts throw ClassCastException.
        assertEquals("Video", ((TextView) ((android.view.ViewGroup) Screens.tab(VideoFragment.class).getView()).getChildAt(0)).getText().toString());
        assertEquals("Quiz", ((TextView) ((android.view.ViewGroup) Screens.tab(QuizFragment.class).getView()).getChildAt(0)).getText().toString());
    }
}

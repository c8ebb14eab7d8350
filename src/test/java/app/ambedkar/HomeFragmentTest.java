/*
 * Robolectric tests of the Home tab's rows, covering each row's item count, titles and the screen
 * a tapped tile starts. Rows are found by id in the fragment's view, and assertOpens checks both
 * the started activity and its "position" extra. The quotes row starts no activity; it switches
 * the pager to the Quotes tab instead.
 */
package app.ambedkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvirex.Activity.AboutWebviewActivity;
import com.garvirex.Activity.BooksPdfViewActivity;
import com.garvirex.Activity.GallaryMainActivity;
import com.garvirex.Activity.HistoryWebviewActivity;
import com.garvirex.Activity.ImportantWebviewActivity;
import com.garvirex.Activity.SpeechPdfViewActivity;
import com.garvirex.Activity.TouristWebActivity;
import com.garvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import app.quotes2.MainCardAdapter;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final HomeFragment home = Screens.tab(HomeFragment.class);

    private RecyclerView row(int id) {
        return home.getView().findViewById(id);
    }

    private static String title(RecyclerView row, int position) {
        return ((TextView) Screens.item(row, position).findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * The extra is read with a default of -1, so a missing "position" extra fails the check.
     */
    private void assertOpens(int rowId, int position, Class<?> screen) {
        Intent opened = Screens.tap(Screens.item(row(rowId), position));
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(position, opened.getIntExtra("position", -1));
    }

    @Test
    public void cardsShowTodaysEntriesFromTheLanguageFiles() {
        MainCardAdapter cards = (MainCardAdapter) row(R.id.rv_load_dashboard_0).getAdapter();
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added: 5 March gives "5/3".
        String day = today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1);
        // The card at index 4 holds the day's special-day and in-history text; index 0 pairs a vow
        // number with its text.
        assertEquals("Special day " + day + " (English)", cards.items.get(4).header);
        assertEquals("On " + day + " in history (English)", cards.items.get(4).subHeader);
        assertEquals(cards.items.get(0).subHeader, "Vow " + cards.items.get(0).header + " (English)");
    }

    @Test
    public void aboutRowOpensAboutPages() {
        assertEquals("Education", title(row(R.id.rv_load_dashboard_1), 2));
        assertOpens(R.id.rv_load_dashboard_1, 2, AboutWebviewActivity.class);
    }

    @Test
    public void historyRowOpensEachTopicsOwnHistoryPage() {
        // The history row holds 24 topics; tile 12 must open its own page, carrying position 12.
        assertEquals(24, row(R.id.rv_load_dashboard_2).getAdapter().getItemCount());
        assertEquals("Who gave the title babasaheb", title(row(R.id.rv_load_dashboard_2), 12));
        assertOpens(R.id.rv_load_dashboard_2, 12, HistoryWebviewActivity.class);
    }

    @Test
    public void knowAboutRowOpensKnowAboutPages() {
        assertEquals(32, row(R.id.rv_load_dashboard_2_next).getAdapter().getItemCount());
        assertOpens(R.id.rv_load_dashboard_2_next, 1, ImportantWebviewActivity.class);
    }

    @Test
    public void bookAndVolumeRowsOpenTheirItemsPdf() {
        Intent book = Screens.tap(Screens.item(row(R.id.rv_load_dashboard_3), 0));
        assertEquals(BooksPdfViewActivity.class.getName(), book.getComponent().getClassName());
        // The first book tile passes its PDF link as the "url" extra.
        assertEquals("http://drambedkar.co.in/wp-content/uploads/books/category2/10maharashtra-as-a-linguistic-province.pdf", book.getStringExtra("url"));
        Intent volume = Screens.tap(Screens.item(row(R.id.rv_load_dashboard_4), 1));
        assertEquals(SpeechPdfViewActivity.class.getName(), volume.getComponent().getClassName());
        // Volume tiles are numbered from one, so tile 1 links volume 2 and tile 19 links volume
        // 20.
        assertEquals("https://files.example/app/pdf/volumes/hindi_vol2.pdf", volume.getStringExtra("url"));
        assertEquals("https://files.example/app/pdf/volumes/hindi_vol20.pdf", Screens.tap(Screens.item(row(R.id.rv_load_dashboard_4), 19)).getStringExtra("url"));
    }

    @Test
    public void quotesRowTilesOpenTheQuotesTab() {
        ViewPager pager = home.getActivity().findViewById(R.id.view_pager);
        assertEquals("View all", ((TextView) Screens.item(row(R.id.rv_load_dashboard_5), 0).findViewById(R.id.tvText_5)).getText().toString());
        // A null from the tap means no activity was started; the tile switches the pager's tab
        // instead.
        assertNull(Screens.tap(Screens.item(row(R.id.rv_load_dashboard_5), 0)));
        assertEquals("Quotes", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        // The pager is reset to Home without animation, and the looper is idled so the tab change
        // is applied before tile 3 is tapped.
        pager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        Screens.tap(Screens.item(row(R.id.rv_load_dashboard_5), 3));
        assertEquals("Quotes", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    @Test
    public void placesAndGalleryRowsOpenTheirScreens() {
        // Both rows also pass their tile's position, checked by assertOpens.
        assertOpens(R.id.rv_load_dashboard_6, 1, TouristWebActivity.class);
        assertOpens(R.id.rv_load_dashboard_7, 3, GallaryMainActivity.class);
    }
}

/*
 * Supplies the main screen's thirteen tabs. The title array fixes the tab count and order, and the
 * switch must build the fragment for the same index.
 */
package app.quotes2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvirex.R;

import app.ambedkar.AboutFragment;
import app.ambedkar.ArticlesFragment;
import app.ambedkar.BooksFragment;
import app.ambedkar.CalendarFragment;
import app.ambedkar.GalleryFragment;
import app.ambedkar.HomeFragment;
import app.ambedkar.ImportantViewFragment;
import app.ambedkar.KnowAboutFragment;
import app.ambedkar.QuizFragment;
import app.ambedkar.QuotesFragment;
import app.ambedkar.SpeechesFragment;
import app.ambedkar.VideoFragment;
import app.ambedkar.WebsiteFragment;

/**
 * The main screen's tabs, one fragment each.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The index here is the tab position: adding or moving a tab means changing both this array
     * and the switch in getItem.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.tab_home, R.string.tab_about, R.string.tab_history, R.string.tab_know_about, R.string.tab_books, R.string.tab_speeches, R.string.tab_quotes, R.string.tab_calendar, R.string.tab_gallery, R.string.tab_website, R.string.tab_articles, R.string.tab_video, R.string.tab_quiz};
    private final Context mContext;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new AboutFragment();
            case 2:
                return new ImportantViewFragment();
            case 3:
                return new KnowAboutFragment();
            case 4:
                return new BooksFragment();
            case 5:
                return new SpeechesFragment();
            case 6:
                return new QuotesFragment();
            case 7:
                return new CalendarFragment();
            case 8:
                return new GalleryFragment();
            case 9:
                return new WebsiteFragment();
            case 10:
                return new ArticlesFragment();
            case 11:
                return new VideoFragment();
            // Only position 12 is expected here, since getCount is 13; any other unmatched
            // position would also get a QuizFragment.
            default:
                return new QuizFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 12 throw, because the array is indexed directly.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}

package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvirex.MainActivity;
import com.garvirex.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Ways a test reaches the app's screens as a user does. */
public class Screens {

    /** Opens the main screen on the tab whose fragment is of the given class, and returns that fragment. */
    public static <T extends Fragment> T tab(Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) {
                    return type.cast(fragment);
                }
            }
        }
        throw new AssertionError("no tab shows " + type.getSimpleName());
    }

    /** The view of a list's item, scrolled into view. */
    public static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view and returns the screen it starts. */
    public static Intent tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main thread until the condition holds, while other threads do their work. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // The clock moves too, so work that other threads delay comes due.
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Forgets the file paths FileProvider cached for an earlier test's storage folders. */
    public static void forgetSharedFolders() {
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    /** Opens a screen at a "position" extra, with the app language set first. */
    public static <T extends android.app.Activity> T open(Class<T> screen, String language, int position) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("language_key", language).apply();
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("position", position)).setup().visible().get();
    }
}

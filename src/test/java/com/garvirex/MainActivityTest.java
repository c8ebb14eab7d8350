/*
 * Launches MainActivity under Robolectric and checks its toolbar title, tab count and drawer
 * items. It also checks that the rate prompt shown on a second launch starts the in-app review
 * flow when its positive button is tapped.
 */
package com.garvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithToolbarTabsAndDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_bar_name), toolbar.getTitle().toString());

        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Thirteen tabs in all, the first titled Home.
        assertEquals(13, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText().toString());

        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertNotNull(drawer.findItem(R.id.nav_home));
        assertEquals("Disclaimer", drawer.findItem(R.id.nav_disclamer).getTitle().toString());
    }

    @Test
    public void rateButtonOfTheSecondLaunchPromptLaunchesTheInAppReview() {
        // This first launch is thrown away; it only makes the next one a second launch, so
        // whatever counts launches must outlive the activity.
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The latest dialog is taken to be the rate prompt, and its message is checked.
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rate_dialog_message), shadowOf(prompt).getMessage().toString());

        // A one-element array lets the anonymous subclass set a flag the test can read.
        final boolean[] launched = {false};
        // Replaces the activity's review manager after setup, so only calls made later, such as
        // the button's, reach this fake.
        activity.reviewManager = new FakeReviewManager(activity) {
            @Override
            public Task<Void> launchReviewFlow(Activity a, ReviewInfo info) {
                launched[0] = true;
                return super.launchReviewFlow(a, info);
            }
        };
        // Review info comes from a separate fake, giving the click something to launch with.
        activity.reviewInfo = new FakeReviewManager(activity).requestReviewFlow().getResult();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before the flag is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(launched[0]);
    }
}

/*
 * Checks that LocaleHelper falls back to English when nothing is saved, then returns the saved
 * "language_key" preference and applies it to a wrapped context's configuration.
 */
package app.quotes;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    @Test
    public void readsTheSavedLanguageAndFallsBackToEnglish() {
        Context context = RuntimeEnvironment.getApplication();
        // No language is saved yet, so "en" comes back.
        assertEquals("en", LocaleHelper.getLanguage(context));

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language_key", "mr").apply();
        assertEquals("mr", LocaleHelper.getSavedLanguage(context));
        // The first locale of the wrapped context's configuration carries the saved code "mr".
        assertEquals("mr", LocaleHelper.wrapContext(context).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}

package app.quotes;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the app language ("en", "hi" or "mr") under language_key in the default preferences and
 * applies it to contexts. English is used when none is saved.
 */
public class LocaleHelper {

    public static final String LANGUAGE_KEY = "language_key";

    public static String getSavedLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, "en");
    }

    public static String getLanguage(Context context) {
        return getSavedLanguage(context);
    }

    public static void loadLocale(Context context) {
        setLocale(context, getSavedLanguage(context));
    }

    public static void setLocale(Context context) {
        loadLocale(context);
    }

    public static Context wrapContext(Context context) {
        return setLocale(context, getSavedLanguage(context));
    }

    /** Applies the language to the context's resources and returns a context that uses it. */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}

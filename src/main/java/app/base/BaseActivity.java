package app.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.quotes.LocaleHelper;

/**
 * The app's activities: each one shows the saved app language.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrapContext(base));
    }
}

/*
 * Application subclass that stores itself in the static instance field from onCreate and passes
 * its base context through LocaleHelper.wrapContext, calling it again on each configuration
 * change.
 */
package com.garvirex;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.android.volley.RequestQueue;

import app.quotes.LocaleHelper;

public class AppController extends Application {

    public static AppController instance;
    public RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is null until this runs; attachBaseContext is called before onCreate.
        instance = this;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrapContext(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.wrapContext(this);
    }

}

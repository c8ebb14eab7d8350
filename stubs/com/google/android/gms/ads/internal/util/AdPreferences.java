// Stand-in for a library internal that app.sessions.MultiTypeHolder calls (not served under this name):
// the ads' preference utilities.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class AdPreferences {
    /** Removes the key from the named preferences file. */
    public static void removeKey(Context context, String preferences, String key) {
        context.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}

/*
 * Passes each connectivity broadcast on to the one listener set in its public field, as the
 * current connected state.
 */
package app.quotes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.gallery.GalleryRefresher;

/**
 * Reports each connectivity change to its listener.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public ConnectivityListener listener;

    public interface ConnectivityListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, broadcasts are ignored.
        if (listener != null) {
            // The state is queried at receive time rather than read from the intent.
            listener.onNetworkConnectionChanged(GalleryRefresher.isNetworkAvailable(context));
        }
    }
}

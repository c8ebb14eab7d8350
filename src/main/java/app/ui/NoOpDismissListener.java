/*
 * Dismiss listener that ignores the event; its single shared instance is reused, as by the
 * rate-app dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener instance = new NoOpDismissListener();

    @Override
    public final void onDismiss(final DialogInterface dialog) {
    }
}

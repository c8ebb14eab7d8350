/*
 * Dialog button handler that does nothing; RateResultCallback uses its shared instance for buttons
 * that only close the dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}

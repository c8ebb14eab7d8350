/*
 * Click handler that calls completeUpdate on the InAppUpdateManager given to its constructor; that
 * manager must be non-null before any click arrives.
 */
package update.listeners;

import android.view.View;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

public class UpdateClickListener implements View.OnClickListener {

    public final InAppUpdateManager updateManager;

    public UpdateClickListener(final InAppUpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void onClick(View v) {
        updateManager.completeUpdate();
    }
}

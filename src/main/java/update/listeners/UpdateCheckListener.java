package update.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

/**
 * Receives the result of an update check: stores it, starts the update when one is available and
 * allowed (if asked to), and reports the status.
 */
public class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {

    public final InAppUpdateManager updateManager;
    public final boolean startUpdate;

    public UpdateCheckListener(final InAppUpdateManager updateManager, final boolean startUpdate) {
        this.updateManager = updateManager;
        this.startUpdate = startUpdate;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        updateManager.inAppUpdateStatus.setAppUpdateInfo(info);
        if (startUpdate && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && updateManager.isUpdateTypeAllowed(info)) {
            updateManager.startAppUpdate(info);
        }
        updateManager.reportStatus();
    }
}

/*
 * Success callback for an AppUpdateInfo query. It first stores the info on the manager's status,
 * then resumes work already under way. A DOWNLOADED install gets the confirmation snackbar and a
 * status report, while a developer-triggered update still in progress is restarted in immediate
 * mode. The two checks are independent, so a single state can enter both branches.
 */
package update.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

public class UpdateStateListener implements OnSuccessListener<AppUpdateInfo> {

    public final InAppUpdateManager updateManager;

    public UpdateStateListener(final InAppUpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void onSuccess(AppUpdateInfo state) {

        // Stored first, so that reportStatus and the immediate update below see the new info.
        updateManager.inAppUpdateStatus.setAppUpdateInfo(state);

        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            updateManager.popupSnackbarForUserConfirmation();
            updateManager.reportStatus();
            Log.d("InAppUpdateManager", "checkNewAppVersionState(): resuming flexible update. Code: " + state.updateAvailability());
        }
        // Checked even when the branch above has run; nothing returns between the two checks.
        if (state.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            updateManager.startAppUpdateImmediate(state);
            Log.d("InAppUpdateManager", "checkNewAppVersionState(): resuming immediate update. Code: " + state.updateAvailability());
        }
    }

}

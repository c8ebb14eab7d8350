// Stand-in for the in-app update helper (eu.dkaratzas, not served).
package eu.dkaratzas.android.inapp.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

public class InAppUpdateStatus {
    private AppUpdateInfo appUpdateInfo;
    private InstallState installState;

    public void setAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    public void setInstallState(InstallState installState) {
        this.installState = installState;
    }

    public boolean isDownloaded() {
        int status = installState != null ? installState.installStatus()
                : appUpdateInfo != null ? appUpdateInfo.installStatus() : InstallStatus.UNKNOWN;
        return status == InstallStatus.DOWNLOADED;
    }
}

// Stand-in for the in-app update helper (eu.dkaratzas, not served): it hands on to Play's served
// app-update library.
package eu.dkaratzas.android.inapp.update;

import android.content.IntentSender;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;

import update.listeners.UpdateCheckListener;
import update.listeners.UpdateClickListener;
import update.listeners.UpdateStateListener;

public class InAppUpdateManager implements LifecycleObserver {

    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }

    private static InAppUpdateManager instance;

    private final AppCompatActivity activity;
    private final int requestCode;
    public final AppUpdateManager appUpdateManager;
    public final InAppUpdateStatus inAppUpdateStatus = new InAppUpdateStatus();
    private int updateType = AppUpdateType.IMMEDIATE;
    private boolean resumeUpdates = true;
    private boolean useCustomNotification = false;
    private InAppUpdateHandler handler;

    private final InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            inAppUpdateStatus.setInstallState(state);
            reportStatus();
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForUserConfirmation();
            }
        }
    };

    private InAppUpdateManager(AppCompatActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        activity.getLifecycle().addObserver(this);
    }

    public static InAppUpdateManager Builder(AppCompatActivity activity, int requestCode) {
        if (instance == null) {
            instance = new InAppUpdateManager(activity, requestCode);
        }
        return instance;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        updateType = mode == Constants.UpdateMode.FLEXIBLE ? AppUpdateType.FLEXIBLE : AppUpdateType.IMMEDIATE;
        return this;
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    public InAppUpdateManager useCustomNotification(boolean useCustomNotification) {
        this.useCustomNotification = useCustomNotification;
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    public void checkForAppUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateCheckListener(this, true));
    }

    public void completeUpdate() {
        appUpdateManager.completeUpdate();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (resumeUpdates) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateStateListener(this));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    public boolean isUpdateTypeAllowed(AppUpdateInfo info) {
        return info.isUpdateTypeAllowed(updateType);
    }

    public void startAppUpdate(AppUpdateInfo info) {
        if (updateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(installStateUpdatedListener);
        }
        startAppUpdate(info, updateType);
    }

    public void startAppUpdateImmediate(AppUpdateInfo info) {
        startAppUpdate(info, AppUpdateType.IMMEDIATE);
    }

    private void startAppUpdate(AppUpdateInfo info, int type) {
        try {
            appUpdateManager.startUpdateFlowForResult(info, type, activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            if (handler != null) {
                handler.onInAppUpdateError(Constants.UPDATE_ERROR_START_APP_UPDATE, e);
            }
        }
    }

    public void popupSnackbarForUserConfirmation() {
        if (!useCustomNotification) {
            Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content),
                    "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RESTART", new UpdateClickListener(this))
                    .show();
        }
    }

    public void reportStatus() {
        if (handler != null) {
            handler.onInAppUpdateStatus(inAppUpdateStatus);
        }
    }
}

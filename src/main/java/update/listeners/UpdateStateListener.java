package update.listeners;

import android.util.Log;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

public class UpdateStateListener implements r6.c_2 {

    public final InAppUpdateManager updateManager;

    public UpdateStateListener(final InAppUpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void d(Object obj) {
        h6.a_2 state = (h6.a_2) obj;

        // The state is stored on the manager before the checks, so the helpers called below see
        // it. The two checks are independent; one state can run both.
        updateManager.i.c_4 = state;

        if (state.l() == 11) {
            InAppUpdateManager.i(updateManager);
            InAppUpdateManager.h(updateManager);
            Log.d("InAppUpdateManager", "checkNewAppVersionState(): resuming flexible update. Code: " + state.o());
        }
        if (state.o() == 3) {
            InAppUpdateManager.j(updateManager, state);
            Log.d("InAppUpdateManager", "checkNewAppVersionState(): resuming immediate update. Code: " + state.o());
        }
    }

}

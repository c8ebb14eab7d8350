// Stand-in for the autostart helper (not served): opens the phone maker's autostart settings
// screen where one is installed, and does nothing elsewhere.
package autostart;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class AutoStartHelper {

    private static final String[][] AUTOSTART_SCREENS = {
            {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
    };

    public AutoStartHelper(Object unused) {
    }

    public void openAutoStartSettings(Context context) {
        for (String[] screen : AUTOSTART_SCREENS) {
            Intent intent = new Intent().setComponent(new ComponentName(screen[0], screen[1]))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
                return;
            }
        }
    }
}

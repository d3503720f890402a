// Stand-in for the UE tool (debug.ui.uetool), the on-screen view inspector of debug builds: no
// inspector here, so installing it only says so in the log.
package debug.ui.uetool;

import android.util.Log;

public final class UEToolInstaller {
    private UEToolInstaller() {
    }

    public static void install() {
        Log.i("UETool", "no view inspector in this build");
    }
}

// Stand-in for the plugin framework's folders (com.bytedance.mira.helper, not rebuilt): plugin
// downloads go under the app's files folder.
package com.bytedance.mira.helper;

import com.bytedance.mira.Mira;

import java.io.File;

public final class PluginDirHelper {
    private PluginDirHelper() {
    }

    public static String getDownloadDir() {
        return ensureDirExists(new File(Mira.getAppContext().getFilesDir(), "plugins/download"));
    }

    public static String ensureDirExists(File dir) {
        dir.mkdirs();
        return dir.getPath();
    }
}

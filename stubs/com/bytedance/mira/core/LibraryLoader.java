// Stand-in for the plugin framework's native-library loader (com.bytedance.mira.core, not
// rebuilt): a library of an installed plugin is loaded as the app's own.
package com.bytedance.mira.core;

import com.bytedance.mira.Mira;

public final class LibraryLoader {
    private LibraryLoader() {
    }

    public static boolean load(String packageName, String library) {
        if (!Mira.isPluginInstalled(packageName)) {
            return false;
        }
        try {
            System.loadLibrary(library);
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}

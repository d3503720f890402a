/*
 * Holds the static loadLibrary hook that AccountFFI.initCpp calls. The Proxy and TargetClass
 * annotations mark it as the replacement for System.loadLibrary. A supported patch result returns
 * early and leaves the library unloaded.
 */
package com.welsato.parent.module.flutter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class NativeLibraryLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Routes System.loadLibrary calls through the librarian loader.
    @Proxy("loadLibrary")
    @TargetClass("java.lang.System")
    static void loadLibrary(String libName) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{libName}, null, changeQuickRedirect, true, 17961);
        if (patch.isSupported) {
            return;
        }

        com.bytedance.librarian.a_2.a(libName);
    }
}

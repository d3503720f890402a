/*
 * Lancet proxy that replaces calls to System.loadLibrary with a call to a_2.a on the same library
 * name, unless the patch proxy reports the call as supported, in which case nothing else runs.
 */
package com.welsato.module.legendvideo.lancet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class NativeLibraryLoader {
    public static ChangeQuickRedirect patchRedirect;

    public NativeLibraryLoader() {
    }

    @Proxy("loadLibrary")
    @TargetClass("java.lang.System")
    public static void loadNativeLibrary(String soName) {
        if (!PatchProxy.proxy(new Object[]{soName}, (Object)null, patchRedirect, true, 9430).isSupported) {
            com.bytedance.librarian.a_2.a(soName);
        }

    }
}

/*
 * Sends native library loading through the librarian loader instead of the platform System call.
 */
package com.ss.android.lark.fastqrcode;

import com.bytedance.librarian.NativeLibraryLoader;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class LibraryLoader {
    // Redirects System.loadLibrary calls to the librarian loader.
    @Proxy("loadLibrary")
    @TargetClass("java.lang.System")
    static void loadLibrary(String libName) {
        // Delegates directly, with no fallback or error handling of its own.
        NativeLibraryLoader.loadLibrary(libName);
    }
}

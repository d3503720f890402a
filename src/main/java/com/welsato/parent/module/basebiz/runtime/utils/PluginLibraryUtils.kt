package com.welsato.parent.module.basebiz.runtime.utils

import com.bytedance.librarian.a_2
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object PluginLibraryUtils {
    /**
     * Loads a native library through the librarian loader; returns false if loading fails.
     * */
    fun loadLibrary(library: String): Boolean {
        // Every Throwable, including link errors, is caught here, so callers see only a false
        // result and never an exception.
        return try {
            loadLibraryThroughLibrarian(library)
            true
        } catch (e: Throwable) {
            false
        }
    }

    // Stands in for System.loadLibrary and routes the call to the librarian loader.
    @JvmStatic
    @Proxy("loadLibrary")
    @TargetClass("java.lang.System")
    fun loadLibraryThroughLibrarian(libraryName: String?) {
        a_2.a(libraryName)
    }
}

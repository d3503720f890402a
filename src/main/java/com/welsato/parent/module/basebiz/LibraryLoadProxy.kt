package com.welsato.parent.module.basebiz

import com.bytedance.librarian.a_2

/**
 * Loads a native library the way the app's System.loadLibrary hook does (see
 * runtime/utils/PluginLibraryUtils): through the librarian loader.
 */
object LibraryLoadProxy {
    @JvmStatic
    fun loadLibrary(library: String) {
        a_2.a(library)
    }
}

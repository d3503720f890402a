/*
 * Loads a library through LibraryLoadProxy and turns any Throwable, including Errors, into false.
 */
package com.welsato.parent.module.basebiz

object PluginLibraryUtils {

    fun loadLibrary(library: String): Boolean {
        try {
            LibraryLoadProxy.loadLibrary(library)
            return true
        } catch (error: Throwable) {
            return false
        }
    }

}

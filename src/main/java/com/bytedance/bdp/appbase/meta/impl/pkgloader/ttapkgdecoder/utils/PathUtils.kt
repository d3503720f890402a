package com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.utils

object PathUtils {
    /** The part of a package path below a directory: ("pages/a/b.js", "pages") gives "a/b.js". */
    @JvmStatic
    fun relativize(path: String, dir: String): String {
        return path.removePrefix(dir).removePrefix("/")
    }
}

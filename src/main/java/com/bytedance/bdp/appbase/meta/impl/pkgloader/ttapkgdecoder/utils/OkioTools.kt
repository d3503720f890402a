package com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.utils

object OkioTools {
    /** Hears how many bytes of a package a source has read so far. */
    interface OnProgressChangeListener {
        fun onProgressChange(byteHasRead: Int)
    }
}

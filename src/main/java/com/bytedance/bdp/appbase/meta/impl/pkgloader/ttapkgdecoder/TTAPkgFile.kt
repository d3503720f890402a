package com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder

/** One file of a package: its path in the package, where its bytes start in it and how many. */
data class TTAPkgFile(val fileName: String, val offset: Long, val size: Int)

package com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder

/**
 * A package's header: the seed of its key when its files are encrypted (null when they aren't),
 * and its files in the order they stand in it.
 */
class TTAPkgInfo(val keySeed: String?, val files: List<TTAPkgFile>) {
    private val byName = files.associateBy { it.fileName }

    val fileNames: List<String>
        get() = files.map { it.fileName }

    fun findFile(path: String): TTAPkgFile? = byName[path]
}

/*
 * Keep directory set under parentRoot/keep, with cache, media and image plus model. It lists all
 * of them for creation but refuses every free request.
 */
package com.bytedance.hpath

import com.bytedance.hpath.BaseHPath.RootPaths
import java.io.File

open class KeepPathSet(parentRoot: String): RootPaths(File(parentRoot, "keep").absolutePath) {
    private val model = resolvePath("model")

    override fun getAllPaths(): MutableList<String> {
        return super.getAllPaths().apply {
            add(model)
        }
    }

    override fun free(requireFreeBytes: Long): Long {
        throw IllegalStateException("refuse require free on keep path! ${getRoot()}")
    }
}

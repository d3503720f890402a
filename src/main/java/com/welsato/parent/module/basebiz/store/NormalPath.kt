/*
 * Normal path set rooted at StorageRoot.rootPath that adds a logs path to the lists built by its
 * superclass.
 */
package com.welsato.parent.module.basebiz.store

import com.bytedance.hpath.NormalPathSet

object NormalPath : NormalPathSet(StorageRoot.rootPath) {

    val logs = resolvePath("logs")

    /**
     * logs is appended after the superclass entries, both here and in getAllPaths.
     */
    override fun collectFreeCandidates(secondFreeList: MutableList<String>) {
        super.collectFreeCandidates(secondFreeList)
        secondFreeList.add(logs)
    }

    override fun getAllPaths(): MutableList<String> {
        val paths = super.getAllPaths()
        paths.add(logs)
        return paths
    }

}

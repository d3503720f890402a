/*
 * Keep path set rooted at StorageRoot.rootPath, with nothing added.
 */
package com.welsato.parent.module.basebiz.store

import com.bytedance.hpath.KeepPathSet

object KeepPath : KeepPathSet(StorageRoot.rootPath)

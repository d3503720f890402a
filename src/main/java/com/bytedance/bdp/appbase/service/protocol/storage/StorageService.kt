/*
 * Declares the storage contract a context service implements: it reads, writes, removes, clears
 * and sizes string-valued entries. Each call takes an inner flag and returns a result object
 * carrying a success flag.
 */
package com.bytedance.bdp.appbase.service.protocol.storage

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.storage.entity.BaseStorageResult
import com.bytedance.bdp.appbase.service.protocol.storage.entity.GetStorageInfoResult
import com.bytedance.bdp.appbase.service.protocol.storage.entity.GetStorageResult

abstract class StorageService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    abstract fun getStorage(key: String, inner: Boolean): GetStorageResult

    abstract fun setStorage(key: String, data: String, dataType: String, inner: Boolean):
        BaseStorageResult

    abstract fun removeStorage(key: String, inner: Boolean): BaseStorageResult

    abstract fun clearStorage(inner: Boolean): BaseStorageResult

    abstract fun getStorageInfo(inner: Boolean): GetStorageInfoResult

    /**
     * The default does nothing, so calling it has no effect unless a subclass overrides it.
     */
    open fun preHotStorage() {}
}

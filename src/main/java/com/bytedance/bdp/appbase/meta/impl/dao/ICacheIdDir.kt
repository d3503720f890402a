/*
 * Resolves a version directory by version code and request type, and supplies an optional lock.
 */
package com.bytedance.bdp.appbase.meta.impl.dao

import com.bytedance.bdp.appbase.meta.impl.pkg.RequestType

internal interface ICacheIdDir {
    fun getCacheVersionDir(versionCode: Long, requestType: RequestType): ICacheVersionDir?
    fun lock(): LockObject?
}

/*
 * Holds one query parameter and reports "queryKeyList is empty!" for an empty value, otherwise
 * null.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class GetUserCloudStorageParams(
    @JvmField
val queryKeyList: String) {
    fun paramErrMsg(): String? {
        if (queryKeyList.isEmpty()) {
            return "queryKeyList is empty!"
        }
        
        return null
    }
}

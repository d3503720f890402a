/*
 * Holds query parameters and reports the first empty required one, queryType before queryKeyList,
 * or null when both are set; queryExtra is never checked.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class GetUserCloudStorageByRelationParams(
    @JvmField
val queryType: String,
@JvmField
val queryKeyList: String) {

    @JvmField
var queryExtra: String? = null
    fun paramErrMsg(): String? {
        if (queryType.isEmpty()) {
            return "queryType is empty!"
        }
        if (queryKeyList.isEmpty()) {
            return "queryKeyList is empty!"
        }
        
        return null
    }
}

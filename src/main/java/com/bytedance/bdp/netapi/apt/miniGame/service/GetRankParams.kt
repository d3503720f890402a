/*
 * Holds two optional rank query strings, and paramErrMsg always returns null, so no input is
 * rejected.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

class GetRankParams {
    @JvmField var queryKey:String? = null
    @JvmField var queryCloudStorageKeyList:String? = null

    fun paramErrMsg(): String? {
        return null
    }
}

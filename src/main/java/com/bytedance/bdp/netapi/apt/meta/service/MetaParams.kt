/*
 * Optional inputs for requestMeta: null queries or headers are skipped, and a null host or path
 * falls back to a default.
 */
package com.bytedance.bdp.netapi.apt.meta.service

class MetaParams {
    @JvmField
    var queries: Map<String, String>? = null
    @JvmField
    var headers: Map<String, String>? = null
    @JvmField
    var hostUrl: String? = null
    @JvmField
    var path: String? = null
    
    fun paramErrMsg(): String? {
        return null
    }
    
}

/*
 * Holds a map of request body values; paramErrMsg never reports an error.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import java.util.HashMap

class ImageMd5VerifyParams(
    @JvmField
val postData: HashMap<String, String>) {
    fun paramErrMsg(): String? {
        return null
    }
}

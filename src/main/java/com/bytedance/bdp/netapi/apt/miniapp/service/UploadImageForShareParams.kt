/*
 * Wraps a multipart upload body, and paramErrMsg never reports an error.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.base.network.BdpMultipart

class UploadImageForShareParams(
        val postData: BdpMultipart) {

    fun paramErrMsg(): String? {
        return null
    }
}

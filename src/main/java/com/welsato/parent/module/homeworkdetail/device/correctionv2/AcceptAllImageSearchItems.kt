/*
 * Accepts every image search item: invoking it returns true, unless PatchProxy reports a supported
 * result for id 20154, in which case that result, cast to Boolean, is returned instead.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK

object AcceptAllImageSearchItems : (Pb_SEARCH_SDK.ImageSearchItemV2) -> Boolean {
    override fun invoke(it: Pb_SEARCH_SDK.ImageSearchItemV2): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(it),
            this,
            changeQuickRedirect,
            false,
            20154
        )
        if (result.isSupported) {
            return result.result as Boolean
        }

        return true
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}

/*
 * Asks the host image service from BdpManager to prefetch each non-empty string in the images
 * array, then reports success.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.image

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsPrefetchImagesApiHandler
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions
import com.bytedance.bdp.serviceapi.hostimpl.ui.BdpImageService

class PrefetchImagesApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsPrefetchImagesApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsPrefetchImagesApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val images = paramParser.images
        // A missing array gets its own error and nothing is prefetched.
        if (images == null) {
            callbackImagesIsNull()
            return
        }
        for (i in 0 until images.length()) {
            val image = images.optString(i)
            // Null or empty entries are skipped without error, so one blank entry does not fail
            // the whole call.
            if (!image.isNullOrEmpty()) {
                val bdpImageService = BdpManager.getInst().getService(BdpImageService::class.java)
                bdpImageService.prefetchImage(currentApiRuntime.appContext.applicationContext, BdpLoadImageOptions(image, null))
            }
        }
        // Success is sent once every entry has been handed over; the outcome of each prefetch is
        // not checked.
        callbackOk()
    }
}

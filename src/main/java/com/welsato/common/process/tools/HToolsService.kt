/*
 * Bound service whose binder wraps the very HToolsCallbackBridge that ServiceLocator.fallback()
 * returns. Remotely registered callbacks therefore receive that bridge's broadcasts.
 */
package com.welsato.common.process.tools

import android.os.IBinder
import com.bytedance.hprocess.service.HStickCallbackService

class HToolsService : HStickCallbackService<HToolsCallbackBridge>(HToolsRouter.ServiceLocator.fallback() as HToolsCallbackBridge) {
    private val serviceStub = HToolsServiceBinder(callback)

    override fun onFirstBind() {}

    override fun createBinder(): IBinder = getServiceStub()

    fun getServiceStub() = serviceStub
}

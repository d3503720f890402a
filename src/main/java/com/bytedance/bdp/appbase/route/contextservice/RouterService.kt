/*
 * Sends requests to open mini-apps and schemas to the host's BdpRouterService, which it gets from
 * BdpManager, using the context's current activity. openSchema turns the host's boolean result
 * into an ExtendOperateResult for an optional listener. openMiniApp passes only the schema string
 * and reports nothing back.
 */
package com.bytedance.bdp.appbase.route.contextservice

import android.net.Uri

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.ExtendOperateListener
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.appbase.route.contextservice.entity.OpenSchemaError
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService

open class RouterService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    open val TAG = "RouterService"

    class OpenSchemaEntity(val uri: Uri, val inCurrentTask: Boolean = false,
                           val ignoreMultiJump: Boolean = false)

    class OpenMiniAppEntity(val schema: String, val isOpenMiniGame: Boolean, val killCurrentProcess: Boolean, val forceColdBoot: Boolean, val toolbarStyle: Int)

    /**
     * Needs a non-null current activity, because the !! throws NullPointerException otherwise. Of
     * the entity's fields, only schema reaches the host, and no result goes back to the caller.
     */
    open fun openMiniApp(openMiniAppEntity: OpenMiniAppEntity) {
        val routerService = BdpManager.getInst().getService(BdpRouterService::class.java)
        routerService.openSchema(appContext.currentActivity!!, openMiniAppEntity.schema)
    }

    /**
     * The URI is turned into a string through buildUpon().toString() and given to the host router.
     * A true result sends an OK result, and false sends ERROR_FEATURE_NOT_SUPPORTED. With a null
     * listener the outcome is dropped.
     */
    open fun openSchema(openSchemaEntity: OpenSchemaEntity, openSchemaListener: ExtendOperateListener<OpenSchemaError>?) {
        val routerService = BdpManager.getInst().getService(BdpRouterService::class.java)
        if (routerService.openSchema(appContext.currentActivity!!, openSchemaEntity.uri.buildUpon().toString())) {
            openSchemaListener?.onCompleted(ExtendOperateResult.createOK())
        } else {
            openSchemaListener?.onCompleted(ExtendOperateResult.createSpecifyCommonError(ResultType.ERROR_FEATURE_NOT_SUPPORTED))
        }
    }

    /**
     * Nothing is released here, as this class keeps no state of its own.
     */
    override fun onDestroy() {
    }
}

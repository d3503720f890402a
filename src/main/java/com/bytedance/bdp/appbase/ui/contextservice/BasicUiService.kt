/*
 * Passes the app's toast, modal and action-sheet requests on to the host's base UI service, which
 * it takes from BdpManager, together with the app context's current activity. A toast falls back
 * to the application context. A modal or action sheet instead returns an internal-error result, so
 * the caller learns of the failure from the return value.
 */
package com.bytedance.bdp.appbase.ui.contextservice

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowActionSheetCallback
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowModalCallback
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpModalConfig

/**
 * The app's basic UI (toast, modal, action sheet), shown by the host's UI service over the app's
 * current activity. A modal or sheet needs that activity: without one the call fails.
 */
open class BasicUiService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /**
     * This getter looks the service up on every access and keeps no copy, so each call uses
     * whatever BdpManager returns at that moment.
     */
    private val hostUiService: BdpHostBaseUIService
        get() = BdpManager.getInst().getService(BdpHostBaseUIService::class.java)

    open fun showToast(params: String, title: String?, duration: Int, icon: String?) {
        // A toast needs no activity, so when none is current it uses the application context
        // instead of failing.
        val context = appContext.currentActivity ?: appContext.applicationContext
        // The host takes the duration as a Long; the Int is widened unchanged, so 1500 is passed
        // as 1500L.
        hostUiService.showToast(context, params, title, duration.toLong(), icon)
    }

    open fun hideToast() {
        hostUiService.hideToast()
    }

    open fun showModal(modalConfig: BdpModalConfig, callback: BdpShowModalCallback): BaseOperateResult {
        val activity = appContext.currentActivity
            ?: return BaseOperateResult.createInternalError("activity is null")
        hostUiService.showModal(activity, modalConfig, callback)
        // OK is returned as soon as the host has been asked. This result says nothing of the
        // user's choice; only callback can carry that.
        return BaseOperateResult.createOK()
    }

    open fun showActionSheet(params: String, items: Array<String>, callback: BdpShowActionSheetCallback): BaseOperateResult {
        val activity = appContext.currentActivity
            ?: return BaseOperateResult.createInternalError("activity is null")
        hostUiService.showActionSheet(activity, params, items, callback)
        return BaseOperateResult.createOK()
    }
}

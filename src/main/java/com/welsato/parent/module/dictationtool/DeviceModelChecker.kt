/*
 * Decides whether the selected child has a device of the current model type with one specific
 * appId. It reads the model type, the child id and the child's devices from the account service
 * obtained through load, and returns false as soon as any of these is missing.
 */
package com.welsato.parent.module.dictationtool

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load

object DeviceModelChecker {
    /**
     * When PatchProxy.proxy reports isSupported, its result is returned in place of the method
     * body.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // 选中孩子的设备中，首个与当前机型匹配的设备 appId 为 1797 时返回 true
    fun isSelectedDeviceValid(): Boolean {
        return PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15712).run {
            if (isSupported) result as Boolean else {
                val service = load(IEHAccountService::class.java)
                val curModelType = service.getSelectedModelType()
                if (curModelType.isEmpty()) {
                    return@run false
                }
                val childInfo = service.findChildInfoByChildUserId(service.getSelectedChildUserId())
                if (childInfo?.deviceInfos.isNullOrEmpty()) {
                    return@run false
                }
                // find stops at the first device with a matching modelType, so later matches are
                // never checked: with devices (A, 100) and (A, 1797) and model A, the result is
                // false.
                childInfo?.deviceInfos
                    ?.find { it.modelType == curModelType }?.takeIf { it.appId == 1797 }?.let {
                        return@run true
                    }
                return@run false
            }
        }
    }
}

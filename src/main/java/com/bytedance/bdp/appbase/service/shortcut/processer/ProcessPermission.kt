/*
 * Checks shortcut permission for the current activity, using the ROM info stored on the chain by
 * an earlier step. When permission is granted or uncertain, the step passes on to the next one.
 * Otherwise it ends the chain with a denial result.
 */
package com.bytedance.bdp.appbase.service.shortcut.processer

import com.bytedance.bdp.appbase.service.shortcut.chain.AbstractProcessChain
import com.bytedance.bdp.appbase.service.shortcut.entity.ResultType
import com.bytedance.bdp.appbase.service.shortcut.supprot.CustomShortcutManagerCompat

/**
 * <p>
 * 快捷方式权限获取工作类
 */
class ProcessPermission(chain: AbstractProcessChain, nextProcess: AbstractProcess?) :
    AbstractProcess(chain, nextProcess) {

    private val sTAG: String = "ProcessPermission"

    override fun onRelease() {

    }

    override fun proceed(action: Action?) {
        CustomShortcutManagerCompat.checkShortcutPermission(chain.context.currentActivity, chain.mRomInfo,
            object : CustomShortcutManagerCompat.PermissionResultCallback {
                override fun onGranted() {
                    // The action is passed on unchanged, so later steps keep the same mode.
                    next(action)
                }

                override fun onDenied(deniedType: Int) {
                    // A deniedType of 0 maps to PERMISSION_DENY; any other value maps to
                    // ROM_PERMISSION_DENY.
                    onProcessChainCompleted(
                        if (deniedType == 0) ResultType.PERMISSION_DENY
                        else ResultType.ROM_PERMISSION_DENY, null
                    )
                }

                override fun onUncertain() {
                    // permission state is uncertain , just try.
                    next(action)
                }
            })
    }
}

/*
 * Ends the chain as FEATURE_UNSUPPORTED when the shortcut service reports no support. Otherwise it
 * stores the ROM info on the chain and moves to the next step.
 */
package com.bytedance.bdp.appbase.service.shortcut.processer

import com.bytedance.bdp.appbase.service.protocol.shortcut.ShortcutService
import com.bytedance.bdp.appbase.service.shortcut.chain.AbstractProcessChain
import com.bytedance.bdp.appbase.service.shortcut.entity.ResultType
import com.bytedance.bdp.appbase.util.RomUtil

class ProcessPrepare(chain: AbstractProcessChain, nextProcess: AbstractProcess?) :
    AbstractProcess(chain, nextProcess) {

    override fun onRelease() {

    }

    override fun proceed(action: Action?) {
        val service =
            chain.context.getService(ShortcutService::class.java)
        if (!service?.isSupported()!!) {
            onProcessChainCompleted(ResultType.FEATURE_UNSUPPORTED, null)
            return
        }
        // Stored on the chain so later steps, such as the permission check, can read it.
        chain.mRomInfo = RomUtil.getRomEntity()
        next(action)
    }

}

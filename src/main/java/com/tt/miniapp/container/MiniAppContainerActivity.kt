/*
 * Container activity that reports itself as outside the host stack and notifies HostActivityUtils
 * once it has been destroyed.
 */
package com.tt.miniapp.container

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.miniapphost.util.HostActivityUtils

open class MiniAppContainerActivity : BaseContainerActivity() {

    override fun isInHostStack(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        HostActivityUtils.onContainerDestroy(mAppContext as BdpAppContext?, this)
    }
}

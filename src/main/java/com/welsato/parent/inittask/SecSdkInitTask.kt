/*
 * Initializes the security SDK helper with the application context from InitContext when the
 * startup task runs.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.InitContext
import com.welsato.common.security.SecuritySdkHelper
import com.welsato.parent.getAppContext

class SecSdkInitTask : BaseTask() {
    override fun run() {
        SecuritySdkHelper.initSecuritySdk(InitContext.getAppContext())
    }

}

/*
 * Initializes the login SDKs with the Application, then asks the ILoginService obtained through
 * load to refresh its local phone cache; a supported PatchProxy result skips both steps.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.d_2
import com.bytedance.lego.init.util.c_2
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.login.account.AccountHelper
import com.welsato.parent.module.login.api.ILoginService

class AccountThreadTask : d_2() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10167).isSupported) return
        val application = getAppContext(c_2.b)
        // Login SDK setup is requested before the phone cache refresh, and both happen in the same
        // call to run.
        AccountHelper.initLoginSdks(application)
        load(ILoginService::class.java).refreshLocalPhoneCache()
    }
}

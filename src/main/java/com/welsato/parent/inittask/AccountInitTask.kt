/*
 * Runs account setup at startup by fetching the Application from getAppContext and passing it to
 * AccountHelper.initAccount, unless PatchProxy reports the call as supported and run returns
 * first.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.d_2
import com.bytedance.lego.init.util.c_2
import com.welsato.parent.getAppContext
import com.welsato.parent.module.login.account.AccountHelper

class AccountInitTask : d_2() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10166).isSupported) return
        val application = getAppContext(c_2.b)
        AccountHelper.initAccount(application)
    }
}

/*
 * Registers three host methods with the shared BdpHostMethodManager instance, each constructed
 * with the string name it is registered under. It is marked ClaymoreImpl, while BdpHostServiceNoop
 * provides the ClaymoreNoop variant of the same interface.
 */
package com.welsato.parent.module.bdp.service

import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.bdp.api.IBdpHostService
import com.welsato.parent.module.bdp.service.hostmethod.CheckContactsContainMethod
import com.welsato.parent.module.bdp.service.hostmethod.CheckContactsPermissonMethod
import com.welsato.parent.module.bdp.service.hostmethod.EHCallHostMethod

@ClaymoreImpl
class BdpHostServiceImpl : IBdpHostService {

    override fun registerHostMethod() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13559).isSupported) {
            return
        }
        // This method keeps no flag of its own, so calling it again registers all three methods
        // again.
        BdpHostMethodManager.getInstance()
            .registerHostMethod(CheckContactsContainMethod("eh_checkContactsContain"))
        BdpHostMethodManager.getInstance()
            .registerHostMethod(CheckContactsPermissonMethod("eh_checkContactsPermisson"))
        BdpHostMethodManager.getInstance()
            .registerHostMethod(EHCallHostMethod("eh_callHostMethod"))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Startup task that initialises HToast with the app context and sends HToast's messages to HLogger
 * at info level under the tag "HToast".
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.InitTask
import com.bytedance.lego.init.util.ParentAppUtil
import com.welsato.common.base.log.HLogger
import com.welsato.parent.appContext
import com.welsato.uikit.module.toast.HToast
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ToastInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        // When a patch is installed in changeQuickRedirect, the call goes to it and the init below
        // is skipped.
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 3304, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 3304, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        HToast.init(ParentAppUtil.appContext) { _, msg ->
            HLogger.tag("HToast").i(msg)
        }
    }

}

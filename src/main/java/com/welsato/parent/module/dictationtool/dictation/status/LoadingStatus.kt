/*
 * Loading page of the load-retry framework: it shows the loading layout, binds nothing to it and
 * turns off the reload listener.
 */
package com.welsato.parent.module.dictationtool.dictation.status

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus

class LoadingStatus : LoadStatus() {

    companion object {

        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.dictationtool_layout_loading
    }

    override fun bindHolder(holder: Holder, msg: String) {
        val redirectTarget = PatchProxy.proxy(
            arrayOf(
                holder, msg
            ), this,
            redirect, false, 16197
        )
        if (redirectTarget.isSupported) {
            return
        }
    }

    /**
     * Returning false sets this page apart from the two error pages, which keep the base class
     * behaviour.
     */
    override fun enableReloadListener(): Boolean {
        return false
    }
}

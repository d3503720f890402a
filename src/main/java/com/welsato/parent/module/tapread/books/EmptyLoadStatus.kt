/*
 * Load status that shows the common empty-state layout when a paged list has nothing to display.
 */
package com.welsato.parent.module.tapread.books

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus

class EmptyLoadStatus : LoadStatus() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.tapread_layout_common_empty;
    }

    /**
     * Leaves the holder and message untouched, so the layout appears exactly as inflated.
     */
    override fun bindHolder(holder: Holder, msg: String) {
        if (PatchProxy.proxy(arrayOf<Any>(holder, msg),
                this, changeQuickRedirect, false,
                25479).isSupported) {
            return;
        }
    }
}

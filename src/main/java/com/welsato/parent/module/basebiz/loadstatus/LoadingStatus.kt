/*
 * Describes the loading state for the load-retry framework. bindHolder sets the loading image to a
 * Fresco animation taken from a drawable resource. Reloading is turned off while this state shows.
 */
package com.welsato.parent.module.basebiz.loadstatus

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus

class LoadingStatus : LoadStatus() {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.basebiz_layout_loading
    }

    override fun enableReloadListener(): Boolean {
        return false
    }

    override fun bindHolder(holder: Holder, msg: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, msg), this, patchRedirect, false, 11267).isSupported) {
            return
        }
        // If the layout has no sdv_loading view, nothing is bound.
        holder.view.findViewById<SimpleDraweeView>(R.id.sdv_loading)?.let {
            val controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(it.controller)
                    .setUri(UriUtil.getUriForResourceId(R.drawable.basebiz_page_loading))
                    .setAutoPlayAnimations(true)
                    .build()
            it.controller = controller
        }
    }


}

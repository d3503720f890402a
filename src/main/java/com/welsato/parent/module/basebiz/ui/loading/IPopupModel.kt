/*
 * Serializable settings for a popup: tag, cancel flags, width and an optional dismiss callback.
 * Each subclass creates its popup in build, and show builds one, shows it on the activity and
 * returns it.
 */
package com.welsato.parent.module.basebiz.ui.loading

import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.Serializable

abstract class IPopupModel : Serializable {

    var tag: String? = null

    var cancelable = true

    var canceledOnTouchOutside = false

    var dialogWidth = 380

    /**
     * Transient, so it is lost on serialization and is null once a model is restored from a
     * bundle.
     */
    @Transient
    var dismissListener: ((PopupContract<*>) -> Unit)? = null

    abstract fun build(): PopupContract<*>

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        const val serialVersionUID = 6516921854326L
    }

    fun show(activity: FragmentActivity): PopupContract<*> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 11265)
        if (result.isSupported) {
            return result.result as PopupContract<*>
        }
        val popup = build()
        popup.show(activity)
        return popup
    }
}

/*
 * Exposes the mRoot property of one SimpleLayerBase as a bound, writable Kotlin property
 * reference: get reads it through readRoot and set writes it through writeRoot. Each accessor
 * first asks PatchProxy, using changeQuickRedirect and its own index. When the proxy reports the
 * call as supported, get returns the proxy's result and set skips the write.
 */
package com.welsato.module.legendvideo.view.layer

import android.widget.FrameLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.internal.MutablePropertyReference0Impl

class CustomSimpleLayerMRoot internal constructor(receiver: SimpleLayerBase) : MutablePropertyReference0Impl(receiver, SimpleLayerBase::class.java, "mRoot", "getMRoot()Landroid/widget/FrameLayout;", 0) {
    override fun get(): Any? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8160)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result
        }
        return (receiver as SimpleLayerBase).readRoot()
    }

    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 8159).isSupported) {
            return
        }
        (receiver as SimpleLayerBase).writeRoot(value as FrameLayout)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

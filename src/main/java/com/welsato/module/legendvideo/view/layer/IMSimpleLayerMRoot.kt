/*
 * Lets callers read and replace the mRoot FrameLayout of an IMSimpleLayerBase through the
 * property-reference interface, touching the field directly. get and set each consult PatchProxy
 * first, with indexes 8208 and 8207. A supported result short-circuits the access: get returns the
 * proxy's result, and set does nothing.
 */
package com.welsato.module.legendvideo.view.layer

import android.widget.FrameLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound, writable reference to mRoot on one IMSimpleLayerBase.
 */
class IMSimpleLayerMRoot internal constructor(receiver: IMSimpleLayerBase) : MutablePropertyReference0Impl(receiver, IMSimpleLayerBase::class.java, "mRoot", "getMRoot()Landroid/widget/FrameLayout;", 0) {
    override fun get(): Any? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8208)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result
        }
        return (receiver as IMSimpleLayerBase).mRoot
    }

    /**
     * value must be a FrameLayout; any other value, including null, makes the cast before the
     * write throw.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 8207).isSupported) {
            return
        }
        (receiver as IMSimpleLayerBase).mRoot = value as FrameLayout
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Exposes an EditFunction's rootView getter as a Kotlin property reference. Reading the reference
 * returns that function's root view unless PatchProxy supplies a result first.
 */
package com.welsato.parent.plugin.publish.imageedit.base

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.internal.PropertyReference0Impl

class RootViewProperty internal constructor(receiver: EditFunction) :
    PropertyReference0Impl(
        receiver,
        EditFunction::class.java,
        "rootView",
        "getRootView()Landroid/view/View;",
        0
    ) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun get(): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30297)
        // A supported proxy result is returned as is; otherwise the receiver is cast back to
        // EditFunction and its rootView is read.
        return if (proxy.isSupported) {
            proxy.result
        } else {
            (receiver as EditFunction).rootView
        }
    }
}

@file:JvmName("ContainLoadingExtKt")

package com.welsato.parent.module.commonui.loadingview

import android.view.ViewGroup

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import java.lang.ref.WeakReference

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun ViewGroup.showLoading() {
    if (PatchProxy.proxy(
            arrayOf<Any?>(this),
            null,
            changeQuickRedirect,
            true,
            14313
        ).isSupported
    ) {
        return
    }
    // Repeated calls for the same key reuse one ContainLoading instead of creating another.
    if (ContainLoadingExt.loadingMap.containsKey(toString()).not()) {
        ContainLoadingExt.loadingMap[toString()] = WeakReference(ContainLoading(this))
    }
    // Does nothing if the weak reference was already cleared.
    ContainLoadingExt.loadingMap[toString()]?.get()?.show()
}

fun ViewGroup.dismissLoading() {
    if (PatchProxy.proxy(
            arrayOf<Any?>(this),
            null,
            changeQuickRedirect,
            true,
            14312
        ).isSupported
    ) {
        return
    }
    ContainLoadingExt.loadingMap[toString()]?.get()?.dismiss()
    // The entry is removed even if its referent was cleared, so the next showLoading creates a new
    // loader.
    ContainLoadingExt.loadingMap.remove(toString())
}

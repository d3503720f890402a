/*
 * Adds showLoading and dismissLoading to any ViewGroup, keeping one ContainLoading per view in
 * ContainLoadingExt.loadingMap under the view's toString() key. showLoading makes or reuses the
 * loader and also holds it strongly in heldLoadings, so the weak map entry stays valid until
 * dismissLoading calls dismiss and removes both entries.
 */
@file:JvmName("ContainLoadingExtKt")

package com.welsato.parent.module.commonui.loadingview

import android.view.ViewGroup

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import java.lang.ref.WeakReference

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

// Keeps each shown loader reachable until it is dismissed.
private val heldLoadings = HashMap<String, ContainLoading>()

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
    // A new loader is made when no entry exists or its referent was collected; otherwise the
    // existing loader is shown again.
    if (ContainLoadingExt.loadingMap[toString()]?.get() == null) {
        ContainLoadingExt.loadingMap[toString()] = WeakReference(ContainLoading(this))
    }
    // The loader is held strongly while shown so that dismissLoading can still reach it.
    ContainLoadingExt.loadingMap[toString()]?.get()?.let {
        heldLoadings[toString()] = it
        it.show()
    }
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
    heldLoadings.remove(toString())
    ContainLoadingExt.loadingMap.remove(toString())
}

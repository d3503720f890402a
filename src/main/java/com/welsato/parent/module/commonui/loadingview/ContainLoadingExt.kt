/*
 * Keeps one weakly referenced loader per view, keyed by the view's toString().
 */
package com.welsato.parent.module.commonui.loadingview

import java.lang.ref.WeakReference

object ContainLoadingExt {
    val loadingMap: MutableMap<String, WeakReference<ContainLoading>> = mutableMapOf<String, WeakReference<ContainLoading>>()
}

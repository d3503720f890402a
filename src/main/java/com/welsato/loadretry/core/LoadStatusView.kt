/*
 * Contract LoadStatus implements. StatusDefaults gives what LoadStatus's open methods return
 * unless a subclass overrides them.
 */
package com.welsato.loadretry.core

interface LoadStatusView {

    fun getLayoutId(): Int

    fun bindHolder(holder: Holder, msg: String)

    // Default values used by status views
    object StatusDefaults {
        fun enableReloadListener(loadStatusView: LoadStatusView): Boolean = true

        fun getClickViewId(loadStatusView: LoadStatusView): Int = -1

    }
}

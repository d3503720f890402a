/*
 * Top-level suspend function that collects the view model's uiState with a UiStateCollector and
 * suspends its caller for as long as that collection runs.
 */
package com.welsato.parent.plugin.publish.imageedit

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

suspend fun collectUiState(activity: ImageEditActivity) {
    if (PatchProxy.proxy(arrayOf<Any>(activity), null, changeQuickRedirect, true, 30194).isSupported) {
        return
    }
    ImageEditActivity.getViewModel(activity).uiState.collect(UiStateCollector(activity))
}

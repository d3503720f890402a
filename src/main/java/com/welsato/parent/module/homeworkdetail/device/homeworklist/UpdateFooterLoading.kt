/*
 * Collects the view model's older-items loading flow for the fragment and passes every value to a
 * FooterLoadingCollector.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlinx.coroutines.flow.Flow

/**
 * File-level hook field, separate from the one in UpdateHeaderLoading.
 */
private var changeQuickRedirect: ChangeQuickRedirect? = null

internal suspend fun SubmissionsFragment.updateFooterLoading() {
    if (PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            19672
        ).isSupported
    ) {
        return
    }
    val mViewModel = this.mViewModel
    val footerLoading: Flow<Boolean> = mViewModel.getOlderLoading()
    val collector: FooterLoadingCollector = FooterLoadingCollector(this)
    // collect suspends until the flow completes or the calling coroutine is cancelled, so the
    // caller stays suspended here for as long as the flow emits.
    footerLoading.collect(collector)
}

/*
 * Collects the view model's newer-items loading flow for the fragment and passes every value to a
 * HeaderLoadingCollector.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlinx.coroutines.flow.Flow

/**
 * File-level hook field, separate from the one in UpdateFooterLoading.
 */
private var changeQuickRedirect: ChangeQuickRedirect? = null

internal suspend fun SubmissionsFragment.updateHeaderLoading() {
    if (PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            19677
        ).isSupported
    ) {
        return
    }
    val mViewModel = this.mViewModel
    val headerLoading: Flow<Boolean> = mViewModel.getNewerLoading()
    val collector: HeaderLoadingCollector = HeaderLoadingCollector(this)
    // collect suspends until the flow completes or the calling coroutine is cancelled, so the
    // caller stays suspended here for as long as the flow emits.
    headerLoading.collect(collector)
}

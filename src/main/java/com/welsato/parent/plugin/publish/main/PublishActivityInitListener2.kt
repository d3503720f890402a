/*
 * Starts the publish screen's four listener jobs. Each job runs in its own coroutine launched on
 * the scope passed to invoke, so no job waits for an earlier one to finish before it starts.
 */
package com.welsato.parent.plugin.publish.main

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PublishActivityInitListener2(private val activity: PublishActivity) :
    Function1<CoroutineScope, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(scope: CoroutineScope): Unit {
        // When PatchProxy.proxy returns a result whose isSupported is true, invoke returns at once
        // and launches none of the jobs.
        if (PatchProxy.proxy(
                arrayOf(scope),
                this,
                changeQuickRedirect,
                false,
                30859
            ).isSupported
        ) {
            return
        }
        // The jobs start in order 1 to 4, but they may finish in any order.
        scope.launch {
            PublishActivity.initListenerJob1(activity)
        }
        scope.launch {
            PublishActivity.initListenerJob2(activity)
        }
        scope.launch {
            PublishActivity.initListenerJob3(activity)
        }
        scope.launch {
            PublishActivity.initListenerJob4(activity)
        }
    }
}

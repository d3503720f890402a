/*
 * Wires a PublishShareActivity to its view models once a coroutine scope is available. start
 * launches two independent coroutines in the given scope: one runs the activity's media list
 * observer, and the other collects the publish view model's effect flow. Each effect type maps to
 * one activity call, such as finishing, showing the back dialog or logging a publish result. Both
 * coroutines live as long as the scope, so cancelling the scope stops them.
 */
package com.welsato.parent.plugin.publish.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.plugin.publish.main.PublishContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InitListenerScope(private val activity: PublishShareActivity) {
    fun start(scope: CoroutineScope) {
        // If PatchProxy reports the call as supported, neither coroutine is launched.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31632)
                .isSupported
        ) {
            return
        }
        // The media observer gets its own coroutine so the effect collector below starts without
        // waiting for it.
        scope.launch {
            activity.observeMediaListUpdates()
        }
        // Reacts to one-off effects emitted by the publish view model
        scope.launch {
            activity.publishViewModelOf().effect.collect {
                when (it) {
                    is PublishContract.PublishEffect.ShowToast -> {
                        activity.submitPublish()
                    }
                    is PublishContract.PublishEffect.Finish -> {
                        activity.finish()
                    }
                    is PublishContract.PublishEffect.ShowExitDialog -> {
                        activity.showBackDialog()
                    }
                    is PublishContract.PublishEffect.PublishResult -> {
                        // The result is logged whether the publish succeeded or failed, and only a
                        // successful result goes on to open the moment page.
                        activity.trackViewModelOf().logPublishResult(
                            it.success,
                            it.articleId,
                            it.articleTitle,
                            it.tagId2,
                            it.tagName2,
                            it.isReEdit,
                            it.videoNum,
                            it.imageNum
                        )
                        if (it.success) {
                            activity.openMomentPage()
                        }
                    }
                    is PublishContract.PublishEffect.ScrollBack -> {
                        activity.switchScrollState(it.scrollBack)
                    }
                }
            }
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

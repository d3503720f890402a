/*
 * Acts as a MessageQueue idle callback that fills the fragment's rootView by inflating the card
 * container layout when it is still null. It logs the fragment's state through a lazily built
 * message and records a hint event on the fragment's first creation. It inflates only when enable
 * is true. Its own branch returns false, so the queue drops it after one run.
 */
package com.welsato.parent.module.questioncard.base.cardcontainer

import android.os.MessageQueue
import android.view.LayoutInflater
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.runtime.ext.log

/**
 * Inflates the card container view while the main thread is idle, if it has not been created yet.
 */
internal class PreloadViewIdleHandler(internal val fragment: QuestionCardContainerFragment<*>, internal val enable: Boolean, private val inflater: LayoutInflater) : MessageQueue.IdleHandler {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun queueIdle(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27314)
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            HLogger.tag("questioncard-module").i(PreloadViewIdleLogLambda(this))
            // An existing rootView means no hint is logged and nothing is inflated.
            if (fragment.rootView == null) {
                // The hint is logged even when enable is false, in which case nothing gets
                // inflated.
                if (fragment.isFirstCreate) {
                    log("question_card_hint_preload_container_view")
                }
                if (enable) {
                    // A null parent leaves the inflated tree detached, and its root's layout
                    // params are not applied.
                    fragment.rootView = inflater.inflate(R.layout.questioncard_fragment_card_container, null)
                }
            }
            return false

        }
    }
}

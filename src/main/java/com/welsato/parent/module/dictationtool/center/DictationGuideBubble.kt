/*
 * Shows a guide bubble that points up at an anchor view, using NewUserGuideBar. The bar is built
 * lazily on the first show(), which reads anchorView at that moment, so setAnchorView must come
 * first; setting a different anchor after that does not move the bar that was already built.
 * show() and hide() toggle guideShown, so repeated calls do nothing until the state flips, and the
 * same bar is reused across cycles. Each member consults PatchProxy first, and a supported
 * redirect either replaces its result or skips its body.
 */
package com.welsato.parent.module.dictationtool.center

import android.content.Context
import android.view.View

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.widget.NewUserGuideBar

class DictationGuideBubble(context: Context) {
    /**
     * Built once, on first access; the offsets are converted from dp to pixels, so offsetY sits
     * 20dp above the default, and the context is captured by the lazy lambda.
     */
    private val firstGuideBubble: NewUserGuideBar by lazy {
        val patchRedirect = changeQuickRedirect
        var proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 15766)
        if (proxy.isSupported) {
            proxy.result as NewUserGuideBar
        } else {
            NewUserGuideBar.newBuilder()
                .anchorView(getAnchorView(this))
                .content(context.getString(R.string.dictationtool_guide_text))
                .textSize(14f)
                .direction(NewUserGuideBar.Direction.UP)
                .alignX(NewUserGuideBar.AlignX.LEFT)
                .offsetX(UIUtils.dp2px(context, -3f))
                .offsetY(-UIUtils.dp2px(context, 20f))
                .enableAnim(false)
                .backgroundResource(R.drawable.dictationtool_guide_message)
                .build()
        }
    }

    /**
     * Reading this before setAnchorView has run throws UninitializedPropertyAccessException, and
     * the first show() performs such a read.
     */
    private lateinit var anchorView: View
    fun setAnchorView(view: View) {
        val patchRedirect = changeQuickRedirect
        var proxy = PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 15769)
        if (proxy.isSupported) {
            return
        }
        this.anchorView = view
    }

    /**
     * Records whether show() has run without a matching hide(); it never reads the bar's own
     * visibility.
     */
    private var guideShown = false

    fun show() {
        val patchRedirect = changeQuickRedirect
        var proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 15771)
        if (proxy.isSupported) {
            return
        }
        if (!guideShown) {
            guideShown = true
            guideBubble.show()
        }
    }

    fun hide() {
        val patchRedirect = changeQuickRedirect
        var proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 15768)
        if (proxy.isSupported) {
            return
        }
        if (guideShown) {
            guideBubble.hide()
            guideShown = false
        }
    }

    /**
     * Every access goes to the lazy bar unless a hotfix redirect returns its own instance, and
     * only then is the bar actually built.
     */
    private val guideBubble: NewUserGuideBar
        get() {
            val patchRedirect = changeQuickRedirect
            var proxy = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 15770)
            return if (proxy.isSupported) {
                proxy.result as NewUserGuideBar
            } else {
                firstGuideBubble
            }
        }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Passes null as the receiver and true to the proxy, unlike the instance methods; it
         * returns the instance's anchorView, so it throws if setAnchorView was never called.
         */
        private fun getAnchorView(mDictationGuideBubble: DictationGuideBubble): View {
            val patchRedirect = changeQuickRedirect
            var proxy = PatchProxy.proxy(
                arrayOf<Any>(mDictationGuideBubble),
                null as Any?,
                patchRedirect,
                true,
                15767
            )
            return if (proxy.isSupported) {
                proxy.result as View
            } else {
                mDictationGuideBubble.anchorView
            }
        }
    }
}

/*
 * Shows a tips alert for photo search, picking one of two top layouts by search mode, and reports
 * the time from the show request until the alert signals it is shown. Callers use Builder:
 * newBuilder, then the setters, then Builder.show, which checks the mode and creates a fresh
 * PhotoSearchTips on each call. That instance passes its own onStubView and onAction to HAlert.
 * These wire up the confirm button and forward the shown and hidden actions to the optional
 * listeners. Most methods first call PatchProxy and, when it reports isSupported, return early or
 * return the proxied result.
 */
package com.welsato.parent.module.homeworksubmit.widget

import android.app.Activity
import android.graphics.drawable.PaintDrawable
import android.view.View

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.framwork.core.monitor.MonitorUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.commonui.alert.alertbase.viewStubCallback
import com.welsato.parent.module.commonui.alert.alertbase.windowStyle
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.android.h.parent.R

import org.json.JSONObject

class PhotoSearchTips private constructor(private val activity: Activity,
    val searchMode: Int,
    private val showListener: (() -> Unit)?,
    private val hideListener: (() -> Unit)?,
    val confirmListener: (() -> Unit)?) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun newBuilder(): Builder {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 22107)
            if (result.isSupported) {
                return result.result as Builder
            } else {
                return Builder()
            }
        }
    }

    /**
     * It is set at the start of show and read by reportShowTime, and it stays 0 until show runs.
     */
    private var lastShownTime: Long = 0

    /**
     * It collects the settings; setActivity must be called before show, because activity is
     * lateinit and reading it unset throws UninitializedPropertyAccessException.
     */
    class Builder {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        private lateinit var activity: Activity
        /**
         * It defaults to 0, so a builder that never calls setSearchMode shows the page search
         * layout.
         */
        private var searchMode: Int = 0
        private var showListener: (() -> Unit)? = null
        private var hideListener: (() -> Unit)? = null
        private var confirmListener: (() -> Unit)? = null

        fun setActivity(activity: Activity): Builder {
            val result = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 22103)
            if (result.isSupported) {
                return result.result as Builder
            } else {
                this.activity = activity
                return this
            }
        }

        fun setSearchMode(searchMode: Int): Builder {
            this.searchMode = searchMode
            return this
        }

        fun setShowListener(listener: () -> Unit): Builder {
            val result = PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 22104)
            if (result.isSupported) {
                return result.result as Builder
            } else {
                this.showListener = listener
                return this
            }
        }

        fun setHideListener(listener: () -> Unit): Builder {
            val result = PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 22102)
            if (result.isSupported) {
                return result.result as Builder
            } else {
                this.hideListener = listener
                return this
            }
        }

        fun setConfirmListener(listener: () -> Unit): Builder {
            this.confirmListener = listener
            return this
        }


        fun show() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 22105).isSupported) {
                return
            } else {
                // 0: page search, 1: item search
                if (searchMode != 0 && searchMode != 1) {
                    // An invalid mode such as 2 only logs this error; no alert is built and no
                    // listener is called.
                    HLogger.tag("module-homework-photoSearchTips").e("search mode error, must be page_search or item_search")
                } else {
                    // Each call builds a new instance, so lastShownTime belongs to one alert and
                    // is not shared between shows.
                    PhotoSearchTips(activity, searchMode, showListener, hideListener, confirmListener).show()
                }
            }
        }
    }

    fun show() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 22120).isSupported) {
            return
        } else {
            // It is recorded before HAlert.show, so the duration in reportShowTime includes the
            // time taken to build and display the alert.
            lastShownTime = System.currentTimeMillis()

            HAlert.show(activity) {
                // With the close icon hidden, a tap outside the alert or the confirm button in the
                // layout can close it.
                dismissTouchOutside = true
                closeIconShown = false

                windowStyle {
                    // PaintDrawable with color 0 is fully transparent, so only the stubbed layout
                    // is visible.
                    background = PaintDrawable(0)
                }

                viewStubTopId = if (searchMode == 0) {
                    R.layout.homeworksubmit_alert_photo_search
                } else {
                    R.layout.homeworksubmit_alert_item_search
                }
                // These bound method references keep this instance reachable from the alert, so
                // the listeners and lastShownTime stay available to the callbacks.
                viewStubCallback(::onStubView)
                action(::onAction)
            }
        }
    }

    private fun onStubView(request: AlertRequest, inflated: View, contentArea: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(request, inflated, (if (contentArea) 1 else 0).toByte()), this,
                changeQuickRedirect, false, 22115).isSupported) {
            return
        }
        // If the inflated layout has no fb_confirm, the null check skips attaching a click
        // handler.
        val confirmButton = inflated.findViewById<FlatButton>(R.id.fb_confirm)
        confirmButton?.setOnClickListener {
            ClickAgent.onClick(it)
            // The confirm listener runs before dismiss is requested.
            confirmListener?.invoke()
            request.dismiss()
        }
    }

    // 16 means the alert was shown, 64 that it was hidden
    private fun onAction(request: AlertRequest, action: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(request, action), this, changeQuickRedirect, false, 22116)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (action == 16) {
            // Timing is reported before showListener runs, so work done in that listener is not
            // counted in the duration.
            reportShowTime()
            showListener?.invoke()
        } else if (action == 64) {
            hideListener?.invoke()
        }
        // It returns false for every action; actions other than 16 and 64 are ignored.
        return false
    }

    private fun reportShowTime() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 22118).isSupported) {
            return
        }
        // For example, if show ran at 1000 ms and the shown action arrived at 1350 ms, the
        // duration is 350, sent under the key native_dialog_show.
        val duration = System.currentTimeMillis() - lastShownTime
        MonitorUtils.monitorEvent("photo_search_tips_show_time", null,
                JSONObject().put("native_dialog_show", duration), null)
    }
}

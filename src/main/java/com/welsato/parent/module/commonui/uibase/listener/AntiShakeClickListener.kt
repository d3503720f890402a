/*
 * Wraps a click listener so that taps arriving too soon after the last accepted one never reach
 * innerListener. onClick reports each click to ClickAgent, then uses one of two companion checks.
 * The per-view check keeps the last accepted time in the view's tag under tagId. The global check
 * keeps one shared timestamp that covers every listener built with isGlobal.
 */
package com.welsato.parent.module.commonui.uibase.listener

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R

/**
 * 防抖点击：同一视图两次有效点击需间隔 500 毫秒以上，全局模式下按所有点击计算间隔
 */
class AntiShakeClickListener @JvmOverloads constructor(
        private val innerListener: View.OnClickListener,
        private val tagId: Int = R.id.last_click_time,
        private val isGlobal: Boolean = false
) : View.OnClickListener {
    /**
     * When PatchProxy reports isSupported, onClick returns at once, so neither ClickAgent nor
     * innerListener runs.
     */
    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 15005).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        if (isGlobal) {
            if (isValidClick())
                innerListener.onClick(v)
        } else {
            if (isValidClick(v, tagId = tagId)) {
                innerListener.onClick(v)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * A click passes only when more than internalMillisecond has passed since the stored tag
         * time, and a missing or non-Long tag counts as 0. Only accepted clicks store the new
         * time. For example, clicks at 1000, 1300 and 1600 ms: the ones at 1000 and 1600 pass,
         * because 1600 - 1000 = 600 > 500.
         */
        @JvmStatic
        @JvmOverloads
        fun isValidClick(target: View, internalMillisecond: Long = 500, tagId: Int = R.id.last_click_time): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(target, internalMillisecond, tagId), this, changeQuickRedirect, false, 14999)
            if (result.isSupported) {
                return result.result as Boolean
            }
            val curClickTime = System.currentTimeMillis()
            val lastClickTime = target.getTag(tagId) as? Long
                    ?: 0L
            return (curClickTime - lastClickTime > internalMillisecond).apply {
                if (this) {
                    target.setTag(tagId, curClickTime)
                }
            }
        }

        @JvmField
        var globalLastClickTime: Long = 0
        /**
         * The check uses >= 500 and stores the current time even when it rejects the click. After
         * an accepted tap, taps 400 and 800 ms later are both rejected, because each gap is only
         * 400.
         */
        @JvmStatic
        fun isValidClick(): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 15000)
            if (result.isSupported) {
                return result.result as Boolean
            }
            val curClickTime = System.currentTimeMillis()
            return (curClickTime - globalLastClickTime >= 500).apply {
                globalLastClickTime = curClickTime
            }
        }
    }
}

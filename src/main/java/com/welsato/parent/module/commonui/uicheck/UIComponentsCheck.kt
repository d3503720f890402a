/*
 * Installs or removes the UICheckView overlay on an activity's decor view. Starting returns early
 * when the decor view's last child is already an overlay. Otherwise it removes the first overlay
 * found among the children and appends a new one built with the given strategy, which puts the
 * overlay last in drawing order, above the page. Stopping removes the first overlay found, and
 * each call removes at most one.
 */
package com.welsato.parent.module.commonui.uicheck

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object UIComponentsCheck {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 主线程中使用，在当前页面添加UICheckView，按uiStrategy策略检查组件
     */
    fun startUIComponentsCheck(activity: Activity, uiStrategy: IUiCheckStrategy) {
        if (PatchProxy.proxy(
                arrayOf(
                    activity,
                    uiStrategy
                ), this, changeQuickRedirect, false, 15128
            ).isSupported
        ) {
            return
        }
        val decorView = activity.window.decorView
        if (decorView is ViewGroup) {
            // The last child is drawn on top. If it is already an overlay, that overlay keeps its
            // existing strategy even when uiStrategy differs.
            val lastView = decorView.getChildAt(decorView.childCount - 1)
            //如果是UICheckView 跳过
            if (lastView.isUiCheckView()) {
                return
            }
            //移除之前的UICheckView
            for (index in 0 until decorView.childCount) {
                val view = decorView.getChildAt(index)
                if (view.isUiCheckView()) {
                    // The break is required because removing a view shifts the later children
                    // down, so the loop's indices would no longer line up.
                    decorView.removeViewAt(index)
                    break
                }
            }
            //在当前页面添加UICheckView
            decorView.addView(
                UICheckView(
                    activity,
                    uiStrategy
                )
            )
        }
    }

    /**
     * 停止布局组件检测
     */
    fun stopUIComponentsCheck(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 15127)
                .isSupported
        ) {
            return
        }
        val decorView = activity.window.decorView
        if (decorView is ViewGroup) {
            //移除之前的UICheckView
            for (index in 0 until decorView.childCount) {
                val view = decorView.getChildAt(index)
                if (view.isUiCheckView()) {
                    // Leaves the decor view unchanged when no overlay is found.
                    decorView.removeViewAt(index)
                    break
                }
            }
        }
    }

}

/**
 * Checks the concrete type, unlike the string-based extension in UIComponentsCheckExt.kt.
 */
private fun View?.isUiCheckView(): Boolean = this is UICheckView

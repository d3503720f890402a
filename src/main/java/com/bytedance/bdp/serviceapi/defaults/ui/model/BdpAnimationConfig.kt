/*
 * Holds the settings for loading and playing an animation, where ResMode says how res is to be
 * read. The listener and onError default to no-ops, so callers pass only the parts they need.
 */
package com.bytedance.bdp.serviceapi.defaults.ui.model

import android.animation.Animator
import android.graphics.Rect

data class BdpAnimationConfig(
        val resMode: ResMode,
        val res: Any,
        val fallbackRes: Any? = null,
        val isSync: Boolean = false,
        val lifecycleListener: LifecycleListener = LifecycleListener.EMPTY,
        val onError: (Throwable) -> Unit = {}
) {
    // It is mutable and declared outside the constructor, so equals, hashCode, copy and toString
    // ignore it.
    var targetBounds: Rect? = null

    companion object {
        /**
         * This shared placeholder's res is a fresh Object, so under data-class equality it equals
         * only configs holding that same res instance.
         */
        val EMPTY = BdpAnimationConfig(resMode = ResMode.EMPTY, res = Object())
    }

    /**
     * 加载资源的模式
     */
    enum class ResMode {
        /** 采用URL模式，加载URL内容 */
        URL,
        /** 采用Asset模式，加载Assets目录的内容 */
        ASSET,
        /** 采用RAW资源模式，加载RAW资源目录的内容 */
        RAW_RES,
        /** 采用IO流模式，加载inputStream */
        JSON_STREAM,
        /** 采用字符串模式，直接加载字符串解析 */
        JSON_STRING,
        /** 采用ZIP流模式，加载inputStream */
        ZIP_STREAM,
        /** 空资源，不加载资源 */
        EMPTY
    }

    /**
     * 动画的生命周期监听，包括了动画的生命周期和暂停生命周期
     */
    interface LifecycleListener : Animator.AnimatorListener, Animator.AnimatorPauseListener {
        /**
         * This no-op listener is also the companion, so either LifecycleListener.EMPTY or plain
         * LifecycleListener can be passed where a listener is required.
         */
        companion object EMPTY : LifecycleListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationPause(animation: Animator?) {
            }

            override fun onAnimationResume(animation: Animator?) {
            }
        }
    }
}

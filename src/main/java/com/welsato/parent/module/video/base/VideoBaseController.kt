/*
 * Base class for controllers that plug into PlayVideoActivity. attach must run first: it stores
 * the activity and then calls onCreate with the bundle. createView asks the subclass for a view
 * and caches it. The playback, click and lifecycle hooks are empty for subclasses to override. The
 * helper methods forward to the stored activity to play, pause, finish and log tracking events.
 * Most methods first offer the call to PatchProxy and return early when it is supported.
 */
package com.welsato.parent.module.video.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageTrackable
import com.welsato.module.legendvideo.model.LegendVideoModel

/**
 * [PlayVideoActivity] 视频相关页面进行控制的基类
 */
abstract class VideoBaseController {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Set only in attach. Any helper that reads it (getActivity, getTrackHandler, getPlaybackRate,
     * playVideo, closeVideo, finishVideo, trackEvent) throws UninitializedPropertyAccessException
     * if called before attach.
     */
    private lateinit var activity: PlayVideoActivity
    /**
     * Stays null until createView runs, and remains null when onCreateView returns null.
     */
    private var view: View? = null

    fun getActivity(): PlayVideoActivity {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25885)
        if (fix.isSupported) {
            return fix.result as PlayVideoActivity
        }
        return activity
    }

    fun getTrackHandler(): ITrackHandler {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25893)
        if (fix.isSupported) {
            return fix.result as ITrackHandler
        }
        // The activity is cast to ITrackHandler, so this throws ClassCastException if the
        // PlayVideoActivity in use does not implement that interface.
        return activity as ITrackHandler
    }
    
    /**
     * 获取当前Controller绑定的view
     */
    fun getView(): View? = view

    /**
     * 绑定时的初始化
     */
    fun attach(activity: PlayVideoActivity, bundle: Bundle) {
        val fix = PatchProxy.proxy(arrayOf(activity, bundle), this,
            changeQuickRedirect, false, 25884)
        if (fix.isSupported) {
            return
        }
        // The activity is stored before onCreate, so a subclass's onCreate can already call
        // helpers such as getTrackHandler.
        this.activity = activity
        onCreate(bundle)
    }

    /**
     * 生成当前Controller绑定的view
     */
    fun createView(context: Context): View? {
        val fix = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 25886)
        if (fix.isSupported) {
            return fix.result as View?
        }
        // Each call builds a new view through onCreateView and replaces the cached one returned by
        // getView.
        view = onCreateView(context)
        return view
    }

    /**
     * The base body does nothing beyond the patch check, so subclasses may call super safely.
     */
    open fun onCreate(bundle: Bundle) {
        val fix = PatchProxy.proxy(arrayOf(bundle), this, changeQuickRedirect, false, 25889)
        if (fix.isSupported) {
            return
        }
    }

    /**
     * 生成当前Controller绑定的view
     */
    abstract fun onCreateView(context: Context): View?

    open fun onPauseClicked() {}

    /**
     * An override that does not call super also skips the playVideo call below.
     */
    open fun onPause() {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25892)
        if (fix.isSupported) {
            return
        }
        playVideo()
    }

    open fun onReplayClicked() {}

    open fun onDestroy() {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * 播放
     */
    open fun onVideoStart() {}

    /**
     * 准备好可以播放
     */
    open fun onVideoReady() {}

    /**
     * 点击播放
     */
    open fun onPlayClicked() {}

    /**
     * 停止播放
     */
    open fun onVideoEnd() {}

    /**
     * 完成播放
     */
    open fun onVideoCompleted() {}

    /**
     * 开始加载视频
     */
    open fun onLoadStart() {}

    /**
     * 视频加载完成
     */
    open fun onLoadEnd() {}

    /**
     * 模型切换
     */
    open fun onVideoModelChanged(legendVideoModel: LegendVideoModel) {
        val fix = PatchProxy.proxy(arrayOf(legendVideoModel), this, changeQuickRedirect, false, 25887)
        if (fix.isSupported) {
            return
        }
    }

    /**
     * 设置播放速率
     */
    open fun setPlaybackSpeed(speed: String) {
        val fix = PatchProxy.proxy(arrayOf(speed), this, changeQuickRedirect, false, 25881)
        if (fix.isSupported) {
            return
        }
    }

    open fun getPageInfo(curPage: PageTrackable): PageInfo? {
        val fix = PatchProxy.proxy(arrayOf(curPage), this,changeQuickRedirect, false, 25880)
        if (fix.isSupported) {
            return fix.result as PageInfo?
        }
        // By default a controller contributes no page info; subclasses return their own.
        return null
    }

    fun getPlaybackRate(): Float {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25883)
        if (fix.isSupported) {
            return fix.result as Float
        }
        return activity.getMaxProgress()
    }

    /**
     * 是否只支持竖屏播放
     */
    open fun isPortraitOnly(): Boolean = false

    /**
     * controller 是否可以对 event 进行埋点, 相当于开关
     */
    open fun isTrackingEnabled(): Boolean {
        // Returning false lets a controller switch off its event tracking.
        return true
    }

    fun playVideo() {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25890)
        if (fix.isSupported) {
            return
        }
        activity.playVideo()
    }

    open fun isPlaybackLocked(): Boolean = false

    open fun shouldShowControls(): Boolean = true

    fun closeVideo() {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25888)
        if (fix.isSupported) {
            return
        }
        // Only pauses playback through the activity; finishVideo is the helper that ends the
        // activity.
        activity.pauseVideo()
    }

    fun finishVideo() {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25891)
        if (fix.isSupported) {
            return
        }
        activity.finish()
    }

    /**
     * Empty hook that receives the page and event; subclasses override it to react.
     */
    open fun onTrackEvent(page: PageTrackable, event: Event) {
        val fix = PatchProxy.proxy(arrayOf(page, event), this, changeQuickRedirect, false,  25882)
        if (fix.isSupported) {
            return
        }
    }

    fun trackEvent(event: Event): Event {
        val fix = PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 25894)
        if (fix.isSupported) {
            return fix.result as Event
        }
        // The event is passed to the activity, and the same instance is returned so callers can
        // keep using it.
        activity.handleTrackEvent(event)
        return event
    }
}

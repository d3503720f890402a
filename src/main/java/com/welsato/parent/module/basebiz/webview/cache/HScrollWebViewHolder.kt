/*
 * Hosts one HWebView inside a vertical LinearLayout that is the only child of this
 * NestedScrollView, always at index 0. A load call takes a WebView from the per-id WebViewCache
 * when one is set and its bridge is intact; otherwise it gets a fresh one from WebViewPool for a
 * URL picked from the holder's flags. Detaching or release() removes the WebView, resets it, and
 * hands it back to the cache or destroys it. Touch dispatch can track movement since ACTION_DOWN
 * so a still tap can be replayed to the WebView as a manual touch up.
 */
package com.welsato.parent.module.basebiz.webview.cache

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.getColor
import com.welsato.parent.module.basebiz.R
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.WebViewUrlProvider
import com.scwang.smartrefresh.layout.b.a_2
import kotlin.math.abs

/**
 * Holder for WebView with cache mechanism
 */
class HScrollWebViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    /**
     * Read only when isNewQuestionCardUrl is true, at load time, so it must be set before
     * loadWebViewIfNotExist or loadWebView to affect the URL.
     */
    var newStructQuestionCardUrl = false


    /**
     * Derived from the container's child at index 0; null before any load, after recycling, or
     * when only the debug line is there.
     */
    var webView: HWebView? = null
        get() {
            if (container.getChildAt(0) is HWebView) {
                return container.getChildAt(0) as HWebView
            }
            return null
        }


    // touch event callback
    var onDispatchTouchListener: ((MotionEvent) -> Unit)? = null

    /**
     * Position of the previous event seen by handleTouchForMockUp, used as the base for the next
     * movement delta.
     */
    private var lastX = 0f
    private var lastY = 0f

    /**
     * Sum of absolute per-event deltas since ACTION_DOWN, so jitter counts: moving +3 then -3 px
     * in x gives 6, not 0.
     */
    private var totalMoveX = 0f
    private var totalMoveY = 0f
    private val touchSlop: Int
    /**
     * When true, dispatchTouchEvent runs handleTouchForMockUp on every event.
     */
    var shouldMockManualTouchUp: Boolean = false

    var scrollChangedListener: ((Int, Int, Int, Int) -> Unit)? = null

    private val container: LinearLayout
    var isNewQuestionCardUrl = false
    var fromDevice = false
    /**
     * Set from the XML attribute in init or by the first setCache call; null means recycled
     * WebViews are destroyed.
     */
    var webViewCache: WebViewCache? = null
        private set
    private val webViewPool = WebViewPool.getInstance()
    var destroyWebViewOnRemove = false // destroy the webview on remove instead of returning it to the cache
    var touchListener: (() -> Unit)? = null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        this.addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        addDebugLine()
        // read attrs
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.HScrollWebViewHolder
        )
        // -1 marks a missing attribute, in which case no cache is bound here.
        val cacheId = array.getResourceId(R.styleable.HScrollWebViewHolder_hscrollwebview_cacheId, -1)
        val needPreloadWebView =
            array.getBoolean(R.styleable.HScrollWebViewHolder_hscrollwebview_needPreloadWebView, false)
        isNewQuestionCardUrl = array.getBoolean(R.styleable.HScrollWebViewHolder_hscrollwebview_isNewQuestionCardUrl, false)
        fromDevice = array.getBoolean(R.styleable.HScrollWebViewHolder_hscrollwebview_is_from_device, false)

        array.recycle()

        if (cacheId != -1) {
            webViewCache = WebViewCache.getOrCreate(cacheId)
        }

        // Runs after the flags are read so the URL choice sees the XML values, but
        // newStructQuestionCardUrl is still false at this point.
        if (needPreloadWebView) {
            loadWebViewIfNotExist()
        }
    }

    /**
     * Only binds when no cache exists yet; a later call with another id is ignored.
     */
    fun setCache(cacheId: Int) {
        if (webViewCache == null) {
            webViewCache = WebViewCache.getOrCreate(cacheId)
        }
    }

    /**
     * Returns the attached WebView without reloading. Otherwise fromDevice overrides the other
     * flags: isNewQuestionCardUrl=true, newStructQuestionCardUrl=false, fromDevice=true still
     * yields the error URL.
     */
    fun loadWebViewIfNotExist(): HWebView {
        val exist = webView
        if (exist !== null) {
            return exist
        }
        var url: String
        if (isNewQuestionCardUrl) {
            url = if (newStructQuestionCardUrl) {
                WebViewUrlProvider.getFallbackUrl()
            } else {
                WebViewUrlProvider.getOfflineUrl()
            }
        } else {
            url = WebViewUrlProvider.getTemplateUrl()
        }
        if (fromDevice) {
            url = WebViewUrlProvider.getErrorUrl()
        }

        // load new webview
        var tmpWebView: HWebView? = webViewCache?.acquire()
        val webView: HWebView
        // Cache miss or no cache: a new instance from the pool, and only this path starts the card
        // load tracking.
        if (tmpWebView == null) {
            webView = webViewPool.obtainWebView(url, context)
            // log
            if (isNewQuestionCardUrl) {
                QuestionCardTracker.beginCardLoad(webView.hashCode())
            }
        } else {
            HLogger.tag("module-biz").i { "loadWebView tmpWebvView.bridgeMethod.broken=${tmpWebView.bridgeMethod.broken()}" }
            // A cached WebView with a broken bridge is destroyed and replaced; the replacement
            // does not start card load tracking.
            if (tmpWebView.bridgeMethod.broken()) {
                webViewPool.destroyWebView(tmpWebView)
                webView = webViewPool.obtainWebView(url, context)
            } else {
                webView = tmpWebView
            }
        }
        HLogger.tag("module-biz").d { "loadWebView isNewQuestionCardUrl=$isNewQuestionCardUrl" }
        // refresh state
        webView.isNewQuestionCardUrl = isNewQuestionCardUrl
        webView.isFromDevice = fromDevice
        webView.bridgeMethod.updateWebView(webView)

        // Index 0 keeps the WebView above the debug line and is where the webView getter looks.
        container.addView(
            webView, 0,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
        // The WebView copies the holder's focus settings and takes focus only when the holder is
        // focusable.
        webView.isFocusable = isFocusable
        webView.isFocusableInTouchMode = isFocusableInTouchMode
        if (isFocusable || isFocusableInTouchMode) {
            webView.requestFocus()
        }

        webView.onAttachedToParent()

        return webView
    }

    /**
     * Same selection as loadWebViewIfNotExist without checking for an attached WebView; each call
     * inserts at index 0. The Boolean is true only when a cached instance with an intact bridge
     * was reused.
     */
    fun loadWebView(): Pair<Boolean, HWebView> {
        var url: String
        if (isNewQuestionCardUrl) {
            url = if (newStructQuestionCardUrl) {
                WebViewUrlProvider.getFallbackUrl()
            } else {
                WebViewUrlProvider.getOfflineUrl()
            }
        } else {
            url = WebViewUrlProvider.getTemplateUrl()
        }
        if (fromDevice) {
            url = WebViewUrlProvider.getErrorUrl()
        }
        var isWebViewFromCache = false

        // load new webview
        var tmpWebView: HWebView? = webViewCache?.acquire()
        val webView: HWebView
        if (tmpWebView == null) {
            webView = webViewPool.obtainWebView(url, context)
            isWebViewFromCache = false
            // log
            if (isNewQuestionCardUrl) {
                QuestionCardTracker.beginCardLoad(webView.hashCode())
            }
        } else {
            HLogger.tag("module-biz").i { "importWebView tmpWebvView.bridgeMethod.broken=${tmpWebView.bridgeMethod.broken()}" }
            if (tmpWebView.bridgeMethod.broken()) {
                isWebViewFromCache = false
                // clear
                webViewPool.destroyWebView(tmpWebView)
                webView = webViewPool.obtainWebView(url, context)
            } else {
                isWebViewFromCache = true
                webView = tmpWebView
            }
        }
        HLogger.tag("module-biz").d { "importWebView webView from cache $isWebViewFromCache, isNewQuestionCardUrl=$isNewQuestionCardUrl" }
        // refresh state
        webView.isNewQuestionCardUrl = isNewQuestionCardUrl
        webView.isFromDevice = fromDevice
        webView.bridgeMethod.updateWebView(webView)

        container.addView(
            webView, 0,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
        webView.isFocusable = isFocusable
        webView.isFocusableInTouchMode = isFocusableInTouchMode
        if (isFocusable || isFocusableInTouchMode) {
            webView.requestFocus()
        }

        webView.onAttachedToParent()

        return isWebViewFromCache to webView
    }

    /**
     * Detaching recycles the WebView, so a reattached holder has none until a load call.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearListeners()
    }

    /**
     * A second call finds no WebView and only clears the listeners again.
     */
    fun release() {
        clearListeners()
    }

    /**
     * onDispatchTouchListener is not cleared here.
     */
    private fun clearListeners() {
        // 释放监听引用并回收webview
        touchListener = null
        scrollChangedListener = null
        recycleWebView()
    }

    private fun recycleWebView() {
        val webView = this.webView
        if (webView === null) {
            return
        }

        // Removed from the layout before reset so it can be handed to another holder; the cache
        // itself may still destroy it if it no longer accepts or the bridge is broken.
        container.removeViewAt(0)
        webView.resetResources()

        // return webView to cache or where it was from
        if (destroyWebViewOnRemove) {
            webViewPool.destroyWebView(webView)
        } else {
            // release returns Unit, so the elvis branch runs only when webViewCache is null.
            webViewCache?.release(webView) ?: webViewPool.destroyWebView(webView)
        }
    }

    /**
     * 每次触摸事件先通知 touchListener
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // 手势事件
        touchListener?.invoke()
        // Invoked for events that reach this view's onTouchEvent, before the scroll view handles
        // them.
        return super.onTouchEvent(ev)
    }

    fun canScrollDown(): Boolean {
        // Returns false with no WebView or one not yet laid out, even if the scroll view could
        // scroll.
        return (webView?.height ?: 0) > 0 && canScrollVertically(1)
    }

    /**
     * 先交给父类分发，再通知 onDispatchTouchListener，需要时模拟抬起事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The parent dispatch runs first, and its result is returned unchanged by the listener and
        // mock handling.
        val result = super.dispatchTouchEvent(ev)
        onDispatchTouchListener?.invoke(ev)
        if (shouldMockManualTouchUp) {
            handleTouchForMockUp(ev)
        }
        return result
    }

    private fun handleTouchForMockUp(ev: MotionEvent) {
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                totalMoveX = 0f
                totalMoveY = 0f
            }
            MotionEvent.ACTION_UP -> {
                // The last segment before lifting is added so the slop check covers the whole
                // gesture.
                totalMoveX += abs(x - lastX)
                totalMoveY += abs(y - lastY)
                val webView = webView
                if (webView != null) {
                    val touchTarget = a_2.a(container, webView, x, y, PointF())
                    // Both accumulated distances must stay below touchSlop: a 5 px drift with a
                    // slop of 8 still counts as a tap.
                    if (touchTarget && totalMoveX < touchSlop && totalMoveY < touchSlop) {
                        // a tap on the webview without movement: send it a manual touch up
                        val newEvent = MotionEvent.obtain(ev)
                        // Shifts the copy by the scroll offset into container coordinates: a tap
                        // at y=100 with scrollY=400 becomes y=500.
                        newEvent.offsetLocation(0f, scrollY.toFloat())
                        webView.mockManualTouchUpAfterCancel(newEvent)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                totalMoveX += abs(x - lastX)
                totalMoveY += abs(y - lastY)
            }
        }
        // Updated after every action, including ACTION_DOWN, so the first move delta is measured
        // from the down point.
        lastX = x
        lastY = y
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangedListener?.invoke(l, t, oldl, oldt)
    }

    /**
     * 调试模式下在布局末尾添加一条红色分割线
     */
    private fun addDebugLine() {
        // Added only in debug builds with the panel flag on, and only here during init.
        if (NCAppContext.getInstance().isDebug && DebugPanelSharedPs.isWebviewholderEndlineShow) {
            val view = View(context)
            view.setBackgroundColor(getColor(com.welsato.android.h.parent.R.color.red))
            // The line is 2 px high and added before any WebView, so it stays
            // last.
            container.addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2))
        }
    }
}

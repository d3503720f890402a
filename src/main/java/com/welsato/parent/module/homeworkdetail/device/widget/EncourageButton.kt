/*
 * Wraps a layout holding R.id.encourage_widget_container and forwards clicks on that container to
 * an OnEncourageClickListener. Once inflation ends, onFinishInflate finds the container through
 * findCachedView and attaches a click handler. findCachedView keeps findViewById results per id.
 * The handler reports the click to ClickAgent, then calls the callback. The callback is read on
 * every click, so it can be set or replaced after inflation.
 */
package com.welsato.parent.module.homeworkdetail.device.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R

class EncourageButton : RelativeLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    /**
     * Passing null stops click forwarding, but the container keeps its listener, so ClickAgent
     * still records clicks.
     */
    fun setCallback(callback: EncourageButton.OnEncourageClickListener?) {
        this.callback = callback
    }

    public override fun onFinishInflate() {
        val proxyIsSupport = com.bytedance.hotfix.PatchProxy.proxy(
            arrayOf(),
            this,
            sChangeQuickRedirect,
            false,
            20289,
        )
        if (proxyIsSupport.isSupported) {
            return
        }
        // The container is looked up only after super.onFinishInflate, so the inflated children
        // exist. If it is absent, no listener is set and clicks are never forwarded.
        super.onFinishInflate()
        (findCachedView(R.id.encourage_widget_container) as ConstraintLayout?)?.apply {
            setOnClickListener(object : View.OnClickListener {
                var sChangeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
                override fun onClick(v: View) {
                    val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(
                        arrayOf(v),
                        this,
                        sChangeQuickRedirect,
                        false,
                        20286,
                    )
                    if (patchProxyResult.isSupported) {
                        return
                    }
                    ClickAgent.onClick(v)
                    callback?.onEncourageClick()
                }
            })
        }
    }

    /**
     * Created on first use by findCachedView. It maps a view id to the view found for it, which
     * may be null.
     */
    private var viewCache: MutableMap<Int, View?>? = null

    // 先尝试调用find缓存，缓存没有则调用findViewById，并把返回view 缓存
    fun findCachedView(id: Int): View? {
        val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(
            arrayOf(id),
            this,
            sChangeQuickRedirect,
            false,
            20288,
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A cached null counts as a miss. An id absent from the hierarchy costs a findViewById on
        // every call, and it is found once the view is added later.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    interface OnEncourageClickListener {
        fun onEncourageClick()
    }

    /**
     * Null means clicks are recorded by ClickAgent but reach no listener.
     */
    @JvmField
    var callback: EncourageButton.OnEncourageClickListener? = null

    companion object {
        @JvmField
        var sChangeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }
}

/*
 * Hosts two operation areas, hand marking and video call, and turns their clicks into calls on an
 * OnOperationClickListener. When inflation ends, the view may swap the call icon based on a memory
 * setting. It then has bindClickListeners wire each container found through findCachedView, which
 * keeps findViewById results per id. Each click handler reports to ClickAgent before calling the
 * matching listener method, and reads the listener at click time. All methods apart from
 * initAttributes and the constructors first call PatchProxy.proxy and return early when its result
 * is supported.
 */
package com.welsato.parent.module.homeworkdetail.device.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R

class MainOperationContainer : RelativeLayout {

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        initAttributes(context, attrs)
    }

    /**
     * Every constructor calls this with its attrs, or with null for the code-only constructor. It
     * reads nothing, so XML attributes have no effect on this view.
     */
    private fun initAttributes(context: Context, set: AttributeSet?) {
    }

    /**
     * Takes a non-null listener, so it cannot be cleared through this method. The public callback
     * field still accepts null.
     */
    fun setCallback(callback: MainOperationContainer.OnOperationClickListener) {
        val proxyIsSupport = com.bytedance.hotfix.PatchProxy.proxy(
            arrayOf(callback),
            this,
            sChangeQuickRedirect,
            false,
            20294,
        )
        if (proxyIsSupport.isSupported) {
            return
        }
        this.callback = callback
    }

    public override fun onFinishInflate() {
        val proxyIsSupport = com.bytedance.hotfix.PatchProxy.proxy(
            arrayOf(),
            this,
            sChangeQuickRedirect,
            false,
            20296,
        )
        if (proxyIsSupport.isSupported) {
            return
        }
        super.onFinishInflate()
        // When the memory setting's isVideoCallEnabled() returns true, the video call icon is replaced with the
        // drawable for video and audio calls. When it returns false, the icon from the layout
        // stays.
        if (com.welsato.parent.module.basebiz.setting.HSettings.memorySettings().isVideoCallEnabled()) {
            (findCachedView(
                R.id.icon_callvideo,
            ) as ImageView?)?.setImageDrawable(
                context.getDrawable(
                    R.drawable.homeworkdetail_device_ic_call_video_and_audio,
                ),
            )
        }
        // Listeners are bound only here, after the icon swap. A container created without XML
        // inflation never gets click handling.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        val proxyIsSupport = com.bytedance.hotfix.PatchProxy.proxy(
            arrayOf(),
            this,
            sChangeQuickRedirect,
            false,
            20293,
        )
        if (proxyIsSupport.isSupported) {
            return
        }
        (findCachedView(R.id.mark_byhand_container) as ConstraintLayout?)?.apply {
            // If the hand-marking container is missing, the safe cast yields null and no listener
            // is set. The video-call container below is still wired on its own.
            setOnClickListener(object : View.OnClickListener {
                var sChangeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
                override fun onClick(v: View) {
                    val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(
                        arrayOf(v),
                        this,
                        sChangeQuickRedirect,
                        false,
                        20290,
                    )
                    if (patchProxyResult.isSupported) {
                        return
                    }
                    ClickAgent.onClick(v)
                    callback?.onMarkByHandClick()
                }
            })
        }
        (findCachedView(R.id.callvideo_container) as ConstraintLayout?)?.apply {
            // A click anywhere on the video-call container maps to onCallVideoClick, not only a
            // click on the icon swapped in onFinishInflate.
            setOnClickListener(object : View.OnClickListener {
                var sChangeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
                override fun onClick(v: View) {
                    val patchProxyResult = com.bytedance.hotfix.PatchProxy.proxy(
                        arrayOf(v),
                        this,
                        sChangeQuickRedirect,
                        false,
                        20291,
                    )
                    if (patchProxyResult.isSupported) {
                        return
                    }
                    ClickAgent.onClick(v)
                    callback?.onCallVideoClick()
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
            20295,
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A cached null counts as a miss. A missing id is searched again on every call, and the
        // view is picked up once it exists.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Read inside each click handler. Null means clicks are recorded by ClickAgent but reach no
     * listener.
     */
    @JvmField
    var callback: MainOperationContainer.OnOperationClickListener? = null

    /**
     * Each method is called once per click on its own container, after ClickAgent has recorded the
     * click.
     */
    interface OnOperationClickListener {
        fun onMarkByHandClick()

        fun onCallVideoClick()
    }

    companion object {
        @JvmField
        var sChangeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }
}

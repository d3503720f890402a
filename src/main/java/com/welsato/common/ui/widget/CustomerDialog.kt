/*
 * Builds dialogs fluently: each configuration method changes the window or the content and returns
 * this, so the calls chain. contentView must run before text, visible or the id-based listeners,
 * because those find views through getView, which caches findViewById results by id. show skips
 * display when the hosting Activity is finishing, except in debug builds, and otherwise fires the
 * optional show callback. onTouchEvent hands touches to the touch callback whenever one is set.
 */
package com.welsato.common.ui.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.utils.UIUtils

open class CustomerDialog @JvmOverloads constructor(context: Context, theme: Int = R.style.common_dialog_transparent_bg) :
    Dialog(context, theme) {
    private var showListener: (() -> Unit)? = null
    private var touchListener: ((MotionEvent) -> Boolean)? = null

    init {
        // The dialog starts with no title bar, and the user cannot cancel it until
        // cancelable(true) is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
    }
    fun anim(animRes: Int): CustomerDialog {
        window?.setWindowAnimations(animRes)
        return this
    }

    fun gravity(gravity: Int): CustomerDialog {
        window?.setGravity(gravity)
        return this
    }

    fun background(resId: Int): CustomerDialog {
        window?.setBackgroundDrawableResource(resId)
        return this
    }

    fun background(drawable: Drawable): CustomerDialog {
        window?.setBackgroundDrawable(drawable)
        return this
    }

    fun contentView(layoutId: Int): CustomerDialog {
        setContentView(layoutId)
        return this
    }

    fun text(viewId: Int, text: String?): CustomerDialog {
        getView<TextView>(viewId).text = text
        return this
    }

    //保存findViewById的view
    private val views = SparseArray<View>()

    /**
     * Get the view
     */
    fun <T : View> getView(viewId: Int): T {
        // Cached views stay for the dialog's lifetime, so after a second contentView call, ids
        // already looked up still return views from the earlier layout. The id must exist in the
        // content, because the cast to T requires a view.
        var view = views.get(viewId)
        if (view == null) {
            view = this.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T
    }

    fun visible(viewId: Int, visibility: Int): CustomerDialog {
        getView<View>(viewId).visibility = visibility
        return this
    }

    fun cancelable(cancelable: Boolean): CustomerDialog {
        setCancelable(cancelable)
        return this
    }


    fun listeners(listener: View.OnClickListener, vararg viewIds: Int): CustomerDialog {
        for (id in viewIds) {
            getView<View>(id).setOnClickListener(listener)
        }
        return this
    }

    fun listeners(listener: View.OnClickListener, vararg listenersViews: View): CustomerDialog {
        for (view in listenersViews) {
            view.setOnClickListener(listener)
        }
        return this
    }

    fun listeners(listener: ((View)->Unit), vararg viewIds: Int): CustomerDialog {
        for (id in viewIds) {
            getView<View>(id).setOnClickListener { listener.invoke(it) }
        }
        return this
    }

    /**
     * The dialog itself is passed to the handler, so a click handler can dismiss it directly.
     */
    fun listenrs(listener: (CustomerDialog,View)->Unit, vararg viewIds: Int): CustomerDialog {
        for (id in viewIds) {
            getView<View>(id).setOnClickListener {
                listener.invoke(this@CustomerDialog, it)
            }
        }
        return this
    }

    fun listeners(listener: ((View) -> Unit), vararg listenersViews: View): CustomerDialog {
        for (view in listenersViews) {
            view.setOnClickListener { listener.invoke(it) }
        }
        return this
    }

    override fun show() {
        val app = NCAppContext.getInstance()
        val activity = findActivity()
        // Showing over a finishing Activity can fail with a window token error, so release builds
        // return early here. In that case showListener does not fire.
        if (!app.isDebug && activity != null && activity.isFinishing) {
            return
        }
        super.show()
        showListener?.invoke()
    }

    private fun findActivity(): Activity? {
        var c: Context? = context
        // Unwraps ContextWrapper layers, so a theme wrapper around an Activity still yields the
        // Activity. An application context yields null, and the finishing check is then skipped.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    fun matchWidth(): CustomerDialog {
        window?.apply {
            val attributes = attributes
            val width = this@CustomerDialog.context.resources.displayMetrics.widthPixels
            //底部弹框
            setGravity(Gravity.BOTTOM)
            attributes.width = width
            // The window applies the width only when the changed attributes are assigned back.
            // Here the dialog becomes screen-wide and is pinned to the bottom edge.
            this.attributes = attributes
        }
        return this
    }

    /**
     * 默认对话框宽度(左右剧中 挪动15dp)
     */
    fun defaultMargin(): CustomerDialog {
        window?.apply {
            val attributes = attributes
            // With a 1080px screen and dp2px returning 90 for 30dp, the width becomes 990px.
            // Gravity is not changed here.
            attributes.width = this@CustomerDialog.context.resources.displayMetrics.widthPixels - UIUtils.dp2px(this@CustomerDialog.context, 30f)
            this.attributes = attributes
        }
        return this
    }

    fun customerMargin(dp: Int): CustomerDialog {
        window?.apply {
            val attributes = attributes
            // The dp value is the total margin taken off the screen width, not a per-side margin,
            // so customerMargin(30) gives the same width as defaultMargin.
            attributes.width = this@CustomerDialog.context.resources.displayMetrics.widthPixels - UIUtils.dp2px(this@CustomerDialog.context, dp.toFloat())
            this.attributes = attributes
        }
        return this
    }

    fun touch(block: (MotionEvent) -> Boolean): CustomerDialog {
        touchListener = block
        return this
    }

    fun showListener(listener: () -> Unit): CustomerDialog {
        showListener = listener
        return this
    }



    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = touchListener

        // When a touch callback is set, its result is returned and Dialog's default touch
        // handling, such as cancelling on an outside touch, is skipped.
        if (listener != null) {
            return listener.invoke(event)
        }
        return super.onTouchEvent(event)
    }

}

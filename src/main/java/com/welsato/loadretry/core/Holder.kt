/*
 * Wraps one status view so a LoadStatus's bindHolder can find child views by id, change their
 * visibility, set text, attach click handlers and set a placeholder image chosen by status type.
 * Every method, including the nested listeners' onClick, first calls PatchProxy.proxy with its
 * arguments and a numeric id. When the result's isSupported is true, the method returns at once
 * (getView returns that result cast) and skips its own body. LoadLayout builds a new Holder on
 * each showStatus, so a Holder lives only for one bind.
 */
package com.welsato.loadretry.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.loadretry.placeholder.ResourcePlaceHolder

class Holder {

    /**
     * The status view's root. getView searches only this view's subtree.
     */
    val view: View

    private val resourcePlaceHolder: ResourcePlaceHolder

    /**
     * Decides which placeholder getter bindStatusImageResource calls.
     */
    private val loadStatusType: LoadStatusType

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Adapts a lambda into an OnClickListener. It is used by the listeners overload that takes
     * views directly; onClick passes the clicked view to the lambda.
     */
    class FunctionViewClickListener(private val function: (view: View) -> Unit) :
            View.OnClickListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(view: View) {
            if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 9310).isSupported) {
                return
            }
            function(view)
        }
    }

    /**
     * Same adapter as FunctionViewClickListener, used by the listeners overload that takes view
     * ids.
     */
    class FunctionClickListener(private val function: (view: View) -> Unit) : View.OnClickListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(view: View) {
            if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 9309).isSupported) {
                return
            }
            function(view)
        }
    }

    constructor(view: View, loadStatusType: LoadStatusType,
                resourcePlaceHolder: ResourcePlaceHolder) {
        this.view = view
        this.loadStatusType = loadStatusType
        this.resourcePlaceHolder = resourcePlaceHolder
    }

    /**
     * The cast is unchecked, so T must match the real view class. For example,
     * getView<TextView>(id) on an ImageView fails with ClassCastException where the result is used
     * as a TextView.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        val redirect = PatchProxy.proxy(arrayOf<Any>(viewId), this, changeQuickRedirect, false, 9313)
        return if (redirect.isSupported) {
            redirect.result as T
        } else view.findViewById<View>(viewId) as T
    }

    fun visible(viewId: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(viewId), this, changeQuickRedirect, false, 9312).isSupported) {
            return
        }
        getView<View>(viewId).visibility = View.VISIBLE
    }

    /**
     * Unlike gone, this keeps the view's space in the layout.
     */
    fun invisible(viewId: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(viewId), this, changeQuickRedirect, false, 9320).isSupported) {
            return
        }
        getView<View>(viewId).visibility = View.INVISIBLE
    }

    fun gone(viewId: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(viewId), this, changeQuickRedirect, false, 9318).isSupported) {
            return
        }
        getView<View>(viewId).visibility = View.GONE
    }

    /**
     * Sets the same listener instance on every view found by id. An empty id list changes nothing.
     */
    fun listeners(listener: View.OnClickListener, vararg viewIds: Int) {
        if (PatchProxy.proxy(arrayOf(listener, viewIds), this, changeQuickRedirect, false, 9311).isSupported) {
            return
        }
        for (viewId in viewIds) {
            getView<View>(viewId).setOnClickListener(listener)
        }
    }

    fun listeners(listener: View.OnClickListener, vararg listenersViews: View) {
        if (PatchProxy.proxy(arrayOf(listener, listenersViews), this, changeQuickRedirect, false, 9321).isSupported) {
            return
        }
        for (view in listenersViews) {
            view.setOnClickListener(listener)
        }
    }

    /**
     * Wraps the lambda in a new FunctionClickListener for each view, so the views share the lambda
     * but not the listener object.
     */
    fun listeners(listener: (view: View) -> Unit, vararg viewIds: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(listener, viewIds), this, changeQuickRedirect, false, 9315).isSupported) {
            return
        }
        for (viewId in viewIds) {
            getView<View>(viewId).setOnClickListener(FunctionClickListener(listener))
        }
    }

    fun listeners(listener: (view: View) -> Unit, vararg listenersViews: View) {
        if (PatchProxy.proxy(arrayOf<Any>(listener, listenersViews), this, changeQuickRedirect, false, 9314).isSupported) {
            return
        }
        for (view in listenersViews) {
            view.setOnClickListener(FunctionViewClickListener(listener))
        }
    }

    fun text(viewId: Int, text: String) {
        if (PatchProxy.proxy(arrayOf<Any>(viewId, text), this, changeQuickRedirect, false, 9317).isSupported) {
            return
        }
        getView<TextView>(viewId).text = text
    }

    /**
     * With resId -1 the ImageView is never looked up or changed, so any earlier image stays.
     */
    fun setImageResource(viewId: Int, resId: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(viewId, resId), this, changeQuickRedirect, false, 9316).isSupported) {
            return
        }
        // -1 means no image is configured
        if (resId == -1) {
            return
        }
        getView<ImageView>(viewId).setImageResource(resId)
    }

    /**
     * Maps the status type to a placeholder image. For example, ERROR leads to
     * getErrorImageResource(), while LOADING and CUSTOM fall to -1 and leave the image untouched.
     */
    fun bindStatusImageResource(viewId: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(viewId), this, changeQuickRedirect, false, 9319).isSupported) {
            return
        }
        val imageRes = when(loadStatusType) {
            LoadStatusType.EMPTY -> {
                resourcePlaceHolder.getEmptyImageResource()
            }
            LoadStatusType.ERROR -> {
                resourcePlaceHolder.getErrorImageResource()
            }
            LoadStatusType.NET_ERROR -> {
                resourcePlaceHolder.getNetErrorImageResource()
            }
            else -> -1
        }
        // Going through setImageResource applies its -1 check, so DefaultResourcePlaceHolder's -1
        // sets no image.
        setImageResource(viewId, imageRes)
    }

}

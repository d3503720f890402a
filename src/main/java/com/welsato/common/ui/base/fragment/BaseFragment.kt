/*
 * Base fragment that inflates the subclass's layout into rootView, then runs initData, initViews
 * and fetchData in that order once the view exists. It also offers toast helpers that ignore empty
 * messages. Each override first gives the call to PatchProxy through the shared
 * changeQuickRedirect and returns early when the proxy reports it supported.
 */
package com.welsato.common.ui.base.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.ui.utils.ToastUtils2

abstract class BaseFragment : Fragment() {
    /**
     * This is set only in onCreateView. Reading it earlier, or after PatchProxy supplied the view
     * instead, throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    abstract fun getLayoutId(): Int
    abstract fun initViews(view: View)
    open fun initData() {
        // override this if necessary
    }

    open fun fetchData() {
        // override this if necessary
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 2768)
        if (result.isSupported) {
            return result.result as View
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 2766).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // The order matches BaseActivity: data setup first, then views, and fetchData last.
        initData()
        initViews(view)
        fetchData()
    }

    fun showToast(msg: String?, duration: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg, Integer.valueOf(duration)), this, changeQuickRedirect, false, 2764).isSupported) {
            return
        }
        if (TextUtils.isEmpty(msg)) {
            return
        }
        // context is passed on as-is and can be null when the fragment is not attached.
        ToastUtils2.show(context, msg, duration)
    }

    open fun showToast(msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 2763).isSupported) {
            return
        }
        // The short variant passes duration 0 and showLongToast passes 1, so both go through the
        // empty-message check.
        showToast(msg, 0)
    }

    fun showLongToast(msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 2769).isSupported) {
            return
        }
        showToast(msg, 1)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2767).isSupported) {
            return
        }
        super.onDestroyView()
    }
}

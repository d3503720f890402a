/*
 * Supplies the load-more footer views for a list adapter built on BaseLoadMoreView. getRootView
 * inflates the footer layout. The four state getters then look up the loading, complete, end and
 * fail children by id in the holder built on that root. Each getter asserts its view with !!, so
 * the layout must contain all four ids or a NullPointerException is thrown. Every method first
 * consults PatchProxy.
 */
package com.welsato.parent.module.basebiz.loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R

class LoadMoreView : BaseLoadMoreView() {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun getRootView(parent: ViewGroup): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parent), this, patchRedirect, false, 11261)
        if (result.isSupported) {
            return result.result as View
        }
        // attachToRoot is false, so the adapter attaches the footer to the parent itself.
        return LayoutInflater.from(parent.context)
                .inflate(R.layout.basebiz_layout_load_more, parent, false)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(holder), this, patchRedirect, false, 11262)
        if (result.isSupported) {
            return result.result as View
        }
        // The holder wraps the view returned by getRootView, so this id must exist in
        // basebiz_layout_load_more.
        return holder.getViewOrNull<View>(R.id.load_more_loading_view)!!
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(holder), this, patchRedirect, false, 11260)
        if (result.isSupported) {
            return result.result as View
        }
        return holder.getViewOrNull<View>(R.id.load_more_load_complete_view)!!
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(holder), this, patchRedirect, false, 11263)
        if (result.isSupported) {
            return result.result as View
        }
        return holder.getViewOrNull<View>(R.id.load_more_load_end_view)!!
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(holder), this, patchRedirect, false, 11264)
        if (result.isSupported) {
            return result.result as View
        }
        // The fail view needs the same id guarantee as the other states.
        return holder.getViewOrNull<View>(R.id.load_more_load_fail_view)!!
    }
}

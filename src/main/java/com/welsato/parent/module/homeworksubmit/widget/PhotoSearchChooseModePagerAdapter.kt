/*
 * Pager adapter that inflates one mode page per item, showing the item's text and icon, with every
 * page sharing a single click listener. setData supplies both the list and the listener; until it
 * is called the list is empty, so getCount is 0 and no page is built. instantiateItem returns the
 * inflated view as the page key, which isViewFromObject compares by equality and destroyItem
 * removes from the container. Each override first calls PatchProxy.proxy with changeQuickRedirect
 * and returns its result when isSupported.
 */
package com.welsato.parent.module.homeworksubmit.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R

class PhotoSearchChooseModePagerAdapter : PagerAdapter() {
    private var items: List<PhotoSearchChooseModeView.ModeItem> = emptyList()
    private var itemClickListener: View.OnClickListener? = null

    fun setData(items: List<PhotoSearchChooseModeView.ModeItem>,
                itemClickListener: View.OnClickListener) {
        this.items = items
        this.itemClickListener = itemClickListener
    }

    fun items(): List<PhotoSearchChooseModeView.ModeItem> {
        return items
    }

    override fun getCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21603)
        if (result.isSupported) return result.result as Int
        return items.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view, obj), this, changeQuickRedirect, false, 21605)
        if (result.isSupported) return result.result as Boolean
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (PatchProxy.proxy(arrayOf<Any?>(container, position, obj), this, changeQuickRedirect, false, 21601).isSupported) return
        val view = obj as? View
        if (view != null) {
            container.removeView(view)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(container, position), this, changeQuickRedirect, false, 21604)
        if (result.isSupported) return result.result
        val view = LayoutInflater.from(container.context)
                .inflate(R.layout.homeworksubmit_view_photo_search_mode_item, null)
        with(items[position]) {
            view.findViewById<TextView>(R.id.tv_mode).text = text
            view.findViewById<ImageView>(R.id.iv_icon).setImageResource(iconRes)
        }
        // The position tag lets the shared listener tell from the clicked view which item was
        // chosen.
        view.tag = position
        view.setOnClickListener(itemClickListener)
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Supplies the pages of a ViewPager from a list of mode items. Each page is inflated from one
 * layout, shows its item's text and icon, and is itself the key object returned to the pager, so
 * isViewFromObject compares by equality and destroyItem removes that same view. Every override
 * first calls PatchProxy.proxy with changeQuickRedirect; when the call reports isSupported, its
 * result is used and the method's own body does not run. Clicks on every page go to the one shared
 * listener, which can tell pages apart by their tag.
 */
package com.welsato.parent.module.homeworksubmit.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R

class PhotoSearchPagerAdapter(private val data: List<PhotoSearchChooseModeView.ModeItem>,
    private val onItemClick: View.OnClickListener) : PagerAdapter() {
    companion object {
        /**
         * It lives in the companion, so all adapters share it, and it is passed to every
         * PatchProxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Exposes the same list given to the constructor, so a page's tag can be used to look up its
     * item.
     */
    val items: List<PhotoSearchChooseModeView.ModeItem>
        get() = data


    override fun getCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 22071)
        if (result.isSupported) {
            return result.result as Int
        } else {
            return data.size
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(view, obj), this, changeQuickRedirect, false, 22073)
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            return view == obj
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (PatchProxy.proxy(arrayOf<Any?>(container, position, obj), this, changeQuickRedirect, false, 22069).isSupported) {
            return
        } else {
            (obj as? View)?.let { container.removeView(it) }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val result = PatchProxy.proxy(arrayOf<Any?>(container, position), this, changeQuickRedirect, false, 22072)
        if (result.isSupported) {
            return result.result
        } else {
            // Inflating with a null parent means the layout root's own params are not applied, so
            // addView below sets MATCH_PARENT for both width and height.
            val item = LayoutInflater.from(container.context).inflate(R.layout.homeworksubmit_view_photo_search_mode_item, null)
            val data = data[position]

            item.findViewById<TextView>(R.id.tv_mode).text = data.text
            item.findViewById<ImageView>(R.id.iv_icon).setImageResource(data.iconRes)
            // The position is stored as the tag so the shared onItemClick listener can tell which
            // page was tapped; for example, tag 1 means the second item.
            item.tag = position
            item.setOnClickListener(onItemClick)
            container.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return item
        }
    }

}

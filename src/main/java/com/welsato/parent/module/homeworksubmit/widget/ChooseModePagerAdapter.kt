/*
 * Pager adapter that turns a list of search-mode items into full-size BadgeTextView pages, one per
 * item, styled with the text size, badge colour and badge radius given at construction.
 * instantiateItem builds and attaches a page and returns the view itself as the page key.
 * isViewFromObject matches pages to keys by equality, and destroyItem detaches them again. Every
 * override, and the items setter, first calls PatchProxy.proxy with the shared
 * changeQuickRedirect. When the result isSupported, it returns that result instead of running its
 * own body.
 */
package com.welsato.parent.module.homeworksubmit.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.ui.widget.BadgeTextView

class ChooseModePagerAdapter(
        data: List<ChooseSearchModeView.SearchModeItem>,
        private val textSize: Float,
        private val badgeColor: Int,
        private val badgeRadius: Float) : PagerAdapter() {

    /**
     * Replacing the list changes only what later getCount and instantiateItem calls read; pages
     * already attached keep their old text and badge.
     */
    var items: List<ChooseSearchModeView.SearchModeItem> = data
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21560).isSupported) return
            field = value
        }

    override fun getCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21561)
        if (result.isSupported) return result.result as Int
        return items.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view, obj), this, changeQuickRedirect, false, 21563)
        if (result.isSupported) return result.result as Boolean
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (PatchProxy.proxy(arrayOf<Any?>(container, position, obj), this, changeQuickRedirect, false, 21559).isSupported) return
        val view = obj as? View
        if (view != null) {
            container.removeView(view)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(container, position), this, changeQuickRedirect, false, 21562)
        if (result.isSupported) return result.result
        val textView = BadgeTextView(container.context)
        textView.text = items[position].text
        textView.textSize = textSize
        textView.gravity = Gravity.CENTER
        // The badge shows only for unread items: isRead false gives showBadge true.
        textView.showBadge = !items[position].isRead
        textView.setBadgeRadius(badgeRadius)
        textView.setBadgeColor(badgeColor)
        textView.tag = position
        container.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return textView
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

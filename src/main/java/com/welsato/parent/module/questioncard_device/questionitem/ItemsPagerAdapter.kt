/*
 * Supplies a pager with fragments from a fixed list and, as an ItemProvider.ViewProvider, builds a
 * CheckedTextView tab for each page. currentPosition is the shared state: setCurrentPosition moves
 * it within the list bounds, and getView compares each position against it to choose the tab text
 * and the bold styling. The tab text needs no setup call, because the selected label is built
 * inline and the other tabs use getTitle. Each method except getViewType first offers its
 * arguments to PatchProxy.proxy and returns that result whenever it reports isSupported.
 */
package com.welsato.parent.module.questioncard_device.questionitem

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.commonui.uibase.adapter.ItemProvider
import com.welsato.parent.module.commonui.uibase.util.UIUtils

/**
 * Only the page in view is resumed; the other fragments are held at most at started.
 */
class ItemsPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), ItemProvider.ViewProvider {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Selected tab index, starting at 0 and kept by setCurrentPosition between 0 and getCount() -
     * 1.
     */
    private var currentPosition: Int = 0

    override fun getItem(position: Int): Fragment {
        val result = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 27596)
        if (result.isSupported) {
            return result.result as Fragment
        }
        // Direct indexing, so an out-of-range position throws IndexOutOfBoundsException.
        return this.fragments[position]
    }

    override fun getCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27597)
        if (result.isSupported) {
            return result.result as Int
        }
        return this.fragments.size
    }

    override fun getTitle(position: Int): CharSequence {
        val result = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 27600)
        if (result.isSupported) {
            return result.result as CharSequence
        }
        // 1-based number used as the unselected tab text; position 2 gives "3".
        return (position + 1).toString()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val proxy =
            PatchProxy.proxy(
                arrayOf(position, convertView, parent),
                this,
                changeQuickRedirect,
                false,
                27599
            )
        if (proxy.isSupported) {
            return proxy.result as View
        }
        val isSelected = position == currentPosition
        // The view is recycled only when it is already a CheckedTextView, so the text, size,
        // gravity and bold flag are all reassigned below on every call.
        val checkedTextView = if (convertView is CheckedTextView) {
            convertView
        } else {
            CheckedTextView(parent?.context ?: NCAppContext.getAppContext())
        }
        // The selected tab gets a string built around the same 1-based number, and every other tab
        // shows getTitle alone.
        checkedTextView.text = if (isSelected) "\u7b2c${(position + 1)}题" else getTitle(position)
        // The minimum size of 28dp by 32dp comes from the application context's density, not the
        // parent's.
        checkedTextView.minHeight = UIUtils.dp2px(NCAppContext.getAppContext(), 28f)
        checkedTextView.minWidth = UIUtils.dp2px(NCAppContext.getAppContext(), 32f)
        checkedTextView.gravity = Gravity.CENTER
        checkedTextView.includeFontPadding = false
        // Fake bold is applied to the selected tab only.
        checkedTextView.paint?.isFakeBoldText = isSelected
        return checkedTextView;
    }

    override fun getViewType(position: Int): Int {
        // One view type for all tabs, with no PatchProxy check.
        return 0
    }

    fun setCurrentPosition(position: Int): Boolean {
        val proxy =
            PatchProxy.proxy(
                arrayOf(position),
                this,
                changeQuickRedirect,
                false,
                27598
            )
        if (proxy.isSupported) {
            return (proxy.result as Boolean)
        }
        val count = getCount()
        // Returns false for the position already selected, for negative values and for values at
        // or past the count; with 3 fragments and currentPosition 1, the value 1 or 3 is rejected
        // and 0 is accepted.
        if (position == this.currentPosition || position < 0 || count <= position) {
            return false
        }
        this.currentPosition = position
        return true
    }
}

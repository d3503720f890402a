/*
 * Supplies a pager with fragments from a fixed list and, as an ItemProvider.ViewProvider, builds a
 * CheckedTextView tab for each page. currentPosition is the only shared state: setCurrentPosition
 * moves it within the list bounds, and getView compares each position against it to choose the
 * bold styling and the selected flag passed to the title generator. Tab text comes from a
 * caller-supplied function, so setTabTitleGenerator must run before the first getView. Each
 * overridden method except getViewType first passes its arguments to PatchProxy.proxy, and when
 * that result reports isSupported it returns that result instead of running its own body.
 */
package com.welsato.parent.module.questioncard.base.questionitem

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
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the page in view resumed, while the
 * neighbouring fragments stay at most started.
 */
class ItemsPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), ItemProvider.ViewProvider {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Index of the selected tab; it starts at 0 and changes only through setCurrentPosition, which
     * keeps it between 0 and getCount() - 1.
     */
    private var currentPosition: Int = 0
    /**
     * The function receives the position and whether that tab is selected; because it is lateinit,
     * getView throws UninitializedPropertyAccessException if setTabTitleGenerator was never
     * called.
     */
    private lateinit var tabTitleGenerator: (Int, Boolean) -> String

    fun setTabTitleGenerator(generator: (Int, Boolean) -> String) {
        if (PatchProxy.proxy(arrayOf(generator), this, changeQuickRedirect, false, 27405).isSupported) {
            return
        }
        this.tabTitleGenerator = generator
    }

    override fun getItem(position: Int): Fragment {
        val result = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 27402)
        if (result.isSupported) {
            return result.result as Fragment
        }
        // The list is indexed directly, so a position outside it throws IndexOutOfBoundsException.
        return fragments[position]
    }

    override fun getCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27403)
        if (result.isSupported) {
            return result.result as Int
        }
        return fragments.size
    }

    override fun getTitle(position: Int): CharSequence {
        val result = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 27407)
        if (result.isSupported) {
            return result.result as CharSequence
        }
        // Gives a 1-based label, so position 0 returns "1"; getView in this class does not use it.
        return (position + 1).toString()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val proxy =
            PatchProxy.proxy(
                arrayOf(position, convertView, parent),
                this,
                changeQuickRedirect,
                false,
                27406
            )
        if (proxy.isSupported) {
            return proxy.result as View
        }
        val isSelected = position == currentPosition
        // A recycled CheckedTextView is reused, so every property below is set again on each call
        // instead of relying on its earlier state.
        val checkedTextView = if (convertView is CheckedTextView) {
            convertView
        } else {
            CheckedTextView(parent?.context ?: NCAppContext.getAppContext())
        }
        checkedTextView.text = tabTitleGenerator(position, isSelected)
        // The minimum size of 28dp high by 32dp wide is converted with the application context's
        // density.
        checkedTextView.minHeight = UIUtils.dp2px(NCAppContext.getAppContext(), 28f)
        checkedTextView.minWidth = UIUtils.dp2px(NCAppContext.getAppContext(), 32f)
        checkedTextView.gravity = Gravity.CENTER
        checkedTextView.includeFontPadding = false
        // Fake bold is turned on for the selected tab and off for unselected ones.
        checkedTextView.paint?.isFakeBoldText = isSelected
        return checkedTextView;
    }

    override fun getViewType(position: Int): Int {
        // Every tab shares one view type, and this method skips the PatchProxy check.
        return 0
    }

    fun setCurrentPosition(position: Int): Boolean {
        val proxy =
            PatchProxy.proxy(
                arrayOf(position),
                this,
                changeQuickRedirect,
                false,
                27404
            )
        if (proxy.isSupported) {
            return (proxy.result as Boolean)
        }
        val count = getCount()
        // Rejects the current position, negative values and values at or past the count; with 4
        // fragments and currentPosition 0, the values 0 and 4 return false and 2 returns true.
        if (position == this.currentPosition || position < 0 || count <= position) {
            return false
        }
        this.currentPosition = position
        // True only when currentPosition actually changed.
        return true
    }
}

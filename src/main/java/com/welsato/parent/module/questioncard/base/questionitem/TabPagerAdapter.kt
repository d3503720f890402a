/*
 * Pages a fixed list of fragments and also supplies the tab views through
 * ItemProvider.ViewItemProvider. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment of
 * the current page is resumed. Each tab is a CheckedTextView whose text comes from
 * tabTitleGenerator, and the tab at selectedPosition is drawn fake-bold. setSelectedPosition only
 * moves the stored index, so tab views show the change only when getView is called again for them.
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
import com.welsato.parent.module.basebiz.widget.guide.dp2px
import com.welsato.uikit.widget.adapter.ItemProvider

class TabPagerAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT),
        ItemProvider.ViewItemProvider {

    @JvmField
    var tabTitleGenerator: ((position: Int, selected: Boolean) -> String)? = null

    fun setTabTitleGenerator(generator: (position: Int, selected: Boolean) -> String) {
        if (PatchProxy.proxy(arrayOf(generator), this, changeQuickRedirect, false, 24997).isSupported) {
            return
        }

        tabTitleGenerator = generator
    }

    override fun getItem(position: Int): Fragment {
        val result = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 24994)
        if (result.isSupported) {
            return result.result as Fragment
        }

        // Throws IndexOutOfBoundsException for a position outside 0 until fragments.size; getCount
        // bounds the positions the pager asks for.
        return fragments[position]
    }

    override fun getCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24995)
        if (result.isSupported) {
            return result.result as Int
        }

        return fragments.size
    }

    override fun getText(position: Int): CharSequence {
        val result = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 24999)
        if (result.isSupported) {
            return result.result as CharSequence
        }

        // Labels are 1-based, so position 0 gives "1". The tab views built in getView take their
        // text from tabTitleGenerator instead.
        return "${position + 1}"
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val result = PatchProxy.proxy(arrayOf(position, convertView, parent), this, changeQuickRedirect, false, 24998)
        if (result.isSupported) {
            return result.result as View
        }

        // Read at build time only, so a view already on screen keeps its bold state until getView
        // runs again for it.
        val selected = position == selectedPosition
        // A convertView is reused only when it is a CheckedTextView; otherwise a new one is
        // created, falling back to the app context if the parent has none.
        return (convertView as? CheckedTextView ?: CheckedTextView(parent.context
                ?: NCAppContext.getAppContext())).apply {
            val generator = tabTitleGenerator
                    ?: throw UninitializedPropertyAccessException("lateinit property tabTitleGenerator has not been initialized")
            text = generator(position, selected)
            // Minimum size values are given in dp and passed through dp2px before they are set.
            minHeight = dp2px(28f)
            minWidth = dp2px(32f)
            gravity = Gravity.CENTER
            includeFontPadding = false

            paint?.also {
                // The selected tab is drawn fake-bold and unselected tabs are not.
                it.isFakeBoldText = selected
            }
        }
    }

    /**
     * Starts at 0, so the first tab counts as selected before any setSelectedPosition call.
     */
    private var selectedPosition = 0

    /**
     * Returns true only when position differs from the current selection and lies in 0 until
     * count. With three fragments and selection 0, passing 2 selects it and returns true, while
     * passing 0 or 3 returns false and leaves the selection unchanged.
     */
    fun setSelectedPosition(position: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 24996)
        if (result.isSupported) {
            return result.result as Boolean
        }

        val itemCount = count
        if (position != selectedPosition && position >= 0 && itemCount > position) {
            selectedPosition = position
            return true
        }

        return false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

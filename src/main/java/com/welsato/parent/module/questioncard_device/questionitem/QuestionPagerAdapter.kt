/*
 * Pager adapter over a fixed fragment list that also supplies tab views: each tab shows its
 * 1-based number, and the selected tab shows a longer, bold label. selectPage moves the selection
 * that getView reads.
 */
package com.welsato.parent.module.questioncard_device.questionitem

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.widget.guide.dp2px
import com.welsato.uikit.widget.adapter.ItemProvider.ViewItemProvider

class QuestionPagerAdapter(
    fm: FragmentManager, private val fragments: List<Fragment>
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), ViewItemProvider {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getText(position: Int): CharSequence {
        return (position + 1).toString()
    }

    private var selectedPosition: Int = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val selected = position == selectedPosition
        val checkView =
            if (convertView is CheckedTextView) convertView else CheckedTextView(parent.context ?: NCAppContext.getAppContext())
        // Example: with selectedPosition 2, position 2 reads "第3题" while positions 0 and 1 read
        // "1" and "2".
        checkView.text = if (selected) "第${position + 1}题" else {
            getText(position)
        }
        checkView.minHeight = dp2px(28f)
        checkView.minWidth = dp2px(32f)
        checkView.gravity = Gravity.CENTER
        checkView.includeFontPadding = false
        checkView.paint?.isFakeBoldText = selected
        return checkView
    }

    fun selectPage(pos: Int): Boolean {
        val count = getCount()
        // Returns false without any change for the current position or for one outside 0 until
        // count, for example pos 5 with 5 fragments.
        if (pos == selectedPosition || pos < 0 || count <= pos) {
            return false
        }
        selectedPosition = pos
        return true
    }
}

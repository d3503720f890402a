package com.bytedance.uikit.choosemode

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The pages of ChooseSearchModeView: one BadgeTextView per mode, titled with the item's title and
 * tagged with its index, which CommonModeViewPager reads on a tap.
 */
class ChooseModePagerAdapter : PagerAdapter() {
    var items: List<ChooseSearchModeView.ModeItem> = emptyList()

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val view = BadgeTextView(container.context)
        view.text = item.title
        view.isEnabled = item.enabled
        view.tag = position
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}

/*
 * Builds one BadgeTextView page per search-mode item, filling it with the item's text and showing
 * a badge while the item is unread. Text size and badge style come from the constructor. Each page
 * is added to the container and returned as its own key object, which is why isViewFromObject
 * compares it to the view and destroyItem removes it directly.
 */
package com.welsato.parent.module.homeworksubmit.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.welsato.parent.module.basebiz.widget.BadgeTextView

class SearchModePagerAdapter(
    data: List<ChooseSearchModeView.SearchModeItem>,
    private val textSize: Float,
    private val badgeColor: Int,
    private val badgeRadius: Float
) : PagerAdapter() {

    /**
     * Replacing items changes getCount, but a ViewPager only rebuilds its pages after
     * notifyDataSetChanged.
     */
    var items = data

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (obj as? View)?.let { container.removeView(it) }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = BadgeTextView(container.context)
        view.text = items[position].text
        view.textSize = textSize
        view.gravity = Gravity.CENTER
        view.showBadge = !items[position].isRead
        view.setBadgeRadius(badgeRadius)
        view.setBadgeColor(badgeColor)
        // The tag stores the page index on the view.
        view.tag = position
        // Both -1 values equal MATCH_PARENT, so the page fills the container in width and height.
        container.addView(view, -1, -1)
        return view
    }


}

/*
 * Checks that a second addTabs call leaves only the second list's tabs and that selecting by index
 * then refers to that list.
 */
package com.welsato.parent.module.basebiz.widget

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomTabLayoutTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun addingTabsAgainReplacesTheTitlesAndSelectsAmongTheNewOnes() {
        val tabLayout = CustomTabLayout(activity)
        tabLayout.addTabs(listOf("All", "Custom"))
        tabLayout.addTabs(listOf("Mine", "Shared", "Saved"))
        tabLayout.selectTab(1)
        // Titles are read from each tab's custom view; getting exactly three titles also shows
        // that the first call's two tabs were removed.
        val titles = (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString() }
        assertEquals(listOf("Mine", "Shared", "Saved"), titles)
        assertEquals(1, tabLayout.selectedTabPosition)
    }
}

/*
 * Checks that choosing a mode by its enum value sends the matching item to the mode listener. The
 * test wires the pager and adapter by hand, loads two items, switches to ITEM_SEARCH and expects
 * the second item to be reported.
 */
package com.bytedance.uikit.choosemode

import com.cyrerio.photosearchbiz.core.model.ChooseMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChooseSearchModeViewTest {
    @Test
    fun settingTheModeReportsItsItem() {
        val app = RuntimeEnvironment.getApplication()
        val view = ChooseSearchModeView(app)
        view.pager = CommonModeViewPager(app)
        view.adapter = ChooseModePagerAdapter()
        // The pager gets the same adapter instance the view holds, so both use one source of
        // pages.
        view.pager.adapter = view.adapter
        val items = listOf(ChooseSearchModeView.ModeItem(ChooseMode.PAGE_SEARCH, "page", true),
            ChooseSearchModeView.ModeItem(ChooseMode.ITEM_SEARCH, "item", true))
        val selected = mutableListOf<ChooseSearchModeView.ModeItem>()
        view.modeSelectListener = object : ChooseSearchModeView.ModeSelectListener {
            override fun onModeSelected(position: Int, item: ChooseSearchModeView.ModeItem) {
                selected += item
            }
        }
        view.setData(items)
        view.setSearchMode(ChooseMode.ITEM_SEARCH)
        // Checking last() allows any earlier reports and requires only that the final one is
        // items[1].
        assertEquals(items[1], selected.last())
    }
}

/*
 * Builds a CardContainerFragment from a stub presenter and a search page of three items, shows it
 * in a FragmentActivity, and reads the item pager and the tab strip from its view. The presenter
 * gives empty frame views and an empty JSON template, offers no card actions, and reports the card
 * as visible.
 */
package com.welsato.parent.module.questioncard_device.cardcontainer

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.parent.module.questioncard_device.questionitem.QuestionItemController
import com.welsato.uikit.widget.layout.PageScrollTab
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardContainerFragmentTest {

    /** A card page's presenter: plain item views and no layer, as a caller hands one in. */
    private class Presenter : QuestionCardContainerPresenter() {
        override fun createQuestionItem(): QuestionItemController = object : QuestionItemController() {
            override fun createView(context: Context): View = FrameLayout(context)
            override fun buildTemplateData(): JSONObject = JSONObject()
        }

        override fun createCardActions(): CardActions? = null
        override fun isCardVisible(): Boolean = true
        override fun createLayerView(context: Context): View = FrameLayout(context)
    }

    /**
     * One item with one sub item holding one solve item whose correct id is ten times the item id,
     * e.g. item(2) gives 20.
     */
    private fun item(id: Long) = Pb_SEARCH_SDK.ImageSearchItemV2().apply {
        searchItemId = id
        subItems = listOf(Pb_SEARCH_SDK.SubSearchItem().apply {
            solveItems = listOf(Pb_SEARCH_SDK.SolveItem().apply { searchCorrectId = id * 10 })
        })
    }

    /** Shown for a page of three items, the sheet holds one card page and one tab per item, the first selected. */
    @Test
    fun showCardListsOneTabPerItem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Pb_SEARCH_SDK.ImageSearchPage().apply { itemV2S = listOf(item(1), item(2), item(3)) }
        // An empty bundle and map are passed along with the presenter and the page.
        val fragment = CardContainerFragment.newInstance(Presenter(), page, Bundle(), HashMap())

        fragment.showCard(activity.supportFragmentManager, null)
        // Idling runs the pending fragment transaction so the fragment's view exists.
        shadowOf(Looper.getMainLooper()).idle()

        val root = fragment.requireView()
        assertEquals(3, root.findViewById<ViewPager>(R.id.vp_items).adapter!!.count)
        // The tab strip's first child holds one text view per tab.
        val tabs = (root.findViewById<PageScrollTab>(R.id.scrollTab).getChildAt(0) as ViewGroup)
        // The first tab's text holds more than its number, while the others show the bare number.
        assertEquals(listOf("第1题", "2", "3"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
    }
}

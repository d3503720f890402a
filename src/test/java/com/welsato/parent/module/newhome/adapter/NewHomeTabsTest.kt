/*
 * Drives the new home's tab pieces on a bare FragmentActivity: HFragmentStateAdapter inside a
 * ViewPager2, the tab selection event that reaches HEventPool listeners, TabViewModel's posted
 * writing event, and AdsBanner's page list. layOut runs two measure-and-layout passes with a
 * main-looper idle after each, so pages the adapter creates are attached before the fragment
 * manager is read. Each test adds its HEventPool listener, which records the names of the events
 * it receives.
 */
package com.welsato.parent.module.newhome.adapter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.home.banner.AdsBanner
import com.welsato.parent.module.home.banner.BannerItemLoader
import com.welsato.parent.module.newhome.contentFragment.coach.widget.CoachFlutterFragment
import com.welsato.parent.module.newhome.contentFragment.community.CommunityPageFragment
import com.welsato.parent.module.newhome.contentFragment.main.widget.DeviceHomeFragment
import com.welsato.parent.module.newhome.contentFragment.main.widget.HomeFlutterFragment
import com.welsato.parent.module.newhome.contentFragment.mine.widget.MineFlutterFragment
import com.welsato.parent.module.newhome.contentFragment.stroe.StorePageFragment
import com.welsato.parent.module.newhome.viewmodel.TabViewModel
import com.welsato.parents.module.nativetabs.NativeTabsManager
import com.welsato.parents.module.nativetabs.service.tab.event.SwitchSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The new home's tabs: the pager pages each legal tab through the factory (the device home holding
 * the Flutter home tab, the web store tab hearing its selection) and refuses any other tag; the tab
 * view model tells of writing once the window is ready; the ads banner wraps its pages.
 */
@RunWith(RobolectricTestRunner::class)
class NewHomeTabsTest {
    @Test
    fun thePagerShowsTheTabsAndTheStoreHearsItsSelection() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = ViewPager2(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        val adapter = HFragmentStateAdapter(activity, activity.supportFragmentManager)
        pager.adapter = adapter
        // With these five tags in this order, store is at position 2, the value findTabPosition
        // returns below. A tag not in the list gives null rather than a negative index.
        adapter.updateFragments(listOf("home", "parents_community", "store", "mine", "coach"))
        layOut(pager)

        // The home tag yields a DeviceHomeFragment. Its pending child transactions are run so the
        // HomeFlutterFragment it adds is listed.
        val home = fragments(activity).filterIsInstance<DeviceHomeFragment>().single()
        home.childFragmentManager.executePendingTransactions()
        assertTrue(home.childFragmentManager.fragments.any { it is HomeFlutterFragment })
        assertEquals(2, adapter.findTabPosition("store"))
        assertEquals(null, adapter.findTabPosition("lamp"))

        val opened = mutableSetOf<Class<*>>()
        // Visits positions 1, 3, 4 and then 2, laying out after each. Classes are gathered at
        // every step because the pager may drop pages it has moved away from.
        for (position in listOf(1, 3, 4, 2)) {
            pager.setCurrentItem(position, false)
            layOut(pager)
            opened += fragments(activity).map { it.javaClass }
        }
        assertTrue(opened.toString(), opened.containsAll(listOf(CommunityPageFragment::class.java, MineFlutterFragment::class.java,
            CoachFlutterFragment::class.java, StorePageFragment::class.java)))
        val heard = mutableListOf<String>()
        // The listener returns the result of add, which is true for each event it hears.
        HEventPool.addListener("select_store_tab", object : HEventListener() {
            override fun callback(event: HEvent): Boolean = heard.add(event.name)
        })
        // A SELECT switch on the store tab must reach HEventPool as select_store_tab once the main
        // looper has run.
        NativeTabsManager.getInstance().dispatchTabEvent("store", SwitchSource.SELECT)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("select_store_tab"), heard)

        // tabs is edited directly to hold a tag that updateFragments was never given.
        // createFragment refuses it with IllegalArgumentException.
        val unknown = HFragmentStateAdapter(activity, activity.supportFragmentManager).apply { tabs += "shop" }
        assertTrue(runCatching { unknown.createFragment(0) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun theTabViewModelTellsOfWritingOnceTheWindowIsReady() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        HEventPool.addListener("shouldShowWriting", object : HEventListener() {
            override fun callback(event: HEvent): Boolean = heard.add(event.name)
        })

        // Nothing is heard before the looper runs, so the event is posted rather than sent at
        // once.
        TabViewModel().postWhenDecorReady(activity)
        assertEquals(emptyList<String>(), heard)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("shouldShowWriting"), heard)
    }

    @Test
    fun theAdsBannerWrapsItsPages() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val banner = AdsBanner(activity)
        banner.setBannerData(arrayListOf("a", "b", "c"), object : BannerItemLoader {
            override fun createItemView(data: String, index: Int): View = View(activity).apply { tag = data }
            override fun loadImage(container: ViewGroup, data: String) {}
            override fun selectIndicator(index: Int) {}
        })

        // The item list is padded with the last item in front and the first item behind, c a b c a
        // for three items, so the pager can wrap. Indicators stay one per real item, and
        // currentIndex 1 points at the first real item.
        assertEquals(listOf("c", "a", "b", "c", "a"), banner.itemViews.map { it.tag })
        assertEquals(3, banner.indicatorViews.size)
        assertEquals(1, banner.currentIndex)
    }

    @Test
    fun theAdsBannerOpensOnItsFirstItem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val banner = AdsBanner(activity)
        // The banner is set as content and laid out so its ViewPager has a size and a settled
        // current item.
        activity.setContentView(banner)
        banner.setBannerData(arrayListOf("a", "b", "c"), object : BannerItemLoader {
            override fun createItemView(data: String, index: Int): View = View(activity).apply { tag = data }
            override fun loadImage(container: ViewGroup, data: String) {}
            override fun selectIndicator(index: Int) {}
        })
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        banner.layout(0, 0, 1080, 400)
        shadowOf(Looper.getMainLooper()).idle()

        val pager = banner.findViewById<ViewPager>(R.id.a47)
        // The pager's current item indexes into itemViews. Its tag being a shows that position 1
        // holds the first real item.
        assertEquals("a", banner.itemViews[pager.currentItem].tag)
        assertEquals(1, banner.currentIndex)
    }

    /**
     * Measures and lays out at 1080 by 1920 twice. The main looper is idled after each pass so
     * fragment transactions posted during layout run before the next pass and before the test
     * reads the fragment manager.
     */
    private fun layOut(pager: ViewPager2) {
        repeat(2) {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Returns only the activity's top-level fragments. Fragments nested in a page, such as the
     * Flutter home, are reached through that page's childFragmentManager.
     */
    private fun fragments(activity: FragmentActivity): List<Fragment> = activity.supportFragmentManager.fragments
}

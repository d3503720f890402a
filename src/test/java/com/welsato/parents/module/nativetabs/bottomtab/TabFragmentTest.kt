/*
 * Checks that the tab list saved in shared preferences decides which tabs the native bottom bar
 * shows, and in what order. The test saves three tabs out of order, one of them hidden. It adds
 * TabFragment to a bare activity and reads the tab names through names(). Selection is checked by
 * which name is bold and by what the view model's listener hears after a click.
 */
package com.welsato.parents.module.nativetabs.bottomtab

import android.graphics.Typeface
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.store.sp.FlutterSharedPrefs
import com.welsato.parents.module.nativetabs.NativeTabsManager
import com.welsato.parents.module.nativetabs.bottomtab.view.TabView
import com.welsato.parents.module.nativetabs.service.api.listener.SwitchSource
import com.welsato.parents.module.nativetabs.service.api.listener.TabSelectListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The bottom tab bar shows the visible tabs that the last start-up answer listed, in their order,
 * the home tab selected; a click on another tab selects it, and the view model's listener hears the
 * switch to the new one.
 */
@RunWith(RobolectricTestRunner::class)
class TabFragmentTest {

    /**
     * Measures and lays out the bar at 1080 by 168 pixels so its children are settled before they
     * are read. Each child is one tab, and its name view is found by id.
     */
    private fun names(bar: TabView): List<TextView> {
        bar.measure(0, 0)
        bar.layout(0, 0, 1080, 168)
        return (0 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(R.id.tv_tab_name) }
    }

    @Test
    fun theBarShowsTheListedTabsAndAClickSelectsOne() {
        // The entries come in index order 2, 1, 0. The expected bar is sorted by index and leaves
        // out Course, whose isVisible is false, so it reads Study, then Me.
        FlutterSharedPrefs.instance.homeTabArrayString =
            """[{"isVisible":true,"bottomTabType":3,"index":2,"bottomTabText":"Me"},
                {"isVisible":false,"bottomTabType":2,"index":1,"bottomTabText":"Course"},
                {"isVisible":true,"bottomTabType":1,"index":0,"bottomTabText":"Study"}]"""
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TabFragment()
        // commitNow attaches the fragment synchronously, so tabView and tabViewModel are ready on
        // the next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The same instance as the manager's model, so the listener set below is set on the
        // manager's model too.
        assertSame(fragment.tabViewModel, NativeTabsManager.getInstance().tabViewModel)

        val bar = fragment.tabView!!
        var shown = names(bar)
        assertEquals(listOf("Study", "Me"), shown.map { it.text.toString() })
        // Bold marks the selected tab, and Study, at index 0, starts selected.
        assertSame(Typeface.DEFAULT_BOLD, shown[0].typeface)

        val heard = mutableListOf<String>()
        fragment.tabViewModel.setListener(object : TabSelectListener {
            override fun onTabSwitch(tabTag: String, source: SwitchSource) {
                heard += "$tabTag/$source"
            }
        })
        // Child 1 is Me. The click goes to the row's clickable container, not to the name view.
        bar.getChildAt(1).findViewById<android.view.View>(R.id.ll_tabbar_item).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Me's tag is mine and a tap reports the source click, so one switch yields exactly one
        // entry, mine/click.
        assertEquals("mine", fragment.tabViewModel.getSelectedTag())
        assertEquals(listOf("mine/click"), heard)
        shown = names(bar)
        assertSame(Typeface.DEFAULT_BOLD, shown[1].typeface)
        // The old tab goes back to the default typeface, so of the two tabs only Me is bold.
        assertSame(Typeface.DEFAULT, shown[0].typeface)
    }
}

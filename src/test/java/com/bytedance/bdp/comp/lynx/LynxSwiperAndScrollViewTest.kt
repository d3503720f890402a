package com.bytedance.bdp.comp.lynx

import android.content.Context
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.bytedance.bdp.comp.lynx.scrollview.LynxScrollView
import com.bytedance.bdp.comp.lynx.swiper.LynxSwiper
import com.zenlafen.tasm.a.a_2
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.view.UISimpleView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The swiper and the scroll view as a page's Lynx engine makes them (with their page's context):
 * choosing a page, by index or by a page's name, tells the page "change"; a scroll-top prop scrolls
 * the content and tells the page "scroll" with the offsets in dip.
 */
@RunWith(RobolectricTestRunner::class)
class LynxSwiperAndScrollViewTest {

    private val context = LynxContext(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<String>().also { list ->
        context.h().addListener { list += "${it.name} ${it.detail.toSortedMap()}" }
    }

    @Test
    fun choosingASwiperPageTellsThePage() {
        val swiper = LynxSwiper(context)
        listOf("first", "second", "third").forEachIndexed { i, name ->
            swiper.insertChild(object : UISimpleView<View>(context) {
                override fun createView(context: Context) = View(context)
            }.apply { setName(name) }, i)
        }

        swiper.setCurrentItemId("third")
        swiper.setCurrentItemId("none")
        assertEquals(listOf("change {current=2, source=}"), events)
    }

    @Test
    fun scrollTopScrollsTheContentAndTellsThePage() {
        val scrollView = LynxScrollView(context)
        scrollView.setEvents(mapOf("scroll" to a_2("scroll")))
        scrollView.setScrollY(true)
        val view = scrollView.view
        view.setMeasuredSize(100, 1000)
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 400)

        scrollView.setScrollTop(300)
        scrollView.onPropsUpdated()
        assertEquals(300, view.scrollY)
        assertEquals(listOf("scroll {deltaX=0, deltaY=300, scrollHeight=1000, scrollLeft=0, scrollTop=300, scrollWidth=100}"), events)

        // past the content's end, the scroll waits for a layout that makes room for it
        scrollView.setScrollTop(700)
        scrollView.onPropsUpdated()
        assertEquals(300, view.scrollY)
    }
}

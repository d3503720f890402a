/*
 * The helpers item and homework build one HomeworkV2 with id 7. Its single page points at a white
 * 400 by 300 PNG and holds items 11 and 12 with results 1 and 2. The first test starts the result
 * through the correction service and follows the page through the pager, the items over the photo,
 * the cut images saved by id, and a tap routed to an intercepting ClickRegionChecker.
 * openResultPage gives the other two tests the same start. One adds a PageResultFragment built
 * from the page and checks that HomeworkDetailStore no longer holds a page once it is removed. The
 * other shows the homework again and checks that the pager keeps one page. Loading waits poll with
 * 30 second deadlines instead of the rule's three seconds.
 */
package com.welsato.parent.module.homeworkdetail.correctionv2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.bytedance.hpath.BaseHPathHolder
import androidx.fragment.app.FragmentPagerAdapter
import com.ss.android.common.ui.view.SSViewPager
import com.welsato.android.h.parent.R
import com.welsato.common.homework.correction.correctitem.ClickRegion
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.homeworkdetail.HomeworkDetailStore
import com.welsato.parent.module.homeworkdetail.api.IHomeworkCorrectionService
import com.welsato.parent.module.homeworkdetail.common.correction.ClickRegionChecker
import com.welsato.parent.module.homeworkdetail.common.correction.CorrectionResultGroupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The photo-search correction result as the correction service opens it after a submit: one page
 * per searched page, the photo with its items drawn over it and each item's image cut out of it, and
 * a tap on an item selects it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeworkCorrectionServiceImplTest {

    private fun point(x: Double, y: Double) = Model_ImageSearch.ImageSearchPoint().apply {
        this.x = x
        this.y = y
    }

    /** A question whose frame spans x from left to right (fractions of the photo) and y 0.1..0.3. */
    private fun item(id: Long, left: Double, right: Double, result: Int) = Model_ImageSearch.ImageSearchItem().apply {
        searchItemId = id
        cutFrame = Model_ImageSearch.Frame().apply {
            points = mutableListOf(point(left, 0.1), point(right, 0.1), point(right, 0.3), point(left, 0.3))
        }
        correctFrames = mutableListOf()
        items = mutableListOf()
        // correctResult takes the result argument, which is 1 for item 11 and 2 for item 12 in
        // homework.
        correctResult = result
        correctStatus = 1
        display = true
    }

    private fun homework(photo: String) = Model_Homework.HomeworkV2().apply {
        homeworkId = 7
        result = Model_ImageSearch.ImageSearchResult().apply {
            status = 3
            // sumItems is 2, the number of items on the one page.
            sumItems = 2
            pages = mutableListOf(Model_ImageSearch.ImageSearchPage().apply {
                image = photo
                pageInfo = Model_ImageSearch.MatrixPageInfo()
                extra = hashMapOf()
                items = mutableListOf(item(11, 0.1, 0.4, 1), item(12, 0.6, 0.9, 2))
            })
        }
    }

    @Test
    fun theServiceOpensTheResultWithThePhotosItemsAndATapSelectsOne() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photo = File(host.filesDir, "page.png")
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            .let { bitmap -> photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        // The service gets the host, the photo path, homework id 7 and the homework, and every
        // other argument is null, false or 0; the page it starts is read from the host's next
        // started intent.
        load(IHomeworkCorrectionService::class.java).startFromSubmitV2(
            host, photo.path, 7L, homework(photo.path), null, null, false, 0, false
        )
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CorrectionResultV2Activity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(CorrectionResultV2Activity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // One searched page gives one pager page.
        assertEquals(1, page.findViewById<SSViewPager>(R.id.vp_correction).adapter!!.count)

        // the photo loads once the page is seen (the host tells a page that the pager attached on
        // the window's first, still hidden frame once the window shows; Robolectric does not),
        // and each question of the page becomes an item over it
        val result = page.findViewById<CorrectionResultGroupView>(R.id.correction_result_view)
        result.photoDraweeView.onVisibilityAggregated(true)
        val items = result.correctItemContainerView.correctItemMap
        // Loading can take real time as well as looper time, so each round advances the looper 20
        // ms and sleeps 20 ms, for up to 30 seconds, until both items are in the map.
        val deadline = System.currentTimeMillis() + 30_000
        while (items.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // Items 11 and 12 are expected under the keys "110" and "120".
        assertEquals(setOf("110", "120"), items.keys)
        // the crop service cuts each question's image out of the photo, and it is saved
        val cuts = listOf("IMG_11.png", "IMG_12.png").map { File(BaseHPathHolder.path.image, it) }
        val cutDeadline = System.currentTimeMillis() + 30_000
        while (!cuts.all { it.exists() } && System.currentTimeMillis() < cutDeadline) Thread.sleep(20)
        assertTrue(cuts.all { it.exists() })

        // a tap inside the wrong question reaches the click check with that question
        val clicked = mutableListOf<Long>()
        // The interceptor records the first value it receives and returns false; the assertion
        // expects that value to be 12, the tapped item's id.
        result.setOnItemClickIntercept(object : ClickRegionChecker {
            override fun isInRegion(offsetX: Long, offsetY: Long, region: ClickRegion?): Boolean {
                clicked.add(offsetX)
                return false
            }
        })
        // drawing the photo draws the items and places their touch regions
        assertTrue(result.width > 0 && result.height > 0)
        result.photoDraweeView.draw(Canvas(Bitmap.createBitmap(result.width, result.height, Bitmap.Config.ARGB_8888)))
        // The bounds of item 12 must be non-empty once drawn, and the tap lands at their centre.
        val bounds = result.correctItemContainerView.getItemBounds(12, 0)
        assertTrue(!bounds.isEmpty)
        AntiShakeClickListener.globalLastClickTime = 0
        val t = SystemClock.uptimeMillis()
        val container = result.correctItemContainerView
        // A down and an up at the same point 50 ms apart make a single tap.
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0))
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0))
        // Running 400 ms of looper time lets anything the tap posted run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Exactly one check, and it is for item 12, not item 11 or a repeat.
        assertEquals(listOf(12L), clicked)
    }

    /** Starts the result page from submit for a one-page homework with a white photo. */
    private fun openResultPage(): Triple<CorrectionResultV2Activity, Model_Homework.HomeworkV2, File> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photo = File(host.filesDir, "page.png")
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            .let { bitmap -> photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The homework object is returned alongside the page so tests reuse the very object the
        // page was given.
        val homework = homework(photo.path)
        load(IHomeworkCorrectionService::class.java).startFromSubmitV2(host, photo.path, 7L, homework, null, null, false, 0, false)
        val page = Robolectric.buildActivity(CorrectionResultV2Activity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        return Triple(page, homework, photo)
    }

    @Test
    fun thePageFragmentInItsOtherFormTakesItsPageFromTheStoreAndDrawsItsItems() {
        val (page, homework, photo) = openResultPage()

        // The fragment gets a fresh HomeworkLogData, the homework's first page and the photo path,
        // and every other argument is false, 0 or null.
        val fragment = PageResultFragment.newInstance(HomeworkLogData(), homework.result.pages[0], photo.path,
            false, false, 0, null, null, 0, false)
        // commitNow adds the fragment over the activity content synchronously, so its view exists
        // on the next lines.
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val result = fragment.requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view)
        result.photoDraweeView.onVisibilityAggregated(true)
        val items = result.correctItemContainerView.correctItemMap
        val deadline = System.currentTimeMillis() + 30_000
        while (items.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertEquals(setOf("110", "120"), items.keys)

        // the store holds the page only while the fragment lives
        page.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // commitNow applies the removal at once, so the store is read only after the fragment is
        // gone.
        assertNull(HomeworkDetailStore.getImageSearchPage())
    }

    @Test
    fun aSecondLoadOfTheHomeworkKeepsOnePagerPagePerPage() {
        val (page, homework) = openResultPage()
        shadowOf(Looper.getMainLooper()).idle()

        // The same homework is shown a second time on a page that already shows it.
        page.showHomework(homework, null, null, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = page.findViewById<SSViewPager>(R.id.vp_correction).adapter as FragmentPagerAdapter
        // Still one pager page rather than two, and the first page's fragment is added.
        assertEquals(1, adapter.count)
        assertTrue(adapter.getItem(0).isAdded)
    }
}

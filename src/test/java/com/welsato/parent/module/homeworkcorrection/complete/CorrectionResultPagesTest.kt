/*
 * Each test first registers canned JSON answers with the BackendFolder rule, then drives a page
 * through Robolectric. It calls waitUntil to spin the main looper until the asynchronous result
 * arrives, and finally inspects the request bodies the rule recorded. The completion and
 * full-score pages start from explicit intents whose extras carry their inputs. The search page is
 * started by the correction service, so its intent is read back from a host activity. The private
 * helpers item and point assemble protobuf search items, and withText finds a view by its exact
 * text anywhere in a view tree.
 */
package com.welsato.parent.module.homeworkcorrection.complete

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ss.android.common.applog.AppLog
import com.welsato.android.h.parent.R
import com.welsato.common.homework.correction.create.NewModeCorrectItem
import com.welsato.common.homework.correction.widget.CorrectItemContainerView
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_item.proto.Model_Item
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.homeworkcorrection.api.IHomeworkCorrectionService
import com.welsato.parent.module.homeworkcorrection.newitemsearch.NewItemSearchActivity
import com.welsato.parent.module.homeworkcorrection.newitemsearch.widget.NewItemSearchCardView
import com.welsato.parent.module.homeworkcorrection.fullscore.FullScoreActivity
import com.welsato.parent.module.homeworkdetail.BackendFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The pages after a check: the completion page sends the parent's verdict once one is chosen, the
 * full-score page shows the parent's full-score count, and the single-question search page that
 * the correction service opens shows a card for the question and searches a re-cut box again.
 */
@RunWith(RobolectricTestRunner::class)
class CorrectionResultPagesTest {
    @get:Rule
    val backend = BackendFolder()

    @Test
    fun theCompletionPageSendsTheChosenVerdictAndMarksTheHomeworkRead() {
        // Each answer becomes a JSON file at this path under the rule's folder; a BaseResp status
        // code 0 is what leads the page to finish with RESULT_OK below.
        backend.answer("h_cloud/client/homework/score_manual_correction", """{"BaseResp":{"StatusCode":0}}""")
        backend.answer("h_cloud/client/launcher/mark_children_homework_read", """{"BaseResp":{"StatusCode":0}}""")
        // Four questions with three right; homework id 21 and device uid 9 are checked again later
        // in the request bodies.
        val intent = Intent(RuntimeEnvironment.getApplication(), CorrectionCompleteActivity::class.java)
            .putExtra("extra_total_count", 4).putExtra("extra_right_count", 3)
            .putExtra("extra_homework_id", 21L).putExtra("extra_device_uid", 9L)
        // setup() runs create, start and resume, and visible() attaches the window so clicks reach
        // the views.
        val page = Robolectric.buildActivity(CorrectionCompleteActivity::class.java, intent).setup().visible().get()
        // Three right of four is 3 / 4 = 75%, so the text of a7u must contain "75%".
        assertTrue(page.findViewById<TextView>(R.id.a7u).text.toString().contains("75%"))

        // nothing is sent before a verdict is chosen
        val send = page.findViewById<View>(R.id.kr)
        assertFalse(send.isEnabled)
        // Clicking xe is the choice that enables send; the score request later has to carry the
        // third string of R.array.f.
        page.findViewById<View>(R.id.xe).performClick()
        assertTrue(send.isEnabled)
        send.performClick()

        // The page finishing and the read mark both happen asynchronously, so the wait needs both;
        // waitUntil returns quietly after about three seconds, and the asserts below then fail.
        backend.waitUntil { page.isFinishing && backend.requests().any { it.contains("mark_children_homework_read") } }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // single fails if the score request was sent zero times or more than once, so this also
        // checks for one send.
        val score = backend.requests().single { it.contains("score_manual_correction") }
        // The request body is the assertion message, so a failure shows exactly what was sent.
        assertTrue(score, score.contains("\"homeworkId\":21") && score.contains(page.resources.getStringArray(R.array.f)[2]))
        val read = backend.requests().single { it.contains("mark_children_homework_read") }
        // The read mark names the homework as id and the device as deviceUid, taken from the
        // intent's 21 and 9.
        assertTrue(read, read.contains("\"id\":21") && read.contains("\"deviceUid\":9"))
    }

    @Test
    fun theFullScorePageShowsTheParentsFullScoreCount() {
        backend.answer("h_cloud/client/user/load", """{"userInfo":{"userId":5,"nickName":"Ann","icon":""}}""")
        backend.answer("h_cloud/client/user/counter", """{"userCounter":{"userHomeworkAllRight":12}}""")
        // The user id is set to the same 5 that the load answer returns.
        AppLog.setUserId(5)
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScoreActivity::class.java)
            .putExtra("extra_homework_path", "/sdcard/homework.jpg")
        val page = Robolectric.buildActivity(FullScoreActivity::class.java, intent).setup().visible().get()

        val name = page.findViewById<TextView>(R.id.tv_name)
        val mark = page.findViewById<TextView>(R.id.tv_mark)
        // Both texts fill in asynchronously from the two answers, so the wait needs the name and
        // the count 12 before the asserts run.
        backend.waitUntil { name.text.isNotEmpty() && mark.text.contains("12") }
        assertEquals("Ann", name.text.toString())
        // The spaces around 12 check that the count stands as its own word in the mark text, not
        // as part of a larger number.
        assertTrue(mark.text.toString(), mark.text.contains(" 12 "))
    }

    @Test
    fun theSearchPageShowsTheQuestionsCardAndSearchesARecutBoxAgain() {
        // The service needs an activity to start from, and this host's next started intent is read
        // back below.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photo = File(host.filesDir, "question.png")
        // A white 400 by 300 PNG in the host's files directory gives the page a real image file to
        // decode.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            .let { bitmap -> photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // One page with search id 5 and a single item 11 whose answer is "2"; the card shows that
        // answer later.
        val page = Model_ImageSearch.ImageSearchPage().apply {
            searchId = 5
            items = mutableListOf(item(11, "1+1=?", "2"))
        }
        // The "tos/question" key given here is expected again in the ocr_search/v3 request that
        // the re-cut box sends.
        load(IHomeworkCorrectionService::class.java).startNewItemSearchPage(host, photo.path, "tos/question", page, null)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(NewItemSearchActivity::class.java.name, intent.component!!.className)
        val search = Robolectric.buildActivity(NewItemSearchActivity::class.java, intent).setup().visible().get()

        // the photo loads once seen; its question becomes a box over it and a card below it
        val photoView = search.findViewById<PhotoDraweeView>(R.id.pdv_image)
        photoView.onVisibilityAggregated(true)
        val boxes = search.findViewById<CorrectItemContainerView>(R.id.v_correct_item)
        // Item 11 is expected under key "110", just as the re-searched item 21 is expected under
        // "210".
        backend.waitUntil { boxes.correctItemMap.containsKey("110") }
        val card = search.findViewById<NewItemSearchCardView>(R.id.card_view)
        // withText walks the card's view tree for a TextView whose text is exactly "2", the answer
        // of item 11.
        assertTrue(card.withText("2") != null)

        // dragging the selected box's corner searches the new box; the answer replaces the question
        backend.answer("h_cloud/client/item/ocr_search/v3", """{"searchId":5,"result":{"searchId":5,"pages":[{"searchId":5,"items":[
            |{"searchId":5,"searchItemId":21,"searchCorrectId":0,"display":true,"cutFrame":{"points":[{"x":0.1,"y":0.1},{"x":0.5,"y":0.1},
            |{"x":0.5,"y":0.2},{"x":0.1,"y":0.2}]},"items":[{"itemVideos":[],"bundler":{"content":"2+2=?","answer":"4"}}]}]}]}}""".trimMargin())
        // The photo view is drawn before the box's drag points are read; the bitmap is at least 1
        // by 1 because Bitmap.createBitmap throws for a zero width or height, which an unmeasured
        // view would give.
        photoView.draw(Canvas(Bitmap.createBitmap(maxOf(1, photoView.width), maxOf(1, photoView.height), Bitmap.Config.ARGB_8888)))
        // The cast assumes the box for item 11 is a NewModeCorrectItem, and the non-null assertion
        // fails the test if it has no end point.
        val box = (boxes.correctItemMap["110"] as NewModeCorrectItem).getDragPoints()
        val end = box.getEndPoint()!!
        val t = SystemClock.uptimeMillis()
        // Down on the end point, a move 30 left and 20 up, then up at the moved place: one drag of
        // that corner, with events 20 ms apart sharing one down time.
        boxes.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, end.x, end.y, 0))
        boxes.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, end.x - 30, end.y - 20, 0))
        boxes.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, end.x - 30, end.y - 20, 0))
        // The re-searched box answers with item 21, so the box map is expected to gain key "210".
        backend.waitUntil { boxes.correctItemMap.containsKey("210") }
        assertTrue(boxes.correctItemMap.containsKey("210"))
        // Exactly one re-search request is allowed, and it must carry the image key the page was
        // opened with.
        assertTrue(backend.requests().single { it.contains("ocr_search/v3") }.contains("tos/question"))
        // The card's text changes asynchronously from "2" to "4", the answer of the new item.
        backend.waitUntil { card.withText("4") != null }
        assertTrue(card.withText("4") != null)
    }

    /**
     * Every item built here has search id 5, is displayed, and is framed by four corners from
     * (0.1, 0.1) to (0.6, 0.4), listed clockwise from the top left; its one Item carries content
     * and answer and no videos.
     */
    private fun item(id: Long, content: String, answer: String) = Model_ImageSearch.ImageSearchItem().apply {
        searchId = 5
        searchItemId = id
        display = true
        cutFrame = Model_ImageSearch.Frame().apply {
            points = mutableListOf(point(0.1, 0.1), point(0.6, 0.1), point(0.6, 0.4), point(0.1, 0.4))
        }
        items = mutableListOf(Model_Item.Item().apply {
            itemVideos = mutableListOf()
            bundler = Model_Item.ItemBundler().apply { this.content = content; this.answer = answer }
        })
    }

    private fun point(x: Double, y: Double) = Model_ImageSearch.ImageSearchPoint().apply { this.x = x; this.y = y }

    /**
     * Depth first: a TextView matches on exact text, a group tries its children in order and
     * returns the first match, and any other view gives null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }
}

/*
 * openCardOnSecondItem builds a one-page homework with two uncorrected items and starts its
 * correction result through the correction service. It taps item 12 on the result view and waits
 * until the card sheet inside the HomeworkCorrectionFragment has its card items. The two mark
 * tests then take a PageSearchController card from that sheet and register a page_item/mark
 * answer. Each builds the card's button view, clicks one button, and checks the item's
 * correctResult and correctStatus and the buttons' enabled state after a success or a refusal. The
 * last test calls CorrectItemMapBuilder directly with one frame cut down to three points.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R
import com.welsato.common.homework.correction.correctitem.ClickRegion
import com.welsato.common.homework.correction.correctitem.TargetScaleInfo
import com.welsato.common.homework.correction.create.CorrectItemMapBuilder
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.flags.GlobalSwitch
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.homeworkdetail.BackendFolder
import com.welsato.parent.module.homeworkdetail.api.IHomeworkCorrectionService
import com.welsato.parent.module.homeworkdetail.correctionv2.CorrectionResultV2Activity
import com.welsato.parent.module.homeworkdetail.correctionv2.HomeworkCorrectionFragment
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The correction result's question card: a tap on an item opens the page's card sheet on that
 * item; a card of an item that was not corrected automatically has right and wrong buttons that
 * mark the item on the server (page_item/mark).
 */
@RunWith(RobolectricTestRunner::class)
class CorrectionQuestionCardTest {
    /**
     * A fresh backend per test serves the page_item/mark answers and records the requests sent.
     */
    @get:Rule
    val backend = BackendFolder()

    @Before
    fun switchOff() {
        // GlobalSwitch is set through its class, so it is process-wide; setting it before every
        // test keeps any test from depending on what another left.
        GlobalSwitch.setEnabled(false)
    }

    private fun point(x: Double, y: Double) = Model_ImageSearch.ImageSearchPoint().apply {
        this.x = x
        this.y = y
    }

    /** A question that was not corrected yet and not by the machine. */
    private fun item(id: Long, left: Double, right: Double) = Model_ImageSearch.ImageSearchItem().apply {
        searchItemId = id
        // The same 3 is passed along with item id 12 in the onItemClick call below.
        searchCorrectId = 3
        cutFrame = Model_ImageSearch.Frame().apply {
            // Corners at y 0.1 and 0.3, clockwise from the top left; the two items take x 0.1 to
            // 0.4 and 0.6 to 0.9, so their boxes do not overlap.
            points = mutableListOf(point(left, 0.1), point(right, 0.1), point(right, 0.3), point(left, 0.3))
        }
        correctFrames = mutableListOf()
        items = mutableListOf()
        fields = mutableListOf()
        display = true
        canAddToWrongItem = true
    }

    /** Opens the correction result of one page with two questions and taps the second one. */
    private fun openCardOnSecondItem(): QuestionCardContainerFragment<*> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photo = File(host.filesDir, "page.png")
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            .let { bitmap -> photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val homework = Model_Homework.HomeworkV2().apply {
            homeworkId = 7
            result = Model_ImageSearch.ImageSearchResult().apply {
                status = 3
                sumItems = 2
                pages = mutableListOf(Model_ImageSearch.ImageSearchPage().apply {
                    image = photo.path
                    pageInfo = Model_ImageSearch.MatrixPageInfo()
                    extra = hashMapOf()
                    items = mutableListOf(item(11, 0.1, 0.4), item(12, 0.6, 0.9))
                })
            }
        }
        // The intent the service started is taken from the host's shadow and built into the real
        // result page.
        load(IHomeworkCorrectionService::class.java).startFromSubmitV2(host, photo.path, 7L, homework, null, null, false, 0, false)
        val page = Robolectric.buildActivity(CorrectionResultV2Activity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The tap goes straight to the result view with item 12, the same 3 as the items'
        // searchCorrectId and the question region, without touch dispatch.
        page.findViewById<CorrectionResultGroupView>(R.id.correction_result_view).onItemClick(12, 3, ClickRegion.QUESTION)
        shadowOf(Looper.getMainLooper()).idle()
        // single fails unless exactly one HomeworkCorrectionFragment is attached; the sheet is
        // looked up among its child fragments by the tag "QuestionCard".
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<HomeworkCorrectionFragment>().single()
        val sheet = fragment.childFragmentManager.findFragmentByTag("QuestionCard") as QuestionCardContainerFragment<*>
        // Card items arrive asynchronously, so the helper returns the sheet only once it has some,
        // or after waitUntil gives up.
        backend.waitUntil { sheet.cardItems.isNotEmpty() }
        return sheet
    }

    @Test
    fun aTappedItemOpensItsCardWhoseWrongButtonMarksTheItemOnTheServer() {
        val sheet = openCardOnSecondItem()
        // one card a question, opened on the tapped one
        assertEquals(2, sheet.cardItems.size)
        // The pager's current page is the card the sheet opened on, and it must hold item 12, the
        // tapped one, though that is the second of two.
        val position = sheet.requireView().findViewById<ViewPager>(R.id.vp_items).currentItem
        val card = sheet.getItem<PageSearchController>(position)!!
        assertEquals(12L, card.getItemData().searchItemId)

        backend.answer("h_cloud/client/page_item/mark", """{"boolResp":{"result":true}}""")
        // The card builds a separate view here, and its buttons are the ones clicked and checked;
        // a null view fails the test.
        val buttons = card.createView(sheet.requireContext())!!
        // globalLastClickTime is shared by every AntiShakeClickListener, so it is reset to keep
        // earlier clicks in this process from affecting this one.
        AntiShakeClickListener.globalLastClickTime = 0
        buttons.findViewById<View>(R.id.bt_wrong).performClick()
        // The wait ends once the answer has set correctResult to 2 and the card accepts submits
        // again.
        backend.waitUntil { card.getItemData().correctResult == 2 && card.canSubmit }

        // Exactly one mark request must have gone out, and its body must contain 12.
        val request = backend.requests().single { it.contains("/h_cloud/client/page_item/mark") }
        assertTrue(request.contains("12"))
        assertEquals(1, card.getItemData().correctStatus)
        // the answer given can't be given again, the other one can
        assertFalse(buttons.findViewById<View>(R.id.bt_wrong).isEnabled)
        assertTrue(buttons.findViewById<View>(R.id.bt_right).isEnabled)
    }

    @Test
    fun aMarkTheServerRefusesLeavesTheItemAsItWas() {
        val sheet = openCardOnSecondItem()
        val card = sheet.getItem<PageSearchController>(0)!!
        // A boolResp result of false is the refusal.
        backend.answer("h_cloud/client/page_item/mark", """{"boolResp":{"result":false}}""")
        val buttons = card.createView(sheet.requireContext())!!
        AntiShakeClickListener.globalLastClickTime = 0
        buttons.findViewById<View>(R.id.bt_right).performClick()
        // canSubmit must be true again, so the wait covers the refused answer being handled, not
        // only the request being sent.
        backend.waitUntil { backend.requests().any { it.contains("page_item/mark") } && card.canSubmit }

        assertTrue(card.canSubmit)
        // After the refusal, correctResult and correctStatus stay 0 and the right button stays
        // enabled for another try.
        assertEquals(0, card.getItemData().correctResult)
        assertEquals(0, card.getItemData().correctStatus)
        assertTrue(buttons.findViewById<View>(R.id.bt_right).isEnabled)
    }

    @Test
    fun anItemFramedByThreePointsStillGetsItsBox() {
        // The builder gets a 400 by 300 bitmap with the same width and height, a default
        // TargetScaleInfo and one item whose first corner is removed, leaving (0.4, 0.1), (0.4,
        // 0.3) and (0.1, 0.3).
        val boxes = CorrectItemMapBuilder.newBuilder().withContext(RuntimeEnvironment.getApplication())
            .withBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)).withWidth(400).withHeight(300)
            .withScaleInfo(TargetScaleInfo()).withSearchItems(listOf(item(11, 0.1, 0.4).apply { cutFrame.points.removeAt(0) }))
            .buildCorrectItems()
        // One item in still gives one box out, with three points instead of four.
        assertEquals(1, boxes.size)
    }
}

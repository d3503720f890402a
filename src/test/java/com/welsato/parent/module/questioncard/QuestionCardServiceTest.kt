/*
 * Exercises the question-card service and its container fragment under Robolectric, with the
 * search reply served from a BackendFolder rule. The search test calls searchSingleItem with the
 * same arguments twice, first from a plain Activity and then from an AppCompatActivity. It then
 * finds the sheet by its tag and waits until the reply's items reach it. The preload test builds
 * two fragments, asks only one to inflate while the main thread is idle, and pumps the looper to
 * let that happen.
 */
package com.welsato.parent.module.questioncard

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.homeworkdetail.BackendFolder
import com.welsato.parent.module.questioncard.api.IQuestionCardService
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The question-card service searches a cut-out question and shows its card sheet; the sheet's
 * view can be inflated ahead, while the main thread is idle.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionCardServiceTest {
    @get:Rule
    val backend = BackendFolder()

    /**
     * One corner point of the cut-out, passed with each search.
     */
    private val corners = arrayListOf(Model_Common.CoordinatePoint().apply { x = 10.0; y = 20.0 })

    @Test
    fun theServiceSearchesTheCutOutOnItsCardSheet() {
        // trimMargin strips each line's leading space and bar but keeps the line breaks, which
        // JSON allows between tokens; the reply holds one page with one item under search id 77.
        backend.answer("h_cloud/client/item/ocr_search/v3", """{"searchId":77,"result":{"searchId":77,"pages":[{"searchId":77,
            |"status":1,"pageInfo":{"matrixPageId":0},"items":[{"searchId":77,"searchItemId":5,"searchCorrectId":6,"display":true,
            |"canAddToWrongItem":true,"items":[],"fields":[],"loadAskResultUrl":""}]}]},"settings":{"itemVideoStyle":1}}""".trimMargin())
        val service = IQuestionCardService::class.java.load()

        // the sheet needs a fragment host: a plain activity gets no search
        val plain = Robolectric.buildActivity(Activity::class.java).setup().get()
        service.searchSingleItem(plain, 0, 1, "tos/cut", corners, 1080.0, 1920.0, Any())
        shadowOf(Looper.getMainLooper()).idle()
        // Without a fragment host no search request reaches the back end.
        assertTrue(backend.requests().none { it.contains("ocr_search") })

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        service.searchSingleItem(host, 0, 1, "tos/cut", corners, 1080.0, 1920.0, Any())
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.findFragmentByTag("QuestionCard") as QuestionCardContainerFragment<*>
        // The card items fill in once the reply is handled; one item in the reply gives one card
        // item.
        backend.waitUntil { sheet.cardItems.isNotEmpty() }
        assertEquals(1, sheet.cardItems.size)
        // The cut-out's key travels in the request body.
        assertTrue(backend.requests().single { it.contains("ocr_search/v3") }.contains("tos/cut"))
    }

    @Test
    fun theSheetsViewIsInflatedAheadOnlyWhenAsked() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val idle = QuestionCardContainerFragment<Any>()
        // With false this fragment gets no view for the rest of the test.
        idle.preloadContainerView(LayoutInflater.from(host), false)
        val ahead = QuestionCardContainerFragment<Any>()
        ahead.preloadContainerView(LayoutInflater.from(host), true)
        // With true the inflation is only scheduled, so no view exists yet.
        assertNull(ahead.rootView)
        // idle handlers run once the main thread has worked through a message and has no more
        Handler(Looper.getMainLooper()).post {}
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ahead.rootView)
        assertNull(idle.rootView)
    }
}

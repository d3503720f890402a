package com.welsato.parent.module.homeworkdetail.itemsearch

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welsato.android.h.parent.R
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.parent.module.homeworkdetail.itemsearch.old.ItemSearchCardManager
import com.welsato.parent.module.homeworkdetail.itemsearch.old.ItemSearchWrongBookCard
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File

/**
 * The phone's single-item search (what the correction service's searchSingleItem runs): the card
 * sheet opens, sends the cut-out to the search, and shows a card for each answer; with no answer
 * it offers a retry. The card's button puts the question into the wrong book and takes it out.
 */
@RunWith(RobolectricTestRunner::class)
class ItemSearchCardManagerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun answer(path: String, json: String) {
        File(folder.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)
    }

    private val item = """{"searchId":77,"searchItemId":5,"searchCorrectId":6,"display":true,
        |"canAddToWrongItem":true,"items":[],"fields":[],"loadAskResultUrl":""}""".trimMargin()

    private fun answerSearch() = answer(
        "h_cloud/client/item/ocr_search/v3",
        """{"searchId":77,"result":{"searchId":77,"pages":[{"searchId":77,"status":1,
            |"pageInfo":{"matrixPageId":0},"items":[$item]}]},"settings":{"itemVideoStyle":1}}""".trimMargin()
    )

    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun search(): Pair<AppCompatActivity, QuestionCardContainerFragment<*>> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val corner = Model_Common.CoordinatePoint().apply { x = 10.0; y = 20.0 }
        ItemSearchCardManager.searchSingleItem(host, 0, "tos/cut", arrayListOf(corner), arrayListOf(corner),
            1080.0, 1920.0, 77L) {}
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.findFragmentByTag("QuestionCard") as QuestionCardContainerFragment<*>
        return host to sheet
    }

    private fun layer(sheet: QuestionCardContainerFragment<*>) = sheet.presenter!!.getLayerView()!!

    @Test
    fun theSheetSendsTheCutOutAndShowsACardForTheAnswer() {
        answerSearch()
        val (_, sheet) = search()

        waitUntil { sheet.cardItems.isNotEmpty() }

        val request = backend.requests().single { it.contains("/h_cloud/client/item/ocr_search/v3") }
        assertTrue(request.contains("77"))
        assertTrue(request.contains("tos/cut"))
        assertEquals(1, sheet.cardItems.size)
        // the answer replaced the waiting cover
        assertEquals(View.GONE, layer(sheet).visibility)
    }

    @Test
    fun withNoAnswerTheSheetOffersARetryThatSearchesAgain() {
        val (_, sheet) = search()
        waitUntil { layer(sheet).findViewById<View>(R.id.tv_retry).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, layer(sheet).findViewById<View>(R.id.tv_retry).visibility)
        assertTrue(sheet.cardItems.isEmpty())

        answerSearch()
        layer(sheet).findViewById<View>(R.id.tv_retry).performClick()
        waitUntil { sheet.cardItems.isNotEmpty() }

        assertEquals(2, backend.requests().count { it.contains("/h_cloud/client/item/ocr_search/v3") })
        assertEquals(1, sheet.cardItems.size)
    }

    @Test
    fun theCardButtonAddsTheQuestionToTheWrongBookAndTakesItOut() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val searchItem = com.welsato.common.utils.custom.GsonUtils.getGson().fromJson(item, Model_ImageSearch.ImageSearchItem::class.java)
        val card = ItemSearchWrongBookCard()
        card.attachContext(host)
        card.bindItem(searchItem, Bundle())
        val button = (card.createView(host) as FrameLayout).getChildAt(0) as TextView
        assertEquals(host.getString(R.string.homeworkdetail_singleitem_add_wrongbook), button.text.toString())

        answer("h_cloud/client/wrong_item/submit/v2", """{"result":true,"wrongItemId":901}""")
        button.performClick()
        waitUntil { searchItem.wrongItemId == 901L }
        assertEquals(host.getString(R.string.homeworkdetail_new_itemsearch_remove_from_wrongbook), button.text.toString())
        assertTrue(button.isEnabled)

        // a failed removal keeps the question in the wrong book
        button.performClick()
        waitUntil { button.isEnabled }
        assertEquals(901L, searchItem.wrongItemId)

        answer("h_cloud/client/wrong_item/remove", "{}")
        button.performClick()
        waitUntil { searchItem.wrongItemId == 0L }
        assertEquals(host.getString(R.string.homeworkdetail_singleitem_add_wrongbook), button.text.toString())
        assertTrue(backend.requests().last().contains("901"))
    }
}

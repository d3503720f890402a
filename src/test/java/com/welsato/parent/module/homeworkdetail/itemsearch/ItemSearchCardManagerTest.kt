/*
 * Runs both single-item search sheets against a LocalBackend that serves JSON files from a
 * temporary folder, then checks the requests it recorded and the cards shown. Before each test the
 * backend starts and its URL goes into the RPC base-URL system property, and after each test both
 * are undone. The answer method writes a response file for a path. A path with no file yet is how
 * the retry test makes the first search fail. waitUntil polls the main looper because replies come
 * back off the main thread.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.parent.module.homeworkdetail.itemsearch.old.ItemSearchCardManager
import com.welsato.parent.module.homeworkdetail.itemsearch.old.ItemSearchWrongBookCard
import com.welsato.parent.module.homeworkdetail.itemsearch.polymeric.WrongBookCard
import com.welsato.parent.module.homeworkdetail.itemsearch.polymeric.getWrongItemId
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
import com.welsato.parent.module.homeworkdetail.itemsearch.polymeric.ItemSearchCardManager as PolymericSearch

/**
 * The phone's single-item searches (what the correction service's searchSingleItem and
 * searchSingleItemOnPolymeric run): the card sheet opens, sends the cut-out to the search and
 * shows a card for each answer; with no answer it offers a retry. The polymeric search also saves
 * each sub-question's part of the cropped photo for the card page. The cards' button puts the
 * question into the wrong book and takes it out.
 */
@RunWith(RobolectricTestRunner::class)
class ItemSearchCardManagerTest {
    /**
     * TemporaryFolder gives each test a fresh root, so answer files written by one test never
     * reach another.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun answerFromTheFolder() {
        // The backend's URL goes into the RPC factory's base-URL property so the app's requests
        // reach it; this has to happen before any sheet is opened.
        backend = LocalBackend.start(folder.root.toPath(), 0).also { System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, it.baseUrl()) }
    }

    @After
    fun stopAnswering() {
        // Stopping the backend and clearing the property leave the next test to start a fresh one.
        backend.stop()
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
    }

    /**
     * Files are laid out as <path>.json under the folder root, with parent directories created
     * first.
     */
    private fun answer(path: String, json: String) =
        File(folder.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)

    /**
     * One search item shared by the v3 answer and the wrong-book card test. Its searchId 77
     * matches the id the v3 search is started with. trimMargin strips each line up to its "|".
     */
    private val item = """{"searchId":77,"searchItemId":5,"searchCorrectId":6,"display":true,
        |"canAddToWrongItem":true,"items":[],"fields":[],"loadAskResultUrl":""}""".trimMargin()

    /**
     * The v3 response holds one page with one item, so exactly one card is expected.
     */
    private fun answerSearch() = answer(
        "h_cloud/client/item/ocr_search/v3",
        """{"searchId":77,"result":{"searchId":77,"pages":[{"searchId":77,"status":1,
            |"pageInfo":{"matrixPageId":0},"items":[$item]}]},"settings":{"itemVideoStyle":1}}""".trimMargin()
    )

    /**
     * The v4 response holds one item (searchItemId 9) with one sub-item and one solve item
     * (searchCorrectId 1234) boxed 50 by 40 from the origin. Those two ids name the saved cut-out
     * IMG_9_1234.png.
     */
    private fun answerPolymericSearch() = answer(
        "h_cloud/client/item/ocr_search/v4",
        """{"searchId":88,"result":{"searchId":88,"pages":[{"searchId":88,"status":1,"pageInfo":{"matrixPageId":0},
            |"itemV2s":[{"searchId":88,"searchItemId":9,"extra":{},"subItems":[{"subItemType":1,"extra":{},
            |"solveItems":[{"searchCorrectId":1234,"box":{"points":[{"x":0,"y":0},{"x":50,"y":0},{"x":50,"y":40},{"x":0,"y":40}]}}]}]}]}]},
            |"settings":{"itemVideoStyle":0}}""".trimMargin()
    )

    /**
     * Runs up to 300 rounds of idling the main looper and sleeping 10 ms, so about 3 s plus idling
     * time. It returns as soon as done holds. On timeout it idles once more and returns without
     * failing, leaving the next assertions to report the problem.
     */
    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds a host activity and runs start with a single corner point (10, 20) given as both
     * point lists. It then idles so the fragment transaction commits, and finds the sheet by tag
     * "QuestionCard". The cast fails if start added no such fragment.
     */
    private fun openSheet(start: (AppCompatActivity, ArrayList<Model_Common.CoordinatePoint>) -> Unit): QuestionCardContainerFragment<*> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        start(host, arrayListOf(Model_Common.CoordinatePoint().apply { x = 10.0; y = 20.0 }))
        shadowOf(Looper.getMainLooper()).idle()
        return host.supportFragmentManager.findFragmentByTag("QuestionCard") as QuestionCardContainerFragment<*>
    }

    /**
     * Uses cut-out key "tos/cut", image size 1080 by 1920 and search id 77, the values the first
     * test looks for in the request.
     */
    private fun search() = openSheet { host, corners ->
        ItemSearchCardManager.searchSingleItem(host, 0, "tos/cut", corners, corners, 1080.0, 1920.0, 77L) {}
    }

    /**
     * The image size 100 by 100 matches the bitmap the save test passes. 88 is the polymeric
     * search id.
     */
    private fun searchPolymeric(photo: Bitmap?) = openSheet { host, corners ->
        PolymericSearch.searchSingleItem(host, 0, "tos/cut", photo, corners, corners, 100.0, 100.0, 88L) {}
    }

    /**
     * The sheet's layer view holds the waiting cover and the retry button; either !! throws if the
     * presenter or layer is missing.
     */
    private fun layer(sheet: QuestionCardContainerFragment<*>) = sheet.presenter!!.getLayerView()!!

    @Test
    fun theSheetSendsTheCutOutAndShowsACardForTheAnswer() {
        answerSearch()
        val sheet = search()

        waitUntil { sheet.cardItems.isNotEmpty() }

        // single() fails if the v3 search was sent zero times or more than once.
        val request = backend.requests().single { it.contains("/h_cloud/client/item/ocr_search/v3") }
        assertTrue(request.contains("77"))
        assertTrue(request.contains("tos/cut"))
        assertEquals(1, sheet.cardItems.size)
        // the answer replaced the waiting cover
        assertEquals(View.GONE, layer(sheet).visibility)
    }

    @Test
    fun withNoAnswerEitherSheetOffersARetryThatSearchesAgain() {
        // Repeats the same steps for both sheets, each paired with the function that writes its
        // answer file. Nothing is written before open(), so each first search gets no answer and
        // the retry should appear.
        for ((open, answerIt) in listOf({ search() } to ::answerSearch, { searchPolymeric(null) } to ::answerPolymericSearch)) {
            val sheet = open()
            val retry = { layer(sheet).findViewById<View>(R.id.tv_retry) }
            waitUntil { retry().visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, retry().visibility)
            assertTrue(sheet.cardItems.isEmpty())

            // The answer is written only now, so the retry click is what brings the result.
            answerIt()
            retry().performClick()
            waitUntil { sheet.cardItems.isNotEmpty() }
            assertEquals(1, sheet.cardItems.size)
        }
        // Each endpoint is hit twice: once by the failed first search and once by the retry.
        assertEquals(2, backend.requests().count { it.contains("/h_cloud/client/item/ocr_search/v3") })
        assertEquals(2, backend.requests().count { it.contains("/h_cloud/client/item/ocr_search/v4") })
    }

    @Test
    fun thePolymericSheetSavesEachSubQuestionsCutOutForItsCard() {
        answerPolymericSearch()
        // A 100 by 100 bitmap matches the 100.0 by 100.0 image size given to the search, so the 50
        // by 40 box lies inside the photo.
        val sheet = searchPolymeric(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))

        waitUntil { sheet.cardItems.isNotEmpty() }

        assertEquals(1, sheet.cardItems.size)
        assertEquals(View.GONE, layer(sheet).visibility)
        // the sub-question's part of the photo is saved, named by its ids, and goes to the card page
        val card = sheet.getItem<WrongBookCard>(0)!!
        val saveDir = card.getItemExtras()!!.getString("imgs_save_dir")!!
        // The file name joins searchItemId 9 and searchCorrectId 1234 from the v4 answer.
        assertTrue(File(saveDir, "IMG_9_1234.png").exists())
        assertEquals(1234L, card.createExtraData().imgs.single().searchCorrectedId)
    }

    @Test
    fun theCardButtonAddsTheQuestionToTheWrongBookAndTakesItOut() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Parsed from the same JSON the v3 answer embeds, with the app's Gson, so the card binds
        // an item without running a search.
        val searchItem = GsonUtils.getGson().fromJson(item, Model_ImageSearch.ImageSearchItem::class.java)
        val card = ItemSearchWrongBookCard()
        card.attachContext(host)
        card.bindItem(searchItem, Bundle())
        // The card's view must be a ViewGroup whose first child is the button; the casts fail
        // otherwise.
        val button = (card.createView(host) as ViewGroup).getChildAt(0) as TextView
        assertEquals(host.getString(R.string.homeworkdetail_singleitem_add_wrongbook), button.text.toString())

        // The submit answer carries wrongItemId 901, which the click is expected to write into the
        // bound item.
        answer("h_cloud/client/wrong_item/submit/v2", """{"result":true,"wrongItemId":901}""")
        button.performClick()
        waitUntil { searchItem.wrongItemId == 901L }
        assertEquals(host.getString(R.string.homeworkdetail_new_itemsearch_remove_from_wrongbook), button.text.toString())
        assertTrue(button.isEnabled)

        // a failed removal keeps the question in the wrong book
        button.performClick()
        waitUntil { button.isEnabled }
        assertEquals(901L, searchItem.wrongItemId)

        // An empty object is enough for a successful removal, after which the item's id returns to
        // 0.
        answer("h_cloud/client/wrong_item/remove", "{}")
        button.performClick()
        waitUntil { searchItem.wrongItemId == 0L }
        assertEquals(host.getString(R.string.homeworkdetail_singleitem_add_wrongbook), button.text.toString())
        // The last request is the removal, and it must carry the id 901 being removed.
        assertTrue(backend.requests().last().contains("901"))
    }

    @Test
    fun thePolymericCardKeepsTheWrongBookIdInTheItemsExtra() {
        answerPolymericSearch()
        val sheet = searchPolymeric(null)
        waitUntil { sheet.cardItems.isNotEmpty() }
        val card = sheet.getItem<WrongBookCard>(0)!!
        val button = (card.createView(sheet.requireContext()) as ViewGroup).getChildAt(0) as TextView

        answer("h_cloud/client/wrong_item/submit/v2", """{"result":true,"wrongItemId":902}""")
        button.performClick()
        // The polymeric card keeps the id inside the item's extra map under
        // "EHPImageSearchItemExtra", which getWrongItemId reads back.
        waitUntil { card.getItemData().getWrongItemId() == 902L }
        assertTrue(card.getItemData().extra["EHPImageSearchItemExtra"]!!.contains("902"))

        answer("h_cloud/client/wrong_item/remove", "{}")
        button.performClick()
        waitUntil { card.getItemData().getWrongItemId() == 0L }
        // The removal request must carry the id 902 that the submit stored.
        assertTrue(backend.requests().last().contains("902"))
    }
}

/*
 * Checks the feedback dialogs of the registered Chinese-words service against a local backend that
 * each test starts in a temporary folder. Before each test, the RPC base URL system property is
 * pointed at that backend. After each test, the property is cleared and then the backend is
 * stopped, so no later test is left pointing at a stopped backend. Each test opens a dialog, fills
 * it in and submits it through submit, then sentFeedback waits for the post request and checks the
 * typed text and the name or id sent with it.
 */
package com.welsato.parent.module.chinesewords.feedback

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.parent.module.chinesewords.api.ChineseWordsFeedbackListener
import com.welsato.parent.module.chinesewords.api.IChineseWordsService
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
import org.robolectric.shadows.ShadowDialog
import standin.LocalBackend

/**
 * The Chinese-words feedback prompts of the registered service: "not helpful" on a text's prompt
 * asks for details, which are sent with the text's name and answer the caller; a word card's
 * feedback is sent with the word's id.
 */
@RunWith(RobolectricTestRunner::class)
class ChineseWordFeedbackDialogTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend
    private val service = ClaymoreServiceLoader.loadFirst(IChineseWordsService::class.java)

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // The backend's address goes into the system property that the RPC factory reads for its
        // base URL, so the feedback posts reach this backend.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun sentFeedback(): String {
        // Polls every 20 ms for up to 30 seconds because the post may arrive after the click
        // returns; single then fails if no post came in time or if more than one did.
        val deadline = System.currentTimeMillis() + 30_000
        while (backend.requests().none { it.contains("/feedback/1/post_message/") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        return backend.requests().single { it.contains("/feedback/1/post_message/") }
    }

    /**
     * Works on whichever dialog is newest, so it must be called only once the dialog with the
     * feedback input is on top.
     */
    private fun submit(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etFeedback).setText(text)
        dialog.findViewById<View>(R.id.tvSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun notHelpfulAsksForDetailsAndSendsThemWithTheTextsName() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()

        service.showFeedbackDialog(activity, "Spring", object : ChineseWordsFeedbackListener {
            override fun onResult(result: Boolean) { results.add(result) }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is ChineseWordFeedbackDialog)
        // The not-helpful choice replaces the prompt with the detailed practice-feedback dialog,
        // which is checked on the next line.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rlt_helpless).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is ChineseWordPracticeFeedbackDialog)
        submit("pinyin-wrong")

        // The sent body joins the typed text and the text's name with a double dash, giving
        // pinyin-wrong--Spring.
        assertTrue(sentFeedback().contains("pinyin-wrong--Spring"))
        // The listener is called exactly once, with true, after the details are sent.
        assertEquals(listOf(true), results)
    }

    @Test
    fun aWordCardsFeedbackIsSentWithTheWordsId() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        service.showCardFeedbackDialog(activity, "w9")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is ChineseWordCardFeedbackDialog)
        submit("stroke-order")

        // A card uses the same joining, with the word's id in place of a name: stroke-order--w9.
        assertTrue(sentFeedback().contains("stroke-order--w9"))
    }
}

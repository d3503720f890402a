/*
 * Opens each feedback prompt that the correction and Chinese words services show, fills the form
 * it leads to, and checks the content string that reaches a local back end. setUp starts a fresh
 * LocalBackend over the temporary folder and points RpcServiceFactory's base URL property at it.
 * tearDown clears that property before stopping the backend. Prompts answered "not helpful" go
 * through sendReason, which taps that choice and then hands the detailed form to sendForm. The
 * card prompt goes straight to sendForm, which waits for the post, decodes its form body and
 * returns the content field.
 */
package com.welsato.parent.module.feedback

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.chinesewords.api.ChineseWordsFeedbackListener
import com.welsato.parent.module.chinesewords.api.IChineseWordsService
import com.welsato.parent.module.homeworkdetail.api.IHomeworkCorrectionService
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.net.URLDecoder

/**
 * The feedback forms that send through the feedback service: the video prompts of the correction
 * service and the Chinese words prompts, where "not helpful" opens the detailed form, whose text
 * goes to the feedback back end with the ids of what it is about.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFormsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Recreated in setUp for every test, so the requests one test reads never include another
     * test's posts.
     */
    private lateinit var backend: LocalBackend
    /**
     * A FragmentActivity built in setUp; every prompt is shown on it.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // Cleared before the backend stops, so no later test resolves its calls against an address
        // that no longer answers.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    /** Answers "not helpful", writes the reason in the form that opens, sends it; returns the content sent. */
    private fun sendReason(reason: String): String {
        // Idling first lets any work the service posted to show its prompt run, so getLatestDialog
        // returns that prompt and not an earlier dialog.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rlt_helpless).performClick()
        return sendForm(reason)
    }

    private fun sendForm(reason: String): String {
        // Idled again so that the form opened by the last tap, or by the service itself, is the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val form = ShadowDialog.getLatestDialog()
        form.findViewById<EditText>(R.id.etFeedback).setText(reason)
        form.findViewById<View>(R.id.tvSubmit).performClick()
        // The post is asynchronous, so the loop waits up to 30 seconds, idling the main looper
        // between 10 ms sleeps. On timeout, first() on the next line throws because no matching
        // request exists.
        val deadline = System.currentTimeMillis() + 30_000
        while (backend.requests().none { it.startsWith("POST /feedback/1/post_message") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val sent = backend.requests().first { it.startsWith("POST /feedback/1/post_message") }
        // Drops everything up to the second space, which is the method and the path, leaving the
        // form body. It then maps each '&'-separated pair from the text before its first '=' to
        // everything after it. getValue throws if the body has no content field.
        val fields = sent.substringAfter(' ').substringAfter(' ').split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
        // Decoding turns "+" and percent escapes back into characters, so "blurry+video--q1--v9"
        // compares equal to "blurry video--q1--v9".
        return URLDecoder.decode(fields.getValue("content"), "UTF-8")
    }

    @Test
    fun knowledgeVideoReason() {
        load(IHomeworkCorrectionService::class.java).showKnowledgeVideoFeedbackDialog(activity, "q1", "v9", null)
        // The reason, the question id and the video id are joined with "--".
        assertEquals("blurry video--q1--v9", sendReason("blurry video"))
    }

    @Test
    fun oralArithmeticVideoReason() {
        load(IHomeworkCorrectionService::class.java).showOralVideoFeedbackDialog(activity, 7, "2+2", "q5", null, false)
        // The number and the expression follow the reason; the id "q5" does not appear in the
        // content.
        assertEquals("wrong answer--7--2+2", sendReason("wrong answer"))
    }

    @Test
    fun similarQuestionVideoReason() {
        load(IHomeworkCorrectionService::class.java).showSimilarVideoFeedbackDialog(activity, "v3", "q2", null, null, false)
        // Although the video id is passed first, the content puts the question id "q2" before the
        // video id "v3".
        assertEquals("too fast here--q2--v3", sendReason("too fast here"))
    }

    @Test
    fun originalQuestionVideoReason() {
        load(IHomeworkCorrectionService::class.java).showOriginalVideoFeedbackDialog(activity, "v4", "q4", null, null, false)
        assertEquals("too slow here--q4--v4", sendReason("too slow here"))
    }

    @Test
    fun chineseWordsPracticeReasonAndTheListenerHearsTheAnswer() {
        val results = mutableListOf<Boolean>()
        load(IChineseWordsService::class.java).showFeedbackDialog(activity, "Lesson 3", object : ChineseWordsFeedbackListener {
            override fun onResult(result: Boolean) {
                results.add(result)
            }
        })
        assertEquals("hard strokes--Lesson 3", sendReason("hard strokes"))
        // By the time the form is sent, the listener has been called exactly once, with true.
        assertEquals(listOf(true), results)
    }

    @Test
    fun chineseWordCardReason() {
        load(IChineseWordsService::class.java).showCardFeedbackDialog(activity, "w1")
        // The card prompt opens the detailed form directly, so there is no "not helpful" tap
        // before sendForm.
        assertEquals("wrong pinyin--w1", sendForm("wrong pinyin"))
    }
}

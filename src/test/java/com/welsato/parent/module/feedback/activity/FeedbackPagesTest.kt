/*
 * Walks the help and feedback screens in a single test against the BackendFolder rule. answer()
 * registers the reply for a path, and requests() lists what was sent. CommonFeedbackActivity loads
 * the common questions, and its feedback button opens FeedbackActivity. The form's toolbar submit
 * posts the form and then starts MyFeedbackChatActivity. A tap on a question row then starts
 * FeedbackFaqDetailActivity, whose "resolved" choice sends a faq_choice request. The texts helper
 * flattens a view tree into its TextViews' strings, depth first, and is used on the toast and on
 * the chat list.
 */
package com.welsato.parent.module.feedback.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.itemView
import com.welsato.parent.module.feedback.model.FeedbackFaq
import com.welsato.parent.module.homeworkdetail.BackendFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Help and feedback: the common questions come from the back end, a question's page sends whether
 * it helped, the form's toolbar submit refuses an empty problem and posts a described one as form
 * fields, and "my feedback" shows the conversation.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackPagesTest {
    @get:Rule
    val backend = BackendFolder()

    @Test
    fun questionsAnswerAndForm() {
        // All four replies are registered up front, because the screens are opened one after
        // another in the same test and each makes its own request.
        backend.answer("feedback/2/common_feedback_list", """{"message":"success","list":[
            {"id":11,"name":"How do I bind the lamp?","value":"Scan its code."},
            {"id":12,"name":"Why no sound?","value":"Turn the volume up."}]}""")
        backend.answer("feedback/2/faq_choice", """{"message":"success"}""")
        backend.answer("feedback/1/post_message", """{"message":"success"}""")
        backend.answer("feedback/2/list", """{"message":"success","data":[
            {"uuid":"a","pub_date":"1050","app_key":"k","content":"The lamp is off","type":0,"id":7}]}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonFeedbackActivity.startWithBadge(host, 0, true)
        val list = Robolectric.buildActivity(CommonFeedbackActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_content)
        // Two questions give three items, and after layout the first question is child 1, so child
        // 0 is a row that is not a question.
        backend.waitUntil { rv.adapter!!.itemCount == 3 }
        assertEquals(3, rv.adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.view_red).visibility)
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 3000)
        assertEquals("How do I bind the lamp?", rv.getChildAt(1).findViewById<TextView>(R.id.tv_common_feedback).text.toString())

        // the form: an empty problem is refused, a described one is posted and opens my feedback
        list.findViewById<View>(R.id.fb_feedback).performClick()
        val form = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The submit is a toolbar menu item; itemView finds its view, so performClick goes through
        // the same listener a tap would.
        val submit = form.toolbar!!.itemView(R.id.feedback_menu_submit)
        submit.performClick()
        // An empty problem shows the hint in a toast, and the next assertion confirms that nothing
        // was posted.
        assertEquals(listOf(form.getString(R.string.feedback_submit_hint)), texts(ShadowToast.getLatestToast().view))
        assertTrue(backend.requests().none { it.startsWith("POST /feedback/1/post_message") })
        form.findViewById<EditText>(R.id.edt_problem).setText("The lamp does not turn on")
        form.findViewById<EditText>(R.id.edt_contact).setText("13512345678")
        submit.performClick()
        // The form finishes only after the post, and the chat screen's intent is then read from
        // the form's shadow.
        backend.waitUntil { form.isFinishing }
        val post = backend.requests().first { it.startsWith("POST /feedback/1/post_message") }
        // The digits of the contact need no escaping, so they appear in the body as typed; the
        // post also carries the fixed "29504" value.
        assertTrue(post, post.contains("lamp") && post.contains("29504") && post.contains("contact=13512345678"))
        val chatIntent = shadowOf(form).nextStartedActivity
        assertEquals(MyFeedbackChatActivity::class.java.name, chatIntent.component!!.className)

        val chat = Robolectric.buildActivity(MyFeedbackChatActivity::class.java, chatIntent).setup().get()
        val messages = chat.findViewById<RecyclerView>(R.id.rv_feedback)
        // Only a lower bound on the item count is checked; the user's message must be among the
        // rows laid out.
        backend.waitUntil { messages.adapter!!.itemCount >= 3 }
        messages.measure(0, 0)
        messages.layout(0, 0, 1080, 3000)
        assertTrue(texts(messages).contains("The lamp is off"))

        // a question's page: the answer, and "resolved" goes to the back end once
        rv.getChildAt(1).performClick()
        val detailIntent = shadowOf(list).nextStartedActivity
        assertEquals(11, detailIntent.getParcelableExtra<FeedbackFaq>("extra_feedback_faq")!!.id)
        val detail = Robolectric.buildActivity(FeedbackFaqDetailActivity::class.java, detailIntent).setup().get()
        assertEquals("Scan its code.", detail.findViewById<TextView>(R.id.tv_detail_content).text.toString())
        detail.findViewById<RadioButton>(R.id.rb_resolved).performClick()
        // The choice goes out as a GET; the test waits for any faq_choice request, then requires
        // one that carries choice=1.
        backend.waitUntil { backend.requests().any { it.startsWith("GET /feedback/2/faq_choice") } }
        assertTrue(backend.requests().toString(), backend.requests().any { it.startsWith("GET /feedback/2/faq_choice") && it.contains("choice=1") })
    }

    /**
     * A null view, or any view that is neither a TextView nor a ViewGroup, gives an empty list, so
     * a toast without a view yields no strings.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

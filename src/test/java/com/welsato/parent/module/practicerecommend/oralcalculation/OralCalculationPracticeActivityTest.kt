/*
 * Runs a two-item oral-calculation practice under Robolectric with canned replies from a
 * BackendFolder rule. The practice is launched from a bare host, its handwriting guide is tapped
 * away, the count-down dialog is waited out, both questions are skipped, and the result screen's
 * intent is read. The skip-alert preference and the user id are set before launch, and the
 * anti-shake time is reset before each skip.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import android.app.Activity
import android.os.Looper
import android.view.View
import com.ss.android.common.applog.AppLog
import com.welsato.android.h.parent.R
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.homeworkdetail.BackendFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Skipping every question of an oral practice submits it and opens the result screen with the results. */
@RunWith(RobolectricTestRunner::class)
class OralCalculationPracticeActivityTest {
    @get:Rule
    val backend = BackendFolder()

    /**
     * Builds one item whose question model is a JSON string, e.g. item(71, "1+1=", "2") gives
     * {"content":"1+1=","answers":[{"answer_res":["2"]}]}. The text goes in unescaped, so a
     * question or answer must hold no quote. The corrects carry an empty answer list.
     */
    private fun item(id: Long, question: String, answer: String) = Model_Practice.PracticeItem().apply {
        this.id = id
        oralMathType = 3
        structQuestionModel = "{\"content\":\"$question\",\"answers\":[{\"answer_res\":[\"$answer\"]}]}"
        corrects = Model_Practice.PracticeItemCorrects().apply { this.answer = Model_Practice.AnswerInfoPack().apply { answerInfoList = listOf() } }
    }


    @Test
    fun skippingEveryQuestionOpensTheResultScreen() {
        backend.answer("h_cloud/client/practice/correct", "{\"BaseResp\":{}}")
        // Id 7 matches the practice id given to launch and the one the correct request must carry.
        backend.answer("h_cloud/client/practice/load", "{\"practice\":{\"id\":7,\"evaluate\":1},\"BaseResp\":{}}")
        DefaultSharedPs.isOralCalculationSkipAlertShowed = true
        AppLog.setUserId(5)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        OralCalculationPracticeActivity.launch(host, 0, 7, listOf(item(71, "1+1=", "2"), item(72, "2+2=", "4")), null, 2, false)
        val practice = Robolectric.buildActivity(OralCalculationPracticeActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()

        practice.findViewById<View>(R.id.fl_handwriting_guide).performClick()
        // the count-down ticks on its own clock; the practice starts when its dialog closes
        val countdown = ShadowDialog.getLatestDialog()
        // Polls for up to 30 000 ms, idling the main looper and sleeping 20 ms a round; the
        // assertion below fails if the dialog is still up.
        val deadline = System.currentTimeMillis() + 30_000
        while (countdown.isShowing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(countdown.isShowing)
        // Two rounds, one per item. Each round allows 700 ms of looper time so the move to the
        // next question, or the submit, can run.
        for (i in 0..1) {
            AntiShakeClickListener.globalLastClickTime = 0
            practice.findViewById<View>(R.id.tv_skip).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        }
        // peek leaves the intent in place for the next line to take.
        backend.waitUntil { shadowOf(practice).peekNextStartedActivity() != null }

        val result = shadowOf(practice).nextStartedActivity
        assertEquals(NewOralCalculationResultActivity::class.java.name, result.component!!.className)
        val items = result.getSerializableExtra("local_practice_items") as List<*>
        // Both skipped items come back as WRONG.
        assertEquals(listOf(LocalOralPracticeItem.Result.WRONG, LocalOralPracticeItem.Result.WRONG),
            items.map { (it as LocalOralPracticeItem).result })
        assertTrue(backend.requests().any { it.contains("practice/correct") && it.contains("\"practiceId\":7") })
        assertTrue(practice.isFinishing)
    }
}

/*
 * Tests the maths page's grade-info call, where native code shows a book-choice dialog built from
 * a knowledge tree sent by Dart. The reply waits until that dialog is confirmed or cancelled.
 * askForTheGrade opens a Flutter page on "/maths" and encodes a GetKnowledgeTreeV3Resp with the
 * proto adapter. It then Base64-encodes it under "data" and posts the call on "maths_exe". grade
 * builds a one-term tree with a single edition, and buttons collects the RadioButtons under a
 * view, depth first.
 */
package com.welsato.parent.module.flutter.channel.handler

import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.bytedance.flutter.vessel.route.v2.FlutterEngineManager
import com.bytedance.rpc.proto.ProtoAdapterUtils
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.parent.module.flutter.core.HFlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class MathPracticeHandlerTest {

    /**
     * Names come from the ids so views can be matched by text: grade(4, 8) has grade name "G4",
     * term "T1" and edition name "E8".
     */
    private fun grade(id: Int, editionId: Int) = Model_Common.CommonGradeTree().apply {
        grade = id
        gradeName = "G$id"
        terms = listOf(Model_Common.CommonTermTree().apply {
            term = 1
            termName = "T1"
            editions = listOf(Model_Common.CommonEditionTree().apply {
                edition = editionId
                editionName = "E$editionId"
            })
        })
    }

    /**
     * Recurses into each child of a ViewGroup in index order; views of any other type add nothing.
     */
    private fun buttons(view: View): List<RadioButton> = when (view) {
        is RadioButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the maths page and sends its grade-info call with [gradeTrees]; the reply lands in the returned holder. */
    private fun askForTheGrade(gradeTrees: List<Model_Common.CommonGradeTree>): Array<ByteBuffer?> {
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(ActivityManager.getInstance())
        val intent = Intent(app, HFlutterActivity::class.java)
        HFlutterActivity.fillIntent(intent, "/maths", HashMap())
        Robolectric.buildActivity(HFlutterActivity::class.java, intent).setup()
        // The user's stored choice is subject 2, grade 3, term 1, edition 7, which matches
        // grade(3, 7), the first tree in both tests.
        val resp = PB_Practice.GetKnowledgeTreeV3Resp().apply {
            metaTree = Model_Common.CommonKnowledgeTree().apply {
                subjects = listOf(Model_Common.CommonSubjectTree().apply {
                    subject = 2
                    grades = gradeTrees
                })
            }
            userSubject = 2
            userGrade = 3
            userTerm = 1
            userEdition = 7
        }
        val data = Base64.encodeToString(
            ProtoAdapterUtils.getAdapter(PB_Practice.GetKnowledgeTreeV3Resp::class.java).encode(resp), Base64.DEFAULT
        )
        val engine = FlutterEngineManager.getInstance().mFlutterEngines["main_engine"]!!
        // An array rather than a local var, so the helper can return the holder before the reply
        // arrives; the callback writes into slot 0 later.
        val reply = arrayOfNulls<ByteBuffer>(1)
        engine.dartExecutor.handleMessageFromDart(
            "maths_exe",
            StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall("get_maths_exe_grade_info", mapOf("data" to data)))
        ) { reply[0] = it }
        shadowOf(Looper.getMainLooper()).idle()
        return reply
    }

    @Test
    fun gradePickedInTheBookDialogGoesBackToTheMathsPage() {
        val reply = askForTheGrade(listOf(grade(3, 7), grade(4, 8)))

        val dialog = ShadowDialog.getLatestDialog()
        // Picking G4 switches the book list to that grade's editions, so only E8 ends up checked.
        buttons(dialog.findViewById(R.id.rgGradeList)).first { it.text == "G4" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("E8"), buttons(dialog.findViewById(R.id.rgBookList)).filter { it.isChecked }.map { it.text })
        dialog.findViewById<View>(R.id.fb_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The reply carries the picked grade 4 and edition 8 with subject 2 and term 1, and
        // isChange true; the user's stored grade was 3.
        assertEquals(
            mapOf("subject" to 2, "edition" to 8, "term" to 1, "grade" to 4, "isChange" to true),
            reply[0]!!.let { it.rewind(); StandardMethodCodec.INSTANCE.decodeEnvelope(it) }
        )
    }

    @Test
    fun theBookDialogClosedWithoutAPickAnswersTheMathsPage() {
        val reply = askForTheGrade(listOf(grade(3, 7)))

        // Cancel closes the dialog with no pick, and Dart gets an error envelope instead of a
        // success.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fb_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // decodeEnvelope throws FlutterException for an error envelope, so runCatching turns the
        // throw into a value whose code can be checked.
        val error = reply[0]!!.let { it.rewind(); runCatching { StandardMethodCodec.INSTANCE.decodeEnvelope(it) }.exceptionOrNull() }
        assertEquals("Book not chosen", (error as io.flutter.plugin.common.FlutterException).code)
    }
}

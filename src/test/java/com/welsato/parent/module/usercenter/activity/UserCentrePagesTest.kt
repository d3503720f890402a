/*
 * Runs the user-centre pages as one test in three stages that share one BackendFolder, whose
 * replies and recorded requests carry over from one stage to the next. Each stage builds a screen
 * from the intent that a start helper or a click started, then fills fields and clicks.
 * backend.waitUntil waits for a background call to show its effect on the page. Because requests
 * accumulate across the stages, save counts are taken before and after a step rather than assumed
 * to start at zero.
 */
package com.welsato.parent.module.usercenter.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.itemView
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.account.activity.IdentifyActivity
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.homeworkdetail.BackendFolder
import com.welsato.parent.module.usercenter.gradeinfo.StepOneActivity
import com.welsato.parent.module.usercenter.gradeinfo.StepTwoActivity
import com.welsato.uikit.assemble.TitleValueLayout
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
import org.robolectric.shadows.ShadowToast

/**
 * The user centre: the profile loads from the back end and opens the nickname page, whose
 * toolbar's save refuses an empty nickname and saves a typed one with the rest of the profile; the
 * grade page saves the identity and grade; the real-name page sends the name and id number; the
 * guide's identity and lamp questions go on to their next pages.
 */
@RunWith(RobolectricTestRunner::class)
class UserCentrePagesTest {
    /**
     * answer sets the reply for a path and requests lists what the screens sent; both last for the
     * whole test.
     */
    @get:Rule
    val backend = BackendFolder()

    @Before
    fun setUp() {
        // Marks the privacy dialog as already shown before any screen is built.
        DefaultSharedPs.isPrivacyDialogShown = true
    }

    /**
     * The order matters: the grade stage counts saves on top of the one the nickname stage made.
     */
    @Test
    fun userCentrePages() {
        profileNicknameAndGrade()
        realNameIdentification()
        theGuideQuestionsGoOn()
    }

    private fun profileNicknameAndGrade() {
        // userType 3 and stuGrade 2 are checked again later in the save body, which shows that the
        // save resends the loaded profile.
        backend.answer("h_cloud/client/user/load", """{"userInfo":{"userId":5,"nickName":"Mom","userType":3,"stuGrade":2}}""")
        backend.answer("h_cloud/client/user/save", """{"saveResp":{"result":true}}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserInfoActivity.start(host, true, false)
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val nickname = profile.findViewById<TitleValueLayout>(R.id.layout_nickname)
        // The profile loads from a background call; the shown nickname turning to "Mom" means the
        // reply has arrived.
        backend.waitUntil { nickname.getValue().toString() == "Mom" }
        assertEquals("Mom", nickname.getValue().toString())
        assertEquals(profile.getString(R.string.usercenter_identity_parent), profile.findViewById<TitleValueLayout>(R.id.layout_identity).getValue().toString())

        nickname.performClick()
        val page = Robolectric.buildActivity(NicknameSettingActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val field = page.findViewById<EditText>(R.id.et_nickname)
        // The save control is the toolbar's item at index 1, not a view in the page layout.
        val save = page.toolbar!!.itemView(1)
        field.setText("")
        save.performClick()
        // texts flattens the toast's view tree; the result must be exactly one text, the
        // empty-nickname message.
        assertEquals(listOf(page.getString(R.string.usercenter_nickname_empty)), texts(ShadowToast.getLatestToast().view))
        // The refused save sent nothing; no save request has been made up to this point.
        assertTrue(backend.requests().none { it.startsWith("POST /h_cloud/client/user/save") })
        field.setText("Grandma")
        save.performClick()
        // The page finishes only after the save call comes back, so the test waits for it.
        backend.waitUntil { page.isFinishing }
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The result carries the whole UserInfo as a serializable extra, with the new nickname.
        assertEquals("Grandma", (shadowOf(page).resultIntent.getSerializableExtra("extra_user_info") as Model_User.UserInfo).nickName)
        // the save carries the profile that the page was opened with
        val body = backend.requests().single { it.startsWith("POST /h_cloud/client/user/save") }
        // The body must hold userId 5, userType 3 and stuGrade 2 from the load reply next to the
        // new nickname "Grandma".
        assertTrue(body, listOf("\"userId\":5", "\"nickName\":\"Grandma\"", "\"userType\":3", "\"stuGrade\":2").all { it in body })

        // the grade page: the button waits for both answers, then the profile is saved
        GradeInfoActivity.start(host, Model_User.UserInfo().apply { userId = 5; nickName = "Mom"; icon = "" }, false, 3)
        val grade = Robolectric.buildActivity(GradeInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val submit = grade.findViewById<View>(R.id.h6)
        // The submit button stays disabled until both re and j5 have been clicked.
        assertFalse(submit.isEnabled)
        grade.findViewById<View>(R.id.re).performClick()
        grade.findViewById<View>(R.id.j5).performClick()
        assertTrue(submit.isEnabled)
        // The nickname stage has already sent one save, so the count is taken here and exactly one
        // more is expected.
        val saves = backend.requests().count { it.startsWith("POST /h_cloud/client/user/save") }
        submit.performClick()
        backend.waitUntil { grade.isFinishing }
        assertEquals(saves + 1, backend.requests().count { it.startsWith("POST /h_cloud/client/user/save") })
        val saved = shadowOf(grade).resultIntent.getSerializableExtra("extra_user_info") as Model_User.UserInfo
        // The UserInfo passed in set neither field, so both values of 3 come from this page.
        assertEquals(3, saved.stuGrade)
        assertEquals(3, saved.userType)
    }

    private fun realNameIdentification() {
        // Both verification calls are answered with code 0.
        backend.answer("h_cloud/ehp/home/check_user_verify_status", """{"code":0}""")
        backend.answer("h_cloud/ehp/home/user_do_verify", """{"code":0}""")
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), IdentifyActivity::class.java)
            .putExtra(IdentifyActivity.EXTRA_SOURCE, "settings")
        // Built directly from an intent carrying EXTRA_SOURCE "settings", not through a start
        // helper.
        val page = Robolectric.buildActivity(IdentifyActivity::class.java, intent).setup().get()
        val begin = page.findViewById<View>(R.id.btn_begin_identify)
        page.findViewById<EditText>(R.id.edt_real_name).setText("Li Hua")
        page.findViewById<EditText>(R.id.edt_id_number).setText("11010519491231002")
        shadowOf(Looper.getMainLooper()).idle()
        // With the 17-character entry above, the button stays disabled.
        assertFalse(begin.isEnabled)
        // The added "X" makes the entry 18 characters long.
        page.findViewById<EditText>(R.id.edt_id_number).setText("11010519491231002X")
        // The button may be enabled through work posted to the main thread, so the test waits
        // instead of checking at once.
        backend.waitUntil { begin.isEnabled }
        begin.performClick()
        backend.waitUntil { page.isFinishing }
        assertTrue(page.isFinishing)
        // any checks only that a verify POST was sent, not how many were sent.
        assertTrue(backend.requests().any { it.startsWith("POST /h_cloud/ehp/home/user_do_verify") })
    }

    private fun theGuideQuestionsGoOn() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        StepOneActivity.start(host, null)
        val identity = Robolectric.buildActivity(StepOneActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The field is global, so clicks from the earlier stages have set it; resetting it to 0
        // keeps the rv_parent click from being measured against them.
        AntiShakeClickListener.globalLastClickTime = 0
        identity.findViewById<View>(R.id.rv_parent).performClick()
        assertEquals(StepTwoActivity::class.java.name, shadowOf(identity).nextStartedActivity.component!!.className)

        SourceDistinctActivity.start(host, null)
        val lamp = Robolectric.buildActivity(SourceDistinctActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // This choice starts StepTwoActivity and also finishes the lamp screen, as the two
        // assertions below check.
        lamp.findViewById<View>(R.id.ll_not_have_lamp).performClick()
        assertEquals(StepTwoActivity::class.java.name, shadowOf(lamp).nextStartedActivity.component!!.className)
        assertTrue(lamp.isFinishing)
    }

    /**
     * Walks the tree depth-first and collects each TextView's text in child order; a null view or
     * any other view adds nothing, so a toast without text yields an empty list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Builds one child, id 7, whose only parent holds relation 1, selects that child and opens the
 * bind success screen for it. It then types a phone number, confirms the dialog and polls the main
 * looper until a toast appears. The back end rule answers the invite with result 3, and the toast
 * must read the duplicate-invite text. texts() collects every TextView string in the toast's view
 * tree, because the toast shows a custom view.
 */
package com.welsato.parent.module.devicesetting.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.uikit.widget.layout.SelectAbleColumnLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.welsato.parent.module.homeworkdetail.BackendFolder
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * After a bind, the screen preselects a relation that no parent of the selected child holds yet,
 * and invites the typed phone's owner through the back end once the dialog is confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class BindSuccessActivityTest {
    /**
     * Serves the answers written with answer() and keeps a log of the requests it receives.
     */
    @get:Rule
    val backend = BackendFolder()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
    }

    @Test
    fun aFreeRelationIsPreselectedAndTheInviteIsSent() {
        // Result 3 is the answer that the final assertion ties to the duplicate-invite toast.
        backend.answer("h_cloud/client/device/invite/send", """{"result":3}""")
        val mom = PB_Auth.RelatedUserInfo().apply { relationName = 1 }
        // Stored as JSON the way the app keeps its child list; the device entry makes child 7
        // count as having a bound device.
        BabyCenterPs.childListPs = GsonUtils.toJson(listOf(PB_Auth.DeviceUserInfo().apply {
            userInfo = Model_User.UserInfo().apply { userId = 7L }
            relatedUserInfos = listOf(mom)
            deviceInfos = listOf(Model_User.UserDevice())
        }))
        // Selecting "7" makes the screen read the parents of this child, so mom's relation is
        // treated as taken.
        load(IEHAccountService::class.java).setSelectedChild("7", "", "")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BindSuccessActivity.launch(host, "SN1", true)
        val screen = Robolectric.buildActivity(BindSuccessActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // mom (the first) is taken: dad, the second, is chosen
        assertEquals(1, screen.findViewById<SelectAbleColumnLayout>(R.id.select_relationship).selectedItem)
        val invite = screen.findViewById<View>(R.id.btn_invite)
        screen.findViewById<EditText>(R.id.et_phone).setText("13512345678")
        // The invite button is enabled once a phone number is typed.
        assertTrue(invite.isEnabled)
        // Resets the shared last-click time so this click is not dropped as too soon after an
        // earlier click in the same run.
        AntiShakeClickListener.globalLastClickTime = 0
        invite.performClick()
        // The right button of the confirmation dialog sends the invite.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_button_right).performClick()

        // Polls for up to 30 seconds; idleFor advances the looper's clock 100 ms each turn, so
        // delayed posts such as the toast get to run.
        val deadline = System.currentTimeMillis() + 30_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Checks both the method and the path of the invite call.
        assertTrue(backend.requests().any { it.startsWith("POST /h_cloud/client/device/invite/send") })
        assertEquals(listOf(screen.getString(R.string.devicesetting_invite_tips_duplicate)), texts(ShadowToast.getLatestToast().view))
    }

    /**
     * Walks the tree depth first. For example, a layout holding an icon and one TextView yields a
     * one-item list, and a null view yields an empty list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

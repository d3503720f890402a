/*
 * Runs the manage and remove screens against a LocalBackend that serves files from a temporary
 * folder. The RPC layer finds it through a base-URL system property. Each test calls a screen's
 * start helper on a plain host, replays the captured intent into the real screen and acts on its
 * views. The remove test writes the delete call's JSON reply into the folder before the screen
 * starts. After each test the property is cleared and the back end stopped, so the next test
 * begins with a fresh folder and server.
 */
package com.welsato.parent.module.babycenter.activity

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.itemView
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

/**
 * The manage screen offers a parent who does not own the baby to unfollow it and hands a new
 * nickname back from its save item; the remove screen deletes the baby only once its nickname is
 * typed right, and closes when the back end has deleted it.
 */
@RunWith(RobolectricTestRunner::class)
class ManageBabyScreensTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Created in setUp and stopped in tearDown, once per test.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        // The base URL exists only once the server has started, so the property can only be set
        // after this line.
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun tearDown() {
        // Cleared before stopping, so no later test in this JVM sends RPCs to a server that has
        // stopped.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun theManageScreenOffersToUnfollowAndHandsTheNewNicknameBack() {
        // The baby has a single related user, with relationType 2 and id 424242. With this setup
        // the remove button is expected to read as unfollow, as the first assertion checks.
        val baby = PB_Auth.DeviceUserInfo().apply {
            userInfo = Model_User.UserInfo().apply { userId = 9L; nickName = "Bo" }
            relatedUserInfos = listOf(PB_Auth.RelatedUserInfo().apply {
                relationType = 2
                userInfo = Model_User.UserInfo().apply { userId = 424242L }
            })
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ManageBabyActivity.start(host, 7, baby)
        val screen = Robolectric.buildActivity(ManageBabyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals(screen.getString(R.string.basebiz_unfocus_baby), screen.findViewById<TextView>(R.id.fb_remove_baby).text.toString())
        val input = screen.findViewById<EditText>(R.id.et_edit_input)
        assertEquals("Bo", input.text.toString())

        // Spaces on both sides are trimmed on save, so "Lulu" is handed back.
        input.setText("  Lulu ")
        screen.toolbar!!.itemView(1).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Lulu", shadowOf(screen).resultIntent.getStringExtra("extra_input_value"))
    }

    @Test
    fun theRemoveScreenDeletesTheBabyOnlyForItsRightNickname() {
        // The back end answers the delete call from this file. The reply carries error code 0, and
        // the screen waits for that reply before it closes.
        File(folder.root, "h_cloud/client/device/user/delete.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"BaseResp":{"error":{"code":0}}}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RemoveBabyActivity.startForResult(host, 10001, "Bo", 9L)
        val screen = Robolectric.buildActivity(RemoveBabyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val confirm = screen.findViewById<TextView>(R.id.fb_remove_confirm)

        screen.findViewById<EditText>(R.id.et_remove_reason).setText("moved")
        // "Bob" is not the nickname "Bo", yet the confirm button is enabled. The nickname is
        // checked when the button is clicked, not by disabling it.
        screen.findViewById<EditText>(R.id.et_verify_nick).setText("Bob")
        assertTrue(confirm.isEnabled)
        // The anti-shake time is global, so it is reset here; otherwise a click from an earlier
        // test could swallow this one.
        AntiShakeClickListener.globalLastClickTime = 0
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling runs any work the click posted, and the screen is still open after it.
        assertFalse(screen.isFinishing)

        screen.findViewById<EditText>(R.id.et_verify_nick).setText("Bo")
        confirm.performClick()
        // The delete RPC goes over the real local server while the main looper advances. The loop
        // moves the looper on 100 ms at a time and sleeps between steps, for up to 30 s, until the
        // reply finishes the screen.
        val deadline = System.currentTimeMillis() + 30_000
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}

/*
 * Places a call through RtcManager against a local back end, attaches CallOutFragment to a bare
 * FragmentActivity, and drives the call from waiting through joined to idle. The fragment is added
 * only after the core is already calling, so it shows the current call's device rather than
 * starting a call. awaitMain pumps the main looper after each step. Two extra seconds of looper
 * time run after hanging up, before idle is checked.
 */
package com.welsato.parent.module.rtc.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.rpc.RpcServiceFactory
import com.ss.video.rtc.engine.RtcEngine
import com.welsato.android.h.parent.R
import com.welsato.common.homework.model.ws.rtc.VideoCallStatus
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.rtc.core.RtcManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File
import java.time.Duration

/**
 * A call placed through the call core: the waiting page shows the called device and the call's
 * type, the device's answer joins the room on the oner engine, and the page's cancel hangs up,
 * which leaves the room and brings the core back to idle.
 */
@RunWith(RobolectricTestRunner::class)
class CallOutFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // Sends RtcManager's requests to the local back end until teardown clears the property.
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

    /**
     * Polls up to 500 rounds of 10 ms, running queued main-looper work each round, and returns
     * silently on timeout.
     */
    private fun awaitMain(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aPlacedCallShowsItsDeviceJoinsOnTheAnswerAndHangsUp() {
        // make_call supplies room3, the room the device's later answer must name.
        answer("h_cloud/client/rtc/make_call", "{\"roomId\":\"room3\",\"token\":\"tok3\"}")
        answer("h_cloud/client/rtc/user_status", "{}")
        RtcManager.startRtcDetector()
        val device = Model_User.UserDevice().apply { deviceUserId = 5; deviceUniqCode = "lamp5"; deviceNickName = "Lamp" }
        var placed: Boolean? = null
        // makeCall emits whether the call was placed; storing the value lets awaitMain see when it
        // has arrived.
        RtcManager.makeCall(false, device, "test").subscribe { placed = it }
        awaitMain { placed != null }
        assertEquals(true, placed)
        // The call is placed but not yet answered, so the core waits in calling.
        assertTrue(RtcManager.isInCalling())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = CallOutFragment()
        // commitNow attaches the page synchronously, so its views can be read at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.plugin_rtc_audio_callout_hint),
            view.findViewById<TextView>(R.id.tvChildCallHint).text.toString())
        assertEquals("Lamp", view.findViewById<TextView>(R.id.tvChildName).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.sdv_call_out_background).visibility)

        // the device answers: the inbox notice for this room joins it
        RtcManager.answerFromInbox(VideoCallStatus(1, 1, 0, "room3", "Lamp", "lamp5", false, false, false))
        // The device's answer makes the core join: it reports joining while the engine is in the
        // channel.
        awaitMain { RtcEngine.instance()?.inChannel == true }
        assertTrue(RtcManager.isInJoining())
        assertTrue(RtcEngine.instance().inChannel)

        view.findViewById<TextView>(R.id.tvCancelBtn).performClick()
        awaitMain { RtcEngine.instance()?.inChannel != true }
        // The move to idle may wait on delayed main-thread work, so two seconds of looper time run
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        awaitMain { RtcManager.isInIdle() }
        assertTrue(RtcManager.isInIdle())
        assertFalse(RtcEngine.instance()?.inChannel == true)
        // Back at idle, the core holds no current call.
        assertNull(RtcManager.currentCall)
    }
}

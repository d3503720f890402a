/*
 * Rings a call through RtcManager with a call_info answer that names the caller, attaches a
 * CallInFragment to a bare FragmentActivity, and presses its buttons. ring starts the detector,
 * delivers the incoming status, waits until the core is calling, and returns the hint label, whose
 * text follows the call's progress. awaitIdle waits for the engine to leave the channel, runs two
 * seconds of delayed main-looper work, then waits for the core to reach idle. Each test ends
 * there.
 */
package com.welsato.parent.module.rtc.fragment

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.rpc.RpcServiceFactory
import com.ss.video.rtc.engine.RtcEngine
import com.welsato.android.h.parent.R
import com.welsato.common.homework.model.ws.rtc.VideoCallStatus
import com.welsato.parent.module.rtc.core.RtcManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File
import java.time.Duration

/**
 * A call that comes in through the call core: the waiting page shows who calls, its answer joins
 * the room (the page then says it connects), and its decline hangs up and brings the core to idle.
 */
@RunWith(RobolectricTestRunner::class)
class CallInFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // Sends RtcManager's requests to the local back end; teardown clears the property.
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
     * Polls up to 500 rounds of 10 ms, running queued main-looper work each round; on timeout it
     * returns silently, leaving the following asserts to fail.
     */
    private fun awaitMain(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun ring(): TextView {
        answer("h_cloud/client/rtc/call_info",
            "{\"callInfo\":{\"roomId\":\"room7\",\"callType\":1,\"fromUser\":{\"userId\":8,\"nickName\":\"Lamp\",\"deviceUniqCode\":\"lamp8\"}}}")
        answer("h_cloud/client/rtc/user_status", "{}")
        RtcManager.startRtcDetector()
        // The status names room7 and Lamp, like the call_info answer; its other arguments are
        // passed as they stand.
        RtcManager.incomingCall(VideoCallStatus(1, 1, 0, "room7", "Lamp", "lamp8", false, false, false))
        awaitMain { RtcManager.isInCalling() }
        assertTrue(RtcManager.isInCalling())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = CallInFragment()
        // commitNow attaches the page synchronously, so its view exists for the asserts straight
        // after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()
        assertEquals("Lamp", view.findViewById<TextView>(R.id.tvChildName).text.toString())
        return view.findViewById(R.id.tvChildCallHint)
    }

    private fun awaitIdle() {
        awaitMain { RtcEngine.instance()?.inChannel != true }
        // The core may reach idle through delayed main-thread work, so two seconds of looper time
        // are run before the idle check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        awaitMain { RtcManager.isInIdle() }
        assertTrue(RtcManager.isInIdle())
    }

    @Test
    fun anIncomingCallShowsItsCallerAndItsAnswerJoinsTheRoom() {
        answer("h_cloud/client/rtc/get_token", "{\"token\":\"tok7\"}")
        val hint = ring()
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.plugin_rtc_audio_incall_hint), hint.text.toString())

        hint.rootView.findViewById<TextView>(R.id.tvAnswerBtn).performClick()
        awaitMain { RtcEngine.instance()?.inChannel == true }
        assertTrue(RtcManager.isInJoining())
        // Once the engine is in the channel, the hint switches from the incoming text to the
        // connecting text.
        assertEquals(app.getString(R.string.plugin_rtc_connecting), hint.text.toString())

        RtcManager.hangup()
        awaitIdle()
    }

    @Test
    fun aRefusedTokenEndsTheAnsweredCall() {
        // This answer is the back end refusing the token request.
        answer("h_cloud/client/rtc/get_token", "{\"BaseResp\":{\"StatusCode\":1}}")
        val hint = ring()
        // Counts the user_status requests the back end has recorded; the lambda recounts them on
        // every call.
        val statuses = { backend.requests().count { it.contains("/rtc/user_status") } }
        // The count after ringing is the baseline, so statuses sent while ringing are not counted.
        val rung = statuses()
        hint.rootView.findViewById<TextView>(R.id.tvAnswerBtn).performClick()
        // The answer and then the end of the call each send the call's status.
        awaitMain { statuses() >= rung + 2 }
        awaitIdle()
        // The refused token leaves the engine outside the channel.
        assertFalse(RtcEngine.instance()?.inChannel == true)
    }

    @Test
    fun declineHangsUpWithoutJoining() {
        val hint = ring()
        // Declining needs no get_token answer: the call reaches idle without any attempt to join.
        hint.rootView.findViewById<TextView>(R.id.tvRefuseBtn).performClick()
        awaitIdle()
        assertFalse(RtcEngine.instance()?.inChannel == true)
    }
}

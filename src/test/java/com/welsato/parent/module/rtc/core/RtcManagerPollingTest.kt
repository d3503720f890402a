/*
 * Places a call through RtcManager against a local back end and checks that polling call_info
 * joins only when the reported room is the placed one. The detector starts before makeCall is
 * called. poll first advances the main looper's clock by five seconds, so scheduled polls come
 * due, then waits for the given condition.
 */
package com.welsato.parent.module.rtc.core

import android.os.Looper
import com.bytedance.rpc.RpcServiceFactory
import com.ss.video.rtc.engine.RtcEngine
import com.welsato.h.model_user.proto.Model_User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File
import java.time.Duration

/**
 * A placed call's answer polling: the call info of another room leaves the call waiting, the
 * device's answer of this room joins it on the engine.
 */
@RunWith(RobolectricTestRunner::class)
class RtcManagerPollingTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // RtcManager is shared across tests, so the call is ended before the back end stops.
        RtcManager.endCall(com.welsato.h.model_rtc.proto.Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED)
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun answer(path: String, json: String) {
        File(folder.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)
    }

    private fun poll(done: () -> Boolean) {
        // Moves the paused looper's clock five seconds ahead, running any delayed tasks that fall
        // due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun thePollingJoinsTheRoomOnlyOnThisRoomsAnswer() {
        answer("h_cloud/client/rtc/make_call", "{\"roomId\":\"room7\",\"token\":\"tok7\"}")
        answer("h_cloud/client/rtc/user_status", "{}")
        // The answer names room8 while make_call returns room7, so this poll result must not lead
        // to a join.
        answer("h_cloud/client/rtc/call_info", "{\"callInfo\":{\"roomId\":\"room8\",\"isAnswer\":true}}")
        RtcManager.startRtcDetector()
        val device = Model_User.UserDevice().apply { deviceUserId = 7; deviceUniqCode = "lamp7"; deviceNickName = "Lamp" }
        var placed: Boolean? = null
        // makeCall emits whether the call was placed; storing the value lets poll see when it has
        // arrived.
        RtcManager.makeCall(false, device, "test").subscribe { placed = it }
        poll { placed != null }
        assertEquals(true, placed)
        // A condition that never holds makes poll run its full wait, giving the polling time to
        // see the wrong room; afterwards the call must still be waiting.
        poll { false }
        assertTrue(RtcManager.isInCalling())

        // Rewriting the file changes what the next poll receives: now the room matches the placed
        // call.
        answer("h_cloud/client/rtc/call_info", "{\"callInfo\":{\"roomId\":\"room7\",\"isAnswer\":true}}")
        poll { RtcEngine.instance()?.inChannel == true }
        assertTrue(RtcManager.isInJoining())
        assertTrue(RtcEngine.instance().inChannel)
    }
}

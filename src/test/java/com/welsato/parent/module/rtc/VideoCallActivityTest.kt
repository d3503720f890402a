package com.welsato.parent.module.rtc

import android.Manifest
import android.os.Looper
import android.widget.TextView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.ss.video.rtc.engine.RtcEngine
import com.welsato.android.h.parent.R
import com.welsato.parent.module.rtc.api.IRtcService
import com.welsato.parent.module.rtc.manager.CallManager
import com.welsato.parent.module.rtc.manager.CallState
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

/**
 * An incoming video call through the registered RTC service: the call screen opens ringing, the
 * answer joins the room on the oner engine, the microphone mutes and unmutes, and hanging up
 * leaves the room and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCallActivityTest {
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
        CallManager.getInstance().release()
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun answer(path: String, json: String) {
        File(folder.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)
    }

    private fun awaitMain(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun anIncomingCallRingsJoinsMutesAndHangsUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_PHONE_STATE)
        answer("h_cloud/client/rtc/call_info", "{\"callInfo\":{\"roomId\":\"room7\",\"callType\":2}}")
        answer("h_cloud/client/rtc/get_token", "{\"token\":\"tok7\"}")
        val service = ClaymoreServiceLoader.loadFirst(IRtcService::class.java)
        assertTrue(service is RtcService)

        service.receiveCall(app, true, "room7")
        val intent = run {
            var started: android.content.Intent? = null
            awaitMain { started = shadowOf(app).nextStartedActivity; started != null }
            started!!
        }
        assertEquals(VideoCallActivity::class.java.name, intent.component!!.className)
        assertEquals(CallState.RINGING, CallManager.getInstance().callState)

        val activity = Robolectric.buildActivity(VideoCallActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val callIn = activity.supportFragmentManager.findFragmentByTag("callIn")!!
        assertEquals(app.getString(R.string.rtc_call_incoming_video),
            callIn.requireView().findViewById<TextView>(R.id.rtc_call_hint).text.toString())

        callIn.requireView().findViewById<TextView>(R.id.rtc_call_answer).performClick()
        awaitMain { CallManager.getInstance().isInCall }
        assertTrue(CallManager.getInstance().isInCall)
        assertTrue(RtcEngine.instance().inChannel)
        val control = activity.supportFragmentManager.findFragmentByTag("callControl")!!
        val mute = control.requireView().findViewById<TextView>(R.id.rtc_call_mute)

        mute.performClick()
        awaitMain { RtcEngine.instance().localAudioMuted }
        assertTrue(RtcEngine.instance().localAudioMuted)
        assertEquals(app.getString(R.string.rtc_call_unmute), mute.text.toString())
        mute.performClick()
        awaitMain { !RtcEngine.instance().localAudioMuted }
        assertFalse(RtcEngine.instance().localAudioMuted)

        control.requireView().findViewById<TextView>(R.id.rtc_call_hang_up).performClick()
        awaitMain { activity.isFinishing && !RtcEngine.instance().inChannel }
        assertTrue(activity.isFinishing)
        assertFalse(RtcEngine.instance().inChannel)
        assertTrue(CallManager.getInstance().isCallFinished)
    }
}

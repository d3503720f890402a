/*
 * Drives the video-call screen end to end under Robolectric, against a local back end whose
 * answers are JSON files written into a temporary folder. Each test writes the answers it needs
 * and starts a call through the IRtcService that ClaymoreServiceLoader finds. It then builds the
 * activity the service started and clicks its fragments' buttons, pumping the main looper until
 * CallManager or RtcEngine reaches the expected state. Both are process-wide instances that every
 * test shares, so teardown destroys each built screen and releases the manager before the back end
 * stops.
 */
package com.welsato.parent.module.rtc

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.ss.video.rtc.engine.RtcEngine
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.camera.sdk.CameraView
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.rtc.api.IRtcService
import com.welsato.parent.module.rtc.manager.CallManager
import com.welsato.parent.module.rtc.manager.CallState
import com.welsato.parent.module.ws.WsMessageReceiver
import org.json.JSONObject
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File
import java.time.Duration

/**
 * Video calls through the registered RTC service: an incoming call opens the screen ringing, the
 * answer joins the room on the oner engine, the microphone mutes and unmutes, and hanging up
 * leaves the room and closes the screen; an outgoing call waits in the room until cancelled, and
 * one that the back end refuses closes the screen. A call link calls the child's device from the
 * screen in front, and the device's answer, in the websocket channel's inbox, puts the call through.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCallActivityTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards; it is the back end's
     * root, so answers never carry into another test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend
    /**
     * Holds every controller that open built, so teardown can destroy screens a test left running;
     * tests that destroy a screen themselves remove it from this list first, so it is not
     * destroyed twice.
     */
    private val screens = mutableListOf<ActivityController<VideoCallActivity>>()

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // Points the RPC factory at the local back end through the property it reads; teardown
        // clears the property so no later test inherits this address.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // a screen left alive would stay the app's current activity for the next test
        screens.forEach { it.destroy() }
        // The manager is a singleton, so without this its call state would carry into the next
        // test.
        CallManager.getInstance().release()
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun answer(path: String, json: String) {
        // Writes the response body for a request path as <path>.json under the back end's root,
        // creating parent directories; writing the file again changes the answer to later
        // requests.
        File(folder.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)
    }

    /**
     * Builds the activity from the started intent and runs setup, creating and resuming it so its
     * fragments exist; the controller is kept for teardown.
     */
    private fun open(intent: Intent): VideoCallActivity =
        Robolectric.buildActivity(VideoCallActivity::class.java, intent).also { screens.add(it) }.setup().get()

    /**
     * The safe call makes a missing engine count as not being in a channel.
     */
    private fun inChannel() = RtcEngine.instance()?.inChannel == true

    /**
     * Polls up to 500 rounds of 10 ms, about five seconds. Each round runs everything queued on
     * the paused main looper, then sleeps so background threads can progress. On timeout it
     * returns silently, so the asserts after each call report the failure.
     */
    private fun awaitMain(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** A video call for room7 rings through the registered service; answers the screen it starts. */
    private fun ring(app: Application): Intent {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_PHONE_STATE)
        // The call info the service fetches; it names the same room as the receiveCall below.
        answer("h_cloud/client/rtc/call_info", "{\"callInfo\":{\"roomId\":\"room7\",\"callType\":2}}")
        val service = ClaymoreServiceLoader.loadFirst(IRtcService::class.java)
        // loadFirst returns the first registered implementation; this check pins it to RtcService
        // so the rest of the test exercises that class.
        assertTrue(service is RtcService)

        // The screen is started asynchronously, so the started intent is polled for rather than
        // read at once.
        service.receiveCall(app, true, "room7")
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so the value
        // is kept in started the moment it appears.
        awaitMain { started = shadowOf(app).nextStartedActivity; started != null }
        return started!!
    }

    @Test
    fun anIncomingCallRingsJoinsMutesAndHangsUp() {
        val app = RuntimeEnvironment.getApplication()
        // Written before ringing, so the token answer is already in place when the answer button
        // needs it.
        answer("h_cloud/client/rtc/get_token", "{\"token\":\"tok7\"}")
        val intent = ring(app)
        assertEquals(VideoCallActivity::class.java.name, intent.component!!.className)
        // The call is already RINGING before any screen is built.
        assertEquals(CallState.RINGING, CallManager.getInstance().callState)

        val activity = open(intent)
        // Runs the fragment work posted during setup, so the callIn fragment can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val callIn = activity.supportFragmentManager.findFragmentByTag("callIn")!!
        assertEquals(app.getString(R.string.rtc_call_incoming_video),
            callIn.requireView().findViewById<TextView>(R.id.rtc_call_hint).text.toString())

        callIn.requireView().findViewById<TextView>(R.id.rtc_call_answer).performClick()
        // Answering completes asynchronously; the test waits for the manager to report the call,
        // then checks both the manager and the engine's channel.
        awaitMain { CallManager.getInstance().isInCall }
        assertTrue(CallManager.getInstance().isInCall)
        assertTrue(inChannel())
        val control = activity.supportFragmentManager.findFragmentByTag("callControl")!!
        val mute = control.requireView().findViewById<TextView>(R.id.rtc_call_mute)

        // Each click toggles the engine's local audio and swaps the button's label, so two clicks
        // restore the starting state.
        mute.performClick()
        awaitMain { RtcEngine.instance().localAudioMuted }
        assertTrue(RtcEngine.instance().localAudioMuted)
        assertEquals(app.getString(R.string.rtc_call_unmute), mute.text.toString())
        mute.performClick()
        awaitMain { !RtcEngine.instance().localAudioMuted }
        assertFalse(RtcEngine.instance().localAudioMuted)

        control.requireView().findViewById<TextView>(R.id.rtc_call_hang_up).performClick()
        // Hanging up both finishes the activity and leaves the channel, not necessarily at the
        // same moment, so the wait covers both.
        awaitMain { activity.isFinishing && !inChannel() }
        assertTrue(activity.isFinishing)
        assertFalse(inChannel())
        assertTrue(CallManager.getInstance().isCallFinished)
    }

    @Test
    fun aRingingScreenThatIsDestroyedClosesTheCamera() {
        // Rings with no token answer written. The CameraView in the ringing screen is already open
        // once setup finishes.
        val camera = open(ring(RuntimeEnvironment.getApplication())).findViewById<CameraView>(R.id.gn)
        assertTrue(camera.isOpened)

        // Removed from screens before it is destroyed, so teardown does not destroy it again;
        // destroying the screen is the only step that can close the camera here.
        screens.removeAt(0).destroy()
        assertFalse(camera.isOpened)
    }

    @Test
    fun anOutgoingCallShowsTheCallingPageUntilCancelledOrRefused() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_PHONE_STATE)
        val device = Model_User.UserDevice().apply { deviceUserId = 5; deviceUniqCode = "lamp5" }
        val service = ClaymoreServiceLoader.loadFirst(IRtcService::class.java)

        // no answer for make_call: the back end refuses, and the screen closes
        service.callWithType(app, true, device)
        // The intent is read at once rather than polled, which relies on callWithType having
        // started the screen by the time it returns.
        var activity = open(shadowOf(app).nextStartedActivity)
        awaitMain { activity.isFinishing }
        assertTrue(activity.isFinishing)
        screens.removeAt(0).destroy()
        // The refusal brings the shared manager back to idle, which is the state the second call
        // below starts from.
        assertTrue(CallManager.getInstance().isIdle())

        // With this answer the call is placed, taking its room and token from the body.
        answer("h_cloud/client/rtc/make_call", "{\"roomId\":\"room9\",\"token\":\"tok9\"}")
        service.callWithType(app, true, device)
        activity = open(shadowOf(app).nextStartedActivity)
        val callOut = activity.supportFragmentManager.findFragmentByTag("callOut")!!
        // The caller joins the room right away and stays CALLING until the far side answers, which
        // never happens in this test.
        awaitMain { inChannel() }
        assertTrue(inChannel())
        assertTrue(CallManager.getInstance().isCalling)

        callOut.requireView().findViewById<TextView>(R.id.rtc_call_hang_up).performClick()
        awaitMain { activity.isFinishing && !inChannel() }
        assertTrue(activity.isFinishing)
        assertFalse(inChannel())
    }

    @Test
    fun aCallLinkCallsTheDeviceAndTheDevicesAnswerPutsTheCallThrough() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_PHONE_STATE)
        answer("h_cloud/client/rtc/make_call", "{\"roomId\":\"room5\",\"token\":\"tok5\"}")
        // Stores one child whose device has the unique code named in the link's deviceUniqCode, so
        // the link has a device it can match.
        BabyCenterPs.childListPs = GsonUtils.toJson(listOf(PB_Auth.DeviceUserInfo().apply {
            userInfo = Model_User.UserInfo().apply { userId = 7L }
            deviceInfos = listOf(Model_User.UserDevice().apply { deviceUserId = 5; deviceUniqCode = "lamp5" })
        }))
        // the RTC plug-in's service comes with the app here: its action starts it, with no download
        NCAppContext.getInstance().setDebug(true)
        // A plain activity serves as the screen in front, the one the link is followed from.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()

        // jump returns true only when it handled the link.
        assertTrue(load(IDeepLinkService::class.java).jump(home, "hparents://make_video_call?deviceUniqCode=lamp5&nickName=Lamp"))
        var started: Intent? = null
        awaitMain { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(VideoCallActivity::class.java.name, started!!.component!!.className)
        val activity = open(started!!)
        awaitMain { inChannel() }
        assertTrue(CallManager.getInstance().isCalling)

        // The answer message names room5 in paramKVs, the room that make_call returned; the other
        // fields are passed as they stand.
        val answered = JSONObject().put("type", 16).put("subType", 3).put("index", -1)
            .put("paramKVs", JSONObject().put("1", "room5")).toString()
        // Delivered straight to the receiver rather than through a live channel.
        WsMessageReceiver().onReceiveMsg(WsChannelMsg.Builder.create(2046).setPayload(answered.toByteArray()).build())
        // the inbox hands on one payload each 100 ms
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); CallManager.getInstance().isInCall }
        // After the inbox delivers the answer, the manager is in the call and the screen has
        // switched to its call controls.
        assertTrue(CallManager.getInstance().isInCall)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("callControl") != null)
    }
}

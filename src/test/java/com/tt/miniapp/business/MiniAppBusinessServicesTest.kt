/*
 * Exercises the mini-app's keyboard, app download, audio, background audio and render-environment
 * services against Robolectric shadows of the input method, download manager and media player.
 * Each test makes its own context through newContext with an app id no other test uses. The
 * keyboard and download tests call the services directly; the others go through
 * MiniAppScriptHost.invoke by API name. Where an outcome arrives on the main thread, the test
 * idles the main looper before reading it.
 */
package com.tt.miniapp.business

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.service.protocol.ime.ImeService
import com.bytedance.bdp.appbase.service.protocol.ime.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ApkRequest
import com.bytedance.bdp.appbase.service.shortcut.MicroApkManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The mini-app's own implementations of the keyboard, app download, audio, background audio and render protocols, as the
 * launch module serves them to a mini-app's context.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppBusinessServicesTest {

    /**
     * The key is the app id plus "-launch", so each test's distinct id gives it a distinct key.
     */
    private fun newContext(id: String) = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=$id"), "$id-launch")

    /**
     * Keeps the last callback as "ok" or as "fail " followed by the message, so one string tells
     * both the path taken and the reason.
     */
    private class Result : ResultCallback {
        var outcome: String? = null
        override fun onSucceed() { outcome = "ok" }
        override fun onFailed(extraMsg: String) { outcome = "fail $extraMsg" }
    }

    @Test
    fun keyboardShowsTakesItsValueAndHides() {
        val context = newContext("tt91")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        context.setCurrentActivity(activity)
        val ime = context.getService(ImeService::class.java)

        // Before showIme there is no input field, so updating the value fails at once, with no
        // looper idling needed.
        val early = Result()
        ime.updateKeyboardValue("x", early)
        assertTrue(early.outcome!!.startsWith("fail"))

        val shown = Result()
        // The initial value "hello world" is cut to its first 5 characters, so the field holds
        // "hello", as asserted below.
        ime.showIme(false, "send", "hello world", 5, false, shown)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ok", shown.outcome)
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        // The field is added as the last child of the activity's content frame, so it is found by
        // index rather than by id.
        val input = content.getChildAt(content.childCount - 1) as EditText
        assertEquals("hello", input.text.toString())
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        assertTrue(shadowOf(imm).isSoftInputVisible)

        ime.updateKeyboardValue("abc", Result())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("abc", input.text.toString())

        // Hiding detaches the field from its parent and closes the soft input; both are checked
        // after the looper runs.
        ime.hideIme(Result())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(input.parent)
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun microApkDownloadGoesThroughTheDownloadManager() {
        val context = newContext("tt92")
        val app = RuntimeEnvironment.getApplication()
        val manager = MicroApkManager(context)
        val results = mutableListOf<Int>()
        val listener = object : MicroApkManager.InstallQueueListener {
            override fun onResult(apkRequest: ApkRequest, res: Int) { results.add(res) }
        }
        // Completion is driven by hand: the test sets a shadow request's status and sends
        // ACTION_DOWNLOAD_COMPLETE with that id, as the system would.
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

        val done = ApkRequest("tt92", 1).apply { packageName = "com.example.micro"; downloadUrl = "http://localhost/micro.apk" }
        assertTrue(manager.installEntranceApk(done, listener))
        assertEquals(1, downloads.requestCount)
        // The enqueue id is not handed to the test, so the first id in 0..2 with a recorded
        // request is taken.
        val id = (0L..2L).first { downloads.getRequest(it) != null }
        assertEquals("http://localhost/micro.apk", shadowOf(downloads.getRequest(id)).uri.toString())
        shadowOf(downloads.getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        // A successful download moves on to install and reports nothing to the listener yet.
        assertTrue(manager.mRequestedForInstall)
        assertTrue(results.isEmpty())

        val failed = ApkRequest("tt92", 1).apply { packageName = "com.example.other"; downloadUrl = "http://localhost/other.apk" }
        manager.installEntranceApk(failed, listener)
        // The first download's id is skipped so that the second request is found.
        val failedId = (0L..3L).first { it != id && downloads.getRequest(it) != null }
        shadowOf(downloads.getRequest(failedId)).status = DownloadManager.STATUS_FAILED
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, failedId))
        shadowOf(Looper.getMainLooper()).idle()
        // A failed download reports result code 2 to the listener.
        assertTrue(results.contains(2))
    }

    @Test
    fun renderEnvAnswersForThisBuild() {
        val host = MiniAppScriptHost(newContext("tt93"))
        // A synchronous call, answered directly; useWebVideo comes back false.
        val result = host.invoke("getRenderEnvSync", "{}")!!
        assertEquals("getRenderEnvSync:ok", result.getString("errMsg"))
        assertFalse(result.getBoolean("useWebVideo"))
    }

    @Test
    fun audioPlaysPausesAndAnswersItsState() {
        // The shadow media player only prepares sources registered with it; this one gets a 5000
        // ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost/song.mp3"), ShadowMediaPlayer.MediaInfo(5000, 0))
        val host = MiniAppScriptHost(newContext("tt94"))
        // Every later call on this player must pass the id that createAudioInstance returns.
        val audioId = host.invoke("createAudioInstance", "{}")!!.getInt("audioId")

        assertEquals("setAudioState:ok", host.invoke("setAudioState",
            """{"audioId":$audioId,"src":"http://localhost/song.mp3","autoplay":true,"loop":true}""")!!.getString("errMsg"))
        shadowOf(Looper.getMainLooper()).idle()
        val playing = host.invoke("getAudioState", """{"audioId":$audioId}""")!!
        // autoplay started playback once the looper ran, and duration is reported in milliseconds,
        // 5000.
        assertFalse(playing.getBoolean("paused"))
        assertEquals(5000, playing.getLong("duration"))

        assertEquals("operateAudio:ok", host.invoke("operateAudio", """{"audioId":$audioId,"operationType":"pause"}""")!!.getString("errMsg"))
        assertTrue(host.invoke("getAudioState", """{"audioId":$audioId}""")!!.getBoolean("paused"))

        // After destroyAudioInstance the id is no longer known, so play on it fails.
        host.invoke("destroyAudioInstance", """{"audioId":$audioId}""")
        assertTrue(host.invoke("operateAudio", """{"audioId":$audioId,"operationType":"play"}""")!!.getString("errMsg").startsWith("operateAudio:fail"))
    }

    @Test
    fun backgroundAudioPlaysItsSourceAndPauses() {
        // An 8000 ms source; the background state reports it in seconds, as 8.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost/bg.mp3"), ShadowMediaPlayer.MediaInfo(8000, 0))
        val host = MiniAppScriptHost(newContext("tt95"))
        // operateBgAudio fails until getBackgroundAudioContext has been called.
        assertTrue(host.invoke("operateBgAudio", """{"operationType":"play"}""")!!.getString("errMsg").startsWith("operateBgAudio:fail"))

        assertEquals("getBackgroundAudioContext:ok", host.invoke("getBackgroundAudioContext", "{}")!!.getString("errMsg"))
        host.invoke("setBgAudioState", """{"src":"http://localhost/bg.mp3","startTime":2}""")
        shadowOf(Looper.getMainLooper()).idle()
        val playing = host.invoke("getBgAudioState", "{}")!!
        assertFalse(playing.getBoolean("paused"))
        assertEquals(8, playing.getInt("duration"))
        // startTime 2 sets the position, so currentTime reads 2.
        assertEquals(2, playing.getInt("currentTime"))

        assertEquals("operateBgAudio:ok", host.invoke("operateBgAudio", """{"operationType":"pause"}""")!!.getString("errMsg"))
        assertTrue(host.invoke("getBgAudioState", "{}")!!.getBoolean("paused"))
    }
}

package com.welsato.parent.module.update

import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bytedance.frameworks.baselib.network.http.exception.NetworkNotAvailabeException
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.FreshProcess
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.update.api.UpdateService
import com.welsato.parent.module.update.app.UpdateCallback
import com.welsato.parent.module.update.app.UpdateManager
import com.welsato.parent.module.usercenter.activity.SettingsActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.LocalBackend
import java.io.File
import java.security.MessageDigest

/**
 * The settings screen's version row asks the update service for a check: the check goes to the
 * version server with the app's parameters, a newer version is stored and shown in the update
 * dialog, whose "update now" downloads the APK, checks it and hands it to the installer; an answer
 * that is not newer clears what was stored and shows nothing.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
        // a check of an earlier test may still count as running in this process
        UpdateManager.checking = false
        UpdateManager.checkState = 0
    }

    @After
    fun stopBackend() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
        // the alert queue is the process's: an update dialog left open would hold back the next one
        HAlert.dismiss()
        HAlert.removePendingAlert()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val apk = ByteArray(5000) { it.toByte() }

    private fun serveVersion(code: Int) {
        File(folder.root, "apk/app.json").apply { parentFile!!.mkdirs() }.writeBytes(apk)
        val md5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }
        File(folder.root, "check_version/v6.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"data":{"tip_version_code":$code,"tip_version_name":"9.9.9","title":"A new version",
               "whats_new":"Faster","already_download_tips":"Ready to install","md5":"$md5",
               "download_url":"${backend.baseUrl()}/apk/app"}}"""
        )
    }

    private fun checkFromSettings(): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.fl_version_update).performClick()
        // the check runs on its own thread and tells its result on the main thread
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!UpdateManager.checking || ShadowDialog.getLatestDialog() != null) return activity
            Thread.sleep(10)
        }
        return activity
    }

    @Test
    fun aNewerVersionIsStoredAndOffered() {
        serveVersion(NCAppContext.getInstance().updateVersionCode + 1)

        val activity = checkFromSettings()

        val request = backend.requests().single { it.startsWith("GET /check_version/v6") }
        assertTrue(request, request.contains("device_platform=android"))
        assertTrue(request, request.contains("version_code=" + NCAppContext.getInstance().versionCode))
        assertTrue(load(UpdateService::class.java).hasNewVersion())
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("A new version", dialog.findViewById<TextView>(R.id.tv_find_new_version_title).text.toString())
        // nothing is downloaded yet, so the dialog tells what is new
        assertTrue(dialog.findViewById<TextView>(R.id.alert_message).text.endsWith("Faster"))
        assertEquals(activity.getString(R.string.update_update_now), dialog.findViewById<TextView>(R.id.alert_button_right).text.toString())
        // the settings row that offers the update shows once the screen has the focus again
        activity.onWindowFocusChanged(true)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fl_version_update).visibility)
        // "later" closes the offer and ends the check, so the row may check again
        dialog.findViewById<View>(R.id.alert_button_left).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertFalse(UpdateManager.checking)
    }

    @Test
    fun updateNowDownloadsTheCheckedApkAndOpensTheInstaller() {
        serveVersion(NCAppContext.getInstance().updateVersionCode + 1)
        FreshProcess.otherAppTakes("com.android.packageinstaller",
            IntentFilter(Intent.ACTION_VIEW).apply { addDataType("application/vnd.android.package-archive") })
        val activity = checkFromSettings()

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_button_right).performClick()
        // the download runs on its own thread; the installer is opened when the file checks out
        var started: Intent? = null
        var waits = 0
        while (started?.action != Intent.ACTION_VIEW && waits++ < 300) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity.application).nextStartedActivity
        }

        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("application/vnd.android.package-archive", started!!.type)
        val apkFile = File(HPath.system().getExternalCachePath(), NCAppContext.getInstance().appName + "_update.apk")
        assertTrue(apk.contentEquals(apkFile.readBytes()))
        assertEquals(0, UpdateManager.checkState)
    }

    @Test
    fun anOfflineCheckWithNothingStoredLetsTheNextCheckRun() {
        UpdateInfoStore.cachedInfo = null
        UpdateManager.checking = true
        UpdateCallback(true).onCheckError(RuntimeException(NetworkNotAvailabeException("offline")))
        serveVersion(NCAppContext.getInstance().updateVersionCode)

        checkFromSettings()

        assertTrue(backend.requests().any { it.startsWith("GET /check_version/v6") })
    }

    @Test
    fun theSameVersionClearsTheStoredUpdate() {
        UpdateInfoStore.cachedInfo = com.welsato.parent.module.update.app.UpdateInfoDetail().apply { latestVersionCode = Int.MAX_VALUE }
        serveVersion(NCAppContext.getInstance().updateVersionCode)

        checkFromSettings()

        assertFalse(UpdateManager.checking)
        assertNull(UpdateInfoStore.cachedInfo)
        assertFalse(load(UpdateService::class.java).hasNewVersion())
        assertNull(ShadowDialog.getLatestDialog())
    }
}

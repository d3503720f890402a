/*
 * Drives one mini-app context through the permission request path under Robolectric, checking what
 * the dialog shows, which callback fires, and what the authorize manager holds afterward. The
 * request helper builds a serial requester for a single permission, resets the shared answer
 * field, and idles the main looper so the dialog is on screen before any assertion;
 * clickOnLatestDialog taps a button and idles again so the callback has run. The context is bound
 * to a freshly set-up activity, and the other two tests call requestBdpAppPermission directly to
 * cover a multi-permission dialog and two requests pending at once.
 */
package com.bytedance.bdp.appbase.auth.contextservice

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * An app permission asked as the handlers ask it: the auth dialog shows the permission, and the
 * user's allow or deny reaches the caller and is remembered.
 */
@RunWith(RobolectricTestRunner::class)
class AppPermissionSerialRequesterTest {

    /**
     * setup() takes the activity through create, start and resume, so a dialog shown over it has a
     * window to attach to.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The key includes System.nanoTime(), so each test instance passes a different key to
     * getOrCreateAppContextBySchema.
     */
    private val appContext = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt02"), "tt02-permission-${System.nanoTime()}").also {
        // The requester shows its dialog over the context's current activity, so this must be set
        // before any request.
        it.setCurrentActivity(activity)
    }

    /**
     * Holds which callback fired last: "none" until one runs, then "fail", "granted" or "denied".
     */
    private var answer = "none"

    private fun request(permission: BdpPermission) {
        // Reset on every request, so an answer left from the previous call cannot pass for this
        // one.
        answer = "none"
        val extra = AppPermissionRequest.RequestExtra.Builder().setApiName("test").build()
        AppPermissionSerialRequester(appContext, AppPermissionRequest(listOf(permission), extra))
            .request(object : AppPermissionSerialRequester.SerialAuthCallback() {
                override fun onFail(result: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>) {
                    answer = "fail"
                }

                override fun onGranted(result: AppPermissionResult) {
                    answer = "granted"
                }

                override fun onDenied(result: AppPermissionResult) {
                    answer = "denied"
                }
            })
        // Idling runs the main-thread work the request posted, either showing the dialog or
        // delivering a remembered answer, before this helper returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickOnLatestDialog(buttonId: Int) {
        // getLatestDialog is the last dialog shown since the last ShadowDialog.reset(), and the
        // button is looked up inside it.
        ShadowDialog.getLatestDialog().findViewById<TextView>(buttonId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun allowAndDenyReachTheCallerAndAreRemembered() {
        // The authorize manager keeps the granted or denied state that the later assertions and
        // repeated requests read.
        val authorizeManager = appContext.getService(AuthorizationService::class.java).authorizeManager

        request(BdpPermission.VIDEO_BACKGROUND_PLAY)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.bdp_auth_video_bg_play_permission_title),
            dialog.findViewById<TextView>(R.id.bdp_auth_normal_content).text.toString())
        // No callback has run before the click, which shows the request waits on the user.
        assertEquals("none", answer)
        clickOnLatestDialog(R.id.bdp_auth_dialog_allow)
        assertEquals("granted", answer)
        assertFalse(dialog.isShowing)
        assertTrue(authorizeManager.isGranted(BdpPermission.VIDEO_BACKGROUND_PLAY))

        request(BdpPermission.SCREEN_RECORD)
        // Cancel is the deny button, so this request ends in onDenied.
        clickOnLatestDialog(R.id.bdp_auth_dialog_cancel)
        assertEquals("denied", answer)
        assertFalse(authorizeManager.isGranted(BdpPermission.SCREEN_RECORD))

        // asked again, the remembered answer comes back with no dialog
        ShadowDialog.reset()
        // After the reset, getLatestDialog stays null unless a new dialog is shown, so the null
        // checks below prove no dialog appeared.
        request(BdpPermission.SCREEN_RECORD)
        assertEquals("denied", answer)
        assertNull(ShadowDialog.getLatestDialog())
        request(BdpPermission.VIDEO_BACKGROUND_PLAY)
        assertEquals("granted", answer)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun severalPermissionsShareOneDialogWhereEachCanBeUnticked() {
        // Grants the Android CAMERA permission to the application at system level before the
        // request runs.
        shadowOf(activity.application).grantPermissions("android.permission.CAMERA")
        val authorizeManager = appContext.getService(AuthorizationService::class.java).authorizeManager
        // Stays null until onCompleted runs.
        var result: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>? = null
        val extra = AppPermissionRequest.RequestExtra.Builder().setApiName("test").build()
        authorizeManager.requestBdpAppPermission(
            AppPermissionRequest(listOf(BdpPermission.CAMERA, BdpPermission.RECORD_AUDIO), extra),
            object : com.bytedance.bdp.appbase.auth.contextservice.callback.AppAuthorizeCallback() {
                override fun onCompleted(r: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>) {
                    result = r
                }
            })
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        // The list view is the container's first child; its adapter count includes footer views,
        // so subtracting footerViewsCount leaves one row per requested permission, 2 here.
        val content = dialog.findViewById<android.view.ViewGroup>(R.id.bdp_auth_dialog_content_container)
        val list = content.getChildAt(0) as android.widget.ListView
        assertEquals(2, list.adapter.count - list.footerViewsCount)
        // untick the microphone, keep the camera
        list.adapter.getView(1, null, list).performClick()
        clickOnLatestDialog(R.id.bdp_auth_dialog_allow)

        // associate keys each entry by permission; if a permission appeared twice, only its last
        // entry would be kept.
        val entries = result!!.data!!.authResult.associate { it.permission to it.isGranted() }
        // The call succeeds even with one permission declined: a partial grant completes with a
        // flag per permission.
        assertTrue(result!!.isSuccess)
        assertEquals(mapOf(BdpPermission.CAMERA to true, BdpPermission.RECORD_AUDIO to false), entries)
        assertTrue(authorizeManager.isGranted(BdpPermission.CAMERA))
        assertFalse(authorizeManager.isGranted(BdpPermission.RECORD_AUDIO))
    }

    @Test
    fun twoRequestsForDifferentPermissionsEachGetTheirOwnAnswer() {
        // Grants these Android permissions at system level before either request runs.
        shadowOf(activity.application).grantPermissions("android.permission.CAMERA",
            "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE")
        val authorizeManager = appContext.getService(AuthorizationService::class.java).authorizeManager
        // Each callback writes under its own name, so answers crossed between requests would show
        // as wrong permission sets.
        val results = mutableMapOf<String, ExtendDataFetchResult<AppPermissionResult, AuthorizeError>>()
        val extra = AppPermissionRequest.RequestExtra.Builder().setApiName("test").build()
        fun ask(name: String, permissions: List<BdpPermission>) = authorizeManager.requestBdpAppPermission(
            AppPermissionRequest(permissions, extra),
            object : com.bytedance.bdp.appbase.auth.contextservice.callback.AppAuthorizeCallback() {
                override fun onCompleted(r: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>) {
                    results[name] = r
                }
            })
        // Both requests are made before the looper idles, so both are pending at once.
        ask("media", listOf(BdpPermission.CAMERA, BdpPermission.RECORD_AUDIO))
        ask("album", listOf(BdpPermission.ALBUM, BdpPermission.SCREEN_RECORD))
        shadowOf(Looper.getMainLooper()).idle()

        // each request has its own dialog; allow both
        for (i in 0 until 2) {
            // Takes the first dialog still showing; once it is allowed and closed, the next pass
            // finds the other one, and !! stops the test if fewer than two appear.
            val dialog = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing }!!
            dialog.findViewById<TextView>(R.id.bdp_auth_dialog_allow).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Sets are compared, so the order of the authResult entries does not matter.
        assertEquals(setOf(BdpPermission.CAMERA, BdpPermission.RECORD_AUDIO),
            results["media"]!!.data!!.authResult.map { it.permission }.toSet())
        assertEquals(setOf(BdpPermission.ALBUM, BdpPermission.SCREEN_RECORD),
            results["album"]!!.data!!.authResult.map { it.permission }.toSet())
        assertTrue(authorizeManager.isGranted(BdpPermission.ALBUM))
        assertTrue(authorizeManager.isGranted(BdpPermission.SCREEN_RECORD))
    }
}

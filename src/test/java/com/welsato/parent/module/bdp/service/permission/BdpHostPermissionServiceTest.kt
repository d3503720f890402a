/*
 * Exercises the host's BdpHostPermissionService and the platform's BdpPermissionServiceImpl. Both
 * answer requests through a PermissionRequestAction. Answers records each callback as a string so
 * the answers and their order can be compared. Permissions already held are answered during the
 * call. A request that needs a prompt is answered only after the main looper runs, listing each
 * denied permission with its result type. The last two tests check that a fragment's action gets
 * no results after its request is answered, and that two pending requests for one permission are
 * both answered.
 */
package com.welsato.parent.module.bdp.service.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.bdpplatform.service.permission.BdpPermissionServiceImpl
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionResult
import com.bytedance.bdp.serviceapi.defaults.permission.PermissionRequestAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's permission service: it asks through the parent app's permission screen and checks
 * through the platform's own service, which also answers a request permission by permission.
 */
@RunWith(RobolectricTestRunner::class)
class BdpHostPermissionServiceTest {

    /**
     * Records onGranted as "granted", and onDenied as one entry joining each result's type and
     * permission.
     */
    private class Answers : PermissionRequestAction {
        val answers = mutableListOf<String>()
        override fun onGranted() {
            answers += "granted"
        }

        override fun onDenied(permissions: List<BdpPermissionResult>) {
            answers += permissions.joinToString { "${it.resultType} ${it.permission}" }
        }
    }

    @Test
    fun aRequestForHeldPermissionsIsGrantedAndTheChecksSeeWhatIsHeld() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val service = BdpHostPermissionService()

        // A permission name the platform does not know is not counted as missing, so camera alone
        // decides the first check; record-audio was never granted, which makes the second check
        // false.
        assertTrue(service.hasAllPermissions(app, arrayOf(Manifest.permission.CAMERA, "com.example.NOT_A_SYSTEM_PERMISSION")))
        assertFalse(service.hasAllPermissions(app, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)))

        val action = Answers()
        // Camera is already held, so the action is answered during the call, with no prompt.
        service.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), action)
        assertEquals(listOf("granted"), action.answers)
    }

    @Test
    fun thePlatformsRequestAnswersOnceEveryPermissionHasItsResult() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val service = BdpPermissionServiceImpl()

        val held = Answers()
        service.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), held)
        assertEquals(listOf("granted"), held.answers)

        val mixed = Answers()
        // Camera is held but READ_SMS is not, so the request waits for a result and nothing is
        // recorded yet.
        service.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_SMS), mixed)
        assertTrue(mixed.answers.isEmpty())
        // Running the main looper delivers the denial; only READ_SMS is listed, because camera was
        // granted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("DENIED ${Manifest.permission.READ_SMS}"), mixed.answers)
    }

    @Test
    fun aFragmentsActionIsDroppedOnceItsRequestIsAnswered() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // The fragment has no view; it is added only so that the request belongs to a fragment.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        val service = BdpPermissionServiceImpl()
        val seen = mutableListOf<String>()
        val action = object : PermissionRequestAction {
            override fun onGranted() {}
            override fun onDenied(permissions: List<BdpPermissionResult>) {}
            // Records the permission of each result that reaches this action.
            override fun onResult(permission: String, result: Int, deniedAndNeverAsk: Boolean): Boolean {
                seen += permission
                return true
            }
        }

        service.requestPermissions(fragment, arrayOf(Manifest.permission.READ_SMS), action)
        // Feeds in the system's answer directly, as if the prompt for READ_SMS had been denied.
        service.notifyPermissionsChange(activity, arrayOf(Manifest.permission.READ_SMS), intArrayOf(PackageManager.PERMISSION_DENIED))
        // a later, unrelated result no longer reaches the answered action
        service.notifyPermissionsChange(activity, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(Manifest.permission.READ_SMS), seen)
    }

    @Test
    fun twoRequestsForTheSamePermissionAreBothAnswered() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val service = BdpPermissionServiceImpl()
        val first = Answers()
        val second = Answers()

        // Both requests ask for the same permission before any answer arrives.
        service.requestPermissions(activity, arrayOf(Manifest.permission.READ_SMS), first)
        service.requestPermissions(activity, arrayOf(Manifest.permission.READ_SMS), second)
        // A single looper pass answers both waiting requests with the same denial.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("DENIED ${Manifest.permission.READ_SMS}"), first.answers)
        assertEquals(listOf("DENIED ${Manifest.permission.READ_SMS}"), second.answers)
    }
}

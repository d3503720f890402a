/*
 * Exercises HFloat's builder, its lookup by tag and the window it adds, under Robolectric, with
 * the overlay permission switched through ShadowSettings. The content is wrapped in a
 * FloatWindowView, and the x of that view's WindowManager.LayoutParams follows touches. isShowing
 * and dismiss find a window by the tag given to the builder. Without the permission, show() raises
 * a prompt, and the float appears only after the settings screen returns and the grant is read
 * again. The sliding, the removal and the delayed re-check all run on the main looper, so each
 * test idles it.
 */
package com.welsato.parent.module.basebiz.floatwindow

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.welsato.parent.FreshProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HFloatTest {

    @Test
    fun aDraggedFloatWindowSticksToTheNearerSideAndIsDismissedByItsTag() {
        // With the permission reported as granted, show() adds the window without asking.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = View(activity).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }
        // START_TOP with an x offset of 0 and a y offset of 100 puts the window at the left edge,
        // so x starts at 0.
        HFloat.with(activity).contentView(content).tag("call")
            .floatGravity(FloatGravity.START_TOP, 0, 100)
            .stickModel(StickModel.HORIZONTAL_AUTO)
            .show()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(HFloat.isShowing("call"))
        val window = content.parent as FloatWindowView
        val params = window.layoutParams as WindowManager.LayoutParams
        assertEquals(0, params.x)
        val screenWidth = activity.resources.displayMetrics.widthPixels

        // dragged most of the way right, the window follows the finger, then slides to the right edge
        val t = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 150f, 0))
        // The finger moves from x 50 to 50 + width/2, so params.x moves by the same amount, from 0
        // to width/2.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50f + screenWidth / 2, 150f, 0))
        assertEquals(screenWidth / 2, params.x)
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50f + screenWidth / 2, 150f, 0))
        // On release the window's left edge is at width/2, so most of its width lies right of the
        // middle. HORIZONTAL_AUTO therefore slides it to x = width − window width, and 500 ms lets
        // the slide finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(screenWidth - window.width, params.x)

        HFloat.dismiss("call")
        assertFalse(HFloat.isShowing("call"))
    }

    @Test
    fun aFloatDismissedBeforeItsFirstLayoutLeavesTheScreen() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = View(activity).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }
        HFloat.with(activity).contentView(content).tag("brief").show()
        val window = content.parent as FloatWindowView
        // dismissed at once, before the window was laid out
        HFloat.dismiss("brief")
        assertFalse(HFloat.isShowing("brief"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(window.isAttachedToWindow)
    }

    @Test
    fun withoutTheOverlayPermissionItIsAskedForInTheSettingsAndTheFloatShowsOnceGranted() {
        ShadowSettings.setCanDrawOverlays(false)
        // Registers a settings activity for the overlay-permission action with a package data
        // scheme, so the intent sent for the permission resolves.
        FreshProcess.otherAppTakes("com.android.settings",
            IntentFilter(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply { addDataScheme("package") })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = View(activity).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }
        HFloat.with(activity).contentView(content).tag("asked").show()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(HFloat.isShowing("asked"))

        // the prompt's "open" adds the permission fragment, which opens this app's overlay settings
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:${activity.packageName}", settings.dataString)

        ShadowSettings.setCanDrawOverlays(true)
        // The grant is switched on before the result is delivered, so the re-check half a second
        // later finds it.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
        // the grant is read back half a second after the settings return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(HFloat.isShowing("asked"))
        // Once the float shows, the permission fragment has been removed from the activity.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        // HFloat is reached statically by tag, so the tag is dismissed to keep the float from the
        // next test.
        HFloat.dismiss("asked")
    }
}

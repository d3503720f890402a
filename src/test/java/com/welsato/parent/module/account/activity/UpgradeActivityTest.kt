/*
 * Each test runs a local backend that answers from JSON files in a temporary folder, and points
 * RpcServiceFactory at it through a system property. The test writes the sign endpoint's answer,
 * builds the activity, moves the main looper's clock forward so the delayed prompt shows, taps the
 * prompt's right button, then polls until the page finishes. Tear-down dismisses HAlert and drops
 * any pending alert, so no dialog outlives the test.
 */
package com.welsato.parent.module.account.activity

import android.os.Looper
import android.view.View
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration

/**
 * The account upgrade page: its prompt appears a moment after the page opens, and "upgrade" signs
 * the account agreement with the back end and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
        HAlert.dismiss()
        HAlert.removePendingAlert()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun upgradeSignsTheAgreementAndClosesThePage() {
        // A zero error code in BaseResp is the answer that lets the sign request succeed.
        File(folder.root, "daliuser/account/agreement/sign.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"BaseResp":{"error":{"code":0}}}""")
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        // Advancing 600 ms of looper time lets the delayed prompt show, so the latest dialog is
        // the prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.alert_button_right).performClick()
        // Up to 300 rounds, idling the main looper each time so the request's result can reach the
        // page and finish it.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) return@repeat
            Thread.sleep(10)
        }
        // Exactly one sign request is expected for the single tap.
        assertEquals(1, backend.requests().count { it.startsWith("POST /daliuser/account/agreement/sign") })
        assertTrue(activity.isFinishing)
    }
}

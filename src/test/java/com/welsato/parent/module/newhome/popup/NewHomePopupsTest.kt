/*
 * Exercises two popup paths of the new home under Robolectric. The first test subscribes a test
 * observer to the child permission subject and sends two inbox payloads through fresh
 * InboxDispatcher instances. Only the complete payload should come out, parsed into a
 * ChildPermissionNodeParam. The second test asks the PopupManager singleton for the sitting pose
 * popup before any page is observed, then lets PopupHelper observe a fragment. It drives the
 * dialogs through their buttons, idling the main looper after each show or click and reading the
 * latest dialog from ShadowDialog.
 */
package com.welsato.parent.module.newhome.popup

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.h.inbox_payload.proto.PB_InboxPayload
import com.welsato.parent.module.newhome.popup.items.childPermission.ChildPermissionInboxPayload
import com.welsato.parent.module.newhome.popup.items.childPermission.ChildPermissionNodeParam
import com.welsato.parent.module.newhome.popup.items.sittingPose.SittingPosePrompt
import com.welsato.parent.module.newhome.popup.state.PopupState
import com.welsato.parent.module.ws.core.InboxDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The new home's popups: a child permission payload from the inbox reaches its stream, and a popup
 * asked for before the page is up shows once it resumes, its buttons running their items.
 */
@RunWith(RobolectricTestRunner::class)
class NewHomePopupsTest {

    @Test
    fun aChildPermissionPayloadReachesItsStreamAndOneWithoutContentIsDropped() {
        // Subscribing before the dispatches lets the observer see every value they emit.
        val params = ChildPermissionInboxPayload.permissionInboxSubject.test()
        val kvs = mapOf(
            "childUserId" to "7", "configType" to "1", "configBizType" to "2",
            "content" to """{"com.example.reader":"1"}""", "updateConfigType" to "3", "childDeviceId" to "9"
        )
        // Same keys with content removed; the final assertion shows that this payload yields no
        // value.
        InboxDispatcher().dispatch(payload(kvs - "content"))
        InboxDispatcher().dispatch(payload(kvs))

        // The string values are parsed into numbers and the content JSON into a map. childUserId
        // "7" gives 7L, configType "1" gives 1, updateConfigType "3" gives 3, configBizType "2"
        // gives 2, and childDeviceId "9" gives 9L.
        params.assertValues(ChildPermissionNodeParam(7L, 1, 3, 2, 9L, mapOf("com.example.reader" to "1")))
    }

    @Test
    fun theSittingPosePopupWaitsForThePageAndItsButtonsRunTheirItems() {
        PopupManager.get().show(PopupState.SITTING_POSE)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Fragment()
        activity.supportFragmentManager.beginTransaction().add(page, "lamp").commitNow()
        // The popup was asked for while no page was observed, so nothing is shown yet.
        assertEquals(null, ShadowDialog.getLatestDialog())

        // Observing the fragment's lifecycle releases the queued popup, and the idle lets it
        // appear.
        PopupHelper.getInstance().observeLifecycle(page)
        shadowOf(Looper.getMainLooper()).idle()
        val sittingPose = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.home_popup_sitting_pose_title), title(sittingPose))

        // The right button of the sitting pose dialog leads on to the peer self-learning popup.
        sittingPose.findViewById<View>(R.id.alert_button_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.home_popup_peer_self_learning_title), title(ShadowDialog.getLatestDialog()))
        // The second popup's left button is clicked, with no check on what it does.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_button_left).performClick()

        // A fresh request shows the sitting pose popup again, because nothing has turned the
        // prompt off yet.
        PopupManager.get().show(PopupState.SITTING_POSE)
        shadowOf(Looper.getMainLooper()).idle()
        val again = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.home_popup_sitting_pose_title), title(again))
        // This dialog's left button turns the prompt off, as the next assertion confirms.
        again.findViewById<View>(R.id.alert_button_left).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(SittingPosePrompt.isPromptEnabled())
        val latest = ShadowDialog.getLatestDialog()
        // With the prompt disabled, a further request opens no new dialog, so the latest dialog is
        // still the same instance.
        PopupManager.get().show(PopupState.SITTING_POSE)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(latest, ShadowDialog.getLatestDialog())
    }

    /**
     * Every payload the tests send carries the same type and index; only the key-value map
     * differs.
     */
    private fun payload(kvs: Map<String, String>) = PB_InboxPayload.InboxPayload().apply {
        type = 103
        index = -1
        paramKVs = kvs
    }

    /**
     * Reads the shown title text so the tests can tell which popup is up.
     */
    private fun title(dialog: Dialog) = dialog.findViewById<TextView>(R.id.alert_title).text.toString()
}

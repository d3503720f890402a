/*
 * Tests the token-recognition dialog controller using an in-test dialog that keeps the listener it
 * is given and tracks whether it is showing. Each tap builds a new controller, shows it, calls the
 * listener's onClick with one click type, and requires resultHandled to be true. The tests then
 * read the started intent from the activity's shadow, which removes each intent as it hands it
 * out.
 */
package com.bytedance.ug.sdk.share.impl.ui.recognize

import android.app.Activity
import com.bytedance.ug.sdk.share.api.dialog.RecognizeTokenDialog
import com.bytedance.ug.sdk.share.api.entity.RecognizeDialogClickType
import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dialog of a share token found in copied text: a tap on the shared page or its sharer opens it; close opens nothing. */
@RunWith(RobolectricTestRunner::class)
class RecognizeDialogControllerTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The detail link and the sharer's link differ, so the data on each started intent shows which
     * of the two a click opened.
     */
    private val token = TokenInfoBean("hparents://homework?id=7", TokenInfoBean.ShareUserInfo("hparents://user?id=3"))

    /** The SDK's token dialog as the controller drives it. */
    private class TokenDialog : RecognizeTokenDialog {
        // lateinit: only init sets it, so reading it before the controller calls init throws.
        lateinit var listener: RecognizeTokenDialog.DialogListener
        var showing = false

        override fun init(tokenInfo: TokenInfoBean, listener: RecognizeTokenDialog.DialogListener) {
            this.listener = listener
        }

        override fun show() {
            showing = true
        }

        override fun dismiss() {
            showing = false
            // Calling onDismiss from dismiss lets the controller see the dialog close after a
            // click; the tests read the showing flag to confirm it closed.
            listener.onDismiss()
        }

        override fun isShowing() = showing
    }

    private fun tap(type: RecognizeDialogClickType): TokenDialog {
        val dialog = TokenDialog()
        val controller = RecognizeDialogController(activity, token, dialog)
        controller.show()
        assertTrue(dialog.showing)
        // This stands in for the user's tap by calling the listener that the controller registered
        // through init.
        dialog.listener.onClick(true, type, token)
        assertTrue(controller.resultHandled)
        return dialog
    }

    @Test
    fun theSharedPageOrItsSharerOpensAndTheDialogCloses() {
        assertFalse(tap(RecognizeDialogClickType.CLICK_TYPE_DETAIL).showing)
        // nextStartedActivity removes the intent it returns, so the check after the second tap
        // reads only the intent that tap started.
        assertEquals("hparents://homework?id=7", shadowOf(activity).nextStartedActivity.dataString)

        tap(RecognizeDialogClickType.CLICK_TYPE_USER_DETAIL)
        assertEquals("hparents://user?id=3", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun closeOpensNothing() {
        assertFalse(tap(RecognizeDialogClickType.CLICK_TYPE_CLOSE).showing)
        // Null means the close click started no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

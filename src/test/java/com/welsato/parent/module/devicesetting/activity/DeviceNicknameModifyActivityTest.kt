/*
 * Opens the nickname page from a host with a device, then drives its toolbar save action. The
 * first test starts a local back end that answers update_setting with "{}": a cleared field saves
 * nothing, while a typed name is sent once, after which the page finishes with RESULT_OK and
 * returns the updated device. try/finally clears the base URL and stops the back end even when an
 * assertion fails. The second test needs no back end because it never saves; it only checks that
 * the whole text can be replaced.
 */
package com.welsato.parent.module.devicesetting.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.h.model_user.proto.Model_User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.time.Duration

/** The device's note, as the device page opens it: a blank one is refused, a saved one goes back to the page. */
@RunWith(RobolectricTestRunner::class)
class DeviceNicknameModifyActivityTest {
    /**
     * Holds the back end's answer files for the saving test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aBlankNoteIsRefusedAndASavedOneGoesBack() {
        val app = RuntimeEnvironment.getApplication()
        // An empty JSON object is enough of an answer for the save to count as done.
        File(folder.root, "h_cloud/client/device/update_setting.json").apply { parentFile!!.mkdirs() }.writeText("{}")
        val backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
        // Everything after the back end starts runs inside try, so the finally block always cleans
        // up.
        try {
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            val device = Model_User.UserDevice().apply { deviceUniqCode = "SN123"; deviceNickName = "Desk lamp"; homeworkPermission = true }
            // 1001 is the request code the page is started with; the result is read back through
            // the page's shadow.
            DeviceNicknameModifyActivity.start(host, device, 1001)
            val page = Robolectric.buildActivity(DeviceNicknameModifyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            // The field opens filled with the device's current nickname.
            val field = page.findViewById<EditText>(R.id.edx_nickname)
            assertEquals("Desk lamp", field.text.toString())
            // Saves through the toolbar menu item, the same way a tap on it would.
            val save = { page.toolbar!!.menu.performIdentifierAction(R.id.menu_save, 0) }
            // Reads the back end's request log each time it is called, so it reflects calls made
            // since the last read.
            fun saved() = backend.requests().filter { it.startsWith("POST /h_cloud/client/device/update_setting") }

            // The clear button empties the field, giving the blank case.
            page.findViewById<View>(R.id.edx_clear).performClick()
            save()
            shadowOf(Looper.getMainLooper()).idle()
            // No request at all: the blank name is stopped before anything is sent.
            assertEquals(listOf<String>(), saved())

            field.setText("Study lamp")
            save()
            val deadline = System.currentTimeMillis() + 30_000
            // Polls for up to 30 seconds until the page finishes.
            while (!page.isFinishing && System.currentTimeMillis() < deadline) {
                // the page answers half a second after the saved toast
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            // single() also fails if the save went out more than once.
            assertTrue(saved().single().contains("\"deviceNickName\":\"Study lamp\""))
            // The page hands back the whole device, not just the new name.
            val result = shadowOf(page).resultIntent.getSerializableExtra("extra_user_device") as Model_User.UserDevice
            assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
            // The serial number stays unchanged and only the nickname changes.
            assertEquals("SN123" to "Study lamp", result.deviceUniqCode to result.deviceNickName)
        } finally {
            System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
            backend.stop()
        }
    }

    @Test
    fun aFullNoteCanBeReplacedByTypingOverIt() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val device = Model_User.UserDevice().apply { deviceUniqCode = "SN123"; deviceNickName = "Desk lamp"; homeworkPermission = true }
        DeviceNicknameModifyActivity.start(host, device, 1001)
        val page = Robolectric.buildActivity(DeviceNicknameModifyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val field = page.findViewById<EditText>(R.id.edx_nickname)
        // "Sixteen letters!" is 16 characters long.
        field.setText("Sixteen letters!")
        // Replaces the range from 0 to the field's current length with a four-letter name, the way
        // typing over a selection does.
        field.text.replace(0, field.length(), "Lamp")
        assertEquals("Lamp", field.text.toString())
    }
}

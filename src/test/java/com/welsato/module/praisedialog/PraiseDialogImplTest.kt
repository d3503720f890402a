/*
 * Runs the praise dialog service end to end against a local back end that serves files from a
 * temporary folder. The @Before step writes the back end's answer and points RPC calls at the
 * server through a system property, and @After clears the property before stopping the server. The
 * test then shows the dialog, taps its praise button and checks that a second request fails. It
 * checks each step through the recorded callbacks and the stored PraiseDialogSp values.
 */
package com.welsato.module.praisedialog

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.module.praisedialog.api.IPraiseDialogService
import com.welsato.parent.module.basebiz.store.sp.PraiseDialogSp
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
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class PraiseDialogImplTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        // The relative path is the route the back end answers, and the answer sets isAccepted to
        // true.
        val answer = folder.root.toPath().resolve("h_cloud/ehp/comment_popup/activition.json")
        Files.createDirectories(answer.parent)
        Files.write(answer, """{"isAccepted": true}""".toByteArray())
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // The base url goes into a system property read by RpcServiceFactory, so the service's
        // requests reach this server.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    /** The service shows the dialog when every rule passes; after a praise the rules keep it from showing again. */
    @Test
    fun showsOnceThenThePraiseKeepsItAway() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The service comes from ClaymoreServiceLoader, so the test also checks that the first
        // registered implementation is PraiseDialogImpl.
        val service = ClaymoreServiceLoader.loadFirst(IPraiseDialogService::class.java)
        assertTrue(service is PraiseDialogImpl)
        service.init(activity.application)
        val calls = ArrayList<String>()

        service.tryShowDialog(activity, "result_page") {
            setOnDialogShow { calls.add("show") }
            setOnDialogClose { calls.add("close") }
            setOnFailure { calls.add("failure") }
        }
        // The show callback only arrives once the main looper has run its posted work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("show"), calls)
        assertTrue(PraiseDialogSp.lastShowTime > 0)

        // The dialog's layout root is the first child of android.R.id.content, and the praise
        // button is that root's fourth child, at index 3.
        val root = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        val praise = root.getChildAt(3) as Button
        assertEquals("好评鼓励", praise.text.toString())
        praise.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("show", "close"), calls)
        assertTrue(PraiseDialogSp.hasClickedPraiseBtn)

        service.tryShowDialog(activity, "result_page") {
            setOnFailure { calls.add("failure") }
        }
        // The failure is recorded without any idle, so the second request is turned down before
        // any posted work runs.
        assertEquals(listOf("show", "close", "failure"), calls)
    }
}

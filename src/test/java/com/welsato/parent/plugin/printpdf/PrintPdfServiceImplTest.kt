/*
 * Each test starts a local back end over a temporary folder and points the RPC factory at it
 * through a system property. answer writes a body to path.json, which the tests expect the back
 * end to serve for that path. The print service, loaded by interface, is started from a bare host
 * activity, and the intent it starts is replayed into the print screen. waitForPdf polls until the
 * expected text is in the cache file, and the recorded requests are then searched for the ids that
 * were sent.
 */
package com.welsato.parent.plugin.printpdf

import android.app.Activity
import android.os.Looper
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.plugin.printpdf.api.IPrintPdfService
import com.welsato.parent.plugin.printpdf.learning.PracticePrintActivity
import com.welsato.parent.plugin.printpdf.normal.CommonPrintActivity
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
import standin.LocalBackend
import java.io.File

/**
 * A practice print task opens the print screen through the registered print service; the screen
 * asks the back end for the task and saves the task's PDF under the task's file name; a learning
 * practice print opens the practice print screen, which saves the practice's PDF.
 */
@RunWith(RobolectricTestRunner::class)
class PrintPdfServiceImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // Set before any screen builds its RPC client, so every request in the test goes to this
        // back end.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // Cleared before stopping, so a later test cannot pick up the address of a stopped server.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun answer(path: String, body: String) {
        val file = File(folder.root, "$path.json")
        file.parentFile!!.mkdirs()
        file.writeText(body)
    }

    @Test
    fun aPracticePrintTaskLoadsTheTaskAndSavesItsPdf() {
        val pdf = "%PDF-1.4 practice sheet"
        answer("files/sheet", pdf)
        // The task answer gives status 2, a file URL on this back end and fileName math; the
        // screen saves the file as math.pdf in the cache.
        answer(
            "h_cloud/client/print_task/load",
            "{\"status\":2,\"printUrl\":\"${backend.baseUrl()}/files/sheet\",\"fileName\":\"math\"}"
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        ClaymoreServiceLoader.loadFirst(IPrintPdfService::class.java).startPracticePrintUI(host, 42)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(CommonPrintActivity::class.java.name, started.component!!.className)

        Robolectric.buildActivity(CommonPrintActivity::class.java, started).setup().get()
        val saved = File(HPath.cache, "math.pdf")
        waitForPdf(saved, pdf)

        val sent = backend.requests().first { it.startsWith("POST /h_cloud/client/print_task/load") }
        // The recorded request is matched as text: its JSON must hold the id 42 passed to
        // startPracticePrintUI and a task type of 2.
        assertTrue(sent, sent.contains("\"printTaskId\":42") && sent.contains("\"printTaskType\":2"))
        assertEquals(pdf, saved.readText())
    }

    /**
     * Polls for up to 30 s and does not fail on a timeout itself; the caller's assertEquals does.
     * The last idle runs anything posted after the file landed.
     */
    private fun waitForPdf(saved: File, pdf: String) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!(saved.exists() && saved.readText() == pdf) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPdfOpenedFromAnotherSourceIsSavedFromItsUrl() {
        val pdf = "%PDF-1.4 holiday reading"
        answer("files/reading", pdf)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        ClaymoreServiceLoader.loadFirst(IPrintPdfService::class.java)
            .startWithUrlAndFileName(host, "${backend.baseUrl()}/files/reading", "reading", "holiday")
        Robolectric.buildActivity(CommonPrintActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val saved = File(HPath.cache, "reading.pdf")
        waitForPdf(saved, pdf)
        assertEquals(pdf, saved.readText())
    }

    @Test
    fun aLearningPracticePrintSavesThePracticesPdf() {
        val pdf = "%PDF-1.4 knowledge practice"
        answer("files/practice", pdf)
        answer("h_cloud/client/practice/print", "{\"pdfUrl\":\"${backend.baseUrl()}/files/practice\",\"fileName\":\"fractions\"}")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Of these arguments only 77 is checked, as the request's practiceId; the name fractions
        // comes from the back end's answer.
        ClaymoreServiceLoader.loadFirst(IPrintPdfService::class.java).startLearningPracticePrintUI(host, listOf(3L), 77, 1, 10)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PracticePrintActivity::class.java.name, started.component!!.className)

        Robolectric.buildActivity(PracticePrintActivity::class.java, started).setup().get()
        val saved = File(HPath.cache, "fractions.pdf")
        waitForPdf(saved, pdf)
        val sent = backend.requests().first { it.startsWith("POST /h_cloud/client/practice/print") }
        assertTrue(sent, sent.contains("\"practiceId\":77"))
        assertEquals(pdf, saved.readText())
    }
}

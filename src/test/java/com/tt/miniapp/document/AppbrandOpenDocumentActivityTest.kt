/*
 * Writes a PDF file through the script host, opens it with openDocument, and checks that a missing
 * path fails. The document screen that the successful call started on the host activity is then
 * built and checked: the title and file-name views show the file's last path segment, the
 * unsupported-file container is shown, and the reader container is hidden.
 */
package com.tt.miniapp.document

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A mini-app's openDocument call reaches the document screen through the API handler and the
 * document service; with no reader plug-in the screen shows the file's name and offers another app.
 * A missing file gets the handler's failure.
 */
@RunWith(RobolectricTestRunner::class)
class AppbrandOpenDocumentActivityTest {
    @Test
    fun openDocumentShowsTheFileOnTheDocumentScreen() {
        // The context for tt05 is keyed by the fixed id "doc-launch".
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt05"), "doc-launch")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // openDocument starts its screen from the current activity, so the host is set first and
        // its shadow records the start.
        context.setCurrentActivity(host)
        // The script host invokes an API by name with JSON params and returns its answer object,
        // which the !! below requires to exist.
        val script = MiniAppScriptHost(context)

        // The file must exist under the user path before openDocument can succeed.
        script.invoke("writeFile", """{"filePath":"ttfile://user/report.pdf","data":"%PDF","encoding":"utf8"}""")
        assertEquals("openDocument:ok",
            script.invoke("openDocument", """{"filePath":"ttfile://user/report.pdf"}""")!!.getString("errMsg"))
        // A path with no written file fails in the handler.
        assertTrue(script.invoke("openDocument", """{"filePath":"ttfile://user/missing.pdf"}""")!!
            .getString("errMsg").startsWith("openDocument:fail"))

        // The next activity started from the host is expected to be the document screen.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(AppbrandOpenDocumentActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(AppbrandOpenDocumentActivity::class.java, started).setup().get()
        // Both the title and the file name show "report.pdf", taken from the end of the ttfile
        // path.
        assertEquals("report.pdf", screen.findViewById<TextView>(R.id.microapp_m_open_doc_title_tv).text.toString())
        assertEquals("report.pdf", screen.findViewById<TextView>(R.id.microapp_m_open_doc_file_name_tv).text.toString())
        // The unsupported view shows and the reader is gone, which is the screen with no reader
        // plug-in.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.microapp_m_open_doc_not_support_container).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.microapp_m_open_doc_reader_container).visibility)
    }
}

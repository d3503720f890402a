/*
 * Builds a real folder tree under filesDir, opens ProjectSettingFileManagerActivity on it by name,
 * and reads the adapter's nodeList and its view holders. Expanding a folder changes nodeList in
 * place, so the list must be laid out again before the new rows have holders.
 */
package com.tt.miniapp.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.miniapp.filemanager.ProjectSettingFileManagerAdapter
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The file manager opened on a folder under the app's files: it lists the folder and its
 * entries, and a tap on a sub-folder opens it below its row.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectSettingFileManagerActivityTest {

    @Test
    fun listsTheFolderAndOpensASubFolder() {
        val app = RuntimeEnvironment.getApplication()
        // The tree is tt05 holding the pages folder with index.js inside, plus app.json. The
        // BdpPath extra names the same tt05.
        val root = File(app.filesDir, "tt05")
        File(root, "pages").mkdirs()
        File(root, "app.json").writeText("{}")
        File(root, "pages/index.js").writeText("page")

        val activity = Robolectric.buildActivity(ProjectSettingFileManagerActivity::class.java,
            Intent(app, ProjectSettingFileManagerActivity::class.java).putExtra("BdpPath", "tt05")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.microapp_m_bdp_fileTree_recyclerView)
        // findViewHolderForAdapterPosition returns only rows that are laid out, so the list is
        // measured and laid out at a fixed 480 by 800. This is done again after each change.
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
        }
        layOut()
        val adapter = list.adapter as ProjectSettingFileManagerAdapter
        // The root comes first. In this tree the folder pages is listed before the file app.json.
        assertEquals(listOf("tt05", "pages", "app.json"), adapter.nodeList.map { it.name() })

        // Position 1 is pages. Clicking its row inserts its child right below it, so index.js
        // lands at position 2 and app.json moves down.
        list.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<View>(R.id.microapp_m_item_directory_content).performClick()
        assertEquals(listOf("tt05", "pages", "index.js", "app.json"), adapter.nodeList.map { it.name() })
        layOut()
        assertEquals("index.js", list.findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<TextView>(R.id.microapp_m_recycler_view_item_file_name).text.toString())
    }
}

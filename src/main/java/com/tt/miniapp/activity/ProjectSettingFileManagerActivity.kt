/*
 * Shows a one-level file listing rooted at a path under the app's private files directory, and
 * passes URIs returned from pickers to FileManagerUtils. onCreate reads the path from the intent
 * and calls loadFiles to fill fileItems with the root node and its direct children. Only then is
 * the adapter built over that same list, so the list must be filled first. The options menu
 * refreshes through the adapter, and onActivityResult passes the returned URI to FileManagerUtils
 * and toasts the outcome.
 */
package com.tt.miniapp.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.welsato.android.h.parent.R
import com.tt.miniapp.filemanager.FileManagerUtils
import com.tt.miniapp.filemanager.FileNode
import com.tt.miniapp.filemanager.ProjectSettingFileManagerAdapter
import java.io.File

class ProjectSettingFileManagerActivity : AppCompatActivity() {

    // 当前展示的文件的路径
    lateinit var path: String

    // 文件域
    private val fileItems: MutableList<FileNode> = mutableListOf()

    // recyclerView的适配器
    lateinit var adapter: ProjectSettingFileManagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.microapp_m_activity_bdp_file_manager)

        getIntent().getStringExtra("BdpPath").let {
            BdpLogger.d(TAG, "intent path is $it")
            // A missing "BdpPath" extra makes this assertion throw, so the activity cannot start
            // without it.
            path = it!!
            setTitle(path)
        }
        loadFiles()

        val linearLayoutManager = LinearLayoutManager(this)
        // The adapter gets the list that loadFiles just filled; if the path did not exist, the
        // list is empty and nothing is shown.
        adapter = ProjectSettingFileManagerAdapter(fileItems, this)
        val recyclerView: RecyclerView =
                findViewById(R.id.microapp_m_bdp_fileTree_recyclerView)

        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
    }

    private fun loadFiles() {
        // The path is resolved relative to filesDir, so a value like "a/b" means filesDir/a/b.
        val rootFile = File(filesDir, path)
        if (!rootFile.exists()) {
            return
        }

        // last argument: 0 for a directory, 1 for a file
        val node = if (rootFile.isDirectory) {
            FileNode(rootFile,0, null, 0)
        } else {
            FileNode(rootFile,0, null, 1)
        }

        // The root is expanded and added first, and its direct children follow it, so the initial
        // list is the root at index 0 and then one level below it.
        node.expand()
        fileItems.add(node)
        node.loadChildren()
        node.getChildNodes().forEach {
            fileItems.add(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without a URI are dropped for both request codes, so no toast appears when
        // nothing comes back.
        if (data == null || data.data == null) {
            return
        }

        // Request code 99 passes the returned URI to saveFile and 98 passes it to saveFolder; both
        // need RESULT_OK, and other codes are ignored.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            if (data.data != null) {
                BdpLogger.d(TAG, "intent result is: ${data.data}")
                val uri = data.data!!
                if (FileManagerUtils.saveFile(uri, this)) {
                    FileManagerUtils.showToast(this, "save file success")
                } else {
                    FileManagerUtils.showToast(this, "save file fail")
                }
            } else {
                FileManagerUtils.showToast(this, "target uri is null!")
            }
        }

        if (requestCode == 98 && resultCode == Activity.RESULT_OK) {
            if (data.data != null) {
                BdpLogger.i(TAG, "user selected folder uri is ${data.data}")
                val uri = data.data!!
                if (FileManagerUtils.saveFolder(uri, this)) {
                    FileManagerUtils.showToast(this, "save folder success")
                } else {
                    FileManagerUtils.showToast(this, "save folder fail")
                }
            } else {
                FileManagerUtils.showToast(this, "target uri is null!")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Item id 200 is matched again in onOptionsItemSelected; returning true makes the menu
        // show.
        menu?.add(0, 200, 0, getString(R.string.microapp_m_tip_localtest_refresh_file_list))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 200) {
            // Refresh is left entirely to the adapter's resetNodes, and loadFiles is not rerun.
            // The call still falls through to super, so the selection is not reported as consumed
            // here.
            adapter.resetNodes()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val TAG = "ProjectSettingFileManager_Activity"
    }
}

/*
 * Shows a project's files as a flat, indented tree in a RecyclerView and hooks each row to open,
 * inspect, delete, copy-path and save actions. The adapter's nodeList is the only row source:
 * expanding a folder splices its children in right after it, and collapsing or deleting takes
 * whole subtrees out. Each change to nodeList is followed by the matching notifyItemRange call so
 * the view stays in step with the list. Dialogs, toasts, intents and saves all run through the
 * activity held by the adapter.
 */
package com.tt.miniapp.filemanager

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.bdpbase.util.IOUtils
import com.welsato.android.h.parent.R
import com.tt.miniapp.util.FileUriHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class ProjectSettingFileManagerAdapter(levelOneList: List<FileNode>, mContext: AppCompatActivity)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TAG = "ProjectSettingFileManager_Adapter"
        private const val SPACE_DP = 55
        // File or folder picked for the last "save to" action
        var pendingSaveFile: File? = null
            private set
    }
    /**
     * Starts as a copy of the first-level nodes; index 0 is treated as the root by resetNodes, and
     * row positions map one-to-one onto this list.
     */
    val nodeList: MutableList<FileNode> = levelOneList.toMutableList()
    val activity: AppCompatActivity = mContext

    /**
     * Type 0 builds a directory row in onCreateViewHolder; any other type builds a file row.
     */
    override fun getItemViewType(position: Int) = nodeList[position].viewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            DirViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.microapp_m_recycle_item_directory, parent, false))
        } else {
            FileViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.microapp_m_recycle_item_file, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val b = nodeList[position]
        val c = b.level()
        when (holder) {
            is DirViewHolder -> {
                holder.nameView.text = b.name()
                // Indent grows by SPACE_DP per level, so a folder at level 2 gets a start padding
                // of 110.
                holder.itemView.setPaddingRelative(c * SPACE_DP, 0, 0, 0)
                // The arrow reflects the stored expanded state, so recycled rows show the right
                // arrow angle.
                if (b.isExpanded()) {
                    holder.arrowView.rotation = 90f
                } else {
                    holder.arrowView.rotation = 0f
                }
                holder.arrowView.visibility = View.VISIBLE
                holder.contentView.setOnClickListener {
                    // The node is looked up by layoutPosition at click time, because rows above
                    // may have been inserted or removed since this row was bound.
                    val b_ = nodeList[holder.layoutPosition]
                    BdpLogger.d(TAG, "currentNode is ${b_.name()}")
                    if (b.isLoaded()) {
                        FileManagerUtils.showToast(activity, "empty folder")
                        return@setOnClickListener
                    }
                    // Children go into the rows right after the folder; a folder at index 3 with
                    // two children puts them at 4 and 5.
                    val i = nodeList.indexOf(b_) + 1
                    if (!b_.isExpanded()) {
                        // Expanding loads the folder's children on first use, then tells the view
                        // how many rows appeared.
                        insertChildren(b_, i).let { size ->
                            notifyItemRangeInserted(i, size)
                        }
                        holder.arrowView.rotation = 90f
                    } else {
                        // Collapsing also strips the rows of any expanded descendants, and the
                        // returned total is the size of the removed range.
                        removeChildren(b_).let { size ->
                            notifyItemRangeRemoved(i, size)
                        }
                        holder.arrowView.rotation = 0f
                    }
                    b.toggleExpanded()
                }
                holder.setMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem?): Boolean {
                        val layoutPosition = holder.layoutPosition
                        val b_ = nodeList[layoutPosition]
                        // Each menu item id routes to one action, matching the log text in its
                        // branch; other ids do nothing but still count as handled.
                        when (item!!.itemId) {
                            100 -> {
                                BdpLogger.d(TAG, "DirViewHolder, click info, layoutPos is $position")
                                showInfoDialog(b_, layoutPosition)
                            }
                            101 -> {
                                BdpLogger.d(TAG, "DirViewHolder, click delete, layoutPos is $position")
                                showDeleteDialog(b_, layoutPosition, "folder")
                            }
                            102 -> {
                                BdpLogger.d(TAG, "DirViewHolder, click copy path, layoutPos is $position")
                                FileManagerUtils.copyPath(b_, activity)
                            }
                            104 -> {
                                BdpLogger.d(TAG, "DirViewHolder, click save to, layoutPos is $position")
                                saveFolder(b_.file())
                            }
                        }
                        return true
                    }
                })
                holder.contentView.setOnCreateContextMenuListener(holder)
            }
            is FileViewHolder -> {
                holder.nameView.text = b.name()
                // Files sit one indent step deeper than a folder at the same level, so a level-2
                // file gets 165.
                holder.itemView.setPaddingRelative((c + 1) * SPACE_DP, 0, 0, 0)
                holder.contentView.setOnClickListener {
                    // Opening can throw, for example when no app handles the intent, and the
                    // message is shown as a toast instead of crashing.
                    try {
                        openFile(b.file())
                    } catch (e: Exception) {
                        BdpLogger.e(TAG, "open exception,", e)
                        FileManagerUtils.showToast(activity, "${e.message}")
                    }
                }
                holder.setMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem?): Boolean {
                        val layoutPosition = holder.layoutPosition
                        val b_ = nodeList[layoutPosition]
                        when (item!!.itemId) {
                            100 -> {
                                BdpLogger.d(TAG, "FileViewHolder, click info, layoutPos is $position")
                                showInfoDialog(b_, layoutPosition)
                            }
                            101 -> {
                                BdpLogger.d(TAG, "FileViewHolder, click delete, layoutPos is $position")
                                showDeleteDialog(b_, layoutPosition, "file")
                            }
                            102 -> {
                                BdpLogger.d(TAG,
                                        "FileViewHolder, click copy path, layoutPos is $position")
                                FileManagerUtils.copyPath(b_, activity)
                            }
                            104 -> {
                                BdpLogger.d(TAG, "FileViewHolder, click save to, layoutPos is $position")
                                saveFile(b.file())
                            }
                        }
                        return true
                    }
                })
                holder.contentView.setOnCreateContextMenuListener(holder)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemCount() = nodeList.size

    /**
     * Returns how many rows were added so the caller can report the inserted range; the children
     * stay in the node, so a later expand reuses them without loading again.
     */
    fun insertChildren(b_: FileNode, i: Int): Int {
        var size = 0
        // Children are loaded from disk only when the node is not marked loaded and holds none;
        // otherwise the cached list is reused.
        if (!b_.isLoaded() && b_.children().isEmpty()) {
            BdpLogger.i(TAG, "first time adding nodes: ${b_.file().name}")
            b_.loadChildren()
        } else {
            BdpLogger.i(TAG, "has already added nodes: ${b_.file().name}")
        }
        for (n in b_.children()) {
            nodeList.add(i + size, n)
            size++
        }
        return size
    }

    /**
     * Returns the number of rows removed across the whole visible subtree, for
     * notifyItemRangeRemoved.
     */
    fun removeChildren(b_: FileNode): Int {
        // The root is never collapsed, so its rows are left in place and nothing is reported.
        if (b_.isRoot()) {
            return 0
        }
        val listSize = b_.children().size
        var size = listSize
        // Removes the direct children first; expanded children are then collapsed and their own
        // rows removed by recursion. With three children, one expanded holding two, the result is
        // 5.
        nodeList.removeAll(b_.children())
        b_.children().forEach {
            if (it.isExpanded()) {
                it.toggleExpanded()
                size += removeChildren(it)
            }
        }
        return size
    }

    private class CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) = Unit
    }

    /**
     * Asks for confirmation before deleting; type only changes the wording of the prompt and of
     * the result toast.
     */
    fun showDeleteDialog(node: FileNode, position: Int, type: String) {
        val c = node.name()
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Delete")
        builder.setMessage("are you sure to delete $type '$c'?")
        builder.setPositiveButton("Delete", object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface?, i: Int) {
                val s = if (deleteNode(node, position)) "success" else "fail"
                BdpLogger.i(TAG, "delete success")
                FileManagerUtils.showToast(activity, "delete $type $c $s.")
            }
        })
        builder.setNegativeButton("Cancel", CancelClickListener())
        builder.show()
    }

    fun deleteNode(b_: FileNode, i: Int): Boolean {
        BdpLogger.d(TAG, "in delete, node is ${b_.name()}, parent's child size is " +
                "${b_.parent()?.children()?.size}")
        // The node is detached from its parent and removed from disk before its rows leave the
        // list.
        val flag1 = b_.parent()?.removeChild(b_)
        IOUtils.delete(b_.file())
        BdpLogger.d(TAG, "parent's child size is ${b_.parent()?.children()?.size}")

        // An expanded node's visible descendants are removed with it, plus one for the node's own
        // row, so the notified range starts at i and covers the whole subtree.
        val size = (if (b_.isExpanded()) removeChildren(b_) else 0) + 1
        val flag2 = nodeList.remove(b_)
        BdpLogger.d(TAG, "mNodeList.remove is $flag2")

        notifyItemRangeRemoved(i, size)
        // Reports true only when both the parent and the row list actually dropped the node.
        return flag1 == true && flag2
    }

    fun showInfoDialog(b_: FileNode, i: Int) {
        val file = b_.file()
        // A file gone from disk has its row removed instead of showing details.
        if (!file.exists()) {
            deleteNode(b_, i)
            FileManagerUtils.showToast(activity, "file not exists")
            return
        }
        val path = file.absolutePath
        val modifiedTimestamp = file.lastModified()
        // The last-modified time is formatted in the device's default locale.
        val modifiedTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()).format(modifiedTimestamp)
        val size = FileManagerUtils.formatSize(FileManagerUtils.getFileSize(b_.file()))
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("information of ${file.name}")
        builder.setMessage("path: $path\n\n" +
                "modified date: $modifiedTime\n\n" +
                "size: $size")
        builder.show()
    }

    /**
     * Fires an ACTION_VIEW intent with read permission granted on the file's URI so another app
     * can show it.
     */
    fun openFile(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        val mimeType = FileManagerUtils.getMimeType(file.absolutePath)
        BdpLogger.d(TAG, "mimeType is", mimeType)
        val uri = FileUriHelper.getUri(activity, intent, file)
        BdpLogger.d(TAG, "uri is", uri)
        // JSON is sent as text/plain; every other file keeps the MIME type looked up from its
        // path.
        intent.setDataAndType(uri, if (mimeType == "application/json") "text/plain" else
            mimeType)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }

    fun saveFile(file: File) {
        // The chosen file is recorded before the save starts, so it is set even if the save
        // throws.
        pendingSaveFile = file
        try {
            FileManagerUtils.saveFile(file, activity)
        } catch (e: Exception) {
            e.printStackTrace()
            BdpLogger.e(TAG, "save fail, ", e.message)
        }
    }

    /**
     * Like saveFile, but the folder is not passed to FileManagerUtils.saveFolder; it is only
     * reachable through pendingSaveFile.
     */
    fun saveFolder(file: File) {
        pendingSaveFile = file
        try {
            FileManagerUtils.saveFolder(activity)
        } catch (e: Exception) {
            e.printStackTrace()
            BdpLogger.e(TAG, "save folder error: ", e.message)
        }
    }


    /**
     * Holds the arrow, name and clickable area of a folder row; the arrow's rotation is changed
     * directly on expand and collapse.
     */
    inner class DirViewHolder(view: View) : BaseViewHolder(view) {
        val arrowView: ImageView = view.findViewById(R.id.microapp_m_recycler_view_item_arrow)
        val nameView: TextView = view.findViewById(R.id.microapp_m_recycler_view_item_dir_name)
        val contentView: LinearLayout = view.findViewById(R.id.microapp_m_item_directory_content)
    }

    inner class FileViewHolder(view: View) : BaseViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.microapp_m_recycler_view_item_file_name)
        val contentView: LinearLayout = view.findViewById(R.id.microapp_m_item_file_content)
    }

    /**
     * Rebuilds the list from scratch: keeps row 0 as the root, reloads its children from disk, and
     * shows only that first level. The list must not be empty, or reading index 0 throws.
     */
    fun resetNodes() {
        val root = nodeList[0]
        nodeList.clear()
        nodeList.add(root)
        // Clearing first keeps loadChildren from adding to the old cached children.
        root.children().clear()
        root.loadChildren()
        for (n in root.children()) {
            nodeList.add(n)
        }
        // Every row may have changed, so the whole data set is refreshed at once.
        notifyDataSetChanged()
    }

}

package com.tt.miniapp.filemanager

import java.io.File

/**
 * One row of the file manager's tree: a file or folder (viewType 0 for a folder, 1 for a file) at
 * its depth under the root, with the children read from disk when the folder is opened.
 */
class FileNode(private val file: File, private val level: Int, private val parent: FileNode?, private val viewType: Int) {
    private val childNodes: MutableList<FileNode> = mutableListOf()
    private var expanded = false
    private var loaded = false

    fun file(): File = file

    fun name(): String = file.name

    fun level(): Int = level

    fun viewType(): Int = viewType

    fun parent(): FileNode? = parent

    fun isRoot(): Boolean = parent == null

    fun isExpanded(): Boolean = expanded

    fun expand() {
        expanded = true
    }

    fun toggleExpanded() {
        expanded = !expanded
    }

    /** True once the folder was read and held nothing. */
    fun isLoaded(): Boolean = loaded && childNodes.isEmpty()

    fun children(): MutableList<FileNode> = childNodes

    fun getChildNodes(): List<FileNode> = childNodes

    /** Reads the folder's entries, folders first, each group by name. */
    fun loadChildren() {
        loaded = true
        val files = file.listFiles() ?: return
        files.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name })).forEach {
            childNodes.add(FileNode(it, level + 1, this, if (it.isDirectory) 0 else 1))
        }
    }

    fun removeChild(node: FileNode): Boolean = childNodes.remove(node)
}

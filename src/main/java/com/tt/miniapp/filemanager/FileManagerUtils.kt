package com.tt.miniapp.filemanager

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.bytedance.bdp.bdpbase.util.IOUtils
import java.io.File
import java.util.Locale

/**
 * The file manager's actions: copy a path, show a size, and "save to": the user picks a document
 * (request 99) or a folder (request 98), then the picked file or folder is written there.
 */
object FileManagerUtils {
    private const val REQUEST_SAVE_FILE = 99
    private const val REQUEST_SAVE_FOLDER = 98

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun copyPath(node: FileNode, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("path", node.file().absolutePath))
    }

    @JvmStatic
    fun getFileSize(file: File): Long = IOUtils.getFileSize(file)

    /** 512 B, 1.50 KB, 2.00 MB, ... */
    @JvmStatic
    fun formatSize(size: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "$size B" else String.format(Locale.US, "%.2f %s", value, units[unit])
    }

    /** The type that the path's extension names, or any type when it names none. */
    @JvmStatic
    fun getMimeType(path: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString())
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension?.lowercase(Locale.US)) ?: "*/*"
    }

    /** Asks the user where to save the file; the answer comes to onActivityResult as request 99. */
    @JvmStatic
    fun saveFile(file: File, activity: Activity) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(getMimeType(file.absolutePath))
            .putExtra(Intent.EXTRA_TITLE, file.name)
        activity.startActivityForResult(intent, REQUEST_SAVE_FILE)
    }

    /** Asks the user for a folder; the answer comes to onActivityResult as request 98. */
    @JvmStatic
    fun saveFolder(activity: Activity) {
        activity.startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_SAVE_FOLDER)
    }

    /** Writes the file picked for "save to" into the document that the user created. */
    @JvmStatic
    fun saveFile(uri: Uri, context: Context): Boolean {
        val file = ProjectSettingFileManagerAdapter.pendingSaveFile ?: return false
        if (!file.isFile) {
            return false
        }
        return try {
            IOUtils.copy(file.inputStream(), context.contentResolver.openOutputStream(uri))
        } catch (e: Exception) {
            false
        }
    }

    /** Writes the folder picked for "save to", with all that it holds, into the chosen folder. */
    @JvmStatic
    fun saveFolder(treeUri: Uri, context: Context): Boolean {
        val folder = ProjectSettingFileManagerAdapter.pendingSaveFile ?: return false
        return try {
            val root = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
            copyInto(folder, root, context)
        } catch (e: Exception) {
            false
        }
    }

    private fun copyInto(source: File, parentDoc: Uri, context: Context): Boolean {
        val resolver = context.contentResolver
        return if (source.isDirectory) {
            val dir = DocumentsContract.createDocument(resolver, parentDoc, DocumentsContract.Document.MIME_TYPE_DIR, source.name)
                ?: return false
            (source.listFiles() ?: emptyArray()).all { copyInto(it, dir, context) }
        } else {
            val doc = DocumentsContract.createDocument(resolver, parentDoc, getMimeType(source.absolutePath), source.name)
                ?: return false
            IOUtils.copy(source.inputStream(), resolver.openOutputStream(doc))
        }
    }
}

/*
 * Handles the mini-app's file calls. Each method turns the request's protocol path into a local
 * File through PathService and checks readability or writability there. It then checks existence
 * and kind, and the first check that fails decides the ResultType. saveFile, copyFile, writeFile
 * and unzipFile ask allocUserDirSpace before adding bytes; it walks the whole user directory and
 * sums its file sizes against USER_DIR_LIMIT, and nothing is reserved between calls. copyFile,
 * readFile, writeFile and unzipFile catch exceptions and return FAIL carrying the throwable.
 */
package com.tt.miniapp.base.file

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.AccessFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.BaseResult
import com.bytedance.bdp.appbase.service.protocol.file.entity.CopyFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.DeleteDirEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.DeleteFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.GetFileInfoEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.MkDirEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ProtocolToAbsPathEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ReadDirEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ReadFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.RenameFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.appbase.service.protocol.file.entity.SaveFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.StatFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.UnzipEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.WriteFileEntity
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import org.json.JSONObject
import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * The mini-app's file system: protocol paths are turned into local paths by PathService, reads are
 * allowed where PathService says readable, writes only in the user directory, whose total size is
 * held under USER_DIR_LIMIT.
 */
class FileServiceImpl(context: BdpAppContext) : FileService(context) {

    companion object {
        /**
         * 50 × 1024 × 1024 = 52,428,800 bytes, the most that the user directory's files may total.
         */
        const val USER_DIR_LIMIT = 50L * 1024 * 1024
    }

    /**
     * Looked up from the context on each use rather than held.
     */
    private val pathService get() = appContext.getService(PathService::class.java)

    private fun real(path: String) = File(pathService.toRealPath(path))

    /**
     * A FAIL result that carries the caught throwable for the caller to report.
     */
    private fun fail(t: Throwable) = BaseResult(ResultType.FAIL).apply { throwable = t }

    /**
     * Always reports SUCCESS; the mapping itself is PathService's.
     */
    override fun convertProtocolPathToAbsPath(request: ProtocolToAbsPathEntity.Request) =
        ProtocolToAbsPathEntity.Result(ResultType.SUCCESS, pathService.toRealPath(request.protocolPath))

    override fun saveFile(request: SaveFileEntity.Request): SaveFileEntity.Result {
        val temp = real(request.tempFilePath)
        // Permission is checked before existence, so an unreadable missing file reports
        // READ_PERMISSION_DENIED rather than NO_SUCH_FILE.
        if (!pathService.isReadable(temp)) return SaveFileEntity.Result(ResultType.READ_PERMISSION_DENIED)
        if (!temp.exists()) return SaveFileEntity.Result(ResultType.NO_SUCH_FILE)
        if (!temp.isFile) return SaveFileEntity.Result(ResultType.NOT_FILE)
        // An empty filePath saves under the user directory with the temp file's own name, e.g. a
        // temp a.png becomes a.png in the user directory.
        val target = if (request.filePath.isEmpty()) {
            File(pathService.getCurrentContextUserDir(), temp.name)
        } else {
            real(request.filePath)
        }
        if (!pathService.isWritable(target)) return SaveFileEntity.Result(ResultType.WRITE_PERMISSION_DENIED)
        // The parent must already exist; errorPath hands back the path as the caller gave it.
        if (target.parentFile?.exists() != true) {
            return SaveFileEntity.Result(ResultType.PARENT_FILE_NOT_EXIST).apply { errorPath = request.filePath }
        }
        // The temp file's whole length is asked for, even when the target already exists.
        if (!allocUserDirSpace(temp.length())) return SaveFileEntity.Result(ResultType.OVER_SIZE)
        // Copy then delete makes the save a move. The copy is not inside a try, so a copy failure
        // throws to the caller and the temp file stays.
        temp.copyTo(target, overwrite = true)
        temp.delete()
        return SaveFileEntity.Result(ResultType.SUCCESS, pathService.toSchemePath(target.absolutePath))
    }

    override fun getFileInfo(request: GetFileInfoEntity.Request): GetFileInfoEntity.Result {
        val file = real(request.filePath)
        if (!pathService.isReadable(file)) return GetFileInfoEntity.Result(ResultType.READ_PERMISSION_DENIED)
        if (!file.exists()) return GetFileInfoEntity.Result(ResultType.NO_SUCH_FILE)
        if (!file.isFile) return GetFileInfoEntity.Result(ResultType.NOT_FILE)
        // Any digestAlgorithm other than "sha1" (in any case) means MD5, and a null one gives no
        // digest. The whole file is read into memory and each byte is printed as two lowercase hex
        // digits, e.g. 0x0f gives "0f".
        val digest = request.digestAlgorithm?.let {
            val algorithm = if (it.equals("sha1", true)) "SHA-1" else "MD5"
            MessageDigest.getInstance(algorithm).digest(file.readBytes()).joinToString("") { b -> "%02x".format(b) }
        }
        // lastModified is in milliseconds, and dividing by 1000 gives whole seconds, e.g. 12,345
        // ms becomes 12.
        return GetFileInfoEntity.Result(ResultType.SUCCESS, listOf(
            GetFileInfoEntity.FileInfo(request.filePath, file.lastModified() / 1000, file.length(), digest)))
    }

    override fun statFile(request: StatFileEntity.Request): StatFileEntity.Result {
        val file = real(request.path)
        if (!pathService.isReadable(file)) return StatFileEntity.Result(ResultType.READ_PERMISSION_DENIED)
        if (!file.exists()) return StatFileEntity.Result(ResultType.NO_SUCH_FILE)
        // One fixed mode number marks directories and another marks everything else. The access
        // time is the modification time, since File gives no access time.
        return StatFileEntity.Result(ResultType.SUCCESS, JSONObject()
            .put("mode", if (file.isDirectory) 16877 else 33188)
            .put("size", file.length())
            .put("lastAccessedTime", file.lastModified() / 1000)
            .put("lastModifiedTime", file.lastModified() / 1000))
    }

    override fun readDir(request: ReadDirEntity.Request): ReadDirEntity.Result {
        val dir = real(request.dirPath)
        if (!pathService.isReadable(dir)) return ReadDirEntity.Result(ResultType.READ_PERMISSION_DENIED)
        if (!dir.exists()) return ReadDirEntity.Result(ResultType.NO_SUCH_FILE)
        if (!dir.isDirectory) return ReadDirEntity.Result(ResultType.NOT_DIRECTORY)
        // Names only, sorted; a null listing reads as an empty directory.
        return ReadDirEntity.Result(ResultType.SUCCESS, dir.list()?.sorted() ?: emptyList())
    }

    override fun deleteFile(request: DeleteFileEntity.Request): BaseResult {
        val file = real(request.filePath)
        if (!pathService.isWritable(file)) return BaseResult(ResultType.WRITE_PERMISSION_DENIED)
        if (!file.exists()) return BaseResult(ResultType.NO_SUCH_FILE)
        if (!file.isFile) return BaseResult(ResultType.NOT_FILE)
        return BaseResult(if (file.delete()) ResultType.SUCCESS else ResultType.FAIL)
    }

    override fun deleteDir(request: DeleteDirEntity.Request): BaseResult {
        val dir = real(request.dirPath)
        if (!pathService.isWritable(dir)) return BaseResult(ResultType.WRITE_PERMISSION_DENIED)
        if (!dir.exists()) return BaseResult(ResultType.NO_SUCH_FILE)
        if (!dir.isDirectory) return BaseResult(ResultType.NOT_DIRECTORY)
        // Without recursive, only an empty directory is removed; a null listing counts as empty.
        if (!request.recursive && !dir.list().isNullOrEmpty()) return BaseResult(ResultType.DIR_NOT_EMPTY)
        return BaseResult(if (dir.deleteRecursively()) ResultType.SUCCESS else ResultType.FAIL)
    }

    override fun copyFile(request: CopyFileEntity.Request): BaseResult {
        val src = real(request.srcPath)
        val dest = real(request.destPath)
        // Both failures report WRITE_PERMISSION_DENIED, an unreadable source included.
        if (!pathService.isReadable(src) || !pathService.isWritable(dest)) return BaseResult(ResultType.WRITE_PERMISSION_DENIED)
        // A missing source and a missing destination parent both report NO_SUCH_FILE.
        if (!src.exists() || dest.parentFile?.exists() != true) return BaseResult(ResultType.NO_SUCH_FILE)
        if (!src.isFile) return BaseResult(ResultType.NOT_FILE)
        if (!allocUserDirSpace(src.length())) return BaseResult(ResultType.OVER_SIZE)
        return try {
            src.copyTo(dest, overwrite = true)
            BaseResult(ResultType.SUCCESS)
        } catch (e: Exception) {
            fail(e)
        }
    }

    override fun makeDir(request: MkDirEntity.Request): BaseResult {
        val dir = real(request.dirPath)
        if (!pathService.isWritable(dir)) return BaseResult(ResultType.WRITE_PERMISSION_DENIED)
        if (dir.exists()) return BaseResult(ResultType.ALREADY_EXIST)
        // recursive skips the parent check because mkdirs creates every missing parent.
        if (!request.recursive && dir.parentFile?.exists() != true) return BaseResult(ResultType.NO_SUCH_FILE)
        return BaseResult(if (dir.mkdirs()) ResultType.SUCCESS else ResultType.FAIL)
    }

    override fun renameFile(request: RenameFileEntity.Request): BaseResult {
        val old = real(request.oldPath)
        val new = real(request.newPath)
        // Both the old and the new path must be writable.
        if (!pathService.isWritable(old) || !pathService.isWritable(new)) return BaseResult(ResultType.WRITE_PERMISSION_DENIED)
        if (!old.exists() || new.parentFile?.exists() != true) return BaseResult(ResultType.NO_SUCH_FILE)
        return BaseResult(if (old.renameTo(new)) ResultType.SUCCESS else ResultType.FAIL)
    }

    override fun readFile(request: ReadFileEntity.Request): ReadFileEntity.Result {
        val file = real(request.filePath)
        if (!pathService.isReadable(file)) return ReadFileEntity.Result(ResultType.READ_PERMISSION_DENIED)
        if (!file.exists()) return ReadFileEntity.Result(ResultType.NO_SUCH_FILE)
        if (!file.isFile) return ReadFileEntity.Result(ResultType.NOT_FILE)
        return try {
            val bytes = file.readBytes()
            // without an encoding the content goes back as bytes
            val data: Any = when {
                // "binary" also returns the raw bytes, base64 has no line breaks, and hex is
                // lowercase. Any other name is taken as a charset, and an unknown name throws and
                // is caught below as FAIL.
                request.encoding.isNullOrEmpty() || request.encoding == "binary" -> bytes
                request.encoding == "base64" -> android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
                request.encoding == "hex" -> bytes.joinToString("") { "%02x".format(it) }
                else -> String(bytes, charset(request.encoding))
            }
            ReadFileEntity.Result(ResultType.SUCCESS, data)
        } catch (e: Exception) {
            ReadFileEntity.Result(ResultType.FAIL).apply { throwable = e }
        }
    }

    override fun writeFile(request: WriteFileEntity.Request): BaseResult {
        val file = real(request.filePath)
        if (!pathService.isWritable(file)) return BaseResult(ResultType.WRITE_PERMISSION_DENIED)
        // The parent must already exist; writeFile creates no directories.
        if (file.parentFile?.exists() != true) return BaseResult(ResultType.NO_SUCH_FILE)
        return try {
            // Byte data is written as given, and a string is decoded by the encoding. For hex,
            // "0a1" splits into "0a" and "1", giving 0x0a then 0x01. binary maps each char to one
            // byte, and any other encoding is a charset name. Any other data type returns
            // PARAM_ERROR straight out of the method.
            val bytes = when (val data = request.data) {
                is ByteArray -> data
                is String -> when (request.encoding) {
                    "base64" -> android.util.Base64.decode(data, android.util.Base64.NO_WRAP)
                    "hex" -> data.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
                    "binary" -> data.toByteArray(Charsets.ISO_8859_1)
                    else -> data.toByteArray(Charset.forName(request.encoding))
                }
                else -> return BaseResult(ResultType.PARAM_ERROR)
            }
            // Only the growth is asked for: overwriting a 3-byte file with 10 bytes asks for 7. A
            // shrink asks for a negative amount, which passes while the directory is within the
            // limit.
            if (!allocUserDirSpace(bytes.size - (if (file.isFile) file.length() else 0))) return BaseResult(ResultType.OVER_SIZE)
            file.writeBytes(bytes)
            BaseResult(ResultType.SUCCESS)
        } catch (e: Exception) {
            fail(e)
        }
    }

    override fun unzipFile(request: UnzipEntity.Request): BaseResult {
        val zip = real(request.zipFilePath)
        val target = real(request.targetPath)
        if (!pathService.isReadable(zip)) return BaseResult(ResultType.READ_PERMISSION_DENIED)
        if (!pathService.isWritable(target)) return BaseResult(ResultType.WRITE_PERMISSION_DENIED)
        if (!zip.exists() || target.parentFile?.exists() != true) return BaseResult(ResultType.NO_SUCH_FILE)
        if (!zip.isFile) return BaseResult(ResultType.NOT_FILE)
        return try {
            // The trailing separator keeps a sibling such as target2 from passing the prefix test
            // for target; canonical paths resolve ".." in entry names.
            val targetRoot = target.canonicalPath + File.separator
            // nextEntry returns null after the last entry, which ends the sequence; readBytes
            // reads only the current entry.
            ZipInputStream(zip.inputStream()).use { input ->
                generateSequence { input.nextEntry }.forEach { entry ->
                    val out = File(target, entry.name)
                    // an entry may not leave the target directory
                    if (!out.canonicalPath.startsWith(targetRoot)) return BaseResult(ResultType.WRITE_PERMISSION_DENIED)
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        // The current entry is read whole into memory before its size is checked.
                        val bytes = input.readBytes()
                        // Checked per entry against a fresh walk, so earlier entries count.
                        // Entries written before an early return stay on disk.
                        if (!allocUserDirSpace(bytes.size.toLong())) return BaseResult(ResultType.OVER_SIZE)
                        out.writeBytes(bytes)
                    }
                }
            }
            BaseResult(ResultType.SUCCESS)
        } catch (e: Exception) {
            fail(e)
        }
    }

    override fun accessFile(request: AccessFileEntity.Request): BaseResult {
        val file = real(request.path)
        if (!pathService.isReadable(file)) return BaseResult(ResultType.READ_PERMISSION_DENIED)
        // Only readability is checked; existence alone then decides the result.
        return BaseResult(if (file.exists()) ResultType.SUCCESS else ResultType.NO_SUCH_FILE)
    }

    override fun allocUserDirSpace(size: Long): Boolean {
        // Each call walks every file under the user directory, so its cost grows with the number
        // of files.
        val used = pathService.getCurrentContextUserDir().walk().filter { it.isFile }.sumOf { it.length() }
        // e.g. 49 MiB used plus a 2 MiB request makes 51 MiB, over 50, so false; a total of
        // exactly 50 MiB passes.
        return used + size <= USER_DIR_LIMIT
    }

    override fun cleanTempDirAsync() {
        val temp = pathService.getCurrentContextTempDir()
        // Runs on a new thread and returns at once; the temp directory's contents are deleted, but
        // the directory itself stays.
        Thread { temp.listFiles()?.forEach { it.deleteRecursively() } }.start()
    }
}

package com.bytedance.bdp.cpapi.impl.handler.file

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import com.bytedance.bdp.appbase.service.protocol.path.PathService

/**
 * The file system group called as the script host calls it, on a mini-app's context: a folder and
 * a file made, read, listed, copied, renamed and removed under ttfile://user, a write outside the
 * user directory refused, and a missing parameter. The context's mini-program module hands the
 * handlers (MiniprogramApiHandlerFetcher); the mini-app module's MiniappContextServiceFetcher
 * gives FileService and PathService.
 */
@RunWith(RobolectricTestRunner::class)
class FileApiHandlerTest {

    /**
     * Opens or reuses the context for the app id and wraps it in a host; launchId defaults to
     * file-launch.
     */
    private fun host(appId: String, launchId: String = "file-launch"): MiniAppScriptHost {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=$appId"), launchId)
        return MiniAppScriptHost(context)
    }

    @Test
    fun userFilesRoundTripAndErrors() {
        val host = host("tt03")
        // Most checks need only the errMsg text, so this drops the rest of the answer.
        fun errMsg(api: String, params: String) = host.invoke(api, params)!!.getString("errMsg")

        assertEquals("mkdir:ok", errMsg("mkdir", """{"dirPath":"ttfile://user/notes"}"""))
        assertEquals("writeFile:ok", errMsg("writeFile",
            """{"filePath":"ttfile://user/notes/a.txt","data":"homework at 5","encoding":"utf8"}"""))
        // Reading with utf8 gives back the written text unchanged.
        val read = host.invoke("readFile", """{"filePath":"ttfile://user/notes/a.txt","encoding":"utf8"}""")!!
        assertEquals("readFile:ok", read.getString("errMsg"))
        assertEquals("homework at 5", read.getString("data"))

        assertEquals("copyFile:ok", errMsg("copyFile",
            """{"srcPath":"ttfile://user/notes/a.txt","destPath":"ttfile://user/notes/b.txt"}"""))
        assertEquals("rename:ok", errMsg("rename",
            """{"oldPath":"ttfile://user/notes/b.txt","newPath":"ttfile://user/notes/c.txt"}"""))
        // b.txt was renamed to c.txt, so the listing holds a.txt and c.txt only.
        assertEquals("""["a.txt","c.txt"]""",
            host.invoke("readdir", """{"dirPath":"ttfile://user/notes"}""")!!.getJSONArray("files").toString())
        assertEquals("unlink:ok", errMsg("unlink", """{"filePath":"ttfile://user/notes/c.txt"}"""))

        // absPath is the file's place on disk; reading it there shows the script's write really
        // landed.
        val abs = host.invoke("protocolPathToAbsPath", """{"protocolPath":"ttfile://user/notes/a.txt"}""")!!.getString("absPath")
        assertEquals("homework at 5", File(abs).readText())
        // unlink removed c.txt from disk, not only from the listing.
        assertTrue(!File(abs.replace("a.txt", "c.txt")).exists())

        // only the user directory is writable
        assertEquals("writeFile:fail permission denied, writeFile ttfile://temp/x.txt", errMsg("writeFile",
            """{"filePath":"ttfile://temp/x.txt","data":"x"}"""))
        assertEquals("readFile:fail parameter error: parameter.filePath is required", errMsg("readFile", "{}"))
        assertEquals("mkdir:fail parameter error: parameter.dirPath should be String",
            errMsg("mkdir", """{"dirPath":7}"""))
    }

    /** Saved files: listed with their size, stat and access see them, and only they can be removed. */
    @Test
    fun savedFilesListStatAndRemove() {
        val host = host("tt04")
        // The eight-character text is 8 bytes, so both the saved list and stat report size 8.
        host.invoke("writeFile", """{"filePath":"ttfile://user/list.txt","data":"spelling","encoding":"utf8"}""")

        val saved = host.invoke("getSavedFileList", "{}")!!.getJSONArray("fileList")
        assertEquals(1, saved.length())
        assertEquals("ttfile://user/list.txt", saved.getJSONObject(0).getString("filePath"))
        assertEquals(8, saved.getJSONObject(0).getInt("size"))
        assertEquals(8, host.invoke("stat", """{"path":"ttfile://user/list.txt"}""")!!.getJSONObject("stat").getInt("size"))
        assertEquals("access:ok", host.invoke("access", """{"path":"ttfile://user/list.txt"}""")!!.getString("errMsg"))

        // A temp path is not a saved file, so removing it fails with the handler's errNo, while
        // the user file below is removed.
        assertEquals(21104, host.invoke("removeSavedFile", """{"filePath":"ttfile://temp/scratch.txt"}""")!!.getInt("errNo"))
        assertEquals("removeSavedFile:ok", host.invoke("removeSavedFile", """{"filePath":"ttfile://user/list.txt"}""")!!.getString("errMsg"))
        assertEquals(0, host.invoke("getSavedFileList", "{}")!!.getJSONArray("fileList").length())
        // After removal access fails too, so the file is really gone.
        assertEquals(21102, host.invoke("access", """{"path":"ttfile://user/list.txt"}""")!!.getInt("errNo"))
    }

    /**
     * A file's size and digest, a temp file saved into the user directory, an archive unpacked
     * (an entry that would leave the target refused) and a directory removed only when asked to
     * take its contents.
     */
    @Test
    fun fileInfoSaveUnzipAndDirectoryRemoval() {
        val host = host("tt31", "tt31-file-info-launch")
        fun errMsg(api: String, params: String) = host.invoke(api, params)!!.getString("errMsg")
        // Maps a protocol path to its File on disk through the same host.
        fun abs(path: String) = File(host.invoke("protocolPathToAbsPath", """{"protocolPath":"$path"}""")!!.getString("absPath"))
        host.invoke("mkdir", """{"dirPath":"ttfile://user/box"}""")
        host.invoke("writeFile", """{"filePath":"ttfile://user/box/a.txt","data":"abc","encoding":"utf8"}""")

        val info = host.invoke("getFileInfo", """{"filePath":"ttfile://user/box/a.txt"}""")!!
        assertEquals("getFileInfo:ok", info.getString("errMsg"))
        assertEquals(3, info.getInt("size"))
        // The digest is the value expected for the three bytes abc.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", info.getString("digest"))
        assertEquals("getFileInfo:fail no such file or directory, getFileInfo ttfile://user/none",
            errMsg("getFileInfo", """{"filePath":"ttfile://user/none"}"""))
        val saved = host.invoke("getSavedFileInfo", """{"filePath":"ttfile://user/box/a.txt"}""")!!
        assertEquals(3, saved.getInt("size"))
        // createTime is in seconds: the file's modification time in milliseconds divided by 1000.
        assertEquals(abs("ttfile://user/box/a.txt").lastModified() / 1000, saved.getLong("createTime"))

        val temp = File(abs("ttfile://temp"), "draw.txt").apply { parentFile!!.mkdirs(); writeText("sketch") }
        val moved = host.invoke("saveFile", """{"tempFilePath":"ttfile://temp/draw.txt","filePath":"ttfile://user/box/draw.txt"}""")!!
        assertEquals("ttfile://user/box/draw.txt", moved.getString("savedFilePath"))
        assertEquals("sketch", abs("ttfile://user/box/draw.txt").readText())
        // saveFile moves rather than copies: the temp file is gone afterwards.
        assertFalse(temp.exists())
        // A second save of the same temp path fails because that file was moved.
        assertEquals("saveFile:fail no such file or directory, saveFile ttfile://temp/draw.txt",
            errMsg("saveFile", """{"tempFilePath":"ttfile://temp/draw.txt"}"""))

        // The archive is built directly on disk inside the user directory.
        ZipOutputStream(abs("ttfile://user/box/words.zip").outputStream()).use {
            it.putNextEntry(ZipEntry("list/one.txt"))
            it.write("apple".toByteArray())
        }
        assertEquals("unzip:ok", errMsg("unzip", """{"zipFilePath":"ttfile://user/box/words.zip","targetPath":"ttfile://user/out"}"""))
        // The entry's folder is kept under the target path.
        assertEquals("apple", abs("ttfile://user/out/list/one.txt").readText())
        ZipOutputStream(abs("ttfile://user/box/evil.zip").outputStream()).use {
            // This entry's ../../ climbs out of the target, so the whole unzip is refused and the
            // error names the target.
            it.putNextEntry(ZipEntry("../../escape.txt"))
            it.write("x".toByteArray())
        }
        assertEquals("unzip:fail permission denied, unzip ttfile://user/out", errMsg("unzip",
            """{"zipFilePath":"ttfile://user/box/evil.zip","targetPath":"ttfile://user/out"}"""))

        // box still holds files, so a plain rmdir fails; with recursive set to true it is removed
        // with its contents.
        val notEmpty = host.invoke("rmdir", """{"dirPath":"ttfile://user/box"}""")!!
        assertEquals("rmdir:fail directory not empty", notEmpty.getString("errMsg"))
        assertEquals(21103, notEmpty.getInt("errNo"))
        assertEquals("rmdir:ok", errMsg("rmdir", """{"dirPath":"ttfile://user/box","recursive":true}"""))
        assertFalse(abs("ttfile://user/box").exists())
    }

    /** A folder beside the app's code or user folder, whose name only starts like it, is not inside it. */
    @Test
    fun aSiblingFolderKeepsItsAbsolutePath() {
        val paths = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt05"), "file-launch").getService(PathService::class.java)
        // The install dir's path plus 0 names a sibling folder whose path only starts like it, so
        // toSchemePath must return it unchanged instead of mapping it into the app's scheme.
        val besideCode = paths.currentContextInstallDir.path + "0/a.js"
        assertEquals(besideCode, paths.toSchemePath(besideCode))
        // The same must hold for a sibling of the user folder.
        val besideUser = paths.currentContextUserDir.path + "0/a.txt"
        assertEquals(besideUser, paths.toSchemePath(besideUser))
    }
}

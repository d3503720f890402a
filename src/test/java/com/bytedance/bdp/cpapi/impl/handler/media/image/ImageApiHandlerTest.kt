package com.bytedance.bdp.cpapi.impl.handler.media.image

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The image group as the script calls it, on a mini-app's context, through the app's ImageService:
 * a base64 image written to a temp PNG, and the errors of saving to the album, previewing and
 * prefetching.
 */
@RunWith(RobolectricTestRunner::class)
class ImageApiHandlerTest {

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt39"), "tt39-image-launch")
    private val host = RecordingScriptHost(context)

    private fun absPath(path: String) = File(host.call("protocolPathToAbsPath", """{"protocolPath":"$path"}""").getString("absPath"))

    @Test
    fun base64ImageBecomesATempPng() {
        val written = host.call("base64ToTempFilePath", """{"base64Data":"$PIXEL"}""")
        assertEquals("base64ToTempFilePath:ok", written.getString("errMsg"))
        val path = written.getString("tempFilePath")
        assertTrue(path, path.startsWith("ttfile://temp/") && path.endsWith(".png"))
        // The temp path alone does not show that anything was written. Resolving it and checking
        // for a non-zero length does.
        assertTrue(absPath(path).length() > 0)

        // A single character is not valid base64 data, so the call fails with errNo 21103.
        val bad = host.call("base64ToTempFilePath", """{"base64Data":"A"}""")
        assertEquals("base64ToTempFilePath:fail base64 data error", bad.getString("errMsg"))
        assertEquals(21103, bad.getInt("errNo"))
    }

    @Test
    fun albumPreviewAndPrefetchRefuseWhatTheyCannotUse() {
        // A text file is written first, so the format refusal is tested on a file that exists.
        // This keeps it apart from the missing-file case below, whose message ends with the path
        // that was asked for.
        host.call("writeFile", """{"filePath":"ttfile://user/notes.txt","data":"words","encoding":"utf8"}""")
        assertEquals("saveImageToPhotosAlbum:fail Can't support this format.",
            host.errMsg("saveImageToPhotosAlbum", """{"filePath":"ttfile://user/notes.txt"}"""))
        assertEquals("saveImageToPhotosAlbum:fail no such file or directory ttfile://user/none.png",
            host.errMsg("saveImageToPhotosAlbum", """{"filePath":"ttfile://user/none.png"}"""))

        // Empty url strings count as no valid images. prefetchImages, called with no parameters,
        // reports its images argument as null.
        assertEquals("previewImage:fail no valid images", host.errMsg("previewImage", """{"urls":["",""]}"""))
        assertEquals("prefetchImages:fail argument images is null.", host.errMsg("prefetchImages"))
    }

    private companion object {
        /** A 1x1 PNG. */
        const val PIXEL = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
    }
}

/*
 * Writes a 12 by 7 PNG into a context's user directory, then checks getImageInfo and compressImage
 * through MiniAppScriptHost. protocolPathToAbsPath maps a ttfile path to a file on disk. The test
 * uses it both to place the picture and to read the compressed copy back.
 */
package com.tt.miniapp.business.media

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * A mini-app's pictures through the image service that its launch module serves (ImageServiceImpl,
 * as MiniappContextServiceFetcher names it): a user picture's size and type, a missing one, and
 * its compressed copy in the temp directory.
 */
@RunWith(RobolectricTestRunner::class)
class ImageServiceImplTest {

    @Test
    fun userPictureInfoAndCompressedCopy() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt91"), "tt91-launch")
        val host = MiniAppScriptHost(context)
        val picture = File(host.invoke("protocolPathToAbsPath", """{"protocolPath":"ttfile://user/page.png"}""")!!
            .getString("absPath"))
        // The user directory may not exist yet in a fresh context.
        picture.parentFile!!.mkdirs()
        ImageIO.write(BufferedImage(12, 7, BufferedImage.TYPE_INT_RGB), "png", picture)

        val info = host.invoke("getImageInfo", """{"src":"ttfile://user/page.png"}""")!!
        assertEquals("getImageInfo:ok", info.getString("errMsg"))
        assertEquals(12, info.getInt("width"))
        assertEquals(7, info.getInt("height"))
        assertEquals("png", info.getString("type"))
        // none.png was never written, so getting its info fails.
        assertTrue(host.invoke("getImageInfo", """{"src":"ttfile://user/none.png"}""")!!
            .getString("errMsg").startsWith("getImageInfo:fail"))

        val compressed = host.invoke("compressImage", """{"src":"ttfile://user/page.png","quality":50}""")!!
        assertEquals("compressImage:ok", compressed.getString("errMsg"))
        val copy = compressed.getString("tempFilePath")
        assertTrue(copy, copy.startsWith("ttfile://temp/") && copy.endsWith(".png"))
        val copyFile = File(host.invoke("protocolPathToAbsPath", """{"protocolPath":"$copy"}""")!!.getString("absPath"))
        // Even at quality 50, the copy of this PNG must match the source byte for byte.
        assertArrayEquals(picture.readBytes(), copyFile.readBytes())
    }
}

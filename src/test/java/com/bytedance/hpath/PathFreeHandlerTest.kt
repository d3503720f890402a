/*
 * Puts a 10-byte file in a directory with a 5-byte limit and 10 bytes to free; a single call to
 * onAvailableSpace(0) then deletes the file.
 */
package com.bytedance.hpath

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PathFreeHandlerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aDirectoryOverItsLimitIsFreed() {
        val dir = folder.newFolder("cache")
        val file = File(dir, "a.bin").apply { writeBytes(ByteArray(10)) }
        val handler = PathFreeHandler()
        handler.path = dir.absolutePath
        handler.maxBytes = 5
        handler.bytesToFree = 10

        handler.onAvailableSpace(0)
        assertFalse(file.exists())
    }
}

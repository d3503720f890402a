package com.welsato.parent.module.basebiz.upload.prehot

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reader serves the uploader the bytes of the file that each upload sets on it. */
@RunWith(RobolectricTestRunner::class)
class PrehotMediaDataReaderTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun eachUploadReadsItsOwnFile() {
        val first = folder.newFile("first.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val second = folder.newFile("second.jpg").apply { writeBytes(byteArrayOf(9, 8, 7, 6)) }
        val reader = PrehotMediaDataReader()

        // as the uploader does for each upload: open, ask the length, read, close
        reader.setFile(first)
        assertEquals(1, reader.open(0))
        assertEquals(3L, reader.getValue(0, 0))
        reader.close(0)

        reader.setFile(second)
        assertEquals(1, reader.open(0))
        assertEquals(4L, reader.getValue(0, 0))
        val buffer = ByteArray(8)
        assertEquals(4, reader.read(0, 0, buffer, buffer.size))
        assertArrayEquals(byteArrayOf(9, 8, 7, 6), buffer.copyOf(4))
        reader.close(0)
    }
}

/*
 * Serves package bytes directly from a local file. The constructor opens one buffered stream and
 * records the file length. The read, readFully and skip calls all advance that one shared stream
 * in turn until close releases it.
 */
package com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source

import android.content.Context
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.utils.OkioTools
import com.tt.miniapphost.AppBrandLogger
import java.io.BufferedInputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * 直接从文件读取
 */
class FileBufferSource(context: Context, ttaPkgFile: File) : BaseSource(context) {

    private val TAG = "FileBufferSource"

    /**
     * Taken once at construction, so byteSize keeps this value even if the file changes later.
     */
    private val length = ttaPkgFile.length()

    private val bufferInputStream: BufferedInputStream =
        BufferedInputStream(FileInputStream(ttaPkgFile))

    override fun start() {
    }

    override fun isAlive(): Boolean {
        return true
    }

    override fun setOnProgressChangeListener(listener: OkioTools.OnProgressChangeListener?) {
    }

    override val byteSize: Long
        get() = length

    override fun type(): Int {
        return 4
    }

    override fun close() {
        try {
            bufferInputStream.close()
        } catch (e: IOException) {
            AppBrandLogger.e(TAG, "close", e)
        }
    }

    override fun readFully(bytes: ByteArray?) {
        bytes?.apply {
            var offset = 0
            // One read may return fewer bytes than asked, so this loops. For example, a 10-byte
            // array filled as 6 then 4 stops at offset 10, while an early end of stream throws
            // EOFException instead.
            while (offset < bytes.size) {
                val count = bufferInputStream.read(bytes, offset, bytes.size - offset)
                if (count < 0) throw EOFException()
                offset += count
            }
        }
    }

    override fun skip(byteCount: Long) {
        bufferInputStream.skip(byteCount)
    }

    /**
     * A null sink returns 0; otherwise the stream's own count is passed through.
     */
    override fun read(sink: ByteArray?, offset: Int, byteCount: Int): Int {
        sink?.apply {
            return bufferInputStream.read(sink, offset, byteCount)
        }
        return 0
    }
}

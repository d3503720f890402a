package com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source

import android.content.Context
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.utils.OkioTools
import java.io.EOFException
import java.io.IOException
import java.io.InputStream

/**
 * A source of package bytes in the app's context, read from the stream that openStream gives
 * once start() runs; each read tells the progress listener how many bytes have been read so far.
 */
abstract class BaseSource(protected val context: Context) : ISource {
    private var input: InputStream? = null
    private var progressListener: OkioTools.OnProgressChangeListener? = null
    private var byteHasRead = 0

    @Volatile
    private var closed = false

    /** The stream of the package's bytes, opened by start(). */
    @Throws(IOException::class)
    protected open fun openStream(): InputStream? = null

    /** Each run of bytes as it is read, for a source that keeps them. */
    protected open fun onBytesRead(bytes: ByteArray, offset: Int, byteCount: Int) = Unit

    override fun start() {
        input = openStream()
    }

    override fun isAlive(): Boolean = !closed

    override fun setOnProgressChangeListener(listener: OkioTools.OnProgressChangeListener?) {
        progressListener = listener
    }

    override fun close() {
        closed = true
        try {
            input?.close()
        } catch (e: IOException) {
            // nothing more is read from a closed source
        }
    }

    override fun readFully(bytes: ByteArray?) {
        bytes ?: return
        var count = 0
        while (count < bytes.size) {
            val read = read(bytes, count, bytes.size - count)
            if (read < 0) {
                throw EOFException("package ends after ${byteHasRead} bytes")
            }
            count += read
        }
    }

    /** Skips by reading through, so that a source that keeps its bytes keeps these too. */
    override fun skip(byteCount: Long) {
        val buffer = ByteArray(8192)
        var left = byteCount
        while (left > 0) {
            val read = read(buffer, 0, minOf(left, buffer.size.toLong()).toInt())
            if (read < 0) {
                throw EOFException("package ends after ${byteHasRead} bytes")
            }
            left -= read
        }
    }

    override fun read(sink: ByteArray?, offset: Int, byteCount: Int): Int {
        sink ?: return 0
        if (closed) {
            throw IOException("source closed")
        }
        val stream = input ?: throw IOException("source not started")
        val read = stream.read(sink, offset, byteCount)
        if (read > 0) {
            onBytesRead(sink, offset, read)
            byteHasRead += read
            progressListener?.onProgressChange(byteHasRead)
        }
        return read
    }
}

package com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source

import android.content.Context
import okio.Buffer
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * A package downloaded from its url while it is decoded; every byte read is kept in readBuffer,
 * from which the loader writes the package to disk once it has been decoded.
 */
class StreamLoadSource(context: Context, private val url: String?) : BaseSource(context) {
    val readBuffer = Buffer()
    private var connection: HttpURLConnection? = null
    private var contentLength = -1L

    override fun openStream(): InputStream {
        val conn = URL(url).openConnection() as HttpURLConnection
        connection = conn
        val statusCode = conn.responseCode
        if (statusCode != HttpURLConnection.HTTP_OK) {
            throw IOException("http status $statusCode: $url")
        }
        contentLength = conn.contentLengthLong
        return BufferedInputStream(conn.inputStream)
    }

    override fun onBytesRead(bytes: ByteArray, offset: Int, byteCount: Int) {
        readBuffer.write(bytes, offset, byteCount)
    }

    override val byteSize: Long
        get() = contentLength

    override fun type(): Int = 2

    override fun close() {
        super.close()
        connection?.disconnect()
    }
}

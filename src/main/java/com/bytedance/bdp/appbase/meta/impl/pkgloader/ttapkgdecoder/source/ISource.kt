package com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source

import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.utils.OkioTools
import java.io.IOException

/** Where a package's bytes are read from, front to back. */
interface ISource {
    /** Opens the source; the reader calls it before the first read. */
    @Throws(IOException::class)
    fun start()

    fun isAlive(): Boolean

    fun setOnProgressChangeListener(listener: OkioTools.OnProgressChangeListener?)

    /** The package's size in bytes, -1 while unknown. */
    val byteSize: Long

    /** The kind of source; 4 and 5 parse the header only, the files are read from disk later. */
    fun type(): Int

    fun close()

    @Throws(IOException::class)
    fun readFully(bytes: ByteArray?)

    @Throws(IOException::class)
    fun skip(byteCount: Long)

    /** Reads up to byteCount bytes into sink at offset: how many were read, -1 at the end. */
    @Throws(IOException::class)
    fun read(sink: ByteArray?, offset: Int, byteCount: Int): Int
}

package com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.cache

import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgFile
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile

/**
 * The files of one package as its decoder hands them on. A reader waits for a file until it is
 * decoded; once the package is on disk (pkgFile), a file not decoded in memory is read from there.
 */
class DataCenter(private val pkgFile: File) {
    private val lock = Object()
    private val files = HashMap<String, ByteArray>()
    private var released = false

    @Volatile
    var headerInfo: TTAPkgInfo? = null
        private set

    fun onHeaderAvailable(info: TTAPkgInfo) {
        synchronized(lock) {
            headerInfo = info
            lock.notifyAll()
        }
    }

    /** The file's bytes come whole through onFileAvailable; a reader waits for those. */
    fun onDecodeStart(file: TTAPkgFile) = Unit

    fun onDecodePart(file: TTAPkgFile, bytes: ByteArray, offset: Int, byteCount: Int) = Unit

    fun onFileAvailable(file: TTAPkgFile, data: ByteArray) {
        synchronized(lock) {
            files[file.fileName] = data
            lock.notifyAll()
        }
    }

    /** The file's bytes, waiting until they are decoded; null once released. */
    fun getOrWait(file: TTAPkgFile): ByteArray? {
        synchronized(lock) {
            while (!released) {
                files[file.fileName]?.let { return it }
                if (pkgFile.exists()) {
                    return readFromPkgFile(file)
                }
                lock.wait()
            }
            return null
        }
    }

    fun getStream(file: TTAPkgFile): InputStream? = getOrWait(file)?.let { ByteArrayInputStream(it) }

    fun release() {
        synchronized(lock) {
            released = true
            files.clear()
            lock.notifyAll()
        }
    }

    private fun readFromPkgFile(file: TTAPkgFile): ByteArray? {
        return try {
            RandomAccessFile(pkgFile, "r").use {
                val data = ByteArray(file.size)
                it.seek(file.offset)
                it.readFully(data)
                data
            }
        } catch (e: IOException) {
            null
        }
    }
}

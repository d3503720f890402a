package com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.reader

import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgFile
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source.ISource
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.utils.DecodeException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads a package from its source, front to back. The layout (numbers are 32-bit, little-endian;
 * texts UTF-8, each after its length in bytes):
 * - the magic string "TPKG", then the format's version;
 * - the header: the key seed (empty when the files aren't encrypted), the number of files, and
 *   for each file its path, the offset of its bytes from the package's start, and their count;
 * - the files' bytes at their offsets.
 */
class TTAPkgReader(private val source: ISource) {
    private var position = 0L
    private var files: List<TTAPkgFile> = emptyList()
    private var nextFile = 0

    init {
        source.start()
    }

    val byteSize: Long
        get() = source.byteSize

    fun checkMagicString(): Boolean {
        return String(readBytes(MAGIC.size), Charsets.US_ASCII) == String(MAGIC, Charsets.US_ASCII)
    }

    fun readVersion(): Int = readInt()

    fun readTTPkgInfo(): TTAPkgInfo {
        val keySeed = readString()
        val count = readInt()
        if (count < 0) {
            throw DecodeException(ErrorCode.DOWNLOAD.UNKNOWN, "file count $count")
        }
        val list = ArrayList<TTAPkgFile>(count)
        repeat(count) {
            val name = readString()
            val offset = readInt().toLong() and 0xFFFFFFFFL
            val size = readInt()
            if (size < 0) {
                throw DecodeException(ErrorCode.DOWNLOAD.UNKNOWN, "size $size of $name")
            }
            list.add(TTAPkgFile(name, offset, size))
        }
        files = list.sortedBy { it.offset }
        return TTAPkgInfo(keySeed.ifEmpty { null }, list)
    }

    /** The next file in the package with its bytes, null once every file has been read. */
    fun readNextFile(callback: DecodeFileInnerCallback): Pair<TTAPkgFile, ByteArray>? {
        if (nextFile >= files.size) {
            return null
        }
        val file = files[nextFile++]
        if (file.offset < position) {
            throw DecodeException(ErrorCode.DOWNLOAD.UNKNOWN, "${file.fileName} overlaps the file before it")
        }
        source.skip(file.offset - position)
        position = file.offset
        callback.onDecodeFileStart(file)
        val data = ByteArray(file.size)
        var count = 0
        while (count < data.size) {
            val read = source.read(data, count, minOf(PART_SIZE, data.size - count))
            if (read < 0) {
                throw DecodeException(ErrorCode.DOWNLOAD.UNKNOWN, "package ends inside ${file.fileName}")
            }
            callback.onDecodeFilePart(file, data, count, read)
            count += read
        }
        position += data.size
        return Pair(file, data)
    }

    fun release() {
        source.close()
    }

    private fun readBytes(count: Int): ByteArray {
        val bytes = ByteArray(count)
        source.readFully(bytes)
        position += count
        return bytes
    }

    private fun readInt(): Int = ByteBuffer.wrap(readBytes(4)).order(ByteOrder.LITTLE_ENDIAN).int

    private fun readString(): String {
        val length = readInt()
        if (length < 0) {
            throw DecodeException(ErrorCode.DOWNLOAD.UNKNOWN, "text length $length")
        }
        return String(readBytes(length), Charsets.UTF_8)
    }

    companion object {
        private val MAGIC = "TPKG".toByteArray(Charsets.US_ASCII)
        private const val PART_SIZE = 8192
    }
}

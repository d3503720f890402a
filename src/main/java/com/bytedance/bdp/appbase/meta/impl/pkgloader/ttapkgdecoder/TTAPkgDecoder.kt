/*
 * Decodes a package from an ISource in one blocking pass. It checks the magic string, reads the
 * version and package info, and then reads each file in turn unless the source type is 4 or 5.
 * Header, file, progress, finish and failure events go to a DecodeCallback. Progress comes through
 * the source's listener and is turned into a percentage of the reader's byte size, which is
 * recorded when the header is decoded. The header, file, finish and failure events check the
 * released flag under this object's lock, so none of them reaches the callback once release() has
 * returned.
 */
package com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder

import android.util.Log
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.reader.DecodeFileInnerCallback
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.reader.TTAPkgReader
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source.ISource
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.utils.DecodeException
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.utils.OkioTools
import com.tt.miniapphost.AppBrandLogger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ttapk文件解码器，从源中读取数据并解码，或者传递解码过程中的各种事件
 * 业务侧可以使用本类进行解码
 *
 * 使用方法：
 * 1. 调用startDecode()方法开始解码，解码的过程默认是同步阻塞的，可以放在io线程执行
 * 2. 设置DecodeCallback来获取到解码过程中的各种事件
 *
 * 释放说明：
 * 1. 调用{@link #release()} 进行资源释放，可以在任意线程中释放，
 * 2. 释放后，DecodeCallback中的onDecodeHeader、onDecodeFile、onDecodeFinished、onDecodeFailed不再触发回调
 */
class TTAPkgDecoder : OkioTools.OnProgressChangeListener {
    /**
     * Stays -1 until the header is decoded, and onDecodeProgress reports nothing while it is not
     * positive.
     */
    private var mTotalSize = -1L
    /**
     * compareAndSet lets only the first call through without going to BdpLogger.logOrThrow.
     */
    private val mIsDecodeStart = AtomicBoolean(false)
    private var mReader: TTAPkgReader? = null

    /**
     * Set by release() and checked under the lock before each guarded callback.
     */
    @Volatile
    private var mIsReleased = false

    @JvmField
    var mCallback: DecodeCallback? = null

    fun startDecode(source: ISource, callback: DecodeCallback?) {
        if (!mIsDecodeStart.compareAndSet(false, true)) {
            // 现在的设计不允许调用两次startDecode，如果有这种需求，请修改设计
            BdpLogger.logOrThrow(TAG, "Don't call startDecode twice")
        }
        this.mCallback = callback
        try {
            try {
                // Registered before any read so that bytes counted from the start of the source
                // reach onProgressChange.
                source.setOnProgressChangeListener(this)
                this.mReader = TTAPkgReader(source)

                // Fails with MAGIC_STRING_ERROR before the version or info is read.
                if (!this.mReader!!.checkMagicString()) {
                    throw DecodeException(ErrorCode.DOWNLOAD.MAGIC_STRING_ERROR, "magic string \"TPKG\" check fail!")
                }

                val version = this.mReader!!.readVersion()
                val ttaPkgInfo = this.mReader!!.readTTPkgInfo()
                // Throws DecodeException for versions below 2, and the catch below turns that into
                // onDecodeFailed.
                this.onDecodeHeader(version, ttaPkgInfo)

                // 尝试读取文件信息（源类型为4、5时不读取文件内容）
                if (source.type() != 4 && source.type() != 5) {
                    // readNextFile returns null when no file remains, otherwise a pair of file
                    // entry and bytes; start and part events go through mDecodeFileInnerCallback
                    // while it reads.
                    var next = this.mReader!!.readNextFile(this.mDecodeFileInnerCallback)
                    while (next != null) {
                        this.onDecodeFile(next.first, next.second)
                        next = mReader!!.readNextFile(this.mDecodeFileInnerCallback)
                    }
                }
                // For source types 4 and 5 this follows straight after the header, with no file
                // events.
                this.onDecodeFinish(ttaPkgInfo)
            } catch (decodeException: DecodeException) {
                AppBrandLogger.e(TAG, "decode ttpkg fail, DecodeException")
                // A DecodeException keeps its own error code, while any other Exception maps to
                // UNKNOWN.
                this.onDecodeFail(decodeException.errorCode, Log.getStackTraceString(decodeException))
            } catch (exception: Exception) {
                AppBrandLogger.e(TAG, "decode ttpkg fail, Exception")
                this.onDecodeFail(ErrorCode.DOWNLOAD.UNKNOWN, Log.getStackTraceString(exception))
            }
        } finally {
            // Runs after both success and failure; release() may also release the same reader.
            this.mReader?.release()
        }
    }

    override fun onProgressChange(byteHasRead: Int) {
        this.onDecodeProgress(byteHasRead)
    }

    private fun onDecodeHeader(version: Int, ttaPkgInfo: TTAPkgInfo) {
        synchronized(this) {
            if (this.mIsReleased) {
                return
            }
            // The total is captured here, so progress reported before the header is dropped.
            this.mTotalSize = if (this.mReader == null) -1 else this.mReader!!.byteSize
            if (version < 2) {
                throw DecodeException(ErrorCode.DOWNLOAD.UNSUPPORT_TTAPKG_VERSION, "TTApkgVersion: $version")
            }
            this.mCallback?.onDecodeHeader(this, version, ttaPkgInfo)
        }
    }

    private fun onDecodeProgress(current: Int) {
        val total = this.mTotalSize
        if (total <= 0) {
            return
        }
        // For example, 2,500 bytes read of 10,000 gives 25.
        val progress = (current.toFloat() / total.toFloat() * 100F).toInt()
        this.mCallback?.onDecodeProgress(this, progress, total, current.toLong())
    }

    private fun onDecodeFile(file: TTAPkgFile, data: ByteArray) {
        synchronized(this) {
            if (this.mIsReleased) {
                return
            }
            this.mCallback?.onDecodeFile(this, file, data)
        }
    }

    private fun onDecodeFinish(ttAPkgInfo: TTAPkgInfo) {
        synchronized(this) {
            if (this.mIsReleased) {
                return
            }
            this.mCallback?.onDecodeFinished(this, ttAPkgInfo)
        }
    }

    private fun onDecodeFail(errorCode: ErrorCode, errorMsg: String) {
        synchronized(this) {
            if (this.mIsReleased) {
                return
            }
            this.mCallback?.onDecodeFailed(this, errorCode, errorMsg)
        }
    }

    /**
     * Start and part events are forwarded without the lock or the released check that the other
     * events use.
     */
    private val mDecodeFileInnerCallback = object : DecodeFileInnerCallback {
        override fun onDecodeFileStart(file: TTAPkgFile) {
            this@TTAPkgDecoder.mCallback?.onDecodeFileStart(this@TTAPkgDecoder, file)
        }

        override fun onDecodeFilePart(file: TTAPkgFile, bts: ByteArray, offset: Int, byteCount: Int) {
            this@TTAPkgDecoder.mCallback?.onDecodeFilePart(this@TTAPkgDecoder, file, bts, offset, byteCount)
        }
    }

    fun release() {
        synchronized(this) {
            // Setting the flag under the same lock as the guarded callbacks makes release wait for
            // any callback already running to return.
            mIsReleased = true
            mReader?.release()
        }
    }

    companion object {
        private const val TAG = "TTAPkgDecoder"
    }
}

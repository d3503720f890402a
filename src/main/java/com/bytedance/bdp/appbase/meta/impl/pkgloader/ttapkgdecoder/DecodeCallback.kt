package com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder

import com.bytedance.bdp.appbase.errorcode.ErrorCode

/** Hears a package's decoding: its header, each file (as it starts, in parts, then whole), the end. */
interface DecodeCallback {
    fun onDecodeHeader(decoder: TTAPkgDecoder, version: Int, info: TTAPkgInfo)

    fun onDecodeProgress(decoder: TTAPkgDecoder, progress: Int, totalByte: Long, currentByte: Long)

    fun onDecodeFileStart(decoder: TTAPkgDecoder, file: TTAPkgFile)

    fun onDecodeFilePart(decoder: TTAPkgDecoder, file: TTAPkgFile, bytes: ByteArray, offset: Int, byteCount: Int)

    fun onDecodeFile(decoder: TTAPkgDecoder, file: TTAPkgFile, data: ByteArray)

    fun onDecodeFinished(decoder: TTAPkgDecoder, info: TTAPkgInfo)

    fun onDecodeFailed(decoder: TTAPkgDecoder, errorCode: ErrorCode, errMsg: String)
}

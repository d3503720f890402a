package com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.reader

import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgFile

/** Hears the reader start a file and each part of its bytes as they are read. */
interface DecodeFileInnerCallback {
    fun onDecodeFileStart(file: TTAPkgFile)

    fun onDecodeFilePart(file: TTAPkgFile, bts: ByteArray, offset: Int, byteCount: Int)
}

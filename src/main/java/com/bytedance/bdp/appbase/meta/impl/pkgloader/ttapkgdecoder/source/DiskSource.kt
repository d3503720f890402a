/*
 * BaseSource's start() opens the file through openStream; reading, skipping and progress reports
 * then all run in BaseSource.
 */
package com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.source

import android.content.Context
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/** A package already on disk, read through from its file. */
class DiskSource(context: Context, private val ttaPkgFile: File) : BaseSource(context) {

    override fun openStream(): InputStream = BufferedInputStream(FileInputStream(ttaPkgFile))

    /**
     * File.length() gives 0 for a missing file, never the -1 that stands for an unknown size.
     */
    override val byteSize: Long
        get() = ttaPkgFile.length()

    override fun type(): Int = 1
}

package com.welsato.parent.module.imageselector.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Shrinks photos before they are uploaded: each loaded image is decoded at a sample size chosen
 * from its sides and written as a JPEG to the app's cache. Images under 100 KB are kept as they
 * are. Use: `Luban.with(context).load(path).get()`, one file per loaded path, in order.
 */
class Luban private constructor() {

    class Builder internal constructor(private val context: Context) {
        private val paths = ArrayList<String>()

        fun load(path: String): Builder {
            paths.add(path)
            return this
        }

        fun get(): List<File> = paths.map { compress(context, File(it)) }
    }

    companion object {
        private const val IGNORE_SIZE = 100 * 1024L
        private const val QUALITY = 60

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        private fun compress(context: Context, source: File): File {
            if (source.length() <= IGNORE_SIZE) return source
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(source.absolutePath, bounds)
            val options = BitmapFactory.Options().apply {
                inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight)
            }
            val bitmap = BitmapFactory.decodeFile(source.absolutePath, options)
                ?: throw IllegalArgumentException("not an image: $source")
            val dir = File(context.cacheDir, "luban_disk_cache").apply { mkdirs() }
            val target = File(dir, "${System.currentTimeMillis()}_${source.nameWithoutExtension}.jpg")
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            bitmap.recycle()
            return target
        }

        /** Sides rounded up to even; near-4:3 photos step down by powers of two, long strips to 1280. */
        private fun sampleSize(width: Int, height: Int): Int {
            val w = if (width % 2 == 1) width + 1 else width
            val h = if (height % 2 == 1) height + 1 else height
            val longSide = max(w, h)
            val shortSide = min(w, h)
            if (longSide <= 0) return 1
            val scale = shortSide.toFloat() / longSide
            return when {
                scale > 0.5625f -> when {
                    longSide < 1664 -> 1
                    longSide < 4990 -> 2
                    longSide < 10240 -> 4
                    else -> max(1, longSide / 1280)
                }
                scale > 0.5f -> max(1, longSide / 1280)
                else -> max(1, ceil(longSide / (1280.0 / scale)).toInt())
            }
        }
    }
}

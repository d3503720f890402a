/*
 * Turns a space-separated SVG path string into an android.graphics.Path by walking its tokens in
 * order. Each command token is followed by its numeric arguments, which are read and passed to the
 * matching Path call. Only the absolute commands M, L, C, Q and Z are understood.
 */
package com.bytedance.em.lib.hanzirender.internal

import android.graphics.Path
import android.text.TextUtils

/**
 * SVG path数据的解析器
 */
internal class SvgPathParser {

    companion object {

        /**
         * 根据字符串生成path对象
         */
        fun parsePath(pathString: String): Path {
            try {
                val path = Path()
                // Splitting on single spaces and dropping empty pieces means commands and numbers
                // must be separated by spaces: "M 0 0 L 10 0 Z" works, while "M0,0" is read as an
                // unknown command.
                val tokens = pathString.split(" ")
                    .filter { !TextUtils.isEmpty(it) }
                    .map { it.trim() }

                var i = 0
                while (i < tokens.size) {
                    val command = tokens[i++]
                    when (command) {
                        "M" -> {
                            val x = tokens[i++].toFloat()
                            val y = tokens[i++].toFloat()
                            path.moveTo(x, y)
                        }

                        "L" -> {
                            val x = tokens[i++].toFloat()
                            val y = tokens[i++].toFloat()
                            path.lineTo(x, y)
                        }

                        "C" -> {
                            val x0 = tokens[i++].toFloat()
                            val y0 = tokens[i++].toFloat()
                            val x1 = tokens[i++].toFloat()
                            val y1 = tokens[i++].toFloat()
                            val x2 = tokens[i++].toFloat()
                            val y2 = tokens[i++].toFloat()
                            path.cubicTo(x0, y0, x1, y1, x2, y2)
                        }

                        "Q" -> {
                            val x0 = tokens[i++].toFloat()
                            val y0 = tokens[i++].toFloat()
                            val x1 = tokens[i++].toFloat()
                            val y1 = tokens[i++].toFloat()
                            path.quadTo(x0, y0, x1, y1)
                        }

                        "Z" -> {
                            path.close()
                        }

                        else -> {
                            // Any other token, such as a lowercase relative command or a number
                            // where a command is expected, discards the work so far and returns an
                            // empty Path.
                            return Path()
                        }
                    }
                }

                return path
            } catch (e: Exception) {
                // Too few arguments or a non-numeric argument throws, and both cases also yield an
                // empty Path, so callers never see an exception.
                return Path()
            }
        }
    }
}

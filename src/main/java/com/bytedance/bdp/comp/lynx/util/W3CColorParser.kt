/*
 * Parses CSS-style color strings into packed ARGB ints and scales their alpha by an opacity.
 * parseColor tries three forms in order: the 16 basic keywords, '#' hex, and rgb()/rgba(). A
 * parser returns null when the string is not its form, so the next one is tried. A string of the
 * right form with bad content throws NumberFormatException and stops the chain. The overloads
 * taking a default color catch any exception and return that default instead.
 */
package com.bytedance.bdp.comp.lynx.util

import android.annotation.SuppressLint
import android.graphics.Color

import java.util.Locale

/**
 * W3C compatibility rgba color parser
 */
object W3CColorParser {
    /**
     * Returns the color in format ARGB, e.g.
     * 0xffcc00cc, a = 0xff, r = 0xcc, g = 0x00, b = 0xcc
     */
    @Throws(NumberFormatException::class)
    fun parseColor(value: String): Int {
        // Keywords match in any case, but the '#' and rgb forms are not trimmed or lower-cased, so
        // " #fff" or "RGB(0,0,0)" end in the exception.
        return parseBasicColorKeyWords(value)
            ?: parseStartWithHash(value)
            ?: parseRGBorRGBA(value)
            ?: throw NumberFormatException("can not parse $value")
    }

    @SuppressLint("WrongConstant")
    fun parseColorWithOpacity(color: Int, opacity: Float): Int {
        // Opacity is clamped to 0..1 first, so 1.5 acts as 1 and -1 acts as 0.
        val _opacity = opacity.coerceAtLeast(0f).coerceAtMost(1f)
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // Only alpha is scaled, rounded to nearest: alpha 255 at opacity 0.5 gives 255 * 0.5 + 0.5
        // = 128.
        val a = (Color.alpha(color) * _opacity + 0.5f).toInt()
        return Color.argb(a, r, g, b)
    }

    /**
     * A value that cannot be parsed uses defaultColor, which is then scaled by the opacity too.
     */
    fun parseColorWithOpacity(value: String, opacity: Float, defaultColor: Int): Int {
        return parseColorWithOpacity(
            parseColor(value, defaultColor),
            opacity
        )
    }

    fun parseColor(value: String, defaultColor: Int): Int {
        return try {
            parseColor(value)
        } catch (ex: Exception) {
            defaultColor
        }
    }

    /**
     * The basic Colors
     */
    @SuppressLint("WrongConstant")
    private fun parseBasicColorKeyWords(value: String): Int? {
        // Locale.ROOT keeps the lower-casing independent of the device language.
        return when (value.toLowerCase(Locale.ROOT)) {
            "aqua" -> Color.rgb(0x00, 0xff, 0xff)
            "black" -> Color.rgb(0x00, 0x00, 0x00)
            "blue" -> Color.rgb(0x00, 0x00, 0xff)
            "fuchsia" -> Color.rgb(0xff, 0x00, 0xff)
            "gray" -> Color.rgb(0x80, 0x80, 0x80)
            "green" -> Color.rgb(0x00, 0x80, 0x00)
            "lime" -> Color.rgb(0x00, 0xff, 0x00)
            "maroon" -> Color.rgb(0x80, 0x00, 0x00)
            "navy" -> Color.rgb(0x00, 0x00, 0x80)
            "olive" -> Color.rgb(0x80, 0x80, 0x00)
            "purple" -> Color.rgb(0x80, 0x00, 0x80)
            "red" -> Color.rgb(0xff, 0x00, 0x00)
            "silver" -> Color.rgb(0xc0, 0xc0, 0xc0)
            "teal" -> Color.rgb(0x00, 0x80, 0x80)
            "white" -> Color.rgb(0xff, 0xff, 0xff)
            "yellow" -> Color.rgb(0xff, 0xff, 0x00)
            else -> null
        }
    }

    /***
     * RRGGBB or RGB
     *
     * short hex: RGB is the same as RRGGBB(3 pairs of hex)
     */
    @Throws(NumberFormatException::class)
    private fun parseStartWithHash(value: String): Int? {
        val length = value.length
        if (length > 0 && value[0] == '#') {
            var hex = value.substring(1)
            if (hex.length != 3 && hex.length != 6) {
                throw NumberFormatException("color start with #, but length not 3 or 6")
            }
            // Each short digit is doubled, so "#f0a" becomes "ff00aa".
            if (hex.length == 3) {
                val sb = StringBuilder()
                for (i in 0..2) {
                    sb.append(hex[i]).append(hex[i])
                }
                hex = sb.toString()
            }
            // Non-hex digits make toInt(16) throw NumberFormatException, which leaves parseColor.
            val result = hex.toInt(16)
            // Six hex digits fit in 24 bits. Adding 0xFF000000 as a Long sets full alpha before
            // narrowing, so "#ffffff" gives 0xFFFFFFFF, which is -1 as an Int.
            return (result + 0xFF_00_00_00).toInt()
        }
        return null
    }

    /**
     * “白色”: rgb(255, 255, 255)
     *
     *  Each <number> represents a number in decimal which is the color component value。*
     *  0 indicates no value
     */
    @Throws(NumberFormatException::class)
    private fun parseRGBorRGBA(value: String): Int? {
        return when {
            // The prefix must be lower case with no space before '('; spaces around each number
            // are trimmed later by parseRGBValue and parseAlphaValue.
            value.startsWith("rgba(") && value.endsWith(")") -> {
                val list = value.subSequence(5, value.length - 1).split(",")
                if (list.size != 4) {
                    throw NumberFormatException("rgba elements size not 4")
                }
                val r = parseRGBValue(list[0])
                val g = parseRGBValue(list[1])
                val b = parseRGBValue(list[2])
                // Alpha comes fourth and goes through parseAlphaValue, which reads a plain number
                // as a 0..1 fraction rather than a 0..255 value.
                return Color.argb(parseAlphaValue(list[3]), r, g, b)
            }
            value.startsWith("rgb(") && value.endsWith(")") -> {
                val list = value.subSequence(4, value.length - 1).split(",")
                if (list.size != 3) {
                    throw NumberFormatException("rgb elements size not 3")
                }
                val r = parseRGBValue(list[0])
                val g = parseRGBValue(list[1])
                val b = parseRGBValue(list[2])
                return Color.rgb(r, g, b)
            }
            else -> null
        }
    }

    @Throws(NumberFormatException::class)
    private fun parseRGBValue(value: String): Int {
        val trimValue = value.trim()
        // A percentage is clamped to 0..100 and scaled with integer division: 50% gives 255 * 50 /
        // 100 = 127.
        if (trimValue.endsWith("%")) {
            var result = trimValue.subSequence(0, trimValue.length - 1).toString().toInt()
            if (result < 0) {
                result = 0
            } else if (result > 100) {
                result = 100
            }
            result = 255 * result / 100
            return result
        } else {
            // A plain number must be an integer, so "12.5" throws NumberFormatException; values
            // are clamped to 0..255.
            var result = trimValue.toInt()
            if (result < 0) {
                result = 0
            } else if (result > 255) {
                result = 255
            }
            return result
        }
    }

    private fun parseAlphaValue(value: String): Int {
        val trimValue = value.trim()
        if (trimValue.endsWith("%")) {
            var result = trimValue.subSequence(0, trimValue.length - 1).toString().toInt()
            if (result < 0) {
                result = 0
            } else if (result > 100) {
                result = 100
            }
            result = 255 * result / 100
            return result
        } else {
            // The fraction is scaled and truncated, so "0.5" gives 127, and "2" is clamped to 255.
            var result = (trimValue.toFloat() * 255).toInt()
            if (result < 0) {
                result = 0
            } else if (result > 255) {
                result = 255
            }
            return result
        }
    }
}

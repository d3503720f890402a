/*
 * Measures how wide a piece of text would draw on Android and returns it as a JSON string shaped
 * like {"data":{"width":...}}. measureText turns the JSON font list into an array,
 * measureMaxLineWidth splits the text at newlines and keeps the widest line, and
 * measureScaledWidth sets up one shared Paint and adds up per-character advances. Because the
 * Paint is reused, each measurement resets its size, linear-text flag and typeface first.
 */
package com.tt.miniapp.business.ui

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.ui.CanvasService

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

class CanvasServiceImpl(context: BdpAppContext) : CanvasService(context) {
    /**
     * Created on first use by getPaint and reused for every later measurement.
     */
    private var paint: Paint? = null

    override fun onDestroy() {

    }

    /**
     * A null or empty font list leaves an empty array, so the default typeface is used.
     */
    override fun measureText(fontSize: Int, jFonts: JSONArray?, text: String): String {
        var jFont = arrayOf<String?>()
        if (jFonts != null && jFonts.length() > 0) {
            jFont = arrayOfNulls(jFonts.length())
            for (i in 0 until jFonts.length()) {
                jFont[i] = jFonts.optString(i)
            }
        }
        val width = measureMaxLineWidth(text, fontSize.toFloat(), jFont)
        val res = JSONObject()
        val data = JSONObject()
        data.put("width", width)
        res.put("data", data)
        return res.toString()
    }

    private fun measureMaxLineWidth(text: String, fontSize: Float, fonts: Array<String?>): Float {
        if (TextUtils.isEmpty(text)) {
            return 0f
        }
        var maxLineWidth = 0f
        // Each newline starts a new line; "ab\n\nabcd" gives "ab", "" and "abcd", the empty line
        // measures 0, and the width of "abcd" is returned.
        val lines = text.split("\n")
        for (line in lines) {
            val lineWidth = measureLineWidth(line, fontSize, fonts)
            if (lineWidth > maxLineWidth) {
                maxLineWidth = lineWidth
            }
        }

        return maxLineWidth
    }

    private fun measureLineWidth(text: String, fontSize: Float, fonts: Array<String?>): Float {
        return if (!TextUtils.isEmpty(text)) {
            // Passing 0 as percent makes measureScaledWidth return the plain sum.
            measureScaledWidth(text, fontSize, fonts, 0f)
        } else {
            0f
        }
    }

    private fun measureScaledWidth(
        text: String,
        fontSize: Float,
        fonts: Array<String?>,
        percent: Float
    ): Float {
        val targetPaint = getPaint()
        targetPaint.textSize = fontSize
        targetPaint.isLinearText = true
        targetPaint.typeface = Typeface.DEFAULT
        // Families are checked in order and the last recognised one wins, so ["serif", "Arial",
        // "monospace"] ends on MONOSPACE; unknown names leave the typeface unchanged.
        for (font in fonts) {
            when (font?.toLowerCase(Locale.getDefault())) {
                "serif" -> targetPaint.typeface = Typeface.SERIF
                "monospace" -> targetPaint.typeface = Typeface.MONOSPACE
                "sans-serif" -> targetPaint.typeface = Typeface.SANS_SERIF
            }
        }
        val rect = Rect()
        targetPaint.getTextBounds(text, 0, text.length, rect)
        val textWidth = FloatArray(text.length)
        // The width is the sum of each character's advance, which includes spacing, not the ink
        // bounds.
        targetPaint.getTextWidths(text, textWidth)
        var sum = 0f
        for (f in textWidth) {
            sum += f
        }
        return if (percent <= 0f) {
            sum
        } else sum * percent
    }

    private fun getPaint(): Paint {
        if (paint == null) {
            paint = Paint()
        }
        return paint!!
    }

}

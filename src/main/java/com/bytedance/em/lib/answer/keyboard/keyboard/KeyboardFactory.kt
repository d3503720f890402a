package com.bytedance.em.lib.answer.keyboard.keyboard

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.SparseArray
import org.xmlpull.v1.XmlPullParser

/**
 * Builds keyboards from their XML layouts and keeps each by its cache id:
 *
 *     <keyboard>
 *         <row>
 *             <key label="1" code="8" />          a KeyEvent key code
 *             <key label="+" />                   types its label
 *             <key label="a/b" code="1001" />     a formula key
 *             <key label="abc" code="-2" />       shows keyboard 1
 *         </row>
 *     </keyboard>
 *
 * A key may also give weight (its share of the row, 1 by default), icon, textColor, textSize
 * (sp), background, popup (a layout of more keys) and repeat. The rows share the height equally.
 */
class KeyboardFactory private constructor() {
    private val cache = SparseArray<Keyboard>()

    /** The keyboard of [resId] laid out over [width] x [height]; null when it can't be read. */
    fun create(resId: Int, cacheId: Int, width: Int, height: Int, context: Context): Keyboard? {
        cache.get(cacheId)?.let {
            if (it.width == width && it.height == height) return it
        }
        val keyboard = try {
            load(context.resources.getXml(resId), resId, width, height, context)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return null
        cache.put(cacheId, keyboard)
        return keyboard
    }

    private class RowSpec(val keys: MutableList<Pair<Key, Float>> = mutableListOf())

    private fun load(parser: XmlResourceParser, resId: Int, width: Int, height: Int, context: Context): Keyboard {
        val rows = mutableListOf<RowSpec>()
        var background: Drawable? = null
        var popupBackground: Drawable? = null
        var event = parser.next()
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "keyboard" -> {
                        background = drawable(parser, "background", context)
                        popupBackground = drawable(parser, "popupBackground", context)
                    }
                    "row" -> rows.add(RowSpec())
                    "key" -> rows.lastOrNull()?.keys?.add(readKey(parser, context))
                }
            }
            event = parser.next()
        }
        parser.close()

        val keys = mutableListOf<Key>()
        val rowHeight = if (rows.isEmpty()) 0 else height / rows.size
        rows.forEachIndexed { rowIndex, row ->
            val total = row.keys.sumOf { it.second.toDouble() }.toFloat()
            var x = 0f
            for ((key, weight) in row.keys) {
                val keyWidth = width * weight / total
                key.setBounds(x.toInt(), rowIndex * rowHeight, (x + keyWidth).toInt() - x.toInt(), rowHeight)
                x += keyWidth
                keys.add(key)
            }
        }
        return Keyboard(resId, width, height, keys, background, popupBackground)
    }

    private fun readKey(parser: XmlResourceParser, context: Context): Pair<Key, Float> {
        val code = parser.getAttributeIntValue(null, "code", 0)
        val label = parser.getAttributeValue(null, "label")
        val textColor = parser.getAttributeValue(null, "textColor")?.let { Color.parseColor(it) } ?: Color.BLACK
        val key = Key(
            code,
            label,
            drawable(parser, "icon", context),
            textColor,
            drawable(parser, "background", context) ?: keyBackground(Color.WHITE),
            keyBackground(Color.LTGRAY),
            parser.getAttributeFloatValue(null, "textSize", DEFAULT_TEXT_SIZE_SP),
            parser.getAttributeResourceValue(null, "popup", 0),
            parser.getAttributeBooleanValue(null, "repeat", false)
        )
        return key to parser.getAttributeFloatValue(null, "weight", 1f)
    }

    private fun drawable(parser: XmlResourceParser, name: String, context: Context): Drawable? {
        val id = parser.getAttributeResourceValue(null, name, 0)
        return if (id != 0) context.resources.getDrawable(id, context.theme) else null
    }

    private fun keyBackground(color: Int): Drawable = GradientDrawable().apply {
        setColor(color)
        setStroke(1, Color.parseColor("#DDDDDD"))
    }

    companion object {
        private const val DEFAULT_TEXT_SIZE_SP = 20f
        private val instance = KeyboardFactory()

        @JvmStatic
        fun getInstance(): KeyboardFactory = instance
    }
}

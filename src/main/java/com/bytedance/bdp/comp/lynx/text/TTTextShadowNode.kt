/*
 * Builds the styled text a text node shows, and can turn HTML character references into characters
 * first. The "decode" prop sets a flag and marks the node dirty. prepareSpan reads that flag while
 * it builds spans, and runs decode on the text only on the isBoringSpan path, where the text comes
 * from the first child. decode relies on decodeEntity for named references. setFontSize also
 * records whether it was ever given a size that differs from what textAttributes.g() returns.
 */
package com.bytedance.bdp.comp.lynx.text

import android.text.SpannableStringBuilder

import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.shadow.text.BaseTextShadowNode
import com.zenlafen.tasm.behavior.shadow.text.RawTextShadowNode
import com.zenlafen.tasm.behavior.shadow.text.TextShadowNode
import com.zenlafen.tasm.behavior.utils.f

open class TTTextShadowNode : TextShadowNode() {
    /**
     * Only prepareSpan reads this, so a change takes effect when the spans are next rebuilt.
     */
    private var decode: Boolean = false

    /**
     * Becomes true the first time setFontSize gets a size unequal to textAttributes.g(), and
     * nothing in this class sets it back to false; passing an equal size leaves it as it was.
     */
    var hasCustomFontSize: Boolean = false
        private set

    @LynxProp(a = "decode")
    open fun setDecode(decode: Boolean) {
        this.decode = decode
        // Marks the node dirty so the text is prepared again under the new flag, rather than
        // keeping spans built under the old one.
        markDirty()
    }

    override fun setFontSize(fontSize: Float) {
        // The comparison runs before super.setFontSize, so it sees textAttributes as it stood
        // before this call.
        if (fontSize != textAttributes.g()) {
            hasCustomFontSize = true
        }
        super.setFontSize(fontSize)
    }

    override fun prepareSpan() {
        // On this path the text comes from the first child, and the cast throws ClassCastException
        // if that child is not a RawTextShadowNode.
        if (isBoringSpan) {
            val childNode = getChildAt(0) as RawTextShadowNode
            var text = childNode.a()
            // When childNode.b() is true the text goes through f.a and decode is skipped even if
            // the flag is set; otherwise decode runs only when the flag is on.
            mSpannableString = when {
                childNode.b() -> f.a(text)
                decode -> decode(text)
                else -> text
            }

            // A null text leaves mSpannableString null and skips span building; decode gives null
            // only for null input.
            mSpannableString ?: return

            val spanList = ArrayList<BaseTextShadowNode.b_2>()
            val finnalSpan = SpannableStringBuilder()
            finnalSpan.append(mSpannableString)
            // Spans are built over the whole text, from 0 to its length, and applied in list order
            // onto a builder holding a copy of it.
            buildStyledSpan(0, mSpannableString.length, spanList)
            for (span in spanList) {
                span.a(finnalSpan)
            }
            mSpannableString = finnalSpan
        } else {
            val finnalSpan = SpannableStringBuilder()
            val spanList = ArrayList<BaseTextShadowNode.b_2>()

            // generateStyleSpan fills both the builder and the span list.
            generateStyleSpan(finnalSpan, spanList)
            // Spans are applied from the last collected to the first, the reverse of the order
            // used on the single-child path.
            for (i in spanList.indices.reversed()) {
                spanList[i].a(finnalSpan)
            }
            mSpannableString = finnalSpan
        }
    }

    /**
     * Single pass with no rescan, so "&amp;lt;" becomes "&lt;", not "<". Malformed or unknown
     * references are copied through unchanged. Null in gives null out.
     */
    open fun decode(unicodeStr: String?): String? {
        unicodeStr ?: return null
        val length = unicodeStr.length
        val decodeStringBuilder = StringBuilder(length)
        var index = 0
        // Each pass either consumes a whole reference and jumps past its ';', or copies one char
        // and advances by one, so the loop ends after at most length passes.
        while (index < length) {
            // text like '&#xNNNN;' or '&#NNNNN;' decode first
            if (unicodeStr[index] == '&' && index + 1 < length && unicodeStr[index + 1] == '#') {
                val digitIndex = index + 2
                var semicolonIndex = -1
                for (semicolonCheckIndex in digitIndex until length) {
                    // At most 5 chars may sit between "&#" and ';', either 'x' plus 4 hex digits
                    // or 5 decimal digits, as in "&#x4E2D;" or "&#20013;".
                    if (semicolonCheckIndex < digitIndex + 5 + 1) { // +1 for hex char 'x'
                        if (unicodeStr[semicolonCheckIndex] == ';') {
                            semicolonIndex = semicolonCheckIndex
                            break
                        }
                    } else {
                        break
                    }
                }
                // For "&#x4E2D;", digitIndex points at 'x' and "4E2D" is parsed base 16 to 20013;
                // for "&#20013;", "20013" is parsed base 10 to the same value.
                if (semicolonIndex != -1) {
                    // Empty or non-digit content such as "&#;" or "&#xZZ;" makes toInt throw, and
                    // the catch falls through so the '&' is copied as text.
                    try {
                        val unicodeInt = if (unicodeStr[digitIndex] == 'x') {
                            // handle hex
                            unicodeStr.subSequence(digitIndex + 1, semicolonIndex).toString().toInt(16)
                        } else {
                            unicodeStr.subSequence(digitIndex, semicolonIndex).toString().toInt(10)
                        }
                        decodeStringBuilder.append(unicodeInt.toChar())
                        // Jumps past the ';' so the chars of the reference are not copied again.
                        index = semicolonIndex + 1
                        continue
                    } catch (ignore: Exception) { }
                }
                // unapplicable, direct append
                decodeStringBuilder.append(unicodeStr[index])
                index ++
                continue
            }
            // then normal html escaped string
            if (unicodeStr[index] == '&' && index + 1 < length) {
                val digitIndex = index + 1
                var semicolonIndex = -1
                for (semicolonCheckIndex in digitIndex until length) {
                    // This limits names to 1 to 6 letters; "&nbsp;" has its ';' at index + 5.
                    if (semicolonCheckIndex < index + 7 + 1) { // ';' at most 7 chars after '&'
                        val tmp = unicodeStr[semicolonCheckIndex]
                        if (tmp == ';') {
                            semicolonIndex = semicolonCheckIndex
                            break
                        }
                        // entity names are ASCII letters only
                        if (tmp !in 'A'..'Z' && tmp !in 'a'..'z') {
                            // Any non-letter, such as a space or a digit, ends the scan with no
                            // ';' found, so "& b;" is copied unchanged.
                            break
                        }
                    } else {
                        break
                    }
                }

                if (semicolonIndex != -1) {
                    // For "&nbsp;", the name between '&' and ';' is "nbsp", which decodeEntity
                    // maps to 160.
                    val escapeStr = unicodeStr.subSequence(digitIndex, semicolonIndex).toString()
                    val decodeInt = decodeEntity(escapeStr)
                    // Unknown names get -1 and stay as written, e.g. "&copy;".
                    if (decodeInt > 0) {
                        decodeStringBuilder.append(decodeInt.toChar())
                        index = semicolonIndex + 1
                        continue
                    }
                }
                // unapplicable, direct append
                decodeStringBuilder.append(unicodeStr[index])
                index ++
                continue
            }
            // direct append
            decodeStringBuilder.append(unicodeStr[index])
            index ++
        }

        // The output is never longer than the input, since every step appends at most one char for
        // each char it consumes.
        return decodeStringBuilder.toString()
    }

    /**
     * Matching is case-sensitive, so "&LT;" is left undecoded.
     */
    private fun decodeEntity(entity: String): Int {
        // Only these eight names are known. Anything else gives -1, which decode's > 0 check
        // treats as no match.
        return when (entity) {
            "lt" -> '<'.toInt()
            "gt" -> '>'.toInt()
            "amp" -> '&'.toInt()
            "quot" -> '\"'.toInt()
            "apos" -> '\''.toInt()
            "nbsp" -> 160
            "ensp" -> 8194
            "emsp" -> 8195
            else -> -1
        }
    }
}

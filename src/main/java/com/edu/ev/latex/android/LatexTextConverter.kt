/*
 * Converts text mixing HTML markup and <tex> formulas into a SpannableStringBuilder ready for an
 * Android text view. parseHtml swaps each <tex> block for a numbered placeholder tag and keeps the
 * formula in a map. It then runs HtmlParser with a TagHandler that turns each closing tag into
 * spans, images, compiled formula lines or decorations gathered into one TagBackgroundSpan. Styles
 * already on the input are then put back by matching their covered text. Image helpers turn
 * relative sources into absolute ones with backup URLs, and computeScale shrinks every drawable
 * and formula line to fit maxWidth and, when set, maxHeight.
 */
package com.edu.ev.latex.android

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BulletSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.ReplacementSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import com.edu.ev.latex.android.tag.TagRules
import com.edu.ev.latex.android.span.AnswerBean
import com.edu.ev.latex.android.span.AnswerImageSpan
import com.edu.ev.latex.android.span.AnswerSpan
import com.edu.ev.latex.android.span.ImageSpan2
import com.edu.ev.latex.android.span.LightBitmapDrawable
import com.edu.ev.latex.android.span.SizedBitmapDrawable
import com.edu.ev.latex.android.span.TeXIconSpan
import com.edu.ev.latex.android.span.tag.ColoredDotTag
import com.edu.ev.latex.android.span.tag.DashedLineTag
import com.edu.ev.latex.android.span.tag.DotTag
import com.edu.ev.latex.android.span.tag.DoubleUnderlineTag
import com.edu.ev.latex.android.span.tag.HtmlTag
import com.edu.ev.latex.android.span.tag.LongDashedLineTag
import com.edu.ev.latex.android.span.tag.TagBackgroundSpan
import com.edu.ev.latex.common.LatexCompiler
import com.edu.ev.latex.common.LatexFormula
import com.edu.ev.latex.common.ParseFlags
import com.edu.ev.latex.common.exception.ErrorHandler
import com.edu.ev.latex.common.platform.LatexPlatform
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * A customTagHandler returning true stops the default handling of that tag (currently only
 * "answer"); maxHeight of 0 or less means no height limit in computeScale.
 */
class LatexTextConverter(
    private val context: Context,
    textSize: Float,
    parseFlags: Int = 0,
    private val config: HashMap<String, Any?>? = null,
    private val maxWidth: Int,
    private val maxHeight: Int = 0,
    private val errorHandler: ErrorHandler? = null,
    private val customTagHandler: ((String, Editable, Int, HashMap<String, String>) -> Boolean)? = null
) {
    /**
     * The pattern ignores case and may cross lines via (.|\n); being non-greedy, each <tex> pairs
     * with the nearest following </tex>, so two formulas never merge into one match.
     */
    companion object {
        // 非贪婪匹配模式
        private val TEX_PATTERN = Pattern.compile("(?i)<tex>((.|\\n)*?)</tex>")
    }

    /**
     * Read only when imageParser is first created, so it must be set before the first image is
     * parsed; later changes do not reach an existing parser.
     */
    var snapshotStrategy = SnapshotImageSizeStrategy.DPI_NEAREST

    /**
     * The setter keeps textPaint in step; the property initializer writes the field directly, so
     * the setter does not run before textPaint exists.
     */
    var textSize: Float = textSize
        set(value) {
            field = value
            textPaint.textSize = value
        }

    /**
     * Declared after textSize because it reads that value while initializing; swapping the two
     * would read an unset field.
     */
    val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        density = context.resources.displayMetrics.density
        this.textSize = this@LatexTextConverter.textSize
    }

    /**
     * Created lazily on first use, capturing textPaint and the snapshotStrategy value at that
     * moment.
     */
    val imageParser: ImageParser by lazy {
        ImageParser(context, textPaint, snapshotStrategy)
    }

    /**
     * 60 dp in pixels handed to each AnswerSpan, e.g. density 2.0 gives 120.
     */
    private val imageSizePx: Int =
        (60 * this@LatexTextConverter.context.resources.displayMetrics.density).toInt()

    /**
     * Shadows the constructor parameter of the same name; the init block replaces the small 0–3
     * code with real ParseFlags bits.
     */
    var parseFlags: Int = 0

    /**
     * Debug flags replace the defaults when the platform is in debug mode; code 1 adds dollar TeX,
     * 2 inline TeX, 3 both, and any other value keeps only the base flags.
     */
    init {
        val base = if (LatexPlatform.debugEnabled) ParseFlags.debugFlags
        else ParseFlags.defaultFlags
        this.parseFlags = when (parseFlags) {
            1 -> base or ParseFlags.dollarTexFlag
            2 -> base or ParseFlags.inlineTexFlag
            3 -> base or ParseFlags.dollarTexFlag or ParseFlags.inlineTexFlag
            else -> base
        }
    }

    /**
     * Builds the converter's output in three stages: formula extraction, HTML parsing with the tag
     * handler below, then re-attaching outside styles. Formulas are compiled with the textSize and
     * parseFlags current at call time.
     */
    fun parseHtml(content: CharSequence): SpannableStringBuilder {
        LatexPlatform.validateImageHost()
        val sp = SpannableStringBuilder(content)
        // Styles already on the input would be lost once HTML parsing builds new text, so each one
        // is filed under the exact text it covers for re-attachment at the end.
        val styles = sp.getSpans(0, sp.length, CharacterStyle::class.java)
        val map: MutableMap<String, MutableList<CharacterStyle>> = HashMap()
        for (style in styles) {
            val spanStart = sp.getSpanStart(style)
            val spanEnd = sp.getSpanEnd(style)
            val key = sp.subSequence(spanStart, spanEnd).toString()
            val list = map[key] ?: mutableListOf()
            list += style
            map[key] = list
        }
        val texMap: HashMap<String, String> = HashMap()
        if (sp.contains("<tex", ignoreCase = true)) {
            val matcher = TEX_PATTERN.matcher(sp.toString())
            // The matcher runs over a fixed copy of the string while sp is being edited, so offset
            // holds how much shorter sp now is than that copy.
            var offset = 0
            while (matcher.find()) {
                val latex = matcher.group(1)
                // Example: "<tex>a+b</tex>" (14 chars) becomes "<tex id=0></tex>" (16 chars), so
                // offset drops to -2 and the next match's positions are shifted two characters to
                // the right.
                val start = matcher.start() - offset
                val end = matcher.end() - offset
                // The id is the map size before the insert, giving 0, 1, 2… in order; the same
                // number is the map key that the TEX branch looks up.
                val label = "<tex id=${texMap.size}></tex>"
                offset += matcher.group().length - label.length
                // The formula is pulled out before HTML parsing, so its entities are never decoded
                // by the parser. Only &lt; and &gt; are restored here.
                texMap[texMap.size.toString()] = latex.replace("&lt;", "<").replace("&gt;", ">")
                sp.replace(start, end, label)
            }
        }
        // Done after extraction, so newlines inside formulas stay in texMap and only the
        // surrounding text gets <br /> tags.
        val html = sp.toString().replace("\n", "<br />")
        // A single span collects every line and dot decoration; it is attached over the whole
        // result only if at least one tag was added.
        var backgroundSpan = TagBackgroundSpan()
        val htmlSp = HtmlParser.fromHtml(
            html,
            object : TagHandler {
                override fun isInlineTag(tagName: String, attributes: HashMap<String, String>): Boolean {
                    // We specify a tag is "inline" if it is NOT block
                    return !TagRules.isAllowed(tagName, attributes)
                }

                // Spans set here run from the tag's start to the current end of output, so each
                // one covers whatever the parser has written since the tag opened.
                override fun handleTag(
                    tag: String,
                    output: Editable,
                    start: Int,
                    attributes: HashMap<String, String>
                ) {
                    if (tag == HtmlTag.DIV.tag) {
                        // For any tag, "div" is most prioritized so any div should be dispatched properly
                        val styleStr = attributes["style"].orEmpty()
                        // The whole style string is searched, so "center" is checked first and
                        // wins over "right"; neither gives normal alignment.
                        val alignment = if (styleStr.contains("center")) {
                            Layout.Alignment.ALIGN_CENTER
                        } else if (styleStr.contains("right")) {
                            Layout.Alignment.ALIGN_OPPOSITE
                        } else {
                            Layout.Alignment.ALIGN_NORMAL
                        }
                        output.setSpan(
                            AlignmentSpan.Standard(alignment),
                            start,
                            output.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else if (tag == HtmlTag.SOUT.tag) {
                        // strike through
                        output.setSpan(
                            StrikethroughSpan(),
                            start,
                            output.length,
                            Spanned.SPAN_MARK_MARK
                        )
                    } else if (tag == HtmlTag.ULINE.tag) {
                        // single underline
                        output.setSpan(
                            UnderlineSpan(),
                            start,
                            output.length,
                            Spanned.SPAN_MARK_MARK
                        )
                    } else if (tag == HtmlTag.IMG.tag) {
                        // Image spans the parser already placed in this range are dropped so they
                        // do not stack with the span built here.
                        val oldSpans = output.getSpans(start, output.length, ImageSpan::class.java)
                        for (oldSpan in oldSpans) {
                            output.removeSpan(oldSpan)
                        }
                        val span = createTagSpan(output, attributes)
                        // The span goes on the last character, the one the parser wrote for the
                        // image; a null result (error, or a formula rendered inline by
                        // createTexSpan) leaves the text without a span.
                        if (span is ImageSpan2) {
                            output.setSpan(span, output.length - 1, output.length, Spannable.SPAN_MARK_MARK)
                            output.setSpan(span.getClickSpan(), output.length - 1, output.length, Spannable.SPAN_MARK_MARK)
                        }
                    } else if (tag == HtmlTag.TEX.tag) {
                        // The id must be one written by the placeholder step; a missing id or key
                        // throws here.
                        val latex = texMap[attributes["id"]!!]!!
                        val formula = LatexCompiler.compile(latex, textSize, errorHandler, parseFlags)
                        appendFormulas(output, formula)
                    } else if (tag == HtmlTag.UULINE.tag) {
                        // Decoration ranges are passed as first and last character index, hence
                        // output.length - 1 rather than the exclusive end.
                        backgroundSpan.addTag(DoubleUnderlineTag(start, output.length - 1))
                    } else if (tag == HtmlTag.DOTLINE.tag) {
                        backgroundSpan.addTag(DashedLineTag(start, output.length - 1))
                    } else if (tag == HtmlTag.DASHLINE.tag) {
                        backgroundSpan.addTag(LongDashedLineTag(start, output.length - 1))
                    } else if (tag == HtmlTag.EmphasisDot.tag) {
                        backgroundSpan.addTag(DotTag(start, output.length - 1))
                    } else if (tag == HtmlTag.SUP.tag || tag == HtmlTag.SUB.tag) {
                        // 给上下标设置一个字号
                        val size = (textSize * 0.7).toInt()
                        output.setSpan(
                            AbsoluteSizeSpan(size),
                            start,
                            output.length,
                            Spanned.SPAN_MARK_MARK
                        )
                    } else if (tag == "ruby") {
                        // The colour value must be stored as an Int, since the cast fails on any
                        // other type.
                        backgroundSpan.addTag(ColoredDotTag(config, start, output.length - 1))
                        // 若存在对应key 需设置颜色
                        if (config != null && config.containsKey("upoint_color")) {
                            val color = config.getValue("upoint_color") as Int
                            output.setSpan(
                                ForegroundColorSpan(color),
                                start,
                                output.length,
                                Spanned.SPAN_MARK_MARK
                            )
                        }
                    } else if (tag == "rt") {
                        // Removing the rt content drops the annotation text so only the ruby base
                        // stays visible.
                        output.delete(start, output.length)
                    } else if (tag == "li") {
                        // Existing bullet spans in the item are replaced by a literal "·" inserted
                        // at the item's start.
                        val bulletSpans = output.getSpans(start, output.length, BulletSpan::class.java)
                        for (bulletSpan in bulletSpans) {
                            output.removeSpan(bulletSpan)
                        }
                        output.insert(start, "·")
                    } else {
                        // "inline" tags are dispatched by specified rules
                        if (!TagRules.isAllowed(tag, attributes)) {
                            appendImage(output, attributes)
                        }
                        // Runs after the optional image for tags TagRules rejects; only "answer"
                        // has default handling, which the custom handler can suppress.
                        var ignoreDefault = false
                        customTagHandler?.let {
                            ignoreDefault = it(tag, output, start, attributes)
                        }
                        if (!ignoreDefault) {
                            when (tag) {
                                "answer" -> appendAnswerSpan(output, start, attributes)
                            }
                        }
                    }
                }
            })

        // The parser result is copied into a new builder, which gets the background span and the
        // restored styles.
        val spannableSp = SpannableStringBuilder(htmlSp)

        spannableSp.let {
            if (!backgroundSpan.isEmpty)
                it.setSpan(backgroundSpan, 0, it.length, Spanned.SPAN_MARK_MARK)

            // Only the first place the key text occurs gets the styles; keys no longer found in
            // the output are dropped, and all styles sharing one key land on the same range.
            for (entry in map) {
                val index = it.indexOf(entry.key)
                if (index < 0) continue
                val end = index + entry.key.length
                entry.value.forEach { style ->
                    it.setSpan(style, index, end, Spanned.SPAN_MARK_MARK)
                }
            }
        }
        return spannableSp
    }

    /**
     * class="latex" selects formula handling and anything else a plain image; any exception goes
     * to errorHandler and yields null.
     */
    fun createTagSpan(output: Editable, attributes: HashMap<String, String>): ReplacementSpan? {
        var span: ReplacementSpan? = null
        try {
            span = if (attributes["class"] != "latex") {
                createImageSpan(attributes)
            } else {
                createLatexSpan(output, attributes)
            }
        } catch (e: Exception) {
            this.errorHandler?.onError(e)
        }
        return span
    }

    /**
     * If parsing fails, the default DeepLinkRouter and the raw src are used, so sizes come from
     * that default object.
     */
    private fun createImageSpan(attributes: HashMap<String, String>): ReplacementSpan {
        var src = attributes["src"] ?: ""
        var info = DeepLinkRouter()
        var type = ImageType.COMMON
        try {
            type = resolveImageType(attributes)
            info = imageParser.parse(attributes, maxWidth, type, src)
            src = info.src
        } catch (e: Exception) {
            errorHandler?.onError(e)
        }
        val finalFontList: MutableList<String> = arrayListOf()
        // A src with no scheme counts as relative: imageHost is put in front, and each
        // fallbackFonts prefix with the same path becomes a backup URL.
        if (Uri.parse(src).scheme.isNullOrEmpty()) {
            val relativeSrc = src
            src = LatexPlatform.imageHost + relativeSrc
            LatexPlatform.fallbackFonts.forEach {
                finalFontList.add(it + relativeSrc)
            }
        }
        val scale = computeScale(info.width, info.height)
        val drawable = SizedBitmapDrawable(context.resources, info.width * scale, info.height * scale)
        return ImageSpan2(drawable, src, finalFontList, type)
    }

    /**
     * Returns a default DeepLinkRouter untouched when there is no data-img; otherwise resolves it
     * like createImageSpan but with ImageType.TAG and into info's own fields.
     */
    private fun buildImageInfo(attributes: HashMap<String, String>): DeepLinkRouter {
        var info = DeepLinkRouter()
        attributes["data-img"]?.also {
            var src = it
            var type = ImageType.TAG
            try {
                info = imageParser.parse(attributes, maxWidth, type, src)
                src = info.src
            } catch (e: Exception) {
                errorHandler?.onError(e)
            }
            if (Uri.parse(src).scheme.isNullOrEmpty()) {
                info.src = LatexPlatform.imageHost + src
                LatexPlatform.fallbackFonts.forEach { info.backupUrls.add(it + src) }
            } else {
                info.src = src
            }
        }
        return info
    }

    /**
     * Block images are wrapped in newlines so they sit on their own line; in both cases the span
     * and its click span cover only the object character.
     */
    fun appendImage(output: Editable, attributes: HashMap<String, String>) {
        val info = buildImageInfo(attributes)
        val scale = computeScale(info.width, info.height)
        var drawable = SizedBitmapDrawable(context.resources, info.width * scale, info.height * scale)
        val span = AnswerImageSpan(
            drawable, info.src, info.backupUrls, attributes, {
            imageParser.parseDimension(it)
        })
        var start: Int
        var end: Int
        if (info.displayType == DisplayType.BLOCK) {
            output.append("\n")
            output.append("\uFFFC")
            output.append("\n")
            start = output.length - 2
            end = output.length - 1
        } else {
            output.append("\uFFFC")
            start = output.length - 1
            end = output.length
        }
        output.setSpan(span, start, end, Spanned.SPAN_MARK_MARK)
        output.setSpan(span.getClickSpan(), start, end, Spanned.SPAN_MARK_MARK)
    }

    /**
     * Missing id becomes "0"; a uid or type that is missing or not numeric stays 0 because the
     * parse error is swallowed.
     */
    fun appendAnswerSpan(output: Editable, start: Int, attributes: HashMap<String, String>) {
        var start = start
        var end: Int
        val id: String = attributes["id"] ?: "0"
        var uid = 0L
        try {
            uid = (attributes["uid"] ?: "").toLong()
        } catch (e: Exception) {
            // ignore
        }
        var type = 0
        try {
            type = (attributes["type"] ?: "").toInt()
        } catch (e: Exception) {
            // ignore
        }

        val span = AnswerSpan(AnswerBean(id, uid, type), imageSizePx, {
            maxWidth
        })
        span.offsetX = start
        // If the tag wrote no content, an object character is appended so the span never covers an
        // empty range.
        if (start == output.length) {
            output.append("\uFFFC")
        }
        end = output.length
        // Example: start 5 with length 6 → a tab at 5 makes it 7, a trailing tab makes it 8, start
        // becomes 6 and end 7, so the span still covers only the original content. offsetX keeps
        // the unshifted start.
        if (Build.VERSION.SDK_INT == 28 || Build.VERSION.SDK_INT == 29) {
            // on API 28/29 the span is padded with tabs on both sides
            output.insert(start, "\t")
            output.append("\t")
            start++
            end = output.length - 1
        }
        span.offsetY = end
        output.setSpan(span, start, end, Spanned.SPAN_MARK_MARK)
    }

    /**
     * Only a data-tex attribute triggers compiling; otherwise the formula is shown as the image
     * given by src.
     */
    private fun createLatexSpan(output: Editable, attributes: HashMap<String, String>): ReplacementSpan? {
        return if (attributes["data-tex"] != null) {
            createTexSpan(output, attributes)
        } else {
            createLatexImage(attributes)
        }
    }

    /**
     * A non-empty coordinate_width gives SLICE, but a class of "chip" or "snapshot" overrides it;
     * other classes keep the earlier result.
     */
    private fun resolveImageType(attributes: HashMap<String, String>): ImageType {
        var type = ImageType.COMMON
        if (!TextUtils.isEmpty(attributes["coordinate_width"])) {
            type = ImageType.SLICE
        }

        val clazz = attributes["class"]
        if (clazz != null) {
            type = when (clazz) {
                "chip" -> ImageType.CHIP
                "snapshot" -> ImageType.SNAPSHOT
                else -> type
            }
        }
        return type
    }

    /**
     * Returns null when the formula was compiled and appended inline, or an image span whenever
     * the image route is taken: platform ready, decode failure or any compile error.
     */
    private fun createTexSpan(output: Editable, attributes: HashMap<String, String>): ReplacementSpan? {
        if (LatexPlatform.isReady) {
            return createLatexImage(attributes)
        }

        val encodedTex = attributes["data-tex"]
        var rawTex: String
        try {
            rawTex = URLDecoder.decode(encodedTex, "utf-8")
        } catch (e: Exception) {
            errorHandler?.onError(e)
            return createLatexImage(attributes)
        }
        rawTex = rawTex.replace("&lt;", "<").replace("&gt;", ">")
        var hasError = false

        // Wraps the outer handler so any error reported during compilation is noticed, while still
        // passing it on.
        val errorHandler = object : ErrorHandler {
            override fun onError(error: Throwable) {
                hasError = true
                this@LatexTextConverter.errorHandler?.onError(error)
            }
        }
        val formula = LatexCompiler.compile(
            rawTex, this@LatexTextConverter.textSize,
            errorHandler, this@LatexTextConverter.parseFlags
        )
        if (hasError) {
            return createLatexImage(attributes)
        } else {
            // The parser's object character for the img is removed so it does not sit next to the
            // formula lines appended below.
            if ('\uFFFC' == output.last()) {
                output.delete(output.lastIndex, output.lastIndex + 1)
            }
            appendFormulas(output, formula)
            return null
        }
    }

    /**
     * Each formula line gets its own object character and TeXIconSpan, scaled separately to fit
     * the limits.
     */
    fun appendFormulas(output: Editable, formula: LatexFormula) {
        val texImageList = formula.lines
        val len: Int = texImageList.size
        for (i in 0 until len) {
            val scale = computeScale(texImageList[i].getIconWidth(), texImageList[i].getIconHeight())
            val texIconSpan = TeXIconSpan(texImageList[i], scale)
            output.append("\uFFFC")
            output.setSpan(texIconSpan, output.length - 1, output.length, Spannable.SPAN_MARK_MARK)
        }
    }

    /**
     * Unlike createImageSpan, src is made absolute before parsing, so the parser sees the full
     * URL.
     */
    private fun createLatexImage(attributes: HashMap<String, String>): ImageSpan2 {
        var src = attributes["src"] ?: ""
        val finalFontList: MutableList<String> = arrayListOf()
        if (Uri.parse(src).scheme.isNullOrEmpty()) {
            val relativeSrc = src
            src = LatexPlatform.imageHost + relativeSrc
            LatexPlatform.fallbackFonts.forEach {
                finalFontList.add(it + relativeSrc)
            }
        }
        var info = DeepLinkRouter()
        try {
            info = imageParser.parse(attributes, maxWidth, ImageType.LATEX, src)
        } catch (e: Exception) {
            errorHandler?.onError(e)
        }
        val scale = computeScale(info.width, info.height)
        var maxFontWhRate = 0
        // -1 marks an absent offset; if any offset is present, missing top or bottom count as 0.
        // Example: top 4, bottom 6, scale 0.5 gives -5.
        if (info.offsetTop != -1 || info.offsetCenter != -1 || info.offsetBottom != -1) {
            val top = if (info.offsetTop != -1) info.offsetTop else 0
            val bottom = if (info.offsetBottom != -1) info.offsetBottom else 0
            maxFontWhRate = -((top + bottom) * scale).toInt()
        }
        val drawable = LightBitmapDrawable(context.resources, info.width * scale, info.height * scale, maxFontWhRate)
        return ImageSpan2(drawable, src, finalFontList, imageType = ImageType.LATEX, alignment = ImageSpan2.ALIGN_BASELINE_BOTTOM)
    }

    /**
     * Only shrinks, never enlarges: min(width, maxWidth) / width is at most 1. Example: width 800,
     * maxWidth 400 gives 0.5; with maxHeight set, the smaller of the width and height ratios is
     * used.
     */
    private fun computeScale(width: Int, height: Int): Float {
        var scale = 1f
        if (maxHeight <= 0) {
            scale = Math.min(width, maxWidth).toFloat() / width
        } else {
            val scaleWidth = Math.min(width, maxWidth).toFloat() / width
            val scaleHeight = Math.min(height, maxHeight).toFloat() / height
            scale = Math.min(scaleWidth, scaleHeight)
        }
        return scale
    }
}

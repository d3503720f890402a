/*
 * Renders text that may hold HTML tags and LaTeX formulas in a TextView, laying formula images out
 * within the available width and max height. setLaTeXText stores the source text and then takes
 * one of three paths. It can show the text directly, convert entities at once, or parse it off the
 * main thread with LatexTextConverter and precompute the layout. Parsed results come back on the
 * main thread through parseInterceptor into setSpanText, which gives the spans retry icons,
 * drawable callbacks and tap listeners. Changes to width, max height, padding or text size render
 * the stored text again, and a parse cancelled by detaching restarts on attach.
 */
package com.edu.ev.latex.android

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import com.edu.ev.latex.android.callback.SpanTextListener
import com.edu.ev.latex.android.callback.AnswerClickListener
import com.edu.ev.latex.android.span.ClickSpan
import com.edu.ev.latex.android.span.ImageSpan2
import com.edu.ev.latex.android.span.SizedBitmapDrawable
import com.edu.ev.latex.common.exception.ErrorHandler
import com.edu.ev.latex.common.platform.LatexPlatform

/**
 * 一个[TextView]继承类，接受一段可包含LaTeX公式的文本，并在原TextView上支持了LaTeX公式的渲染，主要功能如下：
 *
 * - **支持LaTeX公式渲染**；
 * - **支持自适应**：按可用宽度和Max Height排版公式图片；
 * - **支持自定义点击事件**：为图片以及文字提供<b>Tap</b>事件；
 * - **异步解析文本**：在后台线程解析文本；
 * - **支持自定义标签**：通过[customTagParseHandler]解析特定HTML标签；
 * - **加载失败时的提示**：加载失败的图片显示重试图标，点击后重试；
 * - **支持控制UI显示质量**：通过[snapshotImageSizeStrategy]控制公式转图片的DPI；
 *
 * @see TextView
 */
class LaTeXtView
constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatTextView(context, attrs) {

    /**
     * 图片点击事件监听[SpanTextListener]
     */
    var imageTapListener: SpanTextListener? = null

    /**
     * 文字点击事件监听[AnswerClickListener]
     */
    var textTapListener: AnswerClickListener? = null

    /**
     * [setLaTeXText]中捕获异常时调用回调
     */
    var laTeXtViewListener: LaTeXtView.ErrorListener? = null

    /**
     * 上次宽度保存（除了宽度发生变化本次不进行刷新）
     */
    private var lastWidth = 0

    /**
     * 渲染的文本
     */
    private var latexText: CharSequence? = null

    // Subscription of the running background parse. It is disposed at the start of each
    // setLaTeXText and on detach, so an older result does not overwrite newer text.
    private var disposable: Disposable? = null

    /**
     * 解析在脱离窗口时被取消，重新附着时需要再次解析
     */
    private var parsePendingOnAttach: Boolean = false

    /**
     * 是否开启图片点击
     */
    private var enabledImageTap: Boolean = false

    /**
     * 是否开启文字点击
     */
    private var enabledTextTap: Boolean = false

    /**
     * 选择了是否根据内容调整宽度
     */
    private var widthWrapMode: Boolean = false

    /**
     * 加载失败时显示的重试图标
     */
    private var retryIconDrawable: Drawable? = null

    /**
     * 传给解析器的样式参数
     */
    private var styleParams: HashMap<String, Any?>? = null

    // Passed unchanged into each LatexTextConverter that setLaTeXText builds, so a new value
    // applies from the next parse.
    @Suppress("MemberVisibilityCanBePrivate")
    var customTagParseHandler: Function4<String, Editable, Int, HashMap<String, String>, Boolean>? = null

    // Applied on the main thread to each parsed result before setSpanText; when it is null, the
    // result is used as is.
    var parseInterceptor: Function1<Spannable, Spannable>? = null

    // Sends errors reported by LatexTextConverter to handleError, the same path that failures of
    // the Rx chain take.
    private val errorHandler = object : ErrorHandler {
        override fun onError(error: Throwable) = this@LaTeXtView.handleError(error)
    }

    // Copied into the converter at each parse, so a change affects only later renders.
    var snapshotImageSizeStrategy: SnapshotImageSizeStrategy = SnapshotImageSizeStrategy.DPI_NEAREST

    init {
        // 初始化全局变量
        LatexPlatform.initialize(context)

        // 设置字体特性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && LatexPlatform.imageToken.isNotEmpty()) {
            // Applied only on API 21 and later, where setFontFeatureSettings exists, and only when
            // the platform gives a non-empty token.
            setFontFeatureSettings(LatexPlatform.imageToken)
        }

        // 去除TextView的点击时显示颜色
        setHighlightColor(Color.TRANSPARENT)

        // 获取加载失败图片
        retryIconDrawable = resources.getDrawable(com.welsato.android.h.parent.R.drawable.latex_retry_icon)

        // Seeds upoint_color from the XML attribute, with black as the fallback; this map is
        // handed to every converter.
        styleParams = HashMap()
        val typedArray = context.obtainStyledAttributes(attrs,
                com.bytedance.edu.common.latex_core.R.styleable.LaTeXtView, 0, 0)

        styleParams?.put("upoint_color", typedArray.getColor(com.bytedance.edu.common.latex_core.R.styleable.LaTeXtView_upoint_color, Color.BLACK))

        /* Don't forget to call recycle() when you're done with it. Much like cursors or
              * database connections or any other resource type, a TypedArray should be recycled
              * as soon as you're done with it.
              */
        typedArray.recycle()
    }

    /**
     * 未设置MovementMethod时，按下时让所在位置的图片Span重试加载
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only when no movement method is set does a press map its point to a character offset and
        // call retry on each ImageSpan2 there; the event still goes on to the base class.
        if (movementMethod == null && event != null && event.action == MotionEvent.ACTION_DOWN && text is Spanned) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            // Padding is removed and scroll is added to move touch coordinates into the layout
            // space that getLineForVertical and getOffsetForHorizontal expect.
            val widgetX = x - totalPaddingLeft
            val widgetY = y - totalPaddingTop
            val layout = layout

            val line = layout.getLineForVertical(widgetY + scrollY)
            val off = layout.getOffsetForHorizontal(line, (widgetX + scrollX).toFloat())

            // 只取图片Span
            val imgSpans = (text as Spanned).getSpans(off, off, ImageSpan2::class.java)

            // 对每个图片Span调用Retry方法，见[ImageSpan2.retry]
            for (i in imgSpans) {
                i.retry()
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 大小改变时，若宽度变化了重新刷新文本
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only width changes start a new parse; a height change, such as one caused by the
        // rendered content, leaves the text as it is.
        if (this@LaTeXtView.lastWidth != w) {
            this@LaTeXtView.lastWidth = w
            this@LaTeXtView.latexText?.also { setLaTeXText(it) }
        }

    }

    override fun setMaxHeight(maxPixels: Int) {
        super.setMaxHeight(maxPixels)
        // adjust the image when height changed
        this@LaTeXtView.latexText?.also { setLaTeXText(it) }
    }

    // Padding shrinks the width and height handed to the converter, so the text is parsed again;
    // max height and text size feed the converter the same way.
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        this@LaTeXtView.latexText?.also { setLaTeXText(it) }
    }

    /**
     * change the size of image when text size changed
     */
    override fun setTextSize(unit: Int, size: Float) {
        // The single-argument setTextSize of TextView also passes through this overload.
        super.setTextSize(unit, size)
        this@LaTeXtView.latexText?.also { setLaTeXText(it) }
    }

    /**
     * set latex content
     */
    fun setLaTeXText(text: CharSequence?) {
        LatexPlatform.validateImageHost()
        // 取消上一次的解析
        this.disposable?.dispose()

        // Stored before any early return, so later size changes and reattachment render the latest
        // text.
        this@LaTeXtView.latexText = text
        // 为空时清空text
        if (text.isNullOrEmpty()) {
            this@LaTeXtView.setText(text)
            return
        }

        /**
         * 1. 同时包含'<'和'>'的文本进行异步解析;
         * 2. 否则不同时包含'&'和';'的文本直接展示;
         * 3. 包含'&'和';'且不带样式Span的文本直接转换后展示，其余进行异步解析;
         */
        if (!(text.contains("<") && text.contains(">"))) {
            // Examples: "a &lt; b" has no tag markers but has entity markers, so it is converted
            // synchronously, and "plain" is set directly. "x<sup>2</sup>" skips this block and is
            // parsed in the background, as is entity text that already carries CharacterStyle
            // spans.
            if (text.contains("&") && text.contains(";")) {
                // 检查传入的文本是否带有样式Span
                if (SpannableString(text)
                                .getSpans(0, text.length, CharacterStyle::class.java).isEmpty()) {
                    this@LaTeXtView.setText(HtmlConverter.convert(text.toString()))
                    return
                }
            } else {
                this@LaTeXtView.setText(text)
                return
            }
        }
        // 若为WRAP_CONTENT调整，则不检测宽度值
        if (!this@LaTeXtView.widthWrapMode && this@LaTeXtView.lastWidth == 0) {
            // Outside wrap mode, a zero width means no layout has happened yet. The call ends
            // here, and onSizeChanged renders the stored text once a width is known.
            return
        }
        // 去除padding得到最大高度
        val maxHeight = this@LaTeXtView.maxHeight - paddingTop - paddingBottom

        val widthPixels = resources.displayMetrics.widthPixels
        // 获取最大宽度
        val maxWidth = if (widthWrapMode) Math.min(widthPixels, maxWidth) - paddingStart else this@LaTeXtView.lastWidth - paddingStart
        // Example: in wrap mode with a 1080 px screen, maxWidth 800 and 16 px start and end
        // padding, width is 800 - 16 - 16 = 768; outside wrap mode, a measured width of 720 gives
        // 688.
        val width = maxWidth - paddingEnd

        // 获取当前字体样式
        val typeface = this@LaTeXtView.typeface?.style ?: 0

        // 获取当前字号
        val textSize = this@LaTeXtView.textSize

        // 该转换器负责在计算线程解析文本
        val textConverter = LatexTextConverter(context, textSize, typeface, styleParams, width, maxHeight, this@LaTeXtView.errorHandler, customTagParseHandler)
        textConverter.snapshotStrategy = snapshotImageSizeStrategy

        // 在计算线程进行文本解析转换
        disposable = Single.just(text)
                .map(TextConverter(textConverter))
                .map(object : Function<SpannableStringBuilder, PrecomputedTextCompat> {
                    // Measuring text with the view's metrics parameters on the computation thread
                    // leaves less work for setText on the main thread.
                    override fun apply(textBuilder: SpannableStringBuilder) = PrecomputedTextCompat.create(textBuilder, textMetricsParamsCompat)
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<PrecomputedTextCompat> {

                    override fun accept(t: PrecomputedTextCompat) {
                        val spanText = parseInterceptor?.invoke(t) ?: t
                        this@LaTeXtView.setSpanText(spanText)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        // A failure in parsing or precomputing ends the chain here, and the view
                        // keeps whatever text it showed before.
                        this@LaTeXtView.handleError(t)
                    }
                })
    }

    /**
     * 设置解析后文本并且添加Listener
     *
     * @param span  异步解析后的Span对象
     */
    fun setSpanText(span: Spannable) {
        // Can also be called directly with text that is already parsed. Each span gets the
        // listeners current at this call, so later changes to imageTapListener or textTapListener
        // reach only spans set after that.
        LatexPlatform.validateImageHost()
        // 为图片设置重试图标和点击事件
        for (spanText in span.getSpans(0, span.length, ImageSpan2::class.java)) {
            spanText.setPlaceholder(retryIconDrawable)
            // Makes this view the drawable callback, so redraw requests from the image reach
            // invalidateDrawable.
            spanText.getBitmapDrawable().callback = this@LaTeXtView
            spanText.setListener(this@LaTeXtView.imageTapListener)
        }

        // 为点击文字增加监听
        for (spanText in span.getSpans(0, span.length, ClickSpan::class.java)) {
            spanText.listener = this@LaTeXtView.textTapListener
        }
        this@LaTeXtView.setText(span)
    }

    /**
     * 异常时调用回调
     *
     * @param t     异常原因
     *
     * @see ErrorHandler
     */
    fun handleError(t: Throwable) {
        (t as java.lang.Throwable).printStackTrace()
        // 调用异常回调
        this@LaTeXtView.laTeXtViewListener?.onError(t)
        // The view's own listener runs before the platform-wide one; both are optional.
        LatexPlatform.errorListener?.onError(t)
    }

    /**
     * 设置加载错误的Icon
     *
     * @param icon  error icon
     */
    fun setRetryIconDrawable(icon: Drawable?) {
        this.retryIconDrawable = icon
    }

    /**
     * 设置upoint_color样式参数的颜色，默认为黑色
     *
     * @param color  color
     */
    fun setUpointColor(color: Int) {
        // The new color is read only when the next parse builds its converter; this call does not
        // render again.
        if (styleParams == null) {
            styleParams = HashMap()
        }
        styleParams?.put("upoint_color", color)
    }

    /**
     * 开关点击图片事件
     */
    fun setEnabledImageTap(enabled: Boolean) {
        this.enabledImageTap = enabled
        // Both tap switches set the same movementMethod, so the last one called decides whether
        // LinkMovementMethod is active and whether the retry-on-press in dispatchTouchEvent runs.
        movementMethod = if (enabled) LinkMovementMethod.getInstance() else null
    }

    /**
     * 开关点击文字事件
     */
    fun setEnabledTextTap(enabled: Boolean) {
        this.enabledTextTap = enabled
        movementMethod = if (enabled) LinkMovementMethod.getInstance() else null
    }

    /**
     * 是否按屏幕宽度与最大宽度（而不是当前宽度）排版
     *
     * @param enabled
     */
    fun setWidthWrapMode(enabled: Boolean) {
        // Read at the next setLaTeXText; it lets a parse run before the view has a width, and it
        // sizes the content by screen width and maxWidth.
        this.widthWrapMode = enabled
    }

    /**
     * 在计算线程把文本解析为[SpannableStringBuilder]
     *
     * @see LaTeXtView.setSpanText
     */
    private class TextConverter internal constructor(private val converter: LatexTextConverter) : Function<CharSequence, SpannableStringBuilder> {
        override fun apply(t: CharSequence): SpannableStringBuilder {
            return convert(t)
        }

        fun convert(text: CharSequence): SpannableStringBuilder {
            // Runs inside the Rx map on the computation thread; its result becomes the input of
            // the precompute step.
            return converter.parseHtml(text)
        }
    }

    /**
     * 异常监听
     */
    interface ErrorListener {

        /**
         * 异常时回调
         *
         * @param t 异常
         */
        fun onError(t: Throwable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (parsePendingOnAttach) {
            parsePendingOnAttach = false
            this@LaTeXtView.latexText?.also { setLaTeXText(it) }
        }
    }

    override fun onDetachedFromWindow() {
        // Marks a reparse only when the subscription was not yet disposed at detach, that is while
        // a parse was still running.
        if (this.disposable?.isDisposed == false) {
            this.disposable?.dispose()
            parsePendingOnAttach = true
        }
        super.onDetachedFromWindow()
    }

    override fun invalidateDrawable(drawable: Drawable) {
        // SizedBitmapDrawable刷新时重绘整个View
        if (drawable is SizedBitmapDrawable) {
            invalidate()
        } else {
            super.invalidateDrawable(drawable)
        }
    }
}

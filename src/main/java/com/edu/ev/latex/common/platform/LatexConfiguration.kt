/*
 * Holds process-wide rendering settings in one singleton and starts the engine. init must run
 * before anything reads context, because ScreenMetrics and asset-loaded FontSpec depend on it.
 * init keeps only the application context, runs once, and checks whether the symbol font renders,
 * sending any failure to errorListener. preload runs that init on the computation scheduler, then
 * a throwaway compile, then loads each registry font, and throws away the result and any error.
 */
package com.edu.ev.latex.common.platform

import android.content.Context
import android.graphics.Color
import com.edu.ev.latex.android.LaTeXtView
import com.edu.ev.latex.android.callback.ImageLoader
import com.edu.ev.latex.android.exception.FontNotAvailableException
import com.edu.ev.latex.common.FontRegistry
import com.edu.ev.latex.common.LatexCompiler
import com.edu.ev.latex.common.platform.font.FontSpec
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

object LatexConfiguration {
    /**
     * 渲染器
     */
    var renderer: ImageLoader? = null

    /**
     * 错误监听
     */
    var errorListener: LaTeXtView.ErrorListener? = null
    private var forceFallback: Boolean = false
    private var fontAvailable = true
    private var checkImageHost = true
    private var debugEnabled = false
    private var imageHost: String = ""
    private var fallbackFonts: ArrayList<String> = ArrayList()
    private var imageToken: String = ""
    private var backgroundColor: Int = Color.parseColor("#f0f0f0")
    internal lateinit var context: Context

    /**
     * True when fallback is forced or the font check in init found the symbol font unusable;
     * fontAvailable starts true, so this stays false until init has run its check.
     */
    val isReady: Boolean
        get() = forceFallback || !fontAvailable

    fun setCheckImageHost(checkImageHost: Boolean) {
        this.checkImageHost = checkImageHost
    }

    fun getDebugEnabled(): Boolean {
        return debugEnabled
    }

    fun getImageHost(): String {
        return imageHost
    }

    fun setImageHost(imageHost: String) {
        this.imageHost = imageHost
    }

    fun getFallbackFonts() = fallbackFonts

    /**
     * Throws only when host checking is on (the default) and no host was set;
     * setCheckImageHost(false) turns the check off.
     */
    fun validateImageHost() {
        if (checkImageHost && imageHost.isEmpty())
            throw IllegalArgumentException("You must set a default image server by LatexConfiguration.setImageHost()")
    }

    fun getImageToken(): String {
        return imageToken
    }

    fun setBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
    }

    fun getBackgroundColor(): Int {
        return backgroundColor
    }

    fun init(context: Context) {
        // Later calls return early, so the first context given wins and the font check runs only
        // once.
        if (::context.isInitialized)
            return
        this.context = context.applicationContext
        fontAvailable = ScreenMetrics.isFontAvailable
        if (!fontAvailable)
            // errorListener must be set before init, or this report goes nowhere.
            errorListener?.handleError(FontNotAvailableException())
    }

    /**
     * 预先加载Latex引擎
     */
    fun preload(context: Context) {
        // The empty onError handler swallows any failure, so a failed preload leaves no trace.
        Single.just("\\text {a}")
                .map(PreloadFunction(context))
                .subscribeOn(Schedulers.computation())
                .subscribe({ }, { })
    }

    private class PreloadFunction(private val context: Context) : Function<String, FontSpec> {
        @Throws(Exception::class)
        override fun apply(s: String): FontSpec {
            return prepare(s)
        }

        private fun prepare(s: String): FontSpec {
            LatexConfiguration.init(context)
            LatexCompiler.compile(s, 1.0, null)
            // Each load() result is discarded except the last one, which becomes the Single's
            // value.
            FontRegistry.getInstance().romanFont().load()
            FontRegistry.getInstance().symbolFont().load()
            FontRegistry.getInstance().italicFont().load()
            FontRegistry.getInstance().boldFont().load()
            FontRegistry.getInstance().italicFont().load()
            FontRegistry.getInstance().sansSerifFont().load()
            FontRegistry.getInstance().typewriterFont().load()
            FontRegistry.getInstance().extensionFont().load()
            FontRegistry.getInstance().mathItalicFont().load()
            FontRegistry.getInstance().blackboardFont().load()
            return FontRegistry.getInstance().frakturFont().load()
        }
    }
}

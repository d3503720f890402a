package com.edu.ev.latex.common.platform

import android.content.Context
import android.graphics.Color
import com.edu.ev.latex.android.LaTeXtView
import com.edu.ev.latex.android.callback.ImageLoader
import com.edu.ev.latex.common.LatexCompiler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.noties.jlatexmath.JLatexMathAndroid
import java.io.IOException

/**
 * What the LaTeX views share: the application context, set by LaTeXtView when it is created; the
 * colour that image placeholders are filled with; the loader and server of the text's pictures;
 * and whether formulas can be compiled here (the engine's fonts are found) or are shown as the
 * server's pictures instead.
 */
object LatexPlatform {
    lateinit var context: Context
        private set

    private var placeholderColor: Int = Color.WHITE

    val backgroundColor: Int
        get() = placeholderColor

    private var imageRenderer: ImageLoader? = null

    /** Loads the pictures of the text; none until the app sets one. */
    val renderer: ImageLoader?
        get() = imageRenderer

    /** Told of every error that a LaTeXtView meets. */
    var errorListener: LaTeXtView.ErrorListener? = null

    /** The server that relative picture addresses are resolved against. */
    var imageHost: String = ""

    /** Further servers tried, in order, when a picture can't be had from [imageHost]. */
    val fallbackFonts: MutableList<String> = ArrayList()

    /** Font feature settings that LaTeXtView gives its text (none when empty). */
    var imageToken: String = ""

    var debugEnabled: Boolean = false

    private var checkImageHost = true

    private var fontAvailable = true

    /**
     * True when formulas can't be compiled here because the engine's fonts are missing: the
     * converter then shows the server's picture of each formula.
     */
    val isReady: Boolean
        get() = !fontAvailable

    fun initialize(context: Context) {
        if (::context.isInitialized) return
        this.context = context.applicationContext ?: context
        JLatexMathAndroid.init(this.context)
        fontAvailable = try {
            this.context.assets.open(ENGINE_FONT).close()
            true
        } catch (e: IOException) {
            false
        }
    }

    fun setRenderer(renderer: ImageLoader?) {
        imageRenderer = renderer
    }

    fun setBackgroundColor(color: Int) {
        placeholderColor = color
    }

    fun setCheckImageHost(checkImageHost: Boolean) {
        this.checkImageHost = checkImageHost
    }

    /**
     * Relative picture addresses need a server: unless the check is turned off, text can't be
     * converted before [imageHost] is set.
     */
    fun validateImageHost() {
        if (checkImageHost && imageHost.isEmpty()) {
            throw IllegalArgumentException("You must set a default image server: LatexPlatform.imageHost")
        }
    }

    /** Loads the engine (its fonts and symbol tables) on a computation thread ahead of the first text. */
    fun preload(context: Context) {
        Single.just("\\text{a}")
            .map {
                initialize(context)
                LatexCompiler.compile(it, 1f, null)
            }
            .subscribeOn(Schedulers.computation())
            .subscribe({}, { errorListener?.onError(it) })
    }

    private const val ENGINE_FONT = "org/scilab/forge/jlatexmath/fonts/base/jlm_cmex10.ttf"
}

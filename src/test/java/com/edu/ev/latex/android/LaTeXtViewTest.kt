/*
 * Checks how the LaTeX text view renders HTML. tex tags must become formula spans, and a formula
 * that cannot be parsed must fall back to the server's picture. Upper-case tags must also work. A
 * further check confirms that the question formatter fills only the answer blanks it has data for.
 * Before each test the Rx computation and main-thread schedulers are replaced with trampoline, and
 * they are reset afterwards. Each test builds a laid-out 1000 by 400 view with an error listener
 * and idles the main looper after setLaTeXText before reading the text.
 */
package com.edu.ev.latex.android

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.view.View
import com.edu.ev.latex.android.data.QuestionAnswerModel
import com.edu.ev.latex.android.span.ImageSpan2
import com.edu.ev.latex.android.span.TeXIconSpan
import com.edu.ev.latex.common.platform.LatexPlatform
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaTeXtViewTest {
    @Before
    fun runRxInPlace() {
        // trampoline runs work on the calling thread, so render results exist as soon as the main
        // looper is idled.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // Restores the default schedulers so later tests do not stay on trampoline.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** A laid-out view set up as the app's LaTeX set-up does: pictures come with full addresses. */
    private fun laidOutView(errors: MutableList<Throwable>): LaTeXtView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LatexPlatform.initialize(activity)
        LatexPlatform.setCheckImageHost(false)
        val view = LaTeXtView(activity)
        view.laTeXtViewListener = object : LaTeXtView.ErrorListener {
            override fun onError(t: Throwable) { errors += t }
        }
        // Measures and lays out at exactly 1000 by 400, so the view has a size before any text is
        // set.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, 400)
        return view
    }

    @Test
    fun formulasAreRenderedIntoSpansAndBadOnesFallBackToTheServersPicture() {
        val errors = mutableListOf<Throwable>()
        val view = laidOutView(errors)

        view.setLaTeXText("x = <tex>\\frac{1}{2} + \\sqrt{y} + a_1^2</tex> &amp; <b>z</b>")
        // Idling the main looper delivers any posted results before the text is read.
        shadowOf(Looper.getMainLooper()).idle()
        var text = view.text as Spanned
        // The formula becomes one object-replacement character at index 4, &amp; decodes to &, and
        // the b tags leave only z.
        assertEquals("x = \uFFFC & z", text.toString())
        val formula = text.getSpans(0, text.length, TeXIconSpan::class.java).single()
        assertEquals(4, text.getSpanStart(formula))
        // getSize with start 4 and end 5 measures the single replaced character; a positive size
        // shows the formula has a width.
        val size = formula.getSize(view.paint, text, 4, 5, null)
        assertTrue(size > 0)
        assertTrue(errors.isEmpty())

        // A formula that can't be parsed is shown as the server's picture of it.
        view.setLaTeXText("<img class=\"latex\" data-tex=\"%5Cnosuchcommand%7Bx%7D\" src=\"https://pictures.example/f.png\" width=\"40\" height=\"20\">")
        shadowOf(Looper.getMainLooper()).idle()
        text = view.text as Spanned
        assertEquals(0, text.getSpans(0, text.length, TeXIconSpan::class.java).size)
        assertEquals("https://pictures.example/f.png", text.getSpans(0, text.length, ImageSpan2::class.java).single().imageUrl)
        // The parse failure reaches the error listener exactly once, even though the picture is
        // shown.
        assertEquals(1, errors.size)
    }

    @Test
    fun anUpperCaseTexTagIsRenderedAsAFormula() {
        val errors = mutableListOf<Throwable>()
        val view = laidOutView(errors)

        // Tag matching must ignore case, so TEX is handled like tex.
        view.setLaTeXText("x = <TEX>a^2</TEX>")
        shadowOf(Looper.getMainLooper()).idle()
        val text = view.text as Spanned
        assertEquals(1, text.getSpans(0, text.length, TeXIconSpan::class.java).size)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun eachAnswerBlankGetsItsOwnPlaceholder() {
        val html = "a<answer id=\"1\"></answer>b<answer id=\"2\"></answer>c"
        // Only blank 2 has data, with type 2 and uid 9.
        val answers = listOf(QuestionAnswerModel(answer_id = 2, answer_type = 2, option_id = 0, uid = 9))
        // Blank 1 stays unchanged; blank 2 gains uid and type attributes and a run of underscores
        // as its placeholder text.
        assertEquals("a<answer id=\"1\"></answer>b<answer id=\"2\" uid=\"9\" type=\"2\">_______</answer>c",
            QuestionHtmlFormatter.replaceAnswerTags(html, answers))
    }
}

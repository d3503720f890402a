/*
 * Checks that tapping a click span passes the span's label to its answer listener. The span gets
 * label A and a listener that records labels, onClick is called with a plain view, and exactly one
 * A must be recorded.
 */
package com.edu.ev.latex.android.span

import android.view.View
import com.edu.ev.latex.android.callback.AnswerClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickSpanTest {
    @Test
    fun aTapGivesTheListenerTheSpansLabel() {
        val labels = mutableListOf<String?>()
        val span = ClickSpan()
        span.label = "A"
        span.listener = object : AnswerClickListener {
            override fun onClick(label: String?) {
                labels += label
            }
        }
        span.onClick(View(RuntimeEnvironment.getApplication()))
        assertEquals(listOf("A"), labels)
    }
}

/*
 * Binds one word view twice and checks that only the second word's syllables stay visible, one
 * pinyin syllable to each visible child.
 */
package com.welsato.parent.module.dictationtool.chinesewordlist

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChineseWordViewTest {
    @Test
    fun aViewBoundAgainShowsTheNewWord() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ChineseWordView(activity)
        activity.setContentView(view)

        view.initWordView(1L, "苹果", "ping guo", 1000)
        // Both words have two syllables, so views left over from the first binding would show up
        // in the visible list.
        view.initWordView(2L, "香蕉", "xiang jiao", 1000)

        val shown = view.children.filter { it.visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.tv_pinyin).text.toString() }.toList()
        assertEquals(listOf("xiang", "jiao"), shown)
    }
}

package com.bytedance.uikit.click

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DebouncedClickListenerTest {
    @Test
    fun anAcceptedClickReachesTheDelegate() {
        val view = View(RuntimeEnvironment.getApplication())
        val clicked = mutableListOf<View>()
        val listener = DebouncedClickListener()
        listener.delegate = View.OnClickListener { clicked += it }
        listener.resetRunnable = Runnable { listener.canClick = true }
        listener.canClick = true
        listener.onClick(view)
        assertEquals(listOf(view), clicked)
    }
}

/*
 * Checks the two ways ViewClickBinder attaches one shared listener. One is a page-wide bind that
 * walks the activity's content; the other binds only given views or ids. The shared listener
 * appends each clicked view's id to clicked, so each test compares that list with the views it
 * clicked.
 */
package com.welsato.parent.module.basebiz.components

import android.app.Activity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewClickBinderTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val clicked = mutableListOf<Int>()
    private val listener = View.OnClickListener { clicked.add(it.id) }

    private fun view(id: Int) = TextView(activity).also { it.id = id }

    @Test
    fun pageFormBindsEveryViewWithAnIdThatHasNoListenerYet() {
        val root = FrameLayout(activity).also { it.id = 10 }
        val plain = view(11)
        val noId = TextView(activity)
        // This view already has its own listener, which must survive the bind: its click records
        // -12, not 12.
        val own = view(12).also { v -> v.setOnClickListener { clicked.add(-12) } }
        // AdapterView throws on setOnClickListener. The page-wide bind has to pass over this
        // ListView without throwing, or the test fails at bind.
        val list = ListView(activity).also {
            it.id = 13
            it.adapter = ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1)
        }
        listOf(plain, noId, own, list).forEach { root.addView(it) }
        activity.setContentView(root)

        ViewClickBinder.bind(activity, listener)

        plain.performClick()
        own.performClick()
        root.performClick()
        assertFalse(noId.hasOnClickListeners())
        // The root has id 10, so it is bound as well. The view without an id gets no listener at
        // all.
        assertEquals(listOf(11, -12, 10), clicked)
    }

    @Test
    fun givenViewsOrIdsAreTheOnlyOnesBound() {
        val root = FrameLayout(activity)
        val a = view(21)
        val b = view(22)
        val c = view(23)
        listOf(a, b, c).forEach { root.addView(it) }
        activity.setContentView(root)

        // Each view is bound by a different route: by view, by id array and by the two-argument
        // bind. c stays unbound until the last route.
        ViewClickBinder.setOnClickListeners(activity, listener, a)
        ViewClickBinder.bindClickListener(activity, listener, intArrayOf(22))
        assertFalse(c.hasOnClickListeners())
        ViewClickBinder.bind(listener, c)

        listOf(a, b, c).forEach { it.performClick() }
        assertEquals(listOf(21, 22, 23), clicked)
    }
}

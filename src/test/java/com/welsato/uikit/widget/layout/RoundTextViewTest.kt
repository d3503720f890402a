/*
 * Checks that RoundTextView turns its rv_ attributes into a pressed and normal StateListDrawable
 * background and a corner radius. It also checks that rv_isRadiusHalfHeight replaces the radius
 * with half the height once the view is laid out.
 */
package com.welsato.uikit.widget.layout

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoundTextViewTest {
    @Test
    fun roundTextViewTakesItsAttributesAndBecomesAPill() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.rv_backgroundColor, "#ff2196f3")
            .addAttribute(R.attr.rv_backgroundPressColor, "#ff0d47a1")
            .addAttribute(R.attr.rv_cornerRadius, "6px")
            .addAttribute(R.attr.rv_isRadiusHalfHeight, "true")
            .build()
        val view = RoundTextView(RuntimeEnvironment.getApplication(), attrs)
        val background = view.background as StateListDrawable
        // Before layout the radius is the 6px attribute, because no height is known yet for the
        // half-height rule.
        assertEquals(6, view.delegate.cornerRadius)
        assertEquals(Color.parseColor("#ff2196f3"), (background.current as GradientDrawable).color!!.defaultColor)
        // Pressing moves the state list's current drawable to the one filled with the press
        // colour.
        view.isPressed = true
        assertEquals(Color.parseColor("#ff0d47a1"), ((view.background as StateListDrawable).current as GradientDrawable).color!!.defaultColor)

        view.layout(0, 0, 120, 40)
        // The view is laid out 40 pixels high, so half-height gives 20, which replaces the 6.
        assertEquals(20, view.delegate.cornerRadius)
    }
}

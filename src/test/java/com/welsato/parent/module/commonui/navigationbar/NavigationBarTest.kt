/*
 * Checks that a text menu item added to the navigation bar shows its normal colour, and switches
 * to its pressed colour while the item is pressed.
 */
package com.welsato.parent.module.commonui.navigationbar

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import com.welsato.parent.module.commonui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationBarTest {
    @Test
    fun aTextMenuItemTakesItsNormalAndPressedColours() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = NavigationBar(activity)
        activity.setContentView(bar)

        bar.addMenuItem(1, "Save", Color.RED, Color.BLUE)
        val item = bar.getMenuItemById(1)!!.menuItemView
        val title = item.findViewById<TextView>(R.id.tv_menu_title)

        assertEquals(Color.RED, title.currentTextColor)
        // Pressed is set on the item view, not on the title, yet the title's colour must follow
        // it.
        item.isPressed = true
        assertEquals(Color.BLUE, title.currentTextColor)
    }
}

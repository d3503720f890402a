/*
 * Opens RenameGroupChatActivity with the convId extra for a group whose name is set to Family. It
 * then drives the single menu item on the navigation bar. Trimmed text equal to the current name
 * is not saved and the page stays open. A different name is saved trimmed, and the page finishes
 * with RESULT_OK, returning that name as newName. The last test recreates the activity and expects
 * the typed text back.
 */
package com.welsato.parent.module.im.ui.groupsetting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.bytedance.im.core.client.IMEnum
import com.bytedance.im.core.model.g
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rename page shows the group's name; an unchanged name is not sent, a new one renames the
 * conversation in the IM client and closes the page with the new name.
 */
@RunWith(RobolectricTestRunner::class)
class RenameGroupChatActivityTest {

    @Test
    fun renamesTheGroupAndHandsTheNewNameBack() {
        // Each test uses its own group id, group1 to group3.
        g.a().a("group1", IMEnum.a_2.b, listOf(5L, 9L)).name = "Family"
        val intent = Intent(RuntimeEnvironment.getApplication(), RenameGroupChatActivity::class.java)
            .putExtra("convId", "group1")
        val activity = Robolectric.buildActivity(RenameGroupChatActivity::class.java, intent).setup().get()
        val nameView = activity.findViewById<EditText>(R.id.et_group_name)
        assertEquals("Family", nameView.text.toString())
        // single() fails unless the bar has exactly one menu item, the save action.
        val save = activity.getNavigationBar()!!.getMenuItems().single()

        // Trimmed this equals Family, so the click saves nothing.
        nameView.setText("  Family ")
        save.menuItemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // An unchanged name leaves the page open.
        assertFalse(activity.isFinishing)
        assertEquals("Family", g.a().a("group1")!!.name)

        nameView.setText("Our family")
        save.menuItemView.setTag(R.id.last_click_time, null) // past the menu's double-tap guard
        save.menuItemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The new name is saved and the page finishes, returning it as newName with RESULT_OK.
        assertEquals("Our family", g.a().a("group1")!!.name)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Our family", shadowOf(activity).resultIntent.getStringExtra("newName"))
    }

    @Test
    fun aNewNameTypedWithSpacesIsSavedWithoutThem() {
        g.a().a("group3", IMEnum.a_2.b, listOf(5L, 9L)).name = "Family"
        val intent = Intent(RuntimeEnvironment.getApplication(), RenameGroupChatActivity::class.java)
            .putExtra("convId", "group3")
        val activity = Robolectric.buildActivity(RenameGroupChatActivity::class.java, intent).setup().get()

        // Spaces on both sides; the saved and the returned names drop them.
        activity.findViewById<EditText>(R.id.et_group_name).setText(" Our family  ")
        // This is the page's first click, so no tag is cleared before it.
        activity.getNavigationBar()!!.getMenuItems().single().menuItemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Our family", g.a().a("group3")!!.name)
        assertEquals("Our family", shadowOf(activity).resultIntent.getStringExtra("newName"))
    }

    @Test
    fun aNameBeingTypedSurvivesARotation() {
        g.a().a("group2", IMEnum.a_2.b, listOf(5L, 9L)).name = "Family"
        val intent = Intent(RuntimeEnvironment.getApplication(), RenameGroupChatActivity::class.java)
            .putExtra("convId", "group2")
        // setup runs create, start and resume, so the field exists before the typing.
        val controller = Robolectric.buildActivity(RenameGroupChatActivity::class.java, intent).setup()
        controller.get().findViewById<EditText>(R.id.et_group_name).setText("Our family")

        // recreate destroys and rebuilds the activity through its saved state; the new instance
        // must show the typed text, not the stored Family.
        controller.recreate()
        assertEquals("Our family", controller.get().findViewById<EditText>(R.id.et_group_name).text.toString())
    }
}

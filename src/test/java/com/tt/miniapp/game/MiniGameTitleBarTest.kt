/*
 * Tests the game screen's title bar under Robolectric. It covers the capsule's back and more
 * buttons, the game-center entrance that settings control, and the more icon's activated state
 * driven by the secrecy service. Screens are built the same way in every test: an app context is
 * registered for the schema and launch id, and the activity is launched with both in its intent.
 * Settings go into the runtime's preferences file and are reset to an empty object after each
 * test.
 */
package com.tt.miniapp.game

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.uicomponents.titlemenu.view.MenuItemView
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.permission.PermissionSettingActivity
import com.tt.miniapp.secrecy.MiniAppSecrecyService
import com.tt.miniapp.view.swipeback.SwipeBackState
import com.tt.miniapphost.MiniGameContainerActivity
import com.welsato.android.h.parent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The game's title bar on the game's screen: its close finishes the game, its more button shows
 * the menu, whose entries open their pages, its more icon shows a sensitive permission in use, and
 * the game-center entrance shows only while the settings name a games box.
 */
@RunWith(RobolectricTestRunner::class)
class MiniGameTitleBarTest {
    private val schema = "sslocal://microgame?app_id=tt92"

    private fun screen(launchId: String): MiniGameContainerActivity {
        MiniAppContextManager.getOrCreateAppContextBySchema(SchemaInfo.parse(schema)!!, launchId)
        val intent = Intent(RuntimeEnvironment.getApplication(), MiniGameContainerActivity::class.java)
            .putExtra("schema_entity", Uri.parse(schema))
            .putExtra("mp_launch_extra", Bundle().apply { putString("mp_open_launch_id", launchId) })
        return Robolectric.buildActivity(MiniGameContainerActivity::class.java, intent).setup().get()
    }

    private fun settings(json: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("bdp_internal_settings", Context.MODE_PRIVATE)
            .edit().putString("settings", json).commit()
    }

    @After
    fun clearSettings() {
        settings("{}")
    }

    @Test
    fun theCloseButtonFinishesTheGame() {
        val activity = screen("tt92-close")
        // The capsule container shows on a default screen.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bdpapp_m_titlebar_capsule_container).visibility)
        // no games box in the settings: no game-center entrance
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bdp_titlebar_game_center_container).visibility)

        activity.findViewById<View>(R.id.bdpapp_m_titlebar_capsule_back).performClick()
        assertTrue(activity.isFinishing)
        // Closing through the capsule must record "btn" as the close source.
        assertEquals("btn", SwipeBackState.closeSource)
    }

    @Test
    fun theGameCenterEntranceShowsWhileTheSettingsNameAGamesBox() {
        // Written before screen() runs, so the title bar reads this games box when it is built.
        settings("""{"bdp_more_game_config":{"box_app_id":"tt93"}}""")
        val activity = screen("tt92-box")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bdp_titlebar_game_center_container).visibility)
    }

    @Test
    fun theMoreButtonShowsTheMenuWhoseSettingsEntryOpensThePermissionPage() {
        val activity = screen("tt92-menu")
        activity.findViewById<View>(R.id.bdpapp_m_titlebar_capsule_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The looper is idled first so the menu's show has run. getLatestDialog then returns that
        // menu dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        val row = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The dialog content's first child is a row of exactly two items, and the item at index 1
        // is the one expected to open the permission page.
        assertEquals(2, row.childCount)
        (row.getChildAt(1) as MenuItemView).performClick()
        // The click dismisses the menu, and the next started activity must be the permission
        // settings page.
        assertFalse(dialog.isShowing)
        assertEquals(PermissionSettingActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMoreIconIsMarkedWhileASensitivePermissionIsInUse() {
        val activity = screen("tt92-secrecy")
        val more = activity.findViewById<View>(R.id.bdpapp_m_titlebar_capsule_more)
        val secrecy = activity.miniAppContext.getService(MiniAppSecrecyService::class.java)
        assertFalse(more.isActivated)

        // Two starts of the same type 1 are counted. The icon stays marked until each start has a
        // matching stop.
        secrecy.notifyStateStart(1)
        secrecy.notifyStateStart(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(more.isActivated)
        secrecy.notifyStateStop(1)
        shadowOf(Looper.getMainLooper()).idle()
        // After one stop, one start is still open, so the icon stays marked. Only the second stop
        // clears it.
        assertTrue(more.isActivated)
        secrecy.notifyStateStop(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(more.isActivated)
    }
}

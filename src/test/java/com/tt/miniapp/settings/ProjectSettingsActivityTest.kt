/*
 * Opens ProjectSettingsActivity through its own createIntent, once for a known launch and once for
 * an unknown unique id. It reads the screen's rows as texts to find labels and buttons. Clicks are
 * checked through the clipboard and the launch cache directory on disk.
 */
package com.tt.miniapp.settings

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The mini-app's debug screen opens for a launch's unique id: it shows the launch cache's path and
 * the buttons that act on that launch (its schema to the clipboard), and cleans the caches.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectSettingsActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The unique id is nullable and is passed to createIntent unchanged.
     */
    private fun open(uniqueId: String?) = Robolectric.buildActivity(ProjectSettingsActivity::class.java,
        ProjectSettingsActivity.createIntent(app, uniqueId)).setup().get()

    /**
     * Direct children are either TextViews or rows holding a microapp_m_name TextView. Children
     * with neither are dropped by mapNotNull.
     */
    private fun ProjectSettingsActivity.rows(): List<TextView> {
        val content = findViewById<LinearLayout>(R.id.microapp_m_layout_project_settings)
        return (0 until content.childCount).map { content.getChildAt(it) }.mapNotNull {
            it as? TextView ?: it.findViewById<TextView>(R.id.microapp_m_name)
        }
    }

    /**
     * first() throws NoSuchElementException when no row has the text, so a missing button fails
     * the test.
     */
    private fun ProjectSettingsActivity.button(textId: Int) = rows().first { it.text == getString(textId) }

    @Test
    fun opensForALaunchAndCopiesItsSchema() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt51"), "tt51-launch")
        val screen = open(context.uniqueId)

        val texts = screen.rows().map { it.text.toString() }
        assertTrue(texts.contains(LaunchCacheDAO.getLaunchCacheBaseDir(app).path))
        assertTrue(texts.contains(screen.getString(R.string.microapp_m_tip_localtest_copy_settings)))

        screen.button(R.string.microapp_m_tip_localtest_copy_schema).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard must hold the schema rebuilt from the launch's schemeInfo.
        assertEquals(context.appInfo.schemeInfo!!.toSchema(), clip.getItemAt(0).text.toString())
    }

    @Test
    fun withoutALaunchOnlyTheCacheToolsShowAndCleaningDeletesTheCaches() {
        // An unknown unique id still opens the screen, but without the buttons tied to a launch.
        val screen = open("no-such-launch")
        val texts = screen.rows().map { it.text.toString() }
        assertFalse(texts.contains(screen.getString(R.string.microapp_m_tip_localtest_copy_schema)))

        // The file is nested two levels deep. The check below expects the whole base directory
        // gone, not just emptied.
        val cached = File(LaunchCacheDAO.getLaunchCacheBaseDir(app), "appid_tt52/ver_1-current/a.pkg")
        cached.parentFile!!.mkdirs()
        cached.writeText("pkg")
        screen.button(R.string.microapp_m_tip_localtest_clear_cache).performClick()
        assertFalse(LaunchCacheDAO.getLaunchCacheBaseDir(app).exists())
    }
}

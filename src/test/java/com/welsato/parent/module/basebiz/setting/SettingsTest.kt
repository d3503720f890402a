/*
 * Points the settings framework at a JSON file through the parent.settings system property, forces
 * a refresh with SettingsManager.updateSettings(true) and reads the values back through HSettings,
 * AbSettings and LocalAbSettings. The property must be set before each refresh, and @After clears
 * it so later tests read defaults.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.news.common.settings.SettingsManager
import com.welsato.parent.module.basebiz.setting.abtest.AbSettings
import com.welsato.parent.module.basebiz.setting.localsettings.LocalAbSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun clear() {
        System.clearProperty("parent.settings")
    }

    @Test
    fun settingsAndAbFlagsReadTheGivenValuesElseTheirDefaults() {
        // Each top-level key feeds one model: an object for the common setting, an object for the
        // blurred AB flag and a bare number for the lamp launcher AB.
        val file = File.createTempFile("settings", ".json").apply { deleteOnExit() }
        file.writeText(
            """{"parentCommonSetting": {"share_qr_code_content": "https://qr.test/a"},
               "enableBlurredABSetting": {"enable_blurred": false},
               "lampLauncherABSetting": 3}"""
        )
        System.setProperty("parent.settings", file.path)
        SettingsManager.updateSettings(true)
        assertEquals("https://qr.test/a", HSettings.commonSetting().shareQrCodeContent)
        assertFalse(AbSettings.getBlurredAbSetting().getEnableBlurred())
        assertEquals(3, AbSettings.getLampLauncherAbSetting())

        // no settings: each model keeps its own default
        System.clearProperty("parent.settings")
        // Refreshing with the property cleared must replace the values loaded before, not keep
        // them.
        SettingsManager.updateSettings(true)
        assertEquals("https://d.edu-app.example/D1S7/", HSettings.commonSetting().shareQrCodeContent)
        assertTrue(AbSettings.getBlurredAbSetting().getEnableBlurred())
        assertEquals(0, AbSettings.getLampLauncherAbSetting())
        assertEquals(1, LocalAbSettings.instance.getMainLampHomePageAb())
    }

    @Test
    fun lampStatusTextsReadEachFromItsOwnKey() {
        val file = File.createTempFile("settings", ".json").apply { deleteOnExit() }
        file.writeText("""{"lampControlCenterTextSettings": {"online": "在线", "offline": "离线"}}""")
        System.setProperty("parent.settings", file.path)
        SettingsManager.updateSettings(true)
        val texts = HSettings.lampControlCenterTextSettings()
        // Reads a field of the texts object by name through reflection, making it accessible
        // first.
        fun text(name: String) = LampStatusTextConfig::class.java.getDeclaredField(name).apply { isAccessible = true }.get(texts)
        assertEquals("在线", text("lampOnlineText"))
        assertEquals("离线", text("lampOfflineText"))
        // focusModeText is not in the file, so it keeps its default, while each of the two given
        // keys lands in its own field.
        assertEquals("专注模式中", text("focusModeText"))
    }
}

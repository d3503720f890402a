/*
 * Reads bubble options from a JSON object and uses a default for each field whose key, or the
 * whole object, is missing.
 */
package com.bytedance.bdp.serviceapi.defaults.map.model

import android.view.Gravity
import java.util.Locale
import org.json.JSONObject

/**
 * 气泡配置参数
 */
class BdpInfoWindowOptions(params: JSONObject?) {
    /** 文本对齐方式 */
    enum class TextAlign(val gravity: Int) {
        LEFT(Gravity.LEFT), CENTER(Gravity.CENTER), RIGHT(Gravity.RIGHT)
    }
    /** 显示模式 */
    enum class Display {
        BYCLICK, // 点击时显示
        ALWAYS // 常显
    }

    val content: String? = params?.optString("content")
    val color: String = params?.optString("color", "#222222") ?: "#222222"
    val fontSize: Double = params?.optDouble("fontSize", 12.0) ?:12.0
    /**
     * A null params gives -1.0 here and 6.0 for padding, not the 12.0 and 0.0 used when only the
     * key is absent; negative values become 0.
     */
    val borderRadius: Double = params?.optDouble("borderRadius", 12.0)?.coerceAtLeast(0.0) ?: -1.0
    val padding: Double = params?.optDouble("padding", 0.0)?.coerceAtLeast(0.0) ?: 6.0
    val display: Display = try {
        Display.valueOf(params?.optString("display")?.uppercase(Locale.ROOT) ?: Display.BYCLICK.name)
    } catch (e: Exception) {
        Display.BYCLICK
    }
    val textAlign: TextAlign = try {
        // Names match without regard to case; an absent key, a null params or an unknown name like
        // "top" throws, and the value falls back to CENTER.
        TextAlign.valueOf(params?.optString("textAlign")?.uppercase(Locale.ROOT) ?: "")
    } catch (e: Exception) {
        TextAlign.CENTER
    }

    companion object
}

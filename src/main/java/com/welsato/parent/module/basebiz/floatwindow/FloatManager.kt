/*
 * Keeps one floating window per tag and remembers where each one was when it was removed. show
 * resolves the tag, copies any saved position into the config, then reuses the view already held
 * under that tag or builds a new one. removeFloatView records the view's position before dropping
 * and hiding it. Blank tags all share "default_float_tag".
 */
package com.welsato.parent.module.basebiz.floatwindow

import android.content.Context
import com.welsato.common.base.log.HLogger

object FloatManager {

    // HFloat reaches the manager as FloatManager.instance
    val instance: FloatManager get() = this

    // tag映射floatView
    private val floatViews = LinkedHashMap<String, FloatWindowView>()

    // tag映射floatView位置
    private val lastPositions = LinkedHashMap<String, Pair<Int, Int>>()

    fun show(config: FloatConfig, context: Context) {
        obtainFloatView(config, context).show()
    }

    private fun obtainFloatView(config: FloatConfig, context: Context): FloatWindowView {
        val tag = resolveFloatTag(config)
        // This runs before the lookup, so the config is changed even when an existing view is
        // reused and the new config is not passed to it.
        restoreLastPosition(config, tag)
        var floatView = floatViews[tag]
        if (floatView == null) {
            floatView = FloatWindowView(context.applicationContext, config)
            floatViews[tag] = floatView
        } else {
            HLogger.tag("module-biz")
                .d { "FloatManager createFloatView floatTag 冲突，请用另外的tag" }
        }
        return floatView
    }

    fun hasFloatView(floatTag: String): Boolean {
        val tag = normalizeFloatTag(floatTag)
        return floatViews[tag] != null
    }

    fun removeFloatView(floatTag: String) {
        val tag = normalizeFloatTag(floatTag)
        val floatView = floatViews[tag]
        // The position is saved before removal so a later show with showLastLocation can reopen at
        // this spot. An unknown tag saves nothing and hides nothing.
        saveLastPosition(floatView, tag)
        floatViews.remove(tag)
        floatView?.hide()
    }

    /**
     * 清除浮窗的最后一次位置记录
     */
    fun clearLastPosition(floatTag: String) {
        val tag = normalizeFloatTag(floatTag)
        lastPositions.remove(tag)
    }

    private fun restoreLastPosition(config: FloatConfig, tag: String) {
        if (!config.showLastLocation) return
        val position = lastPositions[tag]
        if (position == null) {
            // With nothing saved, the flag is cleared on the caller's config object, so later
            // shows using that same object skip the lookup.
            config.showLastLocation = false
        } else {
            config.locationPair = position
        }
    }

    private fun saveLastPosition(floatView: FloatWindowView?, tag: String) {
        if (floatView == null) {
            return
        }
        lastPositions[tag] = floatView.getLastPosition()
    }

    private fun resolveFloatTag(config: FloatConfig): String {
        return normalizeFloatTag(config.floatTag)
    }

    private fun normalizeFloatTag(floatTag: String): String {
        return floatTag.ifBlank { "default_float_tag" }
    }

}

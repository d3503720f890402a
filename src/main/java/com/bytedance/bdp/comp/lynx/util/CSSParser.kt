/*
 * Turns "color: red; width:10px" into {color=red, width=10px}. It splits on ';' and then ':',
 * removes all spaces, drops pieces that do not have exactly one ':', and lets later keys overwrite
 * earlier ones.
 */
package com.bytedance.bdp.comp.lynx.util

internal object CSSParser {
    fun parse(css: String): Map<String, String> {
        val cssList = css.split(";")
        return mutableMapOf<String, String>().apply {
            cssList.forEach {
                val item = it.split(":")
                if (item.size == 2) {
                    put(item[0].replace(" ", ""), item[1].replace(" ", ""))
                }
            }
        }
    }
}

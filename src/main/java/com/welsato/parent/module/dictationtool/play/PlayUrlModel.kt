/*
 * Groups four audio url strings for one item as a value type.
 */
package com.welsato.parent.module.dictationtool.play

data class PlayUrlModel(
    val defaultUrl: String = "", val zhUrl: String = "", val enUrl: String = "", val enZhUrl: String = ""
)

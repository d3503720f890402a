package com.welsato.parent.module.debugpanel.setting

/**
 * One row of the debug panel's settings list (SettingAdapter): a setting's name and its value as
 * text.
 */
data class SettingItem(val title: String, val value: String)

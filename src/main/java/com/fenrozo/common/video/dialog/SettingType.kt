/*
 * Defines two setting kinds, CHECK and NORMAL, with no other state.
 */
package com.fenrozo.common.video.dialog

@Suppress("EnumEntryName")
enum class SettingType {
    CHECK, NORMAL
}

package com.welsato.parent.module.im.ui.groupsetting.item

/**
 * What the group settings page is built from.
 */
interface SettingsData

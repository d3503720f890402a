package com.welsato.parent.module.im.ui.groupsetting.item

import android.content.Intent
import android.view.ViewGroup

/**
 * One part of the group settings page: it adds its views to the page's container, hears the
 * page's activity results and is dropped with the page.
 */
interface SettingsItem {
    fun onCreateView(container: ViewGroup)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun onDestroy() {}
}

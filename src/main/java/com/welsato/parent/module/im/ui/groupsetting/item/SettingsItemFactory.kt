/*
 * Builds the parts of the group settings page from its SettingsData, and only a GroupSettingItem
 * yields one. MembersItem inflates one SettingsAddedMember row per member into the container and
 * binds it with the current user id, the member's uid and the data. When the page is destroyed, it
 * asks every row to dismiss its alerts.
 */
package com.welsato.parent.module.im.ui.groupsetting.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welsato.android.h.parent.R
import com.welsato.parent.module.im.ui.groupsetting.item.impl.SettingsAddedMember

/**
 * The parts of the group settings page for its data: the list of members.
 */
object SettingsItemFactory {
    private class MembersItem(private val data: GroupSettingItem) : SettingsItem {
        private val rows = mutableListOf<SettingsAddedMember>()

        override fun onCreateView(container: ViewGroup) {
            val inflater = LayoutInflater.from(container.context)
            data.members.forEach { member ->
                val row = inflater.inflate(R.layout.dali_im_group_member_item, container, false) as SettingsAddedMember
                row.bind(data.currentUserId, member.uid, data)
                rows += row
                container.addView(row)
            }
        }

        override fun onDestroy() {
            rows.forEach { it.dismissAlerts() }
        }
    }

    fun createSettingItems(activity: Activity, data: SettingsData): List<SettingsItem> {
        return when (data) {
            is GroupSettingItem -> listOf(MembersItem(data))
            else -> emptyList()
        }
    }
}

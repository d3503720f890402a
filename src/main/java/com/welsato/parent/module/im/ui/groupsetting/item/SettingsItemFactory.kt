package com.welsato.parent.module.im.ui.groupsetting.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.im.ui.helper.GroupPermissionHelper

/**
 * The parts of the group settings page for its data: the list of members.
 */
object SettingsItemFactory {
    private class MembersItem(private val data: GroupSettingItem) : SettingsItem {
        override fun onCreateView(container: ViewGroup) {
            val inflater = LayoutInflater.from(container.context)
            data.members.forEach { member ->
                val row = inflater.inflate(R.layout.dali_im_group_member_item, container, false) as TextView
                // A member the account does not know shows as their user id.
                row.text = GroupPermissionHelper.getUserInfo(member.uid)?.nickName ?: member.uid.toString()
                container.addView(row)
            }
        }
    }

    fun createSettingItems(activity: Activity, data: SettingsData): List<SettingsItem> {
        return when (data) {
            is GroupSettingItem -> listOf(MembersItem(data))
            else -> emptyList()
        }
    }
}

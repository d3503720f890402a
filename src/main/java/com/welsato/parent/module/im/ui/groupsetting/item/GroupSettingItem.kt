package com.welsato.parent.module.im.ui.groupsetting.item

import com.bytedance.im.core.model.Member
import com.bytedance.im.core.model.h

/**
 * A group conversation's settings: its model, its members and the selected child's user id.
 */
class GroupSettingItem(val convModel: h, val members: List<Member>, val currentUserId: Long) : SettingsData

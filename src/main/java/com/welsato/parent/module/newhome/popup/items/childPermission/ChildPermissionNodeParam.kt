package com.welsato.parent.module.newhome.popup.items.childPermission

/**
 * A change of a child's app permissions, as the inbox payload of type 103 carries it: [apps] is
 * the payload's content, each app's key to its value.
 */
data class ChildPermissionNodeParam(
    val childUserId: Long,
    val configType: Int,
    val updateConfigType: Int,
    val configBizType: Int,
    val childDeviceId: Long,
    val apps: Map<String, String>
)

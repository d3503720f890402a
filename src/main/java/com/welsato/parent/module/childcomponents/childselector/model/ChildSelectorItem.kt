package com.welsato.parent.module.childcomponents.childselector.model

/**
 * One row of the child selector: a child, and the device of it that the row stands for (none:
 * empty [deviceName], [deviceType] and [modelType]).
 */
data class ChildSelectorItem(
    val childId: Long,
    val nickname: String,
    val avatarUrl: String,
    val deviceName: String,
    val deviceType: String,
    val modelType: String,
    val isSelected: Boolean
)

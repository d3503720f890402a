/*
 * The two groups that JumpToPageService branches on for lamp devices.
 */
package com.welsato.parent.module.newhome.contentFragment.main.service.impl

enum class GroupEnum {
    // 对照组
    CONTROL_GROUP,

    // 实验组
    EXPERIMENTAL_GROUP,
}

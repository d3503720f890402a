package com.welsato.common.homework.device.correction.correctitem

/**
 * 批改项点击区域
 */
enum class ClickRegion {
    QUESTION, // 点击在题干区域
    ANSWER, // 点击在答案区域
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal values.
     */
    NONE // 点击在其他区域
}

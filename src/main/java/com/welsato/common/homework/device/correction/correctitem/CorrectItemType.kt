package com.welsato.common.homework.device.correction.correctitem

/**
 * 批改类型
 */
enum class CorrectItemType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal values.
     */
    TYPE_ORIGINAL, // 原题
    TYPE_CALCULATE, // 答案验算
    TYPE_SIMILAR // 相似题
}

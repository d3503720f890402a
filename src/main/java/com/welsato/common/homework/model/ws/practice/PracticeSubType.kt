/*
 * Names the two practice-ready notification kinds a practice payload can carry.
 */
package com.welsato.common.homework.model.ws.practice

enum class PracticeSubType(label: String) {
    ASYNC_GEN_PRACTICE_READY("练习生成就绪"),
    ASYNC_PRINT_PRACTICE_READY("打印练习就绪")
}

/*
 * Maps status codes 0 to 4 to task states; fromValue throws NoSuchElementException for unmatched
 * codes.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model

enum class TaskStatus(val value: Int) {
    Unknown(0),
    INIT(1),//未开始
    DOING(2),//进行中
    DONE(3),//已完成
    EXPIRED(4);//过期

    companion object {
        fun fromValue(value: Int): TaskStatus {
            return values().first { it.value == value }
        }
    }
}

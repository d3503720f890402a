/*
 * Playlist ordering modes: repeat one, loop list, play through once, random order.
 */
package com.welsato.parent.module.play

enum class PlayMode {
    /**
     * 单曲循环，播放一首之后重播这首
     */
    SINGLE_CYCLE,
    /**
     * 列表循环，播放完一个TaskItem后播放下一个
     */
    LIST_CYCLE,
    /**
     * 列表顺序，播放完最后一首TaskItem之后不播放后面的
     */
    LIST_ORDER,
    /**
     * 随机顺序
     */
    RANDOM_ORDER
}

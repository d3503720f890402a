/*
 * Widget interaction states: normal, selected, and ALL, which stands for every state.
 */
package com.bytedance.photosearch.markboard.widget

enum class WidgetState {
    /**
     * 所有状态
     */
    ALL,

    /**
     * 常规状态，没有任何交互操作
     */
    NORMAL,

    /**
     * 选中状态
     */
    SELECT
}

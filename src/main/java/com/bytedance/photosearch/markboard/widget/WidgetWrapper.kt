/*
 * Immutable record tying one widget tree to an id and its two boxes.
 */
package com.bytedance.photosearch.markboard.widget

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK

data class WidgetWrapper(
    val id: Int,
    // 绘制框 渲染时会根据该框渲染
    val markBox: Pb_SEARCH_SDK.BasicBox,
    // 交互框 用户交互和hit test时会基于该框
    val clickBox: Pb_SEARCH_SDK.BasicBox,
    val widget: BaseWidget
)

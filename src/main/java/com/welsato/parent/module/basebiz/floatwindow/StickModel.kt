/*
 * Edge-sticking modes for a float window: none, one fixed edge, automatic along one axis, or fully
 * automatic.
 */
package com.welsato.parent.module.basebiz.floatwindow

enum class StickModel {
    NONE,                               // 不贴边
    LEFT,                               // 仅仅左贴边
    RIGHT,                              // 仅仅右贴边
    TOP,                                // 仅仅上贴边
    BOTTOM,                             // 仅仅下贴边
    HORIZONTAL_AUTO,                    // 横向自动贴边
    VERTICAL_AUTO,                      // 竖向自动贴边
    AUTO;                               // 完全自动
}

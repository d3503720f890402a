package com.welsato.parent.module.basebiz.floatwindow

import android.view.View

/**
 * Mutable on purpose: FloatManager overwrites locationPair and may clear showLastLocation on the
 * passed instance. Its default floatTag matches the fallback used for blank tags.
 */
data class FloatConfig(
    /**
     * parameters used to define float view
     */
    var layoutId: Int = 0,//布局资源id
    var contentView: View? = null,
    var floatContainerWidth: Int = 0,//容器宽度
    var floatContainerHeight: Int = 0,//容器高度
    var onContentInflate: ((view: View) -> Unit)? = null,

    /**
     * parameters used to define float view's behavior
     */
    var floatTag: String = "default_float_tag",
    var dragEnable: Boolean = true, // 是否可以拖动
    var locationPair: Pair<Int, Int> = Pair(-1, -1),
    var stickModel: StickModel = StickModel.HORIZONTAL_AUTO,

    //记录上一次floatView位置
    var showLastLocation: Boolean = false,

    //float view位置
    var floatGravity: FloatGravity = FloatGravity.START_TOP,
    var offsetPair: Pair<Int, Int> = Pair(0, 0),//位置偏移量

    var stickMargin: Int = 0, // 吸附留点缝隙
    var isDrag: Boolean = false,// 是否正在被拖动
    var isAnim: Boolean = false,// 是否正在执行动画中
)

package com.welsato.parent.module.babycenter.api

import android.widget.FrameLayout
import java.io.Serializable

/**
 * 接入方实现此Creator
 */
interface ITipCreator : Serializable {

    /**
     * 根据接入方的意愿添加提示
     */
    fun apply(container: FrameLayout)
}

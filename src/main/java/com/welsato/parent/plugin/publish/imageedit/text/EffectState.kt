/*
 * Lists the states an effect item can be in, from needing download to selected.
 */
package com.welsato.parent.plugin.publish.imageedit.text

enum class EffectState {
    /**
     * 需要下载
     */
    NEED_DOWNLOAD,

    /**
     * 下载中
     */
    DOWNLOADING,

    /**
     * 准备就绪
     */
    READY,

    /**
     * 已选择
     */
    SELECTED
}

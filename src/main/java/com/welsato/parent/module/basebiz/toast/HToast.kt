package com.welsato.parent.module.basebiz.toast

/**
 * Desc     : 土司，气泡。
 */
object HToast {

    /**
     * 仅需要显示在界面上的一串文本即可。
     *
     * @param content 文案
     */
    @JvmStatic
    fun show(content: String) {
        LoadLayout.show(content)
    }

    /**
     * 显示字符串资源对应的文案。
     *
     * @param id 字符串资源 id
     */
    @JvmStatic
    fun show(id: Int) {
        LoadLayout.show(id)
    }

    /**
     * 土司弹框，内容为空时不显示
     *
     * @param content    消息内容
     * @param toastStyle 土司样式
     */
    @JvmStatic
    fun show(content: String, toastStyle: ToastStyle) {
        // Empty content shows nothing and leaves the current style unchanged.
        if (content.isNotEmpty()) {
            // Style is set first so this message uses it.
            LoadLayout.setStyle(toastStyle)
            LoadLayout.show(content)
        }
    }

    @JvmStatic
    fun setToastStyle(toastStyle: ToastStyle) {
        LoadLayout.setStyle(toastStyle)
    }
}

package com.welsato.uikit.module.toast

import com.welsato.uikit.module.style.IconStyle
import com.welsato.uikit.module.style.TextStyle

/**
 * 样式，用来修改 toast 中对应的那一个部分（图片、标题、文字）
 *
 * @param block 它的参数是 [IconStyle] 自身，即 lambda 函数第一行就是 it 可操作当前的对象
 */
fun ToastRequest.iconStyle(block: (IconStyle) -> Unit) {
    // Creates a default Style on first use so the block edits this request's own style.
    if (style == null) {
        style = Style()
    }
    // If the Style has no icon part, block is not called.
    style?.icon?.run {
        block(this)
    }
}

/**
 * 样式，用来修改 toast 中对应的那一个部分（图片、标题、文字）
 *
 * @param block 它的参数是 [TextStyle] 自身，即 lambda 函数第一行就是 it 可操作当前的对象
 */
fun ToastRequest.titleStyle(block: (TextStyle) -> Unit) {
    if (style == null) {
        style = Style()
    }
    style?.title?.run {
        block(this)
    }
}

/**
 * 注释同上
 */
fun ToastRequest.messageStyle(block: (TextStyle) -> Unit) {
    if (style == null) {
        style = Style()
    }
    style?.message?.run {
        block(this)
    }
}

/**
 * 样式，用来修改 toast 中对应的那一个部分（图片、标题、文字）
 *
 * @param block 它的参数是 [Style.ToastStyle] 自身，即 lambda 函数第一行就是 it 可操作当前的对象
 */
fun ToastRequest.windowStyle(block: (Style.ToastStyle) -> Unit) {
    if (style == null) {
        style = Style()
    }
    style?.window?.run {
        block(this)
    }
}

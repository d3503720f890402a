package com.welsato.parent.module.practicerecommend.detailcard

import com.welsato.parent.module.commonui.uibase.style.TextStyle

/**
 * 答案文本字号：18
 */
val AnswerTextStyleSetter: (style: TextStyle) -> Unit = { style ->
    style.textSize = 18
}

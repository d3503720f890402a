/*
 * Declares the fixed set of dictation item kinds, Chinese and English, with a companion holding a
 * nullable, mutable ChangeQuickRedirect exposed to Java as a static field.
 */
package com.welsato.parent.module.dictationtool.unitchoose

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class DictationItemType {
    Unit,
    CNTextTitle,
    SPLIT,
    EnglishUnit,
    EnglishBigUnit,
    EnglishWord,
    CNSingleCharOrWord, //单选字词
    CNStrangeWordBar, //生词
    CNCharBar, //非生词
    CNHeader, // 生字词、易错字词等标题
    CNUnit, // 单元标题
    CNCharOrWordList, //非生的单选字词的列表
    CNAddCustomWorld,
    CNShowCustomWorldBar;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

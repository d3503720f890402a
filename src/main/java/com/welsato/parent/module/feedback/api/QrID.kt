/*
 * Lists the feedback entry points, each paired with the integer that FeedbackService callers pass
 * as qrId to mark where feedback was submitted. The numbers are not ascending and do not follow
 * declaration order, so code that needs the number must read value rather than ordinal.
 */
package com.welsato.parent.module.feedback.api

import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 描述: 反馈页不同入口标识
 */
enum class QrID(val value: Int) {

    /**
     * NONE holds 0, the only value outside the five-digit range that every other entry uses.
     */
    NONE(0),
    /**
     * 作业检查
     */
    HOMEWORK_CHECK(23405),

    /**
     * 默写英文
     */
    DICTATION_ENGLISH(23415),

    /**
     * 默写汉字
     */
    DICTATION_CHINESE(23395),

    /**
     * 单题搜索
     */
    SINGLE_QUESTION_SEARCH(24139),

    /**
     * 一题一课视频
     */
    VIDEO_FEEDBACK(26363),
    ORAL_VIDEO_FEEDBACK(33439),
    SIMILAR_QUESTION_FEEDBACK(63029),

    /**
     * AI 讲题视频
     */
    AI_VIDEO_FEEDBACK(63022),

    /**
     * 知识点视频
     */
    KNOWLEDGE_VIDEO_FEEDBACK(68370),

    /**
     * 使用帮助和反馈
     */
    HELP_AND_FEEDBACK(29504),

    /**
     * 错题再练
     */
    WRONG_ANSWER_PRACTICE(34091),

    /**
     * 口算入口反馈
     */
    ORAL_CALCULATION_FEEDBACK(34092),

    /**
     * 在线练习入口反馈
     */
    ONLINE_PRACTICE_FEEDBACK(34191),

    /**
     * 汉字闯关汉字卡片反馈
     */
    CHINESE_WORD_CARD_FEEDBACK(46696),

    /**
     * 汉字闯关练习反馈
     */
    CHINESE_WORD_PRACTICE_FEEDBACK(46788),
    
    /**
     * 评价弹窗反馈入口
     */
    PRAISE_DIALOG(66372);

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}

/*
 * Names the actions an H5 page can ask the native side to handle, each tied to the string used on
 * the wire.
 */
package com.welsato.parent.module.basebiz.webview.bridge

enum class BizType(val type: String) {
    /**
     * h5跳转原生页面
     */
    TO_NATIVE_PAGE("to_native_page"),

    /**
     * 点击exercise_list item
     */
    CLICK_EXERCISE_LIST_ITEM("click_exercise_list_item"),

    /**
     * 反馈题目是否有用
     */
    FEEDBACK_IS_HELPFUL("feedback_is_helpful"),

    /**
     * 纠正自动纠错
     */
    RECTIFY_AUTO_CORRECTION("feedback_ocr_incorrect"),

    /**
     * 选择同类题目
     */
    SELECT_SIMILAR_QUESTION_INDEX("select_similar_question_index"),

    /**
     * 点击讲解视频
     */
    CLICK_EXPLAIN_QUESTION_VIDEO("click_explain_question_video"),

    /**
     * 点击交互题视频
     */
    CLICK_INTERACTION_QUESTION_VIDEO("click_interaction_question_video")
    ;

    /**
     * Returns the wire string rather than the constant name, so RECTIFY_AUTO_CORRECTION prints as
     * "feedback_ocr_incorrect".
     */
    override fun toString(): String {
        return type
    }
}

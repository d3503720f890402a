/*
 * Names the H5 pages the app loads, each tied to the page string used on the wire.
 */
package com.welsato.parent.module.basebiz.webview.bridge

enum class H5Page(val page: String) {
    /**
     * loading页
     */
    Loading("loading"),

    /**
     * 练习列表页
     */
    ExerciseList("exercise_list"),

    /**
     * 练习卡片页（刷题、订正弹窗）
     */
    ExerciseDetail("exercise_detail"),

    /**
     * 打印机预览：题卡
     */
    PrintPreview("print_preview"),

    /**
     * 旧题卡弹窗
     */
    QuestionCard("question_card"),

    /**
     * 文章详情页
     */
    Article("article"),

    /**
     * 题卡弹窗
     */
    NewQuestionCard("new_question_card")
    ;

    /**
     * Returns the page string, so ExerciseDetail prints as "exercise_detail".
     */
    override fun toString(): String {
        return page
    }
}

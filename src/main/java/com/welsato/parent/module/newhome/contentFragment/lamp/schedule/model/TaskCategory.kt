/*
 * Maps task category codes 0 to 12 to named categories, including self-learning and calendar
 * kinds; fromValue throws NoSuchElementException for any other code, e.g. 13.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model

enum class TaskCategory(val value: Int) {
    Unknown(0),
    CustomizeHomework(1),
    AssignmentHomework(2),
    MentalArithmetic(3),
    ChineseDictation(4),
    EnglishDictation(5),
    ExtraCurricular(6),
    SelfLearningHomework(7), //自学作业
    SelfLearningTheme(8),//自学主题
    SelfLearningInterest(9),//自学兴趣
    ExtraCurricularOld(10),//课外活动旧版本
    CustomizedCalendar(11),
    AssignmentCalendar(12);//作业计划

    companion object {
        fun fromValue(value: Int): TaskCategory {
            return values().first { it.value == value }
        }
    }
}

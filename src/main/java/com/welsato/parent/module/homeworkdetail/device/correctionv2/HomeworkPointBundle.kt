/*
 * Pairs a lamp-homework load response with a homework-point response as one value, with data-class
 * equality and copy over both fields.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.homework.point.proto.PB_Homework_Point
import com.welsato.h.lamp_homework.proto.PB_Lamp_Homework

data class HomeworkPointBundle(val homework : PB_Lamp_Homework.LoadLampHomeworkResp, val point : PB_Homework_Point.MGetHomeworkPointResp) {

    /**
     * Starts with "Homework(" rather than the class name and lists both fields.
     */
    override fun toString(): String {
        return "Homework(homework=" + homework + ", point=" + point + ")"
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

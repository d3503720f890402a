/*
 * Lists the kinds of homework event that a payload can carry.
 */
package com.welsato.common.homework.model.ws.homework

enum class HomeworkSubType(label: String) {
    CORRECTED("作业状态刷新"),
    REFERESH_LIST("作业列表刷新"),
    GET_SENDBACK("硬件获得发送的作业"),
    NEW_CHECK_TASK("有未被家长端检查作业");
}

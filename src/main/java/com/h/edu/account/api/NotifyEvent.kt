package com.h.edu.account.api

/**
 * 通知监听事件
 */
enum class NotifyEvent {
    /**
     * 解绑孩子事件
     */
    UN_BIND_STUDENT,
    /**
     * 用户基础信息改变
     */
    USER_INFO_CHANGE,
    /**
     * 家长端关系改变
     */
    RELATION_INFO_CHANGE_PARENT,
    /**
     * 学生孩子关系变化
     */
    RELATION_INFO_CHANGE_STUDENT,
    /**
     * 绑定完成自己
     */
    RELATION_INFO_CHANGE_SELF,
}

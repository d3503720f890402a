/*
 * Groups three empty nested objects used as namespaces, none with members here.
 */
package com.bytedance.bdp.appbase.base.database

class DbConstant {
    /**
     * 值
     */
    object Value
    /**
     *版本
     */
    object VERSION
    /**
     * 表
     */
    object TABLE
}

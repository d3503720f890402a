/*
 * Reports whether the homework list is currently in manage mode.
 */
package com.welsato.parent.module.myhomework.adapter

interface ManageStatusHolder {
    fun isManageMode(): Boolean //管理模式
}

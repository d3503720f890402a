/*
 * Room entity for one row of the homework_property table, holding two integer status columns per
 * homework id.
 */
package com.welsato.parent.module.basebiz.store.db.homework

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Because hid is the only primary key, each hid has at most one row.
 */
@Entity(
    tableName = "homework_property",
    primaryKeys = arrayOf("hid")
)
data class HomeworkEntity(
    @ColumnInfo(name = "hid")
    val hid: Long,
    @ColumnInfo(name = "all_right_status")
    val allRightStatus: Int,
    @ColumnInfo(name = "right_rate_status")
    val rightRateStatus: Int
)

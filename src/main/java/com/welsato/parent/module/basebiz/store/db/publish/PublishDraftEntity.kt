/*
 * Holds one publish draft as a data class; only lessonId and programId are fixed, and every other
 * field can be changed after creation.
 */
package com.welsato.parent.module.basebiz.store.db.publish

/**
 * saveTime defaults to the clock time at construction and takes part in equality, so two otherwise
 * identical drafts saved at different times compare unequal; copy() keeps the old time unless a
 * new one is passed.
 */
data class PublishDraftEntity(
    val lessonId: Long,
    val programId: Long,
    var taskId: Long,
    var taskSeq: Int,
    var publishMessage: String = "",
    var lessonDesc: String = "",
    var imageCover: String = "",
    var videoCover: String = "",
    var saveTime: Long = System.currentTimeMillis(),
    var mediaPathInfo: String = "",
    var screenOrientation: String = "",
    var visibility: Int = 2
)

package com.welsato.parent.module.homeworkdetail.device.audiorecorderview

/**
 * Marks an Int that holds the recorder's status, as AudioRecorderContract's view and presenter
 * pass it to each other.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RecordStatus

/*
 * Distinguishes only two load outcomes, a service failure and success, as carried by HomeworkInfo.
 */
package com.welsato.parent.module.homeworkdetail.watch.model

enum class HomeworkLoadStatus {
    SERVICE_ERROR,
    SUCCESS
}

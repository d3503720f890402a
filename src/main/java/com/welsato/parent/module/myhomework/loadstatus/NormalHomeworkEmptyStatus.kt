/*
 * Empty-page status for regular homework, built with babyHomework set to false.
 */
package com.welsato.parent.module.myhomework.loadstatus

class NormalHomeworkEmptyStatus : HomeworkEmptyStatus(false)

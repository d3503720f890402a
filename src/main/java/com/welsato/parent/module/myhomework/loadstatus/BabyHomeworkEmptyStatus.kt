/*
 * Empty-page status for baby homework, built with babyHomework set to true.
 */
package com.welsato.parent.module.myhomework.loadstatus

class BabyHomeworkEmptyStatus : HomeworkEmptyStatus(true)

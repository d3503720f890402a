/*
 * Picks the submit strategy by type: a type of 2 gives the tap-read controller, and any other
 * value gives the photo-search controller, which also receives searchType.
 */
package com.welsato.parent.module.homeworksubmit.submit

import com.welsato.parent.module.homeworksubmit.HomeworkSubmitView
import com.welsato.parent.module.homeworksubmit.c.HomeworkSearchTracker

object SubmitStrategyFactory {

    fun createStrategy(type: Int, searchType: Int, submitView: HomeworkSubmitView, submitTracker: HomeworkSearchTracker): SubmitStrategy {
        return if (type == 2) {
            TapReadSubmitController(submitView, submitTracker)
        } else {
            PhotoSearchSubmitController(searchType, submitView, submitTracker)
        }
    }

}

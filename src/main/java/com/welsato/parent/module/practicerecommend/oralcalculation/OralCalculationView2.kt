/*
 * Declares the screen callbacks for oral-calculation practice: start, a recommended point with its
 * index, and end, each keyed by exercise id.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface OralCalculationView2: BaseParentView {
    fun showPracticeStart(exerciseId:Long)
    fun showRecommendPoint(exerciseId:Long, recommendPoint: Model_Practice.RecommendPointInfo?, index: Int)
    fun showPracticeEnd(exerciseId:Long)
}

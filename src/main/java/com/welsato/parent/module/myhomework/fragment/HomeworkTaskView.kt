/*
 * Screen contract the presenter drives: renderAssignment's Boolean result tells it whether habit
 * info applies, and showHabitInfo(null) clears that section.
 */
package com.welsato.parent.module.myhomework.fragment

import com.welsato.h.model_assignment.proto.Model_Assignment.DailyAssignment
import com.welsato.h.model_assignment.proto.Model_Assignment.HabitInfo
import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface HomeworkTaskView : BaseParentView {
    fun renderAssignment(assignment: DailyAssignment, tryLoadHabit: Boolean): Boolean

    fun showHabitInfo(habitInfo: List<HabitInfo>?)

    fun showContent(show: Boolean)

    fun setLoading(loading: Boolean)
}

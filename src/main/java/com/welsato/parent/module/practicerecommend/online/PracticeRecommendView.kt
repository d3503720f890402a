package com.welsato.parent.module.practicerecommend.online

import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * MVP view for the online practice recommendation.
 */
interface PracticeRecommendView : BaseParentView {
    /**
     * Show loaded practice.
     */
    fun showPractice(practice: Model_Practice.Practice)

    /**
     * Show correct info.
     */
    fun showCorrectInfo(
        packMap: Map<Long, Model_Practice.CorrectInfoPack>,
        recommendPointInfo: Model_Practice.RecommendPointInfo?
    )

    /**
     * Show exercise empty.
     */
    fun showEmpty()
}

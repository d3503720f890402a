package com.welsato.parent.module.practicerecommend.generate

import com.welsato.h.practice.proto.PB_Practice
import com.welsato.parent.module.basebiz.base.view.BaseParentView

/** What the sync practice's chapter list hears from its presenter. */
interface SelectionPracticeView : BaseParentView {
    fun onKnowledgeTreeLoaded(resp: PB_Practice.GetKnowledgeTreeV2Resp)
}

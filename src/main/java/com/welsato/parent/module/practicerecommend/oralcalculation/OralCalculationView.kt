package com.welsato.parent.module.practicerecommend.oralcalculation

import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * className: OralCalculationView
 */
interface OralCalculationView : BaseParentView

package com.welsato.parent.module.practicerecommend.oralcalculation

import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter

/**
 * className: OralCalculationPresenter
 */
class OralCalculationPresenter : BaseParentPresenter<OralCalculationView>()

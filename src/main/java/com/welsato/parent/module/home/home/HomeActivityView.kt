/*
 * Extends BaseView with calls that take popup ad data and a tag, an agreement list and two boolean
 * flags, plus a no-argument finish call and a tag getter.
 */
package com.welsato.parent.module.home.home

import com.welsato.common.ui.mvp.BaseView
import com.welsato.h.model_agreement.proto.Model_Agreement
import com.welsato.parent.module.home.model.PopupAdData

interface HomeActivityView : BaseView {
    fun showGuide(popupAdData: PopupAdData, tag: String)
    fun showAgreements(agreementList: List<Model_Agreement.Agreement>)
    fun showSearchGuide(showSearchGuide: Boolean)
    fun showSellLampTabGuide(showSellLampTabGuide: Boolean)
    fun finishGuideLoading()
    fun getGuideTag(): String
}

package com.android.ttcjpaysdk.integrated.counter.incomepay.utils

import com.android.ttcjpaysdk.integrated.counter.common.ShareData

/**
 * Whether the current order is paid from income, as its checkout response says.
 */
class CJPayIncomePayStatusUtils private constructor() {
    fun isIncomePay(): Boolean = ShareData.checkoutResponseBean.isHasIncomePay

    companion object {
        private val instance = CJPayIncomePayStatusUtils()

        @JvmStatic
        fun getInstance(): CJPayIncomePayStatusUtils = instance
    }
}

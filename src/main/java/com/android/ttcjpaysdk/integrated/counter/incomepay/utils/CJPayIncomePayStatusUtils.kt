package com.android.ttcjpaysdk.integrated.counter.incomepay.utils

import com.android.ttcjpaysdk.integrated.counter.common.ShareData

/**
 * Whether the current order is paid from income, as its checkout response says.
 */
class CJPayIncomePayStatusUtils private constructor() {
    fun isIncomePay(): Boolean = ShareData.checkoutResponseBean.isHasIncomePay

    /** Income pay is chosen when the order is paid from income. */
    fun isIncomePaySelected(): Boolean = isIncomePay()

    companion object {
        private val instance = CJPayIncomePayStatusUtils()

        @JvmStatic
        fun getInstance(): CJPayIncomePayStatusUtils = instance
    }
}

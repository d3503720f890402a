package com.android.ttcjpaysdk.integrated.counter.incomepay.utils

/** Whether the order is paid from income, as the card pages name it: CJPayIncomePayStatusUtils. */
typealias IncomePayStatusUtils = CJPayIncomePayStatusUtils

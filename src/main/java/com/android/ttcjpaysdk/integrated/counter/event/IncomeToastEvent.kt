package com.android.ttcjpaysdk.integrated.counter.event

import com.android.ttcjpaysdk.base.eventbus.BaseEvent

/**
 * Asks the counter to tell the user about income pay: the toast's kind and its text.
 */
class IncomeToastEvent(val type: Int, val message: String) : BaseEvent()

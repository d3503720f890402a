/*
 * Event carrying a success flag, error code and error message, all read-only.
 */
package com.android.ttcjpaysdk.base.framework.event

import com.android.ttcjpaysdk.base.eventbus.BaseEvent

class ResultEvent(val result: Boolean, val errCode: String, val errMsg: String) : BaseEvent()

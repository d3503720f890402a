/*
 * Event holding a private JSONObject; EventBus routes it by class name.
 */
package com.android.ttcjpaysdk.base.framework.event

import com.android.ttcjpaysdk.base.eventbus.BaseEvent
import org.json.JSONObject

class ParamsEvent(private val params: JSONObject) : BaseEvent()

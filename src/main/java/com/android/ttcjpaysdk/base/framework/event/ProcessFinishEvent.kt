package com.android.ttcjpaysdk.base.framework.event

import com.android.ttcjpaysdk.base.eventbus.BaseEvent

/** Posted by PayConfig.registerEventBus when a cashier is launched. */
class ProcessFinishEvent : BaseEvent()

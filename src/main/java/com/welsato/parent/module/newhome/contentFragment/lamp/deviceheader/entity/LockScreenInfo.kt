package com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader.entity

import com.welsato.h.config_control.proto.PB_ConfigControl

/** The lamp's screen lock setting: whether it is on, and the times of day it locks. */
data class LockScreenInfo(val open: Boolean, val timeSpans: List<PB_ConfigControl.TimeSpan>)

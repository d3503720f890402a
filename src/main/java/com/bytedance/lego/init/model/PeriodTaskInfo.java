package com.bytedance.lego.init.model;

/** Type of InitTaskRegistry's extra period tasks, which the registry declares and never fills. */
public class PeriodTaskInfo {
}

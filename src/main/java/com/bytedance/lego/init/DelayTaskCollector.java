package com.bytedance.lego.init;

import com.bytedance.lego.init.model.DelayTaskInfo;

import java.util.List;

/** Adds the delay tasks of one module to the list that InitTaskRegistry hands it. */
public interface DelayTaskCollector {
    void collectDelayTask(List<DelayTaskInfo> list);
}

package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.DelayTaskCollector;
import com.bytedance.lego.init.model.DelayTaskInfo;

import java.util.Collections;
import java.util.List;

/** The app module's delay tasks: the task classes that extend the delay-task model (model.c_2). */
public class DelayTaskCollector__app implements DelayTaskCollector {
    @Override
    public void collectDelayTask(List<DelayTaskInfo> list) {
        list.add(new DelayTaskInfo("com.welsato.parent.inittask.DebugPanelDelayTask", true, Collections.singletonList("main")));
        list.add(new DelayTaskInfo("com.welsato.parent.inittask.LocationInitTask", true, Collections.singletonList("main")));
    }
}

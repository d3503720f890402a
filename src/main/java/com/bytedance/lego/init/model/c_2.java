package com.bytedance.lego.init.model;

/** The delay-task model: a task that DelayTaskCollector__app names, run once the launch is over. */
public abstract class c_2 extends BaseTask {
}

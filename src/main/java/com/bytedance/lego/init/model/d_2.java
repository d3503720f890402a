package com.bytedance.lego.init.model;

/** The start-up task model that the tasks of InitTaskRegistry extend under this name: a BaseTask. */
public abstract class d_2 extends BaseTask {
}

package com.bytedance.lego.init.model;

/** The start-up task model under the name that some tasks of InitTaskRegistry extend: a BaseTask, like d_2. */
public abstract class InitTask extends BaseTask {
}

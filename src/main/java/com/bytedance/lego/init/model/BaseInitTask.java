package com.bytedance.lego.init.model;

/** A flow task that InitTaskRegistry creates itself (PriorityTaskEntry). */
public abstract class BaseInitTask implements Runnable {
    @Override
    public abstract void run();
}

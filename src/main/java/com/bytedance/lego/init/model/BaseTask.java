package com.bytedance.lego.init.model;

/** A start-up task that InitTaskRegistry names by class; the scheduler creates it and calls run(). */
public abstract class BaseTask implements Runnable {
    @Override
    public abstract void run();
}

package com.bytedance.lego.init.config;

/** How a task's process names match a process that is not the main one. */
public enum ProcessMatchMode {
    EQUAL,
    ENDWITH,
    CONTAIN
}

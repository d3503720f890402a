package com.bytedance.lego.init.model;

/**
 * The start-up periods that the application and its first screens mark. Each period is bounded in
 * InitTaskRegistry by two marker tasks, NAME_START and NAME_END.
 */
public enum InitPeriod {
    APP_ATTACHBASE2SUPER,
    APP_SUPER2ATTACHBASEEND,
    APP_ONCREATE2SUPER,
    APP_SUPER2ONCREATEEND,
    SPLASH_ONCREATE2SUPER,
    SPLASH_SUPER2ONCREATEEND,
    SPLASH_ONRESUME2SUPER,
    SPLASH_SUPER2ONRESUMEEND,
    MAIN_ONCREATE2SUPER,
    MAIN_SUPER2ONCREATEEND,
    MAIN_ONRESUME2SUPER,
    MAIN_SUPER2ONRESUMEEND;

    public String startId() {
        return name() + "_START";
    }

    public String endId() {
        return name() + "_END";
    }
}

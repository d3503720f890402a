package com.bytedance.bdp.serviceapi.hostimpl.pay.model;

/**
 * What a WeChat mini-program payment opens: the mini-program's user name, its page path, its
 * type and the caller's original arguments.
 */
public class WxMpPayParamEntity {
    public String userName;
    public String path;
    public int miniProgramType;
    public String originArgs;
}

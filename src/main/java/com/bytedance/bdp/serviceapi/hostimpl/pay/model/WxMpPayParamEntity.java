package com.bytedance.bdp.serviceapi.hostimpl.pay.model;

/**
 * A payment through a WeChat mini program: the program's user name and path, its type, and the
 * mini-app's own call arguments.
 */
public class WxMpPayParamEntity {
    private String userName;
    private String path;
    private int miniProgramType;
    private String originArgs;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public String getOriginArgs() {
        return originArgs;
    }

    public void setOriginArgs(String originArgs) {
        this.originArgs = originArgs;
    }
}

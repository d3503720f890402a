package com.bytedance.bdp.appbase.cpapi.contextservice.config;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;

/**
 * The parameters of one API call, as the mini-app's script sent them.
 */
public interface IApiInvokeParam {
    SandboxJsonObject toJson();

    /** The raw value under key, or null when it is absent; numbers come as the class asked for. */
    Object getParam(String key, Class<?> clazz);
}

package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

import android.app.Activity;

import com.bytedance.bdp.appbase.context.BdpAppContext;

import org.json.JSONObject;

/**
 * A host method call's input: the mini-app that calls, its current activity, and the parameters
 * its script passed.
 */
public class BdpHostMethodParams {
    private final BdpAppContext appContext;
    private final Activity activity;
    private final JSONObject params;

    public BdpHostMethodParams(BdpAppContext appContext, Activity activity, JSONObject params) {
        this.appContext = appContext;
        this.activity = activity;
        this.params = params == null ? new JSONObject() : params;
    }

    public BdpAppContext getAppContext() {
        return appContext;
    }

    public Activity getActivity() {
        return activity;
    }

    public JSONObject getParams() {
        return params;
    }
}

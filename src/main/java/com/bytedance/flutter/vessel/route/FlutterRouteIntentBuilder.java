/*
 * Fluent builder for the Intent that opens a Flutter route activity. Setters store an optional
 * route, view token, dill path and Serializable params, and return the builder so calls can be
 * chained. build() targets a Class or a class name through a ComponentName and copies each
 * non-null value into extras under fixed keys. The deprecated path takes its context at build time
 * and accepts only a Class.
 */
package com.bytedance.flutter.vessel.route;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.Serializable;

public class FlutterRouteIntentBuilder {
    private Context context;
    private String route;
    private String dynamicDillPath;
    private String viewToken;
    private Class<?> activityClass;
    private Serializable params;
    private String activityClassName;

    @Deprecated
    public FlutterRouteIntentBuilder() {
    }

    /**
     * The class name is resolved in the given context's package, through ComponentName.
     */
    public FlutterRouteIntentBuilder(Context context, String activityClassName){
        this.context = context;
        this.activityClassName = activityClassName;
    }

    public FlutterRouteIntentBuilder(Context context, Class<?> activityClass){
        this.context = context;
        this.activityClass = activityClass;
    }

    public FlutterRouteIntentBuilder setRoute(String route) {
        this.route = route;
        return this;
    }

    public FlutterRouteIntentBuilder setViewToken(String viewToken) {
        this.viewToken = viewToken;
        return this;
    }


    public FlutterRouteIntentBuilder setDynamicDillPath(String dynamicDillPath) {
        this.dynamicDillPath = dynamicDillPath;
        return this;
    }

    public FlutterRouteIntentBuilder setParams(Serializable params) {
        this.params = params;
        return this;
    }

    @Deprecated
    public FlutterRouteIntentBuilder setClass(Class<?> activityClass) {
        this.activityClass = activityClass;
        return this;
    }

    @Deprecated
    public Intent build(Context context) {
        // Throws whenever no Class is set, even if the constructor supplied a class name.
        if (activityClass == null) {
            throw new IllegalArgumentException("Miss Activity Class");
        }
        Intent intent = new Intent(context, activityClass);
        // Null values are skipped, so the receiving activity must cope with any missing extra.
        if (route != null) {
            intent.putExtra("route", route);
        }
        if (viewToken != null) {
            intent.putExtra("viewToken", viewToken);
        }
        if (dynamicDillPath != null) {
            intent.putExtra("package_dill_path", dynamicDillPath);
        }
        if (params != null) {
            intent.putExtra("params", params);
        }
        return intent;
    }

    public Intent build() {
        // Needs a Class or a non-empty class name; an empty name counts as missing.
        if (activityClass == null && TextUtils.isEmpty(activityClassName)) {
            throw new IllegalArgumentException("Miss Activity Class");
        }
        Intent intent = new Intent();
        // Uses the stored context, which must be non-null; the no-argument constructor leaves it
        // null.
        if(activityClass != null){
            intent.setComponent(new ComponentName(context, activityClass));
        }else if(!TextUtils.isEmpty(activityClassName)){
            intent.setComponent(new ComponentName(context, activityClassName));
        }

        if (route != null) {
            intent.putExtra("route", route);
        }
        if (viewToken != null) {
            intent.putExtra("viewToken", viewToken);
        }
        if (dynamicDillPath != null) {
            intent.putExtra("package_dill_path", dynamicDillPath);
        }
        if (params != null) {
            intent.putExtra("params", params);
        }
        return intent;
    }
}

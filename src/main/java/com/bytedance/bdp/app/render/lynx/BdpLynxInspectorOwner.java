/*
 * Wraps a Lynx inspector owner so its devtool methods can be called only by reflection, with the
 * devtool class named by a string and no compile-time reference to it. Both constructors get the
 * base owner, load that class with Class.forName and cast the owner to it. Each method then checks
 * that both fields are set, looks up a public no-argument method by name on the owner's runtime
 * class and invokes it. It returns "" or -1 when the lookup failed or the call threw.
 */
package com.bytedance.bdp.app.render.lynx;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.zenlafen.devtoolwrapper.LynxBaseInspectorOwner;
import com.zenlafen.tasm.LynxView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射调用lynx的LynxInspectorOwner基类
 */
public class BdpLynxInspectorOwner {
    /**
     * Base owner, either handed in or fetched from the view; it stays null if the reflective fetch
     * failed.
     */
    LynxBaseInspectorOwner owner;
    /**
     * Same object as owner, typed only as Object after the checked cast; it stays null when the
     * class load failed or owner was null, since Class.cast(null) returns null.
     */
    Object lynxInspectorOwner;
    /**
     * Set only if Class.forName succeeded; a null here makes every method below return early.
     */
    Class lynxInspectorOwnerClass;

    public BdpLynxInspectorOwner(LynxView lynxView) {
        try {
            Class clazz = lynxView.getClass();
            // getMethod finds only public methods, including inherited ones, and invoke passes no
            // arguments.
            Method method = clazz.getMethod("getBaseInspectorOwner");
            owner = (LynxBaseInspectorOwner) method.invoke(lynxView);

            lynxInspectorOwnerClass = Class.forName("com.zenlafen.devtool.LynxInspectorOwner");
            // Class.cast throws ClassCastException if owner is not an instance of the devtool
            // class, and that exception is not among those caught here.
            lynxInspectorOwner = lynxInspectorOwnerClass.cast(owner);
        } catch (NoSuchMethodException e) {
            // Each failure goes to BdpLogger.logOrThrow; if that returns, fields assigned before
            // the failure keep their values and the rest stay null.
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        } catch (IllegalAccessException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        } catch (InvocationTargetException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        } catch (ClassNotFoundException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        }
    }

    /**
     * Skips the reflective fetch because the caller already holds the base owner, so only the
     * class load can fail here.
     */
    public BdpLynxInspectorOwner(LynxBaseInspectorOwner lynxBaseInspectorOwner) {
        owner = lynxBaseInspectorOwner;

        try {
            lynxInspectorOwnerClass = Class.forName("com.zenlafen.devtool.LynxInspectorOwner");
            lynxInspectorOwner = lynxInspectorOwnerClass.cast(owner);
        } catch (ClassNotFoundException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        }
    }

    public void connectToDevTools() {
        // The lookup failed at construction or there is no owner, so there is nothing to call.
        if (lynxInspectorOwnerClass == null || lynxInspectorOwner == null) {
            BdpLogger.e("BdpLynxInspectorOwner", "lynxInspectorOwnerClass == null");
            return;
        }

        try {
            // The lookup uses the runtime class rather than lynxInspectorOwnerClass, so a public
            // method declared on a subclass is found too.
            Class clazz = lynxInspectorOwner.getClass();
            Method method = clazz.getMethod("connectToDevTools");
            method.invoke(lynxInspectorOwner);
        } catch (NoSuchMethodException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        } catch (IllegalAccessException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        } catch (InvocationTargetException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        }
    }

    /**
     * Returns the IP reported by the inspector, or "" when the fields are unset or reflection
     * fails.
     */
    public String getHttpServerIp() {
        if (lynxInspectorOwnerClass == null || lynxInspectorOwner == null) {
            BdpLogger.e("BdpLynxInspectorOwner", "lynxInspectorOwnerClass == null");
            return "";
        }

        try {
            Class clazz = lynxInspectorOwner.getClass();
            Method method = clazz.getMethod("getHttpServerIp");
            // The cast assumes the reflected method returns a String; a null result comes back as
            // null, not "".
            return (String) method.invoke(lynxInspectorOwner);
        } catch (NoSuchMethodException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        } catch (IllegalAccessException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        } catch (InvocationTargetException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        }

        return "";
    }

    /**
     * Follows the same path as getHttpServerIp; the port is also a String, so failure gives ""
     * rather than 0.
     */
    public String getHttpServerPort() {
        if (lynxInspectorOwnerClass == null || lynxInspectorOwner == null) {
            BdpLogger.e("BdpLynxInspectorOwner", "lynxInspectorOwnerClass == null");
            return "";
        }

        try {
            Class clazz = lynxInspectorOwner.getClass();
            Method method = clazz.getMethod("getHttpServerPort");
            return (String) method.invoke(lynxInspectorOwner);
        } catch (NoSuchMethodException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        } catch (IllegalAccessException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        } catch (InvocationTargetException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        }

        return "";
    }

    /**
     * Returns -1 as the no-session value both when the fields are unset and when reflection fails.
     */
    public int getSessionID() {
        if (lynxInspectorOwnerClass == null || lynxInspectorOwner == null) {
            BdpLogger.e("BdpLynxInspectorOwner", "lynxInspectorOwnerClass == null");
            return -1;
        }

        try {
            Class clazz = lynxInspectorOwner.getClass();
            Method method = clazz.getMethod("getSessionID");
            return (Integer) method.invoke(lynxInspectorOwner);
        } catch (NoSuchMethodException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        } catch (IllegalAccessException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        } catch (InvocationTargetException e) {
            BdpLogger.logOrThrow("BdpLynxInspectorOwner", e);
        }

        return -1;
    }
}

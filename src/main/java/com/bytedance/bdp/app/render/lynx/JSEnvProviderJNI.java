/*
 * Static entry points reached from native code, each resolving a group id to its JSRuntimeEnv
 * through JSRuntimeProvider.INSTANCE. getVmPtr and getContextId return 0 when no env is registered
 * for the id. onPostTask and onPostTaskDelay wrap a native task id in a Runnable, record it in the
 * env's task record under that id and post it to the env's JS Handler. When the Runnable runs,
 * handleCallBack hands the id back to native code and drops the record. onRemoveTask drops the
 * record and cancels the pending Runnable.
 */
package com.bytedance.bdp.app.render.lynx;

import android.os.Handler;

import com.bytedance.bdp.appbase.base.log.BdpLogger;

/**
 * Lynx会通过jni去访问这部分的接口
 */
public class JSEnvProviderJNI {

    /**
     * Private so the class is used only through its static methods.
     */
    private JSEnvProviderJNI(){

    }

    /**
     * jump this method is no use
    */
    public static void onAttachThread(String currentGroupId) {
    }

    /**
     * jump this method is no use
     */
    public static void onDetachThread(String currentGroupId) {
    }

    /**
     * jump this method is no use
     */
    public static void releaseContext(String currentGroupId){
    }

    /**
     * 0 means no VM when the group id is unknown.
     */
    public static long getVmPtr(final String currentGroupId) {
        JSRuntimeProvider.JSRuntimeEnv runtimeEnv = JSRuntimeProvider.INSTANCE.getRuntimeEnvByGroupId(currentGroupId);
        if(runtimeEnv == null){
            BdpLogger.e("JSEnvProviderJNI","getVmPtr is null !!!");
            return 0;
        }
        return runtimeEnv.getVmId();
    }

    public static int getContextId(final String currentGroupId) {
        JSRuntimeProvider.JSRuntimeEnv runtimeEnv = JSRuntimeProvider.INSTANCE.getRuntimeEnvByGroupId(currentGroupId);
        if(runtimeEnv == null){
            BdpLogger.e("JSEnvProviderJNI","getContextId is null !!!");
            return 0;
        }
        return runtimeEnv.getJsContextId();
    }

    /**
     * Returns false and records nothing when the env or its Handler is gone, which tells the
     * caller the task will not run; delayMillis is widened to long for postDelayed.
     */
    public static boolean onPostTaskDelay(final String groupId, final long id, final int delayMillis) {
        JSRuntimeProvider.JSRuntimeEnv runtimeEnv = JSRuntimeProvider.INSTANCE.getRuntimeEnvByGroupId(groupId);
        if(runtimeEnv == null){
            return false;
        }
        Handler handler = runtimeEnv.getJsHandlerRef().get();
        if(handler == null){
            return false;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                handleCallBack(groupId, id);
            }
        };
        // Recorded before posting so onRemoveTask can find the Runnable by id while it is still
        // pending.
        runtimeEnv.getTaskRecord().put(id, runnable);
        handler.postDelayed(runnable, delayMillis);
        return true;
    }

    public static boolean onPostTask(final String groupId, final long id) {
        JSRuntimeProvider.JSRuntimeEnv runtimeEnv = JSRuntimeProvider.INSTANCE.getRuntimeEnvByGroupId(groupId);
        if(runtimeEnv == null){
            return false;
        }
        Handler handler = runtimeEnv.getJsHandlerRef().get();
        if(handler == null){
            return false;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                handleCallBack(groupId, id);
            }
        };
        runtimeEnv.getTaskRecord().put(id, runnable);
        handler.post(runnable);
        return true;
    }

    /**
     * Returns true whenever the env exists, even if no task with this id was recorded or the
     * Handler is gone; it cancels only when both the Runnable and the Handler are present.
     */
    public static boolean onRemoveTask(final String groupId, final long id) {
        JSRuntimeProvider.JSRuntimeEnv runtimeEnv = JSRuntimeProvider.INSTANCE.getRuntimeEnvByGroupId(groupId);
        if(runtimeEnv == null){
            return false;
        }

        Runnable runnable = runtimeEnv.getTaskRecord().remove(id);
        Handler handler = runtimeEnv.getJsHandlerRef().get();

        if(runnable != null && handler != null){
            handler.removeCallbacks(runnable);
        }
        return true;
    }


    public static void handleCallBack(final String groupId, final long id) {
        // The native callback runs first and the record is removed afterwards; if the env is no
        // longer registered by then, nothing is removed.
        nativeHandleCallback(groupId, id);
        JSRuntimeProvider.JSRuntimeEnv runtimeEnv = JSRuntimeProvider.INSTANCE.getRuntimeEnvByGroupId(groupId);
        if(runtimeEnv == null){
            return ;
        }
        runtimeEnv.getTaskRecord().remove(id);
    }

    protected static native void nativeHandleCallback(String currentGroupId, long id);
}

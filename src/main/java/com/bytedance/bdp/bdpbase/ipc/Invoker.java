package com.bytedance.bdp.bdpbase.ipc;

import android.os.RemoteException;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.bdpbase.ipc.annotation.RemoteInterface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs requests on the objects of one side: the IpcInterface objects registered by their remote
 * names, and the callback objects that this side's calls left with it (by key). For callback
 * arguments that came from another process it makes proxies whose calls go back over that
 * process's ICallback.
 */
final class Invoker {
    private static final String TAG = "IPC_Invoker";

    private final Map<String, Object> mObjects = new ConcurrentHashMap<>();
    private final Map<Long, Object> mCallbackObjects = new ConcurrentHashMap<>();
    private final Map<Integer, ICallback> mRemoteCallbacks = new ConcurrentHashMap<>();

    /**
     * The key of a callback object: the request that carried it and the process that holds it.
     */
    static long getKey(long requestId, int pid) {
        return ((long) pid << 40) | (requestId & 0xFFFFFFFFFFL);
    }

    /**
     * The name an IPC interface is reached by: its @RemoteInterface value, else its class name.
     */
    static String getRemoteName(Class<?> service) {
        RemoteInterface remote = service.getAnnotation(RemoteInterface.class);
        return remote != null ? remote.value() : service.getName();
    }

    /**
     * The class that serves an IPC interface: its @RemoteInterface target, or null when it names
     * none.
     */
    static String getTargetClass(Class<?> service) {
        RemoteInterface remote = service.getAnnotation(RemoteInterface.class);
        return remote != null && remote.target() != Object.class ? remote.target().getName() : null;
    }

    /**
     * The object registered under the request's name; when there is none and the interface names
     * the class that serves it, one object of that class is made and registered.
     */
    private Object findTarget(Request request) {
        Object target = mObjects.get(request.getTargetName());
        if (target == null && request.getTargetClass() != null) {
            try {
                Constructor<?> constructor = Class.forName(request.getTargetClass()).getDeclaredConstructor();
                constructor.setAccessible(true);
                Object created = constructor.newInstance();
                synchronized (mObjects) {
                    target = mObjects.get(request.getTargetName());
                    if (target == null) {
                        registerObject(created);
                        target = mObjects.get(request.getTargetName());
                    }
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                BdpLogger.e(TAG, "cannot create target", request.getTargetClass(), e);
            }
        }
        return target;
    }

    void registerObject(Object object) {
        if (object == null) {
            return;
        }
        for (Class<?> service : collectInterfaces(object.getClass(), new ArrayList<Class<?>>())) {
            if (IpcInterface.class.isAssignableFrom(service) && service != IpcInterface.class) {
                mObjects.put(getRemoteName(service), object);
            }
        }
    }

    void unRegisterObject(Object object) {
        if (object == null) {
            return;
        }
        mObjects.values().removeIf(registered -> registered == object);
    }

    private static List<Class<?>> collectInterfaces(Class<?> cls, List<Class<?>> out) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                if (!out.contains(i)) {
                    out.add(i);
                    collectInterfaces(i, out);
                }
            }
        }
        return out;
    }

    /** Keeps a callback object that a call of this side hands to the other side. */
    void registerCallbackObject(long key, Object callback) {
        mCallbackObjects.put(key, callback);
    }

    void register(ICallback callback, int pid) {
        mRemoteCallbacks.put(pid, callback);
    }

    void unregister(ICallback callback, int pid) {
        mRemoteCallbacks.remove(pid, callback);
    }

    void gc(List<Long> ids) {
        if (ids != null) {
            for (Long id : ids) {
                mCallbackObjects.remove(id);
            }
        }
    }

    void gcAll() {
        mCallbackObjects.clear();
    }

    /**
     * The other side died: nothing will call the callback objects left with this side any more.
     */
    void notifyError() {
        BdpLogger.e(TAG, "remote died, drop callbacks:", mCallbackObjects.size());
        gcAll();
    }

    Response<Object> invoke(Request request) {
        if (request == null) {
            return new Response<>(Response.STATUS_NOT_FOUND, "request is null", null);
        }
        Object target = request.getCallbackKey() != 0
                ? mCallbackObjects.get(request.getCallbackKey())
                : findTarget(request);
        if (target == null) {
            return new Response<>(Response.STATUS_NOT_FOUND, "no object for " + request, null);
        }
        Method method = findMethod(target.getClass(), request.getMethodName(), request.getParameterTypes());
        if (method == null) {
            return new Response<>(Response.STATUS_NOT_FOUND, "no method for " + request, null);
        }
        Object[] args = request.getArgs().clone();
        Class<?>[] types = method.getParameterTypes();
        for (int index : request.getCallbackIndexes()) {
            if (index >= 0 && index < args.length && args[index] instanceof Long) {
                args[index] = createCallbackProxy(types[index], (Long) args[index], request.getPid());
            }
        }
        try {
            method.setAccessible(true);
            return Response.success(method.invoke(target, args));
        } catch (InvocationTargetException e) {
            BdpLogger.e(TAG, "invoke", request, e.getCause());
            return new Response<>(Response.STATUS_INVOKE_ERROR, String.valueOf(e.getCause()), null);
        } catch (Exception e) {
            BdpLogger.e(TAG, "invoke", request, e);
            return new Response<>(Response.STATUS_INVOKE_ERROR, String.valueOf(e), null);
        }
    }

    private static Method findMethod(Class<?> cls, String name, String[] parameterTypes) {
        for (Method method : cls.getMethods()) {
            if (!method.getName().equals(name)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            if (parameterTypes == null || types.length != parameterTypes.length) {
                continue;
            }
            boolean same = true;
            for (int i = 0; i < types.length && same; i++) {
                same = types[i].getName().equals(parameterTypes[i]);
            }
            if (same) {
                return method;
            }
        }
        return null;
    }

    /**
     * A proxy of the caller's callback object: each call goes back to the caller's process as a
     * request for that object's key. The proxy is watched so the caller can drop the object once
     * the proxy is gone.
     */
    private Object createCallbackProxy(Class<?> type, final long key, int pid) {
        final ICallback callback = mRemoteCallbacks.get(pid);
        if (callback == null || !type.isInterface()) {
            BdpLogger.e(TAG, "no callback binder of pid", pid);
            return null;
        }
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        Class<?>[] types = method.getParameterTypes();
                        String[] names = new String[types.length];
                        for (int i = 0; i < types.length; i++) {
                            names[i] = types[i].getName();
                        }
                        try {
                            Response<?> response = callback.callback(
                                    new Request(null, key, method.getName(), names, args, null));
                            return response != null && response.isSuccess() ? response.getResult() : null;
                        } catch (RemoteException e) {
                            BdpLogger.e(TAG, "callback", method.getName(), e);
                            return null;
                        }
                    }
                });
        BdpCallbackGc.getInstance().monitor(callback, proxy, key & 0xFFFFFFFFFFL, (int) (key >>> 40));
        return proxy;
    }
}

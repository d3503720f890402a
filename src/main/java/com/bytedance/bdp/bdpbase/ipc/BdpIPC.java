/*
 * Declares a cross-process connection and a Builder that creates one. The builder collects the
 * target package, an action or class name, a dispatcher, call-adapter factories and interceptors,
 * then passes them all to BdpIPCImpl. A caller uses create for proxies, and bind, unbind and
 * isConnected to manage the link.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.content.Context;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A connection to another process: create gives a proxy whose calls run there. The connection
 * binds to the serving process's service (by action, else by class name) when a call needs it;
 * objects registered here serve the other side's callbacks.
 */
public interface BdpIPC {
    <T extends IpcInterface> T create(Class<T> service);

    void bind();

    void unbind();

    void registerObject(Object object);

    void unRegisterObject(Object object);

    void setBindCallback(BindCallback bindCallback);

    boolean isConnected();

    /**
     * Given a method's declared return type and its annotations, this returns the adapter that
     * turns a Call into that type.
     */
    CallAdapter<?, ?> findCallAdapter(Type returnType, Annotation[] annotations);

    final class Builder {
        private final Context mContext;
        private String mPackageName;
        private String mAction;
        private String mClassName;
        private IDispatcher mDispatcher;
        private final List<CallAdapter.Factory> mAdapterFactories = new ArrayList<>();
        private final List<Interceptor> mInterceptors = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
            // The package defaults to the caller's own, so a service inside this app needs no
            // packageName call.
            mPackageName = context.getPackageName();
        }

        public Builder packageName(String packageName) {
            mPackageName = packageName;
            return this;
        }

        public Builder action(String action) {
            mAction = action;
            return this;
        }

        public Builder className(String className) {
            mClassName = className;
            return this;
        }

        public Builder dispatcher(IDispatcher dispatcher) {
            mDispatcher = dispatcher;
            return this;
        }

        /**
         * Factories and interceptors keep the order in which they were added.
         */
        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            mAdapterFactories.add(factory);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            mInterceptors.add(interceptor);
            return this;
        }

        /**
         * The lists are copied, so adding to this builder afterwards does not change a connection
         * already built. When no dispatcher was set, DefaultDispatcher.getInstance() is used.
         */
        public BdpIPC build() {
            return new BdpIPCImpl(mContext, mPackageName, mAction, mClassName,
                    new ArrayList<>(mAdapterFactories), new ArrayList<>(mInterceptors),
                    mDispatcher != null ? mDispatcher : DefaultDispatcher.getInstance());
        }
    }
}

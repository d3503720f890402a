package com.bytedance.bdp.bdpbase.manager;

import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.Iterator;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The mini-app framework's entry to the host program: it finds the host's implementation of each
 * service interface from the registrations that the host ships (META-INF/services/INTERFACE),
 * once, and keeps it.
 */
public final class BdpManager {
    private static final BdpManager INSTANCE = new BdpManager();

    private final ConcurrentHashMap<Class<?>, IBdpService> mServices = new ConcurrentHashMap<>();

    private BdpManager() {
    }

    public static BdpManager getInst() {
        return INSTANCE;
    }

    /**
     * The host's implementation of serviceClass, or null when the host registers none.
     */
    @SuppressWarnings("unchecked")
    public <T extends IBdpService> T getService(Class<T> serviceClass) {
        IBdpService service = mServices.get(serviceClass);
        if (service == null) {
            Iterator<T> iterator = ServiceLoader.load(serviceClass, serviceClass.getClassLoader()).iterator();
            if (iterator.hasNext()) {
                service = iterator.next();
                IBdpService previous = mServices.putIfAbsent(serviceClass, service);
                if (previous != null) {
                    service = previous;
                }
            }
        }
        return (T) service;
    }
}

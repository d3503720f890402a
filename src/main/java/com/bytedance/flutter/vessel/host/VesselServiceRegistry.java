package com.bytedance.flutter.vessel.host;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services that the host app gives the vessel, by interface. A service the host did not give is null.
 */
public class VesselServiceRegistry {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> void registerService(Class<T> clazz, T service) {
        SERVICES.put(clazz, service);
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(SERVICES.get(clazz));
    }
}

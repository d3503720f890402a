// Stand-in for the claymore service loader (com.bytedance.i18n.claymore). Services are registered
// as META-INF/services/<interface> resources (written at build time by build/claymore-services.py
// from the @ClaymoreImpl and @ClaymoreNoop classes in the build). loadFirst hands back the
// interface's @ClaymoreImpl class, else the loader registered for it (registerLoader: a service that
// a plug-in provides, created by the loader once; a loader that can't create it falls through), else
// its @ClaymoreNoop; one instance per class.
package com.bytedance.i18n.claymore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ClaymoreServiceLoader {
    private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();
    private static final Map<Class<?>, a_2<?>> loaders = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> loaded = new ConcurrentHashMap<>();

    /** A loader that creates a service that no registration in the host names. */
    public abstract static class a_2<T> {
        /** Creates the service. */
        public abstract T a();

        /** The service interface. */
        public abstract Object b();
    }

    public static <T> void registerLoader(Class<T> service, a_2<T> loader) {
        loaders.put(service, loader);
    }

    private ClaymoreServiceLoader() {
    }

    @org.jetbrains.annotations.NotNull
    public static <T> T loadFirst(Class<T> service) {
        Class<?> noop = null;
        for (Class<?> c : registered(service)) {
            if (c.isAnnotationPresent(ClaymoreImpl.class)) {
                return service.cast(instance(c));
            }
            if (noop == null && c.isAnnotationPresent(ClaymoreNoop.class)) {
                noop = c;
            }
        }
        a_2<?> loader = loaders.get(service);
        if (loader != null) {
            try {
                return service.cast(loaded.computeIfAbsent(service, k -> loader.a()));
            } catch (LinkageError e) {
                // the plug-in's class is not here: the fallback answers, as with no loader
                if (noop == null) {
                    throw e;
                }
            }
        }
        if (noop != null) {
            return service.cast(instance(noop));
        }
        throw new IllegalStateException("no implementation of " + service.getName() + " is registered");
    }

    /** Every registered implementation of the interface (no fallbacks). */
    public static <T> List<T> loadAll(Class<T> service) {
        List<T> all = new ArrayList<>();
        for (Class<?> c : registered(service)) {
            if (c.isAnnotationPresent(ClaymoreImpl.class)) {
                all.add(service.cast(instance(c)));
            }
        }
        return all;
    }

    private static Object instance(Class<?> c) {
        return instances.computeIfAbsent(c, k -> {
            try {
                java.lang.reflect.Constructor<?> ctor = k.getDeclaredConstructor();
                ctor.setAccessible(true);
                return ctor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + k.getName(), e);
            }
        });
    }

    private static List<Class<?>> registered(Class<?> service) {
        Set<String> names = new LinkedHashSet<>();
        ClassLoader loader = service.getClassLoader() != null ? service.getClassLoader() : ClassLoader.getSystemClassLoader();
        try {
            Enumeration<URL> urls = loader.getResources("META-INF/services/" + service.getName());
            while (urls.hasMoreElements()) {
                try (BufferedReader r = new BufferedReader(new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = r.readLine()) != null) {
                        line = line.replaceAll("#.*", "").trim();
                        if (!line.isEmpty()) {
                            names.add(line);
                        }
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                Class<?> c = Class.forName(name, false, loader);
                if (service.isAssignableFrom(c)) {
                    classes.add(c);
                }
            } catch (ClassNotFoundException e) {
                // registered but not in the build
            }
        }
        return classes;
    }
}

package com.welsato.parent;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Each test starts as a fresh process would: Robolectric creates a new application for every test
 * but keeps the classes, so the process-wide singletons that bind themselves to the application or
 * its activities once are let go of the last test's before this test's application starts (which
 * binds them again). Registered in META-INF/services; runs before each test's application is made.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    private static final Map<String, List<String>> storeClasses = new HashMap<>();
    private static Map<String, String> superOf;
    private static sun.misc.Unsafe unsafe;
    @Override
    @SuppressWarnings("unchecked")
    public void onSetupApplicationState() {
        // the app context and its top activity
        clearStatics("com.welsato.common.base.NCAppContext", "sApplication", "sInstance", "sDeviceId", "sProcessName");
        clearStatics("com.welsato.common.base.AppUtils", "sApp");
        // the video call's watch on the phone's own calls, registered with the first application
        clearStatics("com.welsato.parent.module.rtc.manager.CallWaitingHelper", "receiver");
        // the activities of the process and how many are started
        Object activities = instanceOf("com.welsato.common.base.lifecycle.ActivityManager", "instance");
        clearFields(activities, "activities", "startedCount");
        // the alert queues, attached to the application of their first init
        Object aware = alertQueue("com.welsato.parent.module.commonui.alert.alertbase.HAlert", "activityAwareDelegate");
        clearFields(aware, "application", "resumeActivity", "lastResumeActivit_", "willActivity_");
        aware = alertQueue("com.welsato.uikit.module.alert.HAlert", "activityAware$delegate");
        clearFields(aware, "application", "resumedActivity", "lastResumedActivity", "willActivity");
        // the preference files that each store holds from the first test that read it
        bindPreferencesAnew("com.welsato.common.store.HSharedPreferences", "sp$delegate", "namespace");
        bindPreferencesAnew("com.edu.account.common.store.PrefStore", "prefs$delegate", "name");
        // and no context for them until this test's start gives its own: a store first read before
        // then (by an earlier test's thread) is not bound to the earlier test's files
        clearStatics("com.welsato.common.store.HSharedPreferences", "context");
        // the interceptors that each start adds to the network client, and the account SDK that adds
        // its own once it is set up
        clearStatics("com.bytedance.ttnet.utils.RetrofitUtils", "interceptors");
        clearStatics("com.h.edu.account.core.AccountManager", "initialized");
        // the log trees and level
        if (loaded("timber.log.Timber") != null) {
            timber.log.Timber.uprootAll();
        }
        Class<?> logger = loaded("com.welsato.common.base.log.HLogger");
        if (logger != null) {
            clearStatics(logger.getName(), "logcatEnable");
            set(field(logger, "logLevel"), null, 4);
        }
        // the time of the last tap that a global anti-shake listener let through: none yet
        for (String listener : new String[]{"com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener",
                "com.welsato.uikit.widget.listener.AntiShakeClickListener", "com.welsato.common.ui.widget.AntiShakeClickListener"}) {
            Class<?> c = loaded(listener);
            if (c != null && hasField(c, "globalLastClickTime")) {
                clearStatics(listener, "globalLastClickTime");
            }
        }
        clearStatics("com.welsato.common.ui.utils.ClickDebounceUtils", "globalLastClickTime");
        clearStatics("com.welsato.parent.module.homeworkdetail.device.audiorecorderview.RecordAudioButton", "lastClickTime");
        // the toast queues, made with the application of their first toast
        clearStatics("com.welsato.parent.module.commonui.toast.HToast", "looper", "logDelegate");
        clearStatics("com.welsato.uikit.module.toast.HToast", "looper", "logDelegate");
        // the event pool's listeners of the earlier tests' pages: a page takes its own off when it is
        // destroyed, and a test's pages are not, so they would still fetch and toast on this test's
        // login and logout events
        Object eventPool = instanceOf("com.welsato.parent.module.basebiz.event.heventpool.HEventPool", "impl");
        if (eventPool != null) {
            for (Object listeners : ((Map<?, ?>) get(field(eventPool.getClass(), "listenersByName"), eventPool)).values()) {
                ((Collection<?>) listeners).removeIf(FreshProcess::heldByPage);
            }
            ((Collection<?>) get(field(eventPool.getClass(), "globalListeners"), eventPool)).removeIf(FreshProcess::heldByPage);
        }
        // the application of the resource helpers, and the network state with its receiver on it
        clearStatics("com.welsato.common.utils.ResUtils", "sApplication", "sLocal");
        clearStatics("com.welsato.common.utils.NetworkUtils", "sInitialized", "sNetWorkInfo");
        // the settings that arrived last, and what the earlier tests' applications listen with
        Class<?> settings = loaded("com.bytedance.news.common.settings.SettingsManager");
        if (settings != null) {
            clearStatics(settings.getName(), "latest");
            ((Collection<?>) get(field(settings, "listeners"), null))
                    .removeIf(l -> l.getClass().getName().startsWith(HApplication.class.getName() + "$"));
        }
        // the ids of the event log: none yet; the device id helper has not got one, and lets go of
        // the earlier tests' applications that waited for one
        Class<?> appLog = loaded("com.ss.android.common.applog.AppLog");
        if (appLog != null) {
            set(field(appLog, "serverDeviceId"), null, "");
            set(field(appLog, "installId"), null, "");
            set(field(appLog, "sessionKey"), null, "");
            set(field(appLog, "userId"), null, 0L);
            clearStatics(appLog.getName(), "customerHeader");
        }
        Class<?> deviceIds = loaded("com.welsato.common.DeviceIdHelper");
        if (deviceIds != null) {
            clearFields(get(field(deviceIds, "deviceId"), null), "value");
            for (String listeners : new String[]{"didListeners", "persistDidListeners"}) {
                ((Collection<?>) get(field(deviceIds, listeners), null)).removeIf(l -> l instanceof HApplication);
            }
        }
        // the device health kit: not set up, no scores, no requests
        Class<?> healthSdk = loaded("com.teldalix.healthy.HealthSdk");
        if (healthSdk != null) {
            Field status = field(healthSdk, "status");
            set(status, null, enumConstant(status.getType(), "NONE"));
            clearStatics(healthSdk.getName(), "appInfo");
        }
        clearStatics("com.teldalix.healthy.HealthKit", "benchScores", "pendingCallbacks");
        clearStatics("com.teldalix.healthy.ContextHolder", "contextRef");
        // the ids of the web-socket channel: none yet
        Object wsProvider = instanceOf("com.welsato.parent.module.ws.event.WsChannelEventCenter", "provider");
        if (wsProvider != null) {
            Object events = get(field(wsProvider.getClass(), "events"), wsProvider);
            ((io.reactivex.subjects.Subject<Object>) events).onNext(newInstance(wsProvider.getClass().getEnclosingClass().getName() + "$ChannelEvent", null, null));
        }
        // the photo-search business SDK's config, taken from the first start that set it up
        clearStatics("com.cyrerio.photosearchbiz.core.config.PhotoSearchConfigHolder", "initialized", "photoSearchConfig");
        clearStatics("com.welsato.parent.module.homeworkdetail.device.photosearchsdk.config.PhotoSearchInitializer", "initialized");
        clearStatics("com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder", "config", "isFuzzyDetect", "isRotateDetect");
        // the start-up request: none made yet, no answer
        Class<?> startUp = loaded("com.welsato.parent.module.home.startup.StartUpManager");
        if (startUp != null) {
            clearStatics(startUp.getName(), "loading", "loaded", "newUser", "recommendAlgorithmsListener", "homeTabVisible");
            renew(get(field(startUp, "startupSubject"), null), io.reactivex.subjects.BehaviorSubject.create());
        }
        // the new user's skip-guide answer: none yet, and no guide screen of an earlier test waits
        // for it (a waiting screen takes the next link as that answer)
        Class<?> skipGuide = loaded("com.welsato.parent.module.deeplink.SkipGuideSubject");
        if (skipGuide != null) {
            renew(get(field(skipGuide, "subject"), null), io.reactivex.subjects.ReplaySubject.create());
        }
        // the parent's and the children's accounts as the process holds them
        Class<?> accounts = loaded("com.welsato.parent.module.account.AccountServices");
        if (accounts != null) {
            String service = "com.welsato.parent.module.account.service.";
            renew(get(field(accounts, "parentService"), null), newInstance(service + "ParentAccountRepository",
                    newInstance(service + "ParentAccountServiceLocal"), newInstance(service + "ParentAccountServiceRemote")));
            renew(get(field(accounts, "childService"), null), callStatic("com.welsato.parent.module.account.child.StudentAccountController", "create"));
        }
        // the app's database and the DAOs made on it: the start opens it in this test's files
        Class<?> database = loaded("com.welsato.parent.module.basebiz.store.db.HDatabaseManager");
        if (database != null) {
            Object open = get(field(database, "sHDatabase"), null);
            if (open instanceof androidx.room.RoomDatabase) {
                ((androidx.room.RoomDatabase) open).close();
            }
            clearStatics(database.getName(), "sHDatabase", "DAO_GETTERS", "DAOS");
        }
        // the flutter engines made for the earlier tests' screens, with the handlers that they hold,
        // and the channels registered for them
        Class<?> engines = loaded("com.bytedance.flutter.vessel.route.v2.FlutterEngineManager$Instance");
        if (engines != null) {
            set(field(engines, "sInstance"), null, newInstance("com.bytedance.flutter.vessel.route.v2.FlutterEngineManager"));
        }
        clearStatics("com.welsato.parent.module.flutter.channel.ServiceRegistry", "binaryMessageMap");
        // the host's services that the flutter start hands the flutter vessel
        clearStatics("com.bytedance.flutter.vessel.host.VesselServiceRegistry", "SERVICES");
        // the web bridge SDK: not set up (the first page's call sets it up through the app's bridge
        // service), with no plug-ins
        clearFields(instanceOf("com.bytedance.sdk.bridge.BridgeManager", "INSTANCE"), "config", "lazyConfig", "service", "started");
        clearStatics("com.bytedance.sdk.bridge.js.plugin.JSBridgePluginManager", "pluginEnabled", "webViewClientPlugins");
        clearStatics("com.welsato.parent.module.basebiz.webview.bridge.BridgeServiceImpl", "isInit");
        // the web templates: set up with the first test's application, with its template web views
        clearFields(instanceOf("com.bytedance.bytewebview.template.TemplateManager$ManagerHolder", "INSTANCE"),
                "initialized", "appContext", "webViewSupplier", "lowMemoryCallback", "templateProvider");
        clearFields(instanceOf("com.bytedance.bytewebview.template.PreloadTaskManager$ManagerHolder", "INSTANCE"), "tasks", "snapshots");
        // the new home's popups: none waiting, and no page of an earlier test shows them
        clearFields(instanceOf("com.welsato.parent.module.newhome.popup.PopupManager", "instance"), "pending", "host");
        // the exercise-time receiver: not registered with this test's application yet
        clearStatics("com.welsato.parent.module.dictationtool.compliance.ExerciseTimeReceiver", "started");
        // chat: not brought up yet
        clearStatics("com.welsato.parent.module.im.ui.helper.ImAvailabilityHelper", "initialized");
        // the preferences that the flutter start hands the flutter preference channel
        Class<?> flutterPrefs = loaded("com.bytedance.sharedpreference.EhSharedPreferencePlugin");
        if (flutterPrefs != null) {
            set(field(flutterPrefs, "preferenceProvider"), null, newInstance("com.bytedance.sharedpreference.DefaultSharedPreferencesProvider"));
        }
        // the pedometer and its preferences, made with the first context
        Class<?> pedometer = loaded("com.bytedance.ug.sdk.pedometer.impl.manager.SystemPedometer$SingletonHolder");
        if (pedometer != null) {
            set(field(pedometer, "INSTANCE"), null, newInstance("com.bytedance.ug.sdk.pedometer.impl.manager.SystemPedometer"));
        }
        clearStatics("com.bytedance.ug.sdk.pedometer.impl.util.PedometerPrefs", "sInstance");
        // the plug-in framework: not set up, no plug-in config, states or installed plug-ins
        clearStatics("com.bytedance.morpheus.Morpheus", "sContext", "sAdapter", "sMorpheus", "inited", "sInitListener");
        clearLazySingletons("com.bytedance.morpheus.");
        clearStatics("com.bytedance.mira.Mira", "sApplication", "sOptions");
        clearFields(instanceOf("com.bytedance.mira.plugin.PluginManager", "INSTANCE"), "plugins");
        // the host's services to the mini-app platform, made on first use with the application of
        // their test (the main-process connection, the host's info)
        clearFields(instanceOf("com.bytedance.bdp.bdpbase.manager.BdpManager", "INSTANCE"), "mServices");
        // the mini-app pool's main-thread tasks: each waits for its own message on the main looper,
        // and the earlier test's messages were dropped with its looper's queue
        Object pool = instanceOf("com.bytedance.bdp.appbase.base.bdptask.BdpPoolImpl", "mBdpPoolExecutor");
        if (pool != null) {
            clearFields(pool, "priorityMainQueue");
            ((java.util.concurrent.atomic.AtomicBoolean) get(field(pool.getClass(), "mainRunning"), pool)).set(false);
        }
        // the mini-app framework, set up with the application of the first test that opened one,
        // and the apps' contexts: each earlier app is killed as the framework kills an app
        Class<?> contexts = loaded("com.bytedance.bdp.app.miniapp.core.MiniAppContextManager");
        if (contexts != null) {
            for (Object context : ((Map<?, ?>) get(field(contexts, "contextByLaunchId"), null)).values().toArray()) {
                try {
                    contexts.getMethod("killApp", loaded("com.bytedance.bdp.appbase.context.BdpAppContext")).invoke(null, context);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // an app that can't be destroyed cleanly is dropped all the same
                }
            }
            clearStatics(contexts.getName(), "contextByLaunchId", "preloadedContext", "firstPreloadTimestamp");
        }
        clearStatics("com.bytedance.bdp.app.miniapp.core.MiniAppIniter", "inited", "sFirstInitTimestamp");
        // the mini-app top activity and the praise dialog's, registered with the first application
        clearStatics("com.tt.miniapp.manager.MiniAppTopActivityHolder", "registered", "top");
        clearStatics("com.bytedance.praisedialoglib.d.a_2", "registered");
        // the main thread's animation handler, made again by the exit animations of the apps killed
        // above, which wait for a frame that this test never gives and hold back its animators
        Class<?> animations = loaded("android.animation.AnimationHandler");
        if (animations != null) {
            ((ThreadLocal<?>) get(field(animations, "sAnimatorHandler"), null)).remove();
        }
    }

    /**
     * The host's activity check, on for every test as on a device: starting an activity that the
     * manifest does not declare fails. The host's instrumentation (registered in
     * robolectric.properties) turns it on as it starts each test's application.
     */
    @Implements(android.app.Instrumentation.class)
    public static class ActivityCheck extends ShadowInstrumentation {
        @Implementation
        protected void callApplicationOnCreate(android.app.Application application) {
            Shadows.shadowOf(application).checkActivities(true);
            application.onCreate();
        }
    }

    /**
     * Gives the host another app's screen that takes the filter's intents (in the default
     * category), as a device has one: the settings, the camera, the package installer, an app that a
     * test installs. With the activity check on, an intent opens only a screen that takes it.
     */
    public static void otherAppTakes(String packageName, android.content.IntentFilter filter) {
        android.content.ComponentName screen = new android.content.ComponentName(packageName, packageName + ".Main");
        org.robolectric.shadows.ShadowPackageManager packages = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(screen);
        filter.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(screen, filter);
    }

    /**
     * Points each store of the given kind that the build's classes hold in their static fields
     * (objects and companions) at the file of this test's application: the store reads the
     * context that its companion was last given when it is next used. The stores are found once
     * by reading the class files beside their base class.
     */
    private static void bindPreferencesAnew(String baseName, String delegate, String fileName) {
        Class<?> base = loaded(baseName);
        if (base == null) {
            return;
        }
        List<String> stores = storeClasses.computeIfAbsent(baseName, k -> subclassesOf(base));
        Field context = field(base, "context");
        for (String name : stores) {
            Class<?> c = loaded(name);
            for (Field f : c == null ? new Field[0] : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || !base.isAssignableFrom(f.getType())) {
                    continue;
                }
                f.setAccessible(true);
                Object store = get(f, null);
                if (store != null) {
                    String file = (String) get(field(base, fileName), store);
                    set(field(base, delegate), store, kotlin.LazyKt.lazy(() -> ((android.content.Context) get(context, null))
                            .getSharedPreferences(file, android.content.Context.MODE_PRIVATE)));
                }
            }
        }
    }

    /** The names of the classes in the class directory of the given one that extend it, directly or not. */
    private static List<String> subclassesOf(Class<?> base) {
        Map<String, String> superOf = superclasses();
        String baseName = base.getName().replace('.', '/');
        List<String> found = new ArrayList<>();
        for (String name : superOf.keySet()) {
            for (String s = superOf.get(name); s != null; s = superOf.get(s)) {
                if (s.equals(baseName)) {
                    found.add(name.replace('/', '.'));
                    break;
                }
            }
        }
        return found;
    }

    private static List<String> allClasses() {
        List<String> all = new ArrayList<>();
        for (String name : superclasses().keySet()) {
            all.add(name.replace('/', '.'));
        }
        return all;
    }

    /**
     * Each class of the build's class directory (the one that holds NCAppContext) with its
     * superclass, read once from the class files.
     */
    private static Map<String, String> superclasses() {
        if (superOf != null) {
            return superOf;
        }
        Map<String, String> found = new HashMap<>();
        try {
            String resource = "com/welsato/common/base/NCAppContext.class";
            Path root = Paths.get(FreshProcess.class.getClassLoader().getResource(resource).toURI());
            for (int i = resource.split("/").length; i > 0; i--) {
                root = root.getParent();
            }
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                    try {
                        ClassReader reader = new ClassReader(Files.readAllBytes(p));
                        found.put(reader.getClassName(), reader.getSuperName());
                    } catch (IOException | RuntimeException e) {
                        // not a class that can be read: none of ours
                    }
                });
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        superOf = found;
        return found;
    }

    /**
     * Lets go of the singletons under a package that are made on first use (a static field of the
     * class's own type that is not final): the next use makes them anew.
     */
    private static void clearLazySingletons(String packagePrefix) {
        List<String> classes = storeClasses.computeIfAbsent("*", k -> allClasses());
        for (String name : classes) {
            if (!name.startsWith(packagePrefix)) {
                continue;
            }
            Class<?> c = loaded(name);
            for (Field f : c == null ? new Field[0] : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && f.getType() == c) {
                    clear(field(c, f.getName()), null);
                }
            }
        }
    }

    /** Empties an alert queue; its activity tracker, if made. */
    private static Object alertQueue(String className, String awareDelegate) {
        Class<?> c = loaded(className);
        if (c == null) {
            return null;
        }
        clearStatics(className, "pendingAlert", "alerts", "queueBlockCount", "alertRef", "delayAlertRunnable", "initCompleted", "logDelegate");
        return lazyValue(c, awareDelegate);
    }

    /**
     * The class if it has been set up in this process, else null: one that has not holds nothing
     * from an earlier test, and setting it up here would run its static set-up before the
     * application exists.
     */
    static Class<?> loaded(String name) {
        try {
            Class<?> c = Class.forName(name, false, FreshProcess.class.getClassLoader());
            return unsafe().shouldBeInitialized(c) ? null : c;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static sun.misc.Unsafe unsafe() {
        if (unsafe == null) {
            unsafe = (sun.misc.Unsafe) get(field(sun.misc.Unsafe.class, "theUnsafe"), null);
        }
        return unsafe;
    }

    private static void clearStatics(String className, String... fields) {
        Class<?> c = loaded(className);
        if (c != null) {
            for (String f : fields) {
                clear(field(c, f), null);
            }
        }
    }

    private static void clearFields(Object target, String... fields) {
        if (target != null) {
            for (String f : fields) {
                clear(field(target.getClass(), f), target);
            }
        }
    }

    private static Object instanceOf(String className, String field) {
        Class<?> c = loaded(className);
        return c == null ? null : get(field(c, field), null);
    }

    /** The value of a Kotlin lazy property's delegate, if it has been made. */
    private static Object lazyValue(Class<?> c, String delegate) {
        Object lazy = get(field(c, delegate), Modifier.isStatic(field(c, delegate).getModifiers()) ? null : instance(c));
        return lazy instanceof kotlin.Lazy && ((kotlin.Lazy<?>) lazy).isInitialized() ? ((kotlin.Lazy<?>) lazy).getValue() : null;
    }

    private static Object instance(Class<?> c) {
        return get(field(c, "INSTANCE"), null);
    }

    /** Whether the object is an inner or anonymous one of an activity or fragment. */
    private static boolean heldByPage(Object o) {
        for (Field f : o.getClass().getDeclaredFields()) {
            if (f.getName().startsWith("this$")) {
                f.setAccessible(true);
                Object outer = get(f, o);
                return outer instanceof android.app.Activity || outer instanceof androidx.fragment.app.Fragment;
            }
        }
        return false;
    }

    private static boolean hasField(Class<?> c, String name) {
        try {
            field(c, name);
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private static Field field(Class<?> c, String name) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // in a superclass
            }
        }
        throw new IllegalStateException(c.getName() + " has no field " + name);
    }

    /** Calls a static method (a Kotlin companion's, through the companion) without arguments. */
    private static Object callStatic(String className, String method) {
        try {
            Class<?> c = Class.forName(className, true, FreshProcess.class.getClassLoader());
            try {
                return c.getMethod(method).invoke(null);
            } catch (NoSuchMethodException e) {
                Object companion = get(field(c, "Companion"), null);
                return companion.getClass().getMethod(method).invoke(companion);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumConstant(Class<?> type, String name) {
        return Enum.valueOf((Class) type, name);
    }

    private static Object newInstance(String className, Object... args) {
        try {
            for (java.lang.reflect.Constructor<?> c : Class.forName(className, true, FreshProcess.class.getClassLoader()).getDeclaredConstructors()) {
                if (c.getParameterCount() == args.length) {
                    c.setAccessible(true);
                    return c.newInstance(args);
                }
            }
            throw new IllegalStateException("no constructor of " + className);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives an object that a static final field holds the state of a freshly made one (the field
     * itself can't be given a new object: compiled code may have read it as a constant).
     */
    private static void renew(Object existing, Object fresh) {
        for (Class<?> c = existing.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    set(f, existing, get(f, fresh));
                }
            }
        }
    }

    private static void set(Field f, Object target, Object value) {
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Empties a collection, map or counter; sets any other field to its type's default. */
    private static void clear(Field f, Object target) {
        try {
            Object value = f.get(target);
            if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            } else if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else if (value instanceof AtomicInteger) {
                ((AtomicInteger) value).set(0);
            } else if (Modifier.isFinal(f.getModifiers())) {
                throw new IllegalStateException(f + " is final");
            } else if (f.getType() == boolean.class) {
                f.setBoolean(target, false);
            } else if (f.getType() == int.class) {
                f.setInt(target, 0);
            } else if (f.getType() == long.class) {
                f.setLong(target, 0);
            } else if (!f.getType().isPrimitive()) {
                f.set(target, null);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

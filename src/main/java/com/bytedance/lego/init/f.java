package com.bytedance.lego.init;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.lego.init.config.a_2;
import com.bytedance.lego.init.model.DelayTaskInfo;
import com.bytedance.lego.init.model.InitPeriod;
import com.bytedance.lego.init.model.PriorityTaskEntry;
import com.bytedance.lego.init.model.TaskInfo;
import com.bytedance.lego.init.monitor.d_2;
import com.bytedance.lego.init.runtime.InitRuntime;
import com.bytedance.lego.init.util.ProcessMatcher;
import com.bytedance.lego.init.util.TaskProcessHelper;
import com.bytedance.lego.init.util.TaskTracer;
import com.bytedance.lego.init.util.c_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The start-up task scheduler. a(config) configures it and c() reads InitTaskRegistry: the tasks
 * of the current process, each waiting for the ids in its inDep. A period opens with a(period)
 * (its NAME_START marker may pass) and closes with b(period), which returns once every task
 * before the NAME_END marker has run. Tasks run by priority, on the main thread or on the pool as
 * their entry says; a task whose class is not in the build counts as done without running.
 */
public final class f {
    private static final String TAG = "lego-init";
    private static final String MARKER = "init_shceduler_internal_task";
    private static final String LAST_PERIOD_END = InitPeriod.MAIN_SUPER2ONRESUMEEND.endId();

    private static final Object lock = new Object();
    private static final Map<String, TaskInfo> tasks = new HashMap<>();
    private static final Set<String> released = new HashSet<>();
    private static final Set<String> started = new HashSet<>();
    private static final Set<String> done = new HashSet<>();
    private static final List<String> runOrder = Collections.synchronizedList(new ArrayList<>());
    private static final ConcurrentLinkedQueue<TaskInfo> mainQueue = new ConcurrentLinkedQueue<>();
    private static volatile a_2 config;
    private static volatile ThreadPoolExecutor executor;
    private static volatile Handler mainHandler;
    private static volatile WeakReference<Activity> activity = new WeakReference<>(null);
    private static boolean lateTasksStarted;
    private static boolean splashMarked;

    private f() {
    }

    /** Configures the scheduler. */
    public static void a(a_2 c) {
        config = c;
        InitRuntime.init(c);
        c_2.setWaitForPrivacy(c.waitForPrivacy);
        executor = newExecutor(c);
    }

    /** Reads InitTaskRegistry: the tasks of the current process, none of them run yet. */
    public static void c() {
        synchronized (lock) {
            tasks.clear();
            released.clear();
            started.clear();
            done.clear();
            runOrder.clear();
            lateTasksStarted = false;
            splashMarked = false;
            for (TaskInfo info : InitTaskRegistry.getTaskInfos().values()) {
                if (TaskProcessHelper.isRunInCurrentProcess(info)) {
                    tasks.put(info.name, info);
                }
            }
        }
    }

    /** Opens a period: its start marker passes, and the tasks that wait only for it start. */
    public static void a(InitPeriod period) {
        synchronized (lock) {
            released.add(period.startId());
        }
        pump();
    }

    /** Closes a period: returns once its end marker is reached. */
    public static void b(InitPeriod period) {
        String end = period.endId();
        synchronized (lock) {
            released.add(end);
        }
        pump();
        boolean main = Looper.myLooper() == Looper.getMainLooper();
        while (true) {
            if (main) {
                runMainQueue();
            }
            synchronized (lock) {
                if (done.contains(end) || !tasks.containsKey(end)) {
                    break;
                }
                if (!main || mainQueue.isEmpty()) {
                    try {
                        lock.wait(main ? 5 : 50);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
        if (LAST_PERIOD_END.equals(end)) {
            runLateTasks();
        }
    }

    /**
     * The home screen marks its periods from here on. Where no splash marked its periods before,
     * home is the process's first screen, and the process never passes through the splash's
     * periods: they leave its table, as the screens' periods leave the table of a process that
     * shows no screen, so they hold nothing back.
     */
    public static void a(Activity a) {
        activity = new WeakReference<>(a);
        synchronized (lock) {
            for (InitPeriod p : InitPeriod.values()) {
                if (!splashMarked && p.name().startsWith("SPLASH_")) {
                    tasks.remove(p.startId());
                    tasks.remove(p.endId());
                }
            }
        }
        pump();
    }

    /** The splash screen marks its periods from here on. */
    public static void b(Activity a) {
        activity = new WeakReference<>(a);
        synchronized (lock) {
            splashMarked = true;
        }
    }

    public static Activity currentActivity() {
        return activity.get();
    }

    /** Ids of the tasks that have run to their end, in order (markers, skipped and failed tasks left out). */
    public static List<String> runOrder() {
        synchronized (runOrder) {
            return new ArrayList<>(runOrder);
        }
    }

    /** Starts every task whose inDep are all done. */
    private static void pump() {
        List<TaskInfo> ready = new ArrayList<>();
        boolean progress = true;
        while (progress) {
            progress = false;
            ready.clear();
            synchronized (lock) {
                for (TaskInfo info : tasks.values()) {
                    if (started.contains(info.name) || !depsDone(info)) {
                        continue;
                    }
                    if (TaskProcessHelper.isSchedulerInternalTask(info) && !released.contains(info.name)) {
                        continue;
                    }
                    ready.add(info);
                }
                Collections.sort(ready, (x, y) -> Float.compare(y.priority, x.priority));
                for (TaskInfo info : ready) {
                    started.add(info.name);
                }
            }
            for (TaskInfo info : ready) {
                Runnable task = TaskProcessHelper.isSchedulerInternalTask(info) ? null : create(info.key);
                if (task == null) {
                    finish(info.name, false);
                    progress = true;
                } else if (info.isUiThread) {
                    mainQueue.add(info);
                    postMainQueue();
                } else {
                    executor.execute(() -> {
                        run(info, task);
                        pump();
                    });
                }
            }
        }
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    private static boolean depsDone(TaskInfo info) {
        for (String dep : info.inDep) {
            if (tasks.containsKey(dep) && !done.contains(dep)) {
                return false;
            }
        }
        return true;
    }

    private static void postMainQueue() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runMainQueue();
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(f::runMainQueue);
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    private static void runMainQueue() {
        TaskInfo info;
        while ((info = mainQueue.poll()) != null) {
            Runnable task = create(info.key);
            if (task != null) {
                run(info, task);
            } else {
                finish(info.name, false);
            }
            pump();
        }
    }

    private static void run(TaskInfo info, Runnable task) {
        TaskTracer.INSTANCE.beginTaskTrace(info);
        long begin = d_2.b.sinceStart();
        boolean ran = false;
        try {
            task.run();
            ran = true;
        } catch (Throwable t) {
            Log.e(TAG, "task " + info.name + " failed", t);
        } finally {
            TaskTracer.INSTANCE.endTaskTrace();
            Log.d(TAG, info.name + " ran in " + (d_2.b.sinceStart() - begin) + " ms");
            finish(info.name, ran);
        }
    }

    private static void finish(String name, boolean ran) {
        // Recorded before the task counts as done, so a period end that waits for it sees it run.
        if (ran) {
            runOrder.add(name);
        }
        synchronized (lock) {
            done.add(name);
            lock.notifyAll();
        }
    }

    /** The task class named by an entry, or null when it is not in the build. */
    private static Runnable create(String className) {
        try {
            Class<?> c = Class.forName(className);
            // a task written as a Kotlin object is its INSTANCE
            Object o = hasInstance(c) ? c.getField("INSTANCE").get(null) : c.getDeclaredConstructor().newInstance();
            return o instanceof Runnable ? (Runnable) o : null;
        } catch (Throwable e) {
            Log.i(TAG, "skipped " + className + ": " + e);
            return null;
        }
    }

    private static boolean hasInstance(Class<?> c) {
        try {
            return c.getField("INSTANCE").getType() == c;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    /** After the launch's last period: the flow tasks by priority, then the delay tasks. */
    private static void runLateTasks() {
        synchronized (lock) {
            if (lateTasksStarted) {
                return;
            }
            lateTasksStarted = true;
        }
        List<PriorityTaskEntry> flow = new ArrayList<>(InitTaskRegistry.getPrimaryTasks());
        flow.addAll(InitTaskRegistry.getSecondaryTasks());
        Collections.sort(flow, (x, y) -> Integer.compare(y.priority, x.priority));
        for (PriorityTaskEntry entry : flow) {
            runLate(entry.id, entry.isUiThread, entry.task);
        }
        for (DelayTaskInfo info : InitTaskRegistry.getDelayTaskInfos()) {
            if (ProcessMatcher.matchesCurrentProcess(info)) {
                Runnable task = create(info.className);
                if (task != null) {
                    runLate(info.className, info.isUiThread, task);
                }
            }
        }
    }

    private static void runLate(String name, boolean ui, Runnable task) {
        Runnable r = () -> {
            try {
                task.run();
                runOrder.add(name);
            } catch (Throwable t) {
                Log.e(TAG, "task " + name + " failed", t);
            }
        };
        if (ui) {
            new Handler(Looper.getMainLooper()).post(r);
        } else {
            executor.execute(r);
        }
    }

    /** The pool of the tasks that run off the main thread: the config's thread count at least. */
    private static ThreadPoolExecutor newExecutor(a_2 c) {
        com.bytedance.lego.init.d_2 p = c.pool;
        int size = Math.max(1, Math.max(p.maxSize, c.threadCount));
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, Math.max(1, p.keepAliveSeconds),
                TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
                    Thread t = new Thread(r, "lego-init");
                    t.setDaemon(true);
                    return t;
                });
        pool.allowCoreThreadTimeOut(p.allowCoreTimeOut);
        return pool;
    }
}

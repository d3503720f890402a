/*
 * Holds the scheduler's config in one static field that init sets. Until then isDebug answers
 * false and processInfo a main-process entry with an empty name. The match mode is always ENDWITH,
 * whatever the config holds.
 */
package com.bytedance.lego.init.runtime;

import com.bytedance.lego.init.config.ProcessMatchMode;
import com.bytedance.lego.init.config.a_2;

/** The scheduler's settings as the task helpers read them: debug, the current process, match mode. */
public final class InitRuntime {
    /**
     * Volatile, so a config set by init on one thread is seen by readers on other threads.
     */
    private static volatile a_2 config;

    private InitRuntime() {
    }

    public static void init(a_2 c) {
        config = c;
    }

    public static boolean isDebug() {
        return config != null && config.debug;
    }

    public static ProcessInfo processInfo() {
        return config == null ? new ProcessInfo(true, "") : config.processInfo;
    }

    public static ProcessMatchMode processMatchMode() {
        return ProcessMatchMode.ENDWITH;
    }

    /** The process that the scheduler runs in. */
    public static final class ProcessInfo {
        private final boolean mainProcess;
        private final String processName;

        public ProcessInfo(boolean mainProcess, String processName) {
            this.mainProcess = mainProcess;
            // A null name is stored as empty, so processName never returns null.
            this.processName = processName == null ? "" : processName;
        }

        public boolean isMainProcess() {
            return mainProcess;
        }

        public String processName() {
            return processName;
        }
    }
}

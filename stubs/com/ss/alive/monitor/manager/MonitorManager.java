// Stand-in for the keep-alive monitor SDK's monitors (com.ss.alive.monitor): the association
// monitor hooks the system's activity manager, which is not done here (no hook succeeds); it and
// the user-active monitor record what was started.
package com.ss.alive.monitor.manager;

import android.content.Context;

import com.bytedance.android.service.manager.alive.monitor.IMonitorCallback;

public final class MonitorManager {
    private static final MonitorManager instance = new MonitorManager();
    private final AssociationMonitor associationMonitor = new AssociationMonitor();
    private final UserActiveMonitor userActiveMonitor = new UserActiveMonitor();

    public static MonitorManager getInstance() {
        return instance;
    }

    public AssociationMonitor getAssociationMonitor(Context context) {
        return associationMonitor;
    }

    public UserActiveMonitor getUserActiveMonitor() {
        return userActiveMonitor;
    }

    public static final class AssociationMonitor {
        public volatile boolean started;

        public void start() {
            started = true;
        }

        public void start(IMonitorCallback callback) {
            started = true;
        }

        public boolean hasHookActivityManagerSuccess() {
            return false;
        }

        public boolean hasHookActivityTaskManagerSuccess() {
            return false;
        }
    }

    public static final class UserActiveMonitor {
        public volatile long lastActive;

        public void onUserActive() {
            lastActive = System.currentTimeMillis();
        }
    }
}

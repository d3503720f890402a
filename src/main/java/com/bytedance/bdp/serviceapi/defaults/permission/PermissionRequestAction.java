package com.bytedance.bdp.serviceapi.defaults.permission;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The answer to a system permission request: all granted, or the results of those denied.
 */
public interface PermissionRequestAction {
    void onGranted();

    void onDenied(List<BdpPermissionResult> permissions);

    /** True when a denial is reported at once, before the rest of the request is answered. */
    default boolean shouldInvokeImmediatelyWhenDenied() {
        return false;
    }

    /**
     * The permissions that a request asks for, told before their results come one by one through
     * onResult (the platform's own permission service does so).
     */
    default void registerPermissions(Set<String> permissions) {
        PendingResults.register(this, permissions);
    }

    /** One permission's result as the system gives it (PackageManager.PERMISSION_GRANTED or not). */
    default boolean onResult(String permission, int result, boolean deniedAndNeverAsk) {
        return onResult(permission, result == PackageManager.PERMISSION_GRANTED
                ? BdpPermissionResult.ResultType.GRANTED : BdpPermissionResult.ResultType.DENIED, deniedAndNeverAsk);
    }

    /**
     * One registered permission's result. Once each has its result the action is answered:
     * granted when none was refused, else with those refused; a refusal at once when the action
     * asks for it. True when the action has been answered.
     */
    default boolean onResult(String permission, BdpPermissionResult.ResultType result, boolean deniedAndNeverAsk) {
        return PendingResults.onResult(this, permission, result, deniedAndNeverAsk);
    }

    /** The registered permissions of each action still waiting, and its refusals so far. */
    final class PendingResults {
        private static final Map<PermissionRequestAction, PendingResults> PENDING = new WeakHashMap<>();
        private final Set<String> waiting = new HashSet<>();
        private final List<BdpPermissionResult> denied = new ArrayList<>();

        private PendingResults() {
        }

        static synchronized void register(PermissionRequestAction action, Set<String> permissions) {
            PendingResults pending = PENDING.get(action);
            if (pending == null) {
                pending = new PendingResults();
                PENDING.put(action, pending);
            }
            pending.waiting.addAll(permissions);
        }

        static boolean onResult(PermissionRequestAction action, String permission,
                                BdpPermissionResult.ResultType result, boolean deniedAndNeverAsk) {
            List<BdpPermissionResult> denied;
            synchronized (PendingResults.class) {
                PendingResults pending = PENDING.get(action);
                if (pending == null || !pending.waiting.remove(permission)) {
                    return false;
                }
                if (result != BdpPermissionResult.ResultType.GRANTED) {
                    BdpPermissionResult refused = new BdpPermissionResult(result, permission, deniedAndNeverAsk);
                    if (action.shouldInvokeImmediatelyWhenDenied()) {
                        PENDING.remove(action);
                        denied = Collections.singletonList(refused);
                        pending = null;
                    } else {
                        pending.denied.add(refused);
                        denied = null;
                    }
                } else {
                    denied = null;
                }
                if (pending != null) {
                    if (!pending.waiting.isEmpty()) {
                        return false;
                    }
                    PENDING.remove(action);
                    denied = pending.denied;
                }
            }
            if (denied.isEmpty()) {
                action.onGranted();
            } else {
                action.onDenied(denied);
            }
            return true;
        }
    }
}

/*
 * Lets the framework check, request and watch Android runtime permissions through the host. Each
 * request is answered through its PermissionRequestAction. Listeners added here hear results until
 * they are removed.
 */
package com.bytedance.bdp.serviceapi.defaults.permission;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import com.bytedance.bdp.bdpbase.service.IBdpService;
import java.util.LinkedHashSet;

/**
 * The host's system permission service.
 */
public interface BdpPermissionService extends IBdpService {
    boolean hasPermission(Context context, String permission);

    boolean hasAllPermissions(Context context, String[] permissions);

    boolean isPermissionNeverAskAgain(Activity activity, String permission);

    /**
     * The LinkedHashSet keeps the permissions in the order they were added.
     */
    void requestPermissions(Fragment fragment, LinkedHashSet<String> permissions, PermissionRequestAction action);

    void requestPermissions(Fragment fragment, String[] permissions, PermissionRequestAction action);

    void requestPermissions(Activity activity, LinkedHashSet<String> permissions, PermissionRequestAction action);

    /**
     * Same request made from an Activity, with an array, which may hold duplicates, unlike the set
     * forms.
     */
    void requestPermissions(Activity activity, String[] permissions, PermissionRequestAction action);

    void addPermissionResultListener(OnPermissionResultListener listener);

    void removePermissionResultListener(OnPermissionResultListener listener);

    void forceExecutePendingRequest(Activity activity);

    void cleanAllPendingList();
}

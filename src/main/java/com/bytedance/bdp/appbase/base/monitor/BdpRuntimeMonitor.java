/*
 * Reports the merged runtime snapshot as a "bdp_runtime_snapshot" monitor event. It reports only
 * when the snapshot's content differs from the copy saved in the app's files directory at the last
 * report. reportBdpRuntime hands the work to an IO thread. reportInternal compares, reports, saves
 * the new copy and then sets the static done flag, which stops further scheduling in this process.
 */
package com.bytedance.bdp.appbase.base.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.manager.BdpSnapshot;
import com.bytedance.bdp.bdpbase.util.IOUtils;
import com.bytedance.bdp.serviceapi.defaults.thread.BdpThreadService;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class BdpRuntimeMonitor {

    /**
     * Set only after a successful report. It stays false when the snapshot is not merged yet, is
     * unchanged, or is not valid JSON, so later calls check again.
     */
    private static boolean reportFinish;

    public static void reportBdpRuntime() {
        if (reportFinish){
            return;
        }
        BdpManager.getInst().getService(BdpThreadService.class)
                .executeIO(
                        new Runnable() {
                            @Override
                            public void run() {
                                reportInternal();
                            }
                        }
                );
    }

    public static void reportInternal() {
        BdpSnapshot bdpSnapshot = BdpManager.getInst().getBdpSnapshot();
        // Before the merge finishes, nothing happens and nothing is cached, so a later call can
        // still report.
        if (bdpSnapshot != null && bdpSnapshot.isMergeFinish()) {
            String strSnapshot = bdpSnapshot.getContent();
            if (TextUtils.isEmpty(strSnapshot)) {
                return;
            }
            String strCached = getCachedSnapshot();
            // An unchanged snapshot returns without setting reportFinish, so each later call reads
            // the cache file again.
            if (TextUtils.equals(strSnapshot, strCached)) {
                return;
            }
            try {
                JSONObject object = new JSONObject(strSnapshot);
                BdpAppMonitor.event(null, null, "bdp_runtime_snapshot", bdpSnapshot.getOverview(), null, object);
                // Saved only after the event is sent. The result of the save is not checked, so
                // the same content may be reported again later if the write failed.
                saveSnapshotToCache(strSnapshot);
                reportFinish = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static String getCachedSnapshot() {
        File file = getSnapshotCacheFile();
        if (file != null) {
            if (file.exists()) {
                return IOUtils.readString(file.getAbsolutePath(), "UTF-8");
            }
        }
        // Null when there is no host application or no cached file; any non-empty snapshot then
        // counts as new.
        return null;
    }

    private static boolean saveSnapshotToCache(String value) {
        File file = getSnapshotCacheFile();
        if (file != null) {
            try {
                return IOUtils.writeStringToFile(file.getAbsolutePath(), value, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static File getSnapshotCacheFile() {
        Context application = BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
        if (application == null) {
            return null;
        }
        // The path is relative to the host app's private files directory.
        return new File(application.getFilesDir(), "bdp/BdpRuntimeSnapshot.json");
    }

}

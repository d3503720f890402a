/*
 * Process-wide registry of preload tasks and per-template snapshots, keyed by template id. Every
 * access goes through synchronized methods on the singleton, so the task list and the snapshot map
 * share one lock. registerTask must run before a template's task, info or snapshot can be found.
 * Other classes read and replace snapshots through getSnapshot and putSnapshot.
 */
package com.bytedance.bytewebview.template;

import android.text.TextUtils;

import com.bytedance.bytewebview.factory.WebViewSupplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PreloadTaskManager {
    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * makes that creation thread-safe.
     */
    private static class ManagerHolder {
        public static final PreloadTaskManager INSTANCE = new PreloadTaskManager();
    }

    public static PreloadTaskManager getInstance() {
        return ManagerHolder.INSTANCE;
    }

    private final List<PreloadTask> tasks = new ArrayList<>();
    private final Map<String, TemplateSnapshot> snapshots = new HashMap<>();

    private PreloadTaskManager() {
    }

    /**
     * 注册模板预加载任务
     *
     * @param templateInfo 模板信息
     * @param webViewCreator WebView创建器
     * @param callback 预加载回调接口
     */
    synchronized void registerTask(TemplateInfo templateInfo, WebViewSupplier webViewCreator, TemplatePreloadCallback callback) {
        PreloadTask task = new PreloadTask(templateInfo, webViewCreator, callback);
        // Re-registering an id replaces its task in place, keeping its list position, rather than
        // adding a duplicate.
        boolean replaced = false;
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).getTemplateInfo().getTemplateId().equals(templateInfo.getTemplateId())) {
                tasks.set(i, task);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            tasks.add(task);
        }
        // An existing snapshot is kept on re-registration, so its WebView and state survive; a new
        // one starts with no WebView and an IDLE tracker.
        if (!snapshots.containsKey(templateInfo.getTemplateId())) {
            snapshots.put(templateInfo.getTemplateId(), new TemplateSnapshot(null, new WebViewStateTracker(WebViewState.IDLE)));
        }
    }

    /**
     * 根据模版id查找预加载任务
     *
     * @param templateId 模板id
     * @return null or 模板预加载任务
     */
    synchronized PreloadTask findTask(String templateId) {
        if (TextUtils.isEmpty(templateId)) {
            JsEventSender.logError("PreloadTaskManager", "TextUtils.isEmpty(templateId)");
            return null;
        }

        for (PreloadTask task : tasks) {
            if (task.getTemplateInfo().getTemplateId().equals(templateId)) {
                return task;
            }
        }

        return null;
    }

    /**
     * 根据模版id查找模板信息
     *
     * @param templateId 模版id
     * @return null or 模板信息
     */
    synchronized TemplateInfo findTemplateInfo(String templateId) {
        if (TextUtils.isEmpty(templateId)) {
            JsEventSender.logError("PreloadTaskManager", "TextUtils.isEmpty(templateId)");
            return null;
        }

        // The lock is already held and is reentrant, so this nested synchronized call does not
        // block.
        PreloadTask preloadTask = findTask(templateId);

        if (preloadTask != null) {
            return preloadTask.getTemplateInfo();
        } else {
            return null;
        }
    }

    synchronized TemplateSnapshot getSnapshot(String tid) {
        if (TextUtils.isEmpty(tid)) {
            JsEventSender.logError("PreloadTaskManager", "TextUtils.isEmpty(templateId)");
            return null;
        }
        return snapshots.get(tid);
    }

    /**
     * Returns the snapshot previously stored for tid, or null.
     */
    synchronized TemplateSnapshot putSnapshot(String tid, TemplateSnapshot snapshot) {
        return snapshots.put(tid, snapshot);
    }

    /**
     * Releases the snapshot but leaves it in the map, so getSnapshot still returns it afterwards.
     */
    synchronized void releaseSnapshot(String tid) {
        TemplateSnapshot snapshot = snapshots.get(tid);
        if (snapshot != null) {
            snapshot.release();
        }
    }
}

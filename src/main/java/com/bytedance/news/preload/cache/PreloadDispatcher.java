/*
 * Coordinates preload work across three contexts: a background HandlerThread that serializes
 * bookkeeping, an executor that runs the jobs, and the main looper, which delivers listener
 * callbacks. Callers and jobs post numbered messages to workHandler, whose handler methods create
 * FetcherJob, SyncCacheJob, CacheWriteJob, PreloadCacheTask or PreloadCleanupJob instances, record
 * them in jobs by key and submit them. Jobs report back through postResult or postFailure, and the
 * action's state picks the next step, so a normal download goes fetch, state 3, write, state 2,
 * success callback. startJob and runManifest use the jobs map to refuse a second job for a key
 * already in progress.
 */
package com.bytedance.news.preload.cache;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.news.preload.cache.api.CacheKey2;
import com.bytedance.news.preload.cache.api.PreloadList;
import com.bytedance.platform.godzilla.thread.HandlerThreadFactory;
import com.bytedance.platform.godzilla.thread.ThreadConfig;
import com.ss.alog.middleware.ALogService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

class PreloadDispatcher {

    private ExecutorService executor;
    private DiskCache diskCache;
    private NetworkClient2 networkClient;
    /**
     * Concurrent because finishTask is also called directly from executor threads, not only from
     * the dispatch thread.
     */
    private Map<CacheKey2, PreloadJob> jobs;
    private Handler workHandler;//工作线程
    private Handler mainHandler;
    private PreloadEnv env;
    /**
     * Created by the field initializer, which runs before the constructor body starts the thread.
     */
    private HandlerThread dispatchThread = createThread("TTPreload-Dispatcher", Process.THREAD_PRIORITY_BACKGROUND);
    private boolean syncMode;

    PreloadDispatcher(ExecutorService executor, DiskCache diskCache, NetworkClient2 networkClient, PreloadEnv env, boolean syncMode) {
        dispatchThread.start();
        this.executor = executor;
        this.diskCache = diskCache;
        this.networkClient = networkClient;
        this.jobs = new ConcurrentHashMap<>();
        this.env = env;
        this.syncMode = syncMode;
        // getLooper on a started HandlerThread waits until its looper exists, so this handler is
        // bound to the dispatch thread.
        workHandler = new Handler(dispatchThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each code maps to one handler method; unknown codes are ignored.
                switch (msg.what) {
                    case 1:
                        startJob((PreloadAction) msg.obj);
                        break;
                    case 2:
                        handleResult((PreloadAction) msg.obj);
                        break;
                    case 3:
                        onFailed((PreloadAction) msg.obj);
                        break;
                    case 4:
                        cancelJobs((PreloadAction) msg.obj);
                        break;
                    case 5:
                        onCleanupDone((PreloadAction) msg.obj);
                        break;
                    case 6:
                        onNetworkChanged((NetworkInfo) msg.obj);
                        break;
                    case 7:
                        registerPreloads((PreloadAction) msg.obj);
                        break;
                    case 8:
                        runSyncFetch((PreloadAction) msg.obj);
                        break;
                    case 9:
                        runManifest((PreloadAction) msg.obj);
                        break;
                    case 10:
                        submitJob((PreloadJob) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };
        // Codes 21 and 22 come from finishTask and onFailed and run the listener on the main
        // thread.
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 21:
                        notifySuccess((PreloadAction) msg.obj);
                        break;
                    case 22:
                        notifyFailure((PreloadAction) msg.obj);
                        break;
                }
            }
        };
    }

    void postSyncFetch(PreloadAction action) {
        Message msg = Message.obtain(workHandler, 8, action);
        msg.sendToTarget();
    }

    void enqueue(PreloadAction action) {
        Message msg = Message.obtain(workHandler, 1, action);
        msg.sendToTarget();
    }

    void postResult(PreloadAction action) {
        Message msg = Message.obtain(workHandler, 2, action);
        msg.sendToTarget();
    }

    void postFailure(PreloadAction action) {
        Message msg = Message.obtain(workHandler, 3, action);
        msg.sendToTarget();
    }

    void postManifest(PreloadAction action) {
        Message msg = Message.obtain(workHandler, 9, action);
        msg.sendToTarget();
    }

    void finishTask(PreloadAction action) {
        jobs.remove(action.getKey());
        // The job record is removed before the success notice, so a new request for the same key
        // can start at once.
        mainHandler.obtainMessage(21, action).sendToTarget();
    }


    public void onCleanupDone(PreloadAction action) {
    }

    public void onNetworkChanged(NetworkInfo networkInfo) {

    }

    public void submitJob(PreloadJob preloadJob) {
        // Jobs posted with code 10 are submitted without being recorded in jobs, so they are
        // neither cancelled nor deduplicated.
        preloadJob.setPriority(Priority.HIGH);
        executor.submit(preloadJob);
    }


    public void runManifest(PreloadAction action) {
        // A second manifest action with the same key is dropped while the first is still recorded.
        PreloadJob alreadyJob = jobs.get(action.getKey());
        if (alreadyJob != null) {
            CacheHelper.log("TTPreloadDispatcher", "已经有清理数据库的请求了");
            return;
        }
        PreloadCacheTask preloadJob = new PreloadCacheTask(action, this, diskCache);
        preloadJob.setPriority(Priority.HIGH);
        jobs.put(action.getKey(), preloadJob);
        Future<?> future = executor.submit(preloadJob);
        preloadJob.future = future;
    }

    public void runSyncFetch(PreloadAction action) {
        action.setPriority(Priority.HIGH);
        PreloadCleanupJob preloadJob = new PreloadCleanupJob(action, this);
        // Unlike startJob, this overwrites any job already recorded for the key, and the future is
        // kept in pendingFuture.
        jobs.put(action.getKey(), preloadJob);
        Future future = executor.submit(preloadJob);
        preloadJob.pendingFuture = future;
    }

    public void startJob(PreloadAction action) {
        PreloadJob alreadyJob = jobs.get(action.getKey());
        if (alreadyJob != null) {
            CacheHelper.log("TTPreloadDispatcher", "已经有：" + action.getUrl() + "的请求了");
            return;
        }
        PreloadJob preloadJob;
        // syncMode chooses between a SyncCacheJob and a network FetcherJob; only the former is
        // given high priority here.
        if (syncMode) {
            preloadJob = new SyncCacheJob(action, this, diskCache);
            preloadJob.setPriority(Priority.HIGH);
        } else {
            preloadJob = new FetcherJob(action, networkClient, this, diskCache, false);
        }
        jobs.put(action.getKey(), preloadJob);
        Future future = executor.submit(preloadJob);
        preloadJob.future = future;
    }

    public void cancelJobs(PreloadAction action) {
        CacheKey2 cacheKey = action.getKey();
        if (cacheKey == null) {
            // A null key cancels every recorded job; the key set of a ConcurrentHashMap tolerates
            // removal during this loop.
            for (CacheKey2 jobKey : jobs.keySet()) {
                cancelJob(jobKey);
            }
        } else {
            cancelJob(cacheKey);
        }
    }

    private void cancelJob(CacheKey2 cacheKey) {
        if (cacheKey == null) {
            return;
        }
        PreloadJob preloadJob = jobs.get(cacheKey);
        if (preloadJob != null) {
            // A job stays recorded if cancel() returns false, so its later result still clears it.
            if (preloadJob.cancel()) {
                jobs.remove(cacheKey);
                if (PreloadEnv.debug) {
                    ALogService.iSafely("TTPreloadDispatcher", "取消=" + cacheKey.toString());
                }
            }
        }
    }


    public void handleResult(PreloadAction action) {
        // The finished job is removed first; states that start a follow-up job record it again
        // under the same key.
        jobs.remove(action.getKey());
        // States: 1 and 2 finish with success, 3 means fetched and needing a write, 4 asks for a
        // retry from the retry queue, 5 only logs; any other state ends without a callback.
        switch (action.getState()) {
            case 1:
                finishTask(action);
                break;
            case 3:
                if (PreloadEnv.debug) {
                    ALogService.iSafely("TTPreloadDispatcher", "成功=" + action.getUrl());
                }
                action.setPriority(Priority.HIGH);
                PreloadJob job = new CacheWriteJob(action, this, diskCache);
                jobs.put(action.getKey(), job);
                Future future = executor.submit(job);
                job.future = future;
                break;
            case 2:
                finishTask(action);
                break;
            case 4: //重新请求
                // The true flag makes the new FetcherJob take its action from RetryQueue rather
                // than using this one.
                PreloadJob job0 = new FetcherJob(action, networkClient, this, diskCache, true);
                jobs.put(action.getKey(), job0);
                Future future0 = executor.submit(job0);
                job0.future = future0;
                break;
            case 5:
                CacheHelper.log("TTPreloadDispatcher", "数据库清除过期数据完成");
                break;
        }
    }

    public void onFailed(PreloadAction action) {
        jobs.remove(action.getKey());
        if (PreloadEnv.debug) {
            ALogService.iSafely("TTPreloadDispatcher", "失败=" + action.getUrl());
        }
        mainHandler.obtainMessage(22, action).sendToTarget();
    }

    public void notifySuccess(PreloadAction action) {
        if (action.getListener() != null) {
            action.getListener().onSuccess(action.getUrl());
        }
    }

    public void notifyFailure(PreloadAction task) {
        if (task.getListener() != null) {
            task.getListener().onFail(task.getUrl());
        }
    }

    public void registerPreloads(PreloadAction task) {
        PreloadList preloadList = task.getPreloadList();
        if (preloadList == null) {
            return;
        }
        List<String> items = preloadList.getUrls();
        // A null or empty list registers nothing and produces no callback.
        if (items == null || items.size() == 0) {
            return;
        }
        for (String item : items) {
            registerUrl(task, item);
        }
    }

    private void registerUrl(PreloadAction task, String url) {
        // Empty urls and urls env rejects are only logged in debug mode; the rest are enqueued as
        // separate actions.
        if (!TextUtils.isEmpty(url) && env.isSupported(url)) {
            if (PreloadEnv.debug) {
                ALogService.iSafely("TTPreloadDispatcher", "注册=" + url);
            }
            PreloadAction request = buildRequest(task, url);
            enqueue(request);
        } else {
            if (PreloadEnv.debug) {
                ALogService.iSafely("TTPreloadDispatcher", "不支持注册=" + url);
            }
        }
    }

    private PreloadAction buildRequest(PreloadAction task, String url) {
        // Each child action gets a PreloadUrl key of its own url and inherits tag, user agent,
        // priority, listener and cache time from the parent, so one listener may be called once
        // per url.
        return PreloadAction.builder()
                .key(new PreloadUrl(url))
                .tag(task.getTag())
                .url(url)
                .userAgent(task.getUserAgent())
                .priority(task.getPriority())
                .listener(task.getListener())
                .cacheTime(task.getCacheTime())
                .build();
    }

    public static HandlerThread createThread(String name, int priority){
        // Uses the platform thread factory when its setting is enabled, else a plain HandlerThread
        // with the same name and priority.
        if(ThreadConfig.Settings2.isEnabled()){
             return HandlerThreadFactory.create(name, priority, ThreadConfig.Settings2.defaultConfig);
        }
        return new HandlerThread(name, priority);
    }
}

/*
 * Downloads one preload action over the network and reports the outcome to the dispatcher. run
 * either takes the next action from the retry queue or, for a fresh action, first checks whether a
 * stored, filter-accepted copy makes the fetch unnecessary. The request carries the action's tag,
 * headers and user agent and bypasses HTTP caching. A non-null result is attached to the action as
 * state 3 and posted back, and the dispatcher answers that state by scheduling a CacheWriteJob.
 */
package com.bytedance.news.preload.cache;

import com.bytedance.news.preload.cache.utils.PerformanceTracer;
import com.ss.alog.middleware.ALogService;

import okhttp3.CacheControl;
import okhttp3.Request;

class FetcherJob extends PreloadJob {
  NetworkClient2 networkClient;
  private DiskCache diskCache;
  private boolean fromRetryQueue;

  FetcherJob(PreloadAction action, NetworkClient2 networkClient, PreloadDispatcher dispatcher, DiskCache diskCache, boolean fromRetryQueue) {
    super(action, dispatcher);
    this.action = action;
    this.networkClient = networkClient;
    this.dispatcher = dispatcher;
    this.diskCache = diskCache;
    this.fromRetryQueue = fromRetryQueue;
  }

  @Override
  public void run() {
    if (fromRetryQueue) {
      // A retry job replaces its constructor action with whatever the queue yields and skips the
      // cache check.
      action = RetryQueue.getInstance().poll();
      if (action == null) {
        return;
      }
    } else {
      // A cached copy counts only if the filter accepts it; a body the filter rejects is
      // downloaded again.
      if (CacheUtil.matchesFilter(action, diskCache) && CacheUtil.isCached(diskCache, action)) {
        dispatcher.finishTask(action);
        return;
      }
    }
    PerformanceTracer.begin("FetcherJob");
    if (PreloadEnv.debug) {
      ALogService.iSafely("FetcherJob", "开始下载=" + action.getUrl());
    }
    Request.Builder requestBuilder = createRequestBuilder();
    if (PreloadEnv.debug) {
      ALogService.iSafely("FetcherJob", "user-agent = "+ action.getUserAgent());
    }
    executeFetch(requestBuilder);
    if (PreloadEnv.debug) {
      ALogService.iSafely("FetcherJob", "下载完成=" + action.getUrl());
    }
    PerformanceTracer.end();
  }

  private Request.Builder createRequestBuilder() {
    Request.Builder r = new Request.Builder().url(action.getUrl());
    Object tag = action.getTag();
    r.tag(tag);
    if (action.getHeaders() != null) {
      r.headers(CacheHelper.buildHeaders(action.getHeaders()));
    }
    // no-cache makes the HTTP client revalidate with the server instead of answering from its own
    // cache.
    CacheControl control = new CacheControl.Builder().noCache().build();
    r.cacheControl(control);
    r.removeHeader("User-Agent")
            .addHeader("User-Agent", action.getUserAgent());
    return r;
  }

  private void executeFetch(Request.Builder requestBuilder) {
    Request request = requestBuilder.build();
    CacheEntry entry = null;
    try {
      entry = networkClient.fetch(request);
      if (entry != null) {
        entry.setUserAgent(action.getUserAgent());
        action.setEntry(entry);
        action.setState(3);
        dispatcher.postResult(action);
      } else {
        ALogService.iSafely("FetcherJob", "下载失败=" + action.getUrl() + "==数据返回为null");
        dispatcher.postFailure(action);
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (PreloadEnv.debug) {
        ALogService.iSafely("FetcherJob", "下载失败=" + action.getUrl() + "," + e.getMessage());
      }
      // entry is non-null here only when the failure came after fetch returned, for example while
      // posting the result.
      CacheHelper.closeQuietly(entry);
      dispatcher.postFailure(action);
    }
  }


}

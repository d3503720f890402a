/*
 * Runs on the executor after a successful fetch to write the fetched data into the disk cache. For
 * a CacheRequest with an info parser, it parses the fetched content into a tag and a map of
 * resource urls, stores each resource and then the page, and records the resources in the preload
 * database. Any other action has its fetched entry stored as is. Every stored entry is first
 * stamped with the metadata the readers use for expiry, and the action then goes back to the
 * dispatcher as state 2.
 */
package com.bytedance.news.preload.cache;

import com.bytedance.news.preload.cache.api.CacheInfo;
import com.bytedance.news.preload.cache.api.CacheInfoParser;
import com.bytedance.news.preload.cache.api.CacheKey2;
import com.google.gson.Gson;
import com.ss.alog.middleware.ALogService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okio.Okio;

class CacheWriteJob extends PreloadJob {

  private DiskCache diskCache;

  CacheWriteJob(PreloadAction action, PreloadDispatcher dispatcher, DiskCache diskCache) {
    super(action, dispatcher);
    this.diskCache = diskCache;
  }

  @Override
  public void run() {
    if (action instanceof CacheRequest) {
      CacheInfoParser parser = ((CacheRequest) action).getInfoParser();
      if (parser != null) {
        cacheResources((CacheRequest) action, parser);
      }
    } else {
      storeEntry(diskCache, action.getEntry(), action.getKey(), action, System.currentTimeMillis());
    }
    // State 2 is set even when a CacheRequest has no parser and nothing was stored, so the
    // listener still hears success.
    action.setState(2);
    dispatcher.postResult(action);
  }


  private void cacheResources(CacheRequest action, CacheInfoParser parser) {
    CacheEntry entry = action.getEntry();
    CacheInfo info = parser.parse(CacheHelper.readContent(entry));
    String url = action.getRequestUrl();
    String tag = info.getTag();
    Map<String, String> resources = info.getResources();
    // One timestamp for all resources and the page, so they expire together; with saveTime 10000
    // and cache time 3000 each item records 13000.
    long saveTime = System.currentTimeMillis();
    //保存资源
    List<PreloadItem> items = new ArrayList<>();
    CacheUrlKey key = (CacheUrlKey) action.getKey();//主url的key
    for (String h5url : resources.keySet()) {
      CacheUrlKey urlKey = new CacheUrlKey(CacheHelper.buildKey(url, tag, h5url));
      InputStream imageStream = CacheHelper.openStream(resources.get(h5url));
      if (imageStream != null) {
        // Each resource entry reuses the metadata and header of the previous entry in the loop,
        // which after the first store already carries the stamped fetch fields.
        entry = new CacheEntry(new Gson().toJson(entry.getMetadata()), Okio.source(imageStream), urlKey, entry.getHeader());
        storeEntry(diskCache, entry, urlKey, action, saveTime);
        PreloadItem item = new PreloadItem(key.getKey(), url, tag, h5url, saveTime + action.getCacheTime());
        items.add(item);
      }
    }
    // All items go to the database in one insert after the loop, including when the list is empty.
    TTPreloadDb.getInstance(PreloadEnv.getInstance().getContext()).getDao().insert(items);
    //保存html文件
    String href = action.getUrl();
    InputStream htmlStream = CacheHelper.openStream(href);
    if (htmlStream != null) {
      CacheEntry h5Entry = new CacheEntry(new Gson().toJson(entry.getMetadata()), Okio.source(htmlStream), action.getKey(), entry.getHeader());
      storeEntry(diskCache, h5Entry, action.getKey(), action, saveTime);
    }
  }

  private void stampMetadata(CacheEntry cacheEntry, PreloadAction action, long saveTime) {
    Map<String, String> metadata = cacheEntry.getMetadata();
    metadata.put("fetch_time", String.valueOf(saveTime));
    metadata.put("fetch_cache_time", String.valueOf(action.getCacheTime()));
    metadata.put("fetch_tag", action.getTag());
    metadata.put("fetch_url", action.getUrl());
    Gson gson = new Gson();
    String metadataJson = gson.toJson(metadata);
    cacheEntry.setMetadata(metadataJson);
  }

  private void storeEntry(DiskCache diskCache, CacheEntry cacheEntry, CacheKey2 cacheKey, PreloadAction action, long saveTime) {
    stampMetadata(cacheEntry, action, saveTime);
    // Removal comes first because putEntry keeps an existing entry and returns without writing.
    diskCache.removeEntry(cacheKey);
    diskCache.putEntry(cacheKey, cacheEntry);
    if (PreloadEnv.debug) {
      ALogService.iSafely("CacheJob", "读取cache数据 = " + action.getUrl());
      CacheEntry entry1 = this.diskCache.getEntry(cacheKey); //读取缓存
      CacheHelper.logSource("CacheJob", entry1.getSource());
      ALogService.iSafely("CacheJob", "下载成功=" + action.getUrl());
    }
    CacheHelper.closeQuietly(cacheEntry);
  }
}

/*
 * Clears expired preload cache entries for CacheRequest actions. It reads the database rows that
 * expired before the current time and removes their disk cache entries. Then it deletes those rows
 * and posts the action back to the dispatcher.
 */
package com.bytedance.news.preload.cache

class PreloadCacheTask(
    action: PreloadAction, dispatcher: PreloadDispatcher,
    private val cache: DiskCache
) : PreloadJob(action, dispatcher) {
    override fun run() {
        if (mAction is CacheRequest) {
            mAction.setStatus(5)
            val context = TTPreload.getInstance()!!.context
            val caches = PreloadDatabase.getInstance(context).dao().queryExpired(System.currentTimeMillis())
            if (caches.isEmpty()) {
                // The result is still posted when nothing has expired, so the dispatcher always
                // hears back.
                dispatcher.postResult(mAction)
                return
            }
            for (dbCache in caches) {
                val url = dbCache.url
                val host = dbCache.host
                val path = dbCache.path
                val param = dbCache.query
                // Each row is removed under two keys: one built from host, path and query, and one
                // from the raw URL.
                cache.removeEntry(CacheUrlKey(CacheHelper.buildKey(host, path, param)))
                cache.removeEntry(CacheUrlKey(url))
            }
            val context1 = TTPreload.getInstance()!!.context
            // The rows are deleted only after the disk entries are gone, so an interruption leaves
            // them to be found again on the next run.
            PreloadDatabase.getInstance(context1).dao().delete(caches)
            dispatcher.postResult(mAction)
        }
    }
}

// Stand-in for the video engine SDK's data loader (com.ss.ttvideoengine, the maker's engine, not
// served): the engine stand-in downloads and caches nothing, so no key has cache info.
package com.ss.ttvideoengine;

public class DataLoaderHelper {
    private static final DataLoaderHelper INSTANCE = new DataLoaderHelper();

    public static DataLoaderHelper getDataLoader() {
        return INSTANCE;
    }

    public DataLoaderCacheInfo getCacheInfo(String key) {
        return null;
    }

    public static class DataLoaderCacheInfo {
        public long mCacheSizeFromZero;
        public long mMediaSize;
    }

    public static class DataLoaderTaskLoadProgress {
    }

    public static class DataLoaderTaskProgressInfo {
    }
}

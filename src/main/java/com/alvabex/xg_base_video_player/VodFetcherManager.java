package com.alvabex.xg_base_video_player;

import com.ss.ttvideoengine.DataSource;

import java.util.HashMap;
import java.util.Map;

/** The play-info fetchers of vid downloads, by the name that a task's fetcher is asked for. */
public class VodFetcherManager {
    private final Map<String, DataSource> fetchers = new HashMap<>();

    public synchronized void setFetcher(String name, DataSource fetcher) {
        fetchers.put(name, fetcher);
    }

    public synchronized DataSource getFetcher(String name) {
        return fetchers.get(name);
    }
}

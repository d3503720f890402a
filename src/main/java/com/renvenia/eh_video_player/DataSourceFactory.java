/*
 * Creates the engine DataSource used to fetch playback info for a given video id.
 */
package com.renvenia.eh_video_player;

import com.ss.ttvideoengine.DataSource;

public interface DataSourceFactory {

    DataSource createDataSource(String videoId);

}

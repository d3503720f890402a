// Stand-in for the video engine SDK's data source (com.ss.ttvideoengine, the maker's engine, not
// served): it gives the play-info API URL for a video.
package com.ss.ttvideoengine;

import java.util.Map;

public interface DataSource {
    String apiForFetcher(Map<String, String> extraInfo, int concurrent);
}

// Stand-in for the video engine SDK's download fetcher (com.ss.ttvideoengine, the maker's engine,
// not served): it gives the play-info API URL for a vid task.
package com.ss.ttvideoengine.e;

import java.util.Map;

public interface e {
    String a(String vid, int concurrent);

    String a(Map<String, String> extraInfo, String vid, int concurrent);
}

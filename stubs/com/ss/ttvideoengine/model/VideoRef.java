// Stand-in for the video engine SDK's video reference (com.ss.ttvideoengine, the maker's engine,
// not served): it keeps the JSON fields that it is given and the video id among them.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class VideoRef {
    public String mVideoId;
    JSONObject fields;

    public void extractFields(JSONObject json) {
        fields = json;
        mVideoId = json == null ? null : json.optString("video_id", null);
    }
}

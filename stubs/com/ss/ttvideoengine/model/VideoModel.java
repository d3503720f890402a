// Stand-in for the video engine SDK's video model (com.ss.ttvideoengine, the maker's engine, not
// served): it wraps a VideoRef and gives back its JSON as {"video_info": {"data": fields}}.
package com.ss.ttvideoengine.model;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoModel implements IVideoModel {
    private VideoRef videoRef;

    public void setVideoRef(VideoRef videoRef) {
        this.videoRef = videoRef;
    }

    public VideoRef getVideoRef() {
        return videoRef;
    }

    public JSONObject getJsonInfo() {
        if (videoRef == null || videoRef.fields == null) {
            return null;
        }
        try {
            return new JSONObject().put("video_info", new JSONObject().put("data", videoRef.fields));
        } catch (JSONException e) {
            return null;
        }
    }
}

/*
 * Builds a VideoModel by extracting a VideoRef from JSON. fromMap first wraps the map in a
 * JSONObject and then takes the same path.
 */
package com.alvabex.xg_base_video_player.util;

import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import java.util.Map;

import org.json.JSONObject;

public class VideoModelParser {
    public static VideoModel fromMap(Map videoModelMap) throws Throwable {
        return VideoModelParser.fromJson(new JSONObject(videoModelMap));
    }

    public static VideoModel fromJson(JSONObject videoModelJson) throws Throwable {
        // The VideoRef is populated by extractFields before being attached, so the model is only
        // set once parsing has succeeded.
        VideoRef videoRef = new VideoRef();
        videoRef.extractFields(videoModelJson);

        VideoModel videoModel = new VideoModel();
        videoModel.setVideoRef(videoRef);
        return videoModel;
    }
}

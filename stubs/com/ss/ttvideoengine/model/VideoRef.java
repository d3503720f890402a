// Stand-in for the video engine SDK's video reference (com.ss.ttvideoengine, the maker's engine,
// not served): it keeps the JSON fields that it is given and the video id, duration and streams
// ("video_list": bitrate, definition, file_hash, size) among them.
package com.ss.ttvideoengine.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoRef {
    public static final int TYPE_VIDEO = 0;
    public String mVideoId;
    public int mVideoDuration;
    private final List<VideoInfo> videoInfoList = new ArrayList<>();
    JSONObject fields;

    public void extractFields(JSONObject json) {
        fields = json;
        mVideoId = json == null ? null : json.optString("video_id", null);
        mVideoDuration = json == null ? 0 : json.optInt("video_duration");
        videoInfoList.clear();
        JSONArray list = json == null ? null : json.optJSONArray("video_list");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item != null) {
                VideoInfo info = new VideoInfo();
                info.mBitrate = item.optInt("bitrate");
                info.mDefinition = item.optString("definition");
                info.mFileHash = item.optString("file_hash");
                info.mSize = item.optLong("size");
                videoInfoList.add(info);
            }
        }
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }
}

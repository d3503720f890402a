// Stand-in for the IM SDK wrapper's video message model (com.h.edu.android.dali_im_sdk.model.VideoMsgModel):
// the video (uri, size, length in seconds) and the conversation of a video message to build.
package com.h.edu.android.dali_im_sdk.model;

public class VideoMsgModel {
    private final String uri;
    private final int width;
    private final int height;
    private final int duration;
    private final String conversationId;

    public VideoMsgModel(String uri, int width, int height, int duration, String conversationId) {
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.conversationId = conversationId;
    }

    public String getUri() { return uri; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getDuration() { return duration; }
    public String getConversationId() { return conversationId; }
}

// Stand-in for the IM SDK wrapper's image message model (com.h.edu.android.dali_im_sdk.model.ImgMsgModel):
// the picture (uri and size) and the conversation of an image message to build.
package com.h.edu.android.dali_im_sdk.model;

public class ImgMsgModel {
    private final String uri;
    private final int width;
    private final int height;
    private final String conversationId;

    public ImgMsgModel(String uri, int width, int height, String conversationId) {
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.conversationId = conversationId;
    }

    public String getUri() { return uri; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getConversationId() { return conversationId; }
}

// Stand-in for the IM SDK wrapper's file message model (com.h.edu.android.dali_im_sdk.model.FileMsgModel):
// the file (its uri) and the conversation of a file message to build.
package com.h.edu.android.dali_im_sdk.model;

public class FileMsgModel {
    private final String uri;
    private final String conversationId;

    public FileMsgModel(String uri, String conversationId) {
        this.uri = uri;
        this.conversationId = conversationId;
    }

    public String getUri() { return uri; }
    public String getConversationId() { return conversationId; }
}

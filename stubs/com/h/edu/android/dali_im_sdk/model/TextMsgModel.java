// Stand-in for the IM SDK wrapper's text message model (com.h.edu.android.dali_im_sdk.model.TextMsgModel):
// the conversation and the text of a message to build.
package com.h.edu.android.dali_im_sdk.model;

public class TextMsgModel {
    private final String conversationId;
    private final String textContent;

    public TextMsgModel(String conversationId, String textContent) {
        this.conversationId = conversationId;
        this.textContent = textContent;
    }

    public String getConversationId() { return conversationId; }
    public String getTextContent() { return textContent; }
}

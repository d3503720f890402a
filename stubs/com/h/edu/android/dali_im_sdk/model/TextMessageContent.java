// Stand-in for the IM SDK wrapper's text content (com.h.edu.android.dali_im_sdk.model.TextMessageContent):
// the JSON body of a text message.
package com.h.edu.android.dali_im_sdk.model;

public class TextMessageContent {
    private String text;

    public TextMessageContent(String text) { this.text = text; }

    public String getText() { return text; }
}

// Stand-in for the IM SDK wrapper's system notice body (com.h.edu.android.dali_im_sdk.model.SystemMessageContent):
// the JSON of an IM system message, the text to show.
package com.h.edu.android.dali_im_sdk.model;

public class SystemMessageContent {
    private String text;

    public String getText() { return text; }
}

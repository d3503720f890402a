// Stand-in for the IM SDK wrapper's link message body (com.h.edu.android.dali_im_sdk.model.LinkMsgContent):
// the JSON of a link message: title, text, icon, the link and where it was shared from.
package com.h.edu.android.dali_im_sdk.model;

public class LinkMsgContent {
    private String title = "";
    private String content = "";
    private String imageUrl = "";
    private String url = "";
    private String source = "";

    public String getTitle() { return title == null ? "" : title; }
    public String getContent() { return content == null ? "" : content; }
    public String getImageUrl() { return imageUrl == null ? "" : imageUrl; }
    public String getUrl() { return url == null ? "" : url; }
    public String getSource() { return source == null ? "" : source; }
}

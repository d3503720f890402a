package com.bytedance.bdp.serviceapi.hostimpl.share;

import org.json.JSONObject;

/** What a page shares, read from its JSON: the title, text, link, image and channel. */
public class BdpShareInfoModel extends BdpShareBaseInfo {
    public String title;
    public String desc;
    public String linkUrl;
    public String imageUrl;
    public String channel;

    /** The model of a share's JSON text; an empty one for text that is not JSON. */
    public static BdpShareInfoModel parse(String json) {
        BdpShareInfoModel model = new BdpShareInfoModel();
        JSONObject object;
        try {
            object = new JSONObject(json == null ? "{}" : json);
        } catch (org.json.JSONException e) {
            return model;
        }
        model.title = object.optString("title", null);
        model.desc = object.optString("desc", null);
        model.linkUrl = object.optString("linkUrl", object.optString("url", null));
        model.imageUrl = object.optString("imageUrl", null);
        model.channel = object.optString("channel", null);
        return model;
    }
}

/*
 * Turns the script's live-player options object into a LivePlayerModel. The parser keeps the
 * object it was built with, and each parse call reads it into a new model.
 */
package com.tt.miniapp.component.nativeview.liveplayer;

import com.tt.miniapp.component.nativeview.api.VideoPosition;

import org.json.JSONObject;

/**
 * Reads the script's live-player options into a LivePlayerModel; each key is the field's name and
 * an absent key keeps the default.
 */
public class LivePlayerModelParser {
    private final JSONObject json;

    public LivePlayerModelParser(JSONObject json) {
        this.json = json;
    }

    /**
     * Defaults come from a new model, so an absent number reads 0 and an absent flag reads false;
     * for example {"muted":true} gives livePlayerId 0, webViewId 0, autoplay false and muted true.
     */
    public LivePlayerModel parse() {
        LivePlayerModel model = new LivePlayerModel();
        model.livePlayerId = json.optInt("livePlayerId", model.livePlayerId);
        model.webViewId = json.optInt("webViewId", model.webViewId);
        // isNull is true both for a missing key and for JSON null, so either case leaves src null
        // rather than the text optString would give.
        model.src = json.isNull("src") ? null : json.optString("src");
        model.autoplay = json.optBoolean("autoplay", model.autoplay);
        model.muted = json.optBoolean("muted", model.muted);
        // optJSONObject gives null unless the value is an object, and then position stays null;
        // inside the object each missing side reads 0, so {"left":10} gives left 10, top 0, width
        // 0, height 0.
        JSONObject position = json.optJSONObject("position");
        if (position != null) {
            model.position = new VideoPosition();
            model.position.left = position.optInt("left");
            model.position.top = position.optInt("top");
            model.position.width = position.optInt("width");
            model.position.height = position.optInt("height");
        }
        return model;
    }
}

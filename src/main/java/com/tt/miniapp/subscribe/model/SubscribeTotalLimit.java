package com.tt.miniapp.subscribe.model;

import org.json.JSONObject;

/**
 * The server's limit on how many subscription messages an app may ask for (the show reply's
 * totallimit), kept as its JSON; an absent limit is an empty object.
 */
public class SubscribeTotalLimit {
    private final JSONObject json;

    public SubscribeTotalLimit(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public JSONObject toJson() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

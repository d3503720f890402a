/*
 * Keeps headers as name-value pairs in the order a JSON object's keys iterate; toJson rebuilds an
 * object from that list, and the parcel carries only its JSON text, which the parcel constructor
 * parses again.
 */
package com.bytedance.bdp.appbase.request.contextservice.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Request or response headers, given as a JSON object (name to value), in its order.
 */
public final class RequestHeaders implements Parcelable {
    public static final class Header {
        public final String name;
        public final String value;

        public Header(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    private final List<Header> headerList = new ArrayList<>();

    /**
     * An empty, null or unparsable text gives no headers.
     */
    public RequestHeaders(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                // Parsing ends before addAll, so a bad text adds nothing.
                addAll(new JSONObject(json));
            } catch (JSONException ignored) {
            }
        }
    }

    public RequestHeaders(JSONObject json) {
        if (json != null) {
            addAll(json);
        }
    }

    protected RequestHeaders(Parcel in) {
        // The text is what writeToParcel wrote, parsed like any header text.
        this(in.readString());
    }

    private void addAll(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString gives every value as text: a number 5 becomes "5", a nested object its
            // JSON text.
            headerList.add(new Header(key, json.optString(key)));
        }
    }

    /**
     * The list itself is returned, so pairs added through it appear in toJson and in the parcel.
     */
    public List<Header> getHeaderList() {
        return headerList;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (Header header : headerList) {
            try {
                // put replaces, so a name listed twice keeps its last value; a pair that put
                // rejects is left out.
                json.put(header.name, header.value);
            } catch (JSONException ignored) {
            }
        }
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A repeated name thus crosses the parcel once, with its last value.
        dest.writeString(toJson().toString());
    }

    public static final Creator<RequestHeaders> CREATOR = new Creator<RequestHeaders>() {
        @Override
        public RequestHeaders createFromParcel(Parcel in) {
            return new RequestHeaders(in);
        }

        @Override
        public RequestHeaders[] newArray(int size) {
            return new RequestHeaders[size];
        }
    };

    @Override
    public String toString() {
        return toJson().toString();
    }
}

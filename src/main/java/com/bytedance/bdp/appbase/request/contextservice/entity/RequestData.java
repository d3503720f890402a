/*
 * Holds a body as text or bytes; getRawData turns it into the bytes to send, and the parcel
 * methods carry both fields, text first.
 */
package com.bytedance.bdp.appbase.request.contextservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The body of a request or a response: text (a JSON object is sent as its text) or raw bytes.
 */
public final class RequestData implements Parcelable {
    private final String stringData;
    private final byte[] byteData;

    public RequestData(String data) {
        this.stringData = data;
        this.byteData = null;
    }

    public RequestData(byte[] data) {
        this.stringData = null;
        this.byteData = data;
    }

    /**
     * A null object gives no text, so getRawData sends zero bytes.
     */
    public RequestData(JSONObject data) {
        this(data == null ? null : data.toString());
    }

    /**
     * Reads back in writeToParcel's order, text then bytes; a null written for either comes back
     * null.
     */
    protected RequestData(Parcel in) {
        this.stringData = in.readString();
        this.byteData = in.createByteArray();
    }

    /**
     * The bytes to send: the raw bytes, or the text in UTF-8 (empty when there is neither).
     */
    public byte[] getRawData() {
        // Bytes are chosen over text, and the same array is handed out.
        if (byteData != null) {
            return byteData;
        }
        // Text "ab" gives the two bytes 0x61 0x62; a character outside ASCII takes two to four
        // bytes.
        return stringData == null ? new byte[0] : stringData.getBytes(StandardCharsets.UTF_8);
    }

    public String getStringData() {
        return stringData;
    }

    public byte[] getByteData() {
        return byteData;
    }

    public boolean isBinary() {
        return byteData != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stringData);
        dest.writeByteArray(byteData);
    }

    public static final Creator<RequestData> CREATOR = new Creator<RequestData>() {
        @Override
        public RequestData createFromParcel(Parcel in) {
            return new RequestData(in);
        }

        @Override
        public RequestData[] newArray(int size) {
            return new RequestData[size];
        }
    };

    @Override
    public String toString() {
        // A body of three bytes prints as byte[3]; null text prints as null.
        return byteData != null ? "byte[" + byteData.length + "]" : String.valueOf(stringData);
    }
}

package com.bytedance.bdp.bdpbase.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer to a request: a status (0 is success) with its message, and the method's result.
 */
public final class Response<T> implements Parcelable {
    public static final int STATUS_SUCCESS = 0;
    /** No object is registered under the request's name, or it has no such method. */
    public static final int STATUS_NOT_FOUND = -1;
    /** The method threw, or an interceptor refused the request. */
    public static final int STATUS_INVOKE_ERROR = -2;
    /** The serving process could not be reached. */
    public static final int STATUS_NOT_CONNECTED = -3;

    private final int mStatusCode;
    private final String mStatusMessage;
    private final T mResult;

    public Response(int statusCode, String statusMessage, T result) {
        mStatusCode = statusCode;
        mStatusMessage = statusMessage;
        mResult = result;
    }

    @SuppressWarnings("unchecked")
    private Response(Parcel in) {
        mStatusCode = in.readInt();
        mStatusMessage = in.readString();
        mResult = (T) in.readValue(Response.class.getClassLoader());
    }

    public static <T> Response<T> success(T result) {
        return new Response<>(STATUS_SUCCESS, "success", result);
    }

    public boolean isSuccess() {
        return mStatusCode == STATUS_SUCCESS;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }

    public T getResult() {
        return mResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mStatusCode);
        dest.writeString(mStatusMessage);
        dest.writeValue(mResult);
    }

    @SuppressWarnings("rawtypes")
    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    @Override
    public String toString() {
        return "Response{" + mStatusCode + " " + mStatusMessage + "}";
    }
}

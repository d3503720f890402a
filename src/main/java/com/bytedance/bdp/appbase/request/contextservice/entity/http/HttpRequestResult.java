/*
 * Carries the outcome of one HTTP request, identified by requestId, and lets it cross a Parcel.
 * writeToParcel and the Parcel constructor move success, requestId, statusCode, responseType,
 * headers, data, message and extraParam in one fixed order. contentLength, body and failThrowable
 * are never written, so a copy rebuilt through CREATOR has them at 0 or null. The nested
 * ExtraParam holds two prefetch integers, and getExtraParam falls back to its shared DEFAULT when
 * none was read.
 */
package com.bytedance.bdp.appbase.request.contextservice.entity.http;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.bdp.appbase.request.contextservice.entity.RequestData;
import com.bytedance.bdp.appbase.request.contextservice.entity.RequestHeaders;

import java.io.InputStream;

/**
 * <pre>
 *     HTTP 请求的结果
 * </pre>
 */
public final class HttpRequestResult implements Parcelable {
    /**
     * 标识是否请求成功
     */
    public boolean success;
    /**
     * 请求的标识
     */
    public int requestId;
    /**
     * http请求的状态码
     */
    public int statusCode;
    /**
     * 响应内容的长度，不参与Parcel序列化
     */
    public long contentLength;
    /**
     * 响应体的流，不参与Parcel序列化
     */
    public InputStream body;
    /**
     * 请求结果的数据
     */
    public RequestData data;
    /**
     * 请求结果的Header
     */
    public RequestHeaders headers;
    /**
     * 请求的响应类型
     */
    public String responseType;
    /**
     * 返回对应的信息
     */
    public String message;
    /**
     * 请求过程中出现的异常，不参与Parcel序列化
     */
    public Throwable failThrowable;
    /**
     * 额外的参数
     */
    private ExtraParam extraParam;

    /**
     * Leaves success false, statusCode 0 and every reference field null until the caller fills the
     * public fields.
     */
    public HttpRequestResult(int requestId) {
        this.requestId = requestId;
    }

    public HttpRequestResult(int requestId, boolean success, int statusCode, RequestHeaders headers,
                             RequestData data, String responseType) {
        this.requestId = requestId;
        this.success = success;
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.responseType = responseType;
    }

    /**
     * Reads in exactly the order writeToParcel writes, so moving or adding a field on one side
     * alone shifts every later read. Within this class extraParam is set only here, so results
     * built with either public constructor report the default.
     */
    protected HttpRequestResult(Parcel in) {
        this.success = in.readByte() != 0;
        this.requestId = in.readInt();
        this.statusCode = in.readInt();
        this.responseType = in.readString();
        // readParcelable returns null when null was written, so headers and data may still be null
        // after this.
        this.headers = in.readParcelable(RequestHeaders.class.getClassLoader());
        this.data = in.readParcelable(RequestData.class.getClassLoader());
        this.message = in.readString();
        this.extraParam = in.readParcelable(ExtraParam.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte((byte) (this.success ? 1 : 0));
        dest.writeInt(this.requestId);
        dest.writeInt(this.statusCode);
        dest.writeString(this.responseType);
        dest.writeParcelable(this.headers, flags);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
        dest.writeParcelable(this.extraParam, flags);
    }

    public final ExtraParam getExtraParam() {
        // With no extraParam, callers get the shared DEFAULT, whose two values are -1, rather than
        // null.
        return extraParam == null ? ExtraParam.DEFAULT : extraParam;
    }

    @Override
    public String toString() {
        // contentLength and body are left out of this text.
        return "{" +
                "success: " + success +
                ", requestId: " + requestId +
                ", statusCode: " + statusCode +
                ", data: " + data +
                ", header: " + headers +
                ", responseType: " + responseType +
                ", message: " + message +
                ", failThrowable: " + failThrowable +
                ", extraParam: " + extraParam +
                '}';
    }

    /**
     * Two prefetch integers written as two ints in a fixed order; DEFAULT carries -1 in both.
     */
    public static final class ExtraParam implements Parcelable {
        /**
         * 预加载状态
         */
        public int prefetchStatus;
        /**
         * 预加载结果详情
         */
        public int prefetchDetail;

        public static final ExtraParam DEFAULT = new ExtraParam(
            -1,
            -1
        );

        public ExtraParam(int prefetchStatus, int prefetchDetail) {
            this.prefetchStatus = prefetchStatus;
            this.prefetchDetail = prefetchDetail;
        }

        /**
         * Reads prefetchStatus then prefetchDetail, matching the order of writeToParcel.
         */
        protected ExtraParam(Parcel in) {
            prefetchStatus = in.readInt();
            prefetchDetail = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(prefetchStatus);
            dest.writeInt(prefetchDetail);
        }

        public static final Creator<ExtraParam> CREATOR = new Creator<ExtraParam>() {
            @Override
            public ExtraParam createFromParcel(Parcel in) {
                return new ExtraParam(in);
            }

            @Override
            public ExtraParam[] newArray(int size) {
                return new ExtraParam[size];
            }
        };

        @Override
        public String toString() {
            return "{" +
                    "prefetchStatus: " + prefetchStatus +
                    ", prefetchDetail: " + prefetchDetail +
                    '}';
        }
    }

    /**
     * Rebuilds a result through the protected Parcel constructor when it is read back with
     * readParcelable or similar Parcel calls.
     */
    public static final Creator<HttpRequestResult> CREATOR = new Creator<HttpRequestResult>() {
        @Override
        public HttpRequestResult createFromParcel(Parcel in) {
            return new HttpRequestResult(in);
        }

        @Override
        public HttpRequestResult[] newArray(int size) {
            return new HttpRequestResult[size];
        }
    };
}

/*
 * Describes one HTTP request to run, meaning its url, method, id, headers, body, response type and
 * a set of flags, in a form that can cross a Parcel. Callers assemble it through Builder, whose
 * build passes everything to the public constructor, and that constructor swaps a null header for
 * an empty RequestHeaders. The nested ExtraParam holds the request flags and has its own Builder.
 * Both classes write and read their fields in one fixed order, and getExtraParam returns
 * ExtraParam.DEFAULT when no flags were given.
 */
package com.bytedance.bdp.appbase.request.contextservice.entity.http;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.bdp.appbase.request.contextservice.entity.RequestData;
import com.bytedance.bdp.appbase.request.contextservice.entity.RequestHeaders;

/**
 * <pre>
 *     HTTP 请求任务的封装
 * </pre>
 */
public final class HttpRequestTask implements Parcelable {
    /**
     * 请求url
     */
    public final String url;

    /**
     * 请求任务的id
     */
    public final int taskId;
    /**
     * 请求Method http Method
     */
    public final String method;
    /**
     *请求数据 {@link RequestData}
     */
    public final RequestData requestData;
    /**
     * 请求Headers，未传入时为空的Headers
     */
    public final RequestHeaders header;
    /**
     * 响应类型
     */
    public final String responseType;
    /**
     * 额外的参数
     */
    private final ExtraParam extraParam;

    /**
     * header is never null after this constructor, because a missing one becomes new
     * RequestHeaders(""). requestData and extraParam are kept as given, so both may be null;
     * getExtraParam covers the latter.
     */
    public HttpRequestTask(int taskId, String url, String method, String responseType,
                           RequestHeaders header, RequestData requestData, ExtraParam extraParam) {
        this.taskId = taskId;
        this.url = url;
        this.method = method;
        this.responseType = responseType;
        if (header == null) {
            this.header = new RequestHeaders("");
        } else {
            this.header = header;
        }
        this.requestData = requestData;
        this.extraParam = extraParam;
    }

    /**
     * Must read in the same order writeToParcel writes: taskId, url, method, responseType, header,
     * requestData, extraParam. A null url or method read here becomes an empty string, so these
     * two fields are non-null on a rebuilt task even when the sender's were null.
     */
    protected HttpRequestTask(Parcel in) {
        this.taskId = in.readInt();
        String urlTemp = in.readString();
        this.url = urlTemp == null ? "" : urlTemp;
        String methodTemp = in.readString();
        this.method = methodTemp == null ? "" : methodTemp;
        this.responseType = in.readString();
        // There is no empty-header fallback here, unlike in the public constructor, so a null
        // written by the sender comes back as null.
        this.header = in.readParcelable(RequestHeaders.class.getClassLoader());
        this.requestData = in.readParcelable(RequestData.class.getClassLoader());
        this.extraParam = in.readParcelable(ExtraParam.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // taskId goes first because the Parcel constructor reads it first.
        dest.writeInt(this.taskId);
        dest.writeString(this.url);
        dest.writeString(this.method);
        dest.writeString(this.responseType);
        dest.writeParcelable(this.header, flags);
        dest.writeParcelable(this.requestData, flags);
        dest.writeParcelable(this.extraParam, flags);
    }

    /**
     * 获取额外的请求参数
     * @return 请求参数，未设置时返回 {@link ExtraParam#DEFAULT}
     */
    public final ExtraParam getExtraParam() {
        // For example, a task built through Builder without a call to extraParam gets DEFAULT
        // here, so appendHostCookie reads true and every other flag reads false.
        return extraParam == null ? ExtraParam.DEFAULT : extraParam;
    }

    @Override
    public String toString() {
        // extraParam is not included in this text.
        return "{" +
                "taskId: " + taskId +
                ", url: " + url +
                ", method: " + method +
                ", data: " + requestData +
                ", header: " + header +
                ", responseType: " + responseType +
                '}';
    }

    /**
     * Rebuilds a task through the protected Parcel constructor for readParcelable and similar
     * Parcel reads.
     */
    public static final Creator<HttpRequestTask> CREATOR = new Creator<HttpRequestTask>() {
        @Override
        public HttpRequestTask createFromParcel(Parcel in) {
            return new HttpRequestTask(in);
        }

        @Override
        public HttpRequestTask[] newArray(int size) {
            return new HttpRequestTask[size];
        }
    };

    /**
     * 请求封装额外参数
     */
    public final static class ExtraParam implements Parcelable {
        /**
         * 是否是开发者请求
         */
        public final boolean isDeveloperRequest;

        /**
         * 启用预缓存
         */
        public final boolean usePrefetchCache;

        /**
         * 是否使用Cloud提供的请求
         */
        public final boolean useCloud;
        public final boolean withHostNetParamAndLoginCookie; // 是否附带host网络参数以及登录信息
        public final boolean withCommonParams; // 是否在原有url基础上追加参数
        public final boolean withHttpDns; // 是否使用 httpDNS
        public final boolean isRequestInnerDomain; // 是否请求内部域名
        public final boolean appendHostCookie; // 是否附加 host cookie
        /**
         * This flag is written last to the Parcel, after innerMiniAppHostCookie, not next to the
         * other flags.
         */
        public final boolean useTTNetWithHostParams;

        /**
         * This is not a constructor parameter, so instances built through the constructor or
         * Builder start with an empty string. One rebuilt from a Parcel takes whatever string was
         * written, which may be null. It is the only non-final field, so callers may assign it
         * after construction. It travels between appendHostCookie and useTTNetWithHostParams and
         * is not shown by toString.
         */
        public String innerMiniAppHostCookie = "";

        /**
         * The arguments follow the constructor order, and only the eighth, appendHostCookie, is
         * true. This differs from an untouched Builder, whose build yields all nine flags false.
         */
        public static final ExtraParam DEFAULT =  new ExtraParam(
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                true,
                false);

        /**
         * 传入额外参数
         * @param isDeveloperRequest 是否是开发者请求
         * @param usePrefetchCache 启用预缓存
         * @param useCloud 是否使用Cloud提供的请求
         * @param withHostNetParamAndLoginCookie 是否附带host网络参数以及登录信息
         * @param withCommonParams 是否在原有url基础上追加参数
         * @param withHttpDns 是否使用 httpDNS
         * @param isRequestInnerDomain 是否请求内部域名
         * @param appendHostCookie 是否附加 host cookie
         * @param useTTNetWithHostParams 是否使用TTNetWithHostParams建造参数
         */
        public ExtraParam(boolean isDeveloperRequest, boolean usePrefetchCache, boolean useCloud, boolean withHostNetParamAndLoginCookie, boolean withCommonParams, boolean withHttpDns, boolean isRequestInnerDomain, boolean appendHostCookie, boolean useTTNetWithHostParams) {
            this.isDeveloperRequest = isDeveloperRequest;
            this.usePrefetchCache = usePrefetchCache;
            this.useCloud = useCloud;
            this.withHostNetParamAndLoginCookie = withHostNetParamAndLoginCookie;
            this.withCommonParams = withCommonParams;
            this.withHttpDns = withHttpDns;
            this.isRequestInnerDomain = isRequestInnerDomain;
            this.appendHostCookie = appendHostCookie;
            this.useTTNetWithHostParams = useTTNetWithHostParams;
        }

        /**
         * Reads one byte per flag, with any non-zero byte meaning true, in the order of
         * writeToParcel. That order includes the string between appendHostCookie and
         * useTTNetWithHostParams, and reading the string in any other position would misalign
         * every value after it.
         */
        protected ExtraParam(Parcel in) {
            this.isDeveloperRequest = in.readByte() != 0;
            this.usePrefetchCache = in.readByte() != 0;
            this.useCloud = in.readByte() != 0;
            this.withHostNetParamAndLoginCookie = in.readByte() != 0;
            this.withCommonParams = in.readByte() != 0;
            this.withHttpDns = in.readByte() != 0;
            this.isRequestInnerDomain = in.readByte() != 0;
            this.appendHostCookie = in.readByte() != 0;
            this.innerMiniAppHostCookie = in.readString();
            this.useTTNetWithHostParams = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each flag goes out as a single byte, 1 for true and 0 for false.
            dest.writeByte((byte) (isDeveloperRequest ? 1 : 0));
            dest.writeByte((byte) (usePrefetchCache ? 1 : 0));
            dest.writeByte((byte) (useCloud ? 1 : 0));
            dest.writeByte((byte) (withHostNetParamAndLoginCookie ? 1 : 0));
            dest.writeByte((byte) (withCommonParams ? 1 : 0));
            dest.writeByte((byte) (withHttpDns ? 1 : 0));
            dest.writeByte((byte) (isRequestInnerDomain ? 1 : 0));
            dest.writeByte((byte) (appendHostCookie ? 1 : 0));
            dest.writeString(innerMiniAppHostCookie);
            dest.writeByte((byte) (useTTNetWithHostParams ? 1 : 0));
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
            // appendHostCookie and innerMiniAppHostCookie are not shown, and isRequestInnerDomain
            // is labelled isRequestInnerUrl in this text.
            return "{" +
                    "isDeveloperRequest: " + isDeveloperRequest +
                    ", usePrefetchCache: " + usePrefetchCache +
                    ", useCloud: " + useCloud +
                    ", withHostNetParamAndLoginCookie: " + withHostNetParamAndLoginCookie +
                    ", withCommonParams: " + withCommonParams +
                    ", withHttpDns: " + withHttpDns +
                    ", isRequestInnerUrl: " + isRequestInnerDomain +
                    ", useTTNetWithHostParams: " + useTTNetWithHostParams +
                    '}';
        }

        /**
         * Collects the nine flags through chained setters and passes them to the ExtraParam
         * constructor in build. Every flag starts false, so any flag left unset stays false.
         */
        public static final class Builder {
            private boolean isDeveloperRequest;
            private boolean usePrefetchCache;
            private boolean useCloud;
            private boolean withHostNetParamAndLoginCookie;
            private boolean withCommonParams;
            private boolean withHttpDns;
            private boolean isRequestInnerDomain;
            private boolean appendHostCookie;
            private boolean useTTNetWithHostParams;

            /**
             * isDeveloperRequest is set to false, the same value Java gives the other eight fields
             * by default.
             */
            public Builder() {
                this.isDeveloperRequest  = false;
            }

            /**
             * 是否是开发者请求
             */
            public Builder isDeveloperRequest(boolean isDeveloperRequest) {
                this.isDeveloperRequest = isDeveloperRequest;
                return this;
            }

            /**
             * 启用预缓存功能
             */
            public Builder usePrefetchCache(boolean usePrefetchCache) {
                this.usePrefetchCache = usePrefetchCache;
                return this;
            }

            /**
             * 是否使用Cloud的请求
             */
            public Builder useCloud(boolean useCloud) {
                this.useCloud = useCloud;
                return this;
            }

            /**
             * 是否附带host网络参数以及登录信息
             */
            public Builder withHostNetParamAndLoginCookie(boolean withHostNetParamAndLoginCookie) {
                this.withHostNetParamAndLoginCookie = withHostNetParamAndLoginCookie;
                return this;
            }

            /**
             * 是否在原有url基础上追加参数
             */
            public Builder withCommonParams(boolean withCommonParams) {
                this.withCommonParams = withCommonParams;
                return this;
            }

            /**
             * 是否使用 httpDNS
             */
            public Builder withHttpDns(boolean withHttpDns) {
                this.withHttpDns = withHttpDns;
                return this;
            }

            /**
             * 是否请求内部域名
             */
            public Builder isRequestInnerDomain(boolean isRequestInnerDomain) {
                this.isRequestInnerDomain = isRequestInnerDomain;
                return this;
            }
            /**
             * 是否附加 host cookie
             */
            public Builder appendHostCookie(boolean appendHostCookie) {
                this.appendHostCookie = appendHostCookie;
                return this;
            }

            /**
             * 是否使用TTNetWithHostParams建造参数
             */
            public Builder useTTNetWithHostParams(boolean useTTNetWithHostParams) {
                this.useTTNetWithHostParams = useTTNetWithHostParams;
                return this;
            }

            /**
             * The argument order must match the constructor's parameter list, because all nine are
             * booleans and a swap would still compile. Each call creates a new instance, so one
             * Builder can produce several ExtraParam objects.
             */
            public ExtraParam build() {
                return new ExtraParam(
                        this.isDeveloperRequest,
                        this.usePrefetchCache,
                        this.useCloud,
                        this.withHostNetParamAndLoginCookie,
                        this.withCommonParams,
                        this.withHttpDns,
                        this.isRequestInnerDomain,
                        this.appendHostCookie,
                        this.useTTNetWithHostParams
                );
            }

            /**
             * Equivalent to new Builder(), for starting a chain.
             */
            public static Builder create() {
                return new Builder();
            }
        }
    }

    /**
     * Builds an HttpRequestTask from a url and method fixed at creation plus optional parts. Any
     * part not set is passed on as 0 or null and is handled by the task constructor.
     */
    public static final class Builder {
        /**
         * 请求url
         */
        private final String url;
        /**
         * 请求method
         */
        private final String method;
        /**
         * 请求任务的id
         */
        private int taskId = 0;
        /**
         * 响应的类型
         */
        private String responseType;
        /**
         * 请求头
         */
        private RequestHeaders headers;
        /**
         * 请求体
         */
        private RequestData requestData;

        /**
         * Unlike the other fields this one is public, so it can be set directly as well as through
         * extraParam(ExtraParam). A null value leads getExtraParam to return DEFAULT.
         */
        public ExtraParam extraParam;

        /**
         * url and method are stored as given, null included; only a task rebuilt from a Parcel
         * turns a null into an empty string.
         */
        public Builder(String url, String method) {
            this.url = url;
            this.method = method;
        }

        /**
         * 请求任务的id
         */
        public Builder taskId(int taskId) {
            this.taskId = taskId;
            return this;
        }

        /**
         * 响应的类型
         */
        public Builder responseType(String responseType) {
            this.responseType = responseType;
            return this;
        }

        /**
         * 请求头
         */
        public Builder headers(RequestHeaders headers) {
            this.headers = headers;
            return this;
        }

        /**
         * 请求体
         */
        public Builder data(RequestData requestData) {
            this.requestData = requestData;
            return this;
        }

        /**
         * 额外参数
         */
        public Builder extraParam(ExtraParam extraParam) {
            this.extraParam = extraParam;
            return this;
        }

        /**
         * Each call makes a new task from the current values. A null headers becomes an empty
         * RequestHeaders in the constructor, and taskId is 0 unless taskId was called.
         */
        public HttpRequestTask build() {
            return new HttpRequestTask(
                    this.taskId,
                    this.url,
                    this.method,
                    this.responseType,
                    this.headers,
                    this.requestData,
                    this.extraParam
            );
        }

        /**
         * 构建 Builder 实例
         * @param url 请求url
         * @param method 请求method
         */
        public static Builder create(String url, String method) {
            // Same as calling the two-argument constructor.
            return new Builder(url, method);
        }
    }
}

/*
 * Defines the serializable messages for sharing an H5 page and for fetching an operation activity,
 * plus the ShareBizType enum of share business numbers. ShareH5Req sends the share parameters and
 * ShareH5Resp returns a ShareUrl. GetOperationActivityReq names an activity by id, and its
 * response returns that id with an index and a contentJson string. Each Req wraps a BaseReq and
 * each Resp a BaseResp under tag 255, which Gson names BaseReq and BaseResp.
 */
package com.welsato.h.h5.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;

public final class PB_H5 {
    public static final class ShareH5Resp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public ShareUrl url;
    }

    public static final class ShareUrl implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * bizId and appId are Strings here, while ShareH5Req sends them as long and int, so values
         * only move between the two through conversion.
         */
        @RpcFieldTag(a = 1)
        public String bizId;

        @RpcFieldTag(a = 2)
        public String bizType;

        @RpcFieldTag(a = 3)
        public String appId;

        @RpcFieldTag(a = 4)
        public String accessKey;
    }

    public static final class ShareH5Req implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Plain int; ShareBizType.findByValue accepts only 0 and 1000 to 1005, and any other
         * number maps to null.
         */
        @RpcFieldTag(a = 1)
        public int shareBizType;

        @RpcFieldTag(a = 2)
        public long bizId;

        @RpcFieldTag(a = 3)
        public long userId;

        @RpcFieldTag(a = 4)
        public long shareUserId;

        @RpcFieldTag(a = 5)
        public int appId;

        /**
         * Free-form string beside the numeric ids; nothing here parses or checks it.
         */
        @RpcFieldTag(a = 6)
        public String bizContent;
    }

    public static final class GetOperationActivityResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(a = 1)
        public long activityId;

        @RpcFieldTag(a = 2)
        public long index;

        /**
         * Left as a raw string, so parsing the content is up to whoever reads the response.
         */
        @RpcFieldTag(a = 3)
        public String contentJson;
    }

    public static final class GetOperationActivityReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(a = 1)
        public long activityId;
    }

    public enum ShareBizType {
        @SerializedName("0")
        BizType_NotUsed(0),
        @SerializedName("1000")
        BizType_MediaHomework(1000),
        @SerializedName("1001")
        BizType_DailyWord(1001),
        @SerializedName("1002")
        BizType_StudyReport(1002),
        @SerializedName("1003")
        BizType_Preview(1003),
        @SerializedName("1004")
        BizType_ReadText(1004),
        @SerializedName("1005")
        BizType_Ugc(1005),
        /**
         * No SerializedName, so Gson writes its constant name; findByValue never yields it.
         */
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // The patch proxy result wins when supported; otherwise UNRECOGNIZED throws and the
            // other constants return their stored number.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4433);
            if (proxy.isSupported) {
                return (int) proxy.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Zero is checked before the switch because the real values start at 1000; for example,
         * 1003 gives BizType_Preview, while 1 or 1006 give null.
         */
        public static ShareBizType findByValue(int i) {
            if (i == 0) {
                return BizType_NotUsed;
            }
            switch (i) {
                case 1000:
                    return BizType_MediaHomework;
                case 1001:
                    return BizType_DailyWord;
                case 1002:
                    return BizType_StudyReport;
                case 1003:
                    return BizType_Preview;
                case 1004:
                    return BizType_ReadText;
                case 1005:
                    return BizType_Ugc;
                default:
                    return null;
            }
        }

        private ShareBizType(int i) {
            this.value = i;
        }
    }
}

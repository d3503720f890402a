/*
 * Defines the payloads for pose calls: submitting pose statistics, a parent reminder, fetching
 * daily statistics, paging and deleting sitting-pose images, and running pose detection. Each call
 * is a request/response pair of serializable classes with public fields. Every request shown ends
 * with a base request and every response with a base response, both at tag 255. Two enums,
 * PoseType and DetectionRpcErrorCode, turn integer codes into constants through findByValue and
 * back through getValue. getValue first offers the call to a PatchProxy hook. Integer fields such
 * as type, pose and rpcCode stay raw ints, and nothing in this file converts them.
 */
package com.welsato.h.pose.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace that groups the nested payload classes and enums, with no state of its
 * own.
 */
public final class PB_Pose {
    /**
     * Carries nothing but the base response, so the success or failure of a statistics submission
     * is read from baseResp alone.
     */
    public static final class SubmitPoseStatisticsInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 基础返回
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class SubmitPoseStatisticsInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Repeated tag 1 with one entry per pose measurement. As a public field with no
         * initializer, it is null until a caller assigns a list.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<PoseStatisticsInfo> statisticsInfo;
        /**
         * 基础请求
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * One element of the submitted list. type is a raw int that PoseType.findByValue can resolve,
     * so 2 gives PoseType_LeanBody. errorCode is a plain int with no checked range.
     */
    public static final class PoseStatisticsInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 错误码
         */
        @RpcFieldTag(a = 1)
        public int errorCode;
        /**
         * 姿态类型
         */
        @RpcFieldTag(a = 2)
        public int type;
        /**
         * 分数
         */
        @RpcFieldTag(a = 3)
        public double score;
    }

    public static final class PoseRemindParentResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 基础返回
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries only the base request, so this call has no parameters of its own.
     */
    public static final class PoseRemindParentReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 基础请求
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns four counters as primitive longs, each of which reads as 0 when the sender leaves it
     * unset.
     */
    public static final class PoseStatisticsInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * daily daily_detection_count
         */
        @RpcFieldTag(a = 1)
        public long dailyDetectionCount;
        /**
         * daily out_of_total_max_count
         */
        @RpcFieldTag(a = 2)
        public long dailyRemindCount;
        /**
         * daily total time
         */
        @RpcFieldTag(a = 3)
        public long dailyDetectionTime;
        /**
         * total day
         */
        @RpcFieldTag(a = 4)
        public long totalDetectionDay;
        /**
         * 基础返回
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class PoseStatisticsInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 设备用户ID ( device中用户的id）
         */
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        /**
         * 基础请求
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    public static final class DeletePoseImageInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 基础返回
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Names the image to delete by poseImageId together with deviceUserId. Both are primitive
     * longs, so an unset id reads as 0 rather than null.
     */
    public static final class DeletePoseImageInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 图片ID
         */
        @RpcFieldTag(a = 1)
        public long poseImageId;
        /**
         * 设备用户ID ( device中用户的id）
         */
        @RpcFieldTag(a = 2)
        public long deviceUserId;
        /**
         * 基础请求
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Holds one page of image records. nextCursor is the value to put into
     * PoseImageListInfoReq.cursor to fetch the following page, and hasMore says whether that page
     * exists.
     */
    public static final class PoseImageListInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 列表
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<SittingPoseImageInfo> imageInfos;
        /**
         * 推荐获取下一页Offset数
         */
        @RpcFieldTag(a = 2)
        public long nextCursor;
        /**
         * 是否还有更多
         */
        @RpcFieldTag(a = 3)
        public boolean hasMore;
        /**
         * total 总量
         */
        @RpcFieldTag(a = 4)
        public long total;
        /**
         * 基础返回
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Tag 2 is not used, so cursor and limit sit at tags 3 and 4. A follow-up call sets cursor to
     * the nextCursor of the previous response and keeps the same limit.
     */
    public static final class PoseImageListInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 设备用户ID ( device中用户的id)
         */
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        /**
         * offset 数
         */
        @RpcFieldTag(a = 3)
        public long cursor;
        /**
         * limit 数
         */
        @RpcFieldTag(a = 4)
        public int limit;
        /**
         * 基础请求
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Image record inside the page list. Both URL strings are null when not set, and createTime is
     * a raw long whose unit is not fixed here.
     */
    public static final class SittingPoseImageInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 图片ID
         */
        @RpcFieldTag(a = 1)
        public long poseImageId;
        /**
         * 缩略图URL
         */
        @RpcFieldTag(a = 2)
        public String thumbnailImageUrl;
        /**
         * 原图URL
         */
        @RpcFieldTag(a = 3)
        public String originImageUrl;
        /**
         * 创建时间
         */
        @RpcFieldTag(a = 4)
        public long createTime;
    }

    /**
     * Maps sitting-pose codes 0 to 6 to constants. Under Gson, each constant except UNRECOGNIZED
     * is written and read as its numeric string, so PoseType_LeanHead becomes "3".
     */
    public enum PoseType {

        @SerializedName("0")
        PoseType_UNUSED(0),

        /**
         * 标准坐姿
         */
        @SerializedName("1")
        PoseType_Standard(1),

        /**
         * 身倾斜
         */
        @SerializedName("2")
        PoseType_LeanBody(2),

        /**
         * 侧头偏
         */
        @SerializedName("3")
        PoseType_LeanHead(3),

        /**
         * 勾头偏
         */
        @SerializedName("4")
        PoseType_HangHead(4),

        /**
         * 趴桌子
         */
        @SerializedName("5")
        PoseType_GetDown(5),

        /**
         * 离开座位
         */
        @SerializedName("6")
        PoseType_LeaveSeat(6),

        /**
         * Sentinel holding -1 with no SerializedName. findByValue never returns it, and getValue
         * throws for it.
         */
        UNRECOGNIZED(-1);

        /**
         * Static hook passed to PatchProxy in getValue. When the proxy reports isSupported, its
         * result is returned in place of the stored value.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        /**
         * Looks up a constant through a switch. Any value outside 0 to 6, including -1, yields
         * null rather than UNRECOGNIZED, so callers must check for null. For example,
         * findByValue(5) gives PoseType_GetDown and findByValue(7) gives null.
         */
        public static PoseType findByValue(int i) {
            switch(i) {
                case 0:
                    return PoseType_UNUSED;
                case 1:
                    return PoseType_Standard;
                case 2:
                    return PoseType_LeanBody;
                case 3:
                    return PoseType_LeanHead;
                case 4:
                    return PoseType_HangHead;
                case 5:
                    return PoseType_GetDown;
                case 6:
                    return PoseType_LeaveSeat;
                default:
                    return null;
            }

        }

        PoseType(int value) {
            this.value = value;
        }

        /**
         * Returns the code after first letting PatchProxy intercept the call under identifier
         * 6286. If it is not intercepted, PoseType_HangHead.getValue() returns 4.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6286);
            if (proxy.isSupported) {
                // Unboxes the patched result, which must be an Integer or the cast fails.
                return ((Integer) proxy.result).intValue();
            }
            // UNRECOGNIZED has no valid code, so asking for its number throws
            // IllegalArgumentException instead of returning -1.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Follows the same layout as PoseType for detection result codes 0 to 5. Gson again writes
     * these as numeric strings, and UNRECOGNIZED is the sentinel at -1.
     */
    public enum DetectionRpcErrorCode {

        @SerializedName("0")
        DetectionRpcErrorCode_UNUSED(0),

        @SerializedName("1")
        DetectionRpcErrorCode_Succeed(1),

        @SerializedName("2")
        DetectionRpcErrorCode_Invalid(2),

        @SerializedName("3")
        DetectionRpcErrorCode_ParamError(3),

        @SerializedName("4")
        DetectionRpcErrorCode_ImageError(4),

        @SerializedName("5")
        DetectionRpcErrorCode_ProcError(5),

        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;

        private final int value;

        /**
         * A chain of equality tests that works like a switch. Codes 0 to 4 return at once, any
         * other value except 5 returns null, and 5 alone reaches DetectionRpcErrorCode_ProcError.
         * So findByValue(3) gives DetectionRpcErrorCode_ParamError and findByValue(-1) gives null.
         */
        public static DetectionRpcErrorCode findByValue(int i) {
            if (i == 0) {
                return DetectionRpcErrorCode_UNUSED;
            }
            if (i == 1) {
                return DetectionRpcErrorCode_Succeed;
            }
            if (i == 2) {
                return DetectionRpcErrorCode_Invalid;
            }
            if (i == 3) {
                return DetectionRpcErrorCode_ParamError;
            }
            if (i == 4) {
                return DetectionRpcErrorCode_ImageError;
            }
            if (i != 5) {
                return null;
            }
            return DetectionRpcErrorCode_ProcError;
        }

        DetectionRpcErrorCode(int value) {
            this.value = value;
        }

        /**
         * Works like PoseType.getValue but uses patch identifier 6283, and UNRECOGNIZED again
         * throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6283);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * pose and rpcCode arrive as raw ints and score as a double. Any conversion to the enums has
     * to go through findByValue, which returns null for codes outside the enum.
     */
    public static final class PoseDetectionResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 姿势
         */
        @RpcFieldTag(a = 1)
        public int pose;
        /**
         * 得分
         */
        @RpcFieldTag(a = 2)
        public double score;
        /**
         * rpc 错误码
         */
        @RpcFieldTag(a = 3)
        public int rpcCode;
        /**
         * 基础返回
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * tosKeys and imgUrls are separate repeated string lists at tags 1 and 2. Nothing here ties
     * their lengths together or requires either one to be set.
     */
    public static final class PoseDetectionReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 图片地址
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tosKeys;
        /**
         * 图片 normalizeData
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<String> imgUrls;
        /**
         * 基础请求
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }
}

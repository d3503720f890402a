/*
 * Defines the messages for reading and sending homework points, plus an enum of homework kinds.
 * Three requests are keyed by a deviceUserId. The multi-get request instead takes a list of
 * homework ids, and its response returns lists plus a single defaultNum. GetPointHistoryResp is
 * the only response here without a BaseResp. HomeworkPointType's getValue first defers to
 * PatchProxy, then returns the stored number or throws for UNRECOGNIZED. findByValue returns null
 * for any number outside 0 to 6.
 */
package com.welsato.h.homework.point.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

public final class PB_Homework_Point {

    /**
     * Gson maps the constants for 0 to 6 to the strings "0" to "6"; UNRECOGNIZED keeps its
     * constant name because it has no SerializedName.
     */
    public enum HomeworkPointType {
        @SerializedName("0") Not_Use(0),

        @SerializedName("1") Normal_Homework(1),

        @SerializedName("2") Video_Homework(2),

        @SerializedName("3") Audio_Homework(3),

        @SerializedName("4") Unchecked_Homework(4),

        @SerializedName("5") Preview_Homework(5),

        @SerializedName("6") Ugc_Item(6),

        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // A supported PatchProxy result skips the rest of the method and is unboxed as the
            // number.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4442);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // UNRECOGNIZED throws instead of returning its -1, so a caller never gets -1 back from
            // getValue.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Example: findByValue(3) gives Audio_Homework and findByValue(7) gives null; Not_Use is a
         * real constant for 0, so a null result and Not_Use mean different things.
         */
        public static HomeworkPointType findByValue(int value) {
            switch (value) {
                case 0:
                    return Not_Use;
                case 1:
                    return Normal_Homework;
                case 2:
                    return Video_Homework;
                case 3:
                    return Audio_Homework;
                case 4:
                    return Unchecked_Homework;
                case 5:
                    return Preview_Homework;
                case 6:
                    return Ugc_Item;
                default:
                    return null;
            }
        }

        private HomeworkPointType(int value) {
            this.value = value;
        }
    }

    public static final class MGetHomeworkPointReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Boxed Long list that is null on a new request; the caller creates and fills it before
         * sending.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> homeworkId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public MGetHomeworkPointReq() {
        }
    }

    public static final class MGetHomeworkPointResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * List of boxed Integers; unboxing an element that is null throws NullPointerException.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> pointNum;
        /**
         * Plain int next to the lists; it reads 0 when the response leaves it unset.
         */
        @RpcFieldTag(a = 2)
        public int defaultNum;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<String> relationName;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public MGetHomeworkPointResp() {
        }
    }

    public static final class GetPointHistoryReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetPointHistoryReq() {
        }
    }

    public static final class GetPointHistoryResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * This response has no BaseResp, so it carries no status block, only the two counts, each
         * 0 by default.
         */
        @RpcFieldTag(a = 1)
        public int energyCount;
        @RpcFieldTag(a = 2)
        public int homeworkCount;

        public GetPointHistoryResp() {
        }
    }

    public static final class GetHomeworkPointChanceReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public GetHomeworkPointChanceReq() {
        }
    }

    public static final class GetHomeworkPointChanceResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int chanceNum;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public GetHomeworkPointChanceResp() {
        }
    }

    public static final class SendHomeworkPointReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
        @RpcFieldTag(a = 2)
        public long homeworkId;
        @RpcFieldTag(a = 3)
        public int pointNum;
        /**
         * An int rather than a HomeworkPointType; if the number comes from
         * HomeworkPointType.getValue, passing UNRECOGNIZED throws there before anything is sent.
         */
        @RpcFieldTag(a = 4)
        public int homeworkType;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public SendHomeworkPointReq() {
        }
    }

    public static final class SendHomeworkPointResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Because this is a plain int, an explicit zero and an absent value both read 0 and cannot
         * be told apart.
         */
        @RpcFieldTag(a = 1)
        public int pointNum;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public SendHomeworkPointResp() {
        }
    }
}

/*
 * Data classes for the activity center RPC calls, paired as requests and responses: checking an
 * activity, checking item states, checking a reward, loading an activity or a new main activity,
 * joining, and a push message. Each class holds only public mutable fields, a no-argument
 * constructor and a fixed serialVersionUID, so callers build a request by assigning fields and
 * read a response the same way. Every request keeps its PB_Base.BaseReq at tag 255 and every
 * response its PB_Base.BaseResp at tag 255, while payload tags start at 1. ItemStatus is the one
 * type with logic, mapping its constants to and from wire integers.
 */
package com.welsato.h.activity_center.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_activity_center.proto.Model_Activity_Center;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Activity_Center {


    public enum ItemStatus {
        @SerializedName("0")
        None(0),
        @SerializedName("1")
        Available(1),
        @SerializedName("2")
        Received(2),
        @SerializedName("3")
        OutOfDate(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the wire number, e.g. Available gives 1 and OutOfDate gives 3; UNRECOGNIZED has
         * no usable number, so asking for it throws and -1 is never returned.
         */
        public final int getValue() {
            // Hotfix hook: an installed patch may supply the result instead.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3428);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Reverse of getValue for 0 to 3; any other input, including -1, yields null rather than
         * UNRECOGNIZED, so callers must null-check. E.g. findByValue(2) is Received,
         * findByValue(7) is null.
         */
        public static ItemStatus findByValue(int i) {
            if (i == 0) {
                return None;
            }
            if (i == 1) {
                return Available;
            }
            if (i == 2) {
                return Received;
            }
            // Every value that is not 0, 1, 2 or 3 ends here, so only 3 goes on to OutOfDate.
            if (i != 3) {
                return null;
            }
            return OutOfDate;
        }

        private ItemStatus(int i) {
            this.value = i;
        }
    }


    /**
     * One entry of CheckItemStatReq.itemList, pairing an item id with a time value.
     */
    public static final class ActivityItemInfo implements Serializable {
        /**
         * Fixed at 0 here as in every message class, so Java serialization does not reject an
         * older stream after fields change; fields absent from the stream keep their defaults.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long itemId;

        @RpcFieldTag(a = 2)
        public long itemTime;

        public ActivityItemInfo() {

        }


    }

    public static final class CheckActivityReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public int bizType;

        @RpcFieldTag(a = 2)
        public int activityType;

        /**
         * Tag 255 is kept for the shared base envelope in every request; the serialized name gives
         * it the capitalised BaseReq key in Gson JSON.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public CheckActivityReq() {

        }


    }

    public static final class CheckActivityResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public Model_Activity_Center.Activity activity;

        /**
         * Primitive boolean, so an absent value reads as false rather than null.
         */
        @RpcFieldTag(a = 2)
        public boolean isActive;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public CheckActivityResp() {

        }


    }

    public static final class CheckItemStatReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long activityId;

        /**
         * REPEATED marks this list as a repeated field; it is null until assigned, as the
         * constructor does not create it.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<ActivityItemInfo> itemList;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public CheckItemStatReq() {

        }


    }

    public static final class CheckItemStatResp implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Keyed by boxed Long, so look up with a long such as get(5L): get(5) boxes an Integer and
         * never matches. A missing key returns null, and unboxing that into an int throws
         * NullPointerException.
         */
        @RpcFieldTag(a = 1)
        public Map<Long, Integer> statusData;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public CheckItemStatResp() {

        }


    }

    public static final class CheckRewardReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long activityId;

        @RpcFieldTag(a = 2)
        public long itemId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public CheckRewardReq() {

        }


    }

    public static final class CheckRewardResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long currencyNum;

        @RpcFieldTag(a = 2)
        public int currencyType;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public CheckRewardResp() {

        }


    }

    public static final class LoadActivityReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long activityId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public LoadActivityReq() {

        }


    }

    public static final class LoadActivityResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public Model_Activity_Center.Activity activity;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public LoadActivityResp() {

        }


    }

    public static final class LoadNewActivityReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long mainActivityId;

        @RpcFieldTag(a = 2)
        public long activityUserId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public LoadNewActivityReq() {

        }


    }

    public static final class LoadNewActivityResp implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Unlike LoadActivityResp, the payload here is a NewMainActivityInfo, not an Activity.
         */
        @RpcFieldTag(a = 1)
        public Model_Activity_Center.NewMainActivityInfo act;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public LoadNewActivityResp() {

        }


    }

    public static final class ActivityJoinReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public long activityId;

        @RpcFieldTag(a = 2)
        public long activityUserId;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public ActivityJoinReq() {

        }


    }

    public static final class ActivityJoinResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 1)
        public Model_Activity_Center.ActivityInfo info;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public ActivityJoinResp() {

        }


    }

    /**
     * Carries only the base envelope; there is no payload field to set.
     */
    public static final class PushSummerMessageReq implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public PushSummerMessageReq() {

        }


    }

    public static final class PushSummerMessageResp implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public PushSummerMessageResp() {

        }


    }

}

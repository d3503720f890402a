/*
 * Declares the membership wire types as three int-backed enums and field-only request and response
 * holders, with Gson names and RpcFieldTag numbers on their members. In each enum, getValue turns
 * a constant into its number and the static findByValue turns a number back into a constant. The
 * message classes keep those numbers as plain ints, so callers convert with these two methods.
 * Each request holds a BaseReq and each response a BaseResp under tag 255, beside its own fields
 * tagged from 1 up.
 */
package com.welsato.h.membership.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

public final class PB_Membership {

    public enum MembershipNotificationType {
        /**
         * Gson writes and reads this constant as the string "0" rather than its Java name;
         * UNRECOGNIZED has no such annotation, so Gson uses its constant name.
         */
        @SerializedName("0")
        UndfinedNotifyType(0),
        @SerializedName("1")
        NotifyParentsWhenAbsent(1),
        /**
         * Carries -1, but findByValue never returns it and getValue throws for it instead of
         * returning -1.
         */
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // When the proxy reports isSupported, its boxed Integer result is returned in place of
            // the code below, so the UNRECOGNIZED check is skipped.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4808);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps a number back to a constant: 0 and 1 give the two named constants, and any other
         * number, including -1, gives null, which callers must handle.
         */
        public static MembershipNotificationType findByValue(int i) {
            if (i == 0) {
                return UndfinedNotifyType;
            }
            if (i != 1) {
                return null;
            }
            return NotifyParentsWhenAbsent;
        }

        private MembershipNotificationType(int i) {
            this.value = i;
        }
    }

    public enum MembershipType {
        @SerializedName("0")
        None(0),
        @SerializedName("1")
        DaliVIP(1),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4810);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static MembershipType findByValue(int i) {
            if (i == 0) {
                return None;
            }
            if (i != 1) {
                return null;
            }
            return DaliVIP;
        }

        private MembershipType(int i) {
            this.value = i;
        }
    }

    public enum UserMembershipStatus {
        @SerializedName("0")
        Unknown(0),
        @SerializedName("1")
        Valid(1),
        @SerializedName("2")
        Pending(2),
        @SerializedName("3")
        Deleted(3),
        @SerializedName("4")
        Expired(4),
        UNRECOGNIZED(-1);
        
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4813);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Checks 0 through 4 in turn; for example 3 gives Deleted and 5 gives null, while an unset
         * int status field is 0 and so maps to Unknown.
         */
        public static UserMembershipStatus findByValue(int i) {
            if (i == 0) {
                return Unknown;
            }
            if (i == 1) {
                return Valid;
            }
            if (i == 2) {
                return Pending;
            }
            if (i == 3) {
                return Deleted;
            }
            if (i != 4) {
                return null;
            }
            return Expired;
        }

        private UserMembershipStatus(int i) {
            this.value = i;
        }
    }

    public static final class SendMembershipNotificationResp implements Serializable {
        /**
         * Fixed at 0 in every class here; changing it makes Java serialization reject instances
         * written with the old value.
         */
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class SendMembershipNotificationReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * Kept as a raw int, so numbers outside MembershipNotificationType pass through unchanged;
         * 0 is both the unset default and UndfinedNotifyType.
         */
        @RpcFieldTag(a = 1)
        public int notificationType;
    }

    public static final class GetUserMembershipPropertiesResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<MembershipInfo> membershipInfo;
    }

    public static final class GetUserMembershipPropertiesReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public boolean isAllMembership;
        /**
         * Boxed Integer list that is null until set; its entries are plain numbers, so
         * MembershipType.findByValue is needed to read them as constants.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> membershipTypes;
    }

    /**
     * Declared in reverse tag order, 4 down to 1, so the tags and not the declaration order number
     * the fields; status and type stay raw ints.
     */
    public static final class MembershipInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public MembershipPeriod membershipPeriod;
        @RpcFieldTag(a = 3)
        public int membershipStatus;
        @RpcFieldTag(a = 2)
        public int membershipType;
        @RpcFieldTag(a = 1)
        public long userId;
    }

    public static final class MembershipPeriod implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long beginAtSec;
        @RpcFieldTag(a = 2)
        public long endAtSec;
    }
}

/*
 * Defines request and response messages for getting a device user id from an activity gift id and
 * for fetching a device user's profile, plus the ProfileActivityType enum for activity type
 * numbers. Both requests carry a raw int activityType. The profile response nests ProfileActivity,
 * ProfileAssignmentInfo and ProfileUserInfo, which wrap shared model types. The enum converts ints
 * to constants through findByValue, and its getValue is routed through PatchProxy before it
 * returns the stored number.
 */
package com.welsato.h.device_user_profile.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_assignment.proto.Model_Assignment;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;

public final class PB_Device_User_Profile {

    public static final class GetUserInfoByActivityGiftIdReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * A plain int rather than ProfileActivityType, so any number can be sent, including ones
         * the enum does not define.
         */
        @RpcFieldTag(a = 2)
        public int activityType;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public String giftId;
    }

    public static final class GetUserInfoByActivityGiftIdResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
    }

    public static final class GetDeviceUserProfileReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public int activityType;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long deviceUserId;
    }

    public static final class GetDeviceUserProfileResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Tags 1 to 3 split the profile into the activity, the user info and the assignment
         * statistics; each is null when never set.
         */
        @RpcFieldTag(a = 3)
        public ProfileAssignmentInfo assignmentInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public ProfileActivity profileActivity;
        @RpcFieldTag(a = 2)
        public ProfileUserInfo userInfo;
    }

    /**
     * UNRECOGNIZED holds -1 and has no SerializedName, so Gson writes it by its constant name,
     * while the other two constants are written as "0" and "1".
     */
    public enum ProfileActivityType {
        @SerializedName("0") PROFILE_NO_ACTIVITY(0),
        @SerializedName("1") PROFILE_NEW_YEAR_CARD(1),
        UNRECOGNIZED(-1);
        
        /**
         * Starts as null and is shared by every constant, since getValue reads the same static
         * field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Maps 0 and 1 to their constants and every other input to null, including -1, so it never
         * returns UNRECOGNIZED and callers must check for null; for example, findByValue(2)
         * returns null.
         */
        public static ProfileActivityType findByValue(int i) {
            if (i == 0) {
                return PROFILE_NO_ACTIVITY;
            }
            if (i != 1) {
                return null;
            }
            return PROFILE_NEW_YEAR_CARD;
        }

        private ProfileActivityType(int i) {
            this.value = i;
        }

        public final int getValue() {
            // An instance method, so it passes this and false, where the static calls in
            // DeviceAuthApi pass null and true; a patched result must be a non-null Integer, or
            // the cast or the unboxing throws.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3858);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // UNRECOGNIZED throws instead of returning its -1, so that number is never handed out;
            // for example, PROFILE_NEW_YEAR_CARD.getValue() returns 1.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public static final class ProfileActivity implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Stored as a raw int; findByValue turns it into a ProfileActivityType and gives null for
         * anything other than 0 or 1.
         */
        @RpcFieldTag(a = 1)
        public int activityType;
        @RpcFieldTag(a = 2)
        public Model_Common.Video video;
    }

    public static final class ProfileAssignmentInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_Assignment.AssignmentStatistics statistics;
    }

    public static final class ProfileUserInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * The short id sits beside the full Model_User.UserInfo under its own tag and is null when
         * never set.
         */
        @RpcFieldTag(a = 2)
        public String shortId;
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;
    }
}

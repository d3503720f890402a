/*
 * Declares the wire types of an authentication, device-login and account-relation RPC service:
 * integer-backed enums for command ids, business and auth kinds, logout reasons, scan states,
 * relations and transfer results, plus plain Serializable request and response holders. Each
 * holder exposes public fields whose @RpcFieldTag numbers give the RPC codec its field tags, and
 * which Gson also reads for JSON. Most holders carry the common base request or response at tag
 * 255 under the JSON key BaseReq or BaseResp. Enum-typed protocol fields are stored as raw ints,
 * so callers convert with getValue when filling a request and with findByValue when reading a
 * response. The holders have no behaviour; only the enums' getValue runs code, and it can be
 * redirected at runtime through the PatchProxy hook.
 */
package com.welsato.h.auth.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_subscription.proto.Model_Subscription;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Pure namespace: it has no fields or methods of its own, and every type is a static nested member
 * referenced as PB_Auth.Name, so nested types can be used without any PB_Auth instance.
 */
public final class PB_Auth {

    public enum HCMD_AUTH {
        /**
         * <code>HCMD_AUTH_NOT_USED = 0;</code>
         */
        @SerializedName("0") HCMD_AUTH_NOT_USED(0),

        /**
         * <code>THIRD_LOGIN = 1241;</code>
         */
        @SerializedName("1241") THIRD_LOGIN(1241),

        /**
         * <code>UPLOAD = 1242;</code>
         */
        @SerializedName("1242") UPLOAD(1242),
        /**
         * Sentinel for a number this build does not know. findByValue never returns it, because
         * unknown numbers give null, and getValue throws for it, so code holding this constant
         * must branch on it before asking for a wire number.
         */
        UNRECOGNIZED(-1);

        /**
         * Static hook that getValue hands to PatchProxy. It is one slot for the whole enum, so
         * whatever is installed here affects every constant's getValue at once.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Wire number fixed at construction. The same number is repeated by hand in the switch of
         * findByValue, so a new constant needs both an entry here and a case there, or its number
         * reads back as null.
         */
        private final int value;

        HCMD_AUTH(int value) {
            this.value = value;
        }

        /**
         * @return The value of the enum.
         */
        public final int getValue() {
            // Consults the PatchProxy hook first, passing no arguments and this constant. When the
            // proxy reports its result as supported, that result is returned and the sentinel
            // check and stored value below are never reached.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3466);
            if (proxyResult.isSupported) {
                // The result is cast to Integer and unboxed, so a redirected implementation has to
                // produce an Integer for this to return normally.
                return (Integer) proxyResult.result;
            }
            // Only the sentinel is refused here; every other constant returns its stored number,
            // including 0 for HCMD_AUTH_NOT_USED.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Reverse lookup by switch rather than by scanning values(). For example 1241 gives
         * THIRD_LOGIN and 0 gives HCMD_AUTH_NOT_USED, while an unlisted number such as 1243 falls
         * to the default branch.
         */
        public static HCMD_AUTH findByValue(int value) {
            switch (value) {
            case 0: return HCMD_AUTH_NOT_USED;
            case 1241: return THIRD_LOGIN;
            case 1242: return UPLOAD;
            // Unknown numbers give null, not UNRECOGNIZED, so every caller must null-check before
            // using the result.
            default: return null;
            }
        }
    }

    /**
     * Business kinds that CommonAuthReq sends as the raw int bizType. Numbers run from 0 to 10
     * with no gaps, and Gson writes each as its quoted number, for example AUTH_UGC as "3".
     */
    public enum AuthBizType {
        /**
         * <code>NOT_USED = 0;</code>
         */
        @SerializedName("0") NOT_USED(0),

        /**
         * <code>AUTH_DORAEMON = 1;</code>
         */
        @SerializedName("1") AUTH_DORAEMON(1),

        /**
         * <code>AUTH_POSE = 2;</code>
         */
        @SerializedName("2") AUTH_POSE(2),

        /**
         * <code>AUTH_UGC = 3;</code>
         */
        @SerializedName("3") AUTH_UGC(3),

        /**
         * <code>AUTH_MEDIA_HOMEWORK = 4;</code>
         */
        @SerializedName("4") AUTH_MEDIA_HOMEWORK(4),

        /**
         * <code>AUTH_SOLUTION = 5;</code>
         */
        @SerializedName("5") AUTH_SOLUTION(5),

        /**
         * 用户体验者计划
         *
         * <code>AUTH_USER_EXPERIENCE_PLAN = 6;</code>
         */
        @SerializedName("6") AUTH_USER_EXPERIENCE_PLAN(6),

        /**
         * 视频通用鉴权
         *
         * <code>AUTH_VIDEO_COMMON = 7;</code>
         */
        @SerializedName("7") AUTH_VIDEO_COMMON(7),

        /**
         * 学生自主练
         *
         * <code>AUTH_STUDENT_EXERCISE = 8;</code>
         */
        @SerializedName("8") AUTH_STUDENT_EXERCISE(8),

        /**
         * 反馈
         *
         * <code>AUTH_FEEDBACK = 9;</code>
         */
        @SerializedName("9") AUTH_FEEDBACK(9),

        /**
         * 自学作业点评
         *
         * <code>AUTH_SELF_LEARNING_HOMEWORK_COMMENT = 10;</code>
         */
        @SerializedName("10") AUTH_SELF_LEARNING_HOMEWORK_COMMENT(10),
        /**
         * Same sentinel rule as the other enums here: never produced by findByValue, and getValue
         * throws for it.
         */
        UNRECOGNIZED(-1);

        /**
         * Per-enum hook that PatchProxy reads in getValue; shared by all eleven numbered constants
         * and the sentinel.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        AuthBizType(int value) {
            this.value = value;
        }

        /**
         * @return The value of the enum.
         */
        public final int getValue() {
            // Redirect check first; if the proxy supports the call its Integer result wins and the
            // local value is ignored.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3455);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            // Guards the sentinel so its -1 is never sent as a business type.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Cases 0 through 10 map one to one onto the constants above; for example 7 yields
         * AUTH_VIDEO_COMMON. A value of 11 or any negative number returns null, and a field that
         * was never set reads as 0, which yields NOT_USED rather than null.
         */
        public static AuthBizType findByValue(int value) {
            switch (value) {
            case 0: return NOT_USED;
            case 1: return AUTH_DORAEMON;
            case 2: return AUTH_POSE;
            case 3: return AUTH_UGC;
            case 4: return AUTH_MEDIA_HOMEWORK;
            case 5: return AUTH_SOLUTION;
            case 6: return AUTH_USER_EXPERIENCE_PLAN;
            case 7: return AUTH_VIDEO_COMMON;
            case 8: return AUTH_STUDENT_EXERCISE;
            case 9: return AUTH_FEEDBACK;
            case 10: return AUTH_SELF_LEARNING_HOMEWORK_COMMENT;
            // Anything outside 0 to 10 ends here as null.
            default: return null;
            }
        }
    }

    /**
     * Auth kinds that AuthReq sends as the raw int authType. Only 0 to 3 are defined, and Gson
     * maps each constant to and from its quoted number.
     */
    public enum AuthType {
        /**
         * <code>AUTH_NOT_USED = 0;</code>
         */
        @SerializedName("0") AUTH_NOT_USED(0),

        /**
         * <code>AUTH_DEFAULT = 1;</code>
         */
        @SerializedName("1") AUTH_DEFAULT(1),

        /**
         * <code>AUTH_USER_FEEDBACK = 2;</code>
         */
        @SerializedName("2") AUTH_USER_FEEDBACK(2),

        /**
         * <code>AUTH_USER_EXERCISE_COVER = 3;</code>
         */
        @SerializedName("3") AUTH_USER_EXERCISE_COVER(3),
        UNRECOGNIZED(-1);

        /**
         * Shared redirect slot consulted by getValue for every constant of this enum.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        AuthType(int value) {
            this.value = value;
        }

        /**
         * @return The value of the enum.
         */
        public final int getValue() {
            // Redirect check; a supported proxy result replaces the stored value without the
            // sentinel check running.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3457);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Four cases only: 3 yields AUTH_USER_EXERCISE_COVER, while 4 or -1 yield null. An AuthReq
         * whose authType was left at its default 0 decodes to AUTH_NOT_USED.
         */
        public static AuthType findByValue(int value) {
            switch (value) {
            case 0: return AUTH_NOT_USED;
            case 1: return AUTH_DEFAULT;
            case 2: return AUTH_USER_FEEDBACK;
            case 3: return AUTH_USER_EXERCISE_COVER;
            default: return null;
            }
        }
    }

    /**
     * Reasons that DeviceLogoutReq sends as its raw int reason. The numbers 0 to 9 are contiguous
     * and Gson writes each as its quoted number, so DeviceLogoutReasonFactoryReset travels as "7".
     */
    public enum DeviceLogoutReason {
        /**
         * <code>DeviceLogoutReasonUnkown = 0;</code>
         */
        @SerializedName("0") DeviceLogoutReasonUnkown(0),

        /**
         * <code>DeviceLogoutReasonUnbind = 1;</code>
         */
        @SerializedName("1") DeviceLogoutReasonUnbind(1),

        /**
         * <code>DeviceLogoutReasonSessionExpired = 2;</code>
         */
        @SerializedName("2") DeviceLogoutReasonSessionExpired(2),

        /**
         * <code>DeviceLogoutReasonRTC = 3;</code>
         */
        @SerializedName("3") DeviceLogoutReasonRTC(3),

        /**
         * <code>DeviceLogoutReasonDebug = 4;</code>
         */
        @SerializedName("4") DeviceLogoutReasonDebug(4),

        /**
         * <code>DeviceLogoutReasonStandby = 5;</code>
         */
        @SerializedName("5") DeviceLogoutReasonStandby(5),

        /**
         * <code>DeviceLogoutReasonDebugSwitchEnv = 6;</code>
         */
        @SerializedName("6") DeviceLogoutReasonDebugSwitchEnv(6),

        /**
         * <code>DeviceLogoutReasonFactoryReset = 7;</code>
         */
        @SerializedName("7") DeviceLogoutReasonFactoryReset(7),

        /**
         * <code>DeviceLogoutReasonHejiaLogout = 8;</code>
         */
        @SerializedName("8") DeviceLogoutReasonHejiaLogout(8),

        /**
         * <code>DeviceLogoutReasonHejiaLoginFail = 9;</code>
         */
        @SerializedName("9") DeviceLogoutReasonHejiaLoginFail(9),
        /**
         * Sentinel for unknown reasons; findByValue never yields it, and getValue throws for it.
         */
        UNRECOGNIZED(-1);

        /**
         * Redirect slot shared by all logout reasons, read by getValue.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        DeviceLogoutReason(int value) {
            this.value = value;
        }

        /**
         * @return The value of the enum.
         */
        public final int getValue() {
            // Returns the proxy's Integer when it reports support; otherwise falls through to the
            // sentinel check and the stored number.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3460);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0 to 9 back to constants, so 2 gives DeviceLogoutReasonSessionExpired and 10 gives
         * null. A request whose reason was never assigned carries 0, which decodes as
         * DeviceLogoutReasonUnkown.
         */
        public static DeviceLogoutReason findByValue(int value) {
            switch (value) {
            case 0: return DeviceLogoutReasonUnkown;
            case 1: return DeviceLogoutReasonUnbind;
            case 2: return DeviceLogoutReasonSessionExpired;
            case 3: return DeviceLogoutReasonRTC;
            case 4: return DeviceLogoutReasonDebug;
            case 5: return DeviceLogoutReasonStandby;
            case 6: return DeviceLogoutReasonDebugSwitchEnv;
            case 7: return DeviceLogoutReasonFactoryReset;
            case 8: return DeviceLogoutReasonHejiaLogout;
            case 9: return DeviceLogoutReasonHejiaLoginFail;
            default: return null;
            }
        }
    }

    /**
     * Status values stored in DeviceUserInfo.status. Because an unset int is 0, an entry whose
     * status was never filled decodes as DeviceUserInfoStatusUnknown, not as null.
     */
    public enum DeviceUserInfoStatus {
        /**
         * <code>DeviceUserInfoStatusUnknown = 0;</code>
         */
        @SerializedName("0") DeviceUserInfoStatusUnknown(0),

        /**
         * 成功获取学生家长信息
         *
         * <code>DeviceUserInfoStatusFull = 1;</code>
         */
        @SerializedName("1") DeviceUserInfoStatusFull(1),

        /**
         * 未获取成功
         *
         * <code>DeviceUserInfoStatusLack = 2;</code>
         */
        @SerializedName("2") DeviceUserInfoStatusLack(2),
        /**
         * Sentinel; getValue throws for it and findByValue never returns it.
         */
        UNRECOGNIZED(-1);

        /**
         * Redirect slot read by getValue for every constant of this enum.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        DeviceUserInfoStatus(int value) {
            this.value = value;
        }

        /**
         * @return The value of the enum.
         */
        public final int getValue() {
            // Redirect check runs before the sentinel guard, so a supported proxy result is
            // returned even for UNRECOGNIZED.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3463);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Only 0, 1 and 2 are recognised; 2 yields DeviceUserInfoStatusLack and 3 yields null.
         */
        public static DeviceUserInfoStatus findByValue(int value) {
            switch (value) {
            case 0: return DeviceUserInfoStatusUnknown;
            case 1: return DeviceUserInfoStatusFull;
            case 2: return DeviceUserInfoStatusLack;
            default: return null;
            }
        }
    }

    /**
     * Scan states for QR code logins; the status of the QR connect check response takes these
     * values. Success states are 0 to 3 and failures are negative, and Gson writes negatives as
     * quoted strings such as "-2".
     */
    public enum QrCodeStatus {
        @SerializedName("0") RESERVED(0),
        @SerializedName("1") NEW(1),
        @SerializedName("2") SCANNED(2),
        @SerializedName("3") CONFIRMED(3),
        @SerializedName("-1") SCAN_FAILED(-1),
        @SerializedName("-2") QRCODE_EXPIRED(-2),
        @SerializedName("-3") ALREADY_SCANNED(-3),
        /**
         * This sentinel shares -1 with SCAN_FAILED. Because of that, findByValue(-1) yields
         * SCAN_FAILED, and the two are distinguished only by identity: getValue returns -1 for
         * SCAN_FAILED but throws for this constant.
         */
        UNRECOGNIZED(-1);

        /**
         * Redirect slot shared by all scan-state constants.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        QrCodeStatus(int value) {
            this.value = value;
        }

        /**
         * @return The value of the enum.
         */
        public final int getValue() {
            // Redirect check before the local lookup; a supported proxy result is unboxed and
            // returned directly.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3475);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            // Only the sentinel throws here; SCAN_FAILED, which has the same stored -1, returns it
            // normally.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Covers both signs: 3 yields CONFIRMED, -2 QRCODE_EXPIRED, -3 ALREADY_SCANNED. Values
         * such as 4 or -4 yield null.
         */
        public static QrCodeStatus findByValue(int value) {
            switch (value) {
            case 0: return RESERVED;
            case 1: return NEW;
            case 2: return SCANNED;
            case 3: return CONFIRMED;
            case -1: return SCAN_FAILED;
            case -2: return QRCODE_EXPIRED;
            case -3: return ALREADY_SCANNED;
            default: return null;
            }
        }
    }

    /**
     * Results of polling a link-account QR code. The status comment on
     * GetLinkAccountScanStatusResp lists 1, -1 and -2, which are SUCCEEDED, FAILED and EXPIRED
     * here, so that int can be decoded with findByValue.
     */
    public enum LinkAccountScanStatus {
        @SerializedName("0") NOT_SCANNED(0),

        @SerializedName("1") SUCCEEDED(1),

        @SerializedName("-1") FAILED(-1),

        @SerializedName("-2") EXPIRED(-2),

        @SerializedName("-3") ALREADY_RELATED(-3),
        /**
         * Sentinel sharing -1 with FAILED, so findByValue(-1) returns FAILED, never this constant;
         * getValue throws only for this one.
         */
        UNRECOGNIZED(-1);

        /**
         * Redirect slot read by getValue for every constant here.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        LinkAccountScanStatus(int value) {
            this.value = value;
        }

        /**
         * @return The value of the enum.
         */
        public final int getValue() {
            // Redirect check; a supported proxy result short-circuits the method.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3469);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Five cases: 0 NOT_SCANNED, 1 SUCCEEDED, -1 FAILED, -2 EXPIRED, -3 ALREADY_RELATED; for
         * example 2 gives null.
         */
        public static LinkAccountScanStatus findByValue(int value) {
            switch (value) {
            case 0: return NOT_SCANNED;
            case 1: return SUCCEEDED;
            case -1: return FAILED;
            case -2: return EXPIRED;
            case -3: return ALREADY_RELATED;
            default: return null;
            }
        }
    }

    /**
     * Types of linked external account, with only 0 for unset and 1 defined; Gson writes them as
     * "0" and "1".
     */
    public enum LinkThirdAccountType {
        @SerializedName("0") THIRD_ACCOUNT_NOT_USED(0),

        @SerializedName("1") QINGBEI_STUDENT(1),
        /**
         * Sentinel; its -1 is neither produced by findByValue nor returned by getValue.
         */
        UNRECOGNIZED(-1);

        /**
         * Redirect slot for this enum's getValue.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        LinkThirdAccountType(int value) {
            this.value = value;
        }

        /**
         * @return The value of the enum.
         */
        public final int getValue() {
            // Redirect check; when supported, its Integer result is returned as the account type.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3472);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Any number other than 0 or 1 returns null, so a newly added server type decodes as null
         * on this build.
         */
        public static LinkThirdAccountType findByValue(int value) {
            switch (value) {
            case 0: return THIRD_ACCOUNT_NOT_USED;
            case 1: return QINGBEI_STUDENT;
            default: return null;
            }
        }
    }

    /**
     * Relation of a person to a device user, stored as the raw int relationName in several
     * requests and in RelatedUserInfo and InviteInfo. The numbering jumps from 9 straight to 99
     * and 100, so the values do not form an index range.
     */
    public enum RelationName {
        @SerializedName("0") NAME_NOT_USED(0),
        @SerializedName("1") MOTHER(1),
        @SerializedName("2") FATHER(2),
        @SerializedName("3") TEACHER(3),
        @SerializedName("4") GRANDMA(4),
        @SerializedName("5") GRANDPA(5),
        @SerializedName("6") M_GRANDMA(6),
        @SerializedName("7") M_GRANDPA(7),
        @SerializedName("8") AUNT(8),
        @SerializedName("9") UNCLE(9),
        @SerializedName("99") OTHER(99),
        @SerializedName("100") SELF(100),
        /**
         * Sentinel; rejected by getValue and never returned by findByValue.
         */
        UNRECOGNIZED(-1);

        /**
         * Redirect slot shared by all relation constants.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        RelationName(int value) {
            this.value = value;
        }

        /**
         * @return The value of the enum.
         */
        public final int getValue() {
            // Redirect check; a supported proxy result replaces the stored relation number.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3478);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * 99 yields OTHER and 100 yields SELF, but 10 through 98 yield null, so a range test such
         * as value <= 100 does not prove that a number is known.
         */
        public static RelationName findByValue(int value) {
            switch (value) {
            case 0: return NAME_NOT_USED;
            case 1: return MOTHER;
            case 2: return FATHER;
            case 3: return TEACHER;
            case 4: return GRANDMA;
            case 5: return GRANDPA;
            case 6: return M_GRANDMA;
            case 7: return M_GRANDPA;
            case 8: return AUNT;
            case 9: return UNCLE;
            case 99: return OTHER;
            case 100: return SELF;
            default: return null;
            }
        }
    }

    /**
     * Kind of link between accounts, stored in RelatedUserInfo.relationType. An unset field is 0,
     * which decodes as HAS_NOT_RELATION.
     */
    public enum RelationType {
        @SerializedName("0") HAS_NOT_RELATION(0),
        @SerializedName("1") BIND(1),
        @SerializedName("2") BELONG(2),
        /**
         * Sentinel; getValue throws for it.
         */
        UNRECOGNIZED(-1);

        /**
         * Redirect slot for this enum's getValue.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        RelationType(int value) {
            this.value = value;
        }

        /**
         * @return The value of the enum.
         */
        public final int getValue() {
            // Redirect check before the local value.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3482);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * 1 yields BIND and 2 BELONG; 3 and above and any negative yield null.
         */
        public static RelationType findByValue(int value) {
            switch (value) {
            case 0: return HAS_NOT_RELATION;
            case 1: return BIND;
            case 2: return BELONG;
            default: return null;
            }
        }
    }

    /**
     * Outcome of TransferUserRelationReq, returned as the raw int result of its response. Success
     * is 1, failures are negative, and 0 is what an unset result reads as.
     */
    public enum TransferUserRelationResult {
        @SerializedName("0") TRANSFER_RESULT_UNKNOWN(0),

        @SerializedName("1") TRANSFER_RESULT_SUCCEEDED(1),

        @SerializedName("-1") TRANSFER_RESULT_NO_PERMISSION(-1),

        @SerializedName("-2") TRANSFER_RESULT_FAILED(-2),
        /**
         * Sentinel sharing -1 with TRANSFER_RESULT_NO_PERMISSION, so findByValue(-1) returns that
         * constant; only identity tells them apart, and getValue throws only for this one.
         */
        UNRECOGNIZED(-1);

        /**
         * Redirect slot shared by all transfer results.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        TransferUserRelationResult(int value) {
            this.value = value;
        }

        /**
         * @return The value of the enum.
         */
        public final int getValue() {
            // Redirect check; a supported proxy result is returned in place of the stored number.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3484);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Four cases; for example -2 yields TRANSFER_RESULT_FAILED, and -3 yields null.
         */
        public static TransferUserRelationResult findByValue(int value) {
            switch (value) {
            case 0: return TRANSFER_RESULT_UNKNOWN;
            case 1: return TRANSFER_RESULT_SUCCEEDED;
            case -1: return TRANSFER_RESULT_NO_PERMISSION;
            case -2: return TRANSFER_RESULT_FAILED;
            default: return null;
            }
        }
    }

    /**
     * Third-party login request: two int channel fields, a code string, the app name and profile
     * data (nickname, gender as a raw int, icon). Tags 1 to 7 follow the declaration order, and
     * only the base request at tag 255 has a JSON name override, so Gson uses the Java field names
     * for the rest.
     */
    public static final class ThirdLoginReq implements Serializable {

        /**
         * Fixed at 0, so Java serialization does not compute an id from the class shape; streams
         * written before a field was added or removed still pass the id check, and fields absent
         * from the stream read back as defaults. The same holds for every class here.
         */
        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 第三方登录channel
         *
         * <code>int32 channel = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public int channel;

        /**
         * <code>int32 appChannel = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public int appChannel;

        /**
         * 用户code
         *
         * <code>string code = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public String code;

        /**
         * 应用的名称
         *
         * <code>string appName = 4;</code>
         */
        @RpcFieldTag(a = 4)
        public String appName;

        /**
         * 用户信息
         * 昵称
         *
         * <code>string nickName = 5;</code>
         */
        @RpcFieldTag(a = 5)
        public String nickName;

        /**
         * 性别
         *
         * <code>int32 gender = 6;</code>
         */
        @RpcFieldTag(a = 6)
        public int gender;

        /**
         * 头像url
         *
         * <code>string icon = 7;</code>
         */
        @RpcFieldTag(a = 7)
        public String icon;

    }

    /**
     * Reply to ThirdLoginReq with a token, a new-user flag, the user's UserInfo and an auth
     * string. Primitive isNewUser reads as false when the payload omits it, while the string and
     * object fields read as null.
     */
    public static final class ThirdLoginResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 三方登录token
         *
         * <code>string token = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public String token;

        /**
         * 是否为新注册用户
         *
         * <code>bool is_new_user = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public boolean isNewUser;

        /**
         * 用户信息
         *
         * <code>.model_user.UserInfo user_info = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public Model_User.UserInfo userInfo;

        /**
         * app鉴权auth
         *
         * <code>string auth = 4;</code>
         */
        @RpcFieldTag(a = 4)
        public String auth;

    }

    /**
     * Requests an auth string for one AuthType. authType should hold AuthType.getValue(), for
     * example 2 for AUTH_USER_FEEDBACK; leaving it unset sends 0, which is AUTH_NOT_USED.
     */
    public static final class AuthReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 业务类型
         *
         * <code>.hfe.tutor.h.auth.AuthType auth_type = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public int authType;

    }

    /**
     * Carries back the auth string for AuthReq at tag 1, beside the base response at 255.
     */
    public static final class AuthResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * <code>string auth = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public String auth;

    }

    /**
     * bizType holds an AuthBizType number, for example 7 for AUTH_VIDEO_COMMON. It is declared
     * before the base request; the tags come from the annotations, 1 for bizType and 255 for the
     * base.
     */
    public static final class CommonAuthReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.hfe.tutor.h.auth.AuthBizType biz_type = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public int bizType;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    /**
     * Returns two credential strings, ak at tag 1 and auth at tag 2, for CommonAuthReq. The base
     * response is declared last but still sits at tag 255.
     */
    public static final class CommonAuthResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * 对象存储SecretId
         *
         * <code>string ak = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public String ak;

        /**
         * 授权header auth
         *
         * <code>string auth = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public String auth;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    /**
     * Has no fields beyond the base request, so the call carries nothing specific to video.
     */
    public static final class VideoGetAuthReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    /**
     * sts2 sits at tag 3 and tags 1 and 2 are unused in this class. ImageGetAuthResp puts its sts2
     * at tag 1, so the two responses have different wire layouts even though their Java shape is
     * alike.
     */
    public static final class VideoGetAuthResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 临时凭证
         *
         * <code>string sts2 = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public String sts2;

    }

    /**
     * Base request only; the response reports login state for the calling device.
     */
    public static final class DeviceCheckLoginReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    /**
     * loginStatus is a raw int32 with no enum in this file, deviceUserId is a 64-bit id, and
     * rtcUserId is a separate string id; isNewUser reads as false when absent.
     */
    public static final class DeviceCheckLoginResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * <code>int32 login_status = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public int loginStatus;

        /**
         * <code>bool is_new_user = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public boolean isNewUser;

        /**
         * <code>int64 device_user_id = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public long deviceUserId;

        /**
         * <code>string rtc_user_id = 4;</code>
         */
        @RpcFieldTag(a = 4)
        public String rtcUserId;

    }

    /**
     * reason holds a DeviceLogoutReason number, for example 7 for DeviceLogoutReasonFactoryReset;
     * leaving it unset sends 0, DeviceLogoutReasonUnkown.
     */
    public static final class DeviceLogoutReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * <code>.hfe.tutor.h.auth.DeviceLogoutReason reason = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public int reason;

    }

    /**
     * chooseDeviceUserId is a 64-bit id at tag 1 and is 0 when never assigned.
     */
    public static final class DeviceLoginReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * <code>int64 chooseDeviceUserId = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public long chooseDeviceUserId;

    }

    /**
     * deviceUserId is declared before historyLoginUsers but carries tag 4 against that list's 3;
     * the tag numbers follow the proto comments, not the declaration order. historyLoginUsers is
     * the only repeated field and is null, not empty, when nothing is assigned to it.
     */
    public static final class DeviceLoginResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * <code>bool result = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public boolean result;

        /**
         * <code>bool is_new_user = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public boolean isNewUser;

    	/**
         * <code>int64 device_user_id = 4;</code>
         */
        @RpcFieldTag(a = 4)
        public long deviceUserId;

        /**
         * <code>repeated UserInfo history_login_users = 3;</code>
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_User.UserInfo> historyLoginUsers;

        /**
         * <code>string rtc_user_id = 5;</code>
         */
        @RpcFieldTag(a = 5)
        public String rtcUserId;

    }

    /**
     * Holds the fields of two request shapes, per its field comments: selecting an existing device
     * user by deviceUserId, or describing a new device by unique code, app-local device id,
     * hardware app id and device type. Fields of the shape not in use stay at their Java defaults
     * of 0 or null.
     */
    public static final class ChooseDeviceLoginReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * CHOOSE_USER 型
         * 绑定用户id
         *
         * <code>int64 device_user_id = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public long deviceUserId;

        /**
         * NEW_USER 型 添加uniq和desc信息
         * 唯一设备id
         *
         * <code>string device_uniq_code = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public String deviceUniqCode;

        /**
         * 本应用中唯一的设备id
         *
         * <code>int64 device_id = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public long deviceId;

        /**
         * 硬件应用id
         *
         * <code>int32 hardwareAppId = 4;</code>
         */
        @RpcFieldTag(a = 4)
        public int hardwareAppId;

        /**
         * 硬件设备类型
         *
         * <code>string hardwareDeviceType = 5;</code>
         */
        @RpcFieldTag(a = 5)
        public String hardwareDeviceType;

        /**
         * 被扫码端的额外信息字段
         *
         * <code>string scannedSideExtra = 6;</code>
         */
        @RpcFieldTag(a = 6)
        public String scannedSideExtra;

    }

    /**
     * Reply with a result flag, the device user id and a loginSchema string. loginSchema is at tag
     * 3 here, as in DeviceUserRegisterResp, but at tag 1 in GetHardwareLoginChoiceResp.
     */
    public static final class ChooseDeviceLoginResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * <code>bool result = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public boolean result;

        /**
         * <code>int64 device_user_id = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public long deviceUserId;

        /**
         * 登录后执行的跳转schema
         *
         * <code>string loginSchema = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public String loginSchema;

    }

    /**
     * Registers a device user with a UserInfo and a RelationName number. Same-named fields use
     * other tags than in ChooseDeviceLoginReq, for example hardwareAppId is 5 here but 4 there and
     * scannedSideExtra is 7 against 6, so tags must be copied per class, not by field name.
     */
    public static final class DeviceUserRegisterReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * <code>string device_uniq_code = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public String deviceUniqCode;

        /**
         * 用户信息
         *
         * <code>.model_user.UserInfo user_info = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public Model_User.UserInfo userInfo;

        /**
         * <code>int64 device_id = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public long deviceId;

        /**
         * <code>.hfe.tutor.h.auth.RelationName relation_name = 4;</code>
         */
        @RpcFieldTag(a = 4)
        public int relationName;

        /**
         * 硬件应用id
         *
         * <code>int32 hardwareAppId = 5;</code>
         */
        @RpcFieldTag(a = 5)
        public int hardwareAppId;

        /**
         * 硬件设备类型
         *
         * <code>string hardwareDeviceType = 6;</code>
         */
        @RpcFieldTag(a = 6)
        public String hardwareDeviceType;

        /**
         * 被扫码端的额外信息字段
         *
         * <code>string scannedSideExtra = 7;</code>
         */
        @RpcFieldTag(a = 7)
        public String scannedSideExtra;

    }

    /**
     * Same field set and tags 1 to 3 as ChooseDeviceLoginResp: a result flag, the new device user
     * id and a loginSchema string.
     */
    public static final class DeviceUserRegisterResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * <code>bool result = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public boolean result;

        /**
         * 用户id
         *
         * <code>int64 device_user_id = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public long deviceUserId;

        /**
         * 登录后执行的跳转schema
         *
         * <code>string loginSchema = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public String loginSchema;

    }

    /**
     * Nested value without a base field, used as deviceInfo in CheckDeviceLoginResp; deviceId is a
     * long and appId an int.
     */
    public static final class DeviceInfo implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>string device_uniq_code = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public String deviceUniqCode;

        /**
         * <code>string device_desc = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public String deviceDesc;

        /**
         * <code>int64 device_id = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public long deviceId;

        /**
         * <code>int32 app_id = 4;</code>
         */
        @RpcFieldTag(a = 4)
        public int appId;

    }

    /**
     * Base request only; the device is identified by what the base request carries.
     */
    public static final class CheckDeviceLoginReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    /**
     * Reports a result flag, a raw int loginStatus and a nested DeviceInfo; deviceInfo is null
     * when the payload omits it, so check it before reading its fields.
     */
    public static final class CheckDeviceLoginResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * <code>bool result = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public boolean result;

        /**
         * <code>int32 login_status = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public int loginStatus;

        /**
         * <code>.hfe.tutor.h.auth.DeviceInfo device_info = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public DeviceInfo deviceInfo;

    }

    /**
     * Declared ahead of its request class; returns a list of DeviceUserInfo entries that may be
     * null when the payload has none.
     */
    public static final class ScanDeviceUserInfoResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * <code>repeated DeviceUserInfo device_user_infos = 1;</code>
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<DeviceUserInfo> deviceUserInfos;

    }

    /**
     * Two boolean filters at tags 1 and 2; both default to false when left unset.
     */
    public static final class ScanDeviceUserInfoReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 是否过滤掉已绑定的用户/设备
         *
         * <code>bool ignore_device = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public boolean ignoreDevice;

        /**
         * <code>bool ignore_parent = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public boolean ignoreParent;

    }

    /**
     * One scanned entry: a parent UserInfo, that user's devices, related users, an external
     * account record, a profile token and a DeviceUserInfoStatus number. Three of its seven fields
     * are lists tagged REPEATED, and it has no base field because it is only nested inside
     * ScanDeviceUserInfoResp.
     */
    public static final class DeviceUserInfo implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * 家长信息
         *
         * <code>.model_user.UserInfo user_info = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;

        /**
         * 设备信息
         *
         * <code>repeated .model_user.UserDevice device_infos = 2;</code>
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_User.UserDevice> deviceInfos;

        /**
         * 关联用户(学生)信息
         *
         * <code>repeated RelatedUserInfo related_user_infos = 3;</code>
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<RelatedUserInfo> relatedUserInfos;

        /**
         * <code>.thrift.model_user.QingbeiAccountInfo qingbei_account_info = 4;</code>
         */
        @RpcFieldTag(a = 4)
        public Model_User.QingbeiAccountInfo qingbeiAccountInfo;

        /**
         * 用户profile的token
         *
         * <code>string profile_token = 5;</code>
         */
        @RpcFieldTag(a = 5)
        public String profileToken;

        /**
         * 当次扫码获取家庭设备信息后的状态
         *
         * <code>.hfe.tutor.h.auth.DeviceUserInfoStatus status = 6;</code>
         */
        @RpcFieldTag(a = 6)
        public int status;

    	/**
         * 第三方设备信息
         *
         * <code>repeated .model_user.UserDevice third_party_device_infos = 7;</code>
         */
        @RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_User.UserDevice> thirdPartyDeviceInfos;

    }

    /**
     * Related user plus how they relate. relationName holds a RelationName number and relationType
     * a RelationType number, so a father with a bind link carries 2 and 1; relationNameString is a
     * separate free-text label, and mobileId a 64-bit id.
     */
    public static final class RelatedUserInfo implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.model_user.UserInfo user_info = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;

        /**
         * 关系：妈妈/爸爸/老师...
         *
         * <code>.hfe.tutor.h.auth.RelationName relation_name = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public int relationName;

        /**
         * 亲属关系：绑定/从属
         *
         * <code>.hfe.tutor.h.auth.RelationType relation_type = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public int relationType;

        /**
         * id
         *
         * <code>int64 mobile_id = 4;</code>
         */
        @RpcFieldTag(a = 4)
        public long mobileId;

        /**
         * 关系的自定义字符串
         *
         * <code>string relation_name_string = 5;</code>
         */
        @RpcFieldTag(a = 5)
        public String relationNameString;

    }

    /**
     * Deletes one device user by id. Here reason is free text, unlike DeviceLogoutReq where reason
     * is a DeviceLogoutReason number.
     */
    public static final class DeleteDeviceUserInfoReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * <code>int64 device_user_id = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public long deviceUserId;

        /**
         * 删除原因
         *
         * <code>string reason = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public String reason;

    }

    /**
     * status is a raw int32; no enum in this file defines its values.
     */
    public static final class DeleteDeviceUserInfoResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 标识删除设备用户请求结果
         *
         * <code>int32 status = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public int status;

    }

    /**
     * Sends a whole UserInfo at tag 1 with the base request at 255.
     */
    public static final class SaveDeviceUserInfoReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * <code>.model_user.UserInfo user_info = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;

    }

    /**
     * Holds a base response object, not a base request, at tag 255 under the JSON key BaseResp,
     * plus a raw int loginStatus at tag 1.
     */
    public static final class DeviceUploadLoginStatusReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * <code>int32 loginStatus = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public int loginStatus;

    }

    /**
     * Its only field is a base response object at tag 255 under the JSON key BaseResp.
     */
    public static final class InitDeviceLoginStatusReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    /**
     * Invites a mobile number to relate to a device user; relationName holds a RelationName
     * number, for example 4 for GRANDMA.
     */
    public static final class SendUserRelationInviteReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * <code>string mobile = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public String mobile;

        /**
         * <code>int64 device_user_id = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public long deviceUserId;

        /**
         * <code>.hfe.tutor.h.auth.RelationName relation_name = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public int relationName;

    }

    /**
     * result is a raw int32 without an enum here; mobileId is the other party's 64-bit id.
     */
    public static final class SendUserRelationInviteResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 标识请求结果
         *
         * <code>int32 result = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public int result;

        /**
         * 对方用户id
         *
         * <code>int64 mobile_id = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public long mobileId;

    }

    /**
     * The invitee's answer: inviteId and inviteToken identify the invite, decision is a raw int32,
     * relationName a RelationName number, and isNewUser a flag that defaults to false.
     */
    public static final class HandleUserRelationInviteReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 邀请id
         *
         * <code>int64 invite_id = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public long inviteId;

        /**
         * 邀请token
         *
         * <code>string invite_token = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public String inviteToken;

        /**
         * 被邀请方对请求的决策
         *
         * <code>int32 decision = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public int decision;

        /**
         * <code>.hfe.tutor.h.auth.RelationName relation_name = 4;</code>
         */
        @RpcFieldTag(a = 4)
        public int relationName;

        /**
         * <code>bool is_new_user = 5;</code>
         */
        @RpcFieldTag(a = 5)
        public boolean isNewUser;

    }

    /**
     * Reply with a raw int result and a 64-bit deviceUserId.
     */
    public static final class HandleUserRelationInviteResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 标识请求结果
         *
         * <code>int32 result = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public int result;

        /**
         * 对方用户id
         *
         * <code>int64 device_user_id = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public long deviceUserId;

    }

    /**
     * Sets the relation between one device user and one parent user; relationName holds a
     * RelationName number, so 99 selects OTHER.
     */
    public static final class UpdateUserRelationReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 主账户id
         *
         * <code>int64 device_user_id = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public long deviceUserId;

        /**
         * 关联账户id
         *
         * <code>int64 parent_user_id = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public long parentUserId;

        /**
         * 关系
         *
         * <code>.hfe.tutor.h.auth.RelationName relation_name = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public int relationName;

    }

    /**
     * Only the base response; the outcome is whatever that base response reports.
     */
    public static final class UpdateUserRelationResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    /**
     * parentUserId is a list of boxed Long, so one call names several parents for the same device
     * user; the response reports failures per id.
     */
    public static final class RemoveUserRelationReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 主账户id
         *
         * <code>int64 device_user_id = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public long deviceUserId;

        /**
         * 关联账户id
         *
         * <code>repeated int64 parent_user_id = 2;</code>
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> parentUserId;

    }

    /**
     * failParentUserIds lists ids whose removal failed, so callers compare it with the ids they
     * sent rather than reading a single success flag; it is null when absent from the payload.
     */
    public static final class RemoveUserRelationResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 删除失败的账户id
         *
         * <code>repeated int64 fail_parent_user_ids = 1;</code>
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> failParentUserIds;

    }

    /**
     * Asks for the users related to the parent id at tag 1.
     */
    public static final class GetRelatedUserInfoReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 主账户id
         *
         * <code>int64 parent_user_id = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public long parentUserId;

    }

    /**
     * Returns RelatedUserInfo entries, each carrying RelationName and RelationType numbers to
     * decode with findByValue.
     */
    public static final class GetRelatedUserInfoResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * <code>repeated RelatedUserInfo related_user_infos = 1;</code>
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<RelatedUserInfo> relatedUserInfos;

    }

    /**
     * Base request only; the response supplies the QR content, a token and an icon.
     */
    public static final class GetLinkAccountQRCodeReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    /**
     * Three strings at tags 1 to 3: the QR content, a token and an icon.
     * GetLinkAccountScanStatusReq carries a token field of the same type at tag 1.
     */
    public static final class GetLinkAccountQRCodeResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 二维码内容
         *
         * <code>string link_account_QR_code_content = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public String linkAccountQRCodeContent;

        /**
         * 令牌
         *
         * <code>string token = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public String token;

        /**
         * 图标
         *
         * <code>string icon = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public String icon;

    }

    /**
     * Sends a token string at tag 1 alongside the base request.
     */
    public static final class GetLinkAccountScanStatusReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 令牌
         *
         * <code>string token = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public String token;

    }

    /**
     * status is a raw int whose listed values 1, -1 and -2 decode through
     * LinkAccountScanStatus.findByValue to SUCCEEDED, FAILED and EXPIRED; 0 decodes as
     * NOT_SCANNED.
     */
    public static final class GetLinkAccountScanStatusResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 设备用户扫码的状态
         * 1表示成功
         * -1表示失败
         * -2表示过期
         *
         * <code>int32 status = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public int status;

    }

    /**
     * Base request only.
     */
    public static final class GetHardwareAuthInfoReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    /**
     * Returns the device user id, a separate rtcUserId string, the device user's UserInfo, a
     * repeated list of SubscribedBenefit entries and a masked mobile string; the list is null when
     * the payload has none.
     */
    public static final class GetHardwareAuthInfoResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 设备用户id
         *
         * <code>int64 deviceUserId = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public long deviceUserId;

        /**
         * <code>string rtc_user_id = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public String rtcUserId;

        /**
         * 返回设备主账号信息
         *
         * <code>.model_user.UserInfo device_user = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public Model_User.UserInfo deviceUser;

        /**
         * 返回权益信息
         *
         * <code>repeated .model_subscription.SubscribedBenefit subscriptions = 4;</code>
         */
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Subscription.SubscribedBenefit> subscriptions;

        /**
         * 返回家长脱敏后的手机号
         *
         * <code>string mainParentMaskedMobile = 5;</code>
         */
        @RpcFieldTag(a = 5)
        public String mainParentMaskedMobile;

    }

    /**
     * Batch request: vids is a repeated list of strings, and the response returns a map keyed by
     * vid.
     */
    public static final class MGetDictVideoModelReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 批量查询vid列表
         *
         * <code>repeated string vids = 1;</code>
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> vids;

    }

    /**
     * videoModelMaps is a map tagged without REPEATED; keys are vids and values are plain strings,
     * so any structure inside a value has to be parsed by the caller.
     */
    public static final class MGetDictVideoModelResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * key: vid, value: videoModel对应字典信息
         *
         * <code>map<string, string> video_model_maps = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public Map<String, String> videoModelMaps;

    }

    /**
     * Moves a device user's relation to another parent; removeSelfRelation defaults to false when
     * unset. The response's result is a TransferUserRelationResult number.
     */
    public static final class TransferUserRelationReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 设备用户id
         *
         * <code>int64 device_user_id = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public long deviceUserId;

        /**
         * 目标家长id
         *
         * <code>int64 to_parent_user_id = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public long toParentUserId;

        /**
         * 是否移除自身的关联
         *
         * <code>bool remove_self_relation = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public boolean removeSelfRelation;

    }

    /**
     * result decodes with TransferUserRelationResult.findByValue, so 1 is success and -1 is
     * TRANSFER_RESULT_NO_PERMISSION; 0 means the field was unset.
     */
    public static final class TransferUserRelationResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 转移结果
         *
         * <code>.hfe.tutor.h.auth.TransferUserRelationResult result = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public int result;

    }

    /**
     * Scan-to-login request combining registration data (registerNew, userInfo, a RelationName
     * number), an optional external account link (isLinkThirdAccount, oAuthCode, accountType) and
     * the scanned side's extra string and QR token. Tags 1 to 9 follow the declaration order.
     */
    public static final class HardwareScanToLoginReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 确认是否是新用户
         *
         * <code>bool registerNew = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public boolean registerNew;

        /**
         * 指示是否绑定了第三方账号
         *
         * <code>bool isLinkThirdAccount = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public boolean isLinkThirdAccount;

        /**
         * 被扫码端的额外信息字段, 用于扫码逻辑校验
         *
         * <code>string scannedSideExtra = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public String scannedSideExtra;

        /**
         * 用户信息
         *
         * <code>.model_user.UserInfo userInfo = 4;</code>
         */
        @RpcFieldTag(a = 4)
        public Model_User.UserInfo userInfo;

        /**
         * <code>.hfe.tutor.h.auth.RelationName relation_name = 5;</code>
         */
        @RpcFieldTag(a = 5)
        public int relationName;

        /**
         * 用户id
         *
         * <code>int64 device_user_id = 6;</code>
         */
        @RpcFieldTag(a = 6)
        public long deviceUserId;

        /**
         * 第三方账号的OAuthCode
         *
         * <code>string o_auth_code = 7;</code>
         */
        @RpcFieldTag(a = 7)
        public String oAuthCode;

        /**
         * 第三方账号类型
         *
         * <code>int32 account_type = 8;</code>
         */
        @RpcFieldTag(a = 8)
        public int accountType;

        /**
         * <code>string scan_qr_code_token = 9;</code>
         */
        @RpcFieldTag(a = 9)
        public String scanQrCodeToken;

    }

    /**
     * A result flag and a deviceUserId at tags 1 and 2, the same layout as
     * HardwareLoginAndLinkThirdAccountResp.
     */
    public static final class HardwareScanToLoginResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * true表示OK， false表示错误
         *
         * <code>bool result = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public boolean result;

        /**
         * <code>int64 deviceUserId = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public long deviceUserId;

    }

    /**
     * Base request only.
     */
    public static final class ImageGetAuthReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    /**
     * sts2 is at tag 1 here but at tag 3 in VideoGetAuthResp, so code moving between the two must
     * not assume a shared tag.
     */
    public static final class ImageGetAuthResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 临时凭证
         *
         * <code>string sts2 = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public String sts2;

    }

    /**
     * Sends the scanned side's extra string at tag 1.
     */
    public static final class GetHardwareLoginChoiceReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 被扫码端的额外信息字段, 用于扫码逻辑校验
         *
         * <code>string scannedSideExtra = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public String scannedSideExtra;

    }

    /**
     * loginSchema is at tag 1 here, unlike the other responses that carry it at tag 3.
     */
    public static final class GetHardwareLoginChoiceResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 登录后执行的跳转schema
         *
         * <code>string loginSchema = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public String loginSchema;

    }

    /**
     * Fields of the same meaning as in HardwareScanToLoginReq use other tags: registerNew is 6
     * here against 1, oAuthCode 10 against 7, accountType 11 against 8. Tags 1 to 4 are unused,
     * and the declaration order does not follow the tag numbers.
     */
    public static final class HardwareLoginAndLinkThirdAccountReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 确认是否是新用户
         *
         * <code>bool registerNew = 6;</code>
         */
        @RpcFieldTag(a = 6)
        public boolean registerNew;

        /**
         * 被扫码端的额外信息字段, 用于扫码逻辑校验
         *
         * <code>string scannedSideExtra = 5;</code>
         */
        @RpcFieldTag(a = 5)
        public String scannedSideExtra;

        /**
         * <code>int32 relationName = 8;</code>
         */
        @RpcFieldTag(a = 8)
        public int relationName;

        /**
         * 第三方账号的OAuthCode
         *
         * <code>string oAuthCode = 10;</code>
         */
        @RpcFieldTag(a = 10)
        public String oAuthCode;

        /**
         * 用户信息
         *
         * <code>.model_user.UserInfo userInfo = 7;</code>
         */
        @RpcFieldTag(a = 7)
        public Model_User.UserInfo userInfo;

        /**
         * 用于登录第三方账号的id
         *
         * <code>int64 deviceUserId = 9;</code>
         */
        @RpcFieldTag(a = 9)
        public long deviceUserId;

        /**
         * 第三方账号类型
         *
         * <code>int32 accountType = 11;</code>
         */
        @RpcFieldTag(a = 11)
        public int accountType;

    }

    /**
     * Same layout as HardwareScanToLoginResp: a result flag at tag 1 and deviceUserId at tag 2.
     */
    public static final class HardwareLoginAndLinkThirdAccountResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * true表示OK， false表示错误
         *
         * <code>bool result = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public boolean result;

        /**
         * <code>int64 deviceUserId = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public long deviceUserId;

    }

    /**
     * Links an external account to a device user with an OAuth code string and a raw int
     * accountType at tags 1 to 3.
     */
    public static final class LinkThirdAccountReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 用于链接的用户id
         *
         * <code>int64 deviceUserId = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public long deviceUserId;

        /**
         * 用户的OAuthCode
         *
         * <code>string oAuthCode = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public String oAuthCode;

        /**
         * 第三方账号类型
         *
         * <code>int32 accountType = 3;</code>
         */
        @RpcFieldTag(a = 3)
        public int accountType;

    }

    /**
     * Returns a result flag and accountLinkId; UnlinkThirdAccountReq carries a 64-bit
     * accountLinkId field at tag 2.
     */
    public static final class LinkThirdAccountResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * true表示OK， false表示错误
         *
         * <code>bool result = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public boolean result;

        /**
         * 被链接的账号id
         *
         * <code>int64 accountLinkId = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public long accountLinkId;

    }

    /**
     * Names both the device user and the accountLinkId, each a 64-bit id that defaults to 0 when
     * unset.
     */
    public static final class UnlinkThirdAccountReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * 用于链接的用户id
         *
         * <code>int64 deviceUserId = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public long deviceUserId;

        /**
         * 被链接的账号id
         *
         * <code>int64 accountLinkId = 2;</code>
         */
        @RpcFieldTag(a = 2)
        public long accountLinkId;

    }

    /**
     * A single result flag, false when the payload omits it.
     */
    public static final class UnlinkThirdAccountResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * true表示OK， false表示错误
         *
         * <code>bool result = 1;</code>
         */
        @RpcFieldTag(a = 1)
        public boolean result;

    }

    /**
     * Base request only.
     */
    public static final class GetThirdPartyHardwareAuthInfoReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    /**
     * Returns only the device user id at tag 1, without the user, RTC id or subscription fields
     * that GetHardwareAuthInfoResp carries.
     */
    public static final class GetThirdPartyHardwareAuthInfoResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 设备用户id
         */
        @RpcFieldTag(a = 1)
        public long deviceUserId;

    }

    /**
     * Nested invite with no base field: greeting and content strings, the inviter's UserInfo, a
     * 64-bit inviteId and a RelationName number.
     */
    public static final class InviteInfo implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * 问候语
         */
        @RpcFieldTag(a = 1)
        public String greeting;

        /**
         * 邀请内容
         */
        @RpcFieldTag(a = 2)
        public String inviteContent;

        /**
         * 邀请方用户信息
         */
        @RpcFieldTag(a = 3)
        public Model_User.UserInfo userInfo;

        /**
         * 邀请id
         */
        @RpcFieldTag(a = 4)
        public long inviteId;

        /**
         * 关系，取值见 RelationName
         */
        @RpcFieldTag(a = 5)
        public int relationName;

    }

    /**
     * Base request only.
     */
    public static final class QueryNewUserInviteInfoReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    /**
     * Wraps an optional InviteInfo together with a separate presence flag.
     */
    public static final class QueryNewUserInviteInfoResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Nested invite at tag 1; null whenever the payload omits it.
         */
        @RpcFieldTag(a = 1)
        public InviteInfo inviteInfo;

        /**
         * Explicit flag at tag 2 that is independent of inviteInfo on the wire, so the two can
         * disagree; defaults to false.
         */
        @RpcFieldTag(a = 2)
        public boolean hasNewUserInviteInfo;

    }

    /**
     * Requests QR code content by sending a token in.
     */
    public static final class GetM6LoginQrcodeReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * A caller-supplied token string at tag 1; in the other QR code requests here the token
         * comes back in the response instead.
         */
        @RpcFieldTag(a = 1)
        public String token;

    }

    /**
     * Returns only qrCodeContent, with no token, unlike the other QR code response, which returns
     * both.
     */
    public static final class GetM6LoginQrcodeResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 二维码内容
         */
        @RpcFieldTag(a = 1)
        public String qrCodeContent;

    }

    /**
     * Base request only; the matching response supplies QR content and a token.
     */
    public static final class GetCmccLoginQrcodeReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

    }

    /**
     * Returns qrCodeContent at tag 1 and a token at tag 2.
     */
    public static final class GetCmccLoginQrcodeResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 二维码内容
         */
        @RpcFieldTag(a = 1)
        public String qrCodeContent;

        /**
         * 令牌
         */
        @RpcFieldTag(a = 2)
        public String token;

    }

    /**
     * Polls the state of a QR login by token.
     */
    public static final class CheckCmccLoginQrconnectReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * The token string at tag 1.
         */
        @RpcFieldTag(a = 1)
        public String token;

    }

    /**
     * status holds a QrCodeStatus number; for example -2 decodes to QRCODE_EXPIRED, while -1
     * decodes to SCAN_FAILED because findByValue checks that case first.
     */
    public static final class CheckCmccLoginQrconnectResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * 扫码状态，取值见 QrCodeStatus
         */
        @RpcFieldTag(a = 1)
        public int status;

    }

    /**
     * Reports a scan of a QR code by its token.
     */
    public static final class ScanCmccLoginQrcodeReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Token string at tag 1.
         */
        @RpcFieldTag(a = 1)
        public String token;

    }

    /**
     * Reply to the scan request; the base response is at 255 and status at tag 1.
     */
    public static final class ScanCmccLoginQrcodeResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Raw int32 status; no enum in this file is tied to it by a comment.
         */
        @RpcFieldTag(a = 1)
        public int status;

    }

    /**
     * Fetches bind data by token.
     */
    public static final class GetCmccBindInfoReq implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseReq base_req = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Token string at tag 1.
         */
        @RpcFieldTag(a = 1)
        public String token;

    }

    /**
     * Returns the bind data nested at tag 1.
     */
    public static final class GetCmccBindInfoResp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * <code>.base.BaseResp base_resp = 255;</code>
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Nested CmccBindInfo; null when absent, so check it before reading its strings.
         */
        @RpcFieldTag(a = 1)
        public CmccBindInfo cmccBindInfo;

    }

    /**
     * Four strings with no base field: a user key, the coapGwAddress and mqttGwAddress values, and
     * a phone number; each is null when absent.
     */
    public static final class CmccBindInfo implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String userKey;

        @RpcFieldTag(a = 2)
        public String coapGwAddress;

        @RpcFieldTag(a = 3)
        public String mqttGwAddress;

        /**
         * The phone number is held as a string at tag 4, so leading zeros or a plus sign survive.
         */
        @RpcFieldTag(a = 4)
        public String userPhone;

    }
}

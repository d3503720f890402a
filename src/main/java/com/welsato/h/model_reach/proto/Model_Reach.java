/*
 * Defines int codes for a business module and a sub-module, plus BizTag, which carries both codes
 * as plain ints. Each enum ties every named constant to a fixed int. Gson uses that int through
 * the quoted @SerializedName string, getValue returns it, and findByValue maps it back to a
 * constant. UNRECOGNIZED stands outside the table: findByValue never returns it, and getValue
 * throws for it.
 */
package com.welsato.h.model_reach.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Model_Reach {

    public enum BizMod {
        /**
         * Gson writes each constant as its number in quotes, so JSON carries "21" rather than the
         * constant name; the string must stay equal to the constructor argument.
         */
        @SerializedName(value = "0")
        BIZ_MOD_NOT_USED(0),
        @SerializedName(value = "21")
        BIZ_MOD_PARENTS_COMMUNITY(21),
        @SerializedName(value = "22")
        BIZ_MOD_SELF_LEARNING(22),
        @SerializedName(value = "23")
        BIZ_MOD_STUDENT_EXERCISE(23),
        @SerializedName(value = "25")
        BIZ_MOD_TUITION(25),
        @SerializedName(value = "50")
        BIZ_MOD_EV_PUSH(50),
        UNRECOGNIZED(-1),;

        /**
         * Static hook passed to PatchProxy.proxy on every getValue call; when the returned result
         * reports isSupported, that result replaces the stored value.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        BizMod(int value) {
            this.value = value;
        }

        public final int getValue() {
            // The proxy is asked before anything else, so a supported result is returned even for
            // UNRECOGNIZED. The literal is passed as given, and each enum here uses a different
            // literal.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5410);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Only UNRECOGNIZED throws; every other constant returns its constructor argument, for
            // example BIZ_MOD_TUITION gives 25.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Reverse of getValue by switch: 21 yields BIZ_MOD_PARENTS_COMMUNITY, but an unlisted
         * number such as 24 or -1 yields null rather than UNRECOGNIZED, so callers must check for
         * null.
         */
        public static BizMod findByValue(int value) {
            switch (value) {
                case 0:
                    return BIZ_MOD_NOT_USED;
                case 21:
                    return BIZ_MOD_PARENTS_COMMUNITY;
                case 22:
                    return BIZ_MOD_SELF_LEARNING;
                case 23:
                    return BIZ_MOD_STUDENT_EXERCISE;
                case 25:
                    return BIZ_MOD_TUITION;
                case 50:
                    return BIZ_MOD_EV_PUSH;
                default:
                    return null;
            }
        }
    }

    /**
     * Apart from 0 and -1, each value begins with the digits of a BizMod value, such as 2501 under
     * 25 and 5003 under 50; the pairing exists only in the numbers.
     */
    public enum BizSubMod {
        @SerializedName(value = "0")
        BIZ_SUB_MOD_NOT_USED(0),
        @SerializedName(value = "2105")
        BIZ_SUB_MOD_PARENTS_COMMUNITY_PUSH(2105),
        @SerializedName(value = "2201")
        BIZ_SUB_MOD_SELF_LEARNING_CONTROL_PUSH(2201),
        @SerializedName(value = "2301")
        BIZ_MOD_STUDENT_EXERCISE_DEFAULT(2301),
        @SerializedName(value = "2500")
        BIZ_SUB_MOD_TUITION_SUPERVISE_SAY_HELLO_OPERATED(2500),
        @SerializedName(value = "2501")
        BIZ_SUB_MOD_TUITION_SUPERVISE_HOMEWORK_TIMEOUT_OPERATED(2501),
        @SerializedName(value = "2502")
        BIZ_SUB_MOD_TUITION_SUPERVISE_WRONG_POSE_OPERATED(2502),
        @SerializedName(value = "2503")
        BIZ_SUB_MOD_TUITION_SUPERVISE_NO_WRITING_OPERATED(2503),
        @SerializedName(value = "2504")
        BIZ_SUB_MOD_TUITION_SUPERVISE_LEAVING_SEAT_OPERATED(2504),
        @SerializedName(value = "2505")
        BIZ_SUB_MOD_TUITION_SUPERVISE_SEND_TTS_OPERATED(2505),
        @SerializedName(value = "2506")
        BIZ_SUB_MOD_TUITION_INVITE_STUDENT_FAILED_PARENT_NOTIFICATION(2506),
        @SerializedName(value = "5000")
        BIZ_SUB_MOD_EV_PUSH_TUTOR_AQ(5000),
        @SerializedName(value = "5001")
        BIZ_SUB_MOD_EV_PUSH_VIDEO_AQ(5001),
        @SerializedName(value = "5003")
        BIZ_SUB_MOD_EV_PUSH_APPLY_FOR_TUTOR_LESSON(5003),
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        BizSubMod(int value) {
            this.value = value;
        }

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5414);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Same lookup as BizMod.findByValue, so gaps such as 2507 or 5002 return null.
         */
        public static BizSubMod findByValue(int value) {
            switch (value) {
                case 0:
                    return BIZ_SUB_MOD_NOT_USED;
                case 2105:
                    return BIZ_SUB_MOD_PARENTS_COMMUNITY_PUSH;
                case 2201:
                    return BIZ_SUB_MOD_SELF_LEARNING_CONTROL_PUSH;
                case 2301:
                    return BIZ_MOD_STUDENT_EXERCISE_DEFAULT;
                case 2500:
                    return BIZ_SUB_MOD_TUITION_SUPERVISE_SAY_HELLO_OPERATED;
                case 2501:
                    return BIZ_SUB_MOD_TUITION_SUPERVISE_HOMEWORK_TIMEOUT_OPERATED;
                case 2502:
                    return BIZ_SUB_MOD_TUITION_SUPERVISE_WRONG_POSE_OPERATED;
                case 2503:
                    return BIZ_SUB_MOD_TUITION_SUPERVISE_NO_WRITING_OPERATED;
                case 2504:
                    return BIZ_SUB_MOD_TUITION_SUPERVISE_LEAVING_SEAT_OPERATED;
                case 2505:
                    return BIZ_SUB_MOD_TUITION_SUPERVISE_SEND_TTS_OPERATED;
                case 2506:
                    return BIZ_SUB_MOD_TUITION_INVITE_STUDENT_FAILED_PARENT_NOTIFICATION;
                case 5000:
                    return BIZ_SUB_MOD_EV_PUSH_TUTOR_AQ;
                case 5001:
                    return BIZ_SUB_MOD_EV_PUSH_VIDEO_AQ;
                case 5003:
                    return BIZ_SUB_MOD_EV_PUSH_APPLY_FOR_TUTOR_LESSON;
                default:
                    return null;
            }
        }
    }

    /**
     * Both codes are stored as raw ints, so a number outside either table can still be held.
     * Convert them with BizMod.findByValue(mod) and BizSubMod.findByValue(subMod), and handle a
     * null result.
     */
    public static final class BizTag implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int mod;
        @RpcFieldTag(a = 2)
        public int subMod;
    }
}

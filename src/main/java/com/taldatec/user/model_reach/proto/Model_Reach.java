/*
 * Defines the integer codes that label where a reach message comes from. BizMod holds the
 * top-level codes and BizSubMod holds finer codes. BizTag carries one of each as a bare int. Gson
 * writes each listed constant under its SerializedName string. getValue and findByValue convert
 * between constants and ints in both directions, and both treat UNRECOGNIZED as outside the valid
 * range.
 */
package com.taldatec.user.model_reach.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Model_Reach {
    /**
     * Gson reads and writes each constant through its SerializedName, so BIZ_MOD_TUITION appears
     * in JSON as "25" rather than as its constant name.
     */
    public enum BizMod {
        /**
         * <code>BIZ_MOD_NOT_USED = 0;</code>
         */
        @SerializedName("0")
        BIZ_MOD_NOT_USED(0),
        /**
         * <code>BIZ_MOD_PARENTS_COMMUNITY = 21;</code>
         */
        @SerializedName("21")
        BIZ_MOD_PARENTS_COMMUNITY(21),
        /**
         * <code>BIZ_MOD_SELF_LEARNING = 22;</code>
         */
        @SerializedName("22")
        BIZ_MOD_SELF_LEARNING(22),
        /**
         * <code>BIZ_MOD_STUDENT_EXERCISE = 23;</code>
         */
        @SerializedName("23")
        BIZ_MOD_STUDENT_EXERCISE(23),
        /**
         * <code>BIZ_MOD_TUITION = 25;</code>
         */
        @SerializedName("25")
        BIZ_MOD_TUITION(25),
        /**
         * <code>BIZ_MOD_EV_PUSH = 50;</code>
         */
        @SerializedName("50")
        BIZ_MOD_EV_PUSH(50),
        /**
         * UNRECOGNIZED has no SerializedName, so Gson uses its constant name. Its -1 is only an
         * internal placeholder, and getValue refuses to return it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Returns the code the constant was built with. It throws IllegalArgumentException for
         * UNRECOGNIZED, so a placeholder -1 can never be read back as a real code.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps a code back to its constant through an explicit switch. Any code not listed, such
         * as 24 or -1, returns null rather than UNRECOGNIZED, so callers must check for null
         * before using the result.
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


        /**
         * Set once by the private constructor from the constant's declared code. getValue reads
         * it, and findByValue's switch must list the same numbers.
         */
        private final int value;

        private BizMod(int value) {
            this.value = value;
        }
    }

    /**
     * Each listed code divided by 100 gives a BizMod code with the same name prefix, for example
     * 2503 / 100 = 25 for the TUITION group and 5001 / 100 = 50 for the EV_PUSH group. Nothing in
     * the code enforces this pattern.
     */
    public enum BizSubMod {
        /**
         * <code>BIZ_SUB_MOD_NOT_USED = 0;</code>
         */
        @SerializedName("0")
        BIZ_SUB_MOD_NOT_USED(0),
        /**
         * <code>BIZ_SUB_MOD_PARENTS_COMMUNITY_PUSH = 2105;</code>
         */
        @SerializedName("2105")
        BIZ_SUB_MOD_PARENTS_COMMUNITY_PUSH(2105),
        /**
         * <code>BIZ_SUB_MOD_SELF_LEARNING_CONTROL_PUSH = 2201;</code>
         */
        @SerializedName("2201")
        BIZ_SUB_MOD_SELF_LEARNING_CONTROL_PUSH(2201),
        /**
         * <code>BIZ_MOD_STUDENT_EXERCISE_DEFAULT = 2301;</code>
         */
        @SerializedName("2301")
        BIZ_MOD_STUDENT_EXERCISE_DEFAULT(2301),
        /**
         * <code>BIZ_SUB_MOD_TUITION_SUPERVISE_SAY_HELLO_OPERATED = 2500;</code>
         */
        @SerializedName("2500")
        BIZ_SUB_MOD_TUITION_SUPERVISE_SAY_HELLO_OPERATED(2500),
        /**
         * <code>BIZ_SUB_MOD_TUITION_SUPERVISE_HOMEWORK_TIMEOUT_OPERATED = 2501;</code>
         */
        @SerializedName("2501")
        BIZ_SUB_MOD_TUITION_SUPERVISE_HOMEWORK_TIMEOUT_OPERATED(2501),
        /**
         * <code>BIZ_SUB_MOD_TUITION_SUPERVISE_WRONG_POSE_OPERATED = 2502;</code>
         */
        @SerializedName("2502")
        BIZ_SUB_MOD_TUITION_SUPERVISE_WRONG_POSE_OPERATED(2502),
        /**
         * <code>BIZ_SUB_MOD_TUITION_SUPERVISE_NO_WRITING_OPERATED = 2503;</code>
         */
        @SerializedName("2503")
        BIZ_SUB_MOD_TUITION_SUPERVISE_NO_WRITING_OPERATED(2503),
        /**
         * <code>BIZ_SUB_MOD_TUITION_SUPERVISE_LEAVING_SEAT_OPERATED = 2504;</code>
         */
        @SerializedName("2504")
        BIZ_SUB_MOD_TUITION_SUPERVISE_LEAVING_SEAT_OPERATED(2504),
        /**
         * <code>BIZ_SUB_MOD_TUITION_SUPERVISE_SEND_TTS_OPERATED = 2505;</code>
         */
        @SerializedName("2505")
        BIZ_SUB_MOD_TUITION_SUPERVISE_SEND_TTS_OPERATED(2505),
        /**
         * <code>BIZ_SUB_MOD_TUITION_INVITE_STUDENT_FAILED_PARENT_NOTIFICATION = 2506;</code>
         */
        @SerializedName("2506")
        BIZ_SUB_MOD_TUITION_INVITE_STUDENT_FAILED_PARENT_NOTIFICATION(2506),
        /**
         * <code>BIZ_SUB_MOD_EV_PUSH_TUTOR_AQ = 5000;</code>
         */
        @SerializedName("5000")
        BIZ_SUB_MOD_EV_PUSH_TUTOR_AQ(5000),
        /**
         * <code>BIZ_SUB_MOD_EV_PUSH_VIDEO_AQ = 5001;</code>
         */
        @SerializedName("5001")
        BIZ_SUB_MOD_EV_PUSH_VIDEO_AQ(5001),
        /**
         * <code>BIZ_SUB_MOD_EV_PUSH_APPLY_FOR_TUTOR_LESSON = 5003;</code>
         */
        @SerializedName("5003")
        BIZ_SUB_MOD_EV_PUSH_APPLY_FOR_TUTOR_LESSON(5003),
        /**
         * As in BizMod, this placeholder has no SerializedName and no valid code.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Same rule as BizMod.getValue: it throws for UNRECOGNIZED and otherwise returns the
         * declared code.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Only the codes listed here resolve. 5002 falls between 5001 and 5003 and returns null,
         * and so does any code outside the declared set.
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


        private final int value;

        private BizSubMod(int value) {
            this.value = value;
        }
    }

    /**
     * Stores the two codes as plain ints rather than enums, so any number can be held, including
     * ones findByValue maps to null. Nothing checks that subMod belongs to mod.
     */
    public static final class BizTag implements Serializable {
        @RpcFieldTag(a = 1)
        public int mod;

        @RpcFieldTag(a = 2)
        public int subMod;

        /**
         * A fixed serialVersionUID stops Java serialization from computing one from the class
         * shape, so adding fields does not by itself change the stream identifier.
         */
        private static final long serialVersionUID = 0L;
    }
}

/*
 * Declares sixteen enums that each pair a constant with a fixed int, and twenty Serializable field
 * holders whose public fields carry RpcFieldTag numbers. Each enum gives Gson the same number as a
 * string through SerializedName. Its getValue returns that number unless a PatchProxy hook
 * supplies a result first, and its findByValue maps a number back, returning null for any number
 * it does not list. The holders nest: TextMessage owns a list of Span, four holders wrap a
 * TextMessage (three of them alongside IMButton lists), and QuestionOrder owns a list of
 * DoubtDescription. Enum-like fields in the holders are plain ints, so any number fits, and
 * turning one back into a constant is left to findByValue; the only shared state is each enum's
 * static changeQuickRedirect, and no method depends on call order.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace: it is final and has no fields or methods of its own. Every nested
 * type is a static enum or static class, so each is reached as Model_Tutor.X without an outer
 * instance. Every enum here lists a constant for 0, so findByValue(0) never returns null in any of
 * them.
 */
public final class Model_Tutor {
    /**
     * Maps a score to 0, 30, 60 or 100. The numbers are not consecutive, so ordinal() and
     * getValue() differ: EnumScore_Great has ordinal 1 but value 100, and EnumScore_Unsatisfied
     * has ordinal 3 but value 30.
     */
    public enum EnumScore {
        /**
         * Gson writes and reads each constant as the string in its SerializedName, which is kept
         * equal to the constructor argument. Changing one without the other makes the JSON form
         * and getValue disagree for that constant.
         */
        @SerializedName("0")
        EnumScore_Unspecified(0),
        @SerializedName("100")
        EnumScore_Great(100),
        @SerializedName("60")
        EnumScore_Moderate(60),
        @SerializedName("30")
        EnumScore_Unsatisfied(30),
        /**
         * UNRECOGNIZED has no SerializedName, so Gson falls back to the constant's name for it.
         * Its -1 is never handed out: getValue throws for it, and findByValue(-1) returns null
         * rather than this constant.
         */
        UNRECOGNIZED(-1);
        /**
         * One hook field per enum type, shared by every constant of that type. It is public and
         * non-final, so code outside the enum can assign it. getValue passes it to
         * PatchProxy.proxy on each call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Assigned once by the constructor and final, so a constant's number cannot change at run
         * time.
         */
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            // PatchProxy.proxy is consulted first, with an empty argument array, this constant,
            // the shared hook field, false, and an id number that differs for each enum in this
            // file. When the result reports isSupported, that result replaces the normal lookup.
            // It must then be a non-null Integer, or the cast or the unboxing throws.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6007);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Reached only when no hook result was used. UNRECOGNIZED has no real number, so
            // asking for one throws IllegalArgumentException instead of returning -1. Callers that
            // may hold UNRECOGNIZED must test for it before calling getValue.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            // Returns the constructor's number, for example 60 for EnumScore_Moderate.
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static EnumScore findByValue(int value) {
            // Static and not routed through PatchProxy. Tests each listed number in turn and
            // returns null for anything else: findByValue(60) gives EnumScore_Moderate, while
            // findByValue(50) gives null. UNRECOGNIZED is never returned, so callers must handle
            // null themselves.
            if (value == 0) {
                return EnumScore_Unspecified;
            }
            if (value == 30) {
                return EnumScore_Unsatisfied;
            }
            if (value == 60) {
                return EnumScore_Moderate;
            }
            // The last test is inverted: any number that got this far and is not 100 is unknown
            // and yields null, so only exactly 100 reaches EnumScore_Great.
            if (value != 100) {
                return null;
            }
            return EnumScore_Great;
        }

        /**
         * Enum constructors are implicitly private. Each constant passes its number here once,
         * when the enum class is initialized.
         */
        EnumScore(int value) {
            this.value = value;
        }
    }

    /**
     * The listed numbers run 0 to 5 in declaration order, so for these constants ordinal() equals
     * getValue(). Only UNRECOGNIZED breaks this, with ordinal 6 and value -1.
     */
    public enum SubmitQuestionPage {
        @SerializedName("0")
        SubmitQuestionPage_Unspecified(0),
        @SerializedName("1")
        SubmitQuestionPage_HomePage(1),
        @SerializedName("2")
        SubmitQuestionPage_AskTutor(2),
        @SerializedName("3")
        SubmitQuestionPage_SearchItemNoResult(3),
        @SerializedName("4")
        SubmitQuestionPage_SearchItemResult(4),
        @SerializedName("5")
        SubmitQuestionPage_SearchItemAIResult(5),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            // The same hook check as in the other enums, using this enum's own id number; a
            // supported result bypasses the UNRECOGNIZED test below.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6029);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static SubmitQuestionPage findByValue(int value) {
            // Checks 0 through 4 by equality and then treats any value other than 5 as unknown.
            // findByValue(3) gives SubmitQuestionPage_SearchItemNoResult, while findByValue(6) or
            // findByValue(-1) gives null.
            if (value == 0) {
                return SubmitQuestionPage_Unspecified;
            }
            if (value == 1) {
                return SubmitQuestionPage_HomePage;
            }
            if (value == 2) {
                return SubmitQuestionPage_AskTutor;
            }
            if (value == 3) {
                return SubmitQuestionPage_SearchItemNoResult;
            }
            if (value == 4) {
                return SubmitQuestionPage_SearchItemResult;
            }
            if (value != 5) {
                return null;
            }
            return SubmitQuestionPage_SearchItemAIResult;
        }

        SubmitQuestionPage(int value) {
            this.value = value;
        }
    }

    /**
     * The numbers fall into separate ranges (0; 1008 to 3100; 10001 to 10009), and declaration
     * order does not follow them. The 10001-range constants are declared before 1008, so ordinal
     * order and numeric order differ, and sorting by ordinal does not sort by number.
     */
    public enum EnumMsgType {
        @SerializedName("0")
        MessageType_MESSAGE_TYPE_NOT_USED(0),
        @SerializedName("10001")
        MessageType_MESSAGE_TYPE_TEXT(10001),
        @SerializedName("10002")
        MessageType_MESSAGE_TYPE_STICKR(10002),
        @SerializedName("10003")
        MessageType_MESSAGE_TYPE_IMAGE(10003),
        @SerializedName("10004")
        MessageType_MESSAGE_TYPE_VIDEO(10004),
        @SerializedName("10005")
        MessageType_MESSAGE_TYPE_FILE(10005),
        @SerializedName("10006")
        MessageType_MESSAGE_TYPE_AUDIO(10006),
        @SerializedName("10007")
        MessageType_MESSAGE_TYPE_LOCATION(10007),
        @SerializedName("10008")
        MessageType_MESSAGE_TYPE_SYSTEM(10008),
        @SerializedName("10009")
        MessageType_MESSAGE_TYPE_LINK(10009),
        /**
         * 1008 is declared among the five-digit numbers but is distinct from 10008.
         * MESSAGE_TYPE_SYSTEM_HINT and MESSAGE_TYPE_SYSTEM differ only by that extra digit, so the
         * two are easy to mix up when adding constants or cases.
         */
        @SerializedName("1008")
        MessageType_MESSAGE_TYPE_SYSTEM_HINT(1008),
        @SerializedName("1111")
        MessageType_MESSAGE_TYPE_QUESTION_TEXT(1111),
        @SerializedName("1113")
        MessageType_MESSAGE_TYPE_QUESTION_IMAGE(1113),
        @SerializedName("1200")
        MessageType_MESSAGE_TYPE_ANSWER(1200),
        @SerializedName("1201")
        MessageType_MESSAGE_TYPE_ANSWER_TEXT(1201),
        @SerializedName("1213")
        MessageType_MESSAGE_TYPE_ANSWER_IMAGE(1213),
        @SerializedName("1226")
        MessageType_MESSAGE_TYPE_ANSWER_AUDIO(1226),
        @SerializedName("1234")
        MessageType_MESSAGE_TYPE_ANSWER_VIDEO(1234),
        @SerializedName("1300")
        MessageType_MESSAGE_TYPE_WAIT_TEACHER(1300),
        @SerializedName("1400")
        MessageType_MESSAGE_TYPE_REJECT(1400),
        @SerializedName("1510")
        MessageType_MESSAGE_TYPE_REJECT_NEXT_STEP(1510),
        @SerializedName("2000")
        MessageType_MESSAGE_TYPE_BUTTON(2000),
        @SerializedName("2010")
        MessageType_MESSAGE_TYPE_INVITE(2010),
        @SerializedName("2020")
        MessageType_MESSAGE_TYPE_ASK(2020),
        @SerializedName("2100")
        MessageType_MESSAGE_TYPE_CLIENT_JUMP(2100),
        @SerializedName("2500")
        MessageType_MESSAGE_TYPE_CHECKBOX(2500),
        @SerializedName("2510")
        MessageType_MESSAGE_TYPE_UNSATISFIED_REASON(2510),
        @SerializedName("2700")
        MessageType_MESSAGE_TYPE_RADIO(2700),
        @SerializedName("2710")
        MessageType_MESSAGE_TYPE_EVALUATE(2710),
        @SerializedName("3100")
        MessageType_MESSAGE_TYPE_BUSINESS_CARD(3100),
        /**
         * -1 matches no listed number, and 0 is a real constant here
         * (MessageType_MESSAGE_TYPE_NOT_USED), so an int left at 0 still maps to a constant rather
         * than to null.
         */
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            // Hook check with this enum's own id number; otherwise it follows the same path as the
            // other enums.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6004);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static EnumMsgType findByValue(int value) {
            // 0 is handled before the switch, and every other listed number is a switch case.
            // Adding a constant to this enum needs a matching case here too, or findByValue will
            // return null for the new number.
            if (value == 0) {
                return MessageType_MESSAGE_TYPE_NOT_USED;
            }
            // Cases are in ascending numeric order, which differs from declaration order. A lookup
            // of 10008 returns MessageType_MESSAGE_TYPE_SYSTEM, while 1008 returns
            // MessageType_MESSAGE_TYPE_SYSTEM_HINT.
            switch (value) {
                case 1008:
                    return MessageType_MESSAGE_TYPE_SYSTEM_HINT;
                case 1111:
                    return MessageType_MESSAGE_TYPE_QUESTION_TEXT;
                case 1113:
                    return MessageType_MESSAGE_TYPE_QUESTION_IMAGE;
                case 1200:
                    return MessageType_MESSAGE_TYPE_ANSWER;
                case 1201:
                    return MessageType_MESSAGE_TYPE_ANSWER_TEXT;
                case 1213:
                    return MessageType_MESSAGE_TYPE_ANSWER_IMAGE;
                case 1226:
                    return MessageType_MESSAGE_TYPE_ANSWER_AUDIO;
                case 1234:
                    return MessageType_MESSAGE_TYPE_ANSWER_VIDEO;
                case 1300:
                    return MessageType_MESSAGE_TYPE_WAIT_TEACHER;
                case 1400:
                    return MessageType_MESSAGE_TYPE_REJECT;
                case 1510:
                    return MessageType_MESSAGE_TYPE_REJECT_NEXT_STEP;
                case 2000:
                    return MessageType_MESSAGE_TYPE_BUTTON;
                case 2010:
                    return MessageType_MESSAGE_TYPE_INVITE;
                case 2020:
                    return MessageType_MESSAGE_TYPE_ASK;
                case 2100:
                    return MessageType_MESSAGE_TYPE_CLIENT_JUMP;
                case 2500:
                    return MessageType_MESSAGE_TYPE_CHECKBOX;
                case 2510:
                    return MessageType_MESSAGE_TYPE_UNSATISFIED_REASON;
                case 2700:
                    return MessageType_MESSAGE_TYPE_RADIO;
                case 2710:
                    return MessageType_MESSAGE_TYPE_EVALUATE;
                case 3100:
                    return MessageType_MESSAGE_TYPE_BUSINESS_CARD;
                case 10001:
                    return MessageType_MESSAGE_TYPE_TEXT;
                case 10002:
                    return MessageType_MESSAGE_TYPE_STICKR;
                case 10003:
                    return MessageType_MESSAGE_TYPE_IMAGE;
                case 10004:
                    return MessageType_MESSAGE_TYPE_VIDEO;
                case 10005:
                    return MessageType_MESSAGE_TYPE_FILE;
                case 10006:
                    return MessageType_MESSAGE_TYPE_AUDIO;
                case 10007:
                    return MessageType_MESSAGE_TYPE_LOCATION;
                case 10008:
                    return MessageType_MESSAGE_TYPE_SYSTEM;
                case 10009:
                    return MessageType_MESSAGE_TYPE_LINK;
                // Any unlisted number, including -1 and values between the listed ones such as
                // 1500, yields null.
                default:
                    return null;
            }
        }

        EnumMsgType(int value) {
            this.value = value;
        }
    }

    /**
     * SUCCESS is 0 and every other listed code is negative: -1000, -1100, -1101, -2000.
     * UNRECOGNIZED uses -1, which also lies below zero, but getValue() throws for it, so test for
     * UNRECOGNIZED before comparing numbers.
     */
    public enum EnumCheckCode {
        @SerializedName("0")
        SUCCESS(0),
        @SerializedName("-1000")
        CHECK_MESSAGE_ERROR(-1000),
        @SerializedName("-1100")
        CHECK_MESSAGE_HANDLER_ERROR(-1100),
        @SerializedName("-1101")
        CHECK_MESSAGE_RPC_FAIL_ERROR(-1101),
        @SerializedName("-2000")
        CONTENT_FORMAT_ERROR(-2000),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            // Same hook path as the other enums, keyed by this enum's id number.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6002);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static EnumCheckCode findByValue(int value) {
            // Tests the codes from most negative upward and returns SUCCESS only for exactly 0.
            // findByValue(-1101) gives CHECK_MESSAGE_RPC_FAIL_ERROR, while findByValue(-1) or
            // findByValue(-1102) gives null.
            if (value == -2000) {
                return CONTENT_FORMAT_ERROR;
            }
            if (value == -1101) {
                return CHECK_MESSAGE_RPC_FAIL_ERROR;
            }
            if (value == -1100) {
                return CHECK_MESSAGE_HANDLER_ERROR;
            }
            if (value == -1000) {
                return CHECK_MESSAGE_ERROR;
            }
            if (value != 0) {
                return null;
            }
            return SUCCESS;
        }

        EnumCheckCode(int value) {
            this.value = value;
        }
    }

    /**
     * The listed numbers are 0, 1, 2, 4 and 8; each non-zero one is a distinct power of two.
     */
    public enum UnsatisfiedReason {
        @SerializedName("0")
        UnsatisfiedReason_Unspecified(0),
        @SerializedName("1")
        UnsatisfiedReason_DelayedResponse(1),
        @SerializedName("2")
        UnsatisfiedReason_TimeLimitedToAsk(2),
        @SerializedName("4")
        UnsatisfiedReason_BadAttitude(4),
        @SerializedName("8")
        UnsatisfiedReason_NoDetailedSolution(8),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6037);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static UnsatisfiedReason findByValue(int value) {
            // Matches single numbers only and does not split sums: findByValue(4) gives
            // UnsatisfiedReason_BadAttitude, but 3 (1 + 2) or 12 (4 + 8) returns null. Any
            // combined value must be taken apart bit by bit before each part can be looked up
            // here.
            if (value == 0) {
                return UnsatisfiedReason_Unspecified;
            }
            if (value == 1) {
                return UnsatisfiedReason_DelayedResponse;
            }
            if (value == 2) {
                return UnsatisfiedReason_TimeLimitedToAsk;
            }
            if (value == 4) {
                return UnsatisfiedReason_BadAttitude;
            }
            if (value != 8) {
                return null;
            }
            return UnsatisfiedReason_NoDetailedSolution;
        }

        UnsatisfiedReason(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers rise with declaration order but not in even steps. 28 and 35 sit between the
     * multiples of ten, so ClientOrderStatus_Solved (30) falls between AnsweringAllowSolve (28)
     * and AnsweringAllowFinish (35). Numeric comparisons between statuses follow this ordering,
     * not the names.
     */
    public enum ClientOrderStatus {
        @SerializedName("0")
        ClientOrderStatus_UNSPECIFIED(0),
        @SerializedName("10")
        ClientOrderStatus_INIT(10),
        @SerializedName("20")
        ClientOrderStatus_ANSWERING(20),
        @SerializedName("28")
        ClientOrderStatus_AnsweringAllowSolve(28),
        @SerializedName("30")
        ClientOrderStatus_Solved(30),
        @SerializedName("35")
        ClientOrderStatus_AnsweringAllowFinish(35),
        @SerializedName("40")
        ClientOrderStatus_ANSWERED(40),
        @SerializedName("50")
        ClientOrderStatus_RETURNED(50),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            // Hook path as in the other enums, with this enum's id number.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5992);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static ClientOrderStatus findByValue(int value) {
            // Handles 0 and 10 with if tests and the remaining six numbers with a switch. All
            // eight listed numbers resolve; anything else, such as 25 or -1, gives null.
            if (value == 0) {
                return ClientOrderStatus_UNSPECIFIED;
            }
            if (value == 10) {
                return ClientOrderStatus_INIT;
            }
            switch (value) {
                case 20:
                    return ClientOrderStatus_ANSWERING;
                case 28:
                    return ClientOrderStatus_AnsweringAllowSolve;
                case 30:
                    return ClientOrderStatus_Solved;
                case 35:
                    return ClientOrderStatus_AnsweringAllowFinish;
                case 40:
                    return ClientOrderStatus_ANSWERED;
                case 50:
                    return ClientOrderStatus_RETURNED;
                default:
                    return null;
            }
        }

        ClientOrderStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Steps of ten from 0 to 80 with nothing in between, so findByValue(15) returns null while
     * findByValue(50) returns DenyReason_WrongGrade.
     */
    public enum DenyReason {
        @SerializedName("0")
        DenyReason_UNSPECIFIED(0),
        @SerializedName("10")
        DenyReason_ImageUnqualified(10),
        @SerializedName("20")
        DenyReason_ImageIrrelevant(20),
        @SerializedName("30")
        DenyReason_QuestionIncomplete(30),
        @SerializedName("40")
        DenyReason_MoreThanOneQuestion(40),
        @SerializedName("50")
        DenyReason_WrongGrade(50),
        @SerializedName("60")
        DenyReason_WrongSubject(60),
        @SerializedName("70")
        DenyReason_WrongLanguage(70),
        @SerializedName("80")
        DenyReason_TeacherAnsweredOvertime(80),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5995);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static DenyReason findByValue(int value) {
            // Each test returns early. Only a value that fails all eight equality tests and is not
            // 80 reaches the null return.
            if (value == 0) {
                return DenyReason_UNSPECIFIED;
            }
            if (value == 10) {
                return DenyReason_ImageUnqualified;
            }
            if (value == 20) {
                return DenyReason_ImageIrrelevant;
            }
            if (value == 30) {
                return DenyReason_QuestionIncomplete;
            }
            if (value == 40) {
                return DenyReason_MoreThanOneQuestion;
            }
            if (value == 50) {
                return DenyReason_WrongGrade;
            }
            if (value == 60) {
                return DenyReason_WrongSubject;
            }
            if (value == 70) {
                return DenyReason_WrongLanguage;
            }
            if (value != 80) {
                return null;
            }
            return DenyReason_TeacherAnsweredOvertime;
        }

        DenyReason(int value) {
            this.value = value;
        }
    }

    /**
     * Three listed constants numbered 0 to 2; for these, ordinal() equals getValue().
     */
    public enum TutorUserType {
        @SerializedName("0")
        TutorUserType_Unspecified(0),
        @SerializedName("1")
        TutorUserType_Student(1),
        @SerializedName("2")
        TutorUserType_Teacher(2),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6034);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static TutorUserType findByValue(int value) {
            // Returns null for anything other than 0, 1 or 2, for example 3.
            if (value == 0) {
                return TutorUserType_Unspecified;
            }
            if (value == 1) {
                return TutorUserType_Student;
            }
            if (value != 2) {
                return null;
            }
            return TutorUserType_Teacher;
        }

        TutorUserType(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers 0 to 4 in declaration order, so ordinal equals value for these five constants; 0 is
     * the unspecified default.
     */
    public enum TutorFinishReason {
        @SerializedName("0")
        TutorFinishReason_Unspecified(0),
        @SerializedName("1")
        TutorFinishReason_SolvedTimeout(1),
        @SerializedName("2")
        TutorFinishReason_AnsweredTimeout(2),
        @SerializedName("3")
        TutorFinishReason_StudentFinish(3),
        @SerializedName("4")
        TutorFinishReason_TeacherFinish(4),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6031);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static TutorFinishReason findByValue(int value) {
            // Checks 0 to 3 and treats anything other than 4 as unknown; findByValue(5) returns
            // null.
            if (value == 0) {
                return TutorFinishReason_Unspecified;
            }
            if (value == 1) {
                return TutorFinishReason_SolvedTimeout;
            }
            if (value == 2) {
                return TutorFinishReason_AnsweredTimeout;
            }
            if (value == 3) {
                return TutorFinishReason_StudentFinish;
            }
            if (value != 4) {
                return null;
            }
            return TutorFinishReason_TeacherFinish;
        }

        TutorFinishReason(int value) {
            this.value = value;
        }
    }

    /**
     * Two real constants, 0 and 10. Unlike most enums here, 0 is not an unspecified placeholder
     * but ExamineTimeoutAction_STOP, so an int left at its default of 0 reads back as STOP.
     */
    public enum ExamineTimeoutAction {
        @SerializedName("0")
        ExamineTimeoutAction_STOP(0),
        @SerializedName("10")
        ExamineTimeoutAction_PICKUP(10),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6010);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static ExamineTimeoutAction findByValue(int value) {
            // Only 0 and 10 resolve; findByValue(5) falls past both tests and returns null.
            if (value == 0) {
                return ExamineTimeoutAction_STOP;
            }
            if (value != 10) {
                return null;
            }
            return ExamineTimeoutAction_PICKUP;
        }

        ExamineTimeoutAction(int value) {
            this.value = value;
        }
    }

    /**
     * EnumAuthority_SUCCESS is 1, not 0; 0 is the unspecified constant, so a default 0 does not
     * read as SUCCESS. 1010 stands apart from the multiples of ten that run up to 60.
     */
    public enum EnumAuthority {
        @SerializedName("0")
        EnumAuthority_UNSPECIFIED(0),
        @SerializedName("1")
        EnumAuthority_SUCCESS(1),
        @SerializedName("10")
        EnumAuthority_NOT_LOGIN(10),
        @SerializedName("20")
        EnumAuthority_NO_COUNT(20),
        @SerializedName("30")
        EnumAuthority_OUT_TIME(30),
        @SerializedName("40")
        EnumAuthority_HAVE_QUESTION(40),
        @SerializedName("50")
        EnumAuthority_IS_TEACHER(50),
        @SerializedName("60")
        EnumAuthority_USER_FORBIDDEN(60),
        @SerializedName("1010")
        EnumAuthority_WAIT_QUEUE_LIMIT(1010),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            // Same hook path, keyed by this enum's id number.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5998);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static EnumAuthority findByValue(int value) {
            // Nine equality tests run in ascending order. A number such as 70 or 1000 fails all of
            // them and returns null.
            if (value == 0) {
                return EnumAuthority_UNSPECIFIED;
            }
            if (value == 1) {
                return EnumAuthority_SUCCESS;
            }
            if (value == 10) {
                return EnumAuthority_NOT_LOGIN;
            }
            if (value == 20) {
                return EnumAuthority_NO_COUNT;
            }
            if (value == 30) {
                return EnumAuthority_OUT_TIME;
            }
            if (value == 40) {
                return EnumAuthority_HAVE_QUESTION;
            }
            if (value == 50) {
                return EnumAuthority_IS_TEACHER;
            }
            if (value == 60) {
                return EnumAuthority_USER_FORBIDDEN;
            }
            if (value != 1010) {
                return null;
            }
            return EnumAuthority_WAIT_QUEUE_LIMIT;
        }

        EnumAuthority(int value) {
            this.value = value;
        }
    }

    /**
     * Hundreds from 0 to 500 in declaration order. findByValue(300) gives IMButtonType_SMALL_SIZE,
     * while findByValue(150) gives null.
     */
    public enum IMButtonType {
        @SerializedName("0")
        IMButtonType_UNSPECIFIED(0),
        @SerializedName("100")
        IMButtonType_BIG_SIZE(100),
        @SerializedName("200")
        IMButtonType_MIDDLE_SIZE(200),
        @SerializedName("300")
        IMButtonType_SMALL_SIZE(300),
        @SerializedName("400")
        IMButtonType_U_ICON_D_TEXT(400),
        @SerializedName("500")
        IMButtonType_CHECKBOX_TEXT(500),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6013);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static IMButtonType findByValue(int value) {
            // Each hundred is tested in turn; anything other than 500 that gets past the earlier
            // tests is unknown.
            if (value == 0) {
                return IMButtonType_UNSPECIFIED;
            }
            if (value == 100) {
                return IMButtonType_BIG_SIZE;
            }
            if (value == 200) {
                return IMButtonType_MIDDLE_SIZE;
            }
            if (value == 300) {
                return IMButtonType_SMALL_SIZE;
            }
            if (value == 400) {
                return IMButtonType_U_ICON_D_TEXT;
            }
            if (value != 500) {
                return null;
            }
            return IMButtonType_CHECKBOX_TEXT;
        }

        IMButtonType(int value) {
            this.value = value;
        }
    }

    /**
     * Thirteen listed numbers in steps of ten from 0 to 120. Ordinal and value differ by a factor
     * of ten: ReportReasonType_SPAM has ordinal 10 and value 100.
     */
    public enum ReportReasonType {
        @SerializedName("0")
        ReportReasonType_UNSPECIFIED(0),
        @SerializedName("10")
        ReportReasonType_ORGANIZATION(10),
        @SerializedName("20")
        ReportReasonType_ACTIVITIES(20),
        @SerializedName("30")
        ReportReasonType_VIOLENT(30),
        @SerializedName("40")
        ReportReasonType_ANIMAL(40),
        @SerializedName("50")
        ReportReasonType_SUICIDE(50),
        @SerializedName("60")
        ReportReasonType_SPEECH(60),
        @SerializedName("70")
        ReportReasonType_HARASSMENT(70),
        @SerializedName("80")
        ReportReasonType_PORNOGRAPHY(80),
        @SerializedName("90")
        ReportReasonType_SAFETY(90),
        @SerializedName("100")
        ReportReasonType_SPAM(100),
        @SerializedName("110")
        ReportReasonType_INFRINGEMENT(110),
        @SerializedName("120")
        ReportReasonType_OTHER(120),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6022);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static ReportReasonType findByValue(int value) {
            // Uses a single switch that includes case 0, while most other enums here use if
            // chains. The result is the same: listed numbers map to constants, and anything else,
            // such as 125, maps to null.
            switch (value) {
                case 0:
                    return ReportReasonType_UNSPECIFIED;
                case 10:
                    return ReportReasonType_ORGANIZATION;
                case 20:
                    return ReportReasonType_ACTIVITIES;
                case 30:
                    return ReportReasonType_VIOLENT;
                case 40:
                    return ReportReasonType_ANIMAL;
                case 50:
                    return ReportReasonType_SUICIDE;
                case 60:
                    return ReportReasonType_SPEECH;
                case 70:
                    return ReportReasonType_HARASSMENT;
                case 80:
                    return ReportReasonType_PORNOGRAPHY;
                case 90:
                    return ReportReasonType_SAFETY;
                case 100:
                    return ReportReasonType_SPAM;
                case 110:
                    return ReportReasonType_INFRINGEMENT;
                case 120:
                    return ReportReasonType_OTHER;
                default:
                    return null;
            }
        }

        ReportReasonType(int value) {
            this.value = value;
        }
    }

    /**
     * Two constants, 0 and 10. 0 is OrderType_Normal, so an int left at 0 reads back as that
     * constant, not as an unspecified one.
     */
    public enum OrderType {
        @SerializedName("0")
        OrderType_Normal(0),
        @SerializedName("10")
        OrderType_SearchResultUnderstand(10),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6016);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static OrderType findByValue(int value) {
            // Only 0 and 10 resolve; any other number, including 1, gives null.
            if (value == 0) {
                return OrderType_Normal;
            }
            if (value != 10) {
                return null;
            }
            return OrderType_SearchResultUnderstand;
        }

        OrderType(int value) {
            this.value = value;
        }
    }

    /**
     * Mostly steps of ten, with one extra number, 35. ClientOrderStatus gives the same numbers
     * different constants: 30 is QuestionOrderStatus_PICKUP here but ClientOrderStatus_Solved
     * there, and 35 is SOLVED here but AnsweringAllowFinish there. A status number must therefore
     * be looked up in the matching enum.
     */
    public enum QuestionOrderStatus {
        @SerializedName("0")
        QuestionOrderStatus_UNSPECIFIED(0),
        @SerializedName("10")
        QuestionOrderStatus_INIT(10),
        @SerializedName("20")
        QuestionOrderStatus_WAITING(20),
        @SerializedName("30")
        QuestionOrderStatus_PICKUP(30),
        @SerializedName("35")
        QuestionOrderStatus_SOLVED(35),
        @SerializedName("40")
        QuestionOrderStatus_ANSWERED(40),
        @SerializedName("50")
        QuestionOrderStatus_REJECTED(50),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6019);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static QuestionOrderStatus findByValue(int value) {
            // Seven equality tests in ascending order; findByValue(35) gives
            // QuestionOrderStatus_SOLVED, and findByValue(28) gives null here even though
            // ClientOrderStatus lists 28.
            if (value == 0) {
                return QuestionOrderStatus_UNSPECIFIED;
            }
            if (value == 10) {
                return QuestionOrderStatus_INIT;
            }
            if (value == 20) {
                return QuestionOrderStatus_WAITING;
            }
            if (value == 30) {
                return QuestionOrderStatus_PICKUP;
            }
            if (value == 35) {
                return QuestionOrderStatus_SOLVED;
            }
            if (value == 40) {
                return QuestionOrderStatus_ANSWERED;
            }
            if (value != 50) {
                return null;
            }
            return QuestionOrderStatus_REJECTED;
        }

        QuestionOrderStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Plain holder of three tagged public fields with no methods. Every field is read and written
     * directly; nickName and icon start as null and userId as 0 until they are set.
     */
    public static final class ImUserInfo implements Serializable {
        /**
         * Fixing the serialization id at 0 means Java serialization does not derive one from the
         * field layout, so adding or removing fields leaves the id unchanged. Every holder in this
         * file declares the same value.
         */
        private static final long serialVersionUID = 0;
        /**
         * The RpcFieldTag a numbers 1 to 3 are each used once in this class; a new field needs a
         * number not already taken.
         */
        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 2)
        public String nickName;
        @RpcFieldTag(a = 3)
        public String icon;
    }

    /**
     * Carries identifiers in two forms, long and String: orderId and strOrderId, userId and
     * strUserId, tutorUserId and strTutorUserId, conversationShortId and strConversationShortId.
     * Nothing here keeps each pair in step, so code that sets one form must also set the other if
     * both are read.
     */
    public static final class QuestionOrder implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long orderId;
        @RpcFieldTag(a = 2)
        public long userId;
        @RpcFieldTag(a = 3)
        public String image;
        /**
         * grade, subject and language are plain ints with no range check, and they default to 0.
         */
        @RpcFieldTag(a = 4)
        public int grade;
        @RpcFieldTag(a = 5)
        public int subject;
        @RpcFieldTag(a = 6)
        public int language;
        /**
         * Stored as a raw int, so any number is accepted. When it is read through an enum's
         * findByValue, a number that enum does not list comes back as null rather than as a
         * constant.
         */
        @RpcFieldTag(a = 7)
        public int status;
        @RpcFieldTag(a = 8)
        public String strOrderId;
        @RpcFieldTag(a = 9)
        public String strUserId;
        /**
         * Raw int; if read with OrderType.findByValue, only 0 and 10 resolve, and the default 0
         * gives OrderType_Normal.
         */
        @RpcFieldTag(a = 10)
        public int orderType;
        /**
         * Repeated field. The list reference is null until assigned, so readers should expect null
         * as well as an empty list.
         */
        @RpcFieldTag(a = 11, b = RpcFieldTag.Tag.REPEATED)
        public List<DoubtDescription> doubtDescList;
        /**
         * Tag numbers jump from 11 to 50, then 100 and 200. They are not consecutive, and each is
         * used once in this class.
         */
        @RpcFieldTag(a = 50)
        public long tutorUserId;
        /**
         * examineTime and pickupTime are longs here, while TutorOrder keeps its times as Strings.
         * This class does not fix a unit or epoch for them.
         */
        @RpcFieldTag(a = 51)
        public long examineTime;
        @RpcFieldTag(a = 52)
        public long pickupTime;
        @RpcFieldTag(a = 53)
        public String strTutorUserId;
        @RpcFieldTag(a = 100)
        public long conversationShortId;
        @RpcFieldTag(a = 101)
        public int price;
        @RpcFieldTag(a = 102)
        public String strConversationShortId;
        /**
         * examineDeadline is a long like the other times, and nothing here orders it against
         * examineTime or pickupTime.
         */
        @RpcFieldTag(a = 201)
        public long examineDeadline;
        /**
         * Raw int; if read with ExamineTimeoutAction.findByValue, the default 0 resolves to
         * ExamineTimeoutAction_STOP and only 10 resolves to PICKUP.
         */
        @RpcFieldTag(a = 202)
        public int examineTimeoutAction;
        @RpcFieldTag(a = 203)
        public boolean cannotForward;
        /**
         * cannotSkip has tag 200 but is declared after tag 203, so source order and tag order
         * differ. The tag, not the position in the source, is the number paired with this field.
         */
        @RpcFieldTag(a = 200)
        public boolean cannotSkip;
    }

    /**
     * Keeps every identifier, every time and the price as a String, and grade, subject, language
     * and status as ints. Unlike QuestionOrder, it has no long twins for its identifiers.
     */
    public static final class TutorOrder implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String orderId;
        @RpcFieldTag(a = 2)
        public String userId;
        @RpcFieldTag(a = 3)
        public String tutorUserId;
        @RpcFieldTag(a = 4)
        public int grade;
        @RpcFieldTag(a = 5)
        public int subject;
        @RpcFieldTag(a = 6)
        public int language;
        @RpcFieldTag(a = 7)
        public String askUrl;
        /**
         * status is a raw int defaulting to 0; a number an enum does not list resolves to null
         * through that enum's findByValue.
         */
        @RpcFieldTag(a = 8)
        public int status;
        /**
         * Six time fields, createTime through reviewTime, all Strings with no format enforced
         * here; each is null until set.
         */
        @RpcFieldTag(a = 9)
        public String createTime;
        @RpcFieldTag(a = 10)
        public String examineTime;
        @RpcFieldTag(a = 11)
        public String pickupTime;
        @RpcFieldTag(a = 12)
        public String solveTime;
        @RpcFieldTag(a = 13)
        public String resolvedTime;
        @RpcFieldTag(a = 14)
        public String reviewTime;
        @RpcFieldTag(a = 15)
        public String conversationShortId;
        /**
         * price is a String here but an int in QuestionOrder, so copying a price between the two
         * classes needs an explicit conversion.
         */
        @RpcFieldTag(a = 16)
        public String price;
    }

    /**
     * A record of an int value, two Strings and an int displayType, held in
     * QuestionOrder.doubtDescList. None of its fields is validated.
     */
    public static final class DoubtDescription implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int value;
        @RpcFieldTag(a = 2)
        public String text;
        @RpcFieldTag(a = 3)
        public String description;
        /**
         * displayType is a plain int defaulting to 0; nothing in this file maps it to constants.
         */
        @RpcFieldTag(a = 4)
        public int displayType;
    }

    /**
     * Wraps a Model_Common.Image with a superscript String and an int scriptType. The image
     * reference stays null unless assigned, since no constructor sets it.
     */
    public static final class TutorQuestionMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_Common.Image image;
        @RpcFieldTag(a = 2)
        public String superscript;
        @RpcFieldTag(a = 3)
        public int scriptType;
    }

    /**
     * Pairs a TextMessage with a raw int reason. If read through DenyReason.findByValue, only 0 to
     * 80 in steps of ten resolve, and anything else, such as 15, gives null.
     */
    public static final class RejectMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public TextMessage textMessage;
        @RpcFieldTag(a = 2)
        public int denyReason;
    }

    /**
     * start and length are longs, and nothing here checks them against any text or against each
     * other. A negative length, or a range past the end of a string, can be stored without error.
     */
    public static final class Span implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long start;
        @RpcFieldTag(a = 2)
        public long length;
        @RpcFieldTag(a = 3)
        public String content;
        /**
         * Raw int; if read with SpanType.findByValue, only the eleven listed numbers resolve.
         */
        @RpcFieldTag(a = 4)
        public int spanType;
    }

    /**
     * Text plus a list of Span. The list is null unless assigned, and its order is whatever the
     * producer put in.
     */
    public static final class TextMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String text;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Span> spans;
    }

    /**
     * Numbers come in tens with sub-values: 10, 11 and 12; 20 and 21; 30 and 31; then single 40,
     * 50 and 60. That gives eleven listed constants.
     */
    public enum SpanType {
        @SerializedName("0")
        SpanType_UNSPECIFIED(0),
        @SerializedName("10")
        SpanType_LINK(10),
        @SerializedName("11")
        SpanType_DEEP_LINK_FULL(11),
        @SerializedName("12")
        SpanType_DEEP_LINK_HALF(12),
        @SerializedName("20")
        SpanType_IMAGE_URI(20),
        @SerializedName("21")
        SpanType_IMAGE_TOS_KEY(21),
        @SerializedName("30")
        SpanType_STRESS(30),
        @SerializedName("31")
        SpanType_BOLD(31),
        @SerializedName("40")
        SpanType_PHONE(40),
        @SerializedName("50")
        SpanType_EMAIL(50),
        @SerializedName("60")
        SpanType_NAME(60),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * @return The number associated with the enum type.
         */
        public final int getValue() {
            // Hook check keyed by this enum's id number; otherwise the UNRECOGNIZED test and the
            // stored number apply as in the other enums.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6025);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum type.
         * @return The enum type associated with the numeric wire value.
         */
        public static SpanType findByValue(int value) {
            // Looks up 0 and 20 to 60 with if tests first and leaves 10, 11 and 12 to the trailing
            // switch. The order does not change the result, since each number matches at most one
            // test; findByValue(13) reaches the default and returns null.
            if (value == 0) {
                return SpanType_UNSPECIFIED;
            }
            if (value == 20) {
                return SpanType_IMAGE_URI;
            }
            if (value == 21) {
                return SpanType_IMAGE_TOS_KEY;
            }
            if (value == 30) {
                return SpanType_STRESS;
            }
            if (value == 31) {
                return SpanType_BOLD;
            }
            if (value == 40) {
                return SpanType_PHONE;
            }
            if (value == 50) {
                return SpanType_EMAIL;
            }
            if (value == 60) {
                return SpanType_NAME;
            }
            switch (value) {
                case 10:
                    return SpanType_LINK;
                case 11:
                    return SpanType_DEEP_LINK_FULL;
                case 12:
                    return SpanType_DEEP_LINK_HALF;
                default:
                    return null;
            }
        }

        SpanType(int value) {
            this.value = value;
        }
    }

    /**
     * messageId and userId are longs and messageType is a raw int. No check ties the type to
     * messageContent or to the user.
     */
    public static final class ReportMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long messageId;
        @RpcFieldTag(a = 2)
        public int messageType;
        @RpcFieldTag(a = 3)
        public String messageContent;
        @RpcFieldTag(a = 4)
        public long userId;
    }

    /**
     * reasonType is a raw int and reasonContent is free text. If reasonType is read with
     * ReportReasonType.findByValue, numbers outside the thirteen listed ones give null.
     */
    public static final class ReportReason implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int reasonType;
        @RpcFieldTag(a = 2)
        public String reasonContent;
    }

    /**
     * Ten tagged fields for one button. icon, checkedIcon and disabledIcon are separate Strings;
     * buttonType is a raw int for which IMButtonType lists 0 to 500 in hundreds; and
     * isFinishCurrentPage defaults to false.
     */
    public static final class IMButton implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String content;
        @RpcFieldTag(a = 2)
        public String icon;
        @RpcFieldTag(a = 3)
        public String checkedIcon;
        @RpcFieldTag(a = 4)
        public String disabledIcon;
        /**
         * key and value are independent Strings; nothing here requires either to be set or unique
         * across buttons in a list.
         */
        @RpcFieldTag(a = 5)
        public String key;
        @RpcFieldTag(a = 6)
        public String value;
        @RpcFieldTag(a = 7)
        public String copyText;
        @RpcFieldTag(a = 8)
        public int buttonType;
        @RpcFieldTag(a = 9)
        public String url;
        @RpcFieldTag(a = 10)
        public boolean isFinishCurrentPage;
    }

    /**
     * Has the same two fields and tags as TextMessage but is a separate type, so one cannot be
     * assigned to the other without copying the fields.
     */
    public static final class SystemHintMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String text;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Span> spans;
    }

    /**
     * Single-field wrapper; the Model_Common.Video reference is null until assigned.
     */
    public static final class VideoMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_Common.Video video;
    }

    /**
     * Single-field wrapper around a Model_Common.Audio, null until assigned.
     */
    public static final class AudioMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_Common.Audio audio;
    }

    /**
     * Single-field wrapper around a Model_Common.Image. TutorQuestionMessage carries the same
     * image type plus superscript and scriptType.
     */
    public static final class ImageMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_Common.Image image;
    }

    /**
     * A TextMessage followed by a list of IMButton; either may be null, and the list may hold any
     * number of buttons.
     */
    public static final class TextButtonMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public TextMessage textMessage;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<IMButton> buttons;
    }

    /**
     * maxChoiceNumber and minChoiceNumber are plain ints that both default to 0. Nothing here
     * checks that min is at most max, or that either fits the size of options.
     */
    public static final class TextCheckboxMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public TextMessage textMessage;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<IMButton> options;
        @RpcFieldTag(a = 3)
        public int maxChoiceNumber;
        @RpcFieldTag(a = 4)
        public int minChoiceNumber;
        /**
         * A single IMButton kept apart from the options list; it is null unless assigned.
         */
        @RpcFieldTag(a = 5)
        public IMButton button;
    }

    /**
     * A TextMessage plus a list of IMButton called radioButtons. Unlike TextCheckboxMessage, it
     * carries no choice limits and no separate button.
     */
    public static final class TextRadioMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public TextMessage textMessage;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<IMButton> radioButtons;
    }

    /**
     * Three Strings and an int finishOrder that defaults to 0. No field is validated or required.
     */
    public static final class BusinessCardMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String name;
        @RpcFieldTag(a = 2)
        public String avatar;
        @RpcFieldTag(a = 3)
        public String university;
        @RpcFieldTag(a = 4)
        public int finishOrder;
    }

    /**
     * createTime is a long here, unlike TutorOrder's String times. changeTimes is a plain int with
     * no sign or range check, so zero and negative values can be stored.
     */
    public static final class TimesChangeRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long createTime;
        @RpcFieldTag(a = 2)
        public String description;
        @RpcFieldTag(a = 3)
        public int changeTimes;
    }
}

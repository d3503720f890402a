/*
 * Groups, inside one holder class, the integer-coded enums and field-only record classes for
 * questions, answer orders, teachers, audits, comments, invites, payments, products and live
 * rooms. Every enum pairs each constant with a fixed number. findByValue turns an incoming number
 * into a constant, or null when the number is not listed, and getValue turns a constant back into
 * its number after first offering the call to PatchProxy. Gson's @SerializedName ties each
 * constant to the decimal text of its number. The record classes keep those codes in plain int
 * fields, never enum references, so getting a constant means passing the int to the matching
 * findByValue. Records nest: SlnQuestion and QuizOrder refer to each other, while SolutionInfo
 * pairs a SingleQuestion with a SingleOrder without back-references.
 */
package com.welsato.h.model_solution.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a namespace. It has no fields or methods of its own, and every type below is a
 * static nested member reached as Model_Solution.Name.
 */
public final class Model_Solution {

    /**
     * Pairs one grade number with a list of subject numbers, so one grade can carry many subjects.
     * subjects has no initializer and stays null until something assigns it, so readers must tell
     * null from an empty list.
     */
    public final static class GradeSubjects implements Serializable {
        /**
         * Pinned to 0 so Java serialization does not derive an ID from the class shape. Adding a
         * field later keeps older streams readable, and the new field is left at its Java default.
         * Serializing an instance also needs every non-null object it references to be
         * Serializable, or writeObject throws NotSerializableException.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int grade;   // 年级
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subjects;   // 科目
    }

    /**
     * Has the same shape as GradeSubjects but is keyed by a department number instead of a grade.
     * As Java types the two are distinct, so one cannot be passed where the other is expected even
     * though their fields line up.
     */
    public final static class DepartmentSubjects implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int department;   // 部门
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subjects;   // 科目
    }

    public enum RtcChannelProfile {
        /**
         * Gson writes and reads this constant as the string "0" rather than its name. For a JSON
         * value that matches no annotation or constant name, Gson's enum handling yields null
         * rather than UNRECOGNIZED.
         */
        @SerializedName("0")
        RtcChannelProfile_Unknown(0),
        @SerializedName("1")
        RtcChannelProfile_Communication(1),
        @SerializedName("2")
        RtcChannelProfile_LiveBroadcasting(2),
        UNRECOGNIZED(-1);

        /**
         * Public, static and not final, so it is one slot shared by all constants of this enum and
         * handed to PatchProxy.proxy on every getValue call. Code outside the enum can reassign
         * it, which changes what the proxy receives.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set once by the constructor from the number written in the constant's declaration. For
         * UNRECOGNIZED it is -1, which getValue refuses to hand out.
         */
        private final int value;

        /**
         * Calls PatchProxy.proxy first with an empty argument array and this constant. If the
         * result reports isSupported, its payload is cast to Integer and unboxed, so it must be a
         * non-null Integer or the cast or unboxing throws. Otherwise
         * RtcChannelProfile_Communication yields 1 and RtcChannelProfile_LiveBroadcasting yields
         * 2.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5536);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // The UNRECOGNIZED test comes after the proxy call. A supported proxy result is
            // therefore returned even for UNRECOGNIZED, and the exception below is thrown only
            // when the proxy does not answer.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps 0, 1 and 2 to their constants and every other int to null. For example,
         * findByValue(-1) is null even though UNRECOGNIZED was declared with -1. Callers must
         * null-check the result before calling getValue or switching on it, since a switch on null
         * throws NullPointerException.
         */
        public static RtcChannelProfile findByValue(int i) {
            if (i == 0) {
                return RtcChannelProfile_Unknown;
            }
            if (i == 1) {
                return RtcChannelProfile_Communication;
            }
            // The test is inverted: any number other than 2 that got this far, such as 3, leaves
            // with null, so only 2 reaches the last return.
            if (i != 2) {
                return null;
            }
            return RtcChannelProfile_LiveBroadcasting;
        }

        /**
         * Enum constructors are implicitly private. The number is stored exactly as given, with no
         * range check and no uniqueness check against the other constants.
         */
        private RtcChannelProfile(int i) {
            this.value = i;
        }
    }

    /**
     * Has seven live states numbered 0 through 6, plus UNRECOGNIZED. Because the numbers are
     * contiguous, findByValue tests them in ascending order with one equality check each.
     */
    public enum SolutionRoomStatus {
        @SerializedName("0")
        RoomStatus_Unknown(0),
        @SerializedName("1")
        RoomStatus_Inactive(1),                  // 未激活
        @SerializedName("2")
        RoomStatus_BeforeTeaching(2),            // 授课前
        @SerializedName("3")
        RoomStatus_DuringTeaching(3),            // 授课中
        @SerializedName("4")
        RoomStatus_AfterTeaching(4),             // 授课后
        @SerializedName("5")
        RoomStatus_Close(5),                     // 关闭
        @SerializedName("6")
        RoomStatus_PlaybackReady(6),             // 回放准备中
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Follows the same path as the other getValue methods: proxy first, then the stored
         * number. Without a proxy result, RoomStatus_Close returns 5 and RoomStatus_PlaybackReady
         * returns 6.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5548);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Walks the numbers 0 to 6 with one test each and stops at the first match. For example, 3
         * fails three tests, matches the fourth and returns RoomStatus_DuringTeaching. A negative
         * number or 7 runs through every test and ends as null.
         */
        public static SolutionRoomStatus findByValue(int i) {
            if (i == 0) {
                return RoomStatus_Unknown;
            }
            if (i == 1) {
                return RoomStatus_Inactive;
            }
            if (i == 2) {
                return RoomStatus_BeforeTeaching;
            }
            if (i == 3) {
                return RoomStatus_DuringTeaching;
            }
            if (i == 4) {
                return RoomStatus_AfterTeaching;
            }
            if (i == 5) {
                return RoomStatus_Close;
            }
            // By this point i is known not to be 0 to 5. Any value other than 6, such as 7 or 100,
            // returns null here.
            if (i != 6) {
                return null;
            }
            return RoomStatus_PlaybackReady;
        }

        private SolutionRoomStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Numbers 0 to 4 name the kind of help a question asks for. QuestionType_Unspecified at 0 is
     * also the value an unset int field holds, so an unset questionType decodes to
     * QuestionType_Unspecified, not null.
     */
    public enum QuestionType {
        @SerializedName("0")
        QuestionType_Unspecified(0),
        @SerializedName("1")
        QuestionType_HomeworkAsk(1),        // 提问解答
        @SerializedName("2")
        QuestionType_HomeworkCorrect(2),     // 作文批改
        @SerializedName("3")
        QuestionType_ArticleExplain(3),     // 文章解读
        @SerializedName("4")
        QuestionType_Dictation(4),          // 听写批改
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Without a proxy result, QuestionType_Dictation yields 4 and QuestionType_HomeworkAsk
         * yields 1. For UNRECOGNIZED the method throws IllegalArgumentException instead of
         * returning -1.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5524);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The constructor is declared before findByValue here, unlike some enums above. Member
         * order has no effect on behavior.
         */
        private QuestionType(int i) {
            this.value = i;
        }

        /**
         * Returns a real constant for each of 0 through 4, so only numbers outside that range
         * produce null. For example, 5 and -1 both return null.
         */
        public static QuestionType findByValue(int i) {
            if (i == 0) {
                return QuestionType_Unspecified;
            }
            if (i == 1) {
                return QuestionType_HomeworkAsk;
            }
            if (i == 2) {
                return QuestionType_HomeworkCorrect;
            }
            if (i == 3) {
                return QuestionType_ArticleExplain;
            }
            if (i != 4) {
                return null;
            }
            return QuestionType_Dictation;
        }
    }

    /**
     * Numbers 0 to 4 name how an answer is delivered. Answer, SlnQuestion and SingleQuestion each
     * keep such a code in an int field named answerType, and 0 there decodes to
     * AnswerType_Unknown.
     */
    public enum AnswerType {
        @SerializedName("0")
        AnswerType_Unknown(0),
        @SerializedName("1")
        AnswerType_Video(1),     // 视频
        @SerializedName("2")
        AnswerType_Mobile(2),    // 手机
        @SerializedName("3")
        AnswerType_Image(3),     // 图片
        @SerializedName("4")
        AnswerType_ClassRoom(4), // 教室
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Without a proxy result, AnswerType_Image yields 3 and AnswerType_ClassRoom yields 4.
         * Only UNRECOGNIZED throws, because it has no number that findByValue would accept back.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5485);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private AnswerType(int i) {
            this.value = i;
        }

        /**
         * findByValue(3) fails the tests for 0, 1 and 2 and then returns AnswerType_Image. A value
         * of 5 fails every test and returns null, so any new delivery kind needs a branch added
         * here as well as a constant above.
         */
        public static AnswerType findByValue(int i) {
            if (i == 0) {
                return AnswerType_Unknown;
            }
            if (i == 1) {
                return AnswerType_Video;
            }
            if (i == 2) {
                return AnswerType_Mobile;
            }
            if (i == 3) {
                return AnswerType_Image;
            }
            if (i != 4) {
                return null;
            }
            return AnswerType_ClassRoom;
        }
    }

    /**
     * QualityType and InviteStageType are the only enums here whose constants lack a type prefix.
     * A static import of Unknown or Normal can therefore clash with identically named members
     * elsewhere, so qualify them as QualityType.Unknown.
     */
    public enum QualityType {
        @SerializedName("0")
        Unknown(0),
        @SerializedName("1")
        Normal(1),
        @SerializedName("2")
        Popular(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns 2 for Popular and 1 for Normal when the proxy does not answer. Unknown still
         * returns its number 0 and does not throw; only UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5515);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Has three exits for 0, 1 and 2 and null for everything else. For example, findByValue(2)
         * returns Popular and findByValue(3) returns null.
         */
        public static QualityType findByValue(int i) {
            if (i == 0) {
                return Unknown;
            }
            if (i == 1) {
                return Normal;
            }
            if (i != 2) {
                return null;
            }
            return Popular;
        }

        private QualityType(int i) {
            this.value = i;
        }
    }

    /**
     * The numbers are not contiguous: 0 to 5, then 7 and 8, with 6 unassigned. findByValue(6)
     * therefore returns null, and a status of 6 arriving in an int field cannot be decoded.
     */
    public enum CommentStatus {
        @SerializedName("0")
        CommentStatus_DELETE(0),
        @SerializedName("1")
        CommentStatus_ALL_VISIBLE(1),
        @SerializedName("2")
        CommentStatus_SELF_VISBLE(2),
        @SerializedName("3")
        CommentStatus_FRIEND_VISIBLE(3),
        @SerializedName("4")
        CommentStatus_PUBLISH(4),
        @SerializedName("5")
        CommentStatus_STAR(5),
        @SerializedName("7")
        CommentStatus_UNPROCESSED(7),
        @SerializedName("8")
        CommentStatus_PART_VISIBLE(8),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Without a proxy result, CommentStatus_UNPROCESSED yields 7 and
         * CommentStatus_PART_VISIBLE yields 8. The missing 6 cannot come out of this method,
         * because no constant stores it.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5497);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests 0 and 1 with if statements, then uses an outer switch for 2 to 5 whose default
         * holds an inner switch for 7 and 8. For example, 8 misses both ifs and every outer case,
         * then matches the inner case for CommentStatus_PART_VISIBLE. A value of 6 or 9 reaches
         * the inner default and returns null.
         */
        public static CommentStatus findByValue(int i) {
            if (i == 0) {
                return CommentStatus_DELETE;
            }
            if (i == 1) {
                return CommentStatus_ALL_VISIBLE;
            }
            switch (i) {
                case 2:
                    return CommentStatus_SELF_VISBLE;
                case 3:
                    return CommentStatus_FRIEND_VISIBLE;
                case 4:
                    return CommentStatus_PUBLISH;
                case 5:
                    return CommentStatus_STAR;
                default:
                    // This inner switch is reached only when i is not 0 through 5. A new status
                    // number must be added to one of the two switches or to the ifs, or
                    // findByValue will keep mapping it to null.
                    switch (i) {
                        case 7:
                            return CommentStatus_UNPROCESSED;
                        case 8:
                            return CommentStatus_PART_VISIBLE;
                        default:
                            return null;
                    }
            }
        }

        private CommentStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Separates comments a user wrote from comments the system generated. OrderComment.commentType
     * keeps the code as an int, where 0 decodes to CommentType_Unknown.
     */
    public enum CommentType {
        @SerializedName("0")
        CommentType_Unknown(0),
        @SerializedName("1")
        CommentType_User(1),      // 主动评论
        @SerializedName("2")
        CommentType_Auto(2),      // 系统评论
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Without a proxy result, CommentType_User yields 1 and CommentType_Auto yields 2.
         */
        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5500);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private CommentType(int i) {
            this.value = i;
        }

        /**
         * Returns CommentType_Auto only for exactly 2, and any number other than 0, 1 or 2 gives
         * null. For example, findByValue(-1) is null rather than UNRECOGNIZED.
         */
        public static CommentType findByValue(int i) {
            if (i == 0) {
                return CommentType_Unknown;
            }
            if (i == 1) {
                return CommentType_User;
            }
            if (i != 2) {
                return null;
            }
            return CommentType_Auto;
        }
    }

    /**
     * Holds the user's choice on a comment. OrderComment.opt keeps it as a primitive int, so an
     * unset opt and CommentOption_Unknown both read as 0 and cannot be told apart.
     */
    public enum CommentOption {
        @SerializedName("0")
        CommentOption_Unknown(0),
        @SerializedName("1")
        CommentOption_Satisfied(1),
        @SerializedName("2")
        CommentOption_Unsatisfied(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // CommentOption_Satisfied gives 1 and CommentOption_Unsatisfied gives 2 unless the
            // proxy returns a supported result first.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5494);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private CommentOption(int i) {
            this.value = i;
        }

        /**
         * Exact-match lookup over 0 to 2. For example, findByValue(1) is CommentOption_Satisfied
         * and findByValue(3) is null.
         */
        public static CommentOption findByValue(int i) {
            if (i == 0) {
                return CommentOption_Unknown;
            }
            if (i == 1) {
                return CommentOption_Satisfied;
            }
            if (i != 2) {
                return null;
            }
            return CommentOption_Unsatisfied;
        }
    }

    /**
     * Stages are numbered 1 to 4, plus 0 for unspecified. InviteStage.stageType keeps one of these
     * codes as an int, so an InviteStage with no stage set decodes to Unspecified.
     */
    public enum InviteStageType {
        @SerializedName("0")
        Unspecified(0),
        @SerializedName("1")
        Register(1),                   // 注册
        @SerializedName("2")
        FirstQuestion(2),              // 开通拍照付费
        @SerializedName("3")
        FirstCompletedOrder(3),        // 首次完成解题
        @SerializedName("4")
        TeacherAuth(4),                // 老师认证通过
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Without a proxy result, TeacherAuth yields 4 and Register yields 1. UNRECOGNIZED
            // throws IllegalArgumentException.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5503);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private InviteStageType(int i) {
            this.value = i;
        }

        /**
         * Checks 0 to 4 in order. For example, findByValue(2) returns FirstQuestion after failing
         * the tests for 0 and 1, while 5 returns null.
         */
        public static InviteStageType findByValue(int i) {
            if (i == 0) {
                return Unspecified;
            }
            if (i == 1) {
                return Register;
            }
            if (i == 2) {
                return FirstQuestion;
            }
            if (i == 3) {
                return FirstCompletedOrder;
            }
            if (i != 4) {
                return null;
            }
            return TeacherAuth;
        }
    }

    /**
     * The numbers 0 to 4 match the codes listed on AccountRecord.accountRecordType. Only
     * AccountRecordType_Withdraw carries its own explaining comment here.
     */
    public enum AccountRecordType {
        @SerializedName("0")
        AccountRecordType_Unknown(0),
        @SerializedName("1")
        AccountRecordType_Withdraw(1),    // 提现
        @SerializedName("2")
        AccountRecordType_Answer(2),
        @SerializedName("3")
        AccountRecordType_Invite(3),
        @SerializedName("4")
        AccountRecordType_Register(4),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Without a proxy result, AccountRecordType_Invite yields 3 and
            // AccountRecordType_Register yields 4.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5482);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private AccountRecordType(int i) {
            this.value = i;
        }

        /**
         * findByValue(2) returns AccountRecordType_Answer. Any value above 4 or below 0 returns
         * null, so an unknown record type must be handled by the caller.
         */
        public static AccountRecordType findByValue(int i) {
            if (i == 0) {
                return AccountRecordType_Unknown;
            }
            if (i == 1) {
                return AccountRecordType_Withdraw;
            }
            if (i == 2) {
                return AccountRecordType_Answer;
            }
            if (i == 3) {
                return AccountRecordType_Invite;
            }
            if (i != 4) {
                return null;
            }
            return AccountRecordType_Register;
        }
    }

    /**
     * Numbers 0 to 3. Only SlnBizLine_Solution has an explaining comment; the other constants
     * carry no more meaning in this class than their names.
     */
    public enum SlnBizLine {
        @SerializedName("0")
        SlnBizLine_Unknown(0),
        @SerializedName("1")
        SlnBizLine_Solution(1),             // 解题
        @SerializedName("2")
        SlnBizLine_Lamp(2),
        @SerializedName("3")
        SlnBizLine_Parent(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Returns 2 for SlnBizLine_Lamp and 3 for SlnBizLine_Parent when no proxy result
            // intervenes.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5545);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private SlnBizLine(int i) {
            this.value = i;
        }

        /**
         * Exact match over 0 to 3. For example, findByValue(3) is SlnBizLine_Parent and
         * findByValue(4) is null.
         */
        public static SlnBizLine findByValue(int i) {
            if (i == 0) {
                return SlnBizLine_Unknown;
            }
            if (i == 1) {
                return SlnBizLine_Solution;
            }
            if (i == 2) {
                return SlnBizLine_Lamp;
            }
            if (i != 3) {
                return null;
            }
            return SlnBizLine_Parent;
        }
    }

    /**
     * Order categories numbered 1 to 4, plus 0 for unknown. The numbers are contiguous, so
     * findByValue needs only one equality test per constant.
     */
    public enum QuizOrderCat {
        @SerializedName("0")
        QuizOrderCat_Unknown(0),
        @SerializedName("1")
        QuizOrderCat_Review(1),     // 待阅读复审
        @SerializedName("2")
        QuizOrderCat_Private(2),    // 专属推送
        @SerializedName("3")
        QuizOrderCat_Urgent(3),     // 紧急订单
        @SerializedName("4")
        QuizOrderCat_Public(4),     // 普通订单(抢单)
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Without a proxy result, QuizOrderCat_Urgent yields 3 and QuizOrderCat_Public yields
            // 4.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5527);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private QuizOrderCat(int i) {
            this.value = i;
        }

        /**
         * For example, findByValue(1) returns QuizOrderCat_Review at the second test, and 0
         * returns QuizOrderCat_Unknown rather than null. Values outside 0 to 4 return null.
         */
        public static QuizOrderCat findByValue(int i) {
            if (i == 0) {
                return QuizOrderCat_Unknown;
            }
            if (i == 1) {
                return QuizOrderCat_Review;
            }
            if (i == 2) {
                return QuizOrderCat_Private;
            }
            if (i == 3) {
                return QuizOrderCat_Urgent;
            }
            if (i != 4) {
                return null;
            }
            return QuizOrderCat_Public;
        }
    }

    /**
     * Eight states numbered 0 to 7. QuestionStatus_All at 1 is a real constant that findByValue
     * returns like any other.
     */
    public enum QuestionStatus {
        @SerializedName("0")
        QuestionStatus_Unknown(0),
        @SerializedName("1")
        QuestionStatus_All(1),
        @SerializedName("2")
        QuestionStatus_Answering(2),
        @SerializedName("3")
        QuestionStatus_Answered(3),      //提交
        @SerializedName("4")
        QuestionStatus_Finished(4),      // 完成
        @SerializedName("5")
        QuestionStatus_Revoked(5),       // 撤销
        @SerializedName("6")
        QuestionStatus_Timeout(6),       // 超时
        @SerializedName("7")
        QuestionStatus_Closed(7),        // 关闭
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Without a proxy result, QuestionStatus_Timeout yields 6 and QuestionStatus_Closed
            // yields 7.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5521);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private QuestionStatus(int i) {
            this.value = i;
        }

        /**
         * Makes up to eight equality tests. For example, 5 fails five tests and returns
         * QuestionStatus_Revoked on the sixth, while 8 fails all of them and returns null.
         */
        public static QuestionStatus findByValue(int i) {
            if (i == 0) {
                return QuestionStatus_Unknown;
            }
            if (i == 1) {
                return QuestionStatus_All;
            }
            if (i == 2) {
                return QuestionStatus_Answering;
            }
            if (i == 3) {
                return QuestionStatus_Answered;
            }
            if (i == 4) {
                return QuestionStatus_Finished;
            }
            if (i == 5) {
                return QuestionStatus_Revoked;
            }
            if (i == 6) {
                return QuestionStatus_Timeout;
            }
            if (i != 7) {
                return null;
            }
            return QuestionStatus_Closed;
        }
    }

    /**
     * Numbers step by 10 from 0 to 50. findByValue matches exact values only, so 20 gives
     * QuestionPayStatus_Paid while 25 or 60 gives null.
     */
    public enum QuestionPayStatus {
        @SerializedName("0")
        QuestionPayStatus_Unspecified(0),
        @SerializedName("10")
        QuestionPayStatus_Paying(10),
        @SerializedName("20")
        QuestionPayStatus_Paid(20),
        @SerializedName("30")
        QuestionPayStatus_Timeout(30),
        @SerializedName("40")
        QuestionPayStatus_Refunding(40),
        @SerializedName("50")
        QuestionPayStatus_Refunded(50),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Without a proxy result, QuestionPayStatus_Refunding yields 40 rather than its
            // position 4. Code that uses ordinal() instead of getValue gets different numbers for
            // every constant except the first.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5520);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Compares against 0, 10, 20, 30, 40 and 50 in turn. For example, 30 returns
         * QuestionPayStatus_Timeout, and 3 returns null because no constant stores 3.
         */
        public static QuestionPayStatus findByValue(int i) {
            if (i == 0) {
                return QuestionPayStatus_Unspecified;
            }
            if (i == 10) {
                return QuestionPayStatus_Paying;
            }
            if (i == 20) {
                return QuestionPayStatus_Paid;
            }
            if (i == 30) {
                return QuestionPayStatus_Timeout;
            }
            if (i == 40) {
                return QuestionPayStatus_Refunding;
            }
            if (i != 50) {
                return null;
            }
            return QuestionPayStatus_Refunded;
        }

        private QuestionPayStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Encodes who shared with whom as one number from 1 to 4, plus 0 for not used.
     */
    public enum ShareRelation {
        @SerializedName("0")
        ShareRelation_NotUsed(0),
        @SerializedName("1")
        ShareRelation_Teacher2Student(1),   // 老师->学生
        @SerializedName("2")
        ShareRelation_Teacher2Teacher(2),   // 老师->老师
        @SerializedName("3")
        ShareRelation_Student2Student(3),   // 学生->学生
        @SerializedName("4")
        ShareRelation_Student2Teacher(4),   // 学生->老师
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // ShareRelation_Student2Teacher gives 4 and ShareRelation_Teacher2Student gives 1 when
            // the proxy does not answer.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5542);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private ShareRelation(int i) {
            this.value = i;
        }

        /**
         * For example, findByValue(2) returns ShareRelation_Teacher2Teacher. Anything above 4,
         * such as 5, returns null.
         */
        public static ShareRelation findByValue(int i) {
            if (i == 0) {
                return ShareRelation_NotUsed;
            }
            if (i == 1) {
                return ShareRelation_Teacher2Student;
            }
            if (i == 2) {
                return ShareRelation_Teacher2Teacher;
            }
            if (i == 3) {
                return ShareRelation_Student2Student;
            }
            if (i != 4) {
                return null;
            }
            return ShareRelation_Student2Teacher;
        }
    }

    public enum ShareChannel {
        @SerializedName("0")
        ShareChannel_NotUsed(0),
        @SerializedName("1")
        ShareChannel_WeChat(1),         // 微信好友
        @SerializedName("2")
        ShareChannel_Moments(2),        // 微信朋友圈
        @SerializedName("3")
        ShareChannel_QQ(3),             // QQ
        @SerializedName("4")
        ShareChannel_QZone(4),          // QQ空间
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Without a proxy result, ShareChannel_QZone yields 4 and ShareChannel_Moments yields
            // 2.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5540);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private ShareChannel(int i) {
            this.value = i;
        }

        /**
         * Exact match over 0 to 4. For example, findByValue(4) is ShareChannel_QZone and
         * findByValue(-1) is null.
         */
        public static ShareChannel findByValue(int i) {
            if (i == 0) {
                return ShareChannel_NotUsed;
            }
            if (i == 1) {
                return ShareChannel_WeChat;
            }
            if (i == 2) {
                return ShareChannel_Moments;
            }
            if (i == 3) {
                return ShareChannel_QQ;
            }
            if (i != 4) {
                return null;
            }
            return ShareChannel_QZone;
        }
    }

    /**
     * Reward kinds 1 to 3, plus 0 for not used. InviteProgress.rewardType keeps such a code as an
     * int.
     */
    public enum RewardType {
        @SerializedName("0")
        RewardType_NotUsed(0),
        @SerializedName("1")
        RewardType_Money(1),
        @SerializedName("2")
        RewardType_QCoin(2),
        @SerializedName("3")
        RewardType_Question(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // RewardType_QCoin gives 2 and RewardType_Question gives 3 unless a supported proxy
            // result comes first.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5533);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private RewardType(int i) {
            this.value = i;
        }

        /**
         * For example, findByValue(1) returns RewardType_Money, and 4 or any negative number
         * returns null.
         */
        public static RewardType findByValue(int i) {
            if (i == 0) {
                return RewardType_NotUsed;
            }
            if (i == 1) {
                return RewardType_Money;
            }
            if (i == 2) {
                return RewardType_QCoin;
            }
            if (i != 3) {
                return null;
            }
            return RewardType_Question;
        }
    }

    /**
     * The numbers fall into bands: 0 to 8, 101 to 104, 201 to 204, and 301 to 302. The 101 to 104
     * constants are all named Sound*, and no number between bands has a constant, so a code such
     * as 150 cannot be decoded.
     */
    public enum AuditRejectReason {
        @SerializedName("0")
        AuditRejectReason_Unspecified(0),
        @SerializedName("1")
        AuditRejectReason_ContentOut(1),         // 答案内容错误
        @SerializedName("2")
        AuditRejectReason_HandwritingBad(2),     // 字迹太丑太潦草
        @SerializedName("3")
        AuditRejectReason_PictureVague(3),       // 图片模糊不清
        @SerializedName("4")
        AuditRejectReason_PictureAngle(4),       // 照片角度不正确，倾斜、翻转、旋转、缩放
        @SerializedName("5")
        AuditRejectReason_LightBright(5),        // 曝光+反光，太亮
        @SerializedName("6")
        AuditRejectReason_LightDark(6),          // 拍摄光线太暗，阴影遮挡
        @SerializedName("7")
        AuditRejectReason_ScreenMoire(7),        // 屏幕拍摄，摩尔纹
        @SerializedName("8")
        AuditRejectReason_ScreenShake(8),        // 拍摄晃动，拖影
        @SerializedName("101")
        AuditRejectReason_SoundLoud(101),         // 录音环境嘈杂
        @SerializedName("102")
        AuditRejectReason_SoundWeek(102),         // 录音声音太轻
        @SerializedName("103")
        AuditRejectReason_SoundFast(103),         // 录音说话太快
        @SerializedName("104")
        AuditRejectReason_SoundSlow(104),         // 录音说话太慢
        @SerializedName("201")
        AuditRejectReason_Ad(201),                // 含有广告内容
        @SerializedName("202")
        AuditRejectReason_WechatQQ(202),          // 公开微信、QQ
        @SerializedName("203")
        AuditRejectReason_Sensitive(203),         // 涉政、涉黄、涉反动等敏感信息
        @SerializedName("204")
        AuditRejectReason_Plagiarism(204),        // 导向问题，直接复制原题答案
        @SerializedName("301")
        AuditRejectReason_Illegal(301),           // 司法介入，非法语音内容
        @SerializedName("302")
        AuditRejectReason_RecognizeFailure(302),  // 语音识别失败
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Without a proxy result, AuditRejectReason_Plagiarism yields 204 and
            // AuditRejectReason_Illegal yields 301, the banded numbers rather than positions.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5491);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private AuditRejectReason(int i) {
            this.value = i;
        }

        /**
         * Checks 0 to 8 and then 301 and 302 with if statements. It then tries 101 to 104 in an
         * outer switch and 201 to 204 in the switch nested under its default. For example, 203
         * fails every if and every outer case, then matches AuditRejectReason_Sensitive. Values of
         * 105, 205 or 303 all return null.
         */
        public static AuditRejectReason findByValue(int i) {
            if (i == 0) {
                return AuditRejectReason_Unspecified;
            }
            if (i == 1) {
                return AuditRejectReason_ContentOut;
            }
            if (i == 2) {
                return AuditRejectReason_HandwritingBad;
            }
            if (i == 3) {
                return AuditRejectReason_PictureVague;
            }
            if (i == 4) {
                return AuditRejectReason_PictureAngle;
            }
            if (i == 5) {
                return AuditRejectReason_LightBright;
            }
            if (i == 6) {
                return AuditRejectReason_LightDark;
            }
            if (i == 7) {
                return AuditRejectReason_ScreenMoire;
            }
            if (i == 8) {
                return AuditRejectReason_ScreenShake;
            }
            // The 300 band is tested before the 100 and 200 bands. The order has no effect on
            // results, because each branch compares for one exact value.
            if (i == 301) {
                return AuditRejectReason_Illegal;
            }
            if (i == 302) {
                return AuditRejectReason_RecognizeFailure;
            }
            switch (i) {
                case 101:
                    return AuditRejectReason_SoundLoud;
                case 102:
                    return AuditRejectReason_SoundWeek;
                case 103:
                    return AuditRejectReason_SoundFast;
                case 104:
                    return AuditRejectReason_SoundSlow;
                default:
                    // Reached only for numbers outside 0 to 8, 101 to 104, 301 and 302. A new
                    // reason number must get its own case or if, or it falls to this default and
                    // returns null.
                    switch (i) {
                        case 201:
                            return AuditRejectReason_Ad;
                        case 202:
                            return AuditRejectReason_WechatQQ;
                        case 203:
                            return AuditRejectReason_Sensitive;
                        case 204:
                            return AuditRejectReason_Plagiarism;
                        default:
                            return null;
                    }
            }
        }
    }

    /**
     * A coarser grouping of rejection causes, numbered 1 to 4 plus 0 for unspecified. Nothing in
     * this class maps an AuditRejectReason to a category.
     */
    public enum AuditRejectCategory {
        @SerializedName("0")
        AuditRejectCategory_Unspecified(0),
        @SerializedName("1")
        AuditRejectCategory_VideoQuality(1),        // 视频质量问题
        @SerializedName("2")
        AuditRejectCategory_AudioQuality(2),        // 音频质量问题
        @SerializedName("3")
        AuditRejectCategory_IllegalContent(3),      // 非法语音内容/涉政、涉黄、涉反动等敏感信息
        @SerializedName("4")
        AuditRejectCategory_InvalidQuestion(4),     // 问题无法解答
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Without a proxy result, AuditRejectCategory_IllegalContent yields 3 and
            // AuditRejectCategory_InvalidQuestion yields 4.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5488);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private AuditRejectCategory(int i) {
            this.value = i;
        }

        /**
         * Exact match over 0 to 4. For example, findByValue(2) returns
         * AuditRejectCategory_AudioQuality and findByValue(5) returns null.
         */
        public static AuditRejectCategory findByValue(int i) {
            if (i == 0) {
                return AuditRejectCategory_Unspecified;
            }
            if (i == 1) {
                return AuditRejectCategory_VideoQuality;
            }
            if (i == 2) {
                return AuditRejectCategory_AudioQuality;
            }
            if (i == 3) {
                return AuditRejectCategory_IllegalContent;
            }
            if (i != 4) {
                return null;
            }
            return AuditRejectCategory_InvalidQuestion;
        }
    }

    /**
     * Ten states numbered 0 to 9 without gaps. This enum only names the states; it does not record
     * which transitions between them are allowed.
     */
    public enum OrderStatus {
        @SerializedName("0")
        OrderStatus_Unspecified(0),
        @SerializedName("1")
        OrderStatus_New(1),                 // 待抢单
        @SerializedName("2")
        OrderStatus_WaitForPick(2),         // 待接单
        @SerializedName("3")
        OrderStatus_WaitForAnswer(3),       // 待提交
        @SerializedName("4")
        OrderStatus_WaitForAudit(4),        // 待审核
        @SerializedName("5")
        OrderStatus_Completed(5),           // 已完成
        @SerializedName("6")
        OrderStatus_Cancelled(6),           // 已取消
        @SerializedName("7")
        OrderStatus_Rejected(7),            // 已驳回
        @SerializedName("8")
        OrderStatus_Timeout(8),             // 已超时
        @SerializedName("9")
        OrderStatus_Commented(9),               // 已评论
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Without a proxy result, OrderStatus_Rejected yields 7 and OrderStatus_Commented
            // yields 9.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5507);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private OrderStatus(int i) {
            this.value = i;
        }

        /**
         * Makes up to ten ordered equality tests. For example, 4 returns OrderStatus_WaitForAudit
         * at the fifth test, and 10 returns null after failing all of them.
         */
        public static OrderStatus findByValue(int i) {
            if (i == 0) {
                return OrderStatus_Unspecified;
            }
            if (i == 1) {
                return OrderStatus_New;
            }
            if (i == 2) {
                return OrderStatus_WaitForPick;
            }
            if (i == 3) {
                return OrderStatus_WaitForAnswer;
            }
            if (i == 4) {
                return OrderStatus_WaitForAudit;
            }
            if (i == 5) {
                return OrderStatus_Completed;
            }
            if (i == 6) {
                return OrderStatus_Cancelled;
            }
            if (i == 7) {
                return OrderStatus_Rejected;
            }
            if (i == 8) {
                return OrderStatus_Timeout;
            }
            if (i != 9) {
                return null;
            }
            return OrderStatus_Commented;
        }
    }

    /**
     * Numbers 0 to 3 for a teacher's subject application. PreferSubject.status keeps the code as
     * an int, where 0 decodes to PreferSubjectStatus_NotUsed.
     */
    public enum PreferSubjectStatus {
        @SerializedName("0")
        PreferSubjectStatus_NotUsed(0),
        @SerializedName("1")
        PreferSubjectStatus_Selected(1),      // 申请提交
        @SerializedName("2")
        PreferSubjectStatus_Authed(2),        // 认证通过
        @SerializedName("3")
        PreferSubjectStatus_UnSelected(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // PreferSubjectStatus_Authed gives 2 and PreferSubjectStatus_UnSelected gives 3 when
            // the proxy does not answer.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5512);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private PreferSubjectStatus(int i) {
            this.value = i;
        }

        /**
         * For example, findByValue(1) is PreferSubjectStatus_Selected and findByValue(4) is null.
         */
        public static PreferSubjectStatus findByValue(int i) {
            if (i == 0) {
                return PreferSubjectStatus_NotUsed;
            }
            if (i == 1) {
                return PreferSubjectStatus_Selected;
            }
            if (i == 2) {
                return PreferSubjectStatus_Authed;
            }
            if (i != 3) {
                return null;
            }
            return PreferSubjectStatus_UnSelected;
        }
    }

    /**
     * Account states 1 and 2, plus 0 for not used. SolutionTeacher.status keeps the code as an
     * int.
     */
    public enum SolutionTeacherStatus {
        @SerializedName("0")
        SolutionTeacherStatus_NotUsed(0),
        @SerializedName("1")
        SolutionTeacherStatus_Normal(1),
        @SerializedName("2")
        SolutionTeacherStatus_Banned(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Without a proxy result, SolutionTeacherStatus_Banned yields 2 and
            // SolutionTeacherStatus_Normal yields 1.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5551);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private SolutionTeacherStatus(int i) {
            this.value = i;
        }

        /**
         * Exact match over 0 to 2. Any other number, for example 3, returns null.
         */
        public static SolutionTeacherStatus findByValue(int i) {
            if (i == 0) {
                return SolutionTeacherStatus_NotUsed;
            }
            if (i == 1) {
                return SolutionTeacherStatus_Normal;
            }
            if (i != 2) {
                return null;
            }
            return SolutionTeacherStatus_Banned;
        }
    }

    /**
     * A three-state switch: 1 for open, 2 for closed, and 0 for not used. Because 0 is distinct
     * from Closed, an unset int field means neither open nor closed.
     */
    public enum OrderSwitch {
        @SerializedName("0")
        OrderSwitch_NotUsed(0),
        @SerializedName("1")
        OrderSwitch_Open(1),
        @SerializedName("2")
        OrderSwitch_Closed(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // OrderSwitch_Open gives 1 and OrderSwitch_Closed gives 2 unless a supported proxy
            // result comes first.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5509);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private OrderSwitch(int i) {
            this.value = i;
        }

        /**
         * For example, findByValue(2) is OrderSwitch_Closed and findByValue(3) is null.
         */
        public static OrderSwitch findByValue(int i) {
            if (i == 0) {
                return OrderSwitch_NotUsed;
            }
            if (i == 1) {
                return OrderSwitch_Open;
            }
            if (i != 2) {
                return null;
            }
            return OrderSwitch_Closed;
        }
    }

    /**
     * Uses the same three numbers as OrderSwitch, but the two enums are distinct types. A constant
     * of one never equals a constant of the other, even when their numbers match.
     */
    public enum RenewalSwitch {
        @SerializedName("0")
        RenewalSwitch_NotUsed(0),
        @SerializedName("1")
        RenewalSwitch_Open(1),
        @SerializedName("2")
        RenewalSwitch_Closed(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Without a proxy result, RenewalSwitch_Open yields 1 and RenewalSwitch_Closed yields
            // 2.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5530);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private RenewalSwitch(int i) {
            this.value = i;
        }

        /**
         * Exact match over 0 to 2. For example, findByValue(-1) returns null rather than
         * UNRECOGNIZED.
         */
        public static RenewalSwitch findByValue(int i) {
            if (i == 0) {
                return RenewalSwitch_NotUsed;
            }
            if (i == 1) {
                return RenewalSwitch_Open;
            }
            if (i != 2) {
                return null;
            }
            return RenewalSwitch_Closed;
        }
    }

    /**
     * Carries the order fields without the question, because it has no quiz field. SolutionInfo
     * supplies the question separately beside it, so no cycle can form through this class.
     */
    public final static class SingleOrder implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long ordid;            // 订单Id
        @RpcFieldTag(a = 2)
        public int ordcat;            // OrderCategory 订单类型
        /**
         * A raw int code. Decoding it goes through an enum's findByValue, which returns null for
         * codes it does not list.
         */
        @RpcFieldTag(a = 4)
        public int status;            // 订单状态
        /**
         * A nested object with no initializer, so it is null until a teacher is assigned. Callers
         * must null-check it before reading userInfo.
         */
        @RpcFieldTag(a = 5)
        public SolutionTeacher responder; // 答题老师
        /**
         * Millisecond timestamps are longs. Zero is also the value an unset field holds, so 0
         * cannot be told apart from "not set"; one minute after a timestamp is that value plus
         * 60000.
         */
        @RpcFieldTag(a = 6)
        public long respondTimeMsec;  // 开始答题时间，毫秒
        @RpcFieldTag(a = 7)
        public Answer answer;         // 答案
        @RpcFieldTag(a = 8)
        public Audit audit;           // 审核信息
        @RpcFieldTag(a = 9)
        public long auditTimeMsec;    // 审核时间，毫秒
        /**
         * An int in fen, so it caps at 2147483647 fen, about 21.47 million in main currency units.
         * Amounts on SlnQuestion are longs, so copying one into this field can overflow.
         */
        @RpcFieldTag(a = 10)
        public int rewardAmount;      // 预计收益，分
        @RpcFieldTag(a = 11)
        public long createTimeMsec;   // 生成时间，毫秒
        @RpcFieldTag(a = 12)
        public long predFinTimeMsec;  // 预计完成时间，毫秒
        @RpcFieldTag(a = 13)
        public long pickupTimeMsec;    // 抢单时间
        @RpcFieldTag(a = 14)
        public long expireTimeMsec;    // 订单过期时间，毫秒
        @RpcFieldTag(a = 15)
        public long commentId;         // 当ordcat=1(复核)时对应的原订单id
        @RpcFieldTag(a = 16)
        public long expireTimeCountdownMsec; // 超过此时间进行倒计时
        @RpcFieldTag(a = 17)
        public int bizLine;                  // 业务线, 当前订单服务的业务方
    }

    /**
     * Carries the same order fields as SingleOrder plus quiz. quiz points to an SlnQuestion, whose
     * attachedOrder points back to a QuizOrder, so a question and its order can form a cycle. Java
     * serialization handles such cycles, but a field-walking mapper like Gson recurses over fields
     * without tracking visited objects and overflows the stack on one.
     */
    public final static class QuizOrder implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long ordid;            // 订单Id
        @RpcFieldTag(a = 2)
        public int ordcat;            // OrderCategory 订单类型
        @RpcFieldTag(a = 4)
        public int status;            // 订单状态
        @RpcFieldTag(a = 5)
        public SolutionTeacher responder; // 答题老师
        @RpcFieldTag(a = 6)
        public long respondTimeMsec;  // 开始答题时间，毫秒
        @RpcFieldTag(a = 7)
        public Answer answer;         // 答案
        @RpcFieldTag(a = 8)
        public Audit audit;           // 审核信息
        @RpcFieldTag(a = 9)
        public long auditTimeMsec;    // 审核时间，毫秒
        /**
         * An int in fen. For example, 250 here means 2.50 in main units; the field has no
         * fractional part.
         */
        @RpcFieldTag(a = 10)
        public int rewardAmount;      // 预计收益(第一阶段)，分
        @RpcFieldTag(a = 11)
        public long createTimeMsec;   // 生成时间，毫秒
        @RpcFieldTag(a = 12)
        public long predFinTimeMsec;  // 预计完成时间，毫秒
        @RpcFieldTag(a = 13)
        public long pickupTimeMsec;   // 抢单时间，毫秒(第一阶段)
        @RpcFieldTag(a = 14)
        public long expireTimeMsec;   // 订单过期时间，毫秒(第一阶段)
        @RpcFieldTag(a = 15)
        public long commentId;        // 当ordcat=1(复核)时对应的原订单id

        /**
         * May be null, so check it before use. When it is set, quiz.attachedOrder can lead back to
         * an order, so code that walks both links must stop after one level.
         */
        @RpcFieldTag(a = 3)
        public SlnQuestion quiz;      // 订单对应题目信息,订单超时后可能为空

        /**
         * A millisecond value like the other Msec fields. Nothing in this class orders it against
         * expireTimeMsec or checks that it falls before it.
         */
        @RpcFieldTag(a = 16)
        public long expireTimeCountdownMsec; // 超过此时间进行倒计时， 毫秒(第二阶段)
        @RpcFieldTag(a = 17)
        public int bizLine;                  // 业务线, 当前订单服务的业务方
    }

    /**
     * Holds an answer in whichever media were used: a video list, a picture list, text and a
     * delivery code. Either list may be null or empty, and nothing here ties the lists to
     * answerType.
     */
    public final static class Answer implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Video> videos;    // 视频信息列表
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> pics;      // 照片信息列表
        @RpcFieldTag(a = 3)
        public String info;           // 内容描述
        /**
         * Decode this with AnswerType.findByValue, where 3 gives AnswerType_Image. An unset field
         * is 0 and decodes to AnswerType_Unknown.
         */
        @RpcFieldTag(a = 4)
        public int answerType;        // 答案类型: 1-视频, 2-手机, 3-照片, 4-教室
    }

    /**
     * Pairs a numeric rejection code with free text. The two fields are independent, so reasonDesc
     * may be empty even when reason is set.
     */
    public final static class Audit implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Pass this to AuditRejectReason.findByValue. Numbers between the bands, such as 150, give
         * null, so check the result before calling getValue or switching on it.
         */
        @RpcFieldTag(a = 1)
        public int reason;            // AuditRejectReason
        @RpcFieldTag(a = 2)
        public String reasonDesc;     // 驳回理由
    }

    /**
     * The full question record, including price, payment and the order it is attached to. The
     * payment fields are independent longs: nothing in this class computes payAmount from
     * questionPrice and reduceAmount or checks that they agree.
     */
    public final static class SlnQuestion implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long qid;              // 问题ID
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> pics;      // 问题图片
        @RpcFieldTag(a = 3)
        public String info;           // 问题描述
        @RpcFieldTag(a = 4)
        public int grade;             // GradeIds.GradeId
        @RpcFieldTag(a = 5)
        public int subject;           // SubjectIds.SubjectId
        @RpcFieldTag(a = 6)
        public int status;            // QuestionStatus     问题状态
        /**
         * Typed as QuizOrder, whose quiz field is typed back to SlnQuestion. This is the link that
         * lets a question and its order reference each other.
         */
        @RpcFieldTag(a = 7)
        public QuizOrder attachedOrder;  // 订单信息(ordid、ordcat、status)
        @RpcFieldTag(a = 8)
        public long createTimeMsec;  // 问题创建的时间，毫秒
        @RpcFieldTag(a = 9)
        public long quizorId;        // 用户ID
        @RpcFieldTag(a = 10)
        public Model_User.UserInfo quizor;      // 用户信息
        @RpcFieldTag(a = 11)
        public int qualityType;      // QualityType  问题优质Type
        @RpcFieldTag(a = 12)
        public int answerType;       // AnswerType   期望答案服务方式
        /**
         * A long in fen. For example, 1990 is 19.90 in main units, and it has more range than the
         * int reward fields on orders.
         */
        @RpcFieldTag(a = 13)
        public long payAmount;       // 支付金额，分
        @RpcFieldTag(a = 14)
        public long questionPrice;   // 问题定价，分
        @RpcFieldTag(a = 15)
        public long reduceAmount;    // 优惠减免的金额，分
        /**
         * A code from QuestionPayStatus, which uses steps of 10. A stored 20 decodes to
         * QuestionPayStatus_Paid, while 2 decodes to null.
         */
        @RpcFieldTag(a = 16)
        public int payStatus;        // QuestionPayStatus
        @RpcFieldTag(a = 17)
        public long payValidTimeMsec;
        @RpcFieldTag(a = 18)
        public int questionType;     // QuestionType
        /**
         * Measured in seconds, unlike the Msec timestamps. A 90-second video is stored as 90, not
         * 90000.
         */
        @RpcFieldTag(a = 19)
        public long answerDurationSec; // 视频答案时长
        @RpcFieldTag(a = 20)
        public int bizLine;                // 业务线, 当前问题服务的业务方
    }

    /**
     * A ledger entry. currencyAmount is a long in fen, so 12345 is 123.45 in main units.
     * recordTime has no unit suffix, unlike the Msec fields elsewhere.
     */
    public final static class AccountRecord implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long currencyAmount;  // 金额，分
        @RpcFieldTag(a = 2)
        public long recordTime;      // 记录时间
        /**
         * Decodes through AccountRecordType.findByValue, where 1 gives AccountRecordType_Withdraw.
         * A number above 4 gives null.
         */
        @RpcFieldTag(a = 3)
        public int accountRecordType; // 记录类型: 1-提现; 2-解题奖励; 3-邀请奖励; 4-注册奖励;
        @RpcFieldTag(a = 4)
        public int subject;           // 科目类型
    }

    /**
     * Only carries two strings made elsewhere. This class does no formatting, signing or checking
     * of either value.
     */
    public final static class CipherAccount implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String sensitiveData;  // 将敏感信息格式化后的输出
        @RpcFieldTag(a = 2)
        public String signature;      // 根据用户的明文数据生成的唯一的签名
    }

    /**
     * One step of an invite. finished and time are separate fields, so finished may be true while
     * time is still 0 if it was never set.
     */
    public final static class InviteStage implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int stageType;     // InviteStageType
        @RpcFieldTag(a = 2)
        public boolean finished;  // 是否完成
        @RpcFieldTag(a = 3)
        public long time;         // 完成时间
    }

    /**
     * Lists the stages of one invite. Nothing in this class keeps maxStageIndex within the bounds
     * of stages, so code that uses it as an index must check it first, or List.get throws
     * IndexOutOfBoundsException.
     */
    public final static class InviteProgress implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_User.UserInfo user;
        @RpcFieldTag(a = 2)
        public int maxStageIndex;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<InviteStage> stages;
        @RpcFieldTag(a = 4)
        public String extra;
        /**
         * An int in fen. For example, 500 means a stage reward of 5.00 in main units.
         */
        @RpcFieldTag(a = 5)
        public int rewardAmount;   // 奖励金额, 分(指在本阶段可以获得的最大奖励额)
        @RpcFieldTag(a = 6)
        public int rewardType;     // RewardType 奖励类型
    }

    /**
     * An id and display name for a comment tag. OrderComment.labels holds a list of these.
     */
    public final static class CommentLabel implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long labelId;
        @RpcFieldTag(a = 2)
        public String labelName;
    }

    /**
     * A user's comment on an order. opt, commentType and status are raw int codes for
     * CommentOption, CommentType and CommentStatus. A status of 6 has no CommentStatus constant,
     * so decoding it gives null.
     */
    public final static class OrderComment implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long commentId;
        @RpcFieldTag(a = 2)
        public int opt;            // CommentOption 用户点击状态
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<CommentLabel> labels;   // 标签名称
        @RpcFieldTag(a = 4)
        public String description; // 评论文字
        @RpcFieldTag(a = 5)
        public int commentType;    // CommentType
        @RpcFieldTag(a = 6)
        public Model_User.UserInfo user;      // 用户信息
        @RpcFieldTag(a = 7)
        public int status;         // CommentStatus 评论展现状态
    }

    /**
     * Holds two maps keyed by Integer: item maps a key to a Long amount, and
     * payAnswerTypeAmountConfig maps a key to the next level of price configuration. Map.get
     * returns null for a missing key, and unboxing a null Long into long throws
     * NullPointerException, so each lookup needs a presence check.
     */
    public final static class PaySubjectAmountConfig implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Map<Integer, Long> item;

        @RpcFieldTag(a = 2)
        public Map<Integer, PayAnswerTypeAmountConfig> payAnswerTypeAmountConfig;  // 答案类型支付金额配置信息
    }

    /**
     * The top of a three-level lookup. A price is reached as
     * item.get(g).payAnswerTypeAmountConfig.get(a).payAmountItemConfig.get(k).price, and any of
     * the three get calls can return null, so each step needs a null check.
     */
    public final static class PayGradeAmountConfig implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Map<Integer, PaySubjectAmountConfig> item;
    }

    /**
     * The third level of the price lookup, mapping an Integer key to a PayAmountItemConfig leaf.
     */
    public final static class PayAnswerTypeAmountConfig implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Map<Integer, PayAmountItemConfig> payAmountItemConfig;
    }

    /**
     * The leaf of the price lookup. Its two longs are independent, and nothing here checks that
     * discountPrice is at most price or non-negative.
     */
    public final static class PayAmountItemConfig implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long price;
        @RpcFieldTag(a = 2)
        public long discountPrice;
    }

    /**
     * Records a move from srcStatus to destStatus for one order of one question, with a room
     * attached. Both statuses are raw ints, and nothing here checks that they differ or form a
     * permitted step. room is null unless a room is attached.
     */
    public final static class OrderStatusChangeEvent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long questionId;
        @RpcFieldTag(a = 2)
        public long orderId;
        @RpcFieldTag(a = 3)
        public int srcStatus;
        @RpcFieldTag(a = 4)
        public int destStatus;
        @RpcFieldTag(a = 5)
        public int answerType;
        @RpcFieldTag(a = 6)
        public SolutionRoom room;
    }

    /**
     * Carries share text, a version number for that text, and the teacher profile being shared.
     * teacher may be null, since it has no initializer.
     */
    public final static class ShareContent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String text;                // 文字
        @RpcFieldTag(a = 2)
        public int version;                // 文案版本
        @RpcFieldTag(a = 3)
        public SolutionTeacher teacher;    // 分享主体老师简档
    }

    /**
     * Holds what a share landing page shows. rewardRules may be null or empty, and srcUserId is a
     * plain long id, 0 when unset.
     */
    public final static class ShareLandingContent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public SolutionTeacher teacher;
        @RpcFieldTag(a = 2)
        public long srcUserId;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<RewardRule> rewardRules;    // 规则列表
    }

    /**
     * Two independent booleans that are both false by default. Code that needs both conditions
     * must test each one, since neither implies the other here.
     */
    public final static class CheckInActivityConfig implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public boolean isAvailableUser;        // 是否是可参加活动的用户
        @RpcFieldTag(a = 2)
        public boolean isActivityOpen;    // 是否在活动时间内
    }

    /**
     * A title and subtitle pair, listed in ShareLandingContent.rewardRules.
     */
    public final static class RewardRule implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String title;
        @RpcFieldTag(a = 2)
        public String subtitle;
    }

    /**
     * total and remain are independent longs. Nothing in this class keeps remain at or below
     * total, or at or above 0.
     */
    public final static class RewardInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long total;
        @RpcFieldTag(a = 2)
        public long remain;
        @RpcFieldTag(a = 3)
        public String sn;
    }

    /**
     * One subject a teacher asked for, with its application status and group. status decodes
     * through PreferSubjectStatus.findByValue, where 2 gives PreferSubjectStatus_Authed.
     */
    public final static class PreferSubject implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public int subject;
        @RpcFieldTag(a = 2)
        public int status;               // PreferSubjectStatus 老师申请科目状态
        @RpcFieldTag(a = 3)
        public int department;           // 教研小组
    }

    /**
     * A teacher profile built around a user record. orderSwitch and status are raw int codes, and
     * preferSubjects may be null or empty. createTime and banTime have no unit suffix, unlike the
     * Msec fields elsewhere.
     */
    public final static class SolutionTeacher implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public Model_User.UserInfo userInfo;      // 用户信息
        @RpcFieldTag(a = 2)
        public int orderSwitch;        // 接单开关 状态(OrderSwitch)
        @RpcFieldTag(a = 3)
        public int status;             // SolutionTeacherStatus 老师账号状态
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<PreferSubject> preferSubjects;
        @RpcFieldTag(a = 5)
        public String organization;    // 机构
        @RpcFieldTag(a = 6)
        public long createTime;       // 入驻时间
        @RpcFieldTag(a = 7)
        public long banTime;          // 封号时间
        @RpcFieldTag(a = 8)
        public String banOperator;    // 封号操作人
    }

    /**
     * Two strings passed through unchanged. This class neither parses nor validates the JSON in
     * signatureInfo.
     */
    public final static class PayTradeInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String tradeNo;        // 交易号
        @RpcFieldTag(a = 2)
        public String signatureInfo;  // 储存地址信息等json串
    }

    /**
     * An auto-renewal agreement with its next charge and expiry. renewalSwitch is a raw int code;
     * 0 is the unset default and decodes to RenewalSwitch_NotUsed.
     */
    public final static class Renewal implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long renewalId; // 自动续费协议id
        @RpcFieldTag(a = 2)
        public String productName;  // 商品名称
        @RpcFieldTag(a = 3)
        public long nextPayTimeMsec;  // 下次续费时间
        @RpcFieldTag(a = 4)
        public long nextPayAmount;  // 下次续费金额
        @RpcFieldTag(a = 5)
        public long validTimeMsec;  // 到期时间
        @RpcFieldTag(a = 6)
        public int renewalSwitch;  // 自动续费开关
    }

    /**
     * A sellable product. price and discountPrice are longs in fen, so 1990 means 19.90, and
     * nothing here checks that discountPrice is at most price. No field in this class is annotated
     * with the value 10.
     */
    public final static class Product implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String name;           // 商品名称
        @RpcFieldTag(a = 2)
        public String recommendation; // 推荐语
        @RpcFieldTag(a = 3)
        public long price;            // 价格，分
        @RpcFieldTag(a = 4)
        public long discountPrice;    // 折扣，分
        @RpcFieldTag(a = 5)
        public int buyTimesLimit;     // 购买限制次数
        @RpcFieldTag(a = 6)
        public int couponCount;       // 优惠券数量
        @RpcFieldTag(a = 7)
        public String validTimeDesc;  // 优惠券有效期信息
        @RpcFieldTag(a = 8)
        public boolean soldOut;       // 是否售罄
        @RpcFieldTag(a = 9)
        public long productId;        // 商品ID
        @RpcFieldTag(a = 11)
        public boolean isAutoRenewal; // 是否支持自动续费
    }

    /**
     * A named group of products. products may be null or empty, and the group's recommendation is
     * separate from each product's own recommendation.
     */
    public final static class ProductGroup implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String name;           // 组名
        @RpcFieldTag(a = 2)
        public String recommendation; // 推荐语
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Product> products;
    }

    /**
     * A record of a product purchase. payTimeMsec is 0 when unset, so an order without a payment
     * time reads as 0 rather than null.
     */
    public final static class ProductOrder implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long orderId;           // 商品订单ID
        @RpcFieldTag(a = 2)
        public String productName; // 商品名称
        @RpcFieldTag(a = 3)
        public long payAmount;       // 支付金额，分
        @RpcFieldTag(a = 4)
        public long createTimeMsec;  // 生成时间，毫秒
        @RpcFieldTag(a = 5)
        public long payTimeMsec;     // 支付时间，毫秒
    }

    /**
     * Balances here are ints, while product prices are longs. Nothing in this class keeps
     * availableBalance at or below totalBalance.
     */
    public final static class CouponGroupInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public String name;           // 组名
        @RpcFieldTag(a = 2)
        public int availableBalance;  // 可用余额
        @RpcFieldTag(a = 3)
        public int totalBalance;      // 总余额
        @RpcFieldTag(a = 4)
        public long validTimeMsec;    // 过期时间，毫秒
    }

    /**
     * Has the same fields as SlnQuestion except attachedOrder, so it cannot form the
     * question-order cycle. SolutionInfo pairs it with a SingleOrder instead.
     */
    public final static class SingleQuestion implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long qid;              // 问题ID
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> pics;      // 问题图片
        @RpcFieldTag(a = 3)
        public String info;           // 问题描述
        @RpcFieldTag(a = 4)
        public int grade;             // GradeIds.GradeId
        @RpcFieldTag(a = 5)
        public int subject;           // SubjectIds.SubjectId
        @RpcFieldTag(a = 6)
        public int status;            // QuestionStatus
        @RpcFieldTag(a = 8)
        public long createTimeMsec;   // 问题创建的时间，毫秒
        @RpcFieldTag(a = 9)
        public long quizorId;         // 用户ID
        @RpcFieldTag(a = 10)
        public Model_User.UserInfo quizor;       // 用户信息
        @RpcFieldTag(a = 11)
        public int qualityType;       // QualityType  问题优质Type
        @RpcFieldTag(a = 12)
        public int answerType;        // AnswerType   期望答案服务方式
        @RpcFieldTag(a = 13)
        public long payAmount;        // 支付金额，分
        @RpcFieldTag(a = 14)
        public long questionPrice;    // 问题定价，分
        @RpcFieldTag(a = 15)
        public long reduceAmount;     // 优惠减免的金额，分
        @RpcFieldTag(a = 16)
        public int payStatus;         // QuestionPayStatus
        @RpcFieldTag(a = 17)
        public long payValidTimeMsec;
        @RpcFieldTag(a = 18)
        public int questionType;      // QuestionType
        /**
         * Measured in seconds, so a 3-minute answer video is stored as 180.
         */
        @RpcFieldTag(a = 19)
        public long answerDurationSec; // 视频答案时长
        @RpcFieldTag(a = 20)
        public int bizLine;                // 业务线, 当前问题服务的业务方
    }

    /**
     * Pairs a question with its order without back-references. Either side may be null, since
     * neither field has an initializer.
     */
    public final static class SolutionInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 2)
        public SingleOrder order;        // 订单信息
        @RpcFieldTag(a = 1)
        public SingleQuestion question;  // 问题信息
    }

    /**
     * A live session room. status holds a SolutionRoomStatus code and rtcMode a RtcChannelProfile
     * code. beginTimeMsec and closeTimeMsec are millisecond longs, so a 45-minute session spans
     * 2700000 between them.
     */
    public final static class SolutionRoom implements Serializable {
        /**
         * Written as private final static instead of private static final as elsewhere. Modifier
         * order has no effect in Java.
         */
        private final static long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long roomId;
        @RpcFieldTag(a = 2)
        public String roomName;
        @RpcFieldTag(a = 3)
        public int status;                  // SolutionRoomStatus
        @RpcFieldTag(a = 4)
        public long teacherId;
        @RpcFieldTag(a = 5)
        public String teacherName;
        @RpcFieldTag(a = 6)
        public long beginTimeMsec;
        @RpcFieldTag(a = 7)
        public long closeTimeMsec;
        @RpcFieldTag(a = 8)
        public int rtcMode;                  // RtcChannelProfile
        /**
         * Maps String keys to String tokens. get on a missing key returns null, and the map itself
         * is null until assigned.
         */
        @RpcFieldTag(a = 9)
        public Map<String, String> userToken;
    }
}
